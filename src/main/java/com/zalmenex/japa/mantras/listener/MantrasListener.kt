/*
 * Host callbacks for progress, success, failure, messages and clicked items.
 */
package com.zalmenex.japa.mantras.listener

interface MantrasListener {

    fun onStarted()

    fun onSuccess()

    fun onFailure()

    fun onShowToast(message: String)

    fun onItemClick(item: Any, type: String = "")

}
