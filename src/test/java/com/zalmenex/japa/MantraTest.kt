/*
 * Drives the app's mantra screens under Robolectric against a stub backend and checks both what
 * the screens show and what the backend store holds afterwards. ScreenTest supplies the shared
 * helpers: it finds shown text by walking the view tree, taps the way a finger would, drains the
 * queue of started activities and launches the newest one, and fills in or answers dialogs. Each
 * MantraTest case signs a user in, then reaches a screen from the dashboard or starts it directly.
 * Because backend answers arrive asynchronously, the tests wait on shown text or on the store's
 * contents. Subscription state lives in Pricing, so it is cleared both before and after every
 * test.
 */
package com.zalmenex.japa

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.activities.AddMantraActivity
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.ManageShortcutActivity
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.activities.MantraSearchActivity
import com.zalmenex.japa.activities.MantraSearchOnlyActivity
import com.zalmenex.japa.activities.SelectMantraActivity
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.mantras.ui.activity.PersonalizedListActivity
import com.zalmenex.japa.mantras.ui.activity.PersonalizedRecomendationActivity
import com.zalmenex.japa.mantras.ui.activity.RecommendationMantraDetailsActivity
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.markSubscribed

/** Shared by MantraTest and RitualRoutineTest: what a screen shows, and a user's actions on it. */
abstract class ScreenTest : AppTest() {
    /**
     * Read through the shared backend on each access, so an assertion sees whatever the screens
     * have written by then.
     */
    val store: Store get() = TestEnv.backend.store()

    /** Each test a fresh device: Pricing keeps its preferences file for the whole process, so no subscription may outlive a test. */
    @Before
    fun freshDevice() {
        // Reuses the teardown, so even the first test in the process starts with no subscription.
        unsubscribed()
        // Keeps the device's Do Not Disturb mode off for every test.
        Settings.Global.putInt(app.contentResolver, "zen_mode", 0)
        // Grants notification posting up front, so no permission request comes between a test and
        // the screen it drives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Pricing.clearAll and the two other-platform flags together make up the subscription state
     * that must not leak into the next test.
     */
    @After
    fun unsubscribed() {
        Pricing.clearAll(); Pricing.yearlyFromOtherPlatform = false; Pricing.monthlyFromOtherPlatform = false
    }

    /**
     * Runs the tasks that are due on the main looper now, such as dialog callbacks posted by a
     * button press.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lists the view and all its descendants, parents before children. For example, a layout
     * holding a label and a list yields the layout, the label, the list, and then the list's rows.
     */
    fun View.tree(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).tree() } else listOf(this)

