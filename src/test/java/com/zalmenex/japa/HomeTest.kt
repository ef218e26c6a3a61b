/*
 * Tests the home dashboard for the signed-in user, setting up data through the app's own Retrofit
 * API and through store helpers that mark features paid or subscribed. Each test builds the
 * dashboard and waits for its loads, then taps tiles, cards and tabs. It checks which screen each
 * tap starts and with which extras. Paid features open SubscriptionActivity with a FEATURE extra
 * until the store marks them paid, and then open their real screens. Connectivity broadcasts
 * trigger the refresh and language checks.
 */
package com.zalmenex.japa

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.activities.AddSessionActivity
import com.zalmenex.japa.activities.CounterActivity
import com.zalmenex.japa.activities.CreateRoutineActivity
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.MantraChallengeDetailActivity
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.activities.NotificationList
import com.zalmenex.japa.activities.PersonalizedRitualsActivity
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.activities.SelectMantraActivity
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.activities.draft.ui.DraftActivity
import com.zalmenex.japa.fragments.CommunityFragment
import com.zalmenex.japa.fragments.HomeFragment
import com.zalmenex.japa.fragments.ProfileFragment
import com.zalmenex.japa.mantras.ui.fragment.MantrasParentFragment
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.utils.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KClass
import stubserver.markPaid
import stubserver.markSubscribed

