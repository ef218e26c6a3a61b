/*
 * Handles Firebase Cloud Messaging callbacks. New tokens and incoming messages are forwarded to
 * CustomerIOFirebaseMessagingService. A message whose data holds both title and message is also
 * shown as a local notification by sendNotification. Tapping that notification starts
 * SplashActivity in a fresh task, with an optional deep_link extra. Exceptions in either callback
 * are caught and logged.
 */
package com.zalmenex.japa.urban_airship

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.SplashActivity
import com.zalmenex.japa.utils.print
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.customer.messagingpush.CustomerIOFirebaseMessagingService
import java.util.Date

class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        try {
            super.onNewToken(token)
            Log.d(TAG, "onNewToken: $token")
            println(":// MessagingService onNewToken $token")
            // The forwarding uses App.appContext, not the service's own context.
            CustomerIOFirebaseMessagingService.onNewToken(App.appContext!!, token)
        } catch (e : Exception) {
            Log.d(TAG, e.message!!)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        try {
            println(":// onMessageReceived called")

            super.onMessageReceived(remoteMessage)
            println(":// onMessageReceived called")
            println(":// onMessageReceived called ${remoteMessage.from}")
            // This inner try means a failure while forwarding still lets the local notification
            // below run.
            try {
                CustomerIOFirebaseMessagingService.onMessageReceived(
                    App.appContext!!,
                    remoteMessage
                );
            } catch (ex : java.lang.Exception) {
                ex.print()
            }
                var bdl = remoteMessage.data;
                // Both keys are required. For example, data containing only title shows nothing
                // here.
                if(bdl.containsKey("title") && bdl.containsKey("message")){
                    sendNotification(applicationContext, bdl)
                }



            Log.d(TAG, "onMessageReceived ")
            Log.d(TAG, "From: " + remoteMessage.from)
            Log.d(TAG, "Notification getData : " + remoteMessage.data)
        } catch (e : Exception) {
            Log.d(TAG, e.message!!)
        }
    }


    /**
     * Builds the notification from the message data map, attaches a PendingIntent that opens
     * SplashActivity, and posts it.
     */
    private fun sendNotification(
        context: Context,
        bdl: Map<String, String>
    ) {

        val intent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK replaces any existing task, so the tap always starts
        // from SplashActivity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The app name is used only when the map has no title. A title key present in the map
        // always overrides it.
        var title: String? = context.resources.getString(R.string.app_name)
        var message: String? = ""
        var content: String? = ""
        var type: String? = ""
        if(bdl.containsKey("title")){
            title = bdl["title"]
        }
        if(bdl.containsKey("message")){
            message = bdl["message"]
        }
        // The extra is added only when both type and content are present and type is deep_link or
        // web. For example, type web with content X puts X under the deep_link extra.
        if(bdl.containsKey("type") && bdl.containsKey("content")){
            type = bdl["type"]
            content = bdl["content"]
            if(type == "deep_link" || type == "web"){
                intent.putExtra("deep_link", content)
            }
        }

        var imageUrl: String? = ""
        if(bdl.containsKey("image")){
            imageUrl = bdl["image"]
        }

        // Seconds since epoch, also used as the pending intent request code
        val notificationId = (Date().time / 1000).toInt()

        println("Integer : $notificationId");

        // PendingIntents match on request code and intent but not extras, so FLAG_UPDATE_CURRENT
        // gives a second push in the same second its own extras. Seconds fit in an Int while below
        // 2,147,483,647.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The system service is fetched from the service itself, while the builders use the passed
        // context.
        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        // From API 26, a notification needs a channel. Creating a channel whose id already exists
        // on every push does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.zalmenex.japa.notifications",
                "Japa 108 Push Notification",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            manager.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(
                context, channel.id
            )
                .setSmallIcon(R.mipmap.ic_notification_small)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        } else {
            // Before API 26, channels do not exist, so the builder takes no channel id.
            builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_notification_small)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        }

        // The fixed id 1 makes each new notification replace any earlier one from this method that
        // is still shown.
        manager.notify(1, builder.build())
    }




    companion object {
        /**
         * Log tag shared by both callbacks.
         */
        private val TAG =  "push"
    }

}