    /** The text view showing this text, or null (lists are laid out large enough for all their rows first). */
    fun Activity.shown(text: String): TextView? {
        // A RecyclerView binds only the rows that fit its size. Laying each visible list out at
        // 4000 by 6000 pixels first makes far rows exist, so they can be found. Rows below 6000
        // pixels still stay unbound.
        window.decorView.tree().filterIsInstance<RecyclerView>().filter { it.isShown }.forEach {
            it.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 4000, 6000)
        }
        // Matches the whole text exactly, not a substring, and only on shown views. When several
        // views match, the first in tree order wins.
        return window.decorView.tree().firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?
    }

    fun View.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * setText replaces the content at once, so TextWatchers fire just as they would for typing,
     * but no key events are sent.
     */
    fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    fun Activity.click(id: Int) = window.decorView.click(id)
    fun Activity.type(id: Int, text: String) = window.decorView.type(id, text)
    /**
     * Climbs parents until it reaches a direct child of a RecyclerView, which is the row holding
     * this view. A view outside any list fails the cast when the climb reaches the window root.
     */
    fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

    /** Taps the shown text where a finger would: the nearest view around it that takes clicks. */
    fun Activity.tap(text: String) {
        // Fails the test at once if the text is not on screen.
        var v: View = shown(text) ?: throw AssertionError("not shown: $text")
        // A label inside a clickable card has no listener of its own, so the click goes to the
        // card.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** The screen the app started last, or null (system requests passed over); empties the queue. */
    fun lastStartedOrNull(): Intent? {
        var last: Intent? = null
        // Each nextStartedActivity call removes one intent from the queue. Intents with no
        // component, such as system requests, are skipped and the previous result is kept. The
        // loop ends when the queue is empty. For example, a queue of A, then an implicit intent,
        // then B returns B; an empty queue returns null.
        while (true) last = (shadowOf(app).nextStartedActivity ?: return last).takeIf { it.component != null } ?: last
    }

    fun lastStarted(): Intent = lastStartedOrNull() ?: throw AssertionError("no screen started")

    /** The screen started once a backend answer has arrived. */
    fun awaitStarted(): Intent {
        var started: Intent? = null
        // Each poll empties the queue, so a screen found by an earlier poll is kept rather than
        // overwritten by a later null.
        waitUntil { started = lastStartedOrNull() ?: started; started != null }
        return started!!
    }

    /** Waits until the progress overlay of a request is gone: the backend's answer has been handled. */
    fun awaitAnswer() = waitUntil { ShadowDialog.getShownDialogs().none { it is ProgressHUD && it.isShowing } }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    /**
     * Launches the screen most recently started, draining the queue on the way.
     */
    fun <T : Activity> next(): T = start(lastStarted())

    /**
     * Types a count into the latest dialog and submits it; the shortcut tests use this to set a
     * target count.
     */
    fun countDialog(count: String) {
        val d = ShadowDialog.getLatestDialog().window!!.decorView
        d.type(R.id.count, count)
        d.click(R.id.ButtonSubmit)
    }

    fun pressDialog(which: Int) {
        // Framework and AppCompat alert dialogs have separate getButton methods. Any other kind of
        // dialog falls through with nothing pressed.
        when (val d = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> d.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
        }
        // Lets the button's posted handlers run before the test checks their effects.
        idle()
    }

    /** Home of a signed-in user, once the dashboard and the unlocked packages have arrived. */
    fun home(email: String): DashboardActivity {
        signedIn(email)
        val dash = start<DashboardActivity>(Intent(app, DashboardActivity::class.java))
        // Waits on stored preferences rather than a view: the dashboard interval counts and the
        // routine-paid list must both have arrived.
        waitUntil { prefs.dashboardIntervalCountList.isNotEmpty() && prefs.ISRoutinePaid.isNotEmpty() }
        // Discards screens started while the dashboard loaded, so the test's own lastStarted and
        // next calls see only starts that the test itself causes.
        lastStartedOrNull()
        return dash
    }

    fun mantrasTab(email: String): DashboardActivity {
        val dash = home(email)
        dash.click(R.id.tabMantra)
        // The mantras tab is ready once its All mantras entry is shown.
        waitUntil { dash.shown("All mantras") != null }
        return dash
    }

    fun Activity.fillMantra(name: String, text: String, description: String) {
        type(R.id.edtMantraName, name); type(R.id.edtMantra, text); type(R.id.edtMantraDescription, description)
    }
}

/**
 * Each case uses its own email, so its shortcuts and personal mantras in the store do not mix with
 * another case's.
 */
class MantraTest : ScreenTest() {
    @Test
    fun browseACategoryAndACollectionToAMantra() {
        val dash = mantrasTab("m-browse@example.com")
        // A category lists only its own mantras, so a mantra from another category must be absent.
        dash.tap("Morning")
        val tag = next<MantraSearchActivity>()
        waitUntil { tag.shown("Om Gam Ganapataye Namaha") != null }
        assertNull(tag.shown("Hare Krishna"))
        // The dashboard stays alive under the started screens, so it can be tapped again directly.
        dash.tap("All mantras")
        val all = next<MantraSearchActivity>()
        waitUntil { all.shown("Hare Krishna") != null }
        all.tap("Gayatri Mantra")
        val details = next<MantraDetailsActivity>()
        waitUntil { details.shown("A prayer to the light of the sun.") != null }
    }

    @Test
    fun searchShowsTheFullListThenOnlyMatches() {
        val dash = mantrasTab("m-search@example.com")
        // The search bar belongs to the dashboard fragment that is currently visible, not to the
        // activity's own layout.
        dash.supportFragmentManager.fragments.first { it.isVisible }.requireView().click(R.id.searchBar)
        val search = next<MantraSearchOnlyActivity>()
        waitUntil { search.shown("Hare Krishna") != null && search.shown("Gayatri Mantra") != null }
        search.type(R.id.edtSearch, "krishna")
        // The filter runs asynchronously, so the test waits for the non-matching mantra to
        // disappear before checking that the match remains.
        waitUntil { search.shown("Gayatri Mantra") == null }
        assertNotNull(search.shown("Hare Krishna"))
    }

