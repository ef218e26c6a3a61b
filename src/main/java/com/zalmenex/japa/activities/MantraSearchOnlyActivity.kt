/*
 * Shows a searchable, page-by-page list of mantras fetched from the server, filtered by the
 * listType and tagId passed in the launching intent. onCreate reads the extras and wires the
 * search box and an end-of-list scroll listener, then checkFromCache loads page one and compares
 * the server's list cache version with the stored one, reloading with a "no-cache" header when
 * they differ. Every load goes through getMantraList, which replaces the adapter's model on page 1
 * and appends to it on later pages. page, totalCount and flagLoading are the shared paging state,
 * and releasePageLoad rolls page back after a failed next-page load. The inner adapter draws rows
 * from mantraListModel and, for personal lists, lets a row swipe open to edit or delete, with a
 * confirmed delete triggering a fresh reload.
 */
package com.zalmenex.japa.activities

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.zalmenex.japa.databinding.ActivityMantraSearchOnlyBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models.CacheModel
import com.zalmenex.japa.utils.Models.MantraListModel
import com.zalmenex.japa.utils.deleteFileCache
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Matched exactly in onCreate's when to show the add button, but matched ignoring case in the
 * adapter to enable swiping.
 */
const val PERSONAL = "PERSONAL"

class MantraSearchOnlyActivity : BaseActivity() {
    companion object {
        /**
         * Kept in the companion, so the flag is shared by every instance of this activity;
         * onResume clears it and forces an uncached reload of the list.
         */
        var isRefresh = false
    }

    lateinit var binding: ActivityMantraSearchOnlyBinding

    /**
     * True while a next-page request started by the scroll listener is in flight, so further
     * scroll events don't request again; cleared by bind, by an appended page and by
     * releasePageLoad.
     */
    var flagLoading = false
    private var isLastPage = false
    /**
     * 1-based page sent to the server; getMantraList treats page 1 as a fresh list and any higher
     * page as rows to append.
     */
    private var page = 1
    /**
     * Kept as a String because it is sent as a request parameter; the scroll listener converts it
     * to Int for its page limit.
     */
    private val recordsPerPage = "20"
    /**
     * Item total reported by the server; while it is 0 the scroll listener never asks for another
     * page.
     */
    var totalCount = 0
    private var layoutManager: LinearLayoutManager? = null

    /**
     * The adapter reads its rows from this model; bind swaps in a new one and later pages are
     * appended to its items list.
     */
    var mantraListModel = MantraListModel()

    val adapter = MantraAdapter()

    private var title = ""
    private var listType = ""
    private var tagId = ""
    private var topBg = ""
    private var mantraCount = ""
    private var colorCode = ""
    var end = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMantraSearchOnlyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("MantraSearch", true)

        val color = ContextCompat.getColor(this, R.color.colorOrangeStart)
        actionBar?.setBackgroundDrawable(ColorDrawable(color))
        println(":// onCreate MantraSearchActivity")



        // A missing extra or a null value leaves each field as an empty string, so later checks
        // compare against "" instead of null.
        title = if (intent.hasExtra("title")) intent.extras?.get("title") as String? ?: ""
        else ""
        listType = if (intent.hasExtra("listType")) intent.extras?.get("listType") as String? ?: ""
        else ""
        tagId = if (intent.hasExtra("tagId")) intent.extras?.get("tagId") as String? ?: ""
        else ""
        topBg = if (intent.hasExtra("topBg")) intent.extras?.get("topBg") as String? ?: ""
        else ""
        mantraCount =
            if (intent.hasExtra("mantraCount")) intent.extras?.get("mantraCount") as String? ?: ""
            else ""
        colorCode =
            if (intent.hasExtra("colorCode")) intent.extras?.get("colorCode") as String? ?: ""
            else ""

        if (tagId != "") gone(binding.layAddMantra)
        println(":// TagId $tagId")



