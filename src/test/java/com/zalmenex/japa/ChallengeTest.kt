/*
 * Robolectric tests that drive the challenge screens through real taps, from the Rituals sub-tab
 * to create, join, chant for, share and leave a challenge, and check what unpaid users and
 * incomplete forms get. The helpers chain activities: each step reads the Intent the previous
 * screen queued with startActivity and launches the next activity from it, so opened must run
 * after the click that starts the screen. Test data is seeded through GetRetrofit.api() and the
 * backend store before ritualsTab builds the dashboard, so the challenge list already holds it.
 */
package com.zalmenex.japa

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalmenex.japa.activities.CounterActivity
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.MantraChallengeDetailActivity
import com.zalmenex.japa.activities.MantraCountChallengeActivity
import com.zalmenex.japa.activities.MantraCreateChallengeActivity
import com.zalmenex.japa.activities.MantraJoinChallengeActivity
import com.zalmenex.japa.activities.SelectMantraActivity
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.utils.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import stubserver.markPaid

class ChallengeTest : AppTest() {
    /**
     * Matches on the fully qualified class name, so it finds explicit component intents only and
     * never matches an action.
     */
    private fun opened(from: Activity, cls: Class<*>): Intent = opened(from, cls.name)

    /**
     * Drains the started-activity queue in order, skipping intents that match neither the
     * component class nor the action. Example: with a service intent and then a
     * SubscriptionActivity intent queued, the first is discarded and the second returned. When the
     * queue runs out, it throws an AssertionError naming what was sought. Any skipped intent is
     * lost for later calls.
     */
    private fun opened(from: Activity, what: String): Intent {
        while (true) {
            val i = shadowOf(from).nextStartedActivity ?: throw AssertionError("$what not opened")
            if (i.component?.className == what || i.action == what) return i
        }
    }

    /**
     * setup() runs create, start, resume and the first layout, so the views can be clicked as soon
     * as this returns.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    private fun RecyclerView.clickRowWith(text: String) {
        // A RecyclerView only binds rows that fit its bounds, so it is laid out 1080 by 20000
        // pixels to bind many rows. This is retried inside the condition until a bound child's
        // texts contain the wanted text, because the rows arrive after the adapter loads.
        waitUntil { measure(0, 0); layout(0, 0, 1080, 20000); (0 until childCount).any { texts(getChildAt(it)).contains(text) } }
        (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(text) }.performClick()
    }

    /** The Mantras tab's Rituals sub-tab, once the unlocked packages have been synced into the preferences. */
    private fun ritualsTab(email: String, paid: Boolean = true): DashboardActivity {
        // The paid flag is set in the backend store before the dashboard starts, so it is present
        // when the app reads it.
        signedIn(email)
        if (paid) TestEnv.backend.store().markPaid(email, "ISChallengesPaid")
        // Granted before the activity starts, so no permission prompt blocks the dashboard's
        // setup.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitUntil { prefs.ISChallengesPaid.isNotEmpty() }
        dash.findViewById<View>(R.id.tabMantra).performClick()
        waitUntil { dash.findViewById<ViewPager>(R.id.pager)?.adapter != null }
        // Page 1 is the second page of the pager, the Rituals sub-tab. The idle then runs the
        // page's queued main-thread work so its views are populated.
        dash.findViewById<ViewPager>(R.id.pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        return dash
    }

    /** A challenge the signed-in user made (the app's own call). */
    private fun created(name: String, mantraId: String, days: Int, count: Int): String =
        GetRetrofit.api()!!.createChallenge(name, mantraId, "$days", "$count", "", "N").execute().body()!!.details.challengeId

    /**
     * The click queues a startActivityForResult. Its intent launches the picker, a row is clicked,
     * and the picker's result intent is fed back to the count screen as RESULT_OK, which completes
     * the round trip the real framework would perform.
     */
    private fun pickMantra(count: Activity, name: String) {
        count.findViewById<View>(R.id.lay_add_mantra).performClick()
        val pick = shadowOf(count).nextStartedActivityForResult
        val select = launch(SelectMantraActivity::class.java, pick.intent)
        select.findViewById<RecyclerView>(R.id.mantraRecyclerView).clickRowWith(name)
        shadowOf(count).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)
    }

