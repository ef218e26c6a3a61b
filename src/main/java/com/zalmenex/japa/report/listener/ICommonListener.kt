/*
 * Callbacks for an operation's lifecycle: start, success, failure message, connectivity state and
 * toast text.
 */
package com.zalmenex.japa.report.listener

interface ICommonListener {
    fun onStarted()
    fun onSuccess()
    fun onFailure(message: String?)
    fun noInternet(isNetAvl: Boolean)
    fun onShowToast(message: String?)

}
