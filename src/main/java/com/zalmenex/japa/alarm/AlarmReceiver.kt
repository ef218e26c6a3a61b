/*
 * Posts a greeting notification whenever an alarm broadcast arrives. onReceive builds a dashboard
 * intent and a body from the stored first name, then hands them to the companion showNotification.
 * showNotification registers the channel on Android O and later, builds the notification, attaches
 * a tap action that opens the dashboard through a task stack, and posts it under the given ID.
 */
package com.zalmenex.japa.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.utils.prefs

class AlarmReceiver : BroadcastReceiver() {

    /**
     * Incremented after each use in onReceive, so later notifications from the same receiver
     * instance get new IDs instead of replacing the one posted with 1.
     */
    private var MY_NOTIFICATION_ID = 1

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("rem", "Alaram is ONNNNN....")
        val dashboardIntent = Intent(context, DashboardActivity::class.java)
        val body = "Namaste ${prefs.userFirstName}!"
        showNotification(MY_NOTIFICATION_ID++, context, body, dashboardIntent)
    }

    companion object {

        fun showNotification(notificationId: Int, context: Context, body: String, intent: Intent?) {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "Japa108 Notification Channel"
                // Must match the ID given to the builder below, since on O and later a
                // notification is not shown on a channel that was never created; creating an
                // existing ID again adds no second channel.
                val channelId = "channel-011"
                val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
                mNotificationManager.createNotificationChannel(channel)
            }

            val mNotificationBuilder = NotificationCompat.Builder(context, "channel-011").apply {
                setColor(context.resources.getColor(R.color.colorTextOrange))
                setSmallIcon(R.mipmap.ic_notification_small)
                setContentTitle(context.resources.getString(R.string.app_name))
                setContentText(body)
                setAutoCancel(true)
            }

            if (intent != null) {
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntent(intent)
                // Android 12 and later require an explicit mutability flag on a pending intent,
                // and immutable is enough because the dashboard intent needs no extras filled in
                // later.
                val resultPendingIntent: PendingIntent? =
                        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
                mNotificationBuilder.setContentIntent(resultPendingIntent)
            } else {
                // With no caller intent, the dashboard opens in a fresh task: NEW_TASK together
                // with CLEAR_TASK discards any activities already in that task.
                val resultIntent = Intent(context, DashboardActivity::class.java)
                resultIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntent(resultIntent)
                val resultPendingIntent: PendingIntent? =
                        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
                mNotificationBuilder.setContentIntent(resultPendingIntent)
            }

            // Posting under an ID that is already showing replaces that notification rather than
            // adding another.
            mNotificationManager.notify(
                    notificationId, mNotificationBuilder.build()
            )
        }

    }

}