class HomeTest : AppTest() {
    /**
     * Fetched anew on each use, and the !! fails if GetRetrofit has no API; fmt is the timestamp
     * format these calls send.
     */
    private val api get() = GetRetrofit.api()!!
    private val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** The rows a list shows, laid out as on a phone screen. */
    private fun rows(list: RecyclerView): List<View> {
        // A 1080 width and an at-most 4000 height let the list take its content's height, so every
        // row is bound and laid out before the children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Searches depth-first, the view itself included, and returns the first RecyclerView met, or
     * null if the tree has none.
     */
    private fun firstList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstList(g.getChildAt(it)) } }

    /** A session started [minutes] ago and now ended or kept as a draft, recorded as the counter screen records one. */
    private fun session(mantraId: String, count: Int, draft: Boolean = false, minutes: Long = 10): String {
        val now = LocalDateTime.now()
        // The start is backdated by minutes, and the session id comes from the response body; the
        // !! fails if the body is empty.
        val id = api.startJapa(now.minusMinutes(minutes).format(fmt), mantraId, "", "", "", "", "", "", "", "", "", "", "N").execute().body()!!.details.sessionId
        // A draft is saved through sendSessionData inside runBlocking, so it completes before the
        // id returns; the duration passed is minutes × 60, "600" for the default 10.
        if (draft) runBlocking { api.sendSessionData(id, count, now.format(fmt), mantraId, "108", "", "${minutes * 60}", "27") }
        else api.endJapa(now.format(fmt), "", "$count", "N", id, "", "").execute()
        return id
    }

    /** The dashboard as Splash opens it, the user allowing notifications when Android 13 asks (once). */
    private fun dashboard(): DashboardActivity {
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // A permission request exists only if the dashboard asked. It must ask for notifications
        // alone, and it then receives a granted result as Android would deliver it.
        shadowOf(dash).lastRequestedPermission?.let { ask ->
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, ask.requestedPermissions.single())
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            dash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        // The dashboard is ready once the offline-paid pref is set and the greeting has text, that
        // is, once its user data has loaded.
        waitUntil { prefs.ISOfflinePaid.isNotEmpty() && dash.findViewById<TextView>(R.id.tvUserName)?.text?.isNotEmpty() == true }
        return dash
    }

    /** The tab's page on show (the pages are added under their class names). */
    private fun DashboardActivity.shown() = listOf(HomeFragment::class, MantrasParentFragment::class, CommunityFragment::class, ProfileFragment::class)
        .map { it.java }.single { supportFragmentManager.findFragmentByTag(it.simpleName)?.isVisible == true }

    /** Checks the screen the last tap opened and the extras it was given. */
    private fun DashboardActivity.opened(screen: KClass<*>, vararg extras: Pair<String, String>) {
        // Consumes the next started intent, so the checks must follow the taps in order.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.java.name, intent.component!!.className)
        // Extras are compared as strings, so a number extra such as the 108 count matches "108".
        for ((key, value) in extras) assertEquals(value, intent.extras!!.get(key)?.toString())
    }

    @Test
    fun homeShowsTheUsersDashboardAndEachTabOpensItsScreen() {
        signedIn("home-dash@example.com", "Asha")
        // Mantra 1 gets a shortcut count of 108, and mantra 2 gets 0.
        api.addToShortcut("1", "Y", "108").execute()
        api.addToShortcut("2", "Y", "0").execute()
        session("3", 27)

        val dash = dashboard()
        assertEquals(HomeFragment::class.java, dash.shown())
        assertEquals("Namaste, Asha", dash.findViewById<TextView>(R.id.tvUserName).text)
        // The japa total shows the one recorded session of 27.
        assertEquals("27", dash.findViewById<TextView>(R.id.tvJapaCount).text)
        val tiles = texts(dash.findViewById(R.id.container))
        assertTrue(tiles.toString(), tiles.containsAll(listOf("My Mantras", "Om Namah Shivaya", "Gayatri Mantra")))

        for ((tab, page) in listOf(R.id.tabMantra to MantrasParentFragment::class, R.id.tabCommunity to CommunityFragment::class,
                R.id.tabAward to ProfileFragment::class, R.id.tabHome to HomeFragment::class)) {
            dash.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page.java, dash.shown())
        }
        // The centre tab and the rituals tab start screens rather than switching pages.
        dash.findViewById<View>(R.id.tabCenter).performClick()
        dash.opened(StartJapaActivity::class)
        dash.findViewById<View>(R.id.tabRituals).performClick()
        dash.opened(PersonalizedRitualsActivity::class)
    }

    @Test
    fun startingASessionFromTheEmptyDraftListOpensTheMantrasTab() {
        signedIn("home-nodrafts@example.com")
        val home = dashboard()
        home.findViewById<View>(R.id.manageTxt).performClick()
        // The draft list is opened with the intent the Manage tap produced, and with no drafts it
        // offers to start a session.
        val drafts = Robolectric.buildActivity(DraftActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil { drafts.findViewById<View>(R.id.layoutStartSession).visibility == View.VISIBLE }
        drafts.findViewById<View>(R.id.layoutStartSession).performClick()
        // Starting from there opens the dashboard on the Mantras page, not Home.
        var dash = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(drafts).nextStartedActivity).setup().get()
        assertEquals(MantrasParentFragment::class.java, dash.shown())

        // notifications turned off: the dashboard asks again and the answer comes after the tab is chosen
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        drafts.findViewById<View>(R.id.layoutStartSession).performClick()
        dash = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(drafts).nextStartedActivity).setup().get()
        // The denied answer arrives after the dashboard has chosen its page, and the page must
        // stay Mantras.
        val ask = shadowOf(dash).lastRequestedPermission
        dash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MantrasParentFragment::class.java, dash.shown())
    }

    @Test
    fun shortcutTilesStartTheirCountOrShowTheMantraAndOfflineAskForTheOfflinePackage() {
        signedIn("home-tiles@example.com")
        api.addToShortcut("1", "Y", "108").execute()
        api.addToShortcut("2", "Y", "0").execute()
        val dash = dashboard()
        val tiles = rows(firstList(dash.findViewById(R.id.container))!!)
        // The list leads with the add tile, then the two shortcuts in order.
        assertEquals(listOf("Add to shortcut", "Om Namah Shivaya", "Gayatri Mantra"), tiles.map { texts(it).single() })

        tiles[1].performClick()
        // A shortcut with a count of 108 starts counting at once and passes that count on.
        dash.opened(StartJapaActivity::class, "MantraId" to "1", "countFromMyMantras" to "108")
        tiles[2].performClick()
        // A shortcut with count 0 shows the mantra instead.
        dash.opened(MantraDetailsActivity::class, "MantraId" to "2")
        tiles[0].performClick()
        dash.opened(SelectMantraActivity::class)

        // With no active network, both ways of starting a session ask for the offline package.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        for (start in listOf(tiles[1], dash.findViewById(R.id.tabCenter))) {
            start.performClick()
            dash.opened(SubscriptionActivity::class, "FEATURE" to "offline")
        }
    }

    @Test
    fun ritualAndRoutineGroupsOpenOnlyWhatTheUserMayUse() {
        val email = "home-groups@example.com"
        signedIn(email)
        api.joinRitual("1").execute()
        // Only ritual 2 is joined after the ritual flag is set in the store.
        TestEnv.backend.store().markPaid(email, "ISRitualPaid")
        api.joinRitual("2").execute()
        fun ritual(dash: DashboardActivity, name: String) = rows(dash.findViewById(R.id.recyclerViewRituals)).single { name in texts(it) }
        fun routinePromo(dash: DashboardActivity) = dash.findViewById<ViewGroup>(R.id.container_routine).findViewById<View>(R.id.llNoContentLayer)

        var dash = dashboard()
        // Ritual 1 opens its ritual screen by list id, while ritual 2 and the routine promo lead
        // to subscription offers.
        ritual(dash, "Seven days of Shiva").performClick()
        dash.opened(RitualsActivityNew::class, "listId" to "1")
        ritual(dash, "Planets of your birth").performClick()
        dash.opened(SubscriptionActivity::class, "FEATURE" to "rituals")
        routinePromo(dash).performClick()
        dash.opened(SubscriptionActivity::class, "FEATURE" to "routine")

        TestEnv.backend.store().markSubscribed(email)
        // After subscribing, a fresh dashboard sends ritual 2 to EditProfile and the routine promo
        // to creating a routine.
        dash = dashboard()
        ritual(dash, "Planets of your birth").performClick()
        dash.opened(EditProfile::class)
        routinePromo(dash).performClick()
        dash.opened(CreateRoutineActivity::class)
    }

    @Test
    fun homeCardsOpenTheDraftTheChallengeAndTheManualSessionBehindTheirFlags() {
        val email = "home-cards@example.com"
        val me = signedIn(email)
        // A draft of mantra 5 holding 30 counts, begun 10 minutes ago.
        val draft = session("5", 30, draft = true)
        api.createChallenge("", "", "", "", "1", "N").execute()
        // The API takes its token from prefs.userToken, so switching it lets a second user send me
        // a friend request before the token is switched back.
        prefs.userToken = TestEnv.backend.store().register("home-cards-friend@example.com", "secret1", "Ravi")
        api.makeFriendRequest("", me).execute()
        prefs.userToken = me

        var dash = dashboard()
        // The badge shows the one friend request.
        assertEquals("1", dash.findViewById<TextView>(R.id.tvNotification).text)
        dash.findViewById<View>(R.id.frameLayoutNotifications).performClick()
        dash.opened(NotificationList::class)
        rows(dash.findViewById(R.id.draftListRecyclerView)).single().performClick()
        // The draft card reopens the counter with the draft's id, count and minutes.
        dash.opened(CounterActivity::class, "SOURCE" to "DRAFT", "Session_Id" to draft, "JapaCount" to "30", "minutes" to "10")
        val challenge = { rows(dash.findViewById(R.id.recyclerViewChallenges)).single().performClick() }
        val manual = { dash.findViewById<ViewGroup>(R.id.includedManualSession).findViewById<View>(R.id.imgBackground).performClick() }
        challenge()
        dash.opened(SubscriptionActivity::class, "FEATURE" to "challenge")
        manual()
        dash.opened(SubscriptionActivity::class, "FEATURE" to "manual_session")

        TestEnv.backend.store().markPaid(email, "ISChallengesPaid")
        TestEnv.backend.store().markPaid(email, "ISAddManualSessionPaid")
        // A fresh dashboard is needed to read the new paid flags.
        dash = dashboard()
        waitUntil { prefs.ISChallengesPaid == "N" }
        challenge()
        dash.opened(MantraChallengeDetailActivity::class, "challengeId" to "1")
        manual()
        dash.opened(AddSessionActivity::class)
    }

    @Test
    fun homeShowsNewTotalsWhenTheConnectionReturnsAndFollowsTheServersLanguage() {
        signedIn("home-refresh@example.com")
        session("1", 27)
        val dash = dashboard()
        assertEquals("27", dash.findViewById<TextView>(R.id.tvJapaCount).text)
        session("1", 81)
        api.addToShortcut("4", "Y", "0").execute()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The total goes from 27 to 108 (27 + 81) only after the connectivity broadcast prompts a
        // reload, which also brings the new shortcut.
        waitUntil { dash.findViewById<TextView>(R.id.tvJapaCount).text == "108" }
        assertTrue("Om Gam Ganapataye Namaha" in texts(dash.findViewById(R.id.container)))

        // the language chosen on another device: the app takes it over and opens the dashboard again, which then stays
        api.setUserLangAPI("hi").execute()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { prefs.selectlanguagecode == "hi" }
        // Taking over the server's language restarts the dashboard once.
        dash.opened(DashboardActivity::class)
        val again = dashboard()
        assertEquals("108", again.findViewById<TextView>(R.id.tvJapaCount).text)
        // Drains every started intent until none is left: the new dashboard must not restart
        // itself again.
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.none { it.component?.className == DashboardActivity::class.java.name })
    }
}
