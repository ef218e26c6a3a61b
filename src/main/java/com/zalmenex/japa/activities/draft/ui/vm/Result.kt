/*
 * Three-state result for UI observers: Success holds data, Failure a Throwable, Loading nothing;
 * being Result<Nothing> under out T, the last two fit any Result<T>.
 */
package com.zalmenex.japa.activities.draft.ui.vm

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()

    companion object {
        fun <T> success(data: T): Result<T> = Success(data)
        fun failure(exception: Throwable): Result<Nothing> = Failure(exception)
        fun loading(): Result<Nothing> = Loading
    }
}
