/*
 * Robolectric tests of the chanting flow: starting a session from the dashboard, counting taps in
 * CounterActivity, confirmation, drafts and their list, manual past sessions, offline counting
 * with later sync, mantra audio, sharing, input limits and paywalls. Each test signs in a distinct
 * email through home, moves between activities by taking the Intent each screen queued, and
 * asserts on what the backend store recorded for that email. The open helper clears the rest of
 * the started-activity queue, so any request that must be answered later, as in pickMantra, is
 * peeked before open runs.
 */
package com.zalmenex.japa

import android.Manifest.permission.*
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.VibratorManager
import android.provider.Settings
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.activities.*
import com.zalmenex.japa.activities.draft.ui.DraftActivity
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.utils.prefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import stubserver.markPaid
import stubserver.markSubscribed

class ChantingTest : AppTest() {
    /**
     * A getter, so every use asks TestEnv for the store again instead of keeping a reference.
     */
    private val store get() = TestEnv.backend.store()

    @Before
    fun device() {
        // Do Not Disturb off, a media decoder, and the permissions the user grants when asked
        Settings.Global.putInt(app.contentResolver, "zen_mode", 0)
        // Every media source reports a 1000 ms duration and no preparation delay, so the audio
        // players can prepare during tests.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_MEDIA_IMAGES)
    }

    /**
     * Each name in paid is marked for the email before the dashboard starts. The dashboard is
     * returned only once both preference lists are non-empty, meaning its startup data has synced.
     */
    private fun home(email: String, vararg paid: String): DashboardActivity {
        signedIn(email)
        paid.forEach { store.markPaid(email, it) }
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitUntil { prefs.dashboardIntervalCountList.isNotEmpty() && prefs.ISAudioPaid.isNotEmpty() }
        return dash
    }

