/*
 * Shows a paged list of mantras for one scope (all, personal, a tag or another type), fetched
 * through Retrofit, and lets personal mantras be edited or deleted by swiping a row. Launch
 * parameters come either from a VIEW deep link's Id and Type query parameters or from intent
 * extras, and they decide which header views show and which analytics event fires. getMantraList
 * drives the data path: a page-one response replaces the shared mantraListModel through bind, and
 * later pages append to its items, which the inner adapter reads directly. Scroll events on the
 * outer nested scroll view request the next page, guarded by flagLoading, end and totalCount, and
 * releasePageLoad rolls the page counter back when a load fails. When the companion isRefresh flag
 * is true on resume, page one is reloaded.
 */
package com.zalmenex.japa.activities

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aitsuki.swipe.SwipeItemLayout
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityMantraSearchBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models.CacheModel
import com.zalmenex.japa.utils.Models.MantraListModel
import com.zalmenex.japa.utils.deleteFileCache
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MantraSearchActivity : BaseActivity() {
    lateinit var binding: ActivityMantraSearchBinding
    /**
     * Server-reported end position of the loaded items (details.end); paging continues only while
     * it is below totalCount.
     */
    var end: Int = 0
    /**
     * True while a next-page request is pending; it blocks duplicate loads from repeated scroll
     * events and tells releasePageLoad whether page was advanced.
     */
    private var flagLoading: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * Set for ACTION_VIEW launches with a data URI; extras are then ignored, the cache-version
     * check is skipped, and bind may redirect to the subscription screen.
     */
    private var isOpenedFromPush = false
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Total number of items from details.count; used as the upper bound for paging.
     */
    private var totalCount: Int = 0
    /**
     * Page size, sent as a string with every list request.
     */
    private val recordsPerPage: String = "20"
    /**
     * 1-based page number sent with each request; it is reset to 1 for refreshes and after a
     * delete so the response replaces the list instead of appending.
     */
    var page: Int = 1
    /**
     * Single source of rows for the adapter; replaced on page one and appended to on later pages.
     */
    var mantraListModel: MantraListModel = MantraListModel()
    val adapter = MantraAdapter()
    private var title: String = ""
    private var listType: String = ""
    private var tagId: String = ""
    private var topBg: String = ""
    private var mantraCount: String = ""
    /**
     * Hex color with or without a leading '#', used for the header when no image applies.
     */
    private var colorCode: String = ""

    companion object {
        /**
         * Process-wide flag read in onResume; when true it is cleared and page one is reloaded
         * with no-cache.
         */
        var isRefresh = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMantraSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tints the platform action bar, when there is one, with colorOrangeStart.
        actionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.colorOrangeStart
                )
            )
        )
        // A VIEW intent with data marks a deep-link launch; the Id and Type query parameters fill
        // tagId and listType, and a missing parameter becomes an empty string.
        if (intent != null && intent.data != null && intent.action != null && intent.action!!.equals(
                Intent.ACTION_VIEW,
                true
            )
        ) {
            isOpenedFromPush = true
            tagId = intent?.data?.getQueryParameter("Id") ?: ""
            listType = intent?.data?.getQueryParameter("Type") ?: ""
        }
        println(":// onCreate MantraSearchActivity")

        // Extras are read only for normal launches, so a deep link leaves title, topBg,
        // mantraCount and colorCode empty; an absent extra or a null value becomes an empty
        // string.
        if (!isOpenedFromPush) {
            title = if (intent.hasExtra("title")) intent.extras?.get("title") as String? ?: "" else ""
            listType = if (intent.hasExtra("listType")) intent.extras?.get("listType") as String? ?: "" else ""
            tagId = if (intent.hasExtra("tagId")) intent.extras?.get("tagId") as String? ?: "" else ""
            topBg = if (intent.hasExtra("topBg")) intent.extras?.get("topBg") as String? ?: "" else ""
            mantraCount = if (intent.hasExtra("mantraCount")) intent.extras?.get("mantraCount") as String? ?: "" else ""
            colorCode = if (intent.hasExtra("colorCode")) intent.extras?.get("colorCode") as String? ?: "" else ""
        }
        // A non-empty tagId hides search and add controls first; the listType branches below can
        // show them again, e.g. ALL makes the search bar visible.
        if (tagId != "") {
            binding.layoutFullSearchBar.gone()
            binding.layAddMantra.gone()
        }

        println(":// TagId $tagId")
        println(":// listType $listType")

        /* When the list type is All */
        if (listType == "ALL") {
            // This match is case-sensitive, so 'all' falls to the else branch, unlike the TAGS
            // checks below, which ignore case.
            event("all_mantras", true)
            binding.layoutFullSearchBar.visible()
            binding.layAddMantra.gone()
            binding.layImageDetails.visible()
            binding.imgTopBg.visible()
        }
        /* When the list type is Personal */
        else if (listType == "PERSONAL") {
            event("my_mantras", true)
            binding.layoutFullSearchBar.gone()//hide on search bar
            binding.layAddMantra.visible()
            binding.layImageDetails.visible()
            binding.imgTopBg.visible()
        } else {
            binding.layoutFullSearchBar.gone()//hide on search bar
            binding.layAddMantra.gone()
            binding.layImageDetails.visible()
            binding.imgTopBg.visible()
        }

        binding.imageBack.setOnClickListener {
            onBackPressed()
        }

        println(":// CATEGORY $listType")
        println(":// CATEGORY $mantraCount")
        println(":// CATEGORY $title")
        /*For Tags */
        if (listType.equals("TAGS", true)) {
            // Builds an event slug: title "Om Namah! Shivaya" loses '!' to give "Om Namah
            // Shivaya", then becomes "Om_Namah_Shivaya", then "om_namah_shivaya", logged as
            // collection_om_namah_shivaya.
            val tagNeedFormat = title.replace("[^a-zA-Z0-9 ]".toRegex(), "").replace(" ", "_").lowercase(Locale.ROOT)
            event("collection_$tagNeedFormat", true)
        }
        // A background image wins unless the list is TAGS; otherwise a non-empty colorCode fills
        // the header, with '#' prepended when absent, e.g. "FF8800" is parsed as "#FF8800".
        if (topBg.isNotEmpty() && !listType.equals("TAGS", true)) {
            binding.imgTopBg.loadWithCornersNoCache(topBg, 1)
        } else if (colorCode != "") {
            if (colorCode.contains("#")) {
                binding.imgTopBg.setBackgroundColor(Color.parseColor(colorCode))
            } else {
                binding.imgTopBg.setBackgroundColor(Color.parseColor("#" + colorCode))
            }
        }

        println(":// topBg $topBg")



        binding.tvTitle.text = title
        // The search field only acts as a visual; taps on the bar or its label open
        // MantraSearchOnlyActivity with the sharedSearch transition. Its text is still sent as the
        // search term in getMantraList.
        binding.edtSearch.isEnabled = false
        binding.searchBar.setOnClickListener {
            startActivity(
                Intent(
                    this@MantraSearchActivity,
                    MantraSearchOnlyActivity::class.java
                ),
                ActivityOptions.makeSceneTransitionAnimation(
                    this,
                    findViewById<View>(R.id.searchBar),
                    "sharedSearch"
                ).toBundle()
            )
        }

        binding.tvSearch.setOnClickListener {
            startActivity(
                Intent(
                    this@MantraSearchActivity,
                    MantraSearchOnlyActivity::class.java
                ),
                ActivityOptions.makeSceneTransitionAnimation(
                    this,
                    findViewById<View>(R.id.searchBar),
                    "sharedSearch"
                ).toBundle()
            )
        }


        binding.layAddMantra.setOnClickListener {
            gotoActivity(AddMantraActivity::class)
        }

        // Nested scrolling is off, so the list scrolls with the outer nestedScrollView, and
        // load-more is detected on that view rather than on the RecyclerView.
        binding.mantraRecyclerView.setHasFixedSize(true)
        binding.mantraRecyclerView.isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mantraRecyclerView.layoutManager = layoutManager
        binding.mantraRecyclerView.adapter = adapter

        //Load more recycler view
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                // The last child is the scroll content; diff is the gap between the viewport
                // bottom and the content bottom, e.g. a content bottom of 2400, a height of 1800
                // and a scrollY of 600 give 0, meaning fully scrolled.
                val view = binding.nestedScrollView.getChildAt(binding.nestedScrollView.childCount - 1)
                println("Scroll Height ==>" + binding.nestedScrollView.scrollY)
                val diff = view.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY)

                // Only an exact zero triggers paging; page is advanced before the request so
                // releasePageLoad can undo it if the load fails.
                if (diff == 0) {
                    println("End ==> " + end)
                    println("totalCount ==> " + totalCount)
                    if (end < totalCount && !flagLoading) {
                        flagLoading = true
                        page++
                        println("Called From Line 278 ")
                        getMantraList(false, "public")
                    }
                }
            }
        });

        //Call cache version count
        if (!isOpenedFromPush) {
            // Normal launches go through the cache-version check; deep links fetch the list
            // straight away with no-cache.
            println("Called From Line 315 ")
            checkFromCache()
        } else {
            println("Called From Line 319 ")
            getMantraList(false, "no-cache")
        }

    }

    /**
     * Shows the list at once with the 'public' header, then fetches the server's cache versions;
     * if listMantraVersion differs from the stored one, the 'mantralist' cache is deleted, the new
     * version is stored and the list is fetched again with no-cache. A list shown from the first
     * call can thus be replaced moments later.
     */
    private fun checkFromCache() {
        try {
            println("Called From Line 328 ")
            getMantraList(false, "public")
            if (isNetworkAvailable(this)) {
                // All stored cache versions are sent, but only listMantraVersion from the reply is
                // acted on here.
                GetRetrofit.api()?.getDashboardCacheVersion(
                    prefs.userToken!!,
                    prefs.dashboardCacheVersionName,
                    prefs.mantraCacheVersion,
                    prefs.listMantraVersion,
                    prefs.awardCacheVersion
                )?.enqueue(object : Callback<CacheModel> {
                    override fun onResponse(
                        call: Call<CacheModel>,
                        response: Response<CacheModel>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                ProgressHUD.hide()
                                if (response.isSuccessful) {
                                    val model: CacheModel = response.body()!!
                                    if (model.details.successFlag == "Y") {
                                        println(":// DashboardCacheVersion-2 ${prefs.listMantraVersion}")
                                        println(":// DashboardCacheVersion-2 ${model.details.listMantraVersion}")
                                        try {
                                            // The new version is stored before the refetch, so a
                                            // later launch compares against it and does not clear
                                            // the cache again.
                                            if (prefs.listMantraVersion != model.details.listMantraVersion) {
                                                App.APP_CONTEXT.cacheDir.deleteFileCache("mantralist")
                                                prefs.listMantraVersion = model.details.listMantraVersion
                                                println("Called From Line 359 ")
                                                getMantraList(false, "no-cache")
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<CacheModel>, t: Throwable) {
                        println(":// onfailure ${t.message}")
                    }
                })
            } else {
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

    /**
     * Setting page to 1 makes the reloaded response go through bind and replace the list rather
     * than append to it.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            println("Called From Line 393 ")
            page = 1
            getMantraList(false, "no-cache")
        }
    }

    /**
     * Requests one page using the current search text, page, page size, listType and tagId, with
     * header 'public' or 'no-cache'. Every call in this class passes isLoaderNeeded false, so the
     * loading text in tvNoValues is the only progress shown.
     */
    private fun getMantraList(isLoaderNeeded: Boolean = true, header: String) {

        if (isNetworkAvailable(this)) {

            if (isLoaderNeeded) ProgressHUD.show(this)
            // The empty-state view doubles as the loading label; it is hidden as soon as a
            // response arrives.
            binding.tvNoValues.text = getString(R.string.loading)
            binding.tvNoValues.visible()
            GetRetrofit.api("mantralist")
                ?.mantraList(
                    header,
                    binding.edtSearch.text.toString(),
                    page.toString(),
                    recordsPerPage,
                    listType,
                    tagId
                )
                ?.enqueue(object : Callback<MantraListModel> {
                    override fun onResponse(
                        call: Call<MantraListModel>,
                        response: Response<MantraListModel>
                    ) {
                        if (isLoaderNeeded) ProgressHUD.hide()
                        binding.tvNoValues.gone()
                        // flagLoading is cleared on a success flag; any other result, including an
                        // HTTP error with no body, goes through releasePageLoad, e.g. a failed
                        // page-3 load sets page back to 2 so the next scroll asks for page 3
                        // again.
                        if (response.body()?.details?.successFlag == "Y") flagLoading = false else releasePageLoad()
                        if (response.isSuccessful) {
                            val model: MantraListModel? = response.body()
                            if (model != null) {
                                if (model.details.successFlag == "Y") {
                                    try {
                                        // end arrives as a string; if parsing fails, the previous
                                        // end stays and paging decisions use it.
                                        end = model.details.end.toInt()
                                        println("End Count set line:444 == $end")
                                    } catch (e: Exception) {
                                        print(e)
                                    }
                                    try {
                                        topBg = model.details.image
                                        println("topBg from Api ==> ${model.details.image}")
                                        println("colorcode from Api ==> ${mantraListModel.details.colorCode}")
                                        // Deep-link launches had no topBg extra, so the header
                                        // image comes from the response's details.image.
                                        if (isOpenedFromPush) {
                                            if (topBg != "" && !listType.equals("TAGS", true)) {
                                                binding.imgTopBg.loadWithCornersNoCache(topBg, 1)
                                            } else if (colorCode != "") {
                                                if (colorCode.contains("#")) {
                                                    binding.imgTopBg.setBackgroundColor(Color.parseColor(colorCode))
                                                } else {
                                                    binding.imgTopBg.setBackgroundColor(Color.parseColor("#" + colorCode))
                                                }
                                            }
                                            println(":// topBg $topBg")
                                        }
                                    } catch (e: Exception) {
                                        System.out.print("Error  =>" + e)
                                    }
                                    // Page one replaces the model via bind; any later page appends
                                    // its items to the existing list and the adapter is told the
                                    // whole data set changed.
                                    if (page == 1) {
                                        totalCount = mantraListModel.details.count.toInt()
                                        bind(model)
                                        binding.txtMantras.gone()
                                        if (binding.edtSearch.text.toString().isNotEmpty() && model.details.items.size == 0) {
                                            // The search text is HTML-encoded before
                                            // Html.fromHtml, so a query containing characters such
                                            // as < shows literally instead of being read as
                                            // markup.
                                            binding.tvNoValues.text = Html.fromHtml("Sorry<br>we couldn't find: <b>${TextUtils.htmlEncode(binding.edtSearch.text.toString())}.</b> Please try again.")
                                            binding.tvNoValues.visible()
                                        }
                                    } else {
                                        mantraListModel.details.items.addAll(model.details.items)
                                        flagLoading = false
                                        adapter.notifyDataSetChanged()
                                    }
                                } else {
                                    toastFailed(model.details.message)
                                }
                            } else {
                                toastFailed("We're experiencing connectivity issues. Please try after some time.")
                            }
                        } else {
                            toastFailed("We're experiencing connectivity issues. Please try after some time.")
                        }

                    }

                    // A transport failure releases the page the same way as a failed response, so
                    // the same page can be requested again.
                    override fun onFailure(call: Call<MantraListModel>, t: Throwable) {
                        if (isLoaderNeeded) ProgressHUD.hide()
                        releasePageLoad()
                        print(t)
                        toastFailed("We're experiencing connectivity issues. Please try after some time.")
                    }


                })
        } else {
            // Offline: the advanced page is rolled back so the same page is requested on the next
            // scroll to the end.
            releasePageLoad()
            toastFailed("Please connect internet and Try again!")
        }
    }

    /**
     * Undoes the page++ done by the scroll listener. It decrements only when a load was pending
     * and page is above 1, so page-one loads keep page at 1; e.g. a failed load of page 4 with
     * flagLoading true leaves page at 3.
     */
    private fun releasePageLoad() {
        if (flagLoading && page > 1) page -= 1
        flagLoading = false
    }


    /**
     * Installs a page-one model and refreshes the description, totalCount and adapter; a null
     * model changes nothing. On deep-link launches, collectionFlag Y without a subscription from
     * Pricing clears the task with finishAffinity and opens SubscriptionActivity with fromPush and
     * FEATURE extras; otherwise the title is also taken from the response, since deep links supply
     * none.
     */
    fun bind(mantraModel: MantraListModel?) {
        if (!isOpenedFromPush) {
            if (mantraModel != null) {
                mantraListModel = mantraModel
                if (mantraModel.details.description.isNotEmpty()) {
                    binding.tvDescription.visible()
                    binding.tvDescription.text = mantraListModel.details.description
                } else binding.tvDescription.gone()
                totalCount = mantraListModel.details.count.toInt()
                flagLoading = false
                adapter.notifyDataSetChanged()
            }
        } else {
            if (mantraModel != null) {
                mantraListModel = mantraModel
                if (mantraListModel.details.collectionFlag == "Y" && !Pricing.hasSubscription()) {
                    finishAffinity()
                    gotoActivity(
                        SubscriptionActivity::class, mapOf(
                            "fromPush" to "Y",
                            "FEATURE" to "collection"
                        )
                    )
                } else {
                    binding.tvTitle.text = mantraListModel.details.title
                    if (mantraListModel.details.description.isNotEmpty()) {
                        binding.tvDescription.visible()
                        binding.tvDescription.text = mantraListModel.details.description
                    } else binding.tvDescription.gone()
                    totalCount = mantraListModel.details.count.toInt()
                    flagLoading = false
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Reads rows straight from the activity's mantraListModel, so every replacement of or append
     * to that model must be followed by a notify call.
     */
    inner class MantraAdapter : RecyclerView.Adapter<MantraAdapter.ViewHolder>() {
        /**
         * The last row opened by a swipe, used so that opening another row closes it.
         */
        var previousSwipeItemLayout: SwipeItemLayout? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_mantra,
                    parent,
                    false
                )
            )
            holder.swipe_layout.addSwipeListener(object : SwipeItemLayout.SwipeListener {
                override fun onSwipeOpen(swipeItemLayout: SwipeItemLayout) {
                    // The earlier row is closed only when it is a different row and is still open;
                    // the newly opened row is then remembered.
                    if (previousSwipeItemLayout != null && swipeItemLayout != previousSwipeItemLayout) {
                        if (previousSwipeItemLayout!!.isOpen)
                        {
                            previousSwipeItemLayout!!.close()
                            previousSwipeItemLayout = null
                        }
                    }
                    previousSwipeItemLayout = swipeItemLayout
                }

                override fun onSwipeClose(swipeItemLayout: SwipeItemLayout) {
                    //Do nothing
                }
            })
            return holder
        }

        /**
         * Rows are recycled, so all listeners are set again on every bind and capture this
         * position's item.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model: MantraListModel.DetailsModel.ItemModel = mantraListModel.details.items[position]
            holder.imageMantra.loadWithCornersCache(model.image, 50)
            holder.tvMantraName.text = model.mantraName
            holder.tvMantraDescription.text = model.description
            holder.itemView.setOnClickListener {
                gotoActivity(
                    MantraDetailsActivity::class,
                    mapOf("MantraId" to model.mantraId)
                )
            }
            // Swipe actions (edit and delete) are enabled only on the PERSONAL list, matched
            // without regard to case.
            if (listType.equals("PERSONAL", true))
                holder.swipe_layout.setSwipeEnable(true)
            else holder.swipe_layout.setSwipeEnable(false)
            holder.layoutDelete.setOnClickListener {
                // The row is closed before the dialog appears; setCancelable(false) means back
                // presses and outside taps do not dismiss it, so Yes or No must be chosen.
                holder.swipe_layout.close()
                val builder = AlertDialog.Builder(this@MantraSearchActivity)
                builder.setCancelable(false)
                builder.setTitle("")
                builder.setMessage(getString(R.string.str_delete_mantra_confirmation))
                builder.setPositiveButton(getString(R.string.str_yes)) { dialogInterface: DialogInterface, _: Int ->
                    deleteMantra(model.mantraId)
                    dialogInterface.dismiss()
                }
                builder.setNegativeButton(
                    getString(R.string.str_no)
                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }

                builder.create().show()
            }
            // Editing reuses AddMantraActivity, passing the existing id, text, name and
            // description as extras.
            holder.layoutEdit.setOnClickListener {
                gotoActivity(
                    AddMantraActivity::class,
                    mapOf(
                        "MantraId" to model.mantraId,
                        "Mantra" to model.mantra,
                        "MantraName" to model.mantraName,
                        "MantraDescription" to model.mantraDescription
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            return mantraListModel.details.items.size
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var imageMantra: ImageView = v.findViewById(R.id.imageMantra)
            var tvMantraName: TextView = v.findViewById(R.id.tvMantraName)
            var tvMantraDescription: TextView = v.findViewById(R.id.tvMantraDescription)
            var swipe_layout: SwipeItemLayout = v.findViewById(R.id.swipe_layout)
            var layoutDelete: LinearLayout = v.findViewById(R.id.layoutDelete)
            var layoutEdit: LinearLayout = v.findViewById(R.id.layoutEdit)
        }
    }

    /**
     * Deletes a personal mantra by id; on success flag Y, page one is reloaded with no-cache so
     * the list no longer includes the removed row, and any other outcome shows a failure toast.
     */
    private fun deleteMantra(mantraID: String) {
        GetRetrofit.api()?.mantraDeletePersonalMantra(mantraID)
            ?.enqueue(object : Callback<MantraListModel> {
                override fun onResponse(
                    call: Call<MantraListModel>,
                    response: Response<MantraListModel>
                ) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val model: MantraListModel? = response.body()
                        if (model != null) {
                            if (model.details.successFlag == "Y") {
                                page = 1
                                println("Called From Line 662 ")
                                getMantraList(false, "no-cache")
                            } else {
                                toastFailed(model.details.message)
                            }
                        } else {
                            toastFailed("We're experiencing connectivity issues. Please try after some time.")
                        }
                    } else {
                        toastFailed("We're experiencing connectivity issues. Please try after some time.")
                    }

                }

                override fun onFailure(call: Call<MantraListModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed("We're experiencing connectivity issues. Please try after some time.")
                }


            })
    }

    /**
     * Deep-link launches leave through gotoDefaultActivity on back; normal launches return to the
     * caller as usual.
     */
    override fun onBackPressed() {
        if (isOpenedFromPush) gotoDefaultActivity()
        else super.onBackPressed()
    }

}
