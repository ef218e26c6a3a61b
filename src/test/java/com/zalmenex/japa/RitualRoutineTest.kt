/*
 * Drives the ritual and routine screens through their own views under Robolectric and checks what
 * ends up in the backend store, read back as short strings. Private helpers answer the date and
 * time pickers, walk the two-level place search and pick popup-menu entries. Screens built
 * separately with Robolectric get their results handed back by hand. Each test uses its own
 * address, so store entries from one test never show up in another's assertions.
 */
package com.zalmenex.japa

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.tabs.TabLayout
import com.zalmenex.japa.activities.AddRoutineActivity
import com.zalmenex.japa.activities.ConfirmationActivity
import com.zalmenex.japa.activities.CounterActivity
import com.zalmenex.japa.activities.CreateRoutineActivity
import com.zalmenex.japa.activities.LocationSearchActivity
import com.zalmenex.japa.activities.ManageRoutineActivity
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.activities.PersonalizedRitualsActivity
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.activities.RoutineMantraSelectActivity
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.fragments.AddRoutinesCoverBottomSheet
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.utils.ItemMoveCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import stubserver.markPaid
import stubserver.markSubscribed

class RitualRoutineTest : ScreenTest() {
    /**
     * Opens the date dialog behind the given view and confirms the given date. The month is
     * zero-based as in DatePickerDialog, so (1990, 4, 17) is 17 May 1990 and (2025, 0, 1) is 1
     * January 2025.
     */
    private fun pickDate(form: Activity, picker: Int, y: Int, m: Int, d: Int) {
        form.findViewById<View>(picker).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(y, m, d); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
    }

    /**
     * Always sets 06:30, which is the time part expected in the saved birth details.
     */
    private fun pickTime(form: Activity) {
        form.click(R.id.layoutTime)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(6, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
    }

    /** The place, through LocationSearchActivity and the Places search screen it opens. */
    private fun pickPlace(form: Activity) {
        form.click(R.id.layoutLocation)
        // The form's start request is taken rather than launched, so LocationSearchActivity is
        // built from its intent here. The search screen it asks for in turn is built the same way.
        val search = shadowOf(form).nextStartedActivityForResult
        val location = Robolectric.buildActivity(LocationSearchActivity::class.java, search.intent).setup().get()
        val pick = shadowOf(location).nextStartedActivityForResult
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, pick.intent).setup().get()
        // Types a query into the first text field of the Places screen, then taps its first result
        // row.
        places.window.decorView.tree().filterIsInstance<EditText>().first().setText("Varanasi")
        shadowOf(places.window.decorView.tree().filterIsInstance<ListView>().first()).performItemClick(0)
        // Results travel back innermost first: the Places result goes to LocationSearchActivity,
        // then that screen's result goes to the form. None of these activities was started by the
        // framework, so nothing else delivers results between them.
        shadowOf(location).receiveResult(pick.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        shadowOf(form).receiveResult(search.intent, shadowOf(location).resultCode, shadowOf(location).resultIntent)
        lastStartedOrNull()
    }

    /**
     * Fills the three fields in the order date, time, place and then saves. With these values the
     * stored birth line begins "1990-05-17 06:30:00|Varanasi|", followed by the coordinates.
     */
    private fun fillBirthForm(form: Activity) {
        pickDate(form, R.id.layoutDOB, 1990, 4, 17)
        pickTime(form)
        pickPlace(form)
        form.click(R.id.tvSaveBirthForm)
    }

    /**
     * One tap on R.id.viewTap per count, so tapping as many times as the goal count completes the
     * session.
     */
    private fun chant(counter: Activity, times: Int) = repeat(times) { counter.click(R.id.viewTap) }

    /** Picks an entry of the open popup menu. */
    private fun menu(entry: String) {
        // The menu list is looked up in the latest popup window the application shadow has
        // recorded, so a menu must already be open.
        val list = shadowOf(app).latestPopupWindow.contentView.tree().filterIsInstance<ListView>().first()
        // Matches by the adapter item's text; if no entry has exactly that text, first throws
        // NoSuchElementException and the test fails here.
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == entry }
        // Passes the row view from the adapter so the list's item-click listener runs with the
        // same position and id a real tap would give.
        list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
        idle()
    }

