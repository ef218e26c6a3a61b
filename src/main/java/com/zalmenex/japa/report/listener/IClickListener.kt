/*
 * Callback for item taps, overloaded by payload: text, string map or any object.
 */
package com.zalmenex.japa.report.listener

interface IClickListener {
    fun itemClick(value: String)
    fun itemClick(values: HashMap<String, String>)
    fun itemClick(obj: Any)
}
