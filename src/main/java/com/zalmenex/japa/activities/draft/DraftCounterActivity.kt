/*
 * Runs a mantra-counting session that can be paused as a draft and resumed later. onCreate
 * restores counts, elapsed time and mantra details from the "JapaPrefs" preferences, then
 * clickFunctions wires the tap, long-press and save handlers and opens a session through
 * startJapa, or startRitualJapa when ListId and RefValue are set. Taps advance countUpdate until
 * it reaches the target, and an interval bell may fire along the way. endJapa then either closes
 * the session on the server, walking through a routine list one mantra at a time, or builds an
 * offline result locally. Elapsed time is kept in three counters driven by a one-day
 * CountDownTimer, and the pause/resume callbacks cancel and restart it.
 */
package com.zalmenex.japa.activities.draft

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.ConfirmationActivity
import com.zalmenex.japa.custom.circle_image_view.CircularImageView
import com.zalmenex.japa.databinding.ActivityDraftCounterBinding
import com.zalmenex.japa.dialogs.FirstJapaHelperDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.*
import com.zalmenex.japa.utils.Models.EndJapaModel
import com.zalmenex.japa.utils.Models.OfflineJapaModel
import com.zalmenex.japa.utils.Models.RoutineShortcutListModel
import com.zalmenex.japa.utils.Models.StartJapaModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DraftCounterActivity : AppCompatActivity() {


    /**
     * Starts at 0 and is written to preferences with the draft; nothing in this class changes it.
     */
    private var remainingCountToRing = 0

    /**
     * Session state restored from preferences by loadMantraDetails and written back by
     * saveMantraDetailsToPreferences when the user saves a draft.
     */
    private var mantraId = ""
    private var routineId = ""
    /**
     * Index of the next routine item to load, not of the current one: it is incremented right
     * after an item is copied into the mantra fields.
     */
    private var routineMantraPos = 0
    private var routineSessionId = ""
    private var mantraImage = ""
    private var mantraName = ""
    private var mantraDescription = ""
    private var alertType = ""
    /**
     * Target count kept as a string; the tap handlers and saveMantraDetailsToPreferences parse it
     * with toInt, so it must always hold a valid integer.
     */
    private var selectedCountUpdate = "0"
    /**
     * Taps between interval bells, as a string; IntervalBellLogic does nothing unless it parses to
     * a positive number.
     */
    private var mantraIntervalCount = "0"
    /**
     * Server session id set by a successful start response. When it is empty, endJapa takes the
     * local offline path instead of calling the server.
     */
    private var SessionId = ""
    private var challengeId = ""
    /**
     * Flag passed unchanged to the start-session request; it defaults to "N" when nothing is
     * stored.
     */
    private var ovbi = "N"
    /**
     * Start time of the current session, set just before the online start request and used as the
     * offline start time if the network is gone by the time endJapa runs.
     */
    private var startTime = ""

    /**
     * Re-entrancy guard for endJapa, so that a tap and a long press, or two quick taps, cannot
     * send two end requests at once.
     */
    private var taskRunning = false
    /**
     * Becomes true on the first timer tick and false when a session ends. onResume restarts the
     * timer only when it is true, so a session whose start request never succeeded stays stopped.
     */
    private var timerTicking = false
    /**
     * Local record of a session begun without network. endJapa fills in the end fields and stores
     * it through prefs.setOfflineJapaModel.
     */
    private var offlineJapaModel: OfflineJapaModel.ItemModel? = null
    /**
     * End response of the previous routine item, kept so that a force-quit at count 0 on a later
     * item can still show the last completed result.
     */
    var previousmodel: EndJapaModel? = null

    private lateinit var binding: ActivityDraftCounterBinding
    /**
     * Nullable only until onCreate assigns it; every later access uses !!, so it must be set
     * before loadMantraDetails runs.
     */
    private var prefsUpdate: SharedPreferences? = null
    private var timeStampUpdate = ""
    /**
     * Elapsed time split into hours, minutes and seconds. The timer advances these values, they
     * are restored from and saved to preferences, and endJapa sums them into a duration.
     */
    private var secondsUpdate = 0
    private var minutesUpdate = 0
    private var hoursUpdate = 0
    /**
     * Current count. The tap handlers increment it, it resets to 0 for each new routine item, and
     * it is saved with a draft.
     */
    private var countUpdate = 0
    /**
     * Running total of valid taps used only for interval bells; unlike countUpdate it is not reset
     * between routine items.
     */
    private var clickCountUpdate = 0
    private var toastCountUpdate = 0
    /**
     * startRitualJapa is used instead of startJapa only when both of these are non-empty.
     */
    private var ListId = ""
    private var RefValue = ""

    /**
     * Counts up rather than down: the one-day countdown only supplies a tick each second, while
     * elapsed time is held in the three counters, so restarting the timer does not lose time.
     */
    private val timerUpdate = object : CountDownTimer(TimeUnit.DAYS.toMillis(1), 1000) {
        // Shows the current seconds value and only then increments it, so 60 is handled at the
        // start of the next tick. Example: 00:59 is shown, seconds becomes 60, and the next tick
        // rolls it to minute 1, second 0 and shows 01:00.
        override fun onTick(millisUntilFinished: Long) {
            // Update the time
            timerTicking = true
            // Carry from seconds to minutes and from minutes to hours. Hours have no upper bound
            // here.
            if (secondsUpdate == 60) {
                minutesUpdate++
                secondsUpdate = 0
                if (minutesUpdate == 60) {
                    hoursUpdate++
                    minutesUpdate = 0
                }
            }

            // Update the UI
            if (hoursUpdate > 0) {
                // Hours appear only once they are non-zero, giving hh:mm:ss; otherwise the display
                // is mm:ss.
                binding.tvTimerUpdate.text = twoDigit(hoursUpdate) + ":" + twoDigit(minutesUpdate) + ":" + twoDigit(secondsUpdate)
            } else {
                binding.tvTimerUpdate.text = twoDigit(minutesUpdate) + ":" + twoDigit(secondsUpdate)
            }

            // Increment the seconds
            secondsUpdate++
        }


        // Nothing happens when the day-long countdown runs out, so ticking simply stops after 24
        // hours of one continuous run.
        override fun onFinish() {}
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftCounterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first-use helper dialog appears whenever the flag is anything other than "Y". A null
        // value throws because of the !!.
        if (prefs.firstJapa!! != "Y") {
            FirstJapaHelperDialog.display(this)
        }


        // Initialize SharedPreferences
        prefsUpdate = getSharedPreferences("JapaPrefs", MODE_PRIVATE)

        // The call order matters: preferences must be open before loading, and the restored mantra
        // fields must be loaded before clickFunctions may replace them from a routine list and
        // start the session with them.
        loadMantraDetails()
        // Only cancels any running timer. Ticking starts again once a session-start request
        // succeeds or the offline path begins.
        resumeTimer()
        clickFunctions()
        // Runs last, so the labels show whatever mantra and count are in place after restore and
        // routine setup.
        setTextViews()


    }




    /**
     * Fills the mantra image and texts, plus the previous, current and next count labels around
     * countUpdate. Example: a restored count of 12 shows 11, 12 and 13.
     */
    @SuppressLint("SetTextI18n")
    private fun setTextViews() {

        loadOriginal(binding.imageMantra,mantraImage)
        binding.tvMantraNameUpdate.text = mantraName
        binding.tvMantraDescription.text = mantraDescription
        binding.tvCountPrevious.text = (countUpdate - 1).toString()
        binding.tvCountCurrentUpdate.text = countUpdate.toString()
        binding.tvCountNext.text = (countUpdate + 1).toString()

    }


    private var routineListView: ArrayList<RoutineShortcutListModel.DetailsModel.ItemsModel>? = null


    /**
     * Sets up every user input and then starts the server or offline session. The early return
     * keeps ritual sessions from also going through the routine or plain start path.
     */
    @SuppressLint("SetTextI18n")
    private fun clickFunctions() = with(binding) {
        // Saving a draft stops the timer, stores all state in preferences and leaves the screen
        // without ending the server session.
        saveActionButton.setOnClickListener {
            makeVibrate(this@DraftCounterActivity, 100)
            stopTimerAndSaveDraft()


        }
        // Each tap first feeds the interval bell. If the target has already been reached, the tap
        // only tries to end the session. Otherwise the tap increments the count, refreshes the
        // three labels, and ends the session as soon as the count reaches the target.
        parentPanel.setOnClickListener {
            IntervalBellLogic()
            // Covers a count restored from a draft that already equals the target, so the tap ends
            // the session without counting past it.
            if (countUpdate == selectedCountUpdate.toInt()) {
                endJapa("N")
            } else {
                // The previous label is hidden only when the count is 0 after the increment, which
                // can happen only if it started at -1.
                countUpdate++
                if (countUpdate == 0) hidden(tvCountPrevious) else visible(tvCountPrevious)
                tvCountPrevious.text = (countUpdate - 1).toString()
                tvCountCurrentUpdate.text = countUpdate.toString()
                tvCountNext.text = (countUpdate + 1).toString()
                // Example: target 108 and count 107; this tap makes it 108, hides the next label
                // and calls endJapa with "N", meaning a normal completion.
                if (countUpdate == selectedCountUpdate.toInt()) {
                    hidden(tvCountNext)
                    endJapa("N")
                }
            }


        }

        // Same counting behaviour as parentPanel, so a tap on the top area counts as well.
        layTop.setOnClickListener {
            IntervalBellLogic()
            if (countUpdate == selectedCountUpdate.toInt()) {
                endJapa("N")
            } else {
                countUpdate++
                if (countUpdate == 0) hidden(tvCountPrevious) else visible(tvCountPrevious)
                tvCountPrevious.text = (countUpdate - 1).toString()
                tvCountCurrentUpdate.text = countUpdate.toString()
                tvCountNext.text = (countUpdate + 1).toString()
                if (countUpdate == selectedCountUpdate.toInt()) {
                    hidden(tvCountNext)
                    endJapa("N")
                }
            }


        }

        // A long press ends the session early with the force-quit flag "Y". Returning true
        // consumes the press so that no click follows it.
        holdToClose.setOnLongClickListener {
            endJapa("Y")
            true
        }


        if (ListId!="" && RefValue!=""){
            startRitualJapa()
            return@with
        }

        // Opened from a routine: the "routineList" extra holds a JSON list of mantras to count one
        // after another.
        if (intent.hasExtra("From")){
            // A missing extra becomes an empty string. The elvis fallback gives an empty list when
            // Gson returns null for it, so routineListView is non-null after this line.
            routineListView = Gson().fromJson(intent.getStringExtra("routineList") ?: "", object : TypeToken<ArrayList<RoutineShortcutListModel.DetailsModel.ItemsModel>>() {}.type) ?: ArrayList()
            // With an empty list nothing starts, neither a session nor the timer.
            if (routineListView!!.size>0) {
                // Always starts at the first item, overriding any position restored from
                // preferences.
                routineMantraPos = 0
                mantraId = routineListView!![routineMantraPos].mantraId
                mantraImage = routineListView!![routineMantraPos].image
                mantraName = routineListView!![routineMantraPos].mantraName
                mantraDescription = routineListView!![routineMantraPos].mantra
                selectedCountUpdate =  routineListView!![routineMantraPos].mantraCount
                // Now points at the second item, so endJapa can tell whether more items remain by
                // comparing this value with the list size.
                routineMantraPos++

                loadOriginal(binding.imageMantra,mantraImage)
                binding.tvMantraNameUpdate.text = mantraName
                binding.tvMantraDescription.text = mantraDescription

                // Starts a session with the first routine item's mantraId. The routine ids
                // restored from preferences go along unchanged.
                startJapa()
            }
        }else{
            startJapa()
        }

    }


    /**
     * Reads every key written by saveMantraDetailsToPreferences and saveTimeToPreferences. Missing
     * keys fall back to empty strings or 0, so a first launch starts at count 0 with no session
     * id.
     */
    private fun loadMantraDetails() {

        mantraId = prefsUpdate!!.getString("mantraId", "").orEmpty()
        routineId = prefsUpdate!!.getString("routineId", "").orEmpty()
        routineMantraPos = prefsUpdate!!.getInt("routineMantraPos", 0)
        routineSessionId = prefsUpdate!!.getString("routineSessionId", "").orEmpty()
        mantraImage  = prefsUpdate!!.getString("mantraImage", "").orEmpty()
        alertType = prefsUpdate!!.getString("alertType", "").orEmpty()
        SessionId = prefsUpdate!!.getString("SessionId", "").orEmpty()
        challengeId = prefsUpdate!!.getString("challengeId", "").orEmpty()
        // Both the stored default and the null fallback are "N", so ovbi is never empty after
        // loading.
        ovbi = prefsUpdate!!.getString("ovbi", "N") ?: "N"
        countUpdate = prefsUpdate!!.getInt("count", 0)
        startTime = prefsUpdate!!.getString("startTime", "").orEmpty()
        hoursUpdate = prefsUpdate!!.getInt("hours", 0)
        minutesUpdate = prefsUpdate!!.getInt("minutes", 0)
        secondsUpdate = prefsUpdate!!.getInt("seconds", 0)

        mantraName = prefsUpdate!!.getString("mantraName", "").orEmpty()
        mantraDescription = prefsUpdate!!.getString("mantraDescription", "").orEmpty()
        // Stored as an Int and converted to a string here. A missing value gives "0", which makes
        // the first tap end the session.
        selectedCountUpdate = prefsUpdate!!.getInt("selectedCount", 0).toString()
        mantraIntervalCount = prefsUpdate!!.getString("mantraIntervalCount", "0") ?: "0"

        // The clickCount restored here keeps interval-bell spacing continuous across a saved
        // draft.
        timeStampUpdate = prefsUpdate!!.getString("timeStamp", "").orEmpty()
        clickCountUpdate = prefsUpdate!!.getInt("clickCount", 0)

        // Update the timer TextView with the restored time
        binding.tvTimerUpdate.text = twoDigit(hoursUpdate) + ":" + twoDigit(minutesUpdate) + ":" + twoDigit(secondsUpdate)

        // Log loaded details
        println("hours: $hoursUpdate")
        println("minutes: $minutesUpdate")
        println("seconds: $secondsUpdate")
        println("mantraName: $mantraName")
        println("selectedCount: $selectedCountUpdate")
        println("mantraIntervalCount: $mantraIntervalCount")
        println("mantraId: $mantraId")
        println("routineSessionId: $routineSessionId")
        println("mantraImage: $mantraImage")
        println("SessionId: $SessionId")
        println("count: $countUpdate")
        println("timeStamp: $timeStampUpdate")
    }

    /**
     * Only cancels. Nothing in this method starts the timer again.
     */
    private fun resumeTimer() {
        timerUpdate.cancel()
    }


    /**
     * The timer stops while the screen is in the background, so time spent away is not counted.
     */
    override fun onPause() {
        super.onPause()
        timerUpdate.cancel()
    }

    /**
     * Cancelling first keeps two countdowns from running at once; start() then begins a fresh
     * one-day countdown from the same counters.
     */
    override fun onResume() {
        super.onResume()
        if (timerTicking) {
            timerUpdate.cancel()
            timerUpdate.start()
        }
    }

    /**
     * Stops further ticks from touching the binding once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerUpdate.cancel()
    }


    /**
     * Local time in the default time zone, in the "yyyy-MM-dd HH:mm:ss" format that is sent as the
     * start and end times and later parsed for display.
     */
    private fun timeStamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date().time)

    /**
     * Ends the current session. There are three paths: the server end call when a session id
     * exists and the network is up; a locally built offline result when a session id exists but
     * there is no network; and the stored offline model when there is no session id. ForceQuite is
     * "N" for completion by count and "Y" for the long-press exit.
     */
    private fun endJapa(ForceQuite: String) {
        // Prevents a second end request while one is already in progress.
        if (taskRunning) {
            return
        }
        taskRunning = true
        // A non-empty SessionId means a session was opened on the server, either now or before the
        // draft was saved.
        if (SessionId != "") {

            // Checked at the moment the session ends, not when it started, so a session begun
            // online can still finish on the offline path.
            if (isNetworkAvailable(this)) {

                ProgressHUD.show(this)

                // Sends the end time, the reached count, the force-quit flag and the session and
                // routine ids. The empty argument is sent as is. If api() returns null, no call is
                // made and taskRunning stays true.
                val call = GetRetrofit.api()?.endJapa(timeStamp(), "", countUpdate.toString(), ForceQuite, SessionId, routineId, routineSessionId)
                call?.enqueue(object : Callback<EndJapaModel> {
                    override fun onFailure(call: Call<EndJapaModel>, t: Throwable) {
                        // Clearing the guard lets the user try ending again after a network
                        // failure; the session and timer keep running.
                        taskRunning = false
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }

                    override fun onResponse(call: Call<EndJapaModel>, response: Response<EndJapaModel>) {

                        // The guard is cleared on every response, success or not, so a rejected
                        // end request can be retried with the next tap.
                        taskRunning = false
                        ProgressHUD.hide()

                        if (response.isSuccessful) {
                            val model = response.body()
                            val gson = Gson()
                            val myJSON = gson.toJson(model)
                            if (model != null) {
                                // Only a "Y" success flag stops the timer and moves on. Any other
                                // flag shows the server message and leaves the session running.
                                if (model.details.successFlag.equals("Y")) {

                                    timerUpdate.cancel()
                                    timerTicking = false

                                    // A stand-alone session ended at count 0 goes straight back
                                    // without a confirmation screen. Routine sessions skip this so
                                    // they can move to the next item or show an earlier result.
                                    if (this@DraftCounterActivity.countUpdate <= 0 && !intent.hasExtra("From") ){

                                        gotoDefaultActivity(this@DraftCounterActivity)

                                    }else{


                                        // The alert type is matched case-insensitively; "Both"
                                        // plays the sound and vibrates.
                                        if (alertType.equals("Sound",true)) {
                                            makeSound(this@DraftCounterActivity)
                                        } else if (alertType.equals("Vibration",true)) {
                                            makeVibrate(this@DraftCounterActivity, 500)
                                        } else if (alertType.equals("Both",true)) {
                                            makeSound(this@DraftCounterActivity)
                                            makeVibrate(this@DraftCounterActivity, 500)
                                        }


                                        // The routine flow decides between the next item, the
                                        // confirmation screen or going home. A stand-alone session
                                        // always shows the confirmation screen with this response.
                                        if (intent.hasExtra("From")){
                                            // Normal completion: continue through the routine list
                                            // if items remain.
                                            if (ForceQuite.equals("N")){
                                                // routineMantraPos already points past the item just
                                                // finished, so equality means it was the last item.
                                                // Example: with 3 items, finishing the third leaves
                                                // the position at 3.
                                                if (routineListView!!.size==routineMantraPos){
                                                    gotoActivity(this@DraftCounterActivity, ConfirmationActivity::class, mapOf("Model" to myJSON),true)
                                                    println(":// counterActivity-1 $model")
                                                }else{
                                                    // The dialog cannot be cancelled, so the user must
                                                    // choose between continuing with the next item and
                                                    // finishing with the current result.
                                                    val dialog = Dialog(this@DraftCounterActivity)
                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                    dialog.setCancelable(false)
                                                    dialog.setContentView(R.layout.dialog_user_counter_confirmation)
                                                    val ButtonContinue = dialog.findViewById<RelativeLayout>(R.id.ButtonContinue)
                                                    val ButtonComplete = dialog.findViewById<RelativeLayout>(R.id.ButtonComplete)
                                                    val imageMantra = dialog.findViewById<CircularImageView>(R.id.imageMantra)
                                                    val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                                                    val tvSubTitle = dialog.findViewById<TextView>(R.id.tvSubTitle)
                                                    val tvCount = dialog.findViewById<TextView>(R.id.tvCount)

                                                    // Previews the next item, which routineMantraPos
                                                    // already points to.
                                                    tvTitle.text = routineListView!![routineMantraPos].mantraName
                                                    tvSubTitle.text = routineListView!![routineMantraPos].mantra
                                                    tvCount.text = routineListView!![routineMantraPos].mantraCount
                                                    loadCircleCache(imageMantra!!,routineListView!![routineMantraPos].image)

                                                    // Long press to continue: loads the next item,
                                                    // resets the count to 0, advances the position and
                                                    // opens a new server session for it.
                                                    ButtonContinue.setOnLongClickListener {
                                                        makeVibrate(this@DraftCounterActivity, 100)
                                                        dialog.dismiss()
                                                        // Re-checks that an item remains before indexing
                                                        // into the list; otherwise it shows the confirmation
                                                        // screen.
                                                        if (routineListView!!.size!=routineMantraPos){
                                                            mantraId = routineListView!![routineMantraPos].mantraId
                                                            mantraImage = routineListView!![routineMantraPos].image
                                                            mantraName = routineListView!![routineMantraPos].mantraName
                                                            mantraDescription = routineListView!![routineMantraPos].mantra
                                                            selectedCountUpdate =  routineListView!![routineMantraPos].mantraCount

                                                            // The count restarts for each item, but
                                                            // clickCountUpdate is not reset, so interval bells
                                                            // keep their spacing across items.
                                                            countUpdate = 0


                                                            // Advances past the item just loaded, keeping the
                                                            // rule that the position names the next item.
                                                            routineMantraPos++

                                                            hidden(binding.tvCountPrevious)
                                                            // Restores the next label, which was hidden when the
                                                            // previous item reached its target.
                                                            visible(binding.tvCountNext)
                                                            binding.tvCountPrevious.text = (countUpdate - 1).toString()
                                                            binding.tvCountCurrentUpdate.text = countUpdate.toString()
                                                            binding.tvCountNext.text = (countUpdate + 1).toString()

                                                            loadOriginal(binding.imageMantra,mantraImage)
                                                            binding.tvMantraNameUpdate.text = mantraName
                                                            binding.tvMantraDescription.text = mantraDescription


                                                            // A new start request replaces SessionId and
                                                            // routineSessionId and restarts the timer. The
                                                            // elapsed time keeps accumulating rather than
                                                            // resetting.
                                                            startJapa()
                                                            // Keeps this item's end response in case the next
                                                            // item is force-quit at count 0.
                                                            previousmodel = model

                                                        }else{
                                                            gotoActivity(this@DraftCounterActivity, ConfirmationActivity::class, mapOf("Model" to myJSON),true)
                                                            println(":// counterActivity-2 $model")
                                                        }
                                                        true
                                                    }
                                                    // Long press to finish: shows the confirmation
                                                    // screen with the item just completed and ends the
                                                    // routine there.
                                                    ButtonComplete.setOnLongClickListener {
                                                        makeVibrate(this@DraftCounterActivity, 100)
                                                        gotoActivity(this@DraftCounterActivity, ConfirmationActivity::class, mapOf("Model" to myJSON),true)
                                                        println(":// counterActivity-3 $myJSON")
                                                        dialog.dismiss()
                                                        true
                                                    }
                                                    dialog.show()



                                                }
                                            }else{

                                                // Force quit inside a routine. A position above 1
                                                // means the user is past the first item, so an
                                                // earlier completed item exists.
                                                if (routineMantraPos>1) {
                                                    println(":// counterActivity-4 $myJSON")
                                                    // Items quit with a positive count show their own
                                                    // result. At count 0 the previous item's result is
                                                    // shown instead. Example: in a 3-item routine,
                                                    // quitting the second item at 0 shows the first
                                                    // item's result.
                                                    if (countUpdate>0) {
                                                        gotoActivity(this@DraftCounterActivity, ConfirmationActivity::class, mapOf("Model" to myJSON),true)
                                                    }else{
                                                        gotoActivity(this@DraftCounterActivity, ConfirmationActivity::class, mapOf("Model" to gson.toJson(previousmodel)),true)
                                                    }
                                                }else{
                                                    println(":// counterActivity-5 $myJSON")
                                                    if (countUpdate>0) {
                                                        gotoActivity(this@DraftCounterActivity, ConfirmationActivity::class, mapOf("Model" to myJSON),true)
                                                    }else{
                                                        // Force-quitting the first item at count 0 leaves
                                                        // nothing to confirm, so the user returns home.
                                                        gotoDefaultActivity(this@DraftCounterActivity)
                                                    }
                                                }


                                            }

                                        }else{
                                            // Stand-alone sessions always show this end response
                                            // on the confirmation screen.
                                            println(":// counterActivity-6 $myJSON")
                                            gotoActivity(this@DraftCounterActivity, ConfirmationActivity::class, mapOf("Model" to myJSON),true)
                                        }


                                    }


                                } else {
                                    // The server declined to end the session; its message is
                                    // shown, and the timer and count remain as they were.
                                    toastFailed(this@DraftCounterActivity, model.details.message)
                                }
                            } else {
                                toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                            }
                        } else {
                            toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    }
                })
            } else {
                // Session opened online but ended offline: builds a local record from the saved
                // start time and the location from prefs.
                offlineJapaModel = OfflineJapaModel.ItemModel()
                // Uses the startTime field, which was set when the session started or restored
                // from a draft.
                offlineJapaModel!!.startTime = startTime
                offlineJapaModel!!.latitude = prefs.latitude!!
                offlineJapaModel!!.longitude = prefs.longitude!!
                offlineJapaModel!!.city = prefs.city!!
                offlineJapaModel!!.state = prefs.state!!
                offlineJapaModel!!.country = prefs.country!!
                offlineJapaModel!!.mantraId = mantraId

                // The record was created just above, so this block always runs on this path.
                offlineJapaModel?.let {

                    timerUpdate.cancel()
                    timerTicking = false

                    // Only a positive count is stored and shown; a zero count returns home and
                    // stores nothing.
                    if (countUpdate>0) {

                        if (alertType == "Sound") makeSound(this) else if (alertType == "Vibration") makeVibrate(this, 500) else if (alertType == "Both") {
                            makeSound(this); makeVibrate(this, 500)
                        }

                        // Fills in the end fields and stores the record through
                        // prefs.setOfflineJapaModel.
                        offlineJapaModel!!.japaCount = twoDigit(countUpdate)
                        offlineJapaModel!!.endTime = timeStamp()
                        offlineJapaModel!!.forceQuitFlag = ForceQuite
                        prefs.setOfflineJapaModel(offlineJapaModel)

                        // Builds an EndJapaModel locally with successFlag "Offline" so that
                        // ConfirmationActivity can show it like a server response.
                        val mModel = EndJapaModel()
                        mModel.details.successFlag = "Offline"
                        mModel.details.titleText = countUpdate.toString()
                        mModel.details.subTitleText = mantraName
                        mModel.details.date = offlineJapaModel!!.endTime.dateFormat(outputFormat = "MMM dd yyyy, hh:mm a")
                        // Normalises the counters before formatting. Example: 0 h, 3 min and 60 s
                        // gives 240 seconds, so h=0, m=4, s=0 and the text is "4 minutes 0
                        // seconds".
                        val totalSeconds = hoursUpdate * 3600 + minutesUpdate * 60 + secondsUpdate
                        val h = totalSeconds / 3600
                        val m = totalSeconds % 3600 / 60
                        val s = totalSeconds % 60
                        // Example: 3725 seconds gives h=1, m=2, s=5, shown as "1 hour 2 minutes 5
                        // seconds". Units with value 0 are dropped only from the front.
                        if (h > 0) {
                            mModel.details.duration = "$h hour $m minutes $s seconds"
                        } else if (m > 0) {
                            mModel.details.duration = "$m minutes $s seconds"
                        } else {
                            mModel.details.duration = "$s seconds"
                        }
                        val jModel = Gson().toJson(mModel)
                        startActivity(Intent(this, ConfirmationActivity::class.java).putExtra("Model", jModel))

                    }else{
                        gotoDefaultActivity(this)
                    }
                }
                // Clears the guard on this path as well, even though the screen has usually been
                // left by now.
                taskRunning = false
            }
        } else {
            println("sessionId empty flow")
            // With no server session the offline record from startJapa is used. If it is null,
            // nothing happens beyond clearing the guard, and the timer keeps running.
            offlineJapaModel?.let {

                timerUpdate.cancel()
                timerTicking = false

                // Same local finishing steps as the offline branch above: alert, store the record,
                // build a "Offline" result and open the confirmation screen.
                if (countUpdate>0) {

                    if (alertType == "Sound") makeSound(this) else if (alertType == "Vibration") makeVibrate(this, 500) else if (alertType == "Both") {
                        makeSound(this); makeVibrate(this, 500)
                    }

                    offlineJapaModel!!.japaCount = twoDigit(countUpdate)
                    offlineJapaModel!!.endTime = timeStamp()
                    offlineJapaModel!!.forceQuitFlag = ForceQuite
                    prefs.setOfflineJapaModel(offlineJapaModel)

                    val mModel = EndJapaModel()
                    mModel.details.successFlag = "Offline"
                    mModel.details.titleText = countUpdate.toString()
                    mModel.details.subTitleText = mantraName
                    mModel.details.date = offlineJapaModel!!.endTime.dateFormat(outputFormat = "MMM dd yyyy, hh:mm a")
                    // Same duration formatting as above, from the summed counters.
                    val totalSeconds = hoursUpdate * 3600 + minutesUpdate * 60 + secondsUpdate
                    val h = totalSeconds / 3600
                    val m = totalSeconds % 3600 / 60
                    val s = totalSeconds % 60
                    if (h > 0) {
                        mModel.details.duration = "$h hour $m minutes $s seconds"
                    } else if (m > 0) {
                        mModel.details.duration = "$m minutes $s seconds"
                    } else {
                        mModel.details.duration = "$s seconds"
                    }
                    val jModel = Gson().toJson(mModel)
                    startActivity(Intent(this, ConfirmationActivity::class.java).putExtra("Model", jModel))

                }else{
                    gotoDefaultActivity(this)
                }
            }
            // Always reached, so a later tap or long press can call endJapa again.
            taskRunning = false
        }
    }

    /**
     * Opens a session. Online, it asks the server for a session id and starts the timer only after
     * a "Y" reply. Offline, it creates the local record and starts the timer at once.
     */
    private fun startJapa() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            // Recorded before the request, so that an end on the offline path later has a start
            // time.
            startTime = timeStamp()
            val api = GetRetrofit.api()
            if (api != null) {
                // Sends the mantra, the location from prefs, the challenge and routine ids and
                // ovbi. The two empty arguments are sent as is. Any null location value in prefs
                // throws here because of the !!.
                val call = api.startJapa(timeStamp(), mantraId, prefs.city!!, prefs.state!!, prefs.country!!, prefs.latitude!!, prefs.longitude!!, challengeId, "", "", routineId, routineSessionId, ovbi)
                call?.enqueue(object : Callback<StartJapaModel> {
                    override fun onFailure(call: Call<StartJapaModel>, t: Throwable) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }

                    override fun onResponse(call: Call<StartJapaModel>, response: Response<StartJapaModel>) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val model = response.body()
                            if (model != null) {
                                // Stores both ids from the response; a routine's later items reuse
                                // routineSessionId through the next start request.
                                if (model.details.successFlag.equals("Y")) {
                                    SessionId = model.details.sessionId
                                    routineSessionId = model.details.routineSessionId
                                    // Ticking begins only here. After a failure the screen keeps
                                    // counting taps but the time stays at its restored value.
                                    timerUpdate.start()
                                } else {
                                    toastFailed(this@DraftCounterActivity, model.details.message)
                                }
                            } else {
                                toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                            }
                        } else {
                            toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    }
                })
            }
        } else {
            // Offline start: the record's start time is taken now, and endJapa completes it later
            // on the path where SessionId is empty.
            offlineJapaModel = OfflineJapaModel.ItemModel()
            offlineJapaModel!!.startTime = timeStamp()
            offlineJapaModel!!.latitude = prefs.latitude!!
            offlineJapaModel!!.longitude = prefs.longitude!!
            offlineJapaModel!!.city = prefs.city!!
            offlineJapaModel!!.state = prefs.state!!
            offlineJapaModel!!.country = prefs.country!!
            offlineJapaModel!!.mantraId = mantraId
            // Started without waiting for anything, since there is no server reply.
            timerUpdate.start()
        }
    }
    /**
     * Same as startJapa, but sends ListId and RefValue through a shorter startJapa overload. It
     * updates only SessionId and leaves routineSessionId unchanged.
     */
    private fun startRitualJapa() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            startTime = timeStamp()
            val api = GetRetrofit.api()
            if (api != null) {
                // Location comes from prefs as in startJapa; ListId and RefValue take the place of
                // the challenge and routine arguments.
                val call = api.startJapa(timeStamp(), mantraId, prefs.city!!, prefs.state!!, prefs.country!!, prefs.latitude!!, prefs.longitude!!, ListId, RefValue)
                call?.enqueue(object : Callback<StartJapaModel> {
                    override fun onFailure(call: Call<StartJapaModel>, t: Throwable) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }

                    override fun onResponse(call: Call<StartJapaModel>, response: Response<StartJapaModel>) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val model = response.body()
                            if (model != null) {
                                if (model.details.successFlag.equals("Y")) {
                                    SessionId = model.details.sessionId
                                    timerUpdate.start()
                                } else {
                                    toastFailed(this@DraftCounterActivity, model.details.message)
                                }
                            } else {
                                toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                            }
                        } else {
                            toastFailed(this@DraftCounterActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    }
                })
            }
        } else {
            offlineJapaModel = OfflineJapaModel.ItemModel()
            offlineJapaModel!!.startTime = timeStamp()
            offlineJapaModel!!.latitude = prefs.latitude!!
            offlineJapaModel!!.longitude = prefs.longitude!!
            offlineJapaModel!!.city = prefs.city!!
            offlineJapaModel!!.state = prefs.state!!
            offlineJapaModel!!.country = prefs.country!!
            offlineJapaModel!!.mantraId = mantraId
            timerUpdate.start()
        }
    }


    /**
     * Saving a draft stops the timer before saving so that the stored time matches the display,
     * writes both groups of keys and leaves the screen. No end request is sent, so the server
     * session stays open.
     */
    private fun stopTimerAndSaveDraft() {
        timerUpdate.cancel()
        // The time counters are saved separately from the mantra details; loadMantraDetails reads
        // both groups back.
        saveTimeToPreferences()
        saveMantraDetailsToPreferences()
        gotoDefaultActivity(this)

    }

    /**
     * edit from androidx.core applies the changes asynchronously by default.
     */
    private fun saveTimeToPreferences() {
        prefsUpdate!!.edit {
            putInt("hours", hoursUpdate)
            putInt("minutes", minutesUpdate)
            putInt("seconds", secondsUpdate)
        }
    }

    /**
     * Writes the keys loadMantraDetails reads. The target count is stored as an Int, so
     * selectedCountUpdate must parse or this call throws.
     */
    private fun saveMantraDetailsToPreferences() {
        prefsUpdate!!.edit {
            putString("mantraName", mantraName)
            putString("mantraDescription", mantraDescription)
            putInt("selectedCount", selectedCountUpdate.toInt())
            putInt("clickCount", clickCountUpdate)
            putInt("toastCount", toastCountUpdate)
            putString("mantraIntervalCount", mantraIntervalCount)
            putString("mantraId", mantraId)
            putString("routineId", routineId)
            putString("routineSessionId", routineSessionId)
            putString("mantraImage", mantraImage)
            putString("mantraId", mantraId)
            putInt("routineMantraPos", routineMantraPos)
            putInt("count", countUpdate)
            putString("alertType", alertType)
            // Saves the time of saving, not the session start, which is kept separately in
            // startTime.
            putString("timeStamp", timeStamp())
            putInt("remainingCountToRing", remainingCountToRing)
        }

        // Passes the same state, along with fixed values 0 and "Y", to MantraDetails.
        MantraDetails(mantraId,routineId,routineMantraPos,routineSessionId,mantraImage,mantraName,mantraDescription,timeStamp(),alertType,selectedCountUpdate,mantraIntervalCount,0,challengeId,"Y",countUpdate,startTime,
            hoursUpdate,minutesUpdate,secondsUpdate,clickCountUpdate,toastCountUpdate)

    }

    /**
     * Counts a valid tap and sounds the configured alert each time the running tap total is a
     * multiple of the interval. Example: with an interval of 27, taps 27, 54 and 81 alert. A
     * missing, zero or non-numeric interval only logs, and the tap total is not incremented.
     */
    private fun IntervalBellLogic() {

        // Check if mantraIntervalCount is not zero
        if (mantraIntervalCount != "0") {
            // Together with the check above, the interval must parse to a positive Int; a value
            // like "abc" or "-5" takes the error branch.
            if (mantraIntervalCount.isNotEmpty() && mantraIntervalCount.toIntOrNull() != null && mantraIntervalCount.toInt() > 0) {
                val interval = mantraIntervalCount.toInt()
                // The target is used only for the completion log below; an unparsable target
                // counts as 0.
                val totalCount = selectedCountUpdate.toIntOrNull() ?: 0

                // Increment click count
                clickCountUpdate++

                // Check for interval match if interval is non-zero
                if (interval != 0) {
                    // Uses clickCountUpdate, not countUpdate, so the spacing carries over from
                    // drafts and between routine items.
                    if (clickCountUpdate % interval == 0) {

                        if (alertType.equals("Sound",true)) {
                            playSoundWithDelay()
                        } else if (alertType.equals("Vibration",true)) {
                            makeVibrate(this, 500)
                        } else if (alertType.equals("Both",true)) {
                            playSoundWithDelay()
                            makeVibrate(this, 500)
                        }


                    } else {
                        println("Failure: Not a multiple of interval")
                    }
                }

                // Check if all clicks are completed
                if (clickCountUpdate >= totalCount) {
                    // Logging only; ending the session is left to the tap handlers.
                    println("All clicks completed!")
                }
            } else {
                println("Error: Interval count must be a positive number.")
            }
        } else {
            println("Error: Interval count cannot be zero.")
        }


    }

    /**
     * Plays the alert sound from a coroutine on the main dispatcher.
     */
    private fun playSoundWithDelay() {
        // A fresh scope is created for each call and is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            delay(-500)
            makeSound(this@DraftCounterActivity)
        }
    }


}