    private fun personalisedRituals(email: String): PersonalizedRitualsActivity {
        home(email).click(R.id.tabRituals)
        val rituals = next<PersonalizedRitualsActivity>()
        // The screen is handed back only after R.id.lay_top is no longer shown.
        waitUntil { !rituals.findViewById<View>(R.id.lay_top).isShown }
        return rituals
    }

    @Test
    fun dailyPersonalisedRitualsOpenTheirMantra() {
        val email = "r-daily@example.com"
        signedIn(email)
        // Marks the ritual purchase paid for this user; the locked-rituals test, which does not do
        // this, sees a card tap start SubscriptionActivity instead.
        store.markPaid(email, "ISRitualPaid")
        val rituals = personalisedRituals(email)
        fillBirthForm(rituals)
        val list = rituals.findViewById<RecyclerView>(R.id.recyclerView)
        // After the birth form is saved, the list is expected to hold exactly three rituals.
        waitUntil { list.isShown && list.adapter?.itemCount == 3 }
        // Month 0 is January, so the picker's label should then start with "Jan 01".
        pickDate(rituals, R.id.txtDatePicker, 2025, 0, 1)
        waitUntil { rituals.findViewById<TextView>(R.id.txtDatePicker).text.startsWith("Jan 01") }
        // Takes the first visible ritual text in the whole window and taps the card in its row.
        // The opened mantra's name must be the end of that text.
        val first = rituals.window.decorView.tree().first { it.id == R.id.txtRitualsDetails && it.isShown } as TextView
        first.row().click(R.id.cvRitualsDetails)
        val details = next<MantraDetailsActivity>()
        waitUntil { details.findViewById<TextView>(R.id.tvMantraName).text.isNotEmpty() }
        assertTrue(first.text.endsWith(details.findViewById<TextView>(R.id.tvMantraName).text.toString()))
    }

    @Test
    fun birthDetailsOfARitualListAreSavedAndItsDaysShown() {
        val email = "r-birth@example.com"
        signedIn(email)
        store.markSubscribed(email)
        home(email)
        // Opens mantra details straight from an intent with MantraId "2", the id that later
        // appears as "2: []" in the user's ritual lists.
        val details = start<MantraDetailsActivity>(Intent(app, MantraDetailsActivity::class.java).putExtra("MantraId", "2"))
        waitUntil { details.shown("Planets of your birth") != null }
        details.tap("Planets of your birth")
        val ritual = next<RitualsActivityNew>()
        waitUntil { ritual.shown("Planets of your birth") != null }
        ritual.click(R.id.layoutJoin)
        // The join answer must arrive before the birth form is filled.
        awaitAnswer()
        fillBirthForm(ritual)
        waitUntil { ritual.shown("The Sun.") != null }
        // The stored birth line joins date and time, place name, and latitude,longitude with bars;
        // month 4 from the picker shows as 05.
        assertEquals("1990-05-17 06:30:00|Varanasi|25.3176,82.9739", store.birthOf(email))
        // One joined ritual list, 2, with an empty list of days.
        assertEquals(listOf("2: []"), store.ritualsOf(email))
    }