    /**
     * The options click shows a popup whose ListView is found through the latest popup window.
     * getView builds the row so performItemClick has a view to pass to the listener, and item is
     * used as both the position and the id.
     */
    private fun menu(detail: Activity, item: Int) {
        detail.findViewById<View>(R.id.tv_Options).performClick()
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<ListView>(R.id.lstview)
        list.performItemClick(list.adapter.getView(item, null, list), item, item.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun createAChallengeFromTheRitualsTab() {
        val dash = ritualsTab("chal1@example.com")
        dash.findViewById<View>(R.id.layAddChallenge).performClick()
        val create = launch(MantraCreateChallengeActivity::class.java, opened(dash, MantraCreateChallengeActivity::class.java))
        create.findViewById<EditText>(R.id.EdtChallengeName).setText("Shiva week")
        create.findViewById<View>(R.id.tvNext).performClick()
        val count = launch(MantraCountChallengeActivity::class.java, opened(create, MantraCountChallengeActivity::class.java))
        pickMantra(count, "Om Namah Shivaya")
        count.findViewById<EditText>(R.id.edt_count).setText("1008")
        count.findViewById<EditText>(R.id.edt_days).setText("7")
        count.findViewById<View>(R.id.tvCreateChallenge).performClick()
        // The next screen is only read after the count screen finishes, so the create request has
        // completed by then.
        waitUntil { count.isFinishing }
        val detail = launch(MantraChallengeDetailActivity::class.java, opened(count, MantraChallengeDetailActivity::class.java))
        // A new challenge shows zero progress against the count entered, 1008.
        shows(detail, "Shiva week", "0/1008", "1008 Japa of Om Namah Shivaya in 7 Days")
    }

    @Test
    fun joinAListedChallenge() {
        val dash = ritualsTab("chal2@example.com")
        dash.findViewById<RecyclerView>(R.id.recylerViewChallenges).clickRowWith("21 days of Gayatri")
        val join = launch(MantraJoinChallengeActivity::class.java, opened(dash, MantraJoinChallengeActivity::class.java))
        shows(join, "21 days of Gayatri")
        join.findViewById<View>(R.id.tvJoinChallenge).performClick()
        waitUntil { join.isFinishing }
        val detail = launch(MantraChallengeDetailActivity::class.java, opened(join, MantraChallengeDetailActivity::class.java))
        // Joining alone adds no progress, so the count starts at 0.
        shows(detail, "21 days of Gayatri", "0/2268")
    }

    /**
     * Reads the next SubscriptionActivity start, skipping other intents, and requires the FEATURE
     * extra to be "challenge".
     */
    private fun paywalled(from: Activity) = assertEquals("challenge", opened(from, SubscriptionActivity::class.java).getStringExtra("FEATURE"))

    @Test
    fun anUnpaidUserGetsTheSubscriptionScreen() {
        val dash = ritualsTab("chal5@example.com", paid = false)
        dash.findViewById<View>(R.id.layAddChallenge).performClick()
        paywalled(dash)
        dash.findViewById<RecyclerView>(R.id.recylerViewChallenges).clickRowWith("21 days of Gayatri")
        paywalled(dash)
        // setClass makes the deep-link intent explicit, so it reaches MantraCountChallengeActivity
        // directly with the challenge URI as its data.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("japa108://challenge?ChallengeId=1")).setClass(app, MantraCountChallengeActivity::class.java)
        val count = launch(MantraCountChallengeActivity::class.java, link)
        // Even when the screen is opened through the link, an unpaid user is sent to the paywall.
        paywalled(count)
    }

    @Test
    fun aChallengeNeedsANameAMantraACountAndDays() {
        signedIn("chal6@example.com")
        val create = launch(MantraCreateChallengeActivity::class.java, Intent(app, MantraCreateChallengeActivity::class.java))
        create.findViewById<View>(R.id.tvNext).performClick()
        // The expected toast text is the resource string with a single leading space.
        assertEquals(" ${app.getString(R.string.challenge_name_required)}", ShadowToast.getTextOfLatestToast())
        val count = launch(MantraCountChallengeActivity::class.java, Intent(app, MantraCountChallengeActivity::class.java).putExtra("ChallengeName", "Quiet"))
        val missing = listOf(R.string.select_mantra_required, R.string.mantra_count_required, R.string.mantra_days_required)
        val fill = listOf<() -> Unit>(
            { pickMantra(count, "Om Namah Shivaya") },
            { count.findViewById<EditText>(R.id.edt_count).setText("108") },
            { count.findViewById<EditText>(R.id.edt_days).setText("3") })
        // Each pass taps create with one field still empty, checks the matching toast, and then
        // fills that field. Pass 0 has no mantra and gets select_mantra_required, then picks one.
        // Pass 1 gets mantra_count_required, then sets 108. Pass 2 gets mantra_days_required, then
        // sets 3. Create is not tapped again after the last fill.
        for (i in missing.indices) {
            count.findViewById<View>(R.id.tvCreateChallenge).performClick()
            assertEquals(" ${app.getString(missing[i])}", ShadowToast.getTextOfLatestToast())
            fill[i]()
        }
        // None of the three refused taps may finish the screen.
        assertFalse(count.isFinishing)
    }

    @Test
    fun joiningCanCountTheSessionsChantedBefore() {
        signedIn("chal7@example.com")
        // The start time is one hour (3,600,000 ms) before now, formatted the way the API takes
        // it.
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - 3_600_000L))
        // Seeded before the dashboard loads, so the join screen can offer this earlier session.
        GetRetrofit.api()!!.addManualSession("2", "108", start, "10").execute()
        val dash = ritualsTab("chal7@example.com")
        dash.findViewById<RecyclerView>(R.id.recylerViewChallenges).clickRowWith("21 days of Gayatri")
        val join = launch(MantraJoinChallengeActivity::class.java, opened(dash, MantraJoinChallengeActivity::class.java))
        // The toggle is only set once the session section is visible, meaning the earlier sessions
        // have loaded.
        waitUntil { join.findViewById<View>(R.id.laySession).visibility == View.VISIBLE }
        join.findViewById<CompoundButton>(R.id.session_toggle).isChecked = true
        join.findViewById<View>(R.id.tvJoinChallenge).performClick()
        waitUntil { join.isFinishing }
        // The 108 from the seeded session counts toward the joined challenge.
        shows(launch(MantraChallengeDetailActivity::class.java, opened(join, MantraChallengeDetailActivity::class.java)), "108/2268")
    }

