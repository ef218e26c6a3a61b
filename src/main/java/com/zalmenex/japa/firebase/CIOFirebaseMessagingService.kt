/*
 * Receives Firebase push messages and refreshed tokens and passes both to
 * CustomerIOFirebaseMessagingService along with App.appContext. App.appContext must be set before
 * either callback runs, or the !! throws NullPointerException.
 */
package com.zalmenex.japa.firebase

import com.zalmenex.japa.App
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.customer.messagingpush.CustomerIOFirebaseMessagingService

class CIOFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        println("${"://"} ModuleMessagingPushFCM notification has been handled $message")

        // The second log line is printed only when this handler returns true.
        if (CustomerIOFirebaseMessagingService.onMessageReceived(App.appContext!!, message)) {
            println("${"://"} Push notification has been handled ")
        }
    }

    override fun onNewToken(token: String) {
        CustomerIOFirebaseMessagingService.onNewToken(App.appContext!!, token)
    }
}
