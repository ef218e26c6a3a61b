/*
 * Robolectric tests of progress screens: statistics tabs, awards and award details with sharing,
 * the weekly leaderboard, and the home-screen stats widget. chanted records sessions straight
 * through the backend api for the signed-in user, and the screens are opened afterwards so they
 * load those counts. opened walks a screen's queue of started intents until one matches a class
 * name or an action. launch builds an activity aimed at a given class, and rows lays a
 * RecyclerView out tall so every row is bound before its texts are read.
 */
package com.zalmenex.japa

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.activities.AwardDetailsActivity
import com.zalmenex.japa.activities.AwardsActivity
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.LeaderBoard
import com.zalmenex.japa.activities.SplashActivity
import com.zalmenex.japa.activities.StaticsActivity
import com.zalmenex.japa.activities.WebPageActivity
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.widgets.StatsWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Date

class ProgressTest : AppTest() {
    /** A session the app records (as its manual-session screen sends it), [daysAgo] days back. */
    private fun chanted(mantraId: String, count: Int, daysAgo: Int = 0) {
        // The start time lies daysAgo days (86,400,000 ms each) plus 15 minutes (900,000 ms) in
        // the past. With daysAgo = 1, a session starts 24 h 15 min ago. It is formatted in the
        // device's default zone.
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L - 900_000L))
        val answer = GetRetrofit.api()!!.addManualSession(mantraId, "$count", start, "10").execute().body()!!
        // The server answers with successFlag "Y" for an accepted session.
        assertEquals("Y", answer.successFlag)
    }

    private fun opened(from: Activity, cls: Class<*>): Intent = opened(from, cls.name)

    /**
     * Each pass takes one intent off the queue, and non-matching intents are dropped. An empty
     * queue fails the test with AssertionError.
     */
    private fun opened(from: Activity, what: String): Intent {
        while (true) {
            val i = shadowOf(from).nextStartedActivity ?: throw AssertionError("$what not opened")
            // A match by action lets a test find the chooser intent, which names no component.
            if (i.component?.className == what || i.action == what) return i
        }
    }

    /**
     * setClass keeps the given intent's extras but always aims it at cls.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    private fun dashboard(tab: Int = 0): DashboardActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val dash = launch(DashboardActivity::class.java)
        // A tab of 0 means the dashboard stays on its first tab.
        if (tab != 0) dash.findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dash
    }

    /** The texts of all rows, laid out at once as on a tall screen. */
    private fun RecyclerView.rows(): List<String> {
        // A 20000-pixel height lets every row bind, since rows outside the laid-out area are never
        // bound.
        measure(0, 0); layout(0, 0, 1080, 20000)
        return texts(this)
    }

    private fun RecyclerView.clickRowWith(text: String) {
        waitUntil { rows().contains(text) }
        (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(text) }.performClick()
    }

    @Test
    fun statisticsTabsShowTheCountsOfEndedSessions() {
        signedIn("stats1@example.com")
        chanted("1", 108)
        chanted("2", 54, daysAgo = 1)
        val dash = dashboard()
        waitUntil { dash.findViewById<View>(R.id.cardView) != null }
        dash.findViewById<View>(R.id.cardView).performClick()
        val stats = launch(StaticsActivity::class.java, opened(dash, StaticsActivity::class.java))
        val count = app.getString(R.string.count)
        // 108 + 54 = 162 is the total over both sessions.
        shows(stats, "162", "Om Namah Shivaya", "Gayatri Mantra", "108 $count")
        // The streak is 2, for a session today and one yesterday.
        assertEquals("2", stats.findViewById<TextView>(R.id.current_stk).text)
        stats.findViewById<View>(R.id.me_txt).performClick()
        shows(stats, "108 $count", "54 $count")
        stats.findViewById<View>(R.id.friends_txt).performClick()
        // both days fall in this week unless today is a Monday
        shows(stats, if (LocalDate.now().dayOfWeek == DayOfWeek.MONDAY) "108" else "162")
        stats.findViewById<View>(R.id.awards_txt).performClick()
        // One session of 108 in a single sitting unlocks two of the six awards.
        shows(stats, "First 108", "2 of 6 awards unlocked")
    }

    @Test
    fun awardsListTheUnlockedAwardAndItsDetails() {
        signedIn("awards1@example.com")
        chanted("3", 108)
        val dash = dashboard(R.id.tabAward)
        waitUntil { dash.findViewById<View>(R.id.layAwards) != null }
        dash.findViewById<View>(R.id.layAwards).performClick()
        val awards = launch(AwardsActivity::class.java, opened(dash, AwardsActivity::class.java))
        // Even a single 108 session on another mantra unlocks the same two awards, one of them
        // reached once.
        shows(awards, "2 of 6 awards unlocked", "First 108", "1 time", "Locked")
        awards.findViewById<View>(R.id.imageHelp).performClick()
        assertTrue(opened(awards, WebPageActivity::class.java).getStringExtra("URL")!!.endsWith("help.html"))
        awards.findViewById<RecyclerView>(R.id.mantraRecyclerView).clickRowWith("First 108")
        val details = launch(AwardDetailsActivity::class.java, opened(awards, AwardDetailsActivity::class.java))
        shows(details, "First 108", "Chant 108 times in one session.")
        assertTrue(details.findViewById<TextView>(R.id.tvUnlockDate).text.startsWith("Unlocked on "))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the device's media store takes the screenshot that is shared
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), ByteArrayOutputStream())
        details.findViewById<View>(R.id.layShare).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The share goes out through a chooser, found by its action.
        val share = opened(details, Intent.ACTION_CHOOSER)
        assertEquals("I unlocked the award First 108", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun leaderboardRanksTheWeeksChantersAndShowsAUserCard() {
        signedIn("board2@example.com", "Bhanu")
        // Sessions go to whoever is signed in, so each user is signed in before their own session.
        chanted("1", 9000)
        signedIn("board1@example.com", "Chitra")
        chanted("1", 8000)
        val dash = dashboard(R.id.tabCommunity)
        waitUntil { dash.findViewById<View>(R.id.view) != null }
        dash.findViewById<View>(R.id.view).performClick()
        val board = launch(LeaderBoard::class.java, opened(dash, LeaderBoard::class.java))
        val list = board.findViewById<RecyclerView>(R.id.recylerView)
        waitUntil { list.rows().containsAll(listOf("Bhanu", "Chitra", "8000 ${app.getString(R.string.japa_count)}")) }
        val names = list.rows()
        // 9000 ranks above 8000.
        assertTrue(names.indexOf("Bhanu") < names.indexOf("Chitra"))
        board.findViewById<RecyclerView>(R.id.recylerView).clickRowWith("Chitra")
        // Tapping a row opens a dialog with that user's card.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvName)?.text == "Chitra" }
    }

    @Test
    fun widgetShowsTheStatsAndItsTapOpensStatistics() {
        signedIn("widget1@example.com")
        chanted("4", 27)
        val host = shadowOf(AppWidgetManager.getInstance(app))
        // Creating the widget makes the provider fill its view from the server.
        val id = host.createWidget(StatsWidget::class.java, R.layout.item_widget_stats)
        waitUntil { host.getViewFor(id).findViewById<TextView>(R.id.tvJapaCount).text == "27" }
        assertEquals(View.VISIBLE, host.getViewFor(id).findViewById<View>(R.id.img_refresh).visibility)
        host.getViewFor(id).findViewById<View>(R.id.lay_widget).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(StaticsActivity::class.java.name, open.component!!.className)
        // The widget's tap opens statistics with IsFromWidget set to "Y".
        assertEquals("Y", open.getStringExtra("IsFromWidget"))
        chanted("4", 27)
        host.getViewFor(id).findViewById<View>(R.id.lay_refresh).performClick()
        // A second session of 27 brings the total to 54 after the refresh tap.
        waitUntil { host.getViewFor(id).findViewById<TextView>(R.id.tvJapaCount).text == "54" }
    }

    @Test
    fun widgetSignedOutAsksToSignInAndItsTapOpensTheSplash() {
        // No user is signed in for this test, so the widget has no stats to show.
        val host = shadowOf(AppWidgetManager.getInstance(app))
        val view = host.getViewFor(host.createWidget(StatsWidget::class.java, R.layout.item_widget_stats))
        assertEquals(app.getString(R.string.str_widget_tab_signin), view.findViewById<TextView>(R.id.txt_error).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_stats).visibility)
        view.findViewById<View>(R.id.lay_widget).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun leaderboardCountsOnlyThisWeeksJapa() {
        signedIn("board3@example.com", "Dhruv")
        // A session eight days back falls outside this week, so this user's weekly count is only
        // 5.
        chanted("1", 20000, daysAgo = 8)
        chanted("1", 5)
        signedIn("board4@example.com", "Esha")
        chanted("2", 300)
        val board = launch(LeaderBoard::class.java)
        val list = board.findViewById<RecyclerView>(R.id.recylerView)
        waitUntil { list.rows().containsAll(listOf("Dhruv", "Esha", "5 ${app.getString(R.string.japa_count)}")) }
        val names = list.rows()
        // 300 this week ranks above 5, even though the other user's all-time total is higher.
        assertTrue(names.indexOf("Esha") < names.indexOf("Dhruv"))
    }

    @Test
    fun aLockedAwardSaysSoAndCannotBeShared() {
        signedIn("awards2@example.com")
        val awards = launch(AwardsActivity::class.java)
        // With no sessions, none of the six awards is unlocked.
        shows(awards, "0 of 6 awards unlocked")
        awards.findViewById<RecyclerView>(R.id.mantraRecyclerView).clickRowWith("Thousand Japa")
        val details = launch(AwardDetailsActivity::class.java, opened(awards, AwardDetailsActivity::class.java))
        shows(details, "Thousand Japa", app.getString(R.string.you_haven_t_unlocked_this_award_yet))
        // A locked award hides its share row.
        assertEquals(View.GONE, details.findViewById<View>(R.id.layShare).visibility)
    }
}
