/*
 * Declares callbacks for a task's start, its success or failure with a message, toast text and
 * network availability.
 */
package com.zalmenex.japa.discover.listener

interface ProgressListener {
    fun onStarted()
    fun onSuccess()
    fun onFailure(message: String)
    fun onShowToast(message: String)
    fun noInternet(isNetAvl: Boolean)

}
