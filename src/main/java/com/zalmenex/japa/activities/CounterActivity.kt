/*
 * Runs one mantra counting session: each tap raises a count shown as previous, current and next
 * numbers, while a one-second timer shows the elapsed time. onCreate reads the intent extras in
 * one of three shapes (routine, "SOURCE", single mantra), wires the tap handlers and opens a
 * session through startJapa or startRitualJapa. Every tap goes through intervalBellLogic and then
 * the shared increment; reaching selectedCount, or a long press on holdToClose, calls endJapa.
 * endJapa either reports the end to the server and moves to ConfirmationActivity or the next
 * routine mantra, or stores an offline record. The save button stops the timer, stores the elapsed
 * time and sends a draft through DraftCounterViewModel.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.content.SharedPreferences
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.LiveData

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.draft.factory.DraftCounterViewModelFactory
import com.zalmenex.japa.activities.draft.repo.SessionRepository
import com.zalmenex.japa.activities.draft.ui.vm.DraftCounterViewModel
import com.zalmenex.japa.activities.draft.ui.vm.Result
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.custom.circle_image_view.CircularImageView
import com.zalmenex.japa.databinding.ActivityCounterBinding
import com.zalmenex.japa.dialogs.FirstJapaHelperDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.hidden
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.makeSound
import com.zalmenex.japa.utils.makeVibrate
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.twoDigit
import com.zalmenex.japa.utils.visible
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

class CounterActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; the timer's onTick and every handler write through it.
     */
    private lateinit var binding: ActivityCounterBinding
    /**
     * Set only when a session starts without a network connection, or rebuilt by endJapa's offline
     * branch. When SessionId is empty, endJapa uses its presence to choose between storing an
     * offline record and leaving for the default activity.
     */
    private var offlineJapaModel: Models.OfflineJapaModel.ItemModel? = null
    /**
     * Re-entry guard for endJapa. Several tap handlers can call endJapa again while an end request
     * is pending, and those calls return at once. It is cleared in both network callbacks and
     * after each offline branch, so a failed end can be retried.
     */
    private var taskRunning: Boolean = false
    /**
     * The end response of the routine mantra just finished, kept when Continue loads the next one.
     * A forced quit with zero taps on a later routine mantra sends this to ConfirmationActivity
     * instead of the current, empty result.
     */
    var previousmodel: Models.EndJapaModel? = null
    /**
     * Taps so far on the current mantra. It may start from the JapaCount extra instead of zero,
     * and it is reset to 0 only when a routine advances to its next mantra.
     */
    private var count: Int = 0
    /**
     * Set only by the online start paths. endJapa's offline branch copies it as the record's start
     * time, so that record keeps the moment the server session was requested.
     */
    private var startTime: String = ""

    private lateinit var prefsDetails: SharedPreferences

    /**
     * Routine mantras decoded from the "routineList" JSON extra; it stays null when that extra is
     * missing or empty.
     */
    private var routineListView: java.util.ArrayList<Models.RoutineShortcutListModel.DetailsModel.ItemsModel>? =
        null
    /**
     * Index of the next routine mantra to load, not the current one. With three items: after item
     * 0 loads it is 1, and while item 2 runs it is 3. So routineListView.size == routineMantraPos
     * means the last mantra is in progress.
     */
    private var routineMantraPos: Int = 0
    private var mantraId: String = ""
    private var routineId: String = ""
    private var routineSessionId: String = ""
    private var mantraImage: String = ""
    private var mantraName: String = ""
    private var mantraDescription: String = ""
    private var alertType: String = ""
    /**
     * Target count kept as a string. Each tap parses it with toInt, so it must hold an integer
     * string whenever a tap arrives.
     */
    private var selectedCount: String = "0"
    /**
     * Serves two purposes: intervalBellLogic alerts on every this-many taps, and the save button
     * refuses a draft once count reaches it.
     */
    private var mantraIntervalCount: String = "0"
    /**
     * hours, minutes and seconds hold the elapsed time. They may be seeded from extras, are
     * advanced by the timer, and feed convertToSeconds for drafts and offline durations.
     */
    private var hours: Int = 0
    private var minutes: Int = 0
    private var seconds: Int = 0
    /**
     * Server session id, either returned by a start call or read from extras. An empty value sends
     * endJapa into its no-session branch.
     */
    private var SessionId: String = ""
    private var challengeId: String = ""
    /**
     * Passed unchanged as the last argument of the startJapa request; "N" unless the intent
     * provides another value.
     */
    private var ovbi = "N"
    private var ListId = ""
    private var RefValue = ""
    /**
     * Taps counted by intervalBellLogic since the activity was created. It is not reset between
     * routine mantras, and a resumed count does not seed it.
     */
    private var clickCount = 0

    /**
     * Built during construction with GetRetrofit.api()!!, so the API must already be non-null when
     * the activity instance is created, or the !! throws.
     */
    private val repository = SessionRepository(GetRetrofit.api()!!)

    /**
     * Created lazily by the viewModels delegate through a factory that wraps repository; the same
     * instance is kept across configuration changes.
     */
    private val viewModelCounterDraft: DraftCounterViewModel by viewModels {
        DraftCounterViewModelFactory(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCounterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("session", true)

        // Shows the helper dialog unless the stored firstJapa value is "Y"; the !! requires that
        // value to be non-null.
        if (getPrefs().firstJapa!! != "Y") FirstJapaHelperDialog.display(this)

        // Store that saveTimeToPreferences writes the elapsed time into when a draft is saved.
        prefsDetails = getSharedPreferences("JapaPrefs", MODE_PRIVATE)

        // Back presses only show a toast. The only way out of a running session is the long press
        // on holdToClose, or leaving after a save or end.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    toastFailed(
                        this@CounterActivity,
                        getString(R.string.please_hold_your_finger_on_bottom_circle_to_close_japa)
                    )
                }
            })

        AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_out_zoom_in_animation)

        // Three extra layouts. "RoutineId" marks a routine, whose mantra fields stay empty until
        // the list is loaded further down. "SOURCE" carries a session id under "Session_Id". Any
        // other intent carries one mantra plus ritual, challenge and "SessionId" values.
        if (intent.hasExtra("RoutineId")) {
            routineId = intent.getStringExtra("RoutineId") ?: ""
            alertType = intent.getStringExtra("AlertType") ?: ""
            // The casts "as Int?" and "as String?" give the fallback when an extra is missing.
            // They throw ClassCastException if an extra was stored with another type.
            count = intent.extras?.get("JapaCount") as Int? ?: 0
            hours = intent.extras?.get("hours") as Int? ?: 0
            minutes = intent.extras?.get("minutes") as Int? ?: 0
            seconds = intent.extras?.get("seconds") as Int? ?: 0
            mantraIntervalCount = intent.extras?.get("IntervalCount") as String? ?: ""
            selectedCount = intent.extras?.get("Count") as String? ?: ""
            if ((intent.getStringExtra("routineList") ?: "").isNotEmpty()) {
                // The TypeToken keeps the generic element type, so Gson builds ItemsModel objects
                // rather than untyped maps.
                val type = object : TypeToken<java.util.ArrayList<Models.RoutineShortcutListModel.DetailsModel.ItemsModel>>() {}.type
                routineListView = Gson().fromJson(intent.getStringExtra("routineList") ?: "", type)
            }
        } else if (intent.hasExtra("SOURCE")) {
            // This branch reads the id from "Session_Id", and endJapa reads it again from the same
            // key before ending.
            SessionId = intent.extras?.get("Session_Id") as String? ?: ""
            count = intent.extras?.get("JapaCount") as Int? ?: 0
            hours = intent.extras?.get("hours") as Int? ?: 0
            minutes = intent.extras?.get("minutes") as Int? ?: 0
            seconds = intent.extras?.get("seconds") as Int? ?: 0
            mantraId = intent.extras?.get("MantraId") as String? ?: ""
            mantraImage = intent.extras?.get("MantraImage") as String? ?: ""
            mantraName = intent.extras?.get("MantraName") as String? ?: ""
            mantraDescription = intent.extras?.get("MantraDescription") as String? ?: ""
            alertType = intent.extras?.get("AlertType") as String? ?: ""
            selectedCount = intent.extras?.get("Count") as String? ?: ""
            mantraIntervalCount = intent.extras?.get("IntervalCount") as String? ?: ""
        } else {
            mantraId = intent.extras?.get("MantraId") as String? ?: ""
            mantraImage = intent.extras?.get("MantraImage") as String? ?: ""
            mantraName = intent.extras?.get("MantraName") as String? ?: ""
            mantraDescription = intent.extras?.get("MantraDescription") as String? ?: ""
            alertType = intent.extras?.get("AlertType") as String? ?: ""
            selectedCount = intent.extras?.get("Count") as String? ?: ""
            mantraIntervalCount = intent.extras?.get("IntervalCount") as String? ?: ""
            // ListId and RefValue are read only in this branch. When both are non-empty, the start
            // at the end of onCreate takes the ritual path.
            ListId = intent.extras?.get("ListId") as String? ?: ""
            RefValue = intent.extras?.get("RefValue") as String? ?: ""
            challengeId = intent.extras?.get("challengeId") as String? ?: ""
            ovbi = intent.extras?.get("ovbi") as String? ?: "N"
            SessionId = intent.extras?.get("SessionId") as String? ?: ""
            count = intent.extras?.get("JapaCount") as Int? ?: 0
            hours = intent.extras?.get("hours") as Int? ?: 0
            minutes = intent.extras?.get("minutes") as Int? ?: 0
            seconds = intent.extras?.get("seconds") as Int? ?: 0
        }

        // For a routine these fields are still empty at this point; they are filled from the first
        // list item before the session starts.
        loadOriginal(binding.imageMantra, mantraImage)
        binding.tvMantraName.text = mantraName
        binding.tvMantraDescription.text = mantraDescription
        binding.tvMantraDescription.movementMethod = ScrollingMovementMethod.getInstance()

        // The previous number starts hidden because its text, count - 1, is -1 for a fresh
        // session.
        hidden(binding.tvCountPrevious)
        binding.tvCountPrevious.text = (count - 1).toString()
        binding.tvCountCurrent.text = count.toString()
        binding.tvCountNext.text = (count + 1).toString()

        // The default sizes are read before the watcher is installed. textSize returns pixels,
        // which is why the short-text case restores them with COMPLEX_UNIT_PX rather than SP.
        val defaultCurrentSize = binding.tvCountCurrent.textSize
        val defaultPreviousSize = binding.tvCountPrevious.textSize
        val defaultNextSize = binding.tvCountNext.textSize
        // All three numbers follow the length of the current number only. Going from 99 to 100
        // switches previous, current and next to 75sp together, even while previous still shows
        // 99. Five or more digits match no case and keep the last size set, 55sp.
        binding.tvCountCurrent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Change text size based on number of characters
                when {
                    s.length < 3 -> binding.tvCountCurrent.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        defaultCurrentSize
                    )
                    s.length == 3 -> binding.tvCountCurrent.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        75f
                    ) // Smaller text for 3 digits
                    s.length == 4 -> binding.tvCountCurrent.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        55f
                    )// Even smaller text for 4 digits
                }
                when {
                    s.length < 3 -> binding.tvCountPrevious.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        defaultPreviousSize
                    )
                    s.length == 3 -> binding.tvCountPrevious.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        75f
                    ) // Smaller text for 3 digits
                    s.length == 4 -> binding.tvCountPrevious.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        55f
                    )// Even smaller text for 4 digits
                }
                when {
                    s.length < 3 -> binding.tvCountNext.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        defaultNextSize
                    )
                    s.length == 3 -> binding.tvCountNext.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        75f
                    ) // Smaller text for 3 digits
                    s.length == 4 -> binding.tvCountNext.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        55f
                    )// Even smaller text for 4 digits
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        // One of five tap targets with the same body. The bell check always runs first. A tap that
        // arrives when count already equals the target only retries endJapa. Otherwise count
        // rises, the three numbers refresh, and reaching the target ends the session at once.
        // Example: target "108", count 107: the tap makes 108, hides next and calls endJapa("N").
        binding.tvMantraDescription.setOnClickListener {
            intervalBellLogic()
            // selectedCount is parsed on every tap; a non-numeric value such as an empty string
            // makes toInt throw.
            if (count == selectedCount.toInt()) {
                endJapa("N")
            } else {
                count++
                if (count == 0) hidden(binding.tvCountPrevious) else visible(binding.tvCountPrevious)
                // After an increment from a non-negative start, count is at least 1, so the
                // previous number becomes visible and shows a real value.
                binding.tvCountPrevious.text = (count - 1).toString()
                binding.tvCountCurrent.text = count.toString()
                binding.tvCountNext.text = (count + 1).toString()

                // Next is hidden because the target is the last number of the session. Continue in
                // the routine dialog shows it again.
                if (count == selectedCount.toInt()) {
                    hidden(binding.tvCountNext)
                    endJapa("N")
                }

            }
        }

        // Same bell, increment and end steps as the description handler. A change to the tap flow
        // must be repeated in all five handlers.
        binding.viewTap.setOnClickListener {
            intervalBellLogic()
            if (count == selectedCount.toInt()) {
                endJapa("N")
            } else {
                count++
                if (count == 0) hidden(binding.tvCountPrevious) else visible(binding.tvCountPrevious)
                binding.tvCountPrevious.text = (count - 1).toString()
                binding.tvCountCurrent.text = count.toString()
                binding.tvCountNext.text = (count + 1).toString()
                if (count == selectedCount.toInt()) {
                    hidden(binding.tvCountNext)
                    endJapa("N")
                }

            }
        }

        // The top layout is another tap target with the identical flow, so a tap anywhere on these
        // views counts once.
        binding.layTop.setOnClickListener {
            intervalBellLogic()
            if (count == selectedCount.toInt()) {
                endJapa("N")
            } else {
                count++
                if (count == 0) hidden(binding.tvCountPrevious) else visible(binding.tvCountPrevious)
                binding.tvCountPrevious.text = (count - 1).toString()
                binding.tvCountCurrent.text = count.toString()
                binding.tvCountNext.text = (count + 1).toString()
                if (count == selectedCount.toInt()) {
                    hidden(binding.tvCountNext)
                    endJapa("N")
                }

            }
        }

        // A zero count is refused. A draft is also refused once count reaches mantraIntervalCount;
        // an unset or zero interval sets no limit.
        binding.saveActionButton.setOnClickListener {
            // Zero taps are refused with a 100 ms vibration and a toast.
            if(count==0){
               makeVibrate(this,100)
                Toast.makeText(this, getString(R.string.a_count_of_0_cannot_be_saved), Toast.LENGTH_SHORT).show()
            }else if(count>=(mantraIntervalCount.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE)){
                Toast.makeText(this, "Interval count has reached the bigger value!", Toast.LENGTH_SHORT).show()
            }
            else{
                // Only this branch stops the timer. The refusals above leave the session running.
                stopTimerAndSaveDraft()
            }

        }

        // Same tap flow as the other handlers, bound to tapLay.
        binding.tapLay.setOnClickListener {
            intervalBellLogic()
            if (count == selectedCount.toInt()) {
                endJapa("N")
            } else {
                count++
                if (count == 0) hidden(binding.tvCountPrevious) else visible(binding.tvCountPrevious)
                binding.tvCountPrevious.text = (count - 1).toString()
                binding.tvCountCurrent.text = count.toString()
                binding.tvCountNext.text = (count + 1).toString()
                if (count == selectedCount.toInt()) {
                    hidden(binding.tvCountNext)
                    endJapa("N")
                }

            }
        }

        // The parent panel uses the same flow, so taps that reach the panel behind the other
        // targets also count.
        binding.parentPanel.setOnClickListener {
            intervalBellLogic()
            if (count == selectedCount.toInt()) {
                endJapa("N")
            } else {
                count++
                if (count == 0) hidden(binding.tvCountPrevious) else visible(binding.tvCountPrevious)
                binding.tvCountPrevious.text = (count - 1).toString()
                binding.tvCountCurrent.text = count.toString()
                binding.tvCountNext.text = (count + 1).toString()

                if (count == selectedCount.toInt()) {
                    hidden(binding.tvCountNext)
                    endJapa("N")
                }
            }


        }

        // A forced end ("Y") that skips the target check. Returning true consumes the long press,
        // so no ordinary click is sent after it.
        binding.holdToClose.setOnLongClickListener {
            endJapa("Y")
            return@setOnLongClickListener true
        }

        // Start selection: the ritual start needs both ListId and RefValue. Otherwise a "From"
        // extra marks a routine whose list must be non-null, and anything else takes the plain
        // start.
        if (ListId != "" && RefValue != "") {
            startRitualJapa()
        } else if (intent.hasExtra("From")) {
            // An empty routine list starts no session and no timer; taps still count, but
            // SessionId stays empty.
            if (routineListView!!.size > 0) {
                routineMantraPos = 0
                mantraId = routineListView!![routineMantraPos].mantraId
                mantraImage = routineListView!![routineMantraPos].image
                mantraName = routineListView!![routineMantraPos].mantraName
                mantraDescription = routineListView!![routineMantraPos].mantra
                selectedCount = routineListView!![routineMantraPos].mantraCount
                // After this increment routineMantraPos points one past the mantra now loaded,
                // which is the position endJapa compares with the list size.
                ++routineMantraPos
                loadOriginal(binding.imageMantra, mantraImage)
                binding.tvMantraName.text = mantraName
                binding.tvMantraDescription.text = mantraDescription
                // The routine's first mantra then goes through the same online or offline start as
                // a single mantra.
                startJapa()
            }

        } else startJapa()
    }

    /**
     * Opens a session. With a network it enqueues the start request and starts the timer only
     * after a success flag of "Y". A failure, a null body or another flag shows a toast and leaves
     * the timer stopped. Without a network it fills an offline start record and starts the timer
     * at once, leaving SessionId as it was.
     */
    private fun startJapa() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            // startTime and the request's timestamp come from two separate timeStamp calls.
            startTime = timeStamp()
            // The location fields come from stored prefs and must be non-null because of the !!.
            GetRetrofit.api()?.startJapa(
                timeStamp(),
                mantraId,
                getPrefs().city!!,
                getPrefs().state!!,
                getPrefs().country!!,
                getPrefs().latitude!!,
                getPrefs().longitude!!,
                challengeId,
                "",
                "",
                routineId,
                routineSessionId,
                ovbi
            )?.enqueue(object : Callback<Models.StartJapaModel> {
                override fun onFailure(call: Call<Models.StartJapaModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@CounterActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<Models.StartJapaModel>,
                    response: Response<Models.StartJapaModel>
                ) {
                    ProgressHUD.hide()
                    // An unsuccessful HTTP status and a missing body end in the same generic
                    // toast.
                    when (response.isSuccessful) {
                        true -> response.body().let {
                            when (it) {
                                null -> toastFailed(
                                    this@CounterActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                else -> when (it.details.successFlag) {
                                    "Y" -> {
                                        // Both ids are kept for endJapa, which sends them back
                                        // with the end request.
                                        SessionId = it.details.sessionId
                                        routineSessionId = it.details.routineSessionId
                                        // The timer resumes from the hours, minutes and seconds
                                        // fields, so a restart continues the displayed time rather
                                        // than resetting it.
                                        timer.start()
                                    }
                                    else -> toastFailed(
                                        this@CounterActivity,
                                        it.details.message
                                    )
                                }
                            }
                        }

                        false -> toastFailed(
                            this@CounterActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }
            })
        } else {
            // Without a network no server session exists. The offline model alone carries the
            // start time, location and mantra, which endJapa later completes.
            offlineJapaModel = Models.OfflineJapaModel.ItemModel()
            offlineJapaModel?.startTime = timeStamp()
            offlineJapaModel?.latitude = getPrefs().latitude!!
            offlineJapaModel?.longitude = getPrefs().longitude!!
            offlineJapaModel?.city = getPrefs().city!!
            offlineJapaModel?.state = getPrefs().state!!
            offlineJapaModel?.country = getPrefs().country!!
            offlineJapaModel?.mantraId = mantraId
            timer.start()
        }
    }

    /**
     * Sends the draft and follows its progress. The elapsed fields are converted to seconds, for
     * example 1 h 2 min 5 s gives 3725. Loading shows the HUD. Success hides it and opens the
     * saved dialog. Failure hides it, restarts the timer that stopTimerAndSaveDraft cancelled, and
     * shows the error text or a fallback. Every call adds a new observer tied to this activity's
     * lifecycle.
     */
    private fun apiCall(){
        var totalSeconds = convertToSeconds(hours, minutes, seconds)
        val data: LiveData<Result<Models.ApiDraftSessionResponse?>> = viewModelCounterDraft.sendSessionData(
            SessionId,
            count,
            timeStamp(),
            mantraId,
            selectedCount,
            mantraName,
            totalSeconds.toString(),
             mantraIntervalCount
        )


        data.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                    ProgressHUD.show(this)
                }
                is Result.Success -> {
                    ProgressHUD.hide()
                    dialog()
                }
                is Result.Failure -> {
                    ProgressHUD.hide()
                    // Restarting here lets the session go on after a failed save with the elapsed
                    // time unchanged.
                    timer.start()
                    Toast.makeText(
                        this,
                        result.exception.message ?: "An unknown error occurred",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Confirms a saved draft. The dialog cannot be cancelled, and its OK button is the only way
     * out, through gotoDefaultActivity.
     */
    fun dialog(){
        Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_draft_save_successful)
            (findViewById<RelativeLayout>(R.id.ButtonOk)).setOnClickListener {
                // Dismissed before navigating, so the dialog window is closed before the activity
                // is left.
                dismiss()
                gotoDefaultActivity(this@CounterActivity)
            }
            show()
        }
    }

    /**
     * Ritual start: same flow as startJapa, but it uses the nine-argument startJapa call that
     * carries ListId and RefValue, and it stores no routineSessionId. It is chosen only when both
     * values arrived in the extras.
     */
    private fun startRitualJapa() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            startTime = timeStamp()
            // A failed or refused start leaves the timer stopped and SessionId unchanged, as in
            // startJapa.
            GetRetrofit.api()?.startJapa(
                timeStamp(),
                mantraId,
                getPrefs().city!!,
                getPrefs().state!!,
                getPrefs().country!!,
                getPrefs().latitude!!,
                getPrefs().longitude!!,
                ListId,
                RefValue
            )?.enqueue(object : Callback<Models.StartJapaModel> {
                override fun onFailure(call: Call<Models.StartJapaModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@CounterActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<Models.StartJapaModel>,
                    response: Response<Models.StartJapaModel>
                ) {
                    ProgressHUD.hide()
                    when (response.isSuccessful) {
                        true -> response.body().let {
                            when (it) {
                                null -> toastFailed(
                                    this@CounterActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                else -> when (it.details.successFlag) {
                                    "Y" -> {
                                        SessionId = it.details.sessionId
                                        timer.start()
                                    }
                                    else -> toastFailed(
                                        this@CounterActivity,
                                        it.details.message
                                    )
                                }
                            }
                        }

                        false -> toastFailed(
                            this@CounterActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }
            })

        } else {
            offlineJapaModel = Models.OfflineJapaModel.ItemModel()
            offlineJapaModel?.startTime = timeStamp()
            offlineJapaModel?.latitude = getPrefs().latitude!!
            offlineJapaModel?.longitude = getPrefs().longitude!!
            offlineJapaModel?.city = getPrefs().city!!
            offlineJapaModel?.state = getPrefs().state!!
            offlineJapaModel?.country = getPrefs().country!!
            offlineJapaModel?.mantraId = mantraId
            timer.start()
        }
    }

    /**
     * Ends the session with forceQuite "N" after reaching the target or "Y" after the long press.
     * With a session id and a network, it reports the end and decides where to go from the
     * response. With a session id and no network, it stores an offline record. With no session id,
     * it stores the offline model only if a start created one.
     */
    private fun endJapa(forceQuite: String) {
        // The flag is set before any network work, so repeated taps or long presses cannot send a
        // second end request.
        if (taskRunning) return
        taskRunning = true
        // For the "SOURCE" layout the id is taken from the extras again, so it overrides any id a
        // start call returned.
        if (intent.hasExtra("SOURCE")) {
            SessionId = intent.extras?.get("Session_Id") as String? ?: ""
        }
        if (SessionId != "") {
            if (isNetworkAvailable(this)) {
                val sessionId = "sessionIdABC$SessionId"
                print(sessionId)
                ProgressHUD.show(this)
                // Sends the end time, an empty second field, the count as text, the quit flag and
                // the session and routine ids.
                GetRetrofit.api()?.endJapa(
                    timeStamp(),
                    "",
                    count.toString(),
                    forceQuite,
                    SessionId,
                    routineId,
                    routineSessionId
                )?.enqueue(object : Callback<Models.EndJapaModel> {
                    override fun onFailure(call: Call<Models.EndJapaModel>, t: Throwable) {
                        // Cleared before the toast so the user can try to end again; the timer
                        // keeps running.
                        taskRunning = false
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(
                            this@CounterActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }

                    override fun onResponse(
                        call: Call<Models.EndJapaModel>,
                        response: Response<Models.EndJapaModel>
                    ) {
                        // Cleared on every response, including refusals, so a later tap or long
                        // press can retry.
                        taskRunning = false
                        ProgressHUD.hide()
                        when (response.isSuccessful) {
                            true -> response.body().let {
                                // Serialised before the null check; Gson writes a null body as the
                                // text "null". This string is what ConfirmationActivity receives
                                // under "Model".
                                val model = Gson().toJson(it)
                                when (it) {
                                    null -> toastFailed(
                                        this@CounterActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                    else -> when (it.details.successFlag) {
                                        "Y" -> {
                                            // The timer stops only once the server confirms the
                                            // end; a refusal leaves it running.
                                            timer.cancel()
                                            // A plain session quit with zero taps gets no alert
                                            // and goes straight to the default activity. A routine
                                            // always goes through the alert and routine handling
                                            // below.
                                            if (count > 0 || intent.hasExtra("From")) {
                                                when {
                                                    // The alert type is compared without regard to case
                                                    // here. The offline branches need the exact
                                                    // spellings "Sound", "Vibration" and "Both".
                                                    alertType.equals("Sound", ignoreCase = true) -> makeSound(
                                                        this@CounterActivity
                                                    )
                                                    alertType.equals(
                                                        "Vibration",
                                                        ignoreCase = true
                                                    ) -> makeVibrate(
                                                        this@CounterActivity,
                                                        500
                                                    )
                                                    alertType.equals(
                                                        "Both",
                                                        ignoreCase = true
                                                    ) -> {
                                                        makeSound(this@CounterActivity)
                                                        makeVibrate(this@CounterActivity, 500)
                                                    }
                                                }
                                                // In a routine, reaching the target ("N") moves on
                                                // or finishes, while a forced quit ("Y") chooses
                                                // which summary to show.
                                                if (intent.hasExtra("From")) {
                                                    if (forceQuite == "N") {
                                                        // Equal values mean the mantra just ended was the
                                                        // last one (see routineMantraPos), so the routine
                                                        // summary opens.
                                                        if (routineListView!!.size == routineMantraPos) {
                                                            gotoActivity(
                                                                this@CounterActivity,
                                                                ConfirmationActivity::class,
                                                                mapOf("Model" to model),
                                                                true
                                                            )
                                                            println(":// counterActivity-1 $it")

                                                        } else {
                                                            // Otherwise a dialog that cannot be cancelled
                                                            // previews the item at routineMantraPos, the next
                                                            // mantra, and asks whether to continue or finish the
                                                            // routine now.
                                                            Dialog(this@CounterActivity).apply {
                                                                requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                                setCancelable(false)
                                                                setContentView(R.layout.dialog_user_counter_confirmation)
                                                                val buttonContinue =
                                                                    findViewById<RelativeLayout>(R.id.ButtonContinue)
                                                                val buttonComplete =
                                                                    findViewById<RelativeLayout>(R.id.ButtonComplete)
                                                                val imageMantra =
                                                                    findViewById<CircularImageView>(R.id.imageMantra)
                                                                val tvTitle =
                                                                    findViewById<TextView>(R.id.tvTitle)
                                                                val tvSubTitle =
                                                                    findViewById<TextView>(R.id.tvSubTitle)
                                                                val tvCount =
                                                                    findViewById<TextView>(R.id.tvCount)
                                                                tvTitle.text =
                                                                    routineListView!![
                                                                        routineMantraPos
                                                                    ].mantraName
                                                                tvSubTitle.text =
                                                                    routineListView!![
                                                                        routineMantraPos
                                                                    ].mantra
                                                                tvCount.text =
                                                                    routineListView!![
                                                                        routineMantraPos
                                                                    ].mantraCount
                                                                loadCircleCache(
                                                                    imageMantra,
                                                                    routineListView!![
                                                                        routineMantraPos
                                                                    ].image
                                                                )
                                                                // Continue needs a long press. It loads the next
                                                                // mantra, sets count to 0, brings back the hidden
                                                                // next number and opens a new server session through
                                                                // startJapa. The elapsed fields are not reset, so
                                                                // the timer goes on from the previous total.
                                                                buttonContinue.setOnLongClickListener { _ ->
                                                                    makeVibrate(
                                                                        this@CounterActivity,
                                                                        100
                                                                    )
                                                                    dismiss()
                                                                    if (routineListView!!.size != routineMantraPos) {
                                                                        mantraId =
                                                                            routineListView!![
                                                                                routineMantraPos
                                                                            ].mantraId
                                                                        mantraImage =
                                                                            routineListView!![
                                                                                routineMantraPos
                                                                            ].image
                                                                        mantraName =
                                                                            routineListView!![
                                                                                routineMantraPos
                                                                            ].mantraName
                                                                        mantraDescription =
                                                                            routineListView!![
                                                                                routineMantraPos
                                                                            ].mantra
                                                                        selectedCount =
                                                                            routineListView!![
                                                                                routineMantraPos
                                                                            ].mantraCount
                                                                        // The reset comes before the increment of
                                                                        // routineMantraPos and before the view updates,
                                                                        // which both rely on the new count of 0.
                                                                        count = 0
                                                                        ++routineMantraPos
                                                                        hidden(binding.tvCountPrevious)
                                                                        visible(binding.tvCountNext)
                                                                        binding.tvCountPrevious.text =
                                                                            (count - 1).toString()
                                                                        binding.tvCountCurrent.text =
                                                                            count.toString()
                                                                        binding.tvCountNext.text =
                                                                            (count + 1).toString()
                                                                        loadOriginal(
                                                                            binding.imageMantra,
                                                                            mantraImage
                                                                        )
                                                                        binding.tvMantraName.text =
                                                                            mantraName
                                                                        binding.tvMantraDescription.text =
                                                                            mantraDescription
                                                                        startJapa()
                                                                        // Kept so a later forced quit at zero taps still has
                                                                        // a summary from this finished mantra.
                                                                        previousmodel = it
                                                                    } else {
                                                                        gotoActivity(
                                                                            this@CounterActivity,
                                                                            ConfirmationActivity::class,
                                                                            mapOf("Model" to model),
                                                                            true
                                                                        )
                                                                        println(":// counterActivity-2 $it")
                                                                    }
                                                                    return@setOnLongClickListener true
                                                                }
                                                                // Complete, also a long press, ends the routine
                                                                // early and shows the result of the mantra just
                                                                // finished.
                                                                buttonComplete.setOnLongClickListener {
                                                                    makeVibrate(
                                                                        this@CounterActivity,
                                                                        100
                                                                    )
                                                                    gotoActivity(
                                                                        this@CounterActivity,
                                                                        ConfirmationActivity::class,
                                                                        mapOf("Model" to model),
                                                                        true
                                                                    )
                                                                    println(":// counterActivity-3 $model")
                                                                    dismiss()
                                                                    return@setOnLongClickListener true
                                                                }
                                                                show()
                                                            }
                                                        }
                                                    } else {
                                                        // A value above 1 means an earlier routine mantra
                                                        // was finished before this one. With zero taps on
                                                        // the current mantra, that earlier result in
                                                        // previousmodel is shown instead.
                                                        if (routineMantraPos > 1) {
                                                            println(":// counterActivity-4 $model")

                                                            if (count > 0) {
                                                                gotoActivity(
                                                                    this@CounterActivity,
                                                                    ConfirmationActivity::class,
                                                                    mapOf("Model" to model),
                                                                    true
                                                                )
                                                            } else {
                                                                gotoActivity(
                                                                    this@CounterActivity,
                                                                    ConfirmationActivity::class,
                                                                    mapOf("Model" to Gson().toJson(
                                                                        previousmodel
                                                                    )), true)
                                                            }
                                                        } else {
                                                            println(":// counterActivity-5 $model")
                                                            // Forced quit on the first routine mantra: with taps
                                                            // its result is shown, and with none the screen
                                                            // leaves without a summary.
                                                            if (count > 0) {
                                                                gotoActivity(
                                                                    this@CounterActivity,ConfirmationActivity::class,
                                                                    mapOf("Model" to model), true)
                                                            } else {
                                                                gotoDefaultActivity(this@CounterActivity)
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // A single mantra with at least one tap always opens
                                                    // the summary from the server response.
                                                    println(":// counterActivity-6 $model")
                                                    gotoActivity(this@CounterActivity,ConfirmationActivity::class,mapOf("Model" to model), true)
                                                }
                                            } else gotoDefaultActivity(this@CounterActivity)
                                        }
                                        else -> toastFailed(
                                            this@CounterActivity,
                                            it.details.message
                                        )
                                    }
                                }
                            }

                            // A failed HTTP status only shows a toast; taskRunning was already
                            // cleared above.
                            false -> toastFailed(
                                this@CounterActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }
                })

            } else {
                // A session id exists but there is no network, so the end is stored locally. The
                // start time is the one recorded when the online start was requested, not the
                // current time.
                offlineJapaModel = Models.OfflineJapaModel.ItemModel()
                offlineJapaModel?.startTime = startTime
                offlineJapaModel?.latitude = getPrefs().latitude!!
                offlineJapaModel?.longitude = getPrefs().longitude!!
                offlineJapaModel?.city = getPrefs().city!!
                offlineJapaModel?.state = getPrefs().state!!
                offlineJapaModel?.country = getPrefs().country!!
                offlineJapaModel?.mantraId = mantraId

                // The alert, storage and navigation below run on the new model, so its fields are
                // set through apply's receiver.
                offlineJapaModel?.apply {
                    timer.cancel()

                    // Zero taps store nothing and go to the default activity.
                    if (count > 0) {
                        when {
                            alertType == "Sound" -> makeSound(this@CounterActivity)
                            alertType == "Vibration" -> makeVibrate(this@CounterActivity, 500)
                            alertType == "Both" -> {
                                makeSound(this@CounterActivity)
                                makeVibrate(this@CounterActivity, 500)
                            }
                        }

                        japaCount = count.twoDigit()
                        endTime = timeStamp()
                        this.forceQuitFlag = forceQuite
                        // The record is stored only after the count, end time and quit flag are
                        // set on it.
                        getPrefs().setOfflineJapaModel(this)

                        // A locally built summary marked "Offline" stands in for the server
                        // response, so ConfirmationActivity gets the same "Model" JSON shape.
                        val model = Models.EndJapaModel()
                        model.details.successFlag = "Offline"
                        model.details.titleText = count.toString()
                        model.details.subTitleText = mantraName
                        model.details.date = endTime.dateFormat(outputFormat = "MMM dd yyyy, hh:mm a")
                        // Example: 3725 s gives h 1, m 2, s 5, shown as "1 hour 2 minutes 5
                        // seconds". 125 s gives "2 minutes 5 seconds", and 45 s gives "45
                        // seconds".
                        val totalSeconds = convertToSeconds(hours, minutes, seconds)
                        val h = totalSeconds / 3600
                        val m = totalSeconds % 3600 / 60
                        val s = totalSeconds % 60
                        model.details.duration = when {
                            h > 0 -> "$h hour $m minutes $s seconds"
                            m > 0 -> "$m minutes $s seconds"
                            else -> "$s seconds"
                        }

                        val modelString = Gson().toJson(model)
                        // This path starts ConfirmationActivity directly with an Intent instead of
                        // through gotoActivity.
                        startActivity(
                            Intent(this@CounterActivity, ConfirmationActivity::class.java)
                                .putExtra("Model", modelString)
                        )
                    } else gotoDefaultActivity(this@CounterActivity)
                }

                // The offline work runs synchronously, so the guard can be cleared as soon as it
                // finishes.
                taskRunning = false
            }

        } else {
            println("sessionId empty flow")
            // This block runs only when startJapa or startRitualJapa built an offline model.
            // Otherwise the screen is left for the default activity.
            offlineJapaModel?.apply {
                // This model was filled when the offline start ran, so its start time is the
                // moment the session began.
                timer.cancel()

                if (count > 0) {
                    when {
                        alertType == "Sound" -> makeSound(this@CounterActivity)
                        alertType == "Vibration" -> makeVibrate(this@CounterActivity, 500)
                        alertType == "Both" -> {
                            makeSound(this@CounterActivity)
                            makeVibrate(this@CounterActivity, 500)
                        }
                    }

                    // These three fields complete the record before it is stored, as in the
                    // offline branch above.
                    japaCount = count.twoDigit()
                    endTime = timeStamp()
                    this.forceQuitFlag = forceQuite
                    getPrefs().setOfflineJapaModel(this)

                    val model = Models.EndJapaModel()
                    model.details.successFlag = "Offline"
                    model.details.titleText = count.toString()
                    model.details.subTitleText = mantraName
                    model.details.date = endTime.dateFormat(outputFormat = "MMM dd yyyy, hh:mm a")
                    val totalSeconds = convertToSeconds(hours, minutes, seconds)
                    val h = totalSeconds / 3600
                    val m = totalSeconds % 3600 / 60
                    val s = totalSeconds % 60
                    model.details.duration = when {
                        h > 0 -> "$h hour $m minutes $s seconds"
                        m > 0 -> "$m minutes $s seconds"
                        else -> "$s seconds"
                    }

                    val modelString = Gson().toJson(model)
                    startActivity(
                        Intent(this@CounterActivity, ConfirmationActivity::class.java)
                            .putExtra("Model", modelString)
                    )
                } else gotoDefaultActivity(this@CounterActivity)
            } ?: gotoDefaultActivity(this@CounterActivity)

            // Cleared on every outcome of this branch, including the move to the default activity.
            taskRunning = false
        }
    }

    /**
     * Cancelling here stops ticks that would otherwise keep writing to the binding after
     * destruction.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * A one-day countdown with one-second ticks, used as a stopwatch. timeLeft is ignored, and the
     * elapsed time lives in the hours, minutes and seconds fields. Rollover runs before display
     * and the increment after it. Example: at seconds 59 a tick shows "00:59" and stores 60; the
     * next tick rolls over to "01:00". After one day onFinish does nothing, so counting stops.
     */
    private val timer = object : CountDownTimer(TimeUnit.DAYS.toMillis(1), 1000) {
        override fun onTick(timeLeft: Long) {
            // A carry happens only once seconds reach exactly 60, which the increment at the end
            // of the previous tick produces.
            if (seconds == 60) {
                minutes += 1
                seconds = 0
                if (minutes == 60) {
                    hours += 1
                    minutes = 0
                }
            }
            // The hour part appears only from the first hour on, for example "01:02:05"; before
            // that the format is "02:05".
            if (hours > 0) {
                binding.tvTimer.text =
                    "${hours.twoDigit()}:${minutes.twoDigit()}:${seconds.twoDigit()}"
            } else binding.tvTimer.text = "${minutes.twoDigit()}:${seconds.twoDigit()}"

            // The increment comes after the display, so the stored seconds are one ahead of the
            // text shown until the next tick.
            ++seconds
        }

        // Nothing happens when the one-day countdown ends.
        override fun onFinish() {}
    }

    /**
     * Local time in the default time zone, formatted as year-month-day and 24-hour time. It is
     * used for start and end requests, draft data and offline records.
     */
    private fun timeStamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date().time)

    /**
     * Shows the same toast as the dispatcher callback. Neither path finishes the activity.
     */
    override fun onBackPressed() {
        toastFailed(
            this@CounterActivity,
            getString(R.string.please_hold_your_finger_on_bottom_circle_to_close_japa)
        )
    }

    /**
     * Used by intervalBellLogic for the "Sound" and "Both" alert types; the sound plays from a
     * coroutine launched on the main dispatcher.
     */
    private fun playSoundWithDelay() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(-500)
            makeSound(this@CounterActivity)
        }
    }

    /**
     * Alerts on every interval-th tap. It runs before the count check in each tap handler, so the
     * tap that reaches the target, and any tap after it, also count. Example: interval "27" alerts
     * on taps 27, 54, 81 and 108. A session resumed at count 40 first alerts at count 67, because
     * clickCount starts at 0.
     */
    private fun intervalBellLogic() {

        // Read fresh on each tap from the value taken from the extras.
        val intervalCount = mantraIntervalCount

        // Validate interval count
        if (intervalCount == "0") {
            // Zero returns before clickCount is raised, so no taps are counted toward alerts.
            println("Error: Interval count cannot be zero.")
            return
        }

        // Empty, non-numeric or negative values take the error branch and leave clickCount
        // unchanged.
        if (intervalCount.isNotEmpty() && intervalCount.toIntOrNull() != null && intervalCount.toInt() > 0) {
            val interval = intervalCount.toInt()
            // Non-numeric targets become 0 here, so the completion check below is then true on
            // every tap.
            val total = selectedCount.toIntOrNull() ?: 0

            // Increment click count
            clickCount++

            // Check if the current click count is a multiple of intervalCount
            if (interval != 0 && clickCount % interval == 0) {
                println("Playing Sound")

                // Alert types match without regard to case; any other value plays nothing.
                when {
                    alertType.equals("Sound", ignoreCase = true) -> playSoundWithDelay()
                    alertType.equals("Vibration", ignoreCase = true) -> makeVibrate(this, 500)
                    alertType.equals("Both", ignoreCase = true) -> {
                        playSoundWithDelay()
                        makeVibrate(this, 500)
                    }
                }
            } else {
                println("Failure: Not a multiple of interval")
            }

            // Check if all clicks are complete
            if (clickCount >= total) {
                // Only logs. Ending the session is left to the tap handlers' comparison with
                // selectedCount.
                println("All clicks completed!")
            }
        } else {
            // Reached for empty, negative or non-numeric interval values.
            println("Error: Interval count must be a positive number.")
        }
    }

    /**
     * The timer is cancelled before anything else, so the elapsed fields stay fixed while they are
     * stored and sent. If the draft request fails, apiCall restarts the timer.
     */
    private fun stopTimerAndSaveDraft() {
        // Stop the timer
        timer.cancel()
        // Save the elapsed time
        saveTimeToPreferences()
        // API call
        apiCall()
    }

    /**
     * Stores the elapsed time in "JapaPrefs" under "hours", "minutes" and "seconds". apply writes
     * asynchronously and returns at once.
     */
    private fun saveTimeToPreferences() {
        val editor = prefsDetails.edit()
        editor.putInt("hours", hours)
        editor.putInt("minutes", minutes)
        editor.putInt("seconds", seconds)
        editor.apply()
    }

    private fun saveMantraDetailsToPreferences() {
        val editor = prefsDetails.edit()
        editor.apply()
    }

    /**
     * Example: 1 h, 2 min and 5 s give 3600 + 120 + 5 = 3725. Used for the draft's duration and
     * the offline summary's duration text.
     */
    fun convertToSeconds(hours: Int, minutes: Int, seconds: Int): Int {
        return (hours * 3600) + (minutes * 60) + seconds
    }
}
