/*
 * Shows one mantra challenge: it fetches the challenge from the Retrofit API, fills the progress
 * views and a feed list, and offers a popup menu to share or quit the challenge. onCreate reads
 * the intent extras, builds the popup's ListView with AdapterMenus and, when a challenge id was
 * given, calls getChallengeDetails. A successful details response copies mantra, share and profile
 * values into activity fields. The start-session button, the share action and ChallengesAdapter
 * then read those fields. Quitting asks for confirmation and then calls deleteChallenge, which on
 * success sets MantrasParentFragment.isRefresh and closes the screen; back navigation depends on
 * whether a push notification opened the screen.
 */
package com.zalmenex.japa.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityMantraChallengeDetailBinding
import com.zalmenex.japa.databinding.ItemChallengeFeedBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.mantras.ui.fragment.MantrasParentFragment
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.CustomPopup
import com.zalmenex.japa.utils.CustomTypefaceSpan
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.dateTimeFormatConversion
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.getMs500TypeFace
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.share
import com.zalmenex.japa.utils.shareAndroid13
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.toastSuccess

import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The public String fields start empty and are filled only by a successful details response, so
 * click handlers that run before that response see empty strings.
 */
class MantraChallengeDetailActivity : BaseActivity() {
    /**
     * The popup's labels, in display order. The item click handler and AdapterMenus pick an action
     * or icon by comparing a label's text with string resources, not by its position, so changing
     * a label resource changes which branch matches.
     */
    private var menuList: ArrayList<String> = ArrayList()
    /**
     * Replaced with a new instance each time the options button is clicked.
     */
    private var mAdapter: AdapterMenus? = null
    var mantraName = ""
    var mantraDescription = ""
    var mantraId = ""
    var challengeId = ""
    var challengeName = ""
    var challengeContent = ""
    var profileImage = ""
    var mantraImage = ""
    var mantraCount = ""
    var shareTxt = ""
    private var tabType: String = ""
    /**
     * Inflated once in onCreate and reused as the content view of every CustomPopup created by the
     * options button.
     */
    private lateinit var morePopup_view: View
    /**
     * Assigned only when the options button is clicked. The list item listener dismisses it, and
     * items can only be tapped once the popup has been shown, so it is set by then.
     */
    private lateinit var my_popup: CustomPopup
    /**
     * Read by AdapterMenus.getView, so it has to be assigned before the first adapter is built
     * further down in onCreate.
     */
    private lateinit var inflaterprofile: LayoutInflater
    private lateinit var menuLst: ListView

    /**
     * Decides in onBackPressed whether back goes to the default activity or just finishes.
     */
    private var isOpenedFromPush: Boolean = false
    private var timeZone = ""