    /**
     * If no activity was started, or a different one, the class name is compared with the intent's
     * text so the failure shows what was queued. The other queued starts are cleared, so the next
     * read sees only later starts.
     */
    private fun <T : Activity> open(cls: Class<T>, from: Activity): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component?.className ?: next.toString())
        shadowOf(from).clearNextStartedActivities()
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    // Home's OBVI "chant" button opens StartJapa with its mantra (one with audio)
    private fun chant(dash: Activity): StartJapaActivity {
        // The click is repeated inside the condition until some activity start is queued, since
        // one tap may come before the button can act.
        waitUntil { click(dash, R.id.tv_chant); shadowOf(dash).peekNextStartedActivity() != null }
        return open(StartJapaActivity::class.java, dash)
    }

    private fun manualCard(dash: Activity) = dash.findViewById<View>(R.id.includedManualSession).findViewById<View>(R.id.imgBackground)
    /**
     * Pops the next started activity and returns its class name. It throws if nothing was started.
     */
    private fun opened(from: Activity): String = shadowOf(from).nextStartedActivity.component!!.className
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * OR-ing a size with EXACTLY forms a MeasureSpec, so the list is measured and laid out at
     * exactly 1080 by 4000. findViewHolderForAdapterPosition returns null for a row that was not
     * laid out, so the !! fails the test if row i does not fit.
     */
    private fun RecyclerView.item(i: Int): View {
        measure(1080 or EXACTLY, 4000 or EXACTLY)
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Depth-first search in child order, returning the first TextView whose whole text equals the
     * target.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Each line fetches the latest dialog again, which is the same dialog as long as setText opens
     * nothing new.
     */
    private fun enter(field: Int, text: String, button: Int) {
        dialog().findViewById<EditText>(field).setText(text)
        dialog().findViewById<View>(button).performClick()
    }

    /**
     * Idling after the click runs whatever the button posted, such as dismissal and follow-up
     * work.
     */
    private fun press(d: Dialog, which: Int) {
        (d as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickMantra(from: Activity) {
        // Peeked before open, because open clears the started-activity queue and the request
        // intent is needed to deliver the result.
        val request = shadowOf(from).peekNextStartedActivityForResult()
        val select = open(SelectMantraActivity::class.java, from)
        val list = select.findViewById<RecyclerView>(R.id.mantraRecyclerView)
        // The picker loads its mantras asynchronously, so the first row is clicked only after the
        // adapter has items.
        waitUntil { list.adapter!!.itemCount > 0 }
        list.item(0).performClick()
        shadowOf(from).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    }

    // the counter that [start] opens, once its clock runs (its session has started)
    private fun counter(start: Activity): CounterActivity =
        open(CounterActivity::class.java, start).also { c -> waitUntil { text(c, R.id.tvTimer).isNotEmpty() } }

    private fun tap(counter: Activity, times: Int) = repeat(times) { click(counter, R.id.viewTap) }

    /**
     * Waits by peeking, so the queue is left intact for open to read the confirmation intent.
     */
    private fun confirmation(counter: Activity): ConfirmationActivity {
        waitUntil { shadowOf(counter).peekNextStartedActivity()?.component?.className == ConfirmationActivity::class.java.name }
        return open(ConfirmationActivity::class.java, counter)
    }

    @Test
    fun countASessionFromTheCentreButtonToTheConfirmation() {
        val email = "chant-count@example.com"
        val dash = home(email)
        click(dash, R.id.tabCenter)
        val start = open(StartJapaActivity::class.java, dash)
        click(start, R.id.layoutStartJapa)
        pickMantra(start)
        // The custom count is set to 3, so the third tap ends the session.
        click(start, R.id.tvAddCustomCount)
        enter(R.id.count, "3", R.id.ButtonSubmit)
        click(start, R.id.layoutStartJapa)
        val counter = counter(start)
        tap(counter, 2)
        // Back does not close the counter: the toast tells the user to hold the bottom circle, and
        // the count stays at 2.
        counter.onBackPressedDispatcher.onBackPressed()
        assertEquals(counter.getString(R.string.please_hold_your_finger_on_bottom_circle_to_close_japa), getTextOfLatestToast())
        assertEquals("2", text(counter, R.id.tvCountCurrent))
        tap(counter, 1)
        // The third tap reaches the custom count of 3 and opens the confirmation, which shows 3.
        val done = confirmation(counter)
        assertEquals("3", text(done, R.id.tvTitle))
        assertEquals(listOf("done live 3/0 "), store.sessionsOf(email))
        assertEquals(3L, store.totalJapa(email))
        click(done, R.id.imageClose)
        assertEquals(DashboardActivity::class.java.name, opened(done))
    }

    @Test
    fun saveDraftsFromThePickerWithAndWithoutABellInterval() {
        val email = "chant-picker-drafts@example.com"
        // Two runs under one email: the first saves with no interval, the second with 20. The
        // store should then hold one draft per run, in that order, with only the second carrying
        // 20.
        for (interval in listOf("", "20")) {
            val dash = home(email)
            click(dash, R.id.tabCenter)
            val start = open(StartJapaActivity::class.java, dash)
            click(start, R.id.layoutStartJapa)
            pickMantra(start)
            if (interval.isNotEmpty()) {
                click(start, R.id.tvAddInterval)
                enter(R.id.editTxt_interval, interval, R.id.buttonIntervalSubmit)
            }
            click(start, R.id.layoutStartJapa)
            val counter = counter(start)
            tap(counter, 2)
            // The dialog showing before the save is kept so the wait can tell it apart from the
            // new confirmation dialog that has ButtonOk.
            val shown = dialog()
            click(counter, R.id.save_action_button)
            waitUntil { dialog() !== shown && dialog().findViewById<View>(R.id.ButtonOk) != null }
            dialog().findViewById<View>(R.id.ButtonOk).performClick()
        }
        assertEquals(listOf("draft live 2/54 ", "draft live 2/54 20"), store.sessionsOf(email))
    }

    @Test
    fun alertTypeIntervalAndSpeedChosenOnStartJapaActInTheCounter() {
        val start = chant(home("chant-settings@example.com"))
        click(start, R.id.textButtonOpenSoundVibrateBottomSheet)
        // Row 1 of the sound options selects vibration, which is stored in prefs.alertType.
        dialog().findViewById<RecyclerView>(R.id.optionsSoundRecyclerView).item(1).performClick()
        assertEquals("Vibration", prefs.alertType)
        click(start, R.id.tvAddInterval)
        enter(R.id.editTxt_interval, "2", R.id.buttonIntervalSubmit)
        assertEquals("2", text(start, R.id.tvAddInterval))
        click(start, R.id.layoutPlayControl)
        // Item 1 of the speed dialog stores 0.5 as currentSpeed in JapaPrefs and labels the
        // control as slow.
        shadowOf(dialog() as AlertDialog).clickOnItem(1)
        assertEquals(0.5f, start.getSharedPreferences("JapaPrefs", Context.MODE_PRIVATE).getFloat("currentSpeed", 0f))
        assertEquals(start.getString(R.string.slow), text(start, R.id.txtPlayControlName))
        click(start, R.id.layoutStartJapa)
        val counter = counter(start)
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator)
        tap(counter, 1)
        // With the interval set to 2, the first tap does not vibrate. The second tap reaches the
        // interval and vibrates with the pattern 0, 500, 1000 ms.
        assertEquals(null, vibrator.pattern)
        tap(counter, 1)
        assertEquals(listOf(0L, 500L, 1000L), vibrator.pattern.toList())
    }

    @Test
    fun saveADraftAndResumeItFromHome() {
        val email = "chant-draft@example.com"
        val start = chant(home(email))
        click(start, R.id.textButtonOpenSoundVibrateBottomSheet)
        dialog().findViewById<RecyclerView>(R.id.optionsSoundRecyclerView).item(1).performClick()
        click(start, R.id.textIntervalOpenBottomSheet)
        // The first preset interval sets 27.
        dialog().findViewById<RecyclerView>(R.id.optionsRecyclerView).item(0).performClick()
        assertEquals("27", text(start, R.id.tvOptionsIntervals))
        click(start, R.id.layoutStartJapa)
        val counter = counter(start)
        tap(counter, 5)
        click(counter, R.id.save_action_button)
        waitUntil { dialog().findViewById<View>(R.id.ButtonOk) != null }
        // The draft reaches the store before OK is pressed, with 5 counts and interval 27.
        assertEquals(listOf("draft live 5/54 27"), store.sessionsOf(email))
        dialog().findViewById<View>(R.id.ButtonOk).performClick()
        val again = open(DashboardActivity::class.java, counter)
        val drafts = again.findViewById<RecyclerView>(R.id.draftListRecyclerView)
        waitUntil { drafts.adapter?.itemCount == 1 }
        // The single draft row resumes a counter that starts from the saved count of 5.
        drafts.item(0).performClick()
        val resumed = counter(again)
        assertEquals("5", text(resumed, R.id.tvCountCurrent))
        tap(resumed, 2)
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator)
        // At 7 counts, below the 27 interval, nothing has vibrated yet.
        assertEquals(null, vibrator.pattern)
        resumed.findViewById<View>(R.id.holdToClose).performLongClick()
        // A long press on holdToClose ends the session with the 5 resumed plus 2 new counts, 7 in
        // all.
        assertEquals("7", text(confirmation(resumed), R.id.tvTitle))
        // the resumed counter ends with the alert chosen on StartJapa
        assertEquals(listOf(0L, 500L, 1000L), vibrator.pattern.toList())
        assertEquals(listOf("done live 7/54 27"), store.sessionsOf(email))
    }

    @Test
    fun draftListResumesAndRemovesDrafts() {
        val email = "chant-drafts@example.com"
        val dash = home(email)
        val start = chant(dash)
        click(start, R.id.textButtonOpenSoundVibrateBottomSheet)
        dialog().findViewById<RecyclerView>(R.id.optionsSoundRecyclerView).item(1).performClick()
        val api = GetRetrofit.api()!!
        // Two drafts, with counts 4 and 9 and start times 10:04 and 10:09, go straight through the
        // API, so the list loads them from the backend.
        for (n in listOf(4, 9)) runBlocking { api.sendSessionData("", n, "2024-05-01 10:0$n:00", "2", "108", "", "60", "20") }
        click(dash, R.id.manageTxt)
        val list = open(DraftActivity::class.java, dash)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerViewDraftList)
        waitUntil { rows.adapter?.itemCount == 2 }
        // Row 0 is the draft with count 9. Its resume intent carries that count and the Vibration
        // alert chosen on StartJapa, taken from the preferences rather than from the draft.
        rows.item(0).performClick()
        val resume = shadowOf(list).nextStartedActivity
        assertEquals(CounterActivity::class.java.name, resume.component!!.className)
        assertEquals(9, resume.getIntExtra("JapaCount", 0))
        assertEquals("Vibration", resume.getStringExtra("AlertType"))
        click(list, R.id.txtEdit)
        // In edit mode, deleting row 0 and confirming with the neutral button removes the count-9
        // draft. Tapping save leaves only the count-4 draft in the store.
        rows.item(0).findViewById<View>(R.id.imgDelete).performClick()
        press(dialog(), AlertDialog.BUTTON_NEUTRAL)
        click(list, R.id.txtSave)
        waitUntil { store.sessionsOf(email) == listOf("draft live 4/108 20") }
        assertEquals(1, rows.adapter!!.itemCount)
    }

    @Test
    fun aDraftDeletionCancelledInEditModeIsKept() {
        val email = "chant-drafts-cancel@example.com"
        val dash = home(email)
        val api = GetRetrofit.api()!!
        for (n in listOf(4, 9)) runBlocking { api.sendSessionData("", n, "2024-05-01 10:0$n:00", "2", "108", "", "60", "20") }
        click(dash, R.id.manageTxt)
        val list = open(DraftActivity::class.java, dash)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerViewDraftList)
        waitUntil { rows.adapter?.itemCount == 2 }
        click(list, R.id.txtEdit)
        rows.item(0).findViewById<View>(R.id.imgDelete).performClick()
        press(dialog(), AlertDialog.BUTTON_NEUTRAL)
        // Tapping edit again before save cancels the pending deletion, so both rows remain.
        click(list, R.id.txtEdit)
        assertEquals(2, rows.adapter!!.itemCount)
        click(list, R.id.txtEdit)
        // Saving with no deletion pending hides the save bar and keeps both drafts in the store.
        click(list, R.id.txtSave)
        waitUntil { list.findViewById<View>(R.id.laySaveDraft).visibility == View.GONE }
        assertEquals(listOf("draft live 4/108 20", "draft live 9/108 20"), store.sessionsOf(email).sorted())
    }

    @Test
    fun addAManualPastSession() {
        val email = "chant-manual@example.com"
        val dash = home(email, "ISAddManualSessionPaid")
        manualCard(dash).performClick()
        val add = open(AddSessionActivity::class.java, dash)
        click(add, R.id.tvAddSession)
        // Adding with no mantra chosen is refused with a toast.
        assertEquals(add.getString(R.string.please_select_a_mantra), getTextOfLatestToast())
        click(add, R.id.lay_add_mantra)
        pickMantra(add)
        click(add, R.id.tvCount)
        // 1009 is over the limit and is refused. 108 is then accepted.
        enter(R.id.count, "1009", R.id.ButtonSubmit)
        assertEquals(add.getString(R.string.your_japa_count_must_below_1008), getTextOfLatestToast())
        click(add, R.id.tvCount)
        enter(R.id.count, "108", R.id.ButtonSubmit)
        click(add, R.id.tvStartTime)
        // Yesterday's date and then 7:30 are picked, the time dialog appearing after the date is
        // confirmed.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        (dialog() as DatePickerDialog).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        press(dialog(), DatePickerDialog.BUTTON_POSITIVE)
        (dialog() as TimePickerDialog).updateTime(7, 30)
        press(dialog(), TimePickerDialog.BUTTON_POSITIVE)
        click(add, R.id.tvPickDuration)
        // 181 minutes is refused, and 20 is then accepted.
        enter(R.id.count, "181", R.id.ButtonSubmit)
        assertEquals(add.getString(R.string.your_time_duration_must_below_180_min), getTextOfLatestToast())
        click(add, R.id.tvPickDuration)
        enter(R.id.count, "20", R.id.ButtonSubmit)
        click(add, R.id.tvAddSession)
        waitUntil { store.sessionsOf(email).isNotEmpty() }
        assertEquals(listOf("done manual 108/0 "), store.sessionsOf(email))
    }

    @Test
    fun chantOfflineAndSyncWhenTheNetworkReturns() {
        val email = "chant-offline@example.com"
        signedIn(email)
        store.markSubscribed(email)
        // Seeded before home so the dashboard's shortcut list shows the Hare Krishna tile.
        GetRetrofit.api()!!.addToShortcut("3", "Y", "4").execute()
        val dash = home(email)
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network the app treats the device as offline from here on.
        network.setActiveNetworkInfo(null)
        val tile = dash.findViewById<View>(R.id.frameLayout).withText("Hare Krishna")!!
        // Walks up from the matching text to the view whose parent is the RecyclerView, which is
        // the row itself, and clicks it.
        generateSequence(tile) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val start = open(StartJapaActivity::class.java, dash)
        click(start, R.id.layoutStartJapa)
        val counter = counter(start)
        tap(counter, 4)
        val done = confirmation(counter)
        // Offline, the confirmation hides sharing, keeps the one session in the preferences with
        // its count stored as "04", and sends nothing to the backend.
        assertEquals(View.GONE, done.findViewById<View>(R.id.tvShare).visibility)
        assertEquals("04", prefs.getOfflineJapaModels()!!.jsonInput.single().japaCount)
        assertEquals(emptyList<String>(), store.sessionsOf(email))
        network.setActiveNetworkInfo(online)
        // Restoring the network and broadcasting CONNECTIVITY_ACTION should upload the queued
        // session as an offline session and clear the stored queue.
        dash.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { store.sessionsOf(email) == listOf("done offline 4/0 ") && prefs.getOfflineJapaModels() == null }
    }

    @Test
    fun playTheMantraAudio() {
        val start = chant(home("chant-audio@example.com", "ISAudioPaid"))
        click(start, R.id.layoutPlayMantra)
        // The label turns to pause once playback has started, which follows the file's download.
        waitUntil { text(start, R.id.txtPlayPauseMantra) == start.getString(R.string.str_pause_mantra) }
        val wav = File(start.getExternalFilesDir(null), "mantra1.wav").readBytes()
        assertEquals("RIFF", String(wav, 0, 4))
        // the stored file is the whole WAV the replacement served: its length matches its RIFF header
        assertEquals(wav.size, (0..3).sumOf { (wav[4 + it].toInt() and 0xFF) shl (8 * it) } + 8)
    }

    @Test
    fun shareAFinishedSession() {
        val start = chant(home("chant-share@example.com"))
        click(start, R.id.tvAddCustomCount)
        enter(R.id.count, "1", R.id.ButtonSubmit)
        click(start, R.id.layoutStartJapa)
        val done = confirmation(counter(start).also { tap(it, 1) })
        // the media store's file for the first inserted image
        val image = ByteArrayOutputStream()
        // The image is expected at the URI of the first media-store insert, and registering a
        // stream there captures what the app writes.
        val uri = Uri.parse("content://media/external/images/media/1")
        shadowOf(done.contentResolver).registerOutputStream(uri, image)
        click(done, R.id.tvShare)
        waitUntil { shadowOf(done).peekNextStartedActivity() != null }
        // The share intent is the chooser's EXTRA_INTENT, an ACTION_SEND carrying the text and the
        // image URI.
        val share = shadowOf(done).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("I chanted 1 japa of Om Namah Shivaya", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The image bytes begin with FF D8, the JPEG start-of-image marker.
        assertEquals(listOf(0xFF, 0xD8), image.toByteArray().take(2).map { it.toInt() and 0xFF })
        // the award the session unlocked, shared from its card
        val awardImage = ByteArrayOutputStream()
        // The award image is the second insert, so its stream is registered at media id 2.
        shadowOf(done.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/2"), awardImage)
        done.findViewById<ViewGroup>(R.id.container1).getChildAt(0).findViewById<View>(R.id.imgShare).performClick()
        waitUntil { shadowOf(done).peekNextStartedActivity() != null }
        val award = shadowOf(done).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("I unlocked the award First Japa", award.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Uri.parse("content://media/external/images/media/2"), award.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(listOf(0xFF, 0xD8), awardImage.toByteArray().take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun intervalLimitsDraftRefusalsAndQuittingAtZero() {
        val email = "chant-checks@example.com"
        val start = chant(home(email))
        click(start, R.id.tvAddInterval)
        // 10000 has five digits and is refused with an error on the field. 0 is refused as
        // required, and 3 is accepted.
        enter(R.id.editTxt_interval, "10000", R.id.buttonIntervalSubmit)
        assertEquals("You can add only four digits", dialog().findViewById<EditText>(R.id.editTxt_interval).error)
        enter(R.id.editTxt_interval, "0", R.id.buttonIntervalSubmit)
        assertEquals("required", dialog().findViewById<EditText>(R.id.editTxt_interval).error)
        enter(R.id.editTxt_interval, "3", R.id.buttonIntervalSubmit)
        click(start, R.id.layoutStartJapa)
        val counter = counter(start)
        click(counter, R.id.save_action_button)
        // Saving a draft at count 0 is refused.
        assertEquals(counter.getString(R.string.a_count_of_0_cannot_be_saved), getTextOfLatestToast())
        tap(counter, 3)
        click(counter, R.id.save_action_button)
        // After 3 taps the count has reached the interval of 3, and saving is refused with this
        // toast.
        assertEquals("Interval count has reached the bigger value!", getTextOfLatestToast())
        // The only record is the open session, with a zero count and no interval.
        assertEquals(listOf("open live 0/0 "), store.sessionsOf(email))
        val again = chant(home(email))
        click(again, R.id.layoutStartJapa)
        val next = counter(again)
        // Holding to close at zero counts returns to the dashboard without a confirmation screen,
        // and the total stays 0.
        next.findViewById<View>(R.id.holdToClose).performLongClick()
        waitUntil { shadowOf(next).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, opened(next))
        assertEquals(0L, store.totalJapa(email))
    }

    @Test
    fun lockedFeaturesOpenTheSubscriptionScreen() {
        val dash = home("chant-locked@example.com")
        manualCard(dash).performClick()
        // Without the paid flag, the manual session card opens the paywall with FEATURE set to
        // manual_session.
        assertEquals("manual_session", shadowOf(dash).nextStartedActivity.getStringExtra("FEATURE"))
        val start = chant(dash)
        click(start, R.id.layoutPlayMantra)
        assertEquals(SubscriptionActivity::class.java.name, opened(start))
        // Taking the network away makes the centre button open the paywall with FEATURE set to
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        click(dash, R.id.tabCenter)
        assertEquals("offline", shadowOf(dash).nextStartedActivity.getStringExtra("FEATURE"))
    }
}
