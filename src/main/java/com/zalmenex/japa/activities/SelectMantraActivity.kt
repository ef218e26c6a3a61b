/*
 * Shows a searchable, paged list of mantras from the API and lets the user pick one. Requests go
 * through getMantraList, which reads page, the search text and requestSeq at call time. Page 1
 * replaces mantraListModel through bind, and later pages are appended to it. MantraAdapter renders
 * mantraListModel directly, so the list shows whatever the last accepted response left there.
 * Tapping a row either returns the chosen mantra to the caller as a result, or asks for a count
 * and adds the mantra as a shortcut through serviceCall, depending on the "From" extra.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aitsuki.swipe.SwipeItemLayout
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivitySelectMantraBinding
import com.zalmenex.japa.dialogs.MantraCountDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.bold
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.hideSoftKeyboard
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectMantraActivity : BaseActivity() {

    lateinit var binding: ActivitySelectMantraBinding

    /**
     * True while a scroll-triggered next-page request is in flight. It is cleared by a successful
     * append, by bind, or by rollbackPage.
     */
    var flagLoading = false
    /**
     * Set only when the activity was started with a VIEW action that carries data. Back then goes
     * to the dashboard and clears the back stack instead of simply finishing.
     */
    private var isOpenedFromPush: Boolean = false
    /**
     * Total item count reported by the server. While it is 0, scroll paging is blocked, for
     * example right after a search reset and before the new response arrives.
     */
    var totalCount = 0
    private var listType = ""
    /**
     * Kept as a String because it is passed straight to the API. The paging math converts it with
     * toInt.
     */
    private val recordsPerPage = "20"
    /**
     * 1-based page number sent with the next request. It must already hold the wanted page before
     * getMantraList is called.
     */
    var page = 1
    /**
     * Each request takes a new value. A callback whose captured seq no longer matches is ignored,
     * so a slow earlier search or page cannot overwrite newer results.
     */
    private var requestSeq = 0
    /**
     * Backing list for the adapter. It is replaced wholesale on page 1 and grows by appending on
     * later pages.
     */
    var mantraListModel = Models.MantraListModel()
    val adapter = MantraAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectMantraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        println(":// onCreate SelectMantraActivity")
        event("SelectMantra", true)

        try {
            if (intent != null && intent.data != null && intent.action != null) {
                // The action is compared ignoring case. A missing data or action leaves the flag
                // false.
                if (intent.action!!.equals(Intent.ACTION_VIEW, true))
                    isOpenedFromPush = true
            }
        } catch (e: Exception) {
            e.print()
        }


        binding.mantraRecyclerView.setHasFixedSize(true)
        binding.mantraRecyclerView.isNestedScrollingEnabled = false

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.mantraRecyclerView.layoutManager = manager

        binding.mantraRecyclerView.adapter = adapter
        binding.mantraRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Load the next page once the end of the list is reached
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val pastVisiblesItems = manager.findFirstVisibleItemPosition()
                // True when the last item is on screen. For example, with 20 items, first visible
                // position 14 and 6 attached children, 14 + 6 = 20.
                if (visibleItemCount + pastVisiblesItems == totalItemCount) {
                    if (totalItemCount != 0 && totalCount != 0) {
                        // Integer division decides how many more pages to fetch. With totalCount
                        // 45, maxCount is 2, so page 1 leads to a request for page 2, and page 2
                        // leads to a request for page 3. At page 3 the check 2 >= 3 fails and
                        // paging stops.
                        var maxCount = totalCount / recordsPerPage.toInt()
                        // flagLoading blocks repeat requests while onScrolled keeps firing at the
                        // bottom. A successful response clears it, a failed one also steps page
                        // back, and page is bumped before the call so the request asks for the
                        // next page.
                        if (!flagLoading && maxCount >= page) {
                            flagLoading = true
                            page++
                            getMantraList()
                        }
                    }
                }
            }
        })

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Only non-blank text starts a new search, so clearing the field does not reload
                // the list. Searches run without the progress loader so typing is not interrupted,
                // and resetting page and totalCount makes the result replace the list.
                if (editable.toString().trim().length > 0) {
                    page = 1
                    totalCount = 0
                    getMantraList(false)
                }
            }

        })

        // Initial load: page 1, empty search, with the loader shown.
        getMantraList()
    }

    override fun onBackPressed() {
        hideSoftKeyboard()
        if (isOpenedFromPush) {
            gotoActivityClearAll(DashboardActivity::class)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The request arguments are built from the current page and search text. Callers therefore
     * adjust page first, as the scroll listener and the search watcher do.
     */
    private fun getMantraList(isLoaderNeeded: Boolean = true, header: String = "public") {
        if (isNetworkAvailable()) {
            if (isLoaderNeeded)
                ProgressHUD.show(this)
            // The empty-state view doubles as a loading label. Any response or failure hides it,
            // and page 1 may show it again for an empty search.
            binding.tvNoValues.visible()
            binding.tvNoValues.text = getString(R.string.loading)
            // Captured by both callbacks so they can tell whether a newer request has started
            // since this one was sent.
            val seq = ++requestSeq
            GetRetrofit.api()?.mantraList(
                header,
                binding.edtSearch.text.toString(),
                page.toString(),
                recordsPerPage,
                listType
            )?.enqueue(object : Callback<Models.MantraListModel> {
                override fun onFailure(call: Call<Models.MantraListModel>, t: Throwable) {
                    // The loader is hidden before the stale check, so a loader shown for this
                    // request is still closed even when its result is discarded.
                    if (isLoaderNeeded)
                        ProgressHUD.hide()
                    if (seq != requestSeq) return
                    binding.tvNoValues.gone()
                    // Undoes the page increment made by the scroll listener, so the same page is
                    // requested again on the next scroll to the bottom.
                    rollbackPage()
                    t.print()
                    toastFailed(
                        this@SelectMantraActivity, "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<Models.MantraListModel>,
                    response: Response<Models.MantraListModel>
                ) {
                    if (isLoaderNeeded)
                        ProgressHUD.hide()
                    if (seq != requestSeq) return
                    binding.tvNoValues.gone()
                    if (response.isSuccessful) {
                        val model = response.body()
                        if (model != null) {
                            if (model.details.successFlag == "Y") {
                                // Page 1 replaces the whole model. Any other page only adds its
                                // items to the existing list.
                                if (page == 1) {
                                    bind(model)
                                    // The not-found message is only shown for a non-empty search
                                    // that returned zero items. An empty unfiltered list leaves
                                    // the label hidden.
                                    if (binding.edtSearch.text
                                            .toString().isNotEmpty() && model.details.items.isEmpty()
                                    ) {
                                        binding.tvNoValues.visible()
                                        binding.tvNoValues.text = Html.fromHtml("Sorry<br>we couldn't find: <b>${binding.edtSearch.text}.</b> Please try again.")
                                    }
                                } else {
                                    mantraListModel.details.items.addAll(model.details.items)
                                    // Only items are appended, so totalCount is read back from the
                                    // count of the model that page 1 stored.
                                    totalCount = mantraListModel.details.count.toInt()
                                    flagLoading = false
                                    adapter.notifyDataSetChanged()
                                }
                            } else {
                                // The server answered but reported failure. Its own message is
                                // shown and the page step is undone.
                                toastFailed(
                                    this@SelectMantraActivity, model.details.message
                                )
                                rollbackPage()
                            }
                        } else {
                            toastFailed(
                                this@SelectMantraActivity, "We're experiencing connectivity issues. Please try after some time."
                            )
                            rollbackPage()
                        }
                    } else {
                        toastFailed(
                            this@SelectMantraActivity, "We're experiencing connectivity issues. Please try after some time."
                        )
                        rollbackPage()
                    }
                }
            })
        } else {
            // Offline: no request is sent and the list keeps its current contents. The label shows
            // the offline text with its heading in bold.
            binding.tvNoValues.visible()

            binding.tvNoValues.text = getString(
                R.string.oops_you_re_offline_but_you_can_still_do_japa_from_your_shortcuts
            ).bold(getString(R.string.oops_you_are_offline))
        }
    }

    /**
     * Never lets page go below 1. For example, a failed request for page 3 sets page back to 2, so
     * the next scroll asks for page 3 again.
     */
    private fun rollbackPage() {
        flagLoading = false
        if (page > 1) page--
    }

    /**
     * A null model is ignored. Otherwise it becomes the adapter's data, and totalCount comes from
     * its count string, which is parsed with toInt.
     */
    fun bind(mantraModel: Models.MantraListModel?) {
        if (mantraModel != null) {
            mantraListModel = mantraModel
            totalCount = mantraModel.details.count.toInt()
            flagLoading = false
            // Connectivity is checked again when the response arrives. If it has dropped by then,
            // the server items are thrown away and replaced with the MY_MANTRAS entries from the
            // cached dashboard, while totalCount keeps the server's count.
            if (!isNetworkAvailable()) {
                // Offline: show the user's own mantras from the cached dashboard
                mantraListModel.details.items.clear()
                prefs.dashboardModel?.details?.items?.mantrasSection?.forEach {
                    if (it.type == "MY_MANTRAS") {
                        it.items.forEach {
                            val item = Models.MantraListModel.DetailsModel.ItemModel()
                            item.mantraId = it.mantraId
                            item.mantraName = it.mantraName
                            // The cached entries have their mantra text copied into both
                            // description and mantra, so the row's second line shows the mantra
                            // text.
                            item.description = it.mantra
                            item.mantra = it.mantra
                            item.image = it.image
                            mantraListModel.details.items.add(item)
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Adds the mantra as a shortcut, with "Y" and the entered count. On success it logs an event
     * and goes to the default activity. Offline, it only shows a toast and sends no request.
     */
    fun serviceCall(mantraId: String, mantraCount: String) {
        if (isNetworkAvailable()) {
            ProgressHUD.show(this)
            GetRetrofit.api()?.addToShortcut(mantraId, "Y", mantraCount)
                ?.enqueue(object : Callback<Models.Response> {
                    override fun onResponse(
                        call: Call<Models.Response>,
                        response: Response<Models.Response>
                    ) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val response = response.body()
                            if (response != null) {
                                if (response.details.successFlag == "Y") {
                                    event("AddMantraShortcut", false)
                                    gotoDefaultActivity()
                                } else {
                                    toastFailed(
                                        this@SelectMantraActivity, response.details.message
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@SelectMantraActivity, "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@SelectMantraActivity, "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }

                    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                        ProgressHUD.hide()
                        t.print()
                        toastFailed(
                            this@SelectMantraActivity, "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }


    /**
     * Reads mantraListModel on every bind, so replacing or appending to it and then calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    inner class MantraAdapter :
        RecyclerView.Adapter<MantraAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_mantra, parent, false)
            return ViewHolder(view)

        }

        override fun getItemCount(): Int {
            return mantraListModel.details.items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = mantraListModel.details.items.get(position)
            with(holder) {
                with(model) {
                    loadWithCornersCache(imageMantra, image)
                    tvMantraName.text = mantraName
                    tvMantraDescription.text = description
                    // Swiping is disabled on every row, so the row acts only as a tap target.
                    holder.swipe_layout.setSwipeEnable(false)
                    itemView.setOnClickListener {
                        // A missing "From" extra counts as an empty string and takes the shortcut
                        // path. Only the callers "StartJapa" and "AddSessionActivity" get the
                        // selection back as a result.
                        if ((this@SelectMantraActivity.intent.extras?.get("From") as String? ?: "") != "StartJapa" &&
                            (this@SelectMantraActivity.intent.extras?.get("From") as String? ?: "") != "AddSessionActivity"
                        ) {
                            MantraCountDialog.display(this@SelectMantraActivity,
                                mantraName,
                                "",
                                object : MantraCountDialog.Companion.MantraCountEntered {
                                    override fun onSet(mantraCount: String) {
                                        // this@with is the item model bound to this row, so the
                                        // shortcut is added for the tapped mantra.
                                        this@SelectMantraActivity.serviceCall(this@with.mantraId,mantraCount)
                                    }
                                })
                        } else {
                            // Returns the id, mantra text, name, description and image under these
                            // extra keys, then closes the picker.
                            setResult(
                                RESULT_OK,
                                Intent().putExtra("MantraId", mantraId)
                                    .putExtra("Mantra", mantra)
                                    .putExtra("MantraName", mantraName)
                                    .putExtra("MantraDescription", description)
                                    .putExtra("Image",image)
                            )
                            finish()
                        }
                    }
                }
            }
        }


        /**
         * Looks up the row's views once when it is inflated, so rebinding only sets their
         * contents.
         */
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

            var imageMantra: ImageView = v.findViewById(R.id.imageMantra)
            var tvMantraName: TextView = v.findViewById(R.id.tvMantraName)
            var tvMantraDescription: TextView = v.findViewById(R.id.tvMantraDescription)
            var layoutDelete: LinearLayout = v.findViewById(R.id.layoutDelete)
            var swipe_layout: SwipeItemLayout = v.findViewById(R.id.swipe_layout)
        }
    }

}