    private lateinit var binding: ActivityMantraChallengeDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any listener below touches its
        // views.
        binding = ActivityMantraChallengeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("challenge_details", true)
        inflaterprofile =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A missing or null extra becomes "". These extras must be Strings, because the as String?
        // cast throws ClassCastException for any other type.
        challengeId = (if (intent.hasExtra("challengeId")) {
            intent.extras?.get("challengeId") as String?
        } else {
            null
        }) ?: ""
        mantraId = (if (intent.hasExtra("mantraId")) {
            intent.extras?.get("mantraId") as String?
        } else {
            null
        }) ?: ""
        // The push marker arrives as a String. The equals(..., true) check ignores case, so "TRUE"
        // also counts, while an absent or other value leaves isOpenedFromPush false.
        val isFromPush = (if (intent.hasExtra("isFromPush")) {
            intent.extras?.get("isFromPush") as String?
        } else {
            null
        }) ?: "false"
        if (isFromPush.equals("true", true)) {
            isOpenedFromPush = true
        }
        // The safe call makes this do nothing when the activity has no framework action bar.
        actionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.colorOrangeStart
                )
            )
        )
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        morePopup_view = inflater.inflate(R.layout.popup_menu_lst, null)
        menuLst = morePopup_view.findViewById(R.id.lstview)
        // Share is added before Quit, so the popup lists them in that order.
        try {
            menuList.add(getString(R.string.share))
            menuList.add(getString(R.string.quit_challenge))
            mAdapter = AdapterMenus()
            menuLst.adapter = mAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // With no challenge id no request is made: the detail sections keep their layout
        // visibility and the mantra fields stay empty.
        if (challengeId.isNotEmpty()) {
            getChallengeDetails(challengeId)
        }

        // Passes whatever values the last successful details response stored, including the mantra
        // id that may have been overwritten from the response.
        binding.tvCreateChallenge.setOnClickListener {
            gotoActivity(
                StartJapaActivity::class, mapOf(
                    "MantraId" to mantraId,
                    "MantraName" to mantraName,
                    "MantraDescription" to mantraDescription,
                    "Image" to mantraImage,
                    "challengeId" to challengeId
                )
            )
        }
        // Every tap ends by dismissing the popup. For Quit, the request runs only from the
        // dialog's neutral "OK" button, and "Cancel" sits in the positive-button slot.
        menuLst.setOnItemClickListener { _, _, i, _ ->
            if (menuList[i] == getString(R.string.share)) {
                event("ShareChallenge", false)
                // Chooses the share helper by SDK level: shareAndroid13 on Android 13 (Tiramisu)
                // and later, share on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    shareAndroid13(this, binding.layMain, challengeName, shareTxt)
                } else {
                    share(this, binding.layMain, challengeName, shareTxt)
                }
            } else if (menuList[i].equals(getString(R.string.delete), true) ||
                menuList[i] == getString(R.string.quit_challenge)
            ) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.confirmation_dots))
                builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_this_challenge))
                    .setCancelable(false)
                    .setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                        if (challengeName.isNotEmpty()) {
                            // The analytics name drops every character that is not a letter, digit
                            // or space, turns spaces into underscores and lowercases the result.
                            // For example "21-Day Japa!" becomes "21Day Japa", then "21Day_Japa",
                            // then "challenge_quit_21day_japa".
                            event(
                                "challenge_quit_${challengeName.replace(Regex("[^a-zA-Z0-9 ]"), "")
                                    .replace(" ", "_").lowercase(Locale.ROOT)}",
                                true
                            )
                        } else {
                            event("challenge_quit", false)
                        }
                        // The delete request is asynchronous, so the dialog closes at once. The
                        // screen finishes later, from the request callback, and only if the
                        // request succeeds.
                        deleteChallenge()
                        dialog.dismiss()
                    }
                    .setPositiveButton(resources.getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                builder.create().show()
            }
            my_popup.dismiss()
        }

        // Each click builds a fresh adapter and a fresh CustomPopup around the same content view,
        // so my_popup always refers to the most recent popup.
        binding.tvOptions.setOnClickListener {
            mAdapter = AdapterMenus()
            menuLst.adapter = mAdapter
            my_popup = CustomPopup(binding.tvOptions)
            my_popup.contentView = morePopup_view
            my_popup.showAt()
        }

        // Routes through onBackPressed so the push-opened rule applies to the on-screen back
        // button too.
        binding.layoutBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Shows the progress HUD, enqueues the request and hides the HUD in both callbacks. Views
     * change only when all four checks pass: HTTP success, a non-null body, an outer successFlag
     * of "Y" and an inner details.successFlag of "Y". Any other outcome shows the same
     * connectivity toast.
     */
    private fun getChallengeDetails(challengeId: String) {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            val api = GetRetrofit.api()
            if (api != null) {
                val call = api.getChallengeDetails(challengeId)
                if (call != null) {
                    // Retrofit on Android delivers enqueue callbacks on the main thread, which is
                    // why the callbacks change views directly.
                    call.enqueue(object : Callback<Models.ChallengeDetailModel> {
                        override fun onResponse(
                            call: Call<Models.ChallengeDetailModel>, response: Response<Models.ChallengeDetailModel>
                        ) {
                            ProgressHUD.hide()
                            if (response.isSuccessful) {
                                val myDetails = response.body()
                                if (myDetails != null) {
                                    if (myDetails.successFlag == "Y") {
                                        if (myDetails.details.successFlag == "Y") {
                                            // The detail and history sections become visible only
                                            // on a fully successful response.
                                            binding.layChallengeDetail.visibility = View.VISIBLE
                                            binding.layOldChallenge.visibility = View.VISIBLE
                                            binding.tvCreateChallenge.text =
                                                getString(R.string.start_session)
                                            loadOriginal(
                                                binding.imageMantra,
                                                myDetails.details.challengeImage
                                            )
                                            // These fields are read later by the start-session
                                            // button, the share action and ChallengesAdapter, so
                                            // they must be set before the adapter is attached
                                            // below.
                                            mantraId = myDetails.details.mantraId
                                            mantraName = myDetails.details.mantraName
                                            mantraDescription = myDetails.details.mantra
                                            mantraImage = myDetails.details.mantraImage
                                            profileImage = myDetails.details.profileImage
                                            shareTxt = myDetails.details.shareText
                                            if (myDetails.details.japaCount.isNotEmpty()) {
                                                mantraCount = myDetails.details.japaCount
                                            } else {
                                                mantraCount = ""
                                            }
                                            challengeName = myDetails.details.challengeName
                                            // Built from the challenge name followed by the same
                                            // phrase shown in tvMantraName. With japaCount "1008"
                                            // and dayCount "9" it reads "<name> - \n 1008 <japa>
                                            // <of> <mantra> <in> 9 <days>", using the localized
                                            // words.
                                            challengeContent =
                                                myDetails.details.challengeName + " - \n " + myDetails.details.japaCount +
                                                        " " + getString(R.string.japa) + " " +
                                                        getString(R.string.of) + " " + myDetails.details.mantraName + " " +
                                                        getString(R.string.in_) + " " + myDetails.details.dayCount + " " +
                                                        getString(R.string.days)

                                            binding.tvMantraName.text =
                                                myDetails.details.japaCount + " " + getString(R.string.japa) + " " +
                                                        getString(R.string.of) + " " + myDetails.details.mantraName + " " +
                                                        getString(R.string.in_) + " " + myDetails.details.dayCount + " " +
                                                        getString(R.string.days)
                                            // Shows progress as done over target; completedJapa
                                            // "250" and japaCount "1008" give "250/1008".
                                            binding.tvDoneCount.text =
                                                myDetails.details.completedJapa + "/" + myDetails.details.japaCount
                                            binding.tvChallengeName.text =
                                                myDetails.details.challengeName
                                            if (myDetails.details.challengeName.isNotEmpty()) {
                                                // Uses the same name sanitizing as the quit event,
                                                // so one challenge logs matching suffixes for
                                                // viewing and quitting.
                                                event(
                                                    "challenge_${
                                                        myDetails.details.challengeName.replace(
                                                            Regex("[^a-zA-Z0-9 ]"), ""
                                                        ).replace(" ", "_").lowercase(Locale.ROOT)
                                                    }",
                                                    true
                                                )
                                            }
                                            // Prefixing "" converts each value to text whatever
                                            // type the model field has.
                                            binding.tvRemainCount.text =
                                                "" + myDetails.details.remainingJapa
                                            binding.tvDaysCompleted.text =
                                                "" + myDetails.details.completedDays
                                            binding.tvDaysRemain.text =
                                                "" + myDetails.details.remainingDays
                                            binding.tvTotalTime.text =
                                                "" + myDetails.details.completedDuration
                                            binding.tvAverageCountDay.text =
                                                "" + myDetails.details.averageJapa
                                            binding.tvAverageCountSession.text =
                                                "" + myDetails.details.averageSessionJapa
                                            binding.tvAvgCountToGo.text =
                                                "" + myDetails.details.averageDayToGo
                                            // An empty highest count is shown as "0". The
                                            // displayed text starts with a space, so that case
                                            // reads " 0".
                                            var higherCount = myDetails.details.highestJapa
                                            if (higherCount == "") {
                                                higherCount = "0"
                                            }
                                            binding.tvHighestCountSession.text = " $higherCount"
                                            timeZone = myDetails.tz
                                            // The list has a fixed size and does not handle nested
                                            // scrolling itself, and its vertical
                                            // LinearLayoutManager is created again on every
                                            // successful response.
                                            binding.recyclerViewFeed.apply {
                                                setHasFixedSize(true)
                                                isNestedScrollingEnabled = false
                                                layoutManager =
                                                    LinearLayoutManager(
                                                        baseContext,
                                                        LinearLayoutManager.VERTICAL,
                                                        false
                                                    )
                                            }
                                            // The row-click lambda is empty, so tapping a row does
                                            // nothing here; only the inner feedC view opens a
                                            // mantra.
                                            binding.recyclerViewFeed.adapter =ChallengesAdapter(
                                                myDetails.details.feed
                                            ) {

                                            }
                                        } else {
                                            // Each failure branch below shows the same generic
                                            // toast and leaves the current views unchanged.
                                            toastFailed(
                                                this@MantraChallengeDetailActivity,
                                                "We're experiencing connectivity issues. Please try after some time."
                                            )
                                        }
                                    } else {
                                        toastFailed(
                                            this@MantraChallengeDetailActivity,
                                            "We're experiencing connectivity issues. Please try after some time."
                                        )
                                    }
                                } else {
                                    toastFailed(
                                        this@MantraChallengeDetailActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@MantraChallengeDetailActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        }

                        // Network or conversion errors end up here. The HUD is hidden here as
                        // well, so it does not stay on screen.
                        override fun onFailure(call: Call<Models.ChallengeDetailModel>, t: Throwable) {
                            ProgressHUD.hide()
                            print(t)
                            toastFailed(
                                this@MantraChallengeDetailActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    })
                }
            }
        } else {
            // When offline, no HUD is shown and no request is sent.
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Uses the same request pattern as getChallengeDetails, deleting the challenge stored in the
     * challengeId field.
     */
    private fun deleteChallenge() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            val api = GetRetrofit.api()
            if (api != null) {
                val call = api.deleteChallenge(challengeId)
                if (call != null) {
                    call.enqueue(object : Callback<Models.DeleteChallengeModel> {
                        override fun onResponse(
                            call: Call<Models.DeleteChallengeModel>,
                            response: Response<Models.DeleteChallengeModel>
                        ) {
                            ProgressHUD.hide()
                            if (response.isSuccessful) {
                                val myDetails = response.body()
                                if (myDetails != null) {
                                    if (myDetails.successFlag == "Y") {
                                        if (myDetails.details.successFlag == "Y") {
                                            // Sets the shared refresh flag on
                                            // MantrasParentFragment before finishing, then shows
                                            // the server's own message instead of a fixed text.
                                            MantrasParentFragment.isRefresh = true
                                            toastSuccess(
                                                this@MantraChallengeDetailActivity,
                                                myDetails.details.message
                                            )
                                            finish()
                                        } else {
                                            toastFailed(
                                                this@MantraChallengeDetailActivity,
                                                "We're experiencing connectivity issues. Please try after some time."
                                            )
                                        }
                                    } else {
                                        toastFailed(
                                            this@MantraChallengeDetailActivity,
                                            "We're experiencing connectivity issues. Please try after some time."
                                        )
                                    }
                                } else {
                                    toastFailed(
                                        this@MantraChallengeDetailActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@MantraChallengeDetailActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        }

                        override fun onFailure(call: Call<Models.DeleteChallengeModel>, t: Throwable) {
                            ProgressHUD.hide()
                            print(t)
                            toastFailed(
                                this@MantraChallengeDetailActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    })
                }
            }
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * The annotation silences the deprecation warning on onBackPressed. A push-opened screen goes
     * to the default activity instead of just closing.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (isOpenedFromPush) {
            println("isFromPush $isOpenedFromPush")
            gotoDefaultActivity()
        } else {
            println("isFromPush false")
            finish()
        }
    }

    /**
     * Backs the popup ListView. It reads menuList directly, so any change to that list shows up
     * the next time the adapter draws.
     */
    inner class AdapterMenus : BaseAdapter() {
        override fun getCount(): Int {
            return menuList.size
        }

        override fun getItem(i: Int): Any {
            return menuList[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        /**
         * Reuses a recycled row through the ViewHolder kept in its tag and inflates menu_row only
         * when no row is passed in. The icon is chosen by comparing the label with the Share and
         * Quit strings.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            var v = view
            val holder: ViewHolder
            if (v == null) {
                holder = ViewHolder()
                val vi = inflaterprofile
                v = vi.inflate(R.layout.menu_row, null)
                holder.textView = v.findViewById<View>(R.id.relation) as TextView
                holder.imgIcon = v.findViewById<View>(R.id.imgIcon) as AppCompatImageView
                v.tag = holder
            } else holder = v.tag as ViewHolder
            holder.textView!!.text = menuList[i]
            if (menuList[i] == getString(R.string.share)) {
                holder.imgIcon!!.setImageResource(R.drawable.ic_challenge_share)
            } else if (menuList[i] == getString(R.string.quit_challenge)) {
                holder.imgIcon!!.setImageResource(R.drawable.ic_challenge_quit)
            }
            return v!!
        }

        /**
         * Keeps the looked-up row views so a recycled row needs no second findViewById.
         */
        inner class ViewHolder {
            internal var imgIcon: AppCompatImageView? = null
            internal var textView: TextView? = null
        }
    }

    /**
     * Binds the feed entries from the details response. Besides each item's own data, it reads the
     * activity's mantraDescription and profileImage fields.
     */
    private inner class ChallengesAdapter(
        val items: List<Models.ChallengeDetailModel.DetailsModel.FeedModel>,
        val listener: (Models.ChallengeDetailModel.DetailsModel.FeedModel) -> Unit
    ) : RecyclerView.Adapter<ChallengesAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemChallengeFeedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * highlightText must be JSON array text, or the JSONArray constructor throws
         * JSONException. Each listed word gets the MS 500 typeface on its first match only, and
         * words not found are skipped. For example, in "Ram completed 108 japa", the word "108
         * japa" starts at index 14 and ends at 22.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = items[position]

            val finalText: CharSequence = model.text
            val spannable = SpannableStringBuilder(finalText)
            val array = JSONArray(model.highlightText)
            for (i in 0 until array.length()) {
                val word = array.getString(i)
                val start = finalText.indexOf(word)
                if (start < 0) continue
                val end = start + word.length
                // SPAN_EXCLUSIVE_INCLUSIVE would stretch the span over text inserted at its end,
                // but the builder is not edited after this.
                spannable.setSpan(
                    CustomTypefaceSpan("", getMs500TypeFace(this@MantraChallengeDetailActivity)),
                    start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            holder.binding.message.text = spannable
            val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormat = SimpleDateFormat("MMM dd, yyyy")
            // Both conversions read dateCreated with the same input pattern: one gives the date
            // and the other a 12-hour time. They are joined with the localized "at", followed by
            // the duration in parentheses.
            val dateStr =
                dateTimeFormatConversion("yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy", model.dateCreated)
            val timeStr =
                dateTimeFormatConversion("yyyy-MM-dd HH:mm:ss", "hh:mm a", model.dateCreated)
            holder.binding.date.text =
                "$dateStr ${getString(R.string.at)} $timeStr (${model.duration})"
            // When the item has no image, the old image is cleared so a recycled row does not keep
            // showing the previous entry's picture.
            if (model.mantraImage.isNotEmpty()) {
                loadWithCornersCache(holder.binding.feedImage, model.mantraImage)
            } else {
                holder.binding.feedImage.setImageDrawable(null)
            }
            holder.binding.ritualName.text = model.mantraName
            // Every row shows the activity's mantraDescription, not a value taken from the feed
            // item.
            holder.binding.feedTitle.text = mantraDescription
            // Opens the mantra details screen for the mantra in this feed item, not the
            // challenge's mantra.
            holder.binding.feedC.setOnClickListener {
                val intent = Intent(
                    baseContext, MantraDetailsActivity::class.java
                )
                intent.putExtra("MantraId", model.mantraId)
                startActivity(intent)
            }

            // Every row uses the one profile image from the details response. If that is empty,
            // the initials view shows the stored user first name.
            if (profileImage.isNotEmpty()) {
                loadCircleCache(
                    holder.binding.imageProfile,
                    profileImage
                )
            } else {
                holder.binding.tvInitial.text = getPrefs().userFirstName
            }


            // Passes the row's model to the listener given to the constructor.
            holder.binding.root.setOnClickListener {
                listener.invoke(model)
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Holds the view binding so onBindViewHolder can reach each row's views.
         */
        inner class ViewHolder(val binding: ItemChallengeFeedBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
