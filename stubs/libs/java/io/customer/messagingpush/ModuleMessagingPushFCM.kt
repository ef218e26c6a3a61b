// Stand-in for the Customer.io push module (io.customer.messagingpush), which no registry serves.
// No Customer.io push can reach the app here: messages are left to the app's own handling, and a new
// FCM token is only kept in memory on the CustomerIO instance.
package io.customer.messagingpush

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import io.customer.sdk.CustomerIO
import io.customer.sdk.core.module.CustomerIOModule

class ModuleMessagingPushFCM : CustomerIOModule

class CustomerIOFirebaseMessagingService {
    companion object {
        /** True when the message was a Customer.io push and was shown; never the case here. */
        @JvmStatic
        fun onMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean = false

        @JvmStatic
        fun onNewToken(context: Context, token: String) {
            CustomerIO.instanceOrNull()?.deviceToken = token
        }
    }
}
