/*
 * Sets up the screen where a user picks a mantra, a target count, an optional interval and an
 * end-of-count alert style, then hands those choices to CounterActivity. onCreate wires the
 * listeners, restores the saved alert type and playback speed, and fills the horizontal count
 * picker. It then calls coreLogic, which reads the launching intent and shows either the
 * add-mantra path or the chosen mantra. When an audio URL is supplied, the play button downloads
 * the file through Retrofit, writes it to app storage on a background task and plays it with a
 * MediaPlayer at the chosen speed. Shared fields such as selectedCount, alertType and
 * mantraIntervalCount are written by pickers and dialogs and read by whichever start-button
 * listener is current.
 */
package com.zalmenex.japa.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.custom.horizontal_picker.PickerAdapter
import com.zalmenex.japa.custom.horizontal_picker.PickerLayoutManager
import com.zalmenex.japa.databinding.ActivityMantraDetailsBinding
import com.zalmenex.japa.databinding.ActivityStartJapaBinding
import com.zalmenex.japa.dialogs.MantraCountDialog
import com.zalmenex.japa.dialogs.MantraIntervalsDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.IntervalsOptionsAdapter
import com.zalmenex.japa.utils.MyLocation
import com.zalmenex.japa.utils.RadioButtonAdapter
import com.zalmenex.japa.utils.SoundAdapter
import com.zalmenex.japa.utils.SoundVibrateCustomBottomSheet
import com.zalmenex.japa.utils.SpeedSelectionDelegate
import com.zalmenex.japa.utils.alert
import com.zalmenex.japa.utils.canMakeSound
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.load
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.makeSound
import com.zalmenex.japa.utils.makeVibrate
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * These suppressions apply to the whole class, so the lint checks for permission use and for
 * resources.getDrawable are silenced in every method below.
 */
@SuppressLint("MissingPermission", "UseCompatLoadingForDrawables")
class StartJapaActivity : BaseActivity(), SoundVibrateCustomBottomSheet.BottomSheetListener {

    /**
     * Points at the private "JapaPrefs" file, which is separate from the prefs helper and holds
     * only the playback speed pair. It is assigned in onCreate before the save and load helpers
     * run, and both of them dereference it with !!.
     */
    private var prefsUpdate: SharedPreferences? = null
    private var speedSelectionDelegate: SpeedSelectionDelegate? = null
    lateinit var optionsAdapter: IntervalsOptionsAdapter
    /**
     * Kept so that onStop and onDestroy can cancel its timer; it is null whenever no lookup object
     * is held.
     */
    private var myLocation: MyLocation? = null
    var mantraName = ""
    var mantraDescription = ""
    var mantraId = ""
    var mantra = ""
    var mantraImage = ""
    /**
     * Holds "Sound", "Vibration" or "Both" after any selection method runs. Both start-button
     * listeners refuse to continue while it is empty.
     */
    var alertType = ""
    /**
     * An empty value hides every audio control in coreLogic, and no play listener is attached.
     */
    var AudioUrl = ""
    private var challengeId = ""
    /**
     * Defaults to "N" when the intent carries no "ovbi" extra. It is forwarded only on the plain
     * start route.
     */
    private var ovbiFlag = "N"

    private lateinit var binding: ActivityStartJapaBinding
    /**
     * Null until the first download has been written and played. The play button uses null to
     * choose between downloading and toggling pause, and onDestroy releases the player.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * This is the same list instance the PickerAdapter draws from. checkAndAdd appends to it, so
     * the adapter has to be notified after each change.
     */
    var mantraCounts = mutableListOf<String>()
    var intervalCountList = ""
    /**
     * The target count, stored as text. Empty or "0" blocks the start button, and setUpBottomSheet
     * parses it with toInt, so it must hold integer text by then.
     */
    var selectedCount = "0"
    /**
     * Stays empty until an interval is chosen in the dialog or the bottom sheet. It is sent to
     * CounterActivity as "IntervalCount".
     */
    var mantraIntervalCount = ""
    /**
     * Set to 1.0f or 0.5f by the speed dialog, or to whatever the intent's "currentSpeed" extra
     * holds. It is applied only when playback starts or resumes.
     */
    var currentSpeed = 1.0f
    private var selectedSpeedText = ""
    private lateinit var binding2: ActivityMantraDetailsBinding
    /**
     * ListId and RefValue must both be non-empty for the start button to take the list route.
     */
    private var ListId = ""
    private var RefValue = ""


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartJapaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must be assigned before savePlayControlDetailsToPreferences and
        // loadPlayControlDetails run further down, because both use prefsUpdate!!.
        prefsUpdate = getSharedPreferences("JapaPrefs", Context.MODE_PRIVATE)

        // When canMakeSound reports false, the user is warned up front, since the sound preview
        // and the end-of-count sound would not be heard.
        if (!canMakeSound(this)) {
            alert(message = "Please Turn off \"Do Not Disturb\" to play confirmation alert music")
        }

