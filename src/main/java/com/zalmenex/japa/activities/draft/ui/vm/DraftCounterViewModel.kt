/*
 * Sends one counting session through SessionRepository and reports it as LiveData of the shared
 * Result type: Loading first, then Success with the response or Failure with its error.
 */
package com.zalmenex.japa.activities.draft.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zalmenex.japa.activities.draft.repo.SessionRepository
import com.zalmenex.japa.utils.Models
import kotlinx.coroutines.Dispatchers

class DraftCounterViewModel(
    private val repository: SessionRepository
) : ViewModel() {
    /**
     * Each call returns a new LiveData whose block runs on Dispatchers.IO once it is observed, so
     * nothing is sent until the UI observes it.
     */
    fun sendSessionData(
        SessionId: String? = null,
        JapaCount: Int,
        EndTime: String,
        MantraId: String,
        DraftJapaCount: String? = null,
        MantraName: String,
        Duration: String,
        BellInterval: String
    ): LiveData<Result<Models.ApiDraftSessionResponse?>> = liveData(Dispatchers.IO) {
        emit(Result.loading())
        val result = repository.sendSessionData(
            SessionId, JapaCount, EndTime,
            MantraId,DraftJapaCount,MantraName,Duration,BellInterval
        )
        if (result.isSuccess) {
            emit(Result.success(result.getOrNull()))
        } else {
            emit(Result.failure(result.exceptionOrNull()!!))
        }
    }
}
