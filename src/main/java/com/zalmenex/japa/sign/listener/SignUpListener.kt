/*
 * Callbacks for start, success, failure, item taps with an optional type, and toasts.
 */
package com.zalmenex.japa.sign.listener

interface SignUpListener {
    fun onStarted()
    fun onSuccess()
    fun onFailure()
    fun onItemClick(item: Any?,type:String="")
    fun onShowToast(message: String)
}
