/*
 * Shows a subscriber-only list of recommended mantras loaded from the server, and lets the user
 * open a mantra's details or start a japa session from any row. onCreate reads the list parameters
 * from intent extras, or takes the "Type" query parameter of a VIEW deep link. It sends users
 * without a subscription to SubscriptionActivity and stops there. checkFromCache then requests the
 * list with a "public" header and asks the server for cache versions, refetching with "no-cache"
 * when the list version changed. getMantraList fills the header views and passes the response to
 * bind, which swaps the data MantraAdapter reads and redraws it.
 */
package com.zalmenex.japa.mantras.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aitsuki.swipe.SwipeItemLayout
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityPersonalizedRecomendationBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.*
import com.zalmenex.japa.utils.Models.CacheModel
import com.zalmenex.japa.utils.Models.MantraListModel
import com.zalmenex.japa.utils.Models.MantraListModel.DetailsModel.ItemModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PersonalizedRecomendationActivity : BaseActivity() {

    companion object {
        /**
         * Shared by every instance through the companion object: when something sets it to true,
         * the next onResume of this screen resets it to false and reloads the list bypassing the
         * cache.
         */
        var isRefresh: Boolean = false
    }

    /**
     * The data MantraAdapter reads for its rows and count; it starts as a default-constructed
     * model and is replaced only by bind.
     */
    private var mantraListModel = MantraListModel()
    /**
     * Last successful list response; getMantraList assigns it before calling bind, and
     * onBindViewHolder reads its colorCode, so rows are bound only after a response has set it.
     */
    lateinit var mantraModel: MantraListModel
    private var isLastPage = false
    private var flagLoading = false
    lateinit var binding: ActivityPersonalizedRecomendationBinding
    val adapter = MantraAdapter()
    var end = 0
    /**
     * These parameters come from intent extras and default to "" when an extra is absent or null.
     */
    private var title: String = ""
    private var listType: String = ""
    private var tagId: String = ""
    private var topBg: String = ""
    private var mantraCount: String = ""
    var colorCode: String = ""
    /**
     * Set only by a VIEW deep link; onBackPressed checks it to decide where back navigation goes.
     */
    private var isOpenedFromPush: Boolean = false
    /**
     * Replaced by a new vertical manager on each successful list response as well as in onCreate.
     */
    lateinit var layoutManager: LinearLayoutManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizedRecomendationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("personalized_mantra_today", true)
        this.actionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.colorOrangeStart
                )
            )
        )
        println(":// onCreate MantraSearchActivity")
        // Each extra is cast to String?, so callers must put these keys as Strings; an absent key
        // or null value yields "".
        title = if (intent.hasExtra("title")) intent.extras?.get("title") as String? ?: "" else ""
        listType =
            if (intent.hasExtra("listType")) intent.extras?.get("listType") as String? ?: "" else ""
        tagId = if (intent.hasExtra("tagId")) intent.extras?.get("tagId") as String? ?: "" else ""
        topBg = if (intent.hasExtra("topBg")) intent.extras?.get("topBg") as String? ?: "" else ""
        mantraCount =
            if (intent.hasExtra("mantraCount")) intent.extras?.get("mantraCount") as String? ?: "" else ""
        colorCode =
            if (intent.hasExtra("colorCode")) intent.extras?.get("colorCode") as String? ?: "" else ""

        // A VIEW intent with data overrides listType with its "Type" query parameter, e.g. a link
        // ending in ?Type=abc gives listType "abc"; a missing parameter gives "", and the other
        // extras keep whatever the extras supplied.
        if (intent != null && intent.data != null && intent.action != null) {
            if (intent.action.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
                isOpenedFromPush = true
                listType = intent.data?.getQueryParameter("Type") ?: ""
            }
        }

        // Runs after the intent is parsed but before any views are wired, so finish plus return
        // means no list request is ever sent for users without a subscription.
        if (!Pricing.hasSubscription()) {
            gotoActivityClearAll(
                this, SubscriptionActivity::class,
                mapOf(
                    "fromPush" to "Y",
                    "FEATURE" to "personalized_mantra_today"
                )
            )
            finish()
            return
        }
        binding.imageBack.setOnClickListener { onBackPressed() }
        println(":// CATEGORY $listType")
        println(":// CATEGORY $colorCode")
        println(":// topBg $topBg")
        binding.tvTitle.text = title

        // The adapter is attached here so the list is in place before the first response;
        // getMantraList repeats this setup on each successful response.
        binding.mantraRecyclerView.setHasFixedSize(true)
        binding.mantraRecyclerView.isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.mantraRecyclerView.layoutManager = layoutManager
        binding.mantraRecyclerView.adapter = adapter
        // This button sits in the no-content layer; its result comes back through startForResult.
        binding.txtNoContentButton.setOnClickListener {
            startForResult.launch(Intent(this, EditProfile::class.java))
        }

        checkFromCache()
    }


    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires. Only RESULT_OK
     * triggers a reload, and that reload skips the cache.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getMantraList(header = "no-cache")
            }
        }

    /**
     * Loads the list at once from the "public" cache path, then checks the server's list version
     * and reloads when it differs; any exception is only printed.
     */
    private fun checkFromCache() {
        try {

            // Sent before the version check, so the list shows even if the check fails;
            // getMantraList does its own network check and shows the loader.
            getMantraList(true, "public")
            if (isNetworkAvailable(this)) {
                val loRetService = GetRetrofit.api()
                if (loRetService != null) {
                    // prefs.userToken!! throws when no token is stored; the outer catch prints it,
                    // and the first list request has already been sent by then.
                    val loCall = loRetService.getDashboardCacheVersion(
                        prefs.userToken!!,
                        prefs.dashboardCacheVersionName,
                        prefs.mantraCacheVersion,
                        prefs.listMantraVersion,
                        prefs.awardCacheVersion
                    )
                    loCall?.enqueue(object : Callback<CacheModel> {
                        override fun onResponse(
                            call: Call<CacheModel>,
                            response: Response<CacheModel>
                        ) {
                            try {
                                if (response.isSuccessful) {
                                    // Hides the loading indicator once the version check succeeds.
                                    ProgressHUD.hide()
                                    if (response.isSuccessful) {
                                        val loResp = response.body()!!
                                        if (loResp.details.successFlag.equals("Y")) {
                                            println(
                                                ":// DashboardCacheVersion-2 " + prefs.listMantraVersion
                                            )
                                            println(
                                                ":// DashboardCacheVersion-2 " + loResp.details.listMantraVersion
                                            )
                                            try {
                                                // Compares the stored list version with the
                                                // server's, e.g. stored "3" and server "4" triggers
                                                // the refresh while equal values do nothing more.
                                                // The cache entry is deleted and the new version
                                                // saved before the refetch, so the refetch cannot be
                                                // served stale data and later visits do not repeat
                                                // the refresh.
                                                if (prefs.listMantraVersion != loResp.details.listMantraVersion) {
                                                    deleteFileCache(App.APP_CONTEXT.cacheDir, "mantralist")
                                                    prefs.listMantraVersion = loResp.details.listMantraVersion
                                                    getMantraList(true, "no-cache")
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                        }
                                    }

                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        // A failed version check is only logged; the list from the first request
                        // stays on screen.
                        override fun onFailure(call: Call<CacheModel>, t: Throwable) {
                            println(":// onfailure " + t.message)
                        }
                    })

                }
            } else {
                // Offline: getMantraList has already shown its own offline toast for the first
                // request, and this toast is shown as well.
                Toast.makeText(
                    this,
                    "Please connect internet and Try again!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            // Reloads with "no-cache" after resetting the flag, so one set of isRefresh causes
            // exactly one reload.
            getMantraList(header = "no-cache")
        }
    }

    /**
     * The header value is passed as the first argument of the list request; "mantralist" is the
     * same name checkFromCache deletes from cacheDir when the version changes. isLoaderNeeded
     * controls both showing and hiding ProgressHUD, so each request only hides a loader it showed.
     */
    private fun getMantraList(isLoaderNeeded: Boolean = true, header: String) {
        if (isNetworkAvailable(this)) {
            if (isLoaderNeeded)
                ProgressHUD.show(this)
            // The loading text is hidden again on any response, but it stays as is on failure.
            binding.tvNoValues.text = getString(R.string.loading)
            val loApiService = GetRetrofit.api("mantralist")
            loApiService?.mantraList(
                header,
                "",
                "",
                "",
                listType,
                tagId
            )?.enqueue(object : Callback<MantraListModel> {
                // A transport failure leaves the current list and header unchanged and only shows
                // a generic toast.
                override fun onFailure(call: Call<MantraListModel?>, t: Throwable) {
                    if (isLoaderNeeded)
                        ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@PersonalizedRecomendationActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<MantraListModel?>,
                    response: Response<MantraListModel?>
                ) {
                    try {
                        if (isLoaderNeeded)
                            ProgressHUD.hide()
                        // Hidden for every response, successful or not.
                        gone(binding.tvNoValues)

                        if (response.isSuccessful) {
                            // A null body throws here; the catch below prints it and the screen
                            // keeps its previous content.
                            mantraModel = response.body()!!
                            if (mantraModel.details.successFlag.equals("Y")) {

                                // Colors resolve in this order: the server colorCode with "#"
                                // added, then the server image if present, otherwise the intent
                                // colorCode, which may already include "#". For example, server
                                // "112233", no image and intent "#445566" end with a background of
                                // #445566. A malformed code makes Color.parseColor throw, which
                                // skips the title, the list and the rest of this block.
                                if (!mantraModel.details.colorCode.isNullOrEmpty()) {
                                    binding.imgTopBg.setBackgroundColor(
                                        Color.parseColor(
                                            "#${mantraModel.details.colorCode}"
                                        )
                                    )
                                }

                                if (!mantraModel.details.image.isNullOrEmpty()) {
                                    binding.imgTopBg.loadWithCornersNoCache(mantraModel.details.image, 1)
                                } else if (!colorCode.isNullOrEmpty()) {
                                    if (colorCode.contains("#")) {
                                        binding.imgTopBg.setBackgroundColor(
                                            Color.parseColor(
                                                colorCode
                                            )
                                        )
                                    } else {
                                        binding.imgTopBg.setBackgroundColor(
                                            Color.parseColor(
                                                "#$colorCode"
                                            )
                                        )
                                    }

                                }


                                // Overwrites the title taken from the intent with the server's
                                // title.
                                binding.tvTitle.text = mantraModel.details.title
                                binding.tvMantraDescription.text = mantraModel.details.description
                                binding.mantraRecyclerView.setHasFixedSize(true)
                                binding.mantraRecyclerView.isNestedScrollingEnabled = false
                                layoutManager = LinearLayoutManager(
                                    this@PersonalizedRecomendationActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                binding.mantraRecyclerView.layoutManager = layoutManager
                                binding.mantraRecyclerView.adapter = adapter
                                // Must follow the mantraModel assignment because the adapter reads
                                // mantraModel.details.colorCode while binding rows.
                                bind(mantraModel)

                                // The comparison ignores case, so "y" also counts. Without birth
                                // data the description is hidden and the no-content layer shows
                                // the free-user texts; the list is bound in both cases.
                                if (mantraModel.details.birthDataAvailable.equals("Y", true)) {
                                    gone(binding.llNoContentLayer)
                                    visible(binding.tvMantraDescription)
                                } else {
                                    hidden(binding.tvMantraDescription)
                                    visible(binding.llNoContentLayer)
                                    binding.txtNoContentTitle.text = mantraModel.details.freeUserTitle
                                    binding.txtNoContentDes.text =
                                        mantraModel.details.freeUserDescription
                                    binding.txtNoContentButton.text =
                                        mantraModel.details.freeUserButtonTxt
                                }


                            } else {
                                // The server replied but flagged failure; its own message is shown
                                // and the list is left as it was.
                                toastFailed(
                                    this@PersonalizedRecomendationActivity,
                                    mantraModel.details.message
                                )
                            }
                        } else {
                            toastFailed(
                                this@PersonalizedRecomendationActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }

                    } catch (e: Exception) {
                        print(e)
                    }

                }
            })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * A null model is ignored. Otherwise the adapter's data is replaced and every row is redrawn,
     * since notifyDataSetChanged makes no per-item diff.
     */
    fun bind(mantraModel: MantraListModel?) {
        if (mantraModel != null) {
            mantraListModel = mantraModel
            flagLoading = false
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Deletes a personal mantra on the server, then reloads the list with "no-cache" when
     * successFlag is "Y". It hides ProgressHUD on every outcome and shows the server message, or
     * the generic one, when the delete is rejected.
     */
    private fun deleteMantra(mantraId: String) {
        val loApiService = GetRetrofit.api()
        loApiService?.mantraDeletePersonalMantra(mantraId)
            ?.enqueue(object : Callback<MantraListModel> {
                override fun onFailure(call: Call<MantraListModel?>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@PersonalizedRecomendationActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<MantraListModel?>,
                    response: Response<MantraListModel?>
                ) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val response = response.body()
                        if (response != null) {
                            if (response.details.successFlag.equals("Y")) {
                                getMantraList(header = "no-cache")
                            } else {
                                toastFailed(
                                    this@PersonalizedRecomendationActivity,
                                    response.details.message
                                )
                            }
                        } else {
                            toastFailed(
                                this@PersonalizedRecomendationActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toastFailed(
                            this@PersonalizedRecomendationActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }
            })
    }

    /**
     * Rows come from the outer mantraListModel, so updating the list means calling bind, which
     * replaces that model and notifies this adapter.
     */
    inner class MantraAdapter : RecyclerView.Adapter<MantraAdapter.ViewHolder>() {
        var selectedPosition = 0
        private var previousSwipeItemLayout: SwipeItemLayout? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_personalized_recomendation, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val item = mantraListModel.details.items[position]
            holder.tvMantraName.text = item.mantraName
            holder.tvMantraDescription.text = item.mantra

            // "#4D" puts an alpha byte of 0x4D (77 of 255, about 30%) in front of a six-digit
            // code, e.g. "FF9800" becomes "#4DFF9800". mutate gives this view its own drawable
            // state, so tinting one row does not change other views that use the same background
            // resource.
            if (!mantraModel.details.colorCode.isNullOrEmpty()) {
                DrawableCompat.wrap(holder.llRootItem.background).mutate().also {
                    DrawableCompat.setTint(
                        it,
                        Color.parseColor("#4D" + mantraModel.details.colorCode)
                    )
                    holder.llRootItem.background = it
                }

                DrawableCompat.wrap(holder.txtMantraTag.background).mutate().also {
                    DrawableCompat.setTint(
                        it,
                        Color.parseColor("#4D" + mantraModel.details.colorCode)
                    )
                    holder.txtMantraTag.background = it

                }
            }

            // Passes the row's ids and texts and the list's colorCode to
            // RecommendationMantraDetailsActivity.
            holder.txtKnowMore.setOnClickListener {
                gotoActivity(
                    this@PersonalizedRecomendationActivity,
                    RecommendationMantraDetailsActivity::class,
                    mapOf(
                        "RitualId" to item.ritualId,
                        "MantraId" to item.mantraId,
                        "ColorCode" to mantraModel.details.colorCode,
                        "MantraTitle" to item.mantra,
                        "Image" to item.image,
                        "MantraName" to item.mantraName
                    )
                )
            }

            // Starts a japa session for this row's mantra with its id, name, text and image.
            holder.rlStartJapa.setOnClickListener {
                gotoActivity(
                    this@PersonalizedRecomendationActivity,
                    StartJapaActivity::class,
                    mapOf(
                        "MantraId" to item.mantraId,
                        "MantraName" to item.mantraName,
                        "MantraDescription" to item.mantra,
                        "Image" to item.image
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            return mantraListModel.details.items.size
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var tvMantraName: TextView = v.findViewById(R.id.tvMantraName)
            var tvMantraDescription: TextView = v.findViewById(R.id.tvMantraDescription)
            var rlMantraLayer: RelativeLayout = v.findViewById(R.id.rlMantraLayer)
            var llRootItem: LinearLayout = v.findViewById(R.id.llRootItem)
            var txtMantraTag: TextView = v.findViewById(R.id.txtMantraTag)
            var txtKnowMore: AppCompatTextView = v.findViewById(R.id.txtKnowMore)
            var rlStartJapa: RelativeLayout = v.findViewById(R.id.rlStartJapa)
        }
    }

    /**
     * Lists nested items as "name - mantra" rows, each opening MantraDetailsActivity by mantraId.
     */
    private inner class InnerMantraAdapter(val mantraList: List<ItemModel.InnerItemModel>) :
        RecyclerView.Adapter<InnerMantraAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_personalized_inner_mantra, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mantraList[position]
            holder.tvMantraDescription.text = "${item.mantraName} - ${item.mantra}"

            // Hides the divider on the last row only, e.g. with 3 items position 2 has none; the
            // visible branch matters because recycled holders may carry a hidden divider.
            if (mantraList.size - 1 == position) {
                gone(holder.txtDivider)
            } else {
                visible(holder.txtDivider)
            }

            holder.rlMain.setOnClickListener {
                gotoActivity(
                    this@PersonalizedRecomendationActivity,
                    MantraDetailsActivity::class,
                    mapOf(
                        "MantraId" to item.mantraId
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            return mantraList.size
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var tvMantraDescription: TextView = v.findViewById(R.id.tvMantraDescription)
            var txtDivider: TextView = v.findViewById(R.id.txtDivider)
            var rlMain: RelativeLayout = v.findViewById(R.id.rlMain)
        }
    }

    /**
     * A screen opened from a deep link goes to gotoDefaultActivity instead of the normal back
     * behavior.
     */
    override fun onBackPressed() {
        if (isOpenedFromPush) {
            gotoDefaultActivity(this)
        } else {
            super.onBackPressed()
        }
    }

}
