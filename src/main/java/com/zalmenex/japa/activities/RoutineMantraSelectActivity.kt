/*
 * Lets the user pick mantras, with a repeat count for each, to build a new routine or update an
 * existing one, then saves the selection to the server. getRoutineMantraList fetches the
 * searchable list 20 records at a time. A page-1 response replaces the adapter data through bind,
 * and later pages append to mantraListModel. The scroll listener, the search watcher and the
 * response callbacks all share page, totalCount and flagLoading. Taps in MantraAdapter add entries
 * to routineAddList or remove them, and that list's order becomes the routine's order when the
 * save button sends it as JSON to the create or edit endpoint.
 */
package com.zalmenex.japa.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityRoutineMantraSelectBinding
import com.zalmenex.japa.dialogs.MantraCountDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.Models.MantraListModel
import com.zalmenex.japa.utils.Models.RoutineShortcutListModel.DetailsModel.ItemsModel
import com.zalmenex.japa.utils.bold
import com.zalmenex.japa.utils.deviceOffset
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toast
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoutineMantraSelectActivity : BaseActivity() {
    lateinit var binding: ActivityRoutineMantraSelectBinding
    /**
     * Read only by the scroll listener: while it is true, no further page is requested, however
     * many scroll events arrive.
     */
    var flagLoading = false
    private var routineSendModel: ArrayList<Models.RoutineMantraSendModel>? = null
    /**
     * Total record count the server reports for the current query, parsed from details.count.
     * While it is 0, the scroll listener never asks for another page.
     */
    var totalCount = 0
    private var listType = ""
    /**
     * Kept as a String because it goes out as a request parameter. The scroll listener parses it
     * to 20 for its page arithmetic.
     */
    private val recordsPerPage = "20"
    /**
     * Empty means a new routine, so the save button calls saveRoutine. A value from the RoutineId
     * extra makes it call editRoutine for that routine instead.
     */
    private var routineId = ""
    private var routineName = ""
    private var imageId = ""
    /**
     * 1-based number of the last requested page. Responses for page 1 replace the list, and
     * responses for higher pages append to it.
     */
    var page = 1
    /**
     * Mantras chosen for the routine, in the order they were added. Position in this list becomes
     * each entry's order when saved. It is seeded from the routineList extra.
     */
    var routineAddList = ArrayList<ItemsModel>()
    /**
     * Holds the entry most recently created from the count dialog. Its count also prefills the
     * dialog when routineAddList is empty at tap time.
     */
    var itemModel = ItemsModel()
    /**
     * Backing data for the adapter. bind replaces it with a page-1 response, and later pages add
     * their items to its list.
     */
    var mantraListModel = MantraListModel()
    val adapter = MantraAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoutineMantraSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("SelectMantra", true)
        binding.mantraRecyclerView.setHasFixedSize(true)
        binding.mantraRecyclerView.isNestedScrollingEnabled = false
        // Kept as a local because the scroll listener below reads its child count and first
        // visible position.
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mantraRecyclerView.layoutManager = manager
        binding.mantraRecyclerView.adapter = adapter
        // RoutineId and RoutineName are only read when present, and ImageId is read directly. Any
        // missing extra leaves the field as an empty string.
        if (intent.hasExtra("RoutineId")) {
            routineId = intent.getStringExtra("RoutineId") ?: ""
        }
        if (intent.hasExtra("RoutineName")) {
            routineName = intent.getStringExtra("RoutineName") ?: ""
        }
        imageId = intent.getStringExtra("ImageId") ?: ""
        binding.mantraRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The last loaded row is on screen when the first visible position plus the
                // visible row count reaches the item count. For example, rows 13 to 19 visible
                // gives 13 + 7 = 20 with 20 items loaded.
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val pastVisibleItems = manager.findFirstVisibleItemPosition()
                // The non-zero checks keep an empty list, or a total that is not known yet, from
                // triggering a page request.
                if (visibleItemCount + pastVisibleItems == totalItemCount && totalItemCount != 0 && totalCount != 0) {
                    // Integer division. A total of 45 gives 2, so requests are sent while page is
                    // 1 or 2, loading pages 2 and 3. They stop once page is 3, which covers 20 +
                    // 20 + 5 records.
                    val totalLoadedCount = totalCount / recordsPerPage.toInt()
                    if (!flagLoading && totalLoadedCount >= page) {
                        // Set before the request so later scroll events cannot queue a duplicate
                        // page. It is cleared when a page is bound or appended, or a later page fails.
                        flagLoading = true
                        // page advances before the call. getRoutineMantraList captures the new
                        // value, and rollBackPage undoes the increment if that page cannot be
                        // loaded.
                        page++
                        getRoutineMantraList(true)
                    }
                }
            }
        })
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Non-blank text starts a search, and an empty field reloads the full list.
                // Resetting page to 1 makes the response replace the list, and totalCount 0
                // blocks scroll paging until that response arrives.
                if (s.toString().trim().isNotEmpty() || s.isEmpty()) {
                    page = 1
                    totalCount = 0
                    // Passing false keeps the progress overlay hidden for the request each edit
                    // sends.
                    getRoutineMantraList(false)
                }
            }
        })
        // The routineList extra is a Gson JSON array of ItemsModel. It replaces the empty default
        // list, so previously chosen mantras show as selected with their counts. A missing or
        // empty extra leaves the list empty.
        if (intent.getStringExtra("routineList") != null) {
            val routineList = intent.getStringExtra("routineList").orEmpty()
            if (routineList.isNotEmpty()) {
                val mySeedList: Type = object : TypeToken<ArrayList<ItemsModel?>?>() {}.type
                routineAddList = Gson().fromJson<Any>(routineList, mySeedList) as ArrayList<ItemsModel>
            }
        }
        // The counter label is rebuilt from routineAddList's size here and again after every add
        // or remove in the adapter.
        binding.btnMantraCount.text = routineAddList.size.toString() + " " + getString(R.string.str_mantras_added)

        // First load uses the defaults: overlay shown, "public" header, page 1 and an empty search
        // text.
        getRoutineMantraList()

        binding.btnSaveRoutine.setOnClickListener {
            // Clickability is turned off before the request and turned back on in every outcome of
            // saveRoutine and editRoutine, including offline and thrown exceptions, so a second
            // tap cannot send another save while one is pending.
            binding.btnSaveRoutine.setClickable(false)
            if (routineId.isEmpty()) {
                saveRoutine()
            } else {
                editRoutine()
            }
        }
        // Cancel finishes without calling setResult, so no RoutineId is returned to the caller.
        binding.layCancel.setOnClickListener { finish() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getMantraList(isLoaderNeeded: Boolean = true) {
        if (isNetworkAvailable(this)) {
            if (isLoaderNeeded) ProgressHUD.show(this)
            visible(binding.tvNoValues)
            binding.tvNoValues.text = getString(R.string.loading)
            GetRetrofit.api()?.getShortCutList(binding.edtSearch.text.toString(), page.toString(), recordsPerPage, listType)?.enqueue(
                object : Callback<MantraListModel> {
                    override fun onFailure(call: Call<MantraListModel>, t: Throwable) {
                        if (isLoaderNeeded) ProgressHUD.hide()
                        print(t)
                        toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }

                    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                    override fun onResponse(call: Call<MantraListModel>, response: Response<MantraListModel>) {
                        if (isLoaderNeeded) ProgressHUD.hide()
                        gone(binding.tvNoValues)
                        if (response.isSuccessful) {
                            val mantraModel = response.body()
                            if (mantraModel != null) {
                                if (mantraModel.details.successFlag == "Y") {
                                    if (page == 1) {
                                        bind(mantraModel)
                                        if (binding.edtSearch.text.toString().isNotEmpty() && mantraModel.details.items.size == 0) {
                                            visible(binding.tvNoValues)
                                            binding.tvNoValues.text = Html.fromHtml("Sorry<br>we couldn't find: <b>${binding.edtSearch.text}.</b> Please try again.")
                                        }
                                    } else {
                                        mantraListModel.details.items.addAll(mantraModel.details.items)
                                        totalCount = mantraListModel.details.count.toInt()
                                        flagLoading = false
                                        adapter.notifyDataSetChanged()
                                    }
                                } else toastFailed(this@RoutineMantraSelectActivity, mantraModel.details.message)
                            } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                        } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }
                })
        } else {
            visible(binding.tvNoValues)
            binding.tvNoValues.text = bold(getString(R.string.oops_you_re_offline_but_you_can_still_do_japa_from_your_shortcuts), getString(R.string.oops_you_re_offline))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getRoutineMantraList(isLoaderNeeded: Boolean = true, header: String = "public") {
        if (isNetworkAvailable(this)) {
            if (isLoaderNeeded) ProgressHUD.show(this)
            visible(binding.tvNoValues)
            binding.tvNoValues.text = getString(R.string.loading)
            // Page and query are captured when the call is made, so a response that arrives after
            // the user typed or scrolled again can be told apart from the current one.
            val requestPage = page
            val requestQuery = binding.edtSearch.text.toString()
            GetRetrofit.api()?.mantraList(header, binding.edtSearch.text.toString(), page.toString(), recordsPerPage, listType)?.enqueue(object : Callback<MantraListModel> {
                override fun onFailure(call: Call<MantraListModel>, t: Throwable) {
                    if (isLoaderNeeded) ProgressHUD.hide()
                    print(t)
                    rollBackPage(requestPage, requestQuery)
                    toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                }

                @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                override fun onResponse(call: Call<MantraListModel>, response: Response<MantraListModel>) {
                    if (isLoaderNeeded) ProgressHUD.hide()
                    // Stale responses are dropped. For example, if page 2 was requested and the
                    // user then typed, page is back to 1 and the page-2 items are not appended to
                    // the new results. The overlay is hidden before this check so a dropped
                    // response cannot leave it showing.
                    if (requestPage != page || requestQuery != binding.edtSearch.text.toString()) return
                    // Any current response hides the loading text set before the call.
                    gone(binding.tvNoValues)
                    if (response.isSuccessful) {
                        val mantraModel = response.body()
                        if (mantraModel != null) {
                            if (mantraModel.details.successFlag == "Y") {
                                // A page-1 response covers both the initial load and every new
                                // search, and bind replaces the whole list with it.
                                if (page == 1) {
                                    bind(mantraModel)
                                    // The "not found" message only appears for a non-empty search
                                    // with zero items. An empty field with no items just leaves
                                    // the list blank.
                                    if (binding.edtSearch.text.toString().isNotEmpty() && mantraModel.details.items.size == 0) {
                                        visible(binding.tvNoValues)
                                        binding.tvNoValues.text = Html.fromHtml("Sorry<br>we couldn't find: <b>${binding.edtSearch.text}.</b> Please try again.")
                                    }
                                } else {
                                    mantraListModel.details.items.addAll(mantraModel.details.items)
                                    // The total is re-read from the stored model, which holds the
                                    // count from the last bind, not from this page's response.
                                    totalCount = mantraListModel.details.count.toInt()
                                    // Clearing the flag after appending lets the next scroll to
                                    // the bottom request the following page.
                                    flagLoading = false
                                    adapter.notifyDataSetChanged()
                                }
                            } else { rollBackPage(requestPage, requestQuery); toastFailed(this@RoutineMantraSelectActivity, mantraModel.details.message) }
                        } else { rollBackPage(requestPage, requestQuery); toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.") }
                    } else { rollBackPage(requestPage, requestQuery); toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.") }
                }
            })
        } else {
            visible(binding.tvNoValues)
            binding.tvNoValues.text = bold(getString(R.string.oops_you_re_offline_but_you_can_still_do_japa_from_your_shortcuts), getString(R.string.oops_you_re_offline))
            // The current page and text are passed, so the check inside rollBackPage always
            // matches. An offline scroll to page 3 therefore returns page to 2.
            rollBackPage(page, binding.edtSearch.text.toString())
        }
    }

    /**
     * Undoes the scroll listener's page++ when a later page fails, but only if nothing has changed
     * since the request. For example, if page 2 fails while page is still 2 and the text is
     * unchanged, page returns to 1 and flagLoading clears, so the next scroll retries page 2.
     * Page-1 requests are never preceded by an increment, so they are left alone.
     */
    private fun rollBackPage(requestPage: Int, requestQuery: String) {
        if (requestPage > 1 && requestPage == page && requestQuery == binding.edtSearch.text.toString()) {
            page--
            flagLoading = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(mantraModel: MantraListModel?) {
        if (mantraModel != null) {
            // The response object itself becomes the backing model, so clearing items below
            // empties the response's own list.
            mantraListModel = mantraModel
            totalCount = mantraModel.details.count.toInt()
            flagLoading = false
            // Connectivity is checked again here, after the response has arrived. If it is now
            // unavailable, the server items are swapped for the cached list while totalCount keeps
            // the server's value.
            if (!isNetworkAvailable(this)) {
                // Offline: show the user's own mantras from the cached dashboard instead
                mantraListModel.details.items.clear()
                val mantrasSection = prefs.dashboardModel?.details?.items?.mantrasSection
                if (mantrasSection != null) {
                    for (section in mantrasSection) {
                        // Only the section typed MY_MANTRAS is copied. Its mantra text fills the
                        // description field that rows display.
                        if (section.type == "MY_MANTRAS") {
                            for (data in section.items) {
                                val listData = MantraListModel.DetailsModel.ItemModel()
                                listData.mantraId = data.mantraId
                                listData.mantraName = data.mantraName
                                listData.description = data.mantra
                                listData.image = data.image
                                mantraListModel.details.items.add(listData)
                            }
                        }
                    }
                }
            }
            // A full refresh is needed because the list object and its contents have both been
            // replaced.
            adapter.notifyDataSetChanged()
        }
    }

    private fun serviceCall(mantraId: String, mantraCount: String) {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            GetRetrofit.api()?.addToShortcut(mantraId, "Y", mantraCount)?.enqueue(object : Callback<Models.Response> {
                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                }

                override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val mantraModel = response.body()
                        if (mantraModel != null) {
                            if (mantraModel.details.successFlag == "Y") {
                                event("AddMantraShortcut", false)
                                gotoDefaultActivity(this@RoutineMantraSelectActivity)
                            } else toastFailed(this@RoutineMantraSelectActivity, mantraModel.details.message)
                        } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                    } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                }
            })
        } else toastFailed(this, "Please connect internet and Try again!")
    }

    /**
     * Creates a new routine from routineAddList. Each entry becomes its mantraId, its count and a
     * 1-based order from its position. For example, [A with 108, B with 27] is sent as A at order
     * 1 and B at order 2.
     */
    private fun saveRoutine() {
        try {
            if (isNetworkAvailable(this)) {
                ProgressHUD.show(this)
                routineSendModel = ArrayList()
                for (i in 0 until routineAddList.size) {
                    val data = Models.RoutineMantraSendModel()
                    data.mantraId = routineAddList[i].mantraId
                    data.count = routineAddList[i].mantraCount
                    data.order = (i + 1).toString()
                    routineSendModel!!.add(data)
                }
                // The entries travel as one JSON string parameter, together with the device
                // offset, the "Android" platform tag, the routine name and the image id.
                val placeJson = Gson().toJson(routineSendModel)
                GetRetrofit.api()?.addRoutine(deviceOffset.toString(), "Android", routineName, imageId, placeJson)?.enqueue(object : Callback<Models.RoutineModelResponse> {
                    // A transport failure only logs the error and re-enables the button. No
                    // message is shown and the screen stays open.
                    override fun onFailure(call: Call<Models.RoutineModelResponse>, t: Throwable) {
                        binding.btnSaveRoutine.isClickable = true
                        ProgressHUD.hide()
                        print(t)
                    }

                    override fun onResponse(call: Call<Models.RoutineModelResponse>, response: Response<Models.RoutineModelResponse>) {
                        ProgressHUD.hide()
                        binding.btnSaveRoutine.isClickable = true
                        if (response.isSuccessful) {
                            val routineModel = response.body()
                            if (routineModel != null) {
                                // The success flag is compared ignoring case, so "y" also counts
                                // as success.
                                if (routineModel.successFlag.equals("Y", ignoreCase = true)) {
                                    routineId = routineModel.response.routineId
                                    Toast.makeText(baseContext, getString(R.string.routine_create_success), Toast.LENGTH_SHORT).show()
                                    // The new id goes back to the caller with ClearStack set to
                                    // "Y" and RESULT_OK, and then the screen closes.
                                    val intent = Intent()
                                    intent.putExtra("RoutineId", routineId)
                                    intent.putExtra("ClearStack", "Y")
                                    setResult(RESULT_OK, intent)
                                    finish()
                                } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                            } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                        } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }
                })
            } else {
                binding.btnSaveRoutine.isClickable = true
                toastFailed(this, "Please connect internet and Try again!")
            }
        } catch (e: Exception) {
            // Any exception while building or sending the request still re-enables the save button
            // so the user can try again.
            binding.btnSaveRoutine.isClickable = true
        }
    }

    /**
     * Updates the routine named by routineId, sending the same payload as saveRoutine built the
     * same way. On success it returns the id with RESULT_OK but without the ClearStack extra.
     */
    private fun editRoutine() {
        try {
            if (isNetworkAvailable(this)) {
                ProgressHUD.show(this)
                routineSendModel = ArrayList()
                for (i in 0 until routineAddList.size) {
                    val data = Models.RoutineMantraSendModel()
                    data.mantraId = routineAddList[i].mantraId
                    data.count = routineAddList[i].mantraCount
                    data.order = (i + 1).toString()
                    routineSendModel!!.add(data)
                }
                val placeJson = Gson().toJson(routineSendModel)
                GetRetrofit.api()?.editRoutine(deviceOffset.toString(), "Android", routineId, routineName, imageId, placeJson)?.enqueue(object : Callback<Models.Response> {
                    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                        ProgressHUD.hide()
                        binding.btnSaveRoutine.isClickable = true
                        print(t)
                    }

                    override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                        ProgressHUD.hide()
                        binding.btnSaveRoutine.isClickable = true
                        if (response.isSuccessful) {
                            val editModel = response.body()
                            if (editModel != null) {
                                // As with create, success is a case-insensitive "Y". Every other
                                // reply shows the generic connectivity message and keeps the
                                // screen open.
                                if (editModel.successFlag.equals("Y", ignoreCase = true)) {
                                    Toast.makeText(baseContext, getString(R.string.routine_edit_success), Toast.LENGTH_SHORT).show()
                                    val intent = Intent()
                                    intent.putExtra("RoutineId", routineId)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                            } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                        } else toastFailed(this@RoutineMantraSelectActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }
                })
            } else {
                binding.btnSaveRoutine.isClickable = true
                toastFailed(this, "Please connect internet and Try again!")
            }
        } catch (e: Exception) {
            // As in saveRoutine, an exception during the request leaves the button usable again.
            binding.btnSaveRoutine.isClickable = true
        }
    }

    /**
     * Shows mantraListModel's items and mirrors routineAddList. A row whose mantraId is in that
     * list shows the selected icon and its stored count, and tapping the row adds or removes it.
     */
    inner class MantraAdapter : RecyclerView.Adapter<MantraAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_routine_mantra_old, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            try {
                val model = mantraListModel.details.items[position]
                // A row animates only the first time its position exceeds the highest one animated
                // so far. Scrolling down animates new rows, while scrolling back up shows rows
                // without animation.
                if (viewedPosition < position) {
                    holder.row_view.startAnimation(
                        AnimationUtils.loadAnimation(applicationContext, R.anim.fade_scale_animation)
                    )
                    viewedPosition = position
                }
                holder.imageMantra.loadWithCache(model.image)
                holder.tvMantraName.text = model.mantraName
                holder.tvMantraDescription.text = model.description
                // Recycled views keep the previous row's icon and count, so every branch sets
                // both. The scan stops at the first matching mantraId.
                if (routineAddList.isNotEmpty()) {
                    for (i in 0 until routineAddList.size) {
                        if (routineAddList[i].mantraId == model.mantraId) {
                            holder.viewArrow.setImageDrawable(resources.getDrawable(R.drawable.ic_select_mantra_new))
                            holder.tvCount.text = routineAddList[i].mantraCount
                            holder.tvCount.visibility = View.VISIBLE
                            break
                        } else if (i == routineAddList.size - 1) {
                            holder.viewArrow.setImageDrawable(resources.getDrawable(R.drawable.ic_add_routine))
                            holder.tvCount.visibility = View.GONE
                        }
                    }
                } else {
                    holder.viewArrow.setImageDrawable(resources.getDrawable(R.drawable.ic_add_routine))
                    holder.tvCount.visibility = View.GONE
                }
                // A tap toggles selection. A mantra already in the list is removed at once, and
                // any other mantra opens the count dialog.
                holder.itemView.setOnClickListener {
                    if (routineAddList.isNotEmpty()) {
                        for (i in 0 until routineAddList.size) {
                            if (routineAddList[i].mantraId == model.mantraId) {
                                // Removing inside the loop is followed directly by break, so the
                                // shifted indices are never read.
                                routineAddList.removeAt(i)
                                holder.tvCount.visibility = View.GONE
                                holder.viewArrow.setImageDrawable(resources.getDrawable(R.drawable.ic_add_routine))
                                binding.btnMantraCount.text = routineAddList.size.toString() + " " + getString(R.string.str_mantras_added)
                                break
                            } else if (i == routineAddList.size - 1) {
                                // When other mantras are already selected, the dialog is prefilled
                                // with "0".
                                MantraCountDialog.displayAdd(this@RoutineMantraSelectActivity, getString(R.string.set_count), getString(R.string.how_many_counts_of) + " \n" + model.mantraName, "0",
                                    object : MantraCountDialog.Companion.MantraCountEntered {
                                        @SuppressLint("SetTextI18n")
                                        override fun onSet(mantraCount: String) {
                                            val count = mantraCount.toInt()
                                            // Counts from 0 to 9999 are accepted. For example,
                                            // 9999 is added and 10000 only shows the limit toast.
                                            if (mantraCount.toInt() < 10000) {
                                                itemModel = ItemsModel()
                                                itemModel.mantraId = model.mantraId
                                                itemModel.mantraName = model.mantraName
                                                itemModel.mantra = model.description
                                                itemModel.mantraCount = count.toString()
                                                itemModel.image = model.image
                                                // New entries go to the end of the list, so this
                                                // mantra takes the last order when the routine is
                                                // saved.
                                                routineAddList.add(itemModel)
                                                holder.tvCount.text = count.toString()
                                                holder.tvCount.visibility = View.VISIBLE
                                                holder.viewArrow.setImageDrawable(resources.getDrawable(R.drawable.ic_select_mantra_new))
                                                binding.btnMantraCount.text = routineAddList.size.toString() + " " + getString(R.string.str_mantras_added)
                                            } else toast(this@RoutineMantraSelectActivity, getString(R.string.your_japa_count_must_below_9999))
                                        }
                                    })
                            }
                        }
                    } else MantraCountDialog.displayAdd(this@RoutineMantraSelectActivity, getString(R.string.set_count), getString(R.string.how_many_counts_of) + " \n" + model.mantraName, itemModel.mantraCount,
                        object : MantraCountDialog.Companion.MantraCountEntered {
                            @SuppressLint("SetTextI18n")
                            override fun onSet(mantraCount: String) {
                                // This path runs when routineAddList was empty at tap time. The
                                // dialog was prefilled with itemModel's count, not "0", and the
                                // same 9999 limit applies.
                                val count = mantraCount.toInt()
                                if (count < 10000) {
                                    itemModel = ItemsModel()
                                    itemModel.mantraId = model.mantraId
                                    itemModel.mantraName = model.mantraName
                                    itemModel.mantra = model.description
                                    itemModel.mantraCount = count.toString()
                                    itemModel.image = model.image
                                    routineAddList.add(itemModel)
                                    holder.tvCount.text = count.toString()
                                    holder.tvCount.visibility = View.VISIBLE
                                    holder.viewArrow.setImageDrawable(resources.getDrawable(R.drawable.ic_select_mantra_new))
                                    binding.btnMantraCount.text = routineAddList.size.toString() + " " + getString(R.string.str_mantras_added)
                                } else toast(this@RoutineMantraSelectActivity, getString(R.string.your_japa_count_must_below_9999))
                            }
                        })
                }
            } catch (e: Exception) {
                // A failure while binding is printed, and the row keeps whatever it showed before.
                e.printStackTrace()
            }
        }

        /**
         * The count follows the backing model, which is why bind and the append path must notify
         * after changing its list.
         */
        override fun getItemCount(): Int = mantraListModel.details.items.size

        /**
         * Looks up each row's views once, when the row is inflated, so binding does not search the
         * layout again.
         */
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var imageMantra = v.findViewById<ImageView>(R.id.imageMantra)
            var tvMantraName = v.findViewById<TextView>(R.id.tvMantraName)
            var tvMantraDescription = v.findViewById<TextView>(R.id.tvMantraDescription)
            var viewArrow = v.findViewById<ImageView>(R.id.arrow)
            var tvCount = v.findViewById<TextView>(R.id.tvCount)
            var row_view = v.findViewById<RelativeLayout>(R.id.row_view)
        }
    }

    /**
     * Highest row position animated so far. It starts at -1 so that row 0 animates.
     */
    var viewedPosition = -1
}