        println(":// listType $listType")
        // Runs after the tagId check, so the add button's final visibility depends on listType
        // alone: only "search" and PERSONAL show it, and any other value, empty included, hides
        // it.
        when (listType) {

            "search" -> {
                visible(binding.layAddMantra)
            }

            PERSONAL -> {
                visible(binding.layAddMantra)
            }

            else -> {
                gone(binding.layAddMantra)
            }
        }


        binding.imageBack.setOnClickListener {
            onBackPressed()
        }
        println(":// CATEGORY $listType")
        println(":// CATEGORY $mantraCount")
        println(":// topBg $topBg")

        binding.searchBar.setOnClickListener() {}

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // A new non-blank query restarts paging from page 1 without a loader; clearing the
                // box to blank sends no request and leaves the current rows in place.
                if (editable.toString().trim().isNotEmpty()) {
                    page = 1
                    totalCount = 0
                    getMantraList(false, "public")
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        binding.layAddMantra.setOnClickListener {
            gotoActivity(this, AddMantraActivity::class)
        }

        binding.mantraRecyclerView.setHasFixedSize(true)
        binding.mantraRecyclerView.isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mantraRecyclerView.layoutManager = layoutManager
        binding.mantraRecyclerView.adapter = adapter

        binding.mantraRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // layoutManager was assigned before this listener was added, so the !! calls hold.
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager!!.itemCount
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

                // True when the last item is on screen: for example 8 visible rows starting at
                // position 12 of 20 gives 8 + 12 = 20. The zero check skips an empty list.
                if (visibleItemCount + firstVisibleItemPosition == totalItemCount && totalItemCount != 0) {
                    // Integer division caps paging: with totalCount 45, 45 / 20 = 2, so pages 2
                    // and 3 are requested, and at page 3 the check 2 >= 3 fails. flagLoading is
                    // set before the request so scroll events during it are ignored.
                    if (totalCount != 0 && (totalCount / recordsPerPage.toInt() >= page) && !flagLoading) {
                        flagLoading = true
                        page += 1
                        getMantraList(true, "public")
                    }
                }
            }
        })

        checkFromCache()
    }

    /**
     * Loads the list at once with the "public" header and a loader, then, with a network, asks the
     * server for cache versions; of these, only the list version is compared here.
     */
    private fun checkFromCache() {
        try {
            getMantraList(true, "public")
            if (isNetworkAvailable(this)) {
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
                                // Hides the loader shown by the getMantraList call made just
                                // before this request.
                                ProgressHUD.hide()
                                if (response.isSuccessful) {
                                    val response = response.body()!!
                                    if (response.details.successFlag == "Y") {
                                        println(":// DashboardCacheVersion-2 ${prefs.listMantraVersion}")
                                        println(":// DashboardCacheVersion-2 ${response.details.listMantraVersion}")

                                        try {
                                            // On a version change the "mantralist" cache folder,
                                            // the same name getMantraList passes to
                                            // GetRetrofit.api, is deleted, the new version is
                                            // stored and the list is fetched again with the
                                            // "no-cache" header. Storing the version first means
                                            // the next comparison matches and no repeat reload
                                            // follows.
                                            if (prefs.listMantraVersion != response.details.listMantraVersion) {

                                                deleteFileCache(
                                                    App.APP_CONTEXT.cacheDir,
                                                    "mantralist"
                                                )
                                                prefs.listMantraVersion =
                                                    response.details.listMantraVersion

                                                getMantraList(true, "no-cache")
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
            } else Toast.makeText(this, "Please connect internet and Try again!", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        // The flag is reset before reloading, so setting it once causes a single reload.
        if (isRefresh) {
            isRefresh = false
            getMantraList(true, "no-cache")
        }
    }

    /**
     * Without a network, no request is sent, a pending next page is given back and a toast is
     * shown.
     */
    private fun getMantraList(isLoaderNeeded: Boolean = true, header: String) {
        if (isNetworkAvailable(this)) {
            if (isLoaderNeeded)
                ProgressHUD.show(this)
            // The loading text reuses the empty-state label; it is hidden again as soon as any
            // response arrives.
            binding.tvNoValues.text = getString(R.string.loading)
            visible(binding.tvNoValues)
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
                        if (isLoaderNeeded)
                            ProgressHUD.hide()
                        // Any reply without successFlag "Y", including an empty body or an HTTP
                        // error, undoes a pending page increment so the same page can be requested
                        // again on the next scroll.
                        if (response.body()?.details?.successFlag != "Y") releasePageLoad()
                        gone(binding.tvNoValues)
                        if (response.isSuccessful) {
                            response.body()?.let { response ->
                                if (response.details.successFlag == "Y") {
                                    // Page 1 replaces the whole model through bind, which also
                                    // takes the new totalCount and clears flagLoading; later pages
                                    // are appended to the current items.
                                    if (page == 1) {
                                        totalCount = mantraListModel.details.count.toInt()
                                        bind(response)

                                        // The not-found message appears only for an actual query
                                        // with zero results; an empty unfiltered list shows no
                                        // message.
                                        if (binding.edtSearch.text.toString().isNotEmpty() &&
                                            response.details.items.size == 0
                                        ) {
                                            visible(binding.tvNoValues)
                                            // The search text is escaped so it is shown literally inside the HTML message
                                            binding.tvNoValues.text =
                                                Html.fromHtml(
                                                    "Sorry<br>we couldn't find: <b>${TextUtils.htmlEncode(binding.edtSearch.text.toString())}.</b> Please try again."
                                                )
                                        }
                                    } else {
                                        gone(binding.tvNoValues)
                                        // Appends in place to the list the adapter reads, then
                                        // redraws all rows.
                                        mantraListModel.details.items.addAll(response.details.items)
                                        flagLoading = false
                                        adapter.notifyDataSetChanged()
                                    }
                                } else toastFailed(
                                    this@MantraSearchOnlyActivity,
                                    response.details.message
                                )
                            } ?: toastFailed(
                                this@MantraSearchOnlyActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        } else toastFailed(
                            this@MantraSearchOnlyActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }

                    override fun onFailure(call: Call<MantraListModel>, t: Throwable) {
                        if (isLoaderNeeded)
                            ProgressHUD.hide()
                        // A transport failure also gives back the page increment, so the next
                        // scroll asks for the same page again.
                        releasePageLoad()
                        t.print()
                        toastFailed(
                            this@MantraSearchOnlyActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                })
        } else {
            releasePageLoad()
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * A null model is ignored, leaving the current rows and paging state unchanged.
     */
    fun bind(mantraListModel: MantraListModel?) {
        if (mantraListModel != null) {
            this.mantraListModel = mantraListModel
            totalCount = mantraListModel.details.count.toInt()
            flagLoading = false
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Steps back only when a next-page load was pending and page is above 1: a failed load of page
     * 3 sets page to 2, so the next scroll asks for page 3 again. A first-page or search load
     * never changes page here.
     */
    private fun releasePageLoad() {
        if (flagLoading && page > 1) page -= 1
        flagLoading = false
    }


    //    Start region Mantra List Adapter
    inner class MantraAdapter :
        RecyclerView.Adapter<MantraAdapter.ViewHolder>() {

        /**
         * Last row that was swiped open, shared by every holder this adapter creates.
         */
        var previousSwipeItemLayout: SwipeItemLayout? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mantra, parent, false)
            val holder = ViewHolder(itemView)

            // Only one row stays swiped open at a time
            holder.swipe_layout.addSwipeListener(object :
                com.aitsuki.swipe.SwipeItemLayout.SwipeListener {
                override fun onSwipeOpen(swipeItemLayout: com.aitsuki.swipe.SwipeItemLayout) {
                    // Opening a different row closes the previous one if it is still open; the
                    // newly opened row then becomes the tracked one.
                    if (previousSwipeItemLayout != null && swipeItemLayout != previousSwipeItemLayout) {
                        if (previousSwipeItemLayout!!.isOpen) {
                            previousSwipeItemLayout!!.close()
                            previousSwipeItemLayout = null
                        }
                    }
                    previousSwipeItemLayout = swipeItemLayout
                }

                override fun onSwipeClose(swipeItemLayout: com.aitsuki.swipe.SwipeItemLayout) {

                }
            })
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each listener below captures this position's model, and rebinding a recycled holder
            // replaces them.
            val model = mantraListModel.details.items[position]

            holder.imageMantra.loadWithCornersCache(model.image, 50)
            holder.tvMantraName.text = model.mantraName
            holder.tvMantraDescription.text = model.description

            holder.itemView.setOnClickListener {
                gotoActivity(
                    this@MantraSearchOnlyActivity,
                    MantraDetailsActivity::class,
                    mapOf("MantraId" to model.mantraId)
                )
            }

            // Swiping, and with it the edit and delete actions behind it, is enabled only for
            // personal lists, matched ignoring case; it is set on every bind because holders are
            // recycled across rows.
            if (listType.equals(PERSONAL, true)) {
                holder.swipe_layout.isSwipeEnable = true
            } else {
                holder.swipe_layout.isSwipeEnable = false

            }

            // The row is closed first, then a dialog that can't be dismissed by tapping outside
            // asks for confirmation; only Yes calls deleteMantra.
            holder.layoutDelete.setOnClickListener {
                holder.swipe_layout.close()
                val builder = AlertDialog.Builder(this@MantraSearchOnlyActivity)
                builder.setCancelable(false)
                builder.setTitle("")
                builder.setMessage(getString(R.string.str_delete_mantra_confirmation))
                builder.setPositiveButton(getString(R.string.str_yes)) { dialog, id ->
                    deleteMantra(model.mantraId)
                    dialog.dismiss()
                }
                builder.setNegativeButton(getString(R.string.str_no)) { dialog, id ->
                    dialog.dismiss()
                }
                val alert = builder.create()
                alert.show()
            }
            // Opens the add screen with this mantra's id, text, name and description as extras.
            holder.layoutEdit.setOnClickListener {
                gotoActivity(
                    this@MantraSearchOnlyActivity, AddMantraActivity::class,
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

        inner class ViewHolder(v: View) :
            RecyclerView.ViewHolder(v) {
            /**
             * Views are looked up once per holder and reused on every bind.
             */
            var imageMantra: ImageView = v.findViewById(R.id.imageMantra)
            var tvMantraName: TextView = v.findViewById(R.id.tvMantraName)
            var tvMantraDescription: TextView = v.findViewById(R.id.tvMantraDescription)
            var swipe_layout: SwipeItemLayout = v.findViewById(R.id.swipe_layout)
            var layoutDelete: LinearLayout = v.findViewById(R.id.layoutDelete)
            var layoutEdit: LinearLayout = v.findViewById(R.id.layoutEdit)

        }
    }


    /**
     * Asks the server to delete the personal mantra; on success the list is fetched again with the
     * "no-cache" header and a loader so the removed row disappears, and any failure only shows a
     * toast.
     */
    private fun deleteMantra(mantraId: String) {
        GetRetrofit.api()?.mantraDeletePersonalMantra(mantraId)
            ?.enqueue(object : Callback<MantraListModel> {
                override fun onResponse(
                    call: Call<MantraListModel>,
                    response: Response<MantraListModel>
                ) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        response.body()?.let { response ->
                            if (response.details.successFlag == "Y") {
                                getMantraList(true, "no-cache")
                            } else toastFailed(this@MantraSearchOnlyActivity, response.details.message)
                        } ?: toastFailed(
                            this@MantraSearchOnlyActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    } else toastFailed(
                        this@MantraSearchOnlyActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onFailure(call: Call<MantraListModel>, t: Throwable) {
                    ProgressHUD.hide()
                    t.print()
                    toastFailed(
                        this@MantraSearchOnlyActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }
            })
    }
}