    @Test
    fun chantForAChallengeAddsToItsProgress() {
        signedIn("chal3@example.com")
        // Created before ritualsTab, so the dashboard's list includes this challenge.
        created("Ganesha days", "4", 3, 540)
        val dash = ritualsTab("chal3@example.com")
        dash.findViewById<RecyclerView>(R.id.recylerViewChallenges).clickRowWith("Ganesha days")
        val detail = launch(MantraChallengeDetailActivity::class.java, opened(dash, MantraChallengeDetailActivity::class.java))
        shows(detail, "Ganesha days", "0/540")
        detail.findViewById<View>(R.id.tvCreateChallenge).performClick()
        val start = launch(StartJapaActivity::class.java, opened(detail, StartJapaActivity::class.java))
        start.findViewById<View>(R.id.layoutStartJapa).performClick()
        val counter = launch(CounterActivity::class.java, opened(start, CounterActivity::class.java))
        waitUntil { counter.findViewById<TextView>(R.id.tvTimer).text.isNotEmpty() }
        // 54 taps take the progress from 0 to 54 of 540.
        repeat(54) { counter.findViewById<View>(R.id.viewTap).performClick() }
        waitUntil { counter.isFinishing }
        // A fresh detail screen, keyed by the first screen's challengeId, reads the updated
        // progress rather than the state of the original screen.
        val again = Intent(app, MantraChallengeDetailActivity::class.java).putExtra("challengeId", detail.challengeId)
        shows(launch(MantraChallengeDetailActivity::class.java, again), "Ganesha days", "54/540")
    }

    @Test
    fun quitAChallengeAndShareIt() {
        signedIn("chal4@example.com")
        val id = created("Krishna month", "3", 30, 3240)
        val dash = ritualsTab("chal4@example.com")
        dash.findViewById<RecyclerView>(R.id.recylerViewChallenges).clickRowWith("Krishna month")
        val detail = launch(MantraChallengeDetailActivity::class.java, opened(dash, MantraChallengeDetailActivity::class.java))
        shows(detail, "Krishna month")
        // The share path writes an image to the media store, so the media permissions are granted
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), ByteArrayOutputStream())
        menu(detail, 0)
        // The share is wrapped in a chooser, and the inner intent is read from EXTRA_INTENT.
        val share = opened(detail, Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Krishna month", share.getStringExtra(Intent.EXTRA_SUBJECT))
        // Menu item 1 opens a confirmation dialog, and its neutral button confirms leaving.
        menu(detail, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitUntil { detail.isFinishing }
        assertEquals("You have left the challenge Krishna month", ShadowToast.getTextOfLatestToast())
        // After leaving, the details call for that id returns a successFlag of "N".
        assertEquals("N", GetRetrofit.api()!!.getChallengeDetails(id).execute().body()!!.successFlag)
    }
}