        binding.imgClose.setOnClickListener {
            onBackPressed()
        }

        // This is the framework action bar. The safe call skips the colouring when the current
        // theme provides none.
        val actionBar = actionBar
        actionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.colorOrangeStart
                )
            )
        )

        // On grant, the current location is fetched and stored. On refusal, a non-cancelable
        // dialog explains why location matters, and the screen otherwise carries on.
        enableLocationPermission(object : CallBack {
            override fun onDone() {
                setCurrentLocation()
            }

            override fun onCancel() {
                val builder = android.app.AlertDialog.Builder(this@StartJapaActivity)
                builder.setTitle(getString(R.string.location)) //Set Title
                builder.setMessage(getString(R.string.location_need_for_data_accuracy_please_enable_location_permission_for_app_in_settings)) //Set Message
                    .setCancelable(false)
                    .setNeutralButton(getString(R.string.ok)) { dialog, id ->
                        dialog.dismiss()
                    }
                val alert = builder.create()
                alert.show()
            }
        })

        // Set click listeners for selecting sound
        binding.layoutSound.setOnClickListener {
            soundSelected()

        }

        // Get playing mantra details from MantraDetailsActivity
        getPlayerDetailsFromMantraDetailsActivity()

        // Save playing mantra details to SharedPreferences
        savePlayControlDetailsToPreferences()


        // Set click listener for the layoutPlayControl
        binding.layoutPlayControl.setOnClickListener {
            showSpeedSelectionDialog()
        }


        // A checked id of -1 means the group was cleared. Each radio id calls its selection method
        // with the default select=false, so the preview sound or vibration plays.
        binding.radioGroupSound.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId){
                -1 -> {
                    Log.v("rdb","Choices cleared!")
                }
                R.id.rdoSound -> {
                    soundSelected()
                }
                R.id.rdoVibration -> {
                    vibrateSelected()
                }
                R.id.rdoSoundVibration -> {
                    bothSelected()
                }
                else -> {
                    Log.v("rdb","Huh?")
                }
            }
        }

        // Set click listeners for selecting vibration
        binding.layoutVibrate.setOnClickListener {
            vibrateSelected()

        }

        // Set click listeners for selecting sound and vibrate
        binding.layoutSoundAndVibrate.setOnClickListener {
            bothSelected()
        }

        binding.textButtonOpenSoundVibrateBottomSheet.setOnClickListener {
            soundVibration()
        }

        // Setup BottomSheet
        binding.textIntervalOpenBottomSheet.setOnClickListener {
            setUpBottomSheet()
        }


        // Restore the saved alert type, falling back to sound and vibration
        if (prefs.alertType.equals("Sound", true)) {
            // Passing true restores the highlight and alertType without playing a preview. Any
            // other stored value, including an empty one, falls through to the Both branch.
            soundSelected(true)
        } else if (prefs.alertType.equals("Vibration", true)){
            vibrateSelected(true)
        } else {
            bothSelected(true)
        }

        // Add mantra counts
        selectedCount = "54"
        // The list starts with "54", matching the default selectedCount set just above, so the
        // first picker item and the stored value agree before any scroll.
        mantraCounts.add("54")
        mantraCounts.add("108")
        mantraCounts.add("21")
        mantraCounts.add("11")


        val layoutManager = PickerLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        layoutManager.setChangeAlpha(true)

        layoutManager.setScaleDownBy(0.3f)
        layoutManager.setScaleDownDistance(0.3f)


        val adapter = PickerAdapter(mantraCounts, binding.recyclerViewMantraCount)
        val snapHelper = LinearSnapHelper()

        // Snapping makes each fling stop with one item centred. The layout manager then reports
        // that item through onScrollStopListener.
        snapHelper.attachToRecyclerView(binding.recyclerViewMantraCount)
        binding.recyclerViewMantraCount.layoutManager = layoutManager
        binding.recyclerViewMantraCount.adapter = adapter

        layoutManager.onScrollStopListener = object : PickerLayoutManager.OnScrollStopListener {

            override fun selectedView(view: View?) {
                // The cast requires every picker item view to be a TextView. Its text becomes
                // selectedCount verbatim.
                selectedCount = (view as TextView).text.toString()
            }
        }

        // Add custom mantra count
        binding.tvAddCustomCount.setOnClickListener {
            // The entered count goes to checkAndAdd, which selects it and appends it only if it is
            // not already in the picker.
            MantraCountDialog.display(
                this,
                mantraName,
                "",
                MantraCountDialog.Companion.MantraCountEntered { count ->
                    checkAndAdd(count)
                }
            )
        }

        // Add mantra interval
        binding.tvAddInterval.setOnClickListener {
            // The dialog receives the current interval. Its result goes through intervalLogic,
            // which updates both the tvAddInterval label and the field.
            MantraIntervalsDialog.display(
                this,
                mantraName,
                "",
                mantraIntervalCount,
                MantraIntervalsDialog.Companion.MantraIntervalEntered { interval ->
                    intervalLogic(interval)
                }
            )
        }

        // This is an optional preset count from the launching screen. For example, "108" is
        // already in the list, so the picker scrolls to index 1; "27" is appended at index 4 and
        // selected.
        val countFromMyMantras = (if (intent.hasExtra("countFromMyMantras")) {
            intent.extras?.get("countFromMyMantras") as String?
        } else {
            null
        }) ?: ""

        if (countFromMyMantras.trim().isNotEmpty()) {
            if (countFromMyMantras.toInt() > 0) {
                checkAndAdd(countFromMyMantras)
            }
        }

        // coreLogic runs after the picker is built, because the listeners it installs read
        // selectedCount. loadPlayControlDetails then reads back the speed label saved a few lines
        // earlier.
        coreLogic()
        loadPlayControlDetails()
    }

    /**
     * The speed and its label come from the intent, falling back to 1.0f and "Normal". This runs
     * before savePlayControlDetailsToPreferences, so the saved pair reflects what was passed in.
     */
    private fun getPlayerDetailsFromMantraDetailsActivity() {
        currentSpeed = intent.getFloatExtra("currentSpeed", 1.0f)
        selectedSpeedText = intent.getStringExtra("selectedSpeedText") ?: "Normal"
        binding.txtPlayControlName.text = selectedSpeedText
    }

    private fun loadPlayControlDetails() {
        // Only the label is read back; currentSpeed keeps the value taken from the intent. A
        // missing key yields an empty string.
        selectedSpeedText = prefsUpdate!!.getString("selectedSpeedText", "") ?: ""
    }



    fun intervalLogic(mantraIntervalCount: String){
        binding.tvAddInterval.text = mantraIntervalCount
        // The parameter shadows the field of the same name, so the field has to be written through
        // this.
        this.mantraIntervalCount = mantraIntervalCount
    }


    /**
     * Every extra is read with the same pattern: a missing key or a null value becomes "". The as
     * String? cast requires the extra, when present, to be a String. The mantraId branch below
     * then decides between the add-mantra path and showing the chosen mantra with its start
     * routes.
     */
    private fun coreLogic() {
        mantraId = (if (intent.hasExtra("MantraId")) intent.extras?.get("MantraId") as String? else null) ?: ""
        mantra = (if (intent.hasExtra("Mantra")) intent.extras?.get("Mantra") as String? else null) ?: ""
        ListId = (if (intent.hasExtra("ListId")) intent.extras?.get("ListId") as String? else null) ?: ""
        RefValue = (if (intent.hasExtra("RefValue")) intent.extras?.get("RefValue") as String? else null) ?: ""
        AudioUrl = (if (intent.hasExtra("AudioUrl")) intent.extras?.get("AudioUrl") as String? else null) ?: ""
        intervalCountList = (if (intent.hasExtra("intervalCountList")) intent.extras?.get("intervalCountList") as String? else null) ?: ""

        println("MantraId ==> $mantraId")
        println("Mantra ==> $mantra")

        // Audio controls appear only when a URL was passed. Otherwise the music icon, the play row
        // and the speed row are all hidden.
        if (AudioUrl.isNotEmpty()) {
            println("PlayMantra3")
            visible(binding.layoutPlayMantra)

            binding.layoutPlayMantra.setOnClickListener {
                event("play_mantra", false)
                // Playback is gated only when ISAudioPaid is something other than "N"
                // (case-insensitive) and no subscription is active. For example, "n" counts as
                // free, while "Y" without a subscription opens SubscriptionActivity with the two
                // extras below.
                if (!prefs.ISAudioPaid.equals("N", true) && !Pricing.hasSubscription()) {
                    gotoActivity(
                        SubscriptionActivity::class,
                        mapOf(
                            "JustFinish" to "true",
                            "FEATURE" to "mantra_audio"
                        )
                    )
                } else {
                    // Once a player exists, taps toggle between pause and resume. On resume,
                    // currentSpeed is reapplied first, so a speed picked while stopped takes
                    // effect.
                    mediaPlayer?.let {
                        if (it.isPlaying) {
                            it.pause()
                            println("PlayMantra1")
                            binding.imgPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_play_mantra))
                            binding.txtPlayPauseMantra.text =
                                this@StartJapaActivity.getString(R.string.str_play_mantra)
                        } else {
                            // The speed row is hidden while audio plays. The completion listener
                            // in audioPlayer shows it again.
                            gone(binding.layoutPlayControl)
                            setPlaybackSpeed(currentSpeed) // Set playback speed
                            it.start()
                            println("PlayMantra2")
                            binding.imgPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_pause_matra))
                            binding.txtPlayPauseMantra.text =
                                this@StartJapaActivity.getString(R.string.str_pause_mantra)
                        }
                    } ?: run {
                        // MediaPlayer is null, implying playback hasn't started yet
                        // Download and play the audio here
                        println("PlayMantra4")
                        // Android 13 and later use a separate storage permission request. Both
                        // paths start the download only on grant and do nothing on refusal.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            enableStoragePermissionAndroid13(object : CallBack {
                                override fun onDone() {
                                    downloadMp3(AudioUrl)
                                }

                                override fun onCancel() {
                                }
                            })
                        } else {
                            enableStoragePermission(object : CallBack {
                                override fun onDone() {
                                    downloadMp3(AudioUrl)
                                }

                                override fun onCancel() {
                                }
                            })
                        }
                    }

                }
            }
        } else {
            gone(binding.imageMantraMusic)
            gone(binding.layoutPlayMantra)
            gone(binding.layoutPlayControl)
        }

        if (mantraId == "") {
            // With no mantra yet, the add layouts and the start button all open
            // SelectMantraActivity with request code 10. onActivityResult then fills in the mantra
            // and replaces the start listener.
            visible(binding.layoutAddMantra)
            visible(binding.imageMantra)
            binding.tvMantraName.text = this.getString(R.string.add_mantra)
            binding.tvAddMantraSubTitle.text =
                this.getString(R.string.select_how_many_japa_counts_you_want_to_chant)

            binding.layoutAddMantra.setOnClickListener {
                // Handle mantra selection
                val intent = Intent(this, SelectMantraActivity::class.java)
                intent.putExtra("From", "StartJapa")
                startActivityForResult(intent, 10)
            }


            binding.layAddMantra.setOnClickListener {
                // Handle mantra selection
                val intent = Intent(this, SelectMantraActivity::class.java)
                intent.putExtra("From", "StartJapa")
                startActivityForResult(intent, 10)
            }

            binding.layoutStartJapa.setOnClickListener {
                event("start_session", false)

                val intent = Intent(this, SelectMantraActivity::class.java)
                intent.putExtra("From", "StartJapa")
                startActivityForResult(intent, 10)
            }
        } else {
            gone(binding.layoutAddMantra)
            visible(binding.imageMantra)
            // The intent's "Mantra" is read again here, which writes the same value read at the
            // top of coreLogic.
            mantraName = (if (intent.hasExtra("MantraName")) intent.extras?.get("MantraName") as String? else null) ?: ""
            mantra = (if (intent.hasExtra("Mantra")) intent.extras?.get("Mantra") as String? else null) ?: ""
            mantraDescription = (if (intent.hasExtra("MantraDescription")) intent.extras?.get("MantraDescription") as String? else null) ?: ""
            mantraImage = (if (intent.hasExtra("Image")) intent.extras?.get("Image") as String? else null) ?: ""
            challengeId = (if (intent.hasExtra("challengeId")) intent.extras?.get("challengeId") as String? else null) ?: ""
            ovbiFlag = (if (intent.hasExtra("ovbi")) intent.extras?.get("ovbi") as String? else null) ?: "N"

            binding.tvMantraName.text = mantraName
            loadOriginal(binding.imageMantra, mantraImage)
            println(":// mantra " + mantra)
            // An empty description hides the text view rather than showing a blank line.
            if (mantraDescription.length > 0) {
                binding.txtMantra.text = mantraDescription
            } else {
                gone(binding.txtMantra)
            }

            binding.layoutStartJapa.setOnClickListener {
                println("selectedCount " + selectedCount)
                println("mantraIntervalCount " + mantraIntervalCount)


                // The count is checked first, then alertType. The routes take priority in order:
                // ListId with RefValue, then challengeId, then the plain route with ovbi. For
                // example, an intent carrying ListId, RefValue and a challengeId takes the first
                // route, and challengeId is not forwarded.
                if (selectedCount.isNotEmpty() && selectedCount != "0") {
                    if (alertType.isEmpty()) {
                        toastFailed(
                            this,
                            "How would you like us to prompt you've reached your end count?"
                        )
                    } else {
                        if (ListId != "" && RefValue != "") {
                            gotoActivity(
                                CounterActivity::class,
                                mapOf(
                                    "MantraId" to mantraId,
                                    "MantraImage" to mantraImage,
                                    "MantraName" to mantraName,
                                    "MantraDescription" to mantraDescription,
                                    "Count" to selectedCount,
                                    "IntervalCount" to mantraIntervalCount,
                                    "AlertType" to alertType,
                                    "ListId" to ListId,
                                    "RefValue" to RefValue
                                ), true
                            )
                        } else if (challengeId != "") {
                            gotoActivity(
                                CounterActivity::class,
                                mapOf(
                                    "MantraId" to mantraId,
                                    "MantraImage" to mantraImage,
                                    "MantraName" to mantraName,
                                    "MantraDescription" to mantraDescription,
                                    "Count" to selectedCount,
                                    "IntervalCount" to mantraIntervalCount,
                                    "AlertType" to alertType,
                                    "challengeId" to challengeId,
                                ), true
                            )
                        } else {
                            gotoActivity(
                                CounterActivity::class,
                                mapOf(
                                    "MantraId" to mantraId,
                                    "MantraImage" to mantraImage,
                                    "MantraName" to mantraName,
                                    "MantraDescription" to mantraDescription,
                                    "Count" to selectedCount,
                                    "IntervalCount" to mantraIntervalCount,
                                    "AlertType" to alertType,
                                    "ovbi" to ovbiFlag,
                                ), true
                            )
                        }

                    }
                } else {
                    toastFailed(this, "Select how many Japa counts you want to chant")
                }
            }
        }
    }

    /**
     * selectedCount takes the new value at once. A linear scan then finds the first exact string
     * match, so "054" and "54" count as different entries. A match is scrolled to without being
     * added again; a new value is appended and the picker scrolls to the last position.
     */
    fun checkAndAdd(string: String) {
        selectedCount = string

        var index = 0
        var isPresent = false

        for (count in mantraCounts) {
            if (string == count) {
                isPresent = true
                break
            }
            index++
        }

        if (isPresent) {
            // Even when nothing was added, the adapter is refreshed before the picker scrolls to
            // the found index.
            binding.recyclerViewMantraCount.adapter?.apply {
                notifyDataSetChanged()
                binding.recyclerViewMantraCount.smoothScrollToPosition(index)
            }
            return
        }

        // not present in list
        mantraCounts.add(selectedCount)
        binding.recyclerViewMantraCount.adapter?.apply {
            notifyDataSetChanged()
            binding.recyclerViewMantraCount.smoothScrollToPosition(mantraCounts.size - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 10 with non-null data is handled. A cancelled
        // picker leaves the screen exactly as it was.
        if (resultCode == RESULT_OK && requestCode == 10) {
            if (data != null) {
                gone(binding.layoutAddMantra)
                visible(binding.imageMantra)
                // These extra keys are read from the mantra picker's result. The image URL arrives
                // under "Image".
                mantraId = data.getStringExtra("MantraId") ?: ""
                mantra = data.getStringExtra("Mantra") ?: ""
                mantraName = data.getStringExtra("MantraName") ?: ""
                mantraDescription = data.getStringExtra("MantraDescription") ?: ""
                mantraImage = data.getStringExtra("Image") ?: ""
                println("MantraId ==> $mantraId")
                println("Mantra ==> $mantra")
                binding.tvMantraName.text = mantraName
                if (mantraDescription.length > 0) {
                    // make description view visible
                    visible(binding.txtMantra)
                    binding.txtMantra.text = mantraDescription
                } else {
                    // make description view gone
                    gone(binding.txtMantra)
                }
                loadOriginal(binding.imageMantra, mantraImage)

                // This replaces the listener set in coreLogic once a mantra has been picked. This
                // route sends no ListId, RefValue, challengeId or ovbi.
                binding.layoutStartJapa.setOnClickListener {
                    if (selectedCount.isNotEmpty() && selectedCount != "0") {
                        if (alertType.isEmpty()) {
                            toastFailed(
                                this,
                                "How would you like us to prompt you've reached your end count?"
                            )
                        } else {
                            gotoActivity(
                                CounterActivity::class,
                                mapOf(
                                    "MantraId" to mantraId,
                                    "MantraImage" to mantraImage,
                                    "MantraName" to mantraName,
                                    "MantraDescription" to mantraDescription,
                                    "Count" to selectedCount,
                                    "IntervalCount" to mantraIntervalCount,
                                    "AlertType" to alertType,
                                ), true
                            )
                        }
                    } else {
                        toastFailed(this, "Select how many Japa counts you want to chant")
                    }
                }

            }
        }
    }

    /**
     * Each call sets alertType, persists it through prefs, and restyles the three labels and icons
     * so that only Sound stands out. With select=false the sound preview plays; callers restoring
     * state pass true.
     */
    private fun soundSelected(select: Boolean = false) {
        event("session_preference_sound", false)
        alertType = "Sound"
        prefs.alertType = alertType
        if (alertType == "Sound") {
            binding.tvOptions.setText(getString(R.string.sound))
        }
        binding.tvSound.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvVibration.setTextColor(resources.getColor(R.color.colorWhite50))
        binding.tvBoth.setTextColor(resources.getColor(R.color.colorWhite50))
        load(binding.imageSound, R.drawable.ic_sound_selected)
        load(binding.imageVibration, R.drawable.ic_vibration)
        load(binding.imageBoth, R.drawable.ic_sound_with_vibration)
        if (!select) makeSound(this)
    }

    private fun vibrateSelected(select: Boolean = false) {
        event("session_preference_vibrate", false)
        alertType = "Vibration"
        prefs.alertType = alertType
        if (alertType == "Vibration") {
            binding.tvOptions.setText(getString(R.string.vibrate))
        }
        binding.tvSound.setTextColor(resources.getColor(R.color.colorWhite50))
        binding.tvVibration.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvBoth.setTextColor(resources.getColor(R.color.colorWhite50))
        load(binding.imageSound, R.drawable.ic_sound)
        load(binding.imageVibration, R.drawable.ic_vibration_selected)
        load(binding.imageBoth, R.drawable.ic_sound_with_vibration)
        // With select=false, a 500 ms vibration previews the choice.
        if (!select) makeVibrate(this, 500L)
    }

    /**
     * Same as soundSelected, but for Both. Only this method also updates the radio buttons, using
     * setSelected, which changes the view's selected state rather than its checked state, so the
     * radio group listener is not fired from here.
     */
    private fun bothSelected(select: Boolean = false) {
        event("session_preference_sound_vibrate", false)
        alertType = "Both"
        prefs.alertType = alertType
        if (alertType == "Both") {
            binding.tvOptions.setText(getString(R.string.sound_amp_vibrate))
        }
        binding.tvSound.setTextColor(resources.getColor(R.color.colorWhite50))
        binding.tvVibration.setTextColor(resources.getColor(R.color.colorWhite50))
        binding.tvBoth.setTextColor(resources.getColor(R.color.colorWhite))

        binding.rdoSound.setSelected(false)
        binding.rdoVibration.setSelected(false)
        binding.rdoSoundVibration.setSelected(true)

        load(binding.imageSound, R.drawable.ic_sound)
        load(binding.imageVibration, R.drawable.ic_vibration)
        load(binding.imageBoth, R.drawable.ic_sound_with_vibration_selected)
        if (!select) {
            makeSound(this)
            makeVibrate(this, 500L)
        }
    }

    /**
     * On a location fix, getGeocoder runs and the latitude and longitude are stored as strings.
     * When getLocation returns false, a disabled GPS provider prompts a dialog that links to
     * location settings; otherwise a toast is shown. Exceptions are printed rather than rethrown.
     */
    private fun setCurrentLocation() {

        val locationResult: MyLocation.LocationResult = object : MyLocation.LocationResult() {
            override fun gotLocation(location: Location?) {
                if (location != null) {
                    try {
                        // getGeocoder catches its own exceptions, so a failed geocode still lets
                        // the two coordinate writes below happen.
                        getGeocoder(location.latitude.toString(), location.longitude.toString())
                        prefs.latitude = location.latitude.toString()
                        prefs.longitude = location.longitude.toString()
                    } catch (e: Exception) {
                        print(e)
                    }
                }
            }
        }

        try {
            myLocation = MyLocation()
            val success = myLocation!!.getLocation(this, locationResult)
            if (!success) {
                val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (!statusOfGPS) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.your_gps_seems_to_be_disabled_do_you_want_to_enable_it))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), DialogInterface.OnClickListener { dialog, which -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) })
                        .setNegativeButton(getString(R.string.no), DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
                    val alertDialog: android.app.AlertDialog = builder.create()
                    alertDialog.show()
                } else {
                    toast(
                        this,
                        getString(R.string.your_gps_seems_to_be_disabled_please_enble_retry)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for at most one address and stores only the most specific non-empty field: city, else
     * state, else country. For example, if locality is null and adminArea is present, only
     * prefs.state is written, and any stored city is left as before.
     */
    private fun getGeocoder(latitude: String, longitude: String) {

        try {
            if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                var geocoder = Geocoder(this, Locale.getDefault())
                var addresses =
                    geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)

                if (addresses != null && addresses.size > 0) {

                    val city = addresses[0].locality
                    val state = addresses[0].adminArea
                    val country = addresses[0].countryName

                    if (city != null && city.isNotEmpty()) {
                        prefs.city = city
                    } else if (state != null && state.isNotEmpty()) {
                        prefs.state = state
                    } else if (country != null && country.isNotEmpty()) {
                        prefs.country = country
                    }
                }
            }
        } catch (e: Exception) {
            print(e)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the timer and clears the field. onDestroy repeats the same steps, and this null
        // check makes the second pass do nothing when onStop already ran.
        if (myLocation != null) {
            myLocation?.cancelTimer()
            myLocation = null
        }
    }

    override fun onDestroy() {
        // The player is released before the activity is torn down. This runs whether or not
        // playback ever started.
        mediaPlayer?.release()
        super.onDestroy()
        if (myLocation != null) {
            myLocation?.cancelTimer()
            myLocation = null
        }
    }

    /**
     * prepare is synchronous, so start can follow at once. The UI is then switched to the
     * paused-able state at the end of the try. Any failure is printed, and the player is released
     * and cleared.
     */
    fun audioPlayer(audioFile: File, speed: Float) {
        try {
            // A new player is created on each call. The play button reaches this path only while
            // mediaPlayer is null, so there is normally one instance per screen.
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(audioFile.absolutePath)
            mediaPlayer!!.prepare()
            setPlaybackSpeed(speed) // Set playback speed
            println("PlayMantra8")
            mediaPlayer!!.start()
            println("PlayMantra9")

            mediaPlayer!!.setOnPreparedListener { mp ->
                mp!!.start()
                println("PlayMantra10")
                gone(binding.layoutPlayControl)
                binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_pause_new))
                binding.txtPlayPauseMantra.text =
                    this@StartJapaActivity.resources.getString(R.string.str_pause_mantra)
            }

            // On completion, the icons and label reset and the speed row reappears, so the speed
            // can be changed before the next tap resumes the same player through the pause/resume
            // branch.
            mediaPlayer!!.setOnCompletionListener {
                println("PlayMantra11")
                visible(binding.layoutPlayControl)
                binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_mantra_play_dark))
                binding.imgPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_play_mantra))
                binding.txtPlayPauseMantra.text =
                    this@StartJapaActivity.getString(R.string.str_play_mantra)
            }
            println("PlayMantra12")
            gone(binding.layoutPlayControl)
            binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_mantra_pause_dark))
            binding.imgPlayPause.setImageDrawable(resources.getDrawable(R.drawable.ic_pause_matra))
            binding.txtPlayPauseMantra.text =
                this@StartJapaActivity.getString(R.string.str_pause_mantra)
        } catch (e: Exception) {
            print(e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    private fun setPlaybackSpeed(speed: Float) {
        // Assumes mediaPlayer is non-null; both callers invoke it only after a player exists.
        // PlaybackParams needs API 23.
        mediaPlayer!!.playbackParams = PlaybackParams().setSpeed(speed)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onPause() {
        println("PlayMantra13")
        // Only imageMantraMusic is switched back. imgPlayPause and the label keep their pause
        // state, and the next tap on the play row finds the player not playing and resumes it.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            println("PlayMantra14")
            binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_mantra_play_dark))
        }
        super.onPause()

    }

    /**
     * Streams the body into the app's external files directory under a name taken from the URL, in
     * 4096-byte chunks. The same URL overwrites the same file. contentLength can be -1 when
     * unknown and is used only for the log line. Any error returns null, and both streams are
     * closed in finally. This runs inside the background task's doInBackground.
     */
    fun writeResponseBodyToDisk(url: String, body: ResponseBody): File? {
        try {
            // If getFileNameFromURL returns "", this File names the directory itself, opening the
            // output stream fails, and null is returned.
            val file = File(getExternalFilesDir(null), getFileNameFromURL(url))

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val fileReader = ByteArray(4096)

                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream.read(fileReader)

                    // read returns -1 at end of stream; any other value is the number of bytes
                    // just placed at the start of fileReader.
                    if (read == -1) {
                        break
                    }

                    outputStream?.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    print("file download: $fileSizeDownloaded of $fileSize")
                }
                outputStream?.flush()

                return file
            } catch (e: Exception) {
                return null
            } finally {
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: Exception) {
            print(e)
        }
        return null
    }

    fun getFileNameFromURL(url: String?): String {
        @Suppress("NAME_SHADOWING") var url = url ?: return ""
        try {
            val resource = URL(url)
            val host = resource.host
            if (host.isNotEmpty() && url.endsWith(host)) {
                // handle ...example.com
                return ""
            }
        } catch (e: MalformedURLException) {
            return ""
        }

        val startIndex = url.lastIndexOf('/') + 1
        val length = url.length

        // find end index for ?
        var lastQMPos = url.lastIndexOf('?')
        if (lastQMPos == -1) {
            lastQMPos = length
        }

        // find end index for #
        var lastHashPos = url.lastIndexOf('#')
        if (lastHashPos == -1) {
            lastHashPos = length
        }

        // calculate the end index
        val endIndex = Math.min(lastQMPos, lastHashPos)
        return url.substring(startIndex, endIndex)
    }

    /**
     * Checks connectivity, shows the progress HUD and enqueues the Retrofit download. Both
     * callbacks hide the HUD. A successful response with a body is written to disk in the
     * background and then played; every other outcome shows the same connectivity toast.
     */
    fun downloadMp3(mp3Url: String) {
        if (isNetworkAvailable(this)) {

            ProgressHUD.show(this)
            val call = GetRetrofit.api()?.downloadMp3(mp3Url)

            call?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Saves the downloaded audio off the main thread, then plays it
                    class SaveFileAsync(
                        private val activity: StartJapaActivity,
                        private val url: String,
                        private val body: ResponseBody
                    ) : AsyncTask<Void, Void, File?>() {
                        override fun doInBackground(vararg params: Void?): File? {
                            return activity.writeResponseBodyToDisk(url, body)
                        }

                        override fun onPostExecute(result: File?) {
                            if (result != null && !activity.isFinishing && !activity.isDestroyed) {
                                activity.audioPlayer(result, activity.currentSpeed)
                            }
                        }
                    }

                    // The HUD is hidden before the file write begins, so no progress is shown
                    // while the audio is saved.
                    ProgressHUD.hide()

                    if (response.isSuccessful) {
                        response.body()?.let { responseBody ->
                            SaveFileAsync(
                                this@StartJapaActivity, mp3Url, responseBody
                            ).execute()
                        } ?: run {
                            toastFailed(
                                this@StartJapaActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toastFailed(
                            this@StartJapaActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@StartJapaActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }
            })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    private fun savePlayControlDetailsToPreferences() {
        // Writes the speed and its label into "JapaPrefs"; apply saves to disk asynchronously.
        // This is called once from onCreate and again after each choice in the speed dialog.
        val editor = prefsUpdate!!.edit()
        editor.putFloat("currentSpeed", currentSpeed)
        editor.putString("selectedSpeedText", selectedSpeedText)
        editor.apply()
    }

    private fun showSpeedSelectionDialog() {
        // Index 0 maps to 1.0f with the "normal" label and index 1 to 0.5f with the "slow" label.
        // The choice changes a playing track only when playback next starts or resumes.
        val speeds = arrayOf<CharSequence>(getString(R.string.normal_1x), getString(R.string.slow_0_5x))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_playback_speed))
            .setItems(speeds) { _, i ->
                // Update current speed based on selected item
                currentSpeed = if (i == 0) 1.0f else 0.5f
                selectedSpeedText = if (i == 0) getString(R.string.normal) else getString(R.string.slow)

                binding.txtPlayControlName.text = selectedSpeedText
                // Persisting right away means the choice is already in "JapaPrefs" the next time
                // this screen is created.
                savePlayControlDetailsToPreferences()

                // Show a toast indicating the selected speed
                Toast.makeText(
                    this,
                    getString(R.string.speed_set_to) + " " + speeds[i],
                    Toast.LENGTH_SHORT
                ).show()
            }

        val dialog = builder.create()
        dialog.show()
    }

    // Function to handle option selection
    override fun onOptionSoundSelected() {
        // Passing true means the bottom sheet choice sets and persists the alert type silently,
        // without a preview.
        soundSelected(true)
    }
    override fun onOptionVibrateSelected() {
        vibrateSelected(true)
    }

    override fun onOptionBothSelected() {
        bothSelected(true)
    }


    /**
     * This list is shared by both bottom sheets and cleared at the start of each. soundVibration
     * declares its own local options, which shadows this field; setUpBottomSheet fills the field
     * with interval strings.
     */
    var options = mutableListOf<String>()
    @RequiresApi(Build.VERSION_CODES.M)
    private fun soundVibration() {
        options.clear()

        val context = this@StartJapaActivity
        val bottomSheetDialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        val view = layoutInflater.inflate(R.layout.custom_sound_vibrate_bottom_sheet, null)
        bottomSheetDialog.setContentView(view)


        val recyclerView: RecyclerView = view.findViewById(R.id.optionsSoundRecyclerView)
        val options = listOf(
            getString(R.string.sound), // Sound option
            getString(R.string.vibration), // Vibrate option
            getString(R.string.sound_vibration)
        )


        val adapter = SoundAdapter(context, options) { pos ->
            Toast.makeText(this@StartJapaActivity, options[pos], Toast.LENGTH_SHORT).show()
            when (pos) {
                0 -> onOptionSoundSelected()
                1 -> onOptionVibrateSelected()
                2 -> onOptionBothSelected()
            }
            bottomSheetDialog.dismiss()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        bottomSheetDialog.show()

    }


    // Function to generate interval list
    private fun generateIntervalList(interval: Int, maxCount: Int): List<Int> {
        val intervals = mutableListOf<Int>()
        for (i in 1..maxCount) {
            val count = i * interval
            intervals.add(count)
        }
        return intervals.filter { it <= maxCount } // Filter to ensure values are less than or equal to maxCount
    }


    @RequiresApi(Build.VERSION_CODES.M)
    private fun setUpBottomSheet() {
        // The options field outlives each sheet, so without this clear the intervals from the
        // previous opening would remain in the list.
        options.clear()

        val context = this@StartJapaActivity
        val bottomSheetDialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        val view = layoutInflater.inflate(R.layout.custom_bottom_sheet, null)
        bottomSheetDialog.setContentView(view)


        val recyclerView: RecyclerView = view.findViewById(R.id.optionsRecyclerView)

        val intervalOptions =
            generateIntervalList(prefs.dashboardIntervalCountList.toInt(), selectedCount.toInt())
        for (i in intervalOptions){
            options.add(i.toString())
        }




        val adapter = RadioButtonAdapter(context, options) { pos ->

            mantraIntervalCount = options[pos]
            binding.tvOptionsIntervals.text = mantraIntervalCount

            Toast.makeText(this@StartJapaActivity, options[pos], Toast.LENGTH_SHORT).show()
            bottomSheetDialog.dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        bottomSheetDialog.show()
    }
}
