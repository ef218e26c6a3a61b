/*
 * Shows the details of one mantra, fetched from the server by its id, and lets the user play its
 * audio, share it, add or remove it as a shortcut, open linked rituals, and start a chanting
 * session. onCreate takes the id from the launching intent or from an ACTION_VIEW deep link, then
 * getData enqueues the request, and bind fills the views and attaches every click handler. The
 * first audio tap passes a subscription check and a storage permission request, then downloadMp3
 * fetches the file, a background task writes it to disk, and audioPlayer plays it; later taps only
 * pause or resume that same MediaPlayer. The mantra fields, favouriteFlag and mediaPlayer are
 * shared state set in bind or the audio path and read later by click handlers, while the playback
 * speed and its label live in the "JapaPrefs" SharedPreferences so they persist between screens.
 */
package com.zalmenex.japa.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityMantraDetailsBinding
import com.zalmenex.japa.databinding.ItemRitualMantraDetailBinding
import com.zalmenex.japa.dialogs.FeedUserDetailsDialog
import com.zalmenex.japa.dialogs.MantraCountDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.*
import com.zalmenex.japa.utils.Models.MantraDetailModel
import com.zalmenex.japa.utils.Models.MantraDetailModel.DetailsModel.AdditionalDetail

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

@Suppress("DEPRECATION")
class MantraDetailsActivity : BaseActivity() {
    /**
     * These mantra fields start empty and are filled in bind; the Start Japa handler reads them at
     * click time, so it sends the server values even though bind assigns them after attaching the
     * listener.
     */
    private var mantraName: String = ""
    private var mantraDescription: String = ""
    var mantraId: String = ""
    private var mantraImage: String = ""
    /**
     * Set in bind and forwarded to StartJapaActivity; playback here downloads from the URL in the
     * response model instead.
     */
    private var AudioUrl: String = ""
    private var selectedSpeedText: String = ""
    /**
     * ListId and RefValue come only from intent extras; when both are non-empty the screen hides
     * the shortcut button and forwards them to StartJapaActivity.
     */
    private var ListId: String = ""
    private var RefValue: String = ""
    /**
     * Playback rate handed to PlaybackParams: 1.0f for normal or 0.5f for slow, chosen in the
     * speed dialog and persisted under "currentSpeed".
     */
    var currentSpeed: Float = 1.0f

    /**
     * Null until the first successful download and prepare; its nullness decides whether a play
     * tap toggles playback or starts a download.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True only when the screen was opened by an ACTION_VIEW intent with data; onBackPressed then
     * opens the default activity instead of returning to a previous screen.
     */
    private var isOpenedFromPush: Boolean = false
    private lateinit var binding: ActivityMantraDetailsBinding
    /**
     * Mirrors the server's mantraFavouriteFlag; serviceCall sends its opposite, and updateShortCut
     * is the only place that changes it.
     */
    private var favouriteFlag = false
    private lateinit var prefsUpdate: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMantraDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefsUpdate = this.getSharedPreferences("JapaPrefs", Context.MODE_PRIVATE);

        // Each extra falls back to an empty string when it is absent or null, so later checks
        // compare against "" and never against null.
        mantraId = if (intent.hasExtra("MantraId")) intent.extras!!.get("MantraId") as String? ?: "" else ""
        ListId = if (intent.hasExtra("ListId")) intent.extras!!.get("ListId") as String? ?: "" else ""
        RefValue = if (intent.hasExtra("RefValue")) intent.extras!!.get("RefValue") as String? ?: "" else ""

        // Coming from a list (ListId and RefValue both set) hides the shortcut button before any
        // data loads.
        if (ListId != "" && RefValue != ""){
            binding.imgShortcut.gone()
        }
        // A deep link overrides any MantraId extra with the URL's MantraId query parameter, or
        // with "" when the parameter is missing.
        if (intent != null && intent.data != null && intent.action != null) {
            if (intent.action.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
                isOpenedFromPush = true
                mantraId = intent.data!!.getQueryParameter("MantraId") ?: ""
            }
        }
        event("MantraDetail", true)
        binding.back.setOnClickListener { onBackPressed() }