    @Test
    fun joinARitualListChantItsDayAndQuit() {
        val email = "r-join@example.com"
        val dash = mantrasTab(email)
        // The second tab (index 1) of the first visible TabLayout holds the ritual lists.
        dash.window.decorView.tree().filterIsInstance<TabLayout>().first { it.isShown }.getTabAt(1)!!.select()
        idle()
        dash.tap("Seven days of Shiva")
        // Kept as a controller, not just an activity, so the same screen can be paused and resumed
        // later before its quit menu is used.
        val ritual = Robolectric.buildActivity(RitualsActivityNew::class.java, lastStarted()).setup()
        waitUntil { ritual.get().shown("Seven days of Shiva") != null }
        ritual.get().click(R.id.layoutJoin)
        waitUntil { ritual.get().shown("Begin with the five syllables.") != null }
        ritual.get().click(R.id.llStartJapa)
        val details = next<MantraDetailsActivity>()
        waitUntil { details.findViewById<TextView>(R.id.tvMantraName).text == "Om Namah Shivaya" }
        details.click(R.id.layoutStartJapa)
        val startJapa = next<StartJapaActivity>()
        // A custom count of 3 is set through the count dialog, so three taps on the counter finish
        // the session.
        startJapa.click(R.id.tvAddCustomCount)
        countDialog("3")
        startJapa.click(R.id.layoutStartJapa)
        val counter = next<CounterActivity>()
        awaitAnswer()
        chant(counter, 3)
        // Reaching the goal count starts ConfirmationActivity. The ritual list then records day 1
        // as done: "1: [1]".
        assertEquals(ConfirmationActivity::class.java.name, awaitStarted().component!!.className)
        assertEquals(listOf("1: [1]"), store.ritualsOf(email))
        // the joined ritual, opened again, shares from its menu
        val joined = Robolectric.buildActivity(RitualsActivityNew::class.java, ritual.get().intent).setup().get()
        waitUntil { joined.shown("Begin with the five syllables.") != null }
        // Image-read permission is granted for the share path. The registered stream collects
        // whatever the screen writes to that media URI.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val image = ByteArrayOutputStream()
        shadowOf(joined.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), image)
        joined.click(R.id.layoutMore)
        menu(joined.getString(R.string.share))
        var chooser: Intent? = null
        // Each poll takes the next started activity; a null result keeps any intent already found.
        waitUntil { chooser = shadowOf(app).nextStartedActivity ?: chooser; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        assertEquals("I am on the Seven days of Shiva ritual.", chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Bytes are signed in Kotlin, so masking with 0xFF turns them into 0–255 before the first
        // two written bytes are compared with the expected pair.
        assertEquals(listOf(0xFF, 0xD8), image.toByteArray().take(2).map { it.toInt() and 0xFF })
        // The first screen is paused and resumed again before its menu is used.
        ritual.pause().resume()
        ritual.get().click(R.id.layoutMore)
        menu(ritual.get().getString(R.string.quit))
        // Quitting finishes the screen and leaves the user with no ritual lists.
        waitUntil { ritual.get().isFinishing }
        assertEquals(emptyList<String>(), store.ritualsOf(email))
    }

    @Test
    fun createARoutineFromHome() {
        val email = "r-create@example.com"
        signedIn(email)
        store.markPaid(email, "ISRoutinePaid")
        val dash = home(email)
        waitUntil { dash.shown("Create routine") != null }
        dash.tap("Create routine")
        val create = next<CreateRoutineActivity>()
        create.type(R.id.EdtRoutineName, "Morning")
        create.click(R.id.tvNext)
        val add = next<AddRoutineActivity>()
        add.click(R.id.imgAddMantra)
        idle()
        // The cover picker is a bottom-sheet fragment, found in the activity's fragment manager
        // after the add-mantra tap.
        val sheet = add.supportFragmentManager.fragments.filterIsInstance<AddRoutinesCoverBottomSheet>().first()
        val covers = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { covers.adapter?.itemCount == 4 }
        // Measuring and laying out at 1080 by 2000 pixels makes the RecyclerView bind rows;
        // without that, findViewHolderForAdapterPosition returns null. The row at position 1 is
        // then picked.
        covers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        covers.layout(0, 0, 1080, 2000)
        covers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet.requireView().click(R.id.txtDone)
        add.click(R.id.tvPickMantra)
        val pick = shadowOf(add).nextStartedActivityForResult
        // Built from the request the add screen made; its result is handed back further down.
        val select = Robolectric.buildActivity(RoutineMantraSelectActivity::class.java, pick.intent).setup().get()
        waitUntil { select.shown("Gayatri Mantra") != null }
        // Each tap opens the count dialog for that mantra: 108 for Om Namah Shivaya, then 27 for
        // Gayatri Mantra.
        select.tap("Om Namah Shivaya")
        countDialog("108")
        select.tap("Gayatri Mantra")
        countDialog("27")
        select.click(R.id.btn_save_routine)
        waitUntil { select.isFinishing }
        // The routine is already stored when the select screen finishes. The line holds the name,
        // the cover picked at position 1 (shown as 2), then mantra id x count pairs in tap order.
        assertEquals(listOf("Morning 2: 1x108, 2x27"), store.routinesOf(email))
        // Handing the result back lets the add screen list the chosen mantras and their counts.
        shadowOf(add).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        waitUntil { add.shown("Gayatri Mantra") != null && add.shown("108") != null }
    }

    @Test
    fun runARoutineMantraAfterMantra() {
        val email = "r-run@example.com"
        signedIn(email)
        store.markPaid(email, "ISRoutinePaid")
        // The trailing arguments pair mantra ids with goal counts: mantra 1 for 2 counts, then
        // mantra 5 for 1. The returned id appears in each expected session.
        val id = store.addRoutine(email, "Evening", "", "1", "2", "5", "1")
        val counter = routineCounter(email, "Evening", "Mahamrityunjaya Mantra")
        chant(counter, 2)
        // After the first mantra's 2 counts, a dialog with a continue button appears. It is
        // long-pressed, not clicked, to go on to the next mantra.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ButtonContinue)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ButtonContinue).performLongClick()
        awaitAnswer()
        chant(counter, 1)
        assertEquals(ConfirmationActivity::class.java.name, awaitStarted().component!!.className)
        val runs = store.routineSessionsOf(email)
        // The second space-separated field of the first session is the run value. Both sessions
        // must share it, with mantra and count as the last two fields.
        val run = runs[0].split(" ")[1]
        assertEquals(listOf("$id $run 1 2", "$id $run 5 1"), runs)
    }

    @Test
    fun saveADraftFromARoutine() {
        val email = "r-draft@example.com"
        signedIn(email)
        store.markPaid(email, "ISRoutinePaid")
        // A single mantra, 1, with a goal of 5.
        store.addRoutine(email, "Morning", "", "1", "5")
        val counter = routineCounter(email, "Morning", "Om Namah Shivaya")
        chant(counter, 2)
        // Saving after 2 of 5 counts stores a draft, expected as "draft live 2/5 ".
        counter.click(R.id.save_action_button)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ButtonOk) != null }
        assertEquals(listOf("draft live 2/5 "), store.sessionsOf(email))
    }

    /** Opens the routine from Home and starts it: its counter, once the session has started. */
    private fun routineCounter(email: String, name: String, firstMantra: String): CounterActivity {
        val dash = home(email)
        waitUntil { dash.shown(name) != null }
        dash.tap(name)
        val add = next<AddRoutineActivity>()
        waitUntil { add.shown(firstMantra) != null }
        // The routine's first mantra must show before it is started, and the counter is returned
        // only after the session-start answer.
        add.click(R.id.layStartRoutine)
        return next<CounterActivity>().also { awaitAnswer() }
    }

    @Test
    fun reorderEditAndDeleteRoutines() {
        val email = "r-manage@example.com"
        signedIn(email)
        store.markPaid(email, "ISRoutinePaid")
        // Dawn has cover 3 and Dusk has none; the empty cover leaves "Dusk : " in the stored line.
        store.addRoutine(email, "Dawn", "3", "1", "108")
        store.addRoutine(email, "Dusk", "", "3", "27")
        home(email).findViewById<View>(R.id.container_routine).click(R.id.tvViewAll)
        val manage = next<ManageRoutineActivity>()
        waitUntil { manage.shown("Dusk") != null }
        manage.click(R.id.txtEdit)
        // a drag hands its moves to the list's ItemMoveCallback contract (a long-press drag is not simulated here)
        (manage.findViewById<RecyclerView>(R.id.recyclerView).adapter as ItemMoveCallback.ItemTouchHelperContract).onRowMoved(0, 1)
        // Moving row 0 to position 1 puts Dusk before Dawn, and the save stores them in that
        // order.
        manage.click(R.id.txtSave)
        awaitAnswer()
        assertEquals(listOf("Dusk : 3x27", "Dawn 3: 1x108"), store.routinesOf(email))
        manage.tap("Dawn")
        val add = next<AddRoutineActivity>()
        waitUntil { add.shown("Om Namah Shivaya") != null }
        // One view serves both roles: a tap while viewing opens the menu, and a tap after choosing
        // edit saves. It is clicked three times below.
        val editSave = add.findViewById<View>(R.id.txt_edit_and_save)
        editSave.performClick()
        menu(add.getString(R.string.edit_routine))
        // Only the name changes; cover 3 and mantra 1x108 stay as they were.
        add.type(R.id.edtRoutineName, "Daybreak")
        editSave.performClick()
        awaitAnswer()
        assertEquals(listOf("Dusk : 3x27", "Daybreak 3: 1x108"), store.routinesOf(email))
        editSave.performClick()
        menu(add.getString(R.string.delete_routine))
        // In this confirmation dialog, the neutral button confirms deletion.
        pressDialog(DialogInterface.BUTTON_NEUTRAL)
        waitUntil { add.isFinishing }
        manage.click(R.id.txtEdit)
        // Deleting from the list needs edit mode. The delete icon is found in the row that holds
        // the Dusk text.
        manage.shown("Dusk")!!.row().click(R.id.imgDelete)
        pressDialog(DialogInterface.BUTTON_NEUTRAL)
        waitUntil { manage.shown("Dusk") == null }
        assertEquals(emptyList<String>(), store.routinesOf(email))
    }

    @Test
    fun editOnMyRoutinesWhileOffline() {
        val email = "r-offline@example.com"
        signedIn(email)
        store.markPaid(email, "ISRoutinePaid")
        store.addRoutine(email, "Dawn", "3", "1", "108")
        home(email).findViewById<View>(R.id.container_routine).click(R.id.tvViewAll)
        // The network is removed before the list screen is built. The edit label staying "edit"
        // shows that edit mode was not entered.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val manage = next<ManageRoutineActivity>()
        manage.click(R.id.txtEdit)
        assertEquals(manage.getString(R.string.edit), manage.findViewById<TextView>(R.id.txtEdit).text.toString())
    }

    @Test
    fun theBirthFormNeedsDateTimeAndPlaceAndUnpaidRitualsAreLocked() {
        val email = "r-rules@example.com"
        val rituals = personalisedRituals(email)
        val save = rituals.findViewById<View>(R.id.tvSaveBirthForm)
        // Each pass presses save while fields are still empty and expects the toast for the first
        // missing one. It also checks that nothing was stored ("||," is an empty birth line), then
        // fills that field: date, then time, then place.
        for ((missing, fill) in listOf<Pair<Int, () -> Unit>>(R.string.please_select_the_date_of_birth to { pickDate(rituals, R.id.layoutDOB, 1990, 4, 17) },
                R.string.please_select_the_time_of_birth to { pickTime(rituals) }, R.string.please_select_the_location to { pickPlace(rituals) })) {
            save.performClick()
            assertEquals(rituals.getString(missing), ShadowToast.getTextOfLatestToast())
            assertEquals("||,", store.birthOf(email))
            fill()
        }
        save.performClick()
        val list = rituals.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.isShown && list.adapter?.itemCount == 3 }
        // With no paid ritual purchase for this user, tapping the first visible card starts
        // SubscriptionActivity.
        rituals.window.decorView.tree().first { it.id == R.id.cvRitualsDetails && it.isShown }.performClick()
        assertEquals(SubscriptionActivity::class.java.name, lastStarted().component!!.className)
    }

    @Test
    fun aRoutineNeedsANameAMantraAndCountsBelow10000() {
        val email = "r-limits@example.com"
        signedIn(email)
        val create = start<CreateRoutineActivity>(Intent(app, CreateRoutineActivity::class.java))
        create.click(R.id.tvNext)
        assertEquals(create.getString(R.string.must_enter_routine_name), ShadowToast.getTextOfLatestToast())
        // The select screen is opened directly with a routine name, skipping the create screen
        // whose empty-name toast was checked just before.
        val select = start<RoutineMantraSelectActivity>(Intent(app, RoutineMantraSelectActivity::class.java).putExtra("RoutineName", "Noon"))
        waitUntil { select.shown("Gayatri Mantra") != null }
        select.tap("Gayatri Mantra")
        // A count of 10000 is rejected with the below-9999 toast. With no count accepted, save
        // keeps the screen open and stores no routine.
        countDialog("10000")
        assertEquals(select.getString(R.string.your_japa_count_must_below_9999), ShadowToast.getTextOfLatestToast())
        select.click(R.id.btn_save_routine)
        awaitAnswer()
        assertTrue(!select.isFinishing)
        assertEquals(emptyList<String>(), store.routinesOf(email))
    }
}
