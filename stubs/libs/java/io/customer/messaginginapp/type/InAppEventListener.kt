// Stand-in for the Customer.io in-app message types (io.customer.messaginginapp.type).
package io.customer.messaginginapp.type

class InAppMessage

interface InAppEventListener {
    fun messageShown(message: InAppMessage)
    fun messageDismissed(message: InAppMessage)
    fun errorWithMessage(message: InAppMessage)
    fun messageActionTaken(message: InAppMessage, actionValue: String, actionName: String)
}