        // Restores the last speed and its label; on a first run the defaults are 1.0f and "Play
        // Control".
        selectedSpeedText = prefsUpdate.getString("selectedSpeedText", "Play Control").toString()
        currentSpeed = prefsUpdate.getFloat("currentSpeed", 1.0f)
        System.out.println("selectedSpeedText $selectedSpeedText")
        System.out.println("currentSpeed $currentSpeed")

        binding.txtPlayControlName.text = selectedSpeedText
        // Writes the values just read straight back, so on a first run the defaults become stored
        // values.
        savePlayControlDetailsToPreferences()
        binding.layoutPlayControl.setOnClickListener { showSpeedSelectionDialog() }

        actionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.colorOrangeStart)))
        // Loading starts only after the mantra id is settled from the extras or the deep link.
        getData()
    }

    /**
     * Persists the in-memory speed and label with apply(), which writes asynchronously; onCreate
     * and onDestroy call it.
     */
    private fun savePlayControlDetailsToPreferences() {
        val editor = prefsUpdate.edit()
        editor.putFloat("currentSpeed", currentSpeed)
        editor.putString("selectedSpeedText", selectedSpeedText)
        editor.apply()
    }

    /**
     * Interval counts from the detail response; the Start Japa handler forwards them only when the
     * screen was not opened from a list.
     */
    private var intervalCountList: String = ""
    /**
     * Changes the speed only in memory and on the label; the dialog does not write preferences,
     * and onResume reloads them from "JapaPrefs".
     */
    private fun showSpeedSelectionDialog() {
        val speedOptions = arrayOf<CharSequence>(getString(R.string.normal_1x), getString(R.string.slow_0_5x))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_playback_speed))
        builder.setItems(speedOptions) { dialog, which ->
            currentSpeed = when (which) {
                0 -> {
                    1.0f
                }
                1 -> {
                    0.50f
                }
                else -> {
                    1.0f
                }
            }
            // The label is a short word from resources, while the toast echoes the full option
            // text from speedOptions at the same index.
            selectedSpeedText = if (which == 0) {
                getString(R.string.normal)
            } else {
                getString(R.string.slow)
            }
            binding.txtPlayControlName.text = selectedSpeedText
            Toast.makeText(this, getString(R.string.speed_set_to) + " " + speedOptions[which], Toast.LENGTH_SHORT).show()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }


    /**
     * Fetches the mantra details for mantraId behind a progress overlay; it shows the connectivity
     * message on a network failure, a non-2xx status or an empty body, and the server's own
     * message when successFlag is not "Y".
     */
    private fun getData() {
        if (isNetworkAvailable(this@MantraDetailsActivity)) {
            ProgressHUD.show(this@MantraDetailsActivity)
            // If GetRetrofit.api() returns null, the safe call skips the request, and the progress
            // overlay shown above stays up.
            val callForGet = GetRetrofit.api()?.mantraDetail(mantraId)
            callForGet?.enqueue(object : Callback<MantraDetailModel> {
                override fun onFailure(call: Call<MantraDetailModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@MantraDetailsActivity,
                        "We're experiencing connectivity issues. Please try after some time.",
                    )
                }

                override fun onResponse(call: Call<MantraDetailModel>, response: Response<MantraDetailModel>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            if (response.body()!!.details.successFlag == "Y") {
                                // The interval counts are stored before bind, so the Start Japa
                                // handler that bind attaches can forward them.
                                intervalCountList = response.body()!!.details.intervalCount
                                bind(response.body())
                            } else {
                                toastFailed(
                                    this@MantraDetailsActivity,
                                    response.body()!!.details.message,
                                )
                            }
                        } else {
                            toastFailed(
                                this@MantraDetailsActivity,
                                "We're experiencing connectivity issues. Please try after some time.",
                            )
                        }
                    } else {
                        toastFailed(
                            this@MantraDetailsActivity,
                            "We're experiencing connectivity issues. Please try after some time.",
                        )
                    }
                }
            })
        } else {
            toastFailed(this@MantraDetailsActivity, "Please connect internet and Try again!")
        }

    }

    /**
     * Fills every view from the response and attaches the click handlers; a null model or null
     * details shows "Not available" and closes the screen.
     */
    private fun bind(it: MantraDetailModel?) {
        if (it != null && it.details != null) {
            // An empty audioUrl hides both the play button and the speed control, so the audio
            // path can start only when a URL exists.
            if (it.details.items.audioUrl.isNotEmpty()) {
                binding.layoutPlayMantra.visible()
                binding.layoutPlayMantra.setOnClickListener { _ ->
                    if (!prefs.ISAudioPaid.equals("N", ignoreCase = true) && !Pricing.hasSubscription()){
                        gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "mantra_audio"))
                    }else {
                        // Once a player exists the button just toggles it, and the speed control
                        // is hidden while audio plays; the stored speed is reapplied on each
                        // resume.
                        mediaPlayer?.let { player ->
                            if (player.isPlaying) {
                                player.pause()
                                binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_play_new))
                                binding.playMantraMusic.text =
                                    resources.getString(R.string.str_play_mantra)
                            } else {
                                binding.layoutPlayControl.gone()
                                setPlaybackSpeed(currentSpeed)
                                player.start()
                                binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_pause_new))
                                binding.playMantraMusic.text =
                                    resources.getString(R.string.str_pause_mantra)
                            }
                        } ?: run {
                            // With no player yet, storage permission is requested first (Android
                            // 13 and later use their own request), and the callback's onDone
                            // starts the download.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                enableStoragePermissionAndroid13(PlayMantraCallBack13(this, it))
                            } else {
                                enableStoragePermission(PlayMantraCallBack(this, it))
                            }
                        }
                    }
                }
            } else {
                binding.layoutPlayMantra.gone()
                binding.layoutPlayControl.gone()
            }
            binding.imgDetail.loadWithCache(it.details.items.image)
            // Both share buttons send the same subject and text but share different image views,
            // imageForShare here and imgDetail below.
            binding.tvShare.setOnClickListener { _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    shareAndroid13(this, binding.imageForShare, it.details.items.shareSubject, it.details.items.shareText)
                } else {
                    share(this, binding.imageForShare, it.details.items.shareSubject, it.details.items.shareText)
                }
            }
            binding.imgShare.setOnClickListener { _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    shareAndroid13(this, binding.imgDetail, it.details.items.shareSubject, it.details.items.shareText)
                } else {
                    share(this, binding.imgDetail, it.details.items.shareSubject, it.details.items.shareText)
                }
            }
            binding.layoutStartJapa.setOnClickListener {
                // Two launch variants: from a list it passes ListId and RefValue, otherwise it
                // passes intervalCountList; both send the mantra text under "MantraDescription"
                // and "Mantra" along with the current speed settings.
                if (ListId != "" && RefValue != "") {
                    this@MantraDetailsActivity.gotoActivity(
                        StartJapaActivity::class, mapOf(
                            "MantraId" to mantraId,
                            "MantraName" to mantraName,
                            "MantraDescription" to mantraDescription,
                            "Mantra" to mantraDescription,
                            "Image" to mantraImage,
                            "ListId" to ListId,
                            "AudioUrl" to AudioUrl,
                            "RefValue" to RefValue,
                            "currentSpeed" to currentSpeed,
                            "selectedSpeedText" to selectedSpeedText
                        )
                    )
                } else {
                    this@MantraDetailsActivity.gotoActivity(
                        StartJapaActivity::class, mapOf(
                            "MantraId" to mantraId,
                            "MantraName" to mantraName,
                            "intervalCountList" to intervalCountList,
                            "MantraDescription" to mantraDescription,
                            "Mantra" to mantraDescription,
                            "AudioUrl" to AudioUrl,
                            "Image" to mantraImage,
                            "currentSpeed" to currentSpeed,
                            "selectedSpeedText" to selectedSpeedText
                        )
                    )
                }
            }
            binding.imgShortcut.setOnClickListener {
                // When the mantra is already a shortcut, tapping removes it at once with a count
                // of "0"; otherwise the count dialog must be confirmed before serviceCall runs.
                if (favouriteFlag) {
                    serviceCall(mantraId, "0")
                } else {
                    MantraCountDialog.display(
                        this, mantraName, "",
                        MantraCountEnteredHandler(this)
                    )
                }
            }
            binding.tvShortcut.setOnClickListener {
                if (favouriteFlag) {
                    serviceCall(mantraId, "0")
                } else {
                    MantraCountDialog.display(
                        this, mantraName, "",
                        TvShortcutCountEnteredHandler(this)
                    )
                }
            }
            // Only an exact "Y" counts as favourite; updateShortCut also logs the
            // AddMantraShortcut event when the mantra loads as a favourite.
            favouriteFlag = it.details.items.mantraFavouriteFlag == "Y"
            updateShortCut(favouriteFlag)

            mantraName = it.details.items.mantraName
            mantraDescription = it.details.items.mantra
            AudioUrl = it.details.items.audioUrl
            mantraImage = it.details.items.image
            binding.imageForShare.loadWithCornersCache(mantraImage, 10)
            binding.imageMantra.loadWithCornersCache(mantraImage, 10)
            binding.tvMantraName.text = it.details.items.mantraName
            binding.tvMantraDescription.text = it.details.items.mantra
            binding.tvOverAllCount.text = it.details.items.totalMantraCount
            binding.tvYourCount.text = it.details.items.mantraYourCount
            binding.tvDescription.text = it.details.items.description
            // The top-chanted and description sections are each hidden when their data is empty.
            if (it.details.items.chantedCount.isEmpty()) {
                binding.layoutTopChanted.gone()
            } else {
                binding.layoutTopChanted.visible()
            }
            if (it.details.items.description.isEmpty()) {
                binding.layoutDescription.gone()
            } else {
                binding.layoutDescription.visible()
            }

            // The colour index cycles 0, 1, 2, 0, so with four entries the colours go first,
            // second, third, first; the colour is stored on each model before the adapter reads
            // it.
            var i = 0
            if (it.details.items.chantedCount.isNotEmpty()) {
                it.details.items.chantedCount.forEach { data ->
                    when (i) {
                        0 -> {
                            data.color = Color.parseColor("#9dd90e")
                            i = 1
                        }
                        1 -> {
                            data.color = Color.parseColor("#4bdfff")
                            i = 2
                        }
                        2 -> {
                            data.color = Color.parseColor("#6674e0")
                            i = 0
                        }
                    }
                }
            }
            // The index is reset so the additional-details list starts its colour cycle at the
            // first colour as well.
            i = 0
            if (it.details.additionalDetails.isNotEmpty()) {
                it.details.additionalDetails.forEach { data ->
                    when (i) {
                        0 -> {
                            data.color = Color.parseColor("#9dd90e")
                            i = 1
                        }
                        1 -> {
                            data.color = Color.parseColor("#4bdfff")
                            i = 2
                        }
                        2 -> {
                            data.color = Color.parseColor("#6674e0")
                            i = 0
                        }
                    }
                }
            }
            // Nested scrolling is turned off so each list scrolls with the enclosing layout
            // instead of by itself.
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.recyclerView.adapter = it.details.additionalDetails.let { it1 ->
                RecyclerAdapter(
                    it1
                )
            }
            binding.topThreeChantedRecyclerView.setHasFixedSize(true)
            binding.topThreeChantedRecyclerView.isNestedScrollingEnabled = false
            // Top chanters are laid out three to a row.
            binding.topThreeChantedRecyclerView.layoutManager = GridLayoutManager(this, 3)
            binding.topThreeChantedRecyclerView.adapter = it.details.items.chantedCount.let { it1 ->
                MantraAdapter(
                    it1
                )
            }
            // A null or empty ritual list hides the rituals section; when rituals exist the
            // shortcut button is hidden as well.
            if (it.details.listDetails == null || it.details.listDetails.isEmpty()) {
                binding.layoutRitual.gone()
                binding.tvYogi.visible()
            } else {
                binding.tvYogi.visible()
                binding.layoutRitual.visible()
                binding.imgShortcut.gone()
                binding.recyclerViewRituals.setHasFixedSize(true)
                binding.recyclerViewRituals.isNestedScrollingEnabled = false
                binding.recyclerViewRituals.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding.recyclerViewRituals.adapter =
                    it.details.listDetails.let { it1 ->
                        RitualAdapter(it1){
                            if (it.freeRitual=="Y"){
                                this@MantraDetailsActivity.gotoActivity(RitualsActivityNew::class, mapOf("listId" to it.listsId, "ListColor" to it.listColor))
                            }else{
                                this@MantraDetailsActivity.gotoActivity(RitualsActivityNew::class, mapOf("listId" to it.listsId, "ListColor" to it.listColor))
                            }
                        }
                    }

            }
        } else {
            toastFailed(this@MantraDetailsActivity, "Not available")
            finish()
        }
    }


    /**
     * Permission callback for the older storage request; onDone downloads the response's audio,
     * and a cancel does nothing.
     */
    internal inner class PlayMantraCallBack constructor(
        private val activity: MantraDetailsActivity,
        private val it: MantraDetailModel?
    ) :
        BaseActivity.CallBack {
        override fun onDone() {
            // The force-unwrap throws if the model or its details are null, although bind creates
            // this callback only after checking both.
            activity.downloadMp3(it?.details!!.items.audioUrl)
        }

        override fun onCancel() {}
    }

    /**
     * Same download-on-grant behaviour for the Android 13 permission request.
     */
    @RequiresApi(33)
    internal inner class PlayMantraCallBack13 constructor(private val activity: MantraDetailsActivity, private val it: MantraDetailModel?) : BaseActivity.CallBack {
        override fun onDone() {
            activity.downloadMp3(it?.details!!.items.audioUrl)
        }

        override fun onCancel() {}
    }

    /**
     * Both count handlers pass the entered count to serviceCall with the current mantraId;
     * serviceCall reads favouriteFlag to choose between adding and removing.
     */
    internal inner class MantraCountEnteredHandler constructor(private val activity: MantraDetailsActivity) :
        MantraCountDialog.Companion.MantraCountEntered {
        override fun onSet(count: String) {
            activity.serviceCall(activity.mantraId, count)
        }
    }

    internal inner class TvShortcutCountEnteredHandler constructor(private val activity: MantraDetailsActivity) :
        MantraCountDialog.Companion.MantraCountEntered {
        override fun onSet(count: String) {
            activity.serviceCall(activity.mantraId, count)
        }
    }

    /**
     * Downloads the audio through the Retrofit API; on a 2xx response with a body it writes the
     * bytes to disk on a background task, and the task then starts playback.
     */
    internal fun downloadMp3(url: String) {
        if (isNetworkAvailable(this@MantraDetailsActivity)) {
            ProgressHUD.show(this@MantraDetailsActivity)
            val callForGet = GetRetrofit.api()?.downloadMp3(url)
            callForGet?.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@MantraDetailsActivity,
                        "We're experiencing connectivity issues. Please try after some time.",
                    )
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Saves the downloaded audio off the main thread and starts playback once written
                    class SaveFileAsync(
                        private val activity: MantraDetailsActivity,
                        private val url: String,
                        private val body: ResponseBody
                    ) : AsyncTask<Void, Void, File?>() {
                        override fun doInBackground(vararg params: Void?): File? {
                            return activity.writeResponseBodyToDisk(url, body)
                        }

                        override fun onPostExecute(result: File?) {
                            // The write can finish after the screen is gone, so a destroyed
                            // activity is neither used for playback nor for a toast.
                            if (activity.isDestroyed) {
                                return
                            }
                            if (result != null) {
                                // Playback uses activity.currentSpeed as read when the write
                                // finishes, not as it was when the download started.
                                activity.audioPlayer(result, activity.currentSpeed)
                            } else {
                                toastFailed(
                                    activity,
                                    "We're experiencing connectivity issues. Please try after some time.",
                                )
                            }
                        }
                    }

                    // The overlay is hidden as soon as the response arrives, so the disk write
                    // runs without it.
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            SaveFileAsync(this@MantraDetailsActivity, url, response.body()!!).execute()
                        } else {
                            toastFailed(
                                this@MantraDetailsActivity,
                                "We're experiencing connectivity issues. Please try after some time.",
                            )
                        }
                    } else {
                        toastFailed(
                            this@MantraDetailsActivity,
                            "We're experiencing connectivity issues. Please try after some time.",
                        )
                    }
                }
            })
        } else {
            toastFailed(this@MantraDetailsActivity, "Please connect internet and Try again!")
        }

    }

    /**
     * Copies the body to a file in the app's external files directory, named from the URL, with a
     * 4096-byte buffer; it returns the file, or null if any step throws, and the inner finally
     * closes both streams either way.
     */
    internal fun writeResponseBodyToDisk(url: String, body: ResponseBody): File? {
        return try {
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
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                    // fileSize is the length the body reports and may be -1 when unknown; it is
                    // used only in this progress print.
                    print("file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()
                file
            } catch (e: java.lang.Exception) {
                null
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: java.lang.Exception) {
            print(e)
            null
        }
    }

    /**
     * Returns the last path segment with any query or fragment removed; for a URL whose path ends
     * in /audio/om.mp3 followed by ?v=2#t, startIndex points after the last '/', endIndex is the
     * earlier of the '?' and '#' positions, and the result is "om.mp3".
     */
    internal fun getFileNameFromURL(url: String?): String {
        if (url == null) {
            return ""
        }
        try {
            val resource = URL(url)
            val host = resource.host
            // A URL that ends with its host, such as one with no path, yields "" because it has no
            // file segment.
            if (host.isNotEmpty() && url.endsWith(host)) {
                return ""
            }
        } catch (e: MalformedURLException) {
            return ""
        }
        val startIndex = url.lastIndexOf('/') + 1
        val length = url.length
        var lastQMPos = url.lastIndexOf('?')
        if (lastQMPos == -1) {
            lastQMPos = length
        }
        var lastHashPos = url.lastIndexOf('#')
        if (lastHashPos == -1) {
            lastHashPos = length
        }
        val endIndex = Math.min(lastQMPos, lastHashPos)
        return url.substring(startIndex, endIndex)
    }

    /**
     * Builds a fresh MediaPlayer from the downloaded file, prepares it synchronously, applies the
     * speed and starts it; on any failure the player is released and set to null, so the next tap
     * downloads again.
     */
    internal fun audioPlayer(file: File, speed: Float) {
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(file.absolutePath)
            mediaPlayer!!.prepare()
            setPlaybackSpeed(speed)
            mediaPlayer!!.start()
            mediaPlayer!!.setOnPreparedListener { player ->
                player.start()
                binding.layoutPlayControl.gone()
                binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_pause_new))
                binding.playMantraMusic.text = resources.getString(R.string.str_pause_mantra)
            }
            // At the end of playback the button returns to the play state; the player is kept, so
            // the next tap restarts it from the toggle branch in bind.
            mediaPlayer!!.setOnCompletionListener { player ->
                binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_play_new))
                binding.playMantraMusic.text =
                    resources.getString(R.string.str_play_mantra)
            }
        } catch (e: Exception) {
            print(e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Needs a non-null mediaPlayer; both callers set or check it first.
     */
    private fun setPlaybackSpeed(speed: Float) {
        mediaPlayer!!.playbackParams = PlaybackParams().setSpeed(speed)
    }


    /**
     * Sends the opposite of the current favouriteFlag ("N" to remove, "Y" to add) with the count;
     * only a response with successFlag "Y" flips the flag through updateShortCut, and a non-empty
     * server message is shown as a toast.
     */
    internal fun serviceCall(mantraId: String, mantraCount: String) {
        if (isNetworkAvailable(this@MantraDetailsActivity)) {
            ProgressHUD.show(this@MantraDetailsActivity)
            val favourite = if (favouriteFlag) {
                "N"
            } else {
                "Y"
            }
            val callForGet = GetRetrofit.api()?.addToShortcut(mantraId, favourite, mantraCount)
            callForGet?.enqueue(object : Callback<Models.Response> {
                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@MantraDetailsActivity,
                        "We're experiencing connectivity issues. Please try after some time.",
                    )
                }

                override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            if (response.body()!!.details.successFlag == "Y") {
                                if (response.body()!!.details.message.isNotEmpty()) {
                                    toast(
                                        this@MantraDetailsActivity,
                                        response.body()!!.details.message
                                    )
                                }
                                updateShortCut(!favouriteFlag)
                            } else {
                                toastFailed(
                                    this@MantraDetailsActivity,
                                    response.body()!!.details.message,
                                )
                            }
                        } else {
                            toastFailed(
                                this@MantraDetailsActivity,
                                "We're experiencing connectivity issues. Please try after some time.",
                            )
                        }
                    } else {
                        toastFailed(
                            this@MantraDetailsActivity,
                            "We're experiencing connectivity issues. Please try after some time.",
                        )
                    }
                }
            })
        } else {
            toastFailed(this@MantraDetailsActivity, "Please connect internet and Try again!")
        }

    }

    /**
     * The single place that sets favouriteFlag; it also updates the shortcut image's opacity and
     * the texts, colours and border of both shortcut labels.
     */
    private fun updateShortCut(shortCut: Boolean) {
        if (shortCut) {
            event("AddMantraShortcut", false)
            favouriteFlag = true
            binding.imgShortcut.alpha = 0.5f
            binding.tvShortcut.text = resources.getString(R.string.str_remove_shortcut)
            binding.tvFavourite.text = resources.getString(R.string.str_remove_shortcut)
            binding.tvFavourite.setTextColor(resources.getColor(R.color.colorCreamyDoubleDark))
            binding.tvFavourite.background =
                resources.getDrawable(R.drawable.border_cream_double_dark)
        } else {
            favouriteFlag = false
            binding.imgShortcut.alpha = 1.0f
            binding.tvShortcut.text = resources.getString(R.string.str_add_shortcut)
            binding.tvFavourite.text = resources.getString(R.string.str_add_shortcut)
            binding.tvFavourite.setTextColor(resources.getColor(R.color.colorOrangeStart))
            binding.tvFavourite.background = resources.getDrawable(R.drawable.border_orange)
        }
    }

    /**
     * Pauses audio when the screen leaves the foreground and resets the button, so returning needs
     * a tap to resume.
     */
    override fun onPause() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                binding.imageMantraMusic.setImageDrawable(resources.getDrawable(R.drawable.ic_play_new))
                binding.playMantraMusic.text = resources.getString(R.string.str_play_mantra)
            }

        }
        super.onPause()
    }

    /**
     * Reloads the speed settings from preferences on each resume, which picks up changes saved by
     * StartJapaActivity under the same keys.
     */
    private fun getPlayerDetailsFromStartJapa() {
        selectedSpeedText = prefsUpdate.getString("selectedSpeedText", "Play Control").toString()
        currentSpeed = prefsUpdate.getFloat("currentSpeed", 1.0f)
        binding.txtPlayControlName.text = selectedSpeedText
    }

    override fun onResume() {
        super.onResume()
        getPlayerDetailsFromStartJapa()
    }

    /**
     * Saves the in-memory speed settings, including any dialog choice, before releasing the
     * player.
     */
    override fun onDestroy() {
        savePlayControlDetailsToPreferences()
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (isOpenedFromPush) {
            gotoDefaultActivity(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Lists the additional detail entries, each with a profile image or a lowercase initial, an
     * icon chosen by type, and a title.
     */
    private inner class RecyclerAdapter(additionalDetail: List<AdditionalDetail>) :
        RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {
        val list: List<AdditionalDetail> = additionalDetail

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mantra_additional, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = list[position]
            // A divider is shown above every row except the first.
            if (position != 0) {
                holder.viewDivider.visible()
            } else {
                holder.viewDivider.gone()
            }
            if (data.profileImage.isNotEmpty()) {
                holder.image1.loadCircleCacheWithPlaceHolder(data.profileImage)
                holder.tvInitial.gone()
                // The initial is cleared when an image is used because recycled holders may still
                // carry a letter from an earlier row.
                holder.tvInitial.text = ""
            } else {
                holder.tvInitial.visible()
                // Uses the first character of the name, lowercased with the default locale.
                holder.tvInitial.text = data.name[0].toString().lowercase(Locale.getDefault())
            }

            // Known types map to their icons; any other type clears the icon so a recycled view
            // shows none.
            if (data.type == "DISCOVER") {
                holder.image2.setImageDrawable(resources.getDrawable(R.drawable.ic_discover))
            } else if (data.type == "FIRST_108") {
                holder.image2.setImageDrawable(resources.getDrawable(R.drawable.ic_first_108))
            } else if (data.type == "MOST_CHANTED") {
                holder.image2.setImageDrawable(resources.getDrawable(R.drawable.ic_most_chanted))
            } else if (data.type == "STREAK") {
                holder.image2.setImageDrawable(resources.getDrawable(R.drawable.ic_streak))
            } else {
                holder.image2.setImageDrawable(null)
            }
            if (data.highlightText.isNotEmpty()) {
                // Only the first highlight string is passed to bold together with the title.
                holder.tvText.text = bold(data.title, data.highlightText[0])
            } else {
                holder.tvText.text = data.title
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var image1: ImageView = v.findViewById(R.id.image1)
            var image2: ImageView = v.findViewById(R.id.image2)
            var tvText: TextView = v.findViewById(R.id.tvText)
            var tvInitial: TextView = v.findViewById(R.id.tvInitial)
            var viewDivider: View = v.findViewById(R.id.viewDivider)
        }
    }

    /**
     * Lists linked rituals by icon and name; a tap opens RitualsActivityNew with the ritual's list
     * id.
     */
    private inner class RitualAdapter(val items: List<MantraDetailModel.DetailsModel.RitualModel>, private val listener: (MantraDetailModel.DetailsModel.RitualModel) -> Unit) : RecyclerView.Adapter<RitualAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRitualMantraDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val coach = items[position]
            holder.binding.ImageRitualIcon.loadOriginal(coach.image)
            holder.binding.tvRitualName.text = coach.listName
            holder.binding.root.setOnClickListener {
                // Free rituals pass only the list id; the others also pass the ritual's image as
                // "ritualIcon".
                if (coach.freeRitual=="Y"){
                    this@MantraDetailsActivity.gotoActivity(RitualsActivityNew::class, mapOf("listId" to coach.listsId))
                }else{
                    this@MantraDetailsActivity.gotoActivity(RitualsActivityNew::class, mapOf("listId" to coach.listsId,"ritualIcon" to coach.image))
                }
            }
        }

        inner class ViewHolder(val binding: ItemRitualMantraDetailBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Lists the top chanters in a three-column grid; a tap shows that user's details dialog by
     * their user token.
     */
    private inner class MantraAdapter(chantedCount: List<MantraDetailModel.DetailsModel.ItemsModel.ChantedCountModel>) :
        RecyclerView.Adapter<MantraAdapter.ViewHolder>() {
        val list: List<MantraDetailModel.DetailsModel.ItemsModel.ChantedCountModel> = chantedCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_mantra, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = list[position]
            // Without a profile image the holder shows a placeholder circle with the lowercase
            // first letter of the name.
            if (data.profileImage.isNotEmpty()) {
                holder.mantraImage.loadCircleCache(data.profileImage)
                holder.mantraFirstLetter.gone()
                holder.mantraFirstLetter.text = ""
            } else {
                holder.mantraImage.setImageResource(R.drawable.circle_image_place_holder)
                holder.mantraFirstLetter.visible()
                holder.mantraFirstLetter.text = data.name[0].toString().lowercase(Locale.getDefault())
            }
            holder.mantraName.text = data.name
            try {
                // The count word follows the parsed number: "5" shows "5 times", "1" or "0" show
                // the singular word, and a non-numeric value such as "1k" falls back to the
                // plural.
                if (Integer.parseInt(data.usageCount) > 1) {
                    holder.mantraCount.text = data.usageCount + " " + getString(R.string.times)
                } else {
                    holder.mantraCount.text = data.usageCount + " " + getString(R.string.time)
                }
            } catch (e: Exception) {
                print(e)
                holder.mantraCount.text = data.usageCount + " " + getString(R.string.times)
            }
            holder.itemView.setOnClickListener {
                FeedUserDetailsDialog.display(
                    this@MantraDetailsActivity,
                    data.userToken
                )
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var mantraImage: ImageView = v.findViewById(R.id.imageMantra)
            var mantraFirstLetter: TextView = v.findViewById(R.id.tvFirstLetter)
            var mantraName: TextView = v.findViewById(R.id.tvMantra)
            var mantraCount: TextView = v.findViewById(R.id.tvCount)
        }
    }

    fun onAudioFocusChange(focusChange: Int) {

    }
}
