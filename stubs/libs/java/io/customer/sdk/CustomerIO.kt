// Stand-in for the Customer.io Android SDK (io.customer.sdk.CustomerIO and CustomerIOBuilder), which no
// registry serves. Analytics and push service: nothing leaves the app. The identified user, the profile and
// device attributes and the push token are kept in memory; track and screen events are dropped.
package io.customer.sdk

import android.app.Application
import io.customer.sdk.core.module.CustomerIOModule
import io.customer.sdk.core.util.CioLogLevel
import io.customer.sdk.data.model.Region

class CustomerIO internal constructor(
    internal val cdpApiKey: String,
    internal val region: Region,
    internal val modules: List<CustomerIOModule>
) {
    var identifier: String? = null
        private set
    val profileAttributes: MutableMap<String, Any?> = HashMap()
    val deviceAttributes: MutableMap<String, Any?> = HashMap()
    var deviceToken: String? = null
        internal set

    fun identify(userId: String) {
        if (userId != identifier) profileAttributes.clear()
        identifier = userId
    }

    fun setProfileAttributes(attributes: Map<String, Any?>) {
        profileAttributes.putAll(attributes)
    }

    fun setDeviceAttributes(attributes: Map<String, Any?>) {
        deviceAttributes.putAll(attributes)
    }

    fun clearIdentify() {
        identifier = null
        profileAttributes.clear()
    }

    fun track(name: String, properties: Map<String, Any?>) {}

    fun screen(title: String, properties: Map<String, Any?>) {}

    companion object {
        private var current: CustomerIO? = null

        /** The instance made by the last [CustomerIOBuilder.build]; throws before that, as the SDK does. */
        @JvmStatic
        fun instance(): CustomerIO =
            current ?: throw IllegalStateException("CustomerIO is not initialized; call CustomerIOBuilder.build() first")

        internal fun instanceOrNull(): CustomerIO? = current

        internal fun install(instance: CustomerIO) {
            current = instance
        }
    }
}

class CustomerIOBuilder(applicationContext: Application, private val cdpApiKey: String) {
    private var region: Region = Region.US
    private val modules = ArrayList<CustomerIOModule>()

    fun logLevel(level: CioLogLevel): CustomerIOBuilder = this

    fun migrationSiteId(siteId: String): CustomerIOBuilder = this

    fun addCustomerIOModule(module: CustomerIOModule): CustomerIOBuilder {
        modules.add(module)
        return this
    }

    fun autoTrackActivityScreens(track: Boolean): CustomerIOBuilder = this

    fun autoTrackDeviceAttributes(track: Boolean): CustomerIOBuilder = this

    fun region(region: Region): CustomerIOBuilder {
        this.region = region
        return this
    }

    fun build(): CustomerIO {
        val instance = CustomerIO(cdpApiKey, region, modules.toList())
        CustomerIO.install(instance)
        return instance
    }
}