    @Test
    fun addEditAndDeleteAPersonalMantra() {
        val email = "m-personal@example.com"
        mantrasTab(email).tap("My mantras")
        // The controller is kept, not just the activity, so the list can later be paused and
        // resumed to show what changed.
        val list = Robolectric.buildActivity(MantraSearchActivity::class.java, lastStarted()).setup()
        list.get().click(R.id.layAddMantra)
        val add = next<AddMantraActivity>()
        add.fillMantra("Om Shanti", "ॐ शान्ति", "For peace.")
        add.click(R.id.tvShare)
        waitUntil { add.isFinishing }
        // Saving finishes the form, and the screen started after it carries the confirmation.
        assertNotNull(next<Activity>().shown("Your mantra Om Shanti has been added"))
        // The store records each personal mantra as its name, text, description and a fourth
        // field, joined by bars.
        assertEquals(listOf("Om Shanti|ॐ शान्ति|For peace.|Me"), store.personalMantrasOf(email))
        // Cycling through pause and resume brings the list up to date with the store, and the test
        // then waits for the new row.
        list.pause().resume()
        waitUntil { list.get().shown("Om Shanti") != null }
        // The edit and delete controls sit inside the mantra's row, which is found by climbing up
        // from its name.
        list.get().shown("Om Shanti")!!.row().click(R.id.layoutEdit)
        val edit = next<AddMantraActivity>()
        edit.type(R.id.edtMantraName, "Om Shanti Shanti")
        edit.click(R.id.tvShare)
        waitUntil { edit.isFinishing }
        assertEquals(listOf("Om Shanti Shanti|ॐ शान्ति|For peace.|Me"), store.personalMantrasOf(email))
        list.pause().resume()
        waitUntil { list.get().shown("Om Shanti Shanti") != null }
        list.get().shown("Om Shanti Shanti")!!.row().click(R.id.layoutDelete)
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil { list.get().shown("Om Shanti Shanti") == null }
        assertEquals(emptyList<String>(), store.personalMantrasOf(email))
    }

    @Test
    fun addShortcutsWithATargetAndDeleteOne() {
        val email = "m-shortcut@example.com"
        signedIn(email)
        // The stub backend serves Gayatri Mantra under id 2; shortcutsOf maps each mantra id to
        // its target count.
        val details = start<MantraDetailsActivity>(Intent(app, MantraDetailsActivity::class.java).putExtra("MantraId", "2"))
        waitUntil { details.shown("Gayatri Mantra") != null }
        details.click(R.id.tvShortcut)
        countDialog("108")
        waitUntil { store.shortcutsOf(email) == mapOf("2" to 108) }
        val manage = Robolectric.buildActivity(ManageShortcutActivity::class.java, Intent(app, ManageShortcutActivity::class.java)).setup()
        waitUntil { manage.get().shown("Gayatri Mantra") != null }
        manage.get().click(R.id.layCreateRoutine)
        val select = next<SelectMantraActivity>()
        waitUntil { select.shown("Hare Krishna") != null }
        select.tap("Hare Krishna")
        countDialog("27")
        waitUntil { store.shortcutsOf(email) == mapOf("2" to 108, "3" to 27) }
        manage.pause().resume()
        waitUntil { manage.get().shown("Hare Krishna") != null }
        manage.get().click(R.id.txtEdit)
        manage.get().shown("Gayatri Mantra")!!.row().click(R.id.imgDelete)
        // In this dialog the neutral button confirms the removal. The store is checked only after
        // Save is pressed.
        pressDialog(DialogInterface.BUTTON_NEUTRAL)
        manage.get().click(R.id.txtSave)
        waitUntil { store.shortcutsOf(email) == mapOf("3" to 27) }
    }

    @Test
    fun aShortcutAddedAgainAfterASaveStaysWhenAnotherIsDeleted() {
        val email = "m-readd@example.com"
        signedIn(email)
        // Creates the two shortcuts synchronously through the API, so the manage screen opens with
        // both already present.
        GetRetrofit.api()!!.addToShortcut("2", "Y", "108").execute()
        GetRetrofit.api()!!.addToShortcut("3", "Y", "27").execute()
        val manage = Robolectric.buildActivity(ManageShortcutActivity::class.java, Intent(app, ManageShortcutActivity::class.java)).setup()
        fun deleteAndSave(name: String) {
            manage.get().click(R.id.txtEdit)
            manage.get().shown(name)!!.row().click(R.id.imgDelete)
            pressDialog(DialogInterface.BUTTON_NEUTRAL)
            manage.get().click(R.id.txtSave)
            // Save sends a request, and its progress overlay closing marks that the answer has
            // been handled; the store is asserted only after that.
            awaitAnswer()
        }
        waitUntil { manage.get().shown("Gayatri Mantra") != null }
        deleteAndSave("Gayatri Mantra")
        assertEquals(mapOf("3" to 27), store.shortcutsOf(email))
        manage.get().click(R.id.layCreateRoutine)
        val select = next<SelectMantraActivity>()
        waitUntil { select.shown("Gayatri Mantra") != null }
        select.tap("Gayatri Mantra")
        countDialog("108")
        waitUntil { store.shortcutsOf(email) == mapOf("3" to 27, "2" to 108) }
        manage.pause().resume()
        waitUntil { manage.get().shown("Gayatri Mantra") != null }
        // Deleting the other shortcut must leave the one that was re-added after the earlier save.
        deleteAndSave("Hare Krishna")
        assertEquals(mapOf("2" to 108), store.shortcutsOf(email))
    }

