/*
 * Exercises the app's notifications under Robolectric from end to end: the notification list
 * behind the dashboard bell, push messages passed to the messaging service, sending the push token
 * once notifications are allowed, and the daily reminder alarm. The Peers helpers create other
 * users' activity on the backend. The tag, taken from the clock, keeps each test's emails and
 * names apart on that shared backend. Shown notifications are read from the shadow
 * NotificationManager, and their tap targets are read from the saved intents of their
 * PendingIntents.
 */
package com.zalmenex.japa

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.zalmenex.japa.Peers.api
import com.zalmenex.japa.Peers.chant
import com.zalmenex.japa.Peers.japaPost
import com.zalmenex.japa.Peers.user
import com.zalmenex.japa.activities.*
import com.zalmenex.japa.alarm.CreateAlarm
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.urban_airship.MessagingService
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.walkthrough.ui.activity.WalkThroughActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** Notifications: the list and its japa108:// routes, push messages and token, the daily reminder. */
class NotificationTest : AppTest() {
    /**
     * The last six digits of the current nanoTime, fixed once for each test instance.
     */
    private val tag = System.nanoTime().toString().takeLast(6)
    /**
     * Fetched anew on each access, so every read reflects the current notifications.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun closeSpinner() = ProgressHUD.hide()

    private fun dashboard(granted: Boolean = true): DashboardActivity {
        // Passing false leaves the permission ungranted, so the dashboard has to ask for it.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }
    private fun <T> started(from: android.app.Activity, type: Class<T>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }
    /**
     * Each push builds a fresh service and hands it a message carrying only the given data pairs.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(MessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun bellOpensTheListWhoseRowsOpenTheirJapa108Screens() {
        val me = signedIn("bell$tag@example.com", "Bela$tag"); val other = user("Nia$tag")
        chant(me)
        val post = japaPost(me).getString("FeedId")
        // Another user liking the signed-in user's post gives a notification row to open below.
        api(other, "feed/likeunlikefeed", "FeedId" to post, "FeedType" to "JAPAFEED")
        val d = dashboard()
        waitUntil { d.findViewById<View>(R.id.frameLayoutNotifications).hasOnClickListeners() }
        assertEquals("2", d.findViewById<TextView>(R.id.tvNotification).text.toString())
        d.findViewById<View>(R.id.frameLayoutNotifications).performClick()
        val n = Robolectric.buildActivity(NotificationList::class.java, started(d, NotificationList::class.java)).setup().get()
        val list = n.findViewById<RecyclerView>(R.id.recyclernotication)
        // Finds the row whose description contains the text and returns its clickable holder
        // inside that row.
        fun row(text: String) = list.children.firstOrNull { it.findViewById<TextView>(R.id.item_des).text.contains(text) }
            ?.findViewById<View>(R.id.item_fr_holder)
        // Rows bind only on layout, so each poll measures and lays out the list again until the
        // row appears.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 6000); row("liked your post") != null }
        row("liked your post")!!.performClick()
        val comments = started(n, CommentsActivity::class.java)
        // The comments screen receives the liked post's id together with its feed type.
        assertEquals(post to "JAPAFEED", comments.getStringExtra("communityId") to comments.getStringExtra("communityFlag"))
        row("You unlocked the award")!!.performClick()
        started(n, StaticsActivity::class.java)
    }

    @Test
    fun pushMessageShowsANotificationWhoseTapOpensItsLinkThroughSplash() {
        signedIn("push$tag@example.com")
        push("title" to "Hari Om", "message" to "Chant with us", "type" to "deep_link", "content" to "japa108://mantradetail?MantraId=2")
        val shown = notifications.allNotifications.single()
        assertEquals("Hari Om" to "Chant with us", shown.extras.getString(Notification.EXTRA_TITLE) to shown.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the intent wrapped by the notification's PendingIntent, which is what a
        // tap would start.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "japa108://mantradetail?MantraId=2", link.action to link.dataString)
        // The link is resolved against the app's manifest, which routes it to the mantra details
        // screen.
        assertEquals(MantraDetailsActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }

    @Test
    fun pushNeedsTitleAndMessageCarriesOnlyLinkTypesAndSplashIgnoresItSignedOut() {
        push("title" to "Only a title")
        // A push with a title but no message shows nothing.
        assertTrue(notifications.allNotifications.isEmpty())
        push("title" to "Offer", "message" to "See it", "type" to "promo", "content" to "https://example.com/a")
        // The promo type carries no link. single() also shows that each push replaces the
        // notification before it.
        assertFalse(shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.hasExtra("deep_link"))
        push("title" to "Read", "message" to "Our page", "type" to "web", "content" to "https://example.com/b")
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals("https://example.com/b", tap.getStringExtra("deep_link"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        // Splash waits before moving on; with no user signed in, it goes to the walkthrough and
        // ignores the link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(WalkThroughActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun dashboardSendsThePushTokenAndFlagOnceNotificationsAreAllowed() {
        val email = "token$tag@example.com"
        signedIn(email)
        prefs.fcmToken = "fcm-$tag"
        val d = dashboard(granted = false)
        val asked = shadowOf(d).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Simulates the user granting the request the dashboard made.
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The store keeps the token and the enabled flag joined by a bar.
        waitUntil { TestEnv.backend.store().pushOf(email) == "fcm-$tag|Y" }
        assertNotNull(d.supportFragmentManager.findFragmentByTag("HomeFragment"))
    }

    @Test
    fun dailyReminderFromProfileFiresNamasteAndTurningItOffCancelsIt() {
        signedIn("alarm$tag@example.com", "Gita$tag")
        // Allowing exact alarms lets the toggle go straight to the reminder form.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val d = dashboard()
        d.findViewById<View>(R.id.tabAward).performClick()
        waitUntil { prefs.userFirstName == "Gita$tag" }
        val toggle = d.findViewById<CompoundButton>(R.id.alarm_toggle)
        assertTrue(toggle.isChecked)                             // the reminder reads on until it is first turned off
        // The toggle reads on at first, so it is turned off and then on again to open the reminder
        // form.
        toggle.performClick(); toggle.performClick()
        val create = Robolectric.buildActivity(CreateAlarm::class.java, started(d, CreateAlarm::class.java)).setup().get()
        create.findViewById<View>(R.id.reminder_add_tv).performClick()
        assertTrue(create.isFinishing)
        val alarm = alarms.scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // The saved reminder is set for 1:00, later than now, and repeats once a day.
        assertEquals(listOf(1, 0), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() && alarm.interval == AlarmManager.INTERVAL_DAY)

        // Fires the alarm by sending its PendingIntent directly, without waiting for the clock.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = notifications.allNotifications.single()
        // The reminder greets the user by the first name stored when the profile loaded.
        assertEquals("Namaste Gita$tag!", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(DashboardActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // On a device AlarmManager is one system service; under Robolectric each context keeps its own list, and
        // BaseActivity wraps its own context: the dashboard's AlarmManager is given the alarm it would see.
        val dashboardAlarms = d.getSystemService(AlarmManager::class.java)
        dashboardAlarms.setRepeating(AlarmManager.RTC_WAKEUP, alarm.triggerAtTime, alarm.interval, alarm.operation!!)
        toggle.performClick()
        // Turning the toggle off cancels the alarm and clears the stored flag.
        assertTrue(shadowOf(dashboardAlarms).scheduledAlarms.isEmpty())
        assertFalse(prefs.alarmFlag)
    }

    @Test
    fun dailyReminderOpensOnceExactAlarmsAreAllowedInTheSystemScreen() {
        signedIn("alarm2$tag@example.com", "Gita$tag")
        // Without exact-alarm permission, turning the toggle on shows a dialog instead of the
        // form.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val d = dashboard()
        d.findViewById<View>(R.id.tabAward).performClick()
        waitUntil { prefs.userFirstName == "Gita$tag" }
        val toggle = d.findViewById<CompoundButton>(R.id.alarm_toggle)
        toggle.performClick(); toggle.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtContinue).performClick()
        // Continue sends the user to the system screen for allowing exact alarms, expecting a
        // result back.
        val settings = shadowOf(d).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.action)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // the system screen answers RESULT_CANCELED whether or not the user allowed exact alarms
        shadowOf(d).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null)
        // Back from that screen with the permission now allowed, the dashboard opens the reminder
        // form and stores the flag as on.
        started(d, CreateAlarm::class.java)
        assertTrue(prefs.alarmFlag)
    }
}
