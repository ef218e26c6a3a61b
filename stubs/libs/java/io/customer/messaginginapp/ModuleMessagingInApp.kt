// Stand-in for the Customer.io in-app messaging module (io.customer.messaginginapp), which no registry
// serves. No in-app message is ever fetched here, so the listener is kept but never called.
package io.customer.messaginginapp

import io.customer.messaginginapp.type.InAppEventListener
import io.customer.sdk.core.module.CustomerIOModule
import io.customer.sdk.data.model.Region

class MessagingInAppModuleConfig private constructor(
    val siteId: String,
    val region: Region,
    val eventListener: InAppEventListener?
) {
    class Builder(private val siteId: String, private val region: Region) {
        private var eventListener: InAppEventListener? = null

        fun setEventListener(listener: InAppEventListener): Builder {
            eventListener = listener
            return this
        }

        fun build(): MessagingInAppModuleConfig = MessagingInAppModuleConfig(siteId, region, eventListener)
    }
}

class ModuleMessagingInApp(val config: MessagingInAppModuleConfig) : CustomerIOModule