    @Test
    fun personalisedListsForASubscriber() {
        val email = "m-personalised@example.com"
        signedIn(email)
        // Marks the subscription on the backend. Pricing on the device picks it up once the
        // dashboard has loaded, as the assertion below checks.
        store.markSubscribed(email)
        val dash = mantrasTab(email)
        assertTrue(Pricing.hasSubscription())
        dash.tap("Birth chart mantras")
        val chart = next<PersonalizedListActivity>()
        waitUntil { chart.shown("Add birth details") != null }
        // With no birth details stored, this button leads to the profile editor.
        chart.tap("Add birth details")
        assertEquals(EditProfile::class.java.name, lastStarted().component!!.className)
        dash.tap("Mantras for today")
        val today = next<PersonalizedRecomendationActivity>()
        // The Know more view has no fixed text to search for, so it is found by id once it is
        // shown.
        waitUntil { today.window.decorView.tree().any { it.id == R.id.txtKnowMore && it.isShown } }
        today.window.decorView.tree().first { it.id == R.id.txtKnowMore }.performClick()
        val more = next<RecommendationMantraDetailsActivity>()
        waitUntil { more.findViewById<TextView>(R.id.txtTopContent).text.startsWith("How to chant") }
    }

    @Test
    fun lockedCategoriesCollectionsAndPersonalisedScreensNeedASubscription() {
        val dash = mantrasTab("m-locked@example.com")
        // Without a subscription, both a personalised list and a locked collection open the
        // subscription screen instead of their content.
        for (locked in listOf("Birth chart mantras", "Devotion")) {
            dash.tap(locked)
            assertEquals(SubscriptionActivity::class.java.name, lastStarted().component!!.className)
        }
        val today = start<PersonalizedRecomendationActivity>(Intent(app, PersonalizedRecomendationActivity::class.java))
        assertEquals(SubscriptionActivity::class.java.name, lastStarted().component!!.className)
        // Started directly, the personalised screen sends the user to the subscription screen and
        // closes itself.
        assertTrue(today.isFinishing)
    }

    @Test
    fun aPersonalMantraNeedsAllFieldsAndOthersFindItOnlyWhenSharedWithEveryone() {
        val email = "m-owner@example.com"
        signedIn(email)
        val empty = start<AddMantraActivity>(Intent(app, AddMantraActivity::class.java))
        // An empty description is rejected with a toast before anything reaches the store.
        empty.fillMantra("Om", "ॐ", "")
        empty.click(R.id.tvShare)
        assertEquals("Please make sure you have completed both the Mantra name and Mantra description fields.", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), store.personalMantrasOf(email))
        // The first pass keeps the default audience. The second pass picks everyone, so only that
        // mantra should be found by another user.
        for (everyone in listOf(false, true)) {
            val add = start<AddMantraActivity>(Intent(app, AddMantraActivity::class.java))
            add.fillMantra(if (everyone) "Shared chant" else "Secret chant", "ॐ", "Mine.")
            if (everyone) add.click(R.id.rdo_everyone)
            add.click(R.id.tvShare)
            waitUntil { add.isFinishing }
        }
        signedIn("m-other@example.com")
        val search = start<MantraSearchOnlyActivity>(Intent(app, MantraSearchOnlyActivity::class.java))
        search.type(R.id.edtSearch, "chant")
        waitUntil { search.shown("Shared chant") != null }
        assertNull(search.shown("Secret chant"))
    }

    @Test
    fun aShortcutNeedsACountAndIsRemovedFromTheMantraDetails() {
        val email = "m-unshortcut@example.com"
        signedIn(email)
        val details = start<MantraDetailsActivity>(Intent(app, MantraDetailsActivity::class.java).putExtra("MantraId", "4"))
        waitUntil { details.shown(details.getString(R.string.str_add_shortcut)) != null }
        details.click(R.id.tvShortcut)
        // A count of zero leaves the dialog open, and a valid count then submits it.
        countDialog("0")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        countDialog("21")
        waitUntil { details.shown(details.getString(R.string.str_remove_shortcut)) != null }
        assertEquals(mapOf("4" to 21), store.shortcutsOf(email))
        // A second tap removes the shortcut without asking for a count and flips the label back.
        details.click(R.id.tvShortcut)
        waitUntil { details.shown(details.getString(R.string.str_add_shortcut)) != null }
        assertEquals(emptyMap<String, Int>(), store.shortcutsOf(email))
    }
}
