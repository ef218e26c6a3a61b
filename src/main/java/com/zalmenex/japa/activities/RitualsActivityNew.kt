/*
 * Shows one ritual list: it fetches the list from the server by listId, fills a header with
 * images, progress and text, and lists the list's mantras in a RecyclerView. The first page's
 * listDet decides which of three views is shown: the join view, the birth-details form, or the
 * full details view. Later pages are loaded as the user scrolls near the end. The scroll listener,
 * getData and resetPaging share page, flagLoading and totalCount, and the adapter reads
 * ritualsListModel directly. Joining, saving the birth form and leaving each call the server and
 * then either reload through getData or close the screen.
 */
package com.zalmenex.japa.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityRitualsNewBinding
import com.zalmenex.japa.databinding.ItemMantraWhiteTextBinding
import com.zalmenex.japa.dialogs.DateDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.dialogs.TimeDialog
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.getUTC
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.share
import com.zalmenex.japa.utils.shareAndroid13
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.twoDigit
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RitualsActivityNew : BaseActivity() {

    /**
     * Sent as the page size with every ritualList request. The scroll listener compares totalCount
     * with the items loaded so far to decide whether another page exists.
     */
    private val recordsPerPage = "108"
    lateinit var binding: ActivityRitualsNewBinding
    /**
     * Set only by the scroll listener just before it advances page. resetPaging relies on it to
     * know whether page was advanced and must be moved back.
     */
    var flagLoading = false
    /**
     * Server total taken from details.count after each successful response. While it is zero, the
     * scroll listener never asks for more pages.
     */
    var totalCount = 0
    /**
     * Identifies the list in the ritualList, joinRitual and leaveFromRitual requests, and is
     * passed on to MantraDetailsActivity as "ListId".
     */
    private var listId = ""
    /**
     * True when the screen was launched by an ACTION_VIEW intent. It makes onBackPressed open
     * DashboardActivity with a cleared stack.
     */
    private var isOpenedFromPush = false
    /**
     * Holds the page-one response. Later pages append their items into its details.items list,
     * which the adapter binds from.
     */
    var ritualsListModel = Models.RitualsListModel()
    private var adapter: RitualsAdapter? = null
    var page = 1
    /**
     * Latitude, Longitude and LocationName are filled from the location picker result and sent
     * with the birth form. getUTC also receives the coordinates.
     */
    var Latitude = ""
    var Longitude = ""
    var LocationName = ""
    private var freeRitual = "N"
    /**
     * When non-empty, this icon replaces listDet.badgeImage in both badge views.
     */
    private var ritualIcon = ""
    /**
     * Set by a row click just before the adapter callback runs. When it is non-empty, the callback
     * opens this id rather than the id of the item it is given.
     */
    var SelectMantraId = ""
    /**
     * Set once the location picker is launched and cleared in onActivityResult. While it is true,
     * onStop does not leave the ritual.
     */
    private var isGoingToLocationPicker = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRitualsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        println(":// onCreate RitualsActivityNew")


        event("RitualsList", true)
        actionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this, R.color.colorOrangeStart
                )
            )
        )
        // Empty when the extra is absent or null.
        ritualIcon = if (intent.hasExtra("ritualIcon")) intent.extras?.get("ritualIcon") as String? ?: "" else ""
        // A VIEW intent with a data URI is a deep link. It supplies listId and freeRitual as query
        // parameters, while other launches read listId from the "listId" extra.
        if (intent != null && intent.data != null && intent.action != null && intent.action!!.equals(Intent.ACTION_VIEW, true)) {
            isOpenedFromPush = true
            listId = intent.data?.getQueryParameter("listId") ?: ""
            try {
                freeRitual = intent.data?.getQueryParameter("freeRitual") ?: ""
                val listColor: String = intent.data?.getQueryParameter("listColor") ?: ""
                if (listColor.length > 3 && !listColor.startsWith("#")) {
                }
            } catch (e: Exception) {
                print(e)
            }
        } else {
            listId = if (intent.hasExtra("listId")) intent.extras?.get("listId") as String? ?: "" else ""
            try {
                val listColor: String = if (intent.hasExtra("ListColor")) intent.extras?.get("ListColor") as String? ?: "" else ""
                if (listColor.length > 3 && !listColor.startsWith("#")) {
                }

            } catch (e: Exception) {
                print(e)
            }
        }
        binding.layoutBack.setOnClickListener {
            onBackPressed()
        }

        // The chosen date is written as day/month/year joined by slashes, matching the
        // "dd/MM/yyyy" part of the pattern that the save step parses.
        binding.layoutDOB.setOnClickListener {
            DateDialog(this).DisplayDialog(this.getString(R.string.enter_date_of_birth), 0, 0, 0, object :
                DateDialog.DateListener() {
                override fun onDateSet(sDay: String, sMonth: String, sYear: String, iDay: Int, iMonth: Int, iYear: Int) {
                    binding.tvDOB.text = iDay.twoDigit() + "/" + iMonth.twoDigit() + "/" + iYear
                }
            })
        }
        binding.layoutTime.setOnClickListener {
            TimeDialog(this).DisplayDialog("", "", object :
                TimeDialog.TimeListener() {
                // Written as "hours:minutes" so that, appended to the date, the text matches the
                // "HH:mm" part of the save step's input pattern.
                override fun onTimeSet(hours: String, minutes: String) {
                    binding.tvTime.text = "$hours:$minutes"
                }
            })
        }

        binding.layoutLocation.setOnClickListener {
            try {
                // Request code 121 is the one onActivityResult checks before reading the place and
                // coordinates.
                startActivityForResult(Intent(this, LocationSearchActivity::class.java), 121)
                isGoingToLocationPicker = true

            } catch (e: Exception) {
                print(e)
            }
        }

        // Saving goes ahead only when the date, time and location texts all differ from their
        // placeholder values and the network is available. In every other case the tap does
        // nothing and shows no message.
        binding.tvSaveBirthForm.setOnClickListener {
            if (binding.tvDOB.text != "DD/MM/YYYY") {
                if (binding.tvTime.text != "HH:MM") {
                    if (binding.tvLocation.text != this.getString(R.string.add_location)) {
                        if (isNetworkAvailable(this)) {
                            object : AsyncTask<Void?, Void?, String?>() {
                                override fun onPreExecute() {
                                    super.onPreExecute()
                                    ProgressHUD.show(this@RitualsActivityNew)
                                }

                                override fun doInBackground(vararg params: Void?): String? {
                                    // getUTC runs off the main thread with the picked coordinates.
                                    // A null result only hides the progress indicator and sends
                                    // nothing.
                                    return getUTC(Latitude, Longitude)
                                }

                                override fun onPostExecute(result: String?) {
                                    if (result != null) {
                                        // Joins the two texts and reformats them for the server.
                                        // For example, "05/03/1990 14:30" becomes "1990-03-05
                                        // 14:30:00".
                                        val tempDate = "${binding.tvDOB.text} ${binding.tvTime.text}"
                                        val outputFormat = "yyyy-MM-dd HH:mm:ss"
                                        val outputDate = tempDate.dateFormat("dd/MM/yyyy HH:mm", outputFormat)

                                        // The UTC result goes along with the coordinates, the date
                                        // and the place name. On successFlag "Y", getData runs
                                        // again so that listDet, and with it the shown view, is
                                        // refreshed.
                                        val call: Call<Models.Response>? = GetRetrofit.api()?.updateBirthForm(Latitude, Longitude, outputDate, LocationName, result)
                                        call?.enqueue(object : Callback<Models.Response> {
                                            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                                                ProgressHUD.hide()
                                                print(t)
                                            }

                                            override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                                                ProgressHUD.hide()
                                                if (response.isSuccessful) {
                                                    val dataModel: Models.Response? = response.body()

                                                    if (dataModel != null) {
                                                        if (dataModel.details.successFlag == "Y") {
                                                            getData()
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                    } else {
                                        ProgressHUD.hide()
                                    }
                                }
                            }.execute()
                        }
                    }
                }
            }
        }

        // Each row click opens MantraDetailsActivity with the "RITUALLIST" reference and the
        // current listId.
        adapter = RitualsAdapter {
            if (SelectMantraId.isNotEmpty()) {
                gotoActivity(MantraDetailsActivity::class, mapOf("MantraId" to SelectMantraId, "ListId" to listId, "RefValue" to "RITUALLIST"))
            } else {
                gotoActivity(MantraDetailsActivity::class, mapOf("MantraId" to it.mantraId, "ListId" to listId, "RefValue" to "RITUALLIST"))
            }

        }
        binding.llStartJapa.setOnClickListener {
            // Opens the first of today's suggestions. If there are no suggestions, the button does
            // nothing.
            if (ritualsListModel.details.todaySuggest.size > 0) {
                gotoActivity(MantraDetailsActivity::class, mapOf("MantraId" to ritualsListModel.details.todaySuggest[0].mantraId, "ListId" to listId, "RefValue" to "RITUALLIST"))

            }
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.recyclerView.layoutManager = manager

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // End-of-list test. With 5 children showing from position 103 out of 108 items, 5
                // + 103 equals 108, so the next page is considered.
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val pastVisibleItems = manager.findFirstVisibleItemPosition()

                if (visibleItemCount + pastVisibleItems == totalItemCount) {
                    // flagLoading blocks repeat requests while scrolling continues. It is cleared
                    // after a response with successFlag "Y", or with page rolled back when the
                    // request is not made or does not succeed.
                    if (totalItemCount != 0 && totalCount != 0 && !flagLoading) {
                        // A new page is requested only while the server total is larger than the
                        // items held. For example, totalCount 200 with 108 items loaded moves page
                        // to 2.
                        if (totalCount > ritualsListModel.details.items.size) {
                            flagLoading = true
                            page++
                            getData()
                        }
                    }
                }
            }
        })
        // First load. page is still 1 here, so the response replaces the model and sets up the
        // whole screen.
        getData()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            // The flag is cleared whatever the result. The fields are copied only on RESULT_OK,
            // and a null data intent throws inside the try and is only logged.
            if (requestCode == 121) {
                isGoingToLocationPicker = false
                if (resultCode == Activity.RESULT_OK) {
                    LocationName = data!!.getStringExtra("PLACE") ?: ""
                    Latitude = data.getStringExtra("LATITUDE") ?: ""
                    Longitude = data.getStringExtra("LONGITUDE") ?: ""
                    binding.tvLocation.text = LocationName
                }
            }
        } catch (e: java.lang.Exception) {
            print(e)
        }
    }

    /**
     * Requests the current page. A page-one success replaces ritualsListModel and sets up the
     * header, the menu and the visible view from listDet, while later pages only append items.
     * Every successful response clears flagLoading, updates totalCount and refreshes the adapter.
     * Any failure, or having no network, goes through resetPaging.
     */
    fun getData() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            val call: Call<Models.RitualsListModel>? = GetRetrofit.api()?.ritualList(page.toString(), recordsPerPage, listId, "RITUALLIST")
            call?.enqueue(object : Callback<Models.RitualsListModel> {
                override fun onFailure(call: Call<Models.RitualsListModel>, t: Throwable) {
                    ProgressHUD.hide()
                    resetPaging()
                    print(t)
                }

                override fun onResponse(call: Call<Models.RitualsListModel>, response: Response<Models.RitualsListModel>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val dataModel: Models.RitualsListModel? = response.body()
                        if (dataModel != null) {
                            if (dataModel.details.successFlag == "Y") {
                                if (page == 1) {
                                    ritualsListModel = dataModel
                                    // Without listDet there is nothing to render, so the screen
                                    // closes before any view setup.
                                    if (ritualsListModel.details.listDet == null) {
                                        finish()
                                        return
                                    }

                                    // Adds the missing hash to color codes. "FF8800" becomes
                                    // "#FF8800", while values of three characters or fewer, and
                                    // values that already start with "#", are kept as they are.
                                    if (ritualsListModel.details.listDet.listColor.length > 3 && !ritualsListModel.details.listDet.listColor.startsWith("#")) {
                                        ritualsListModel.details.listDet.listColor = "#" + (ritualsListModel.details.listDet.listColor)
                                    }
                                    val ran = this@RitualsActivityNew
                                    // The menu listener is set again on every page-one load, so it
                                    // reads the latest listDet share texts.
                                    binding.layoutMore.setOnClickListener {
                                        val optionsMenu = PopupMenu(ran, it)
                                        optionsMenu.menu.add(ran.getString(R.string.share))
                                        optionsMenu.menu.add(ran.getString(R.string.quit))
                                        optionsMenu.setOnMenuItemClickListener { item: MenuItem ->
                                            when (item.title) {
                                                ran.getString(R.string.share) -> {
                                                    // Devices on API 33 (TIRAMISU) and above use
                                                    // shareAndroid13, and older devices use share. Both
                                                    // receive the scroll view and the list's share
                                                    // subject and text.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                        shareAndroid13(
                                                            ran,
                                                            binding.scrollView,
                                                            ritualsListModel.details.listDet.shareSubject,
                                                            ritualsListModel.details.listDet.shareText
                                                        )
                                                    } else {
                                                        share(
                                                            ran,
                                                            binding.scrollView,
                                                            ritualsListModel.details.listDet.shareSubject,
                                                            ritualsListModel.details.listDet.shareText
                                                        )
                                                    }
                                                }

                                                ran.getString(R.string.quit) -> {
                                                    leaveFromRitual()
                                                }
                                            }
                                            true
                                        }
                                        optionsMenu.show()
                                    }

                                    loadOriginal(binding.imageMain, ritualsListModel.details.listDet.image)
                                    if (ritualIcon.isNullOrEmpty()) {
                                        binding.imageBadge.loadCircleCache(ritualsListModel.details.listDet.badgeImage)
                                        binding.imgSmallBadge.loadCircleCache(ritualsListModel.details.listDet.badgeImage)
                                    } else {
                                        binding.imageBadge.loadCircleCache(ritualIcon)
                                        binding.imgSmallBadge.loadCircleCache(ritualIcon)
                                    }

                                    binding.tvProgressDay.text = ritualsListModel.details.listDet.progressText
                                    binding.tvProgressPercent.text = "${ritualsListModel.details.listDet.progressPercentage}%"
                                    binding.txtDayCount.text = ritualsListModel.details.listDet.progressText
                                    if (ritualsListModel.details.listDet.progressPercentage.isNullOrEmpty().not()) {
                                        // progressPercentage is parsed with toInt, so it is
                                        // expected to be whole-number text such as "40".
                                        binding.horizonetalProgress.progress = ritualsListModel.details.listDet.progressPercentage.toInt()
                                    }

                                    binding.horizonetalProgress.thumb.mutate()
                                    binding.tvTitle2.text = ritualsListModel.details.listDet.listName
                                    if (ritualsListModel.details.listDet.listName.isNullOrEmpty().not()) {
                                        // Builds an analytics name from the list name by removing
                                        // characters other than letters, digits and spaces,
                                        // turning spaces into underscores and lowercasing. For
                                        // example, "Morning Ritual #1" gives
                                        // "rituals_morning_ritual_1".
                                        event("rituals_" + ritualsListModel.details.listDet.listName.replace("[^a-zA-Z0-9 ]".toRegex(), "").replace(" ", "_").lowercase(), true)
                                    }

                                    binding.tvTitleJoin.text = ritualsListModel.details.listDet.listName
                                    binding.tvSubTitle.text = ritualsListModel.details.listDet.description
                                    if (!ritualsListModel.details.todaySuggest.isNullOrEmpty()) {
                                        binding.tvTodays.text = ritualsListModel.details.todaySuggest.first().title
                                    }
                                    binding.tvBirthFormTitle.text = ritualsListModel.details.listDet.birthInfoTitle
                                    binding.tvBirthFormSubTitle.text = ritualsListModel.details.listDet.birthInfoDesc

                                    // A joinFlag of "N" means the user has not joined. The join
                                    // view is shown with the badge, background and subtitle, while
                                    // the progress, the list and the menu are hidden.
                                    if (ritualsListModel.details.listDet.joinFlag == "N") {
                                        gone(binding.tvTitle2)
                                        gone(binding.rlAnserHeader)
                                        gone(binding.llStartButtonLayer)
                                        visible(binding.tvTitleJoin)
                                        visible(binding.tvSubTitle)
                                        gone(binding.layoutMore)
                                        gone(binding.tvTodays)
                                        gone(binding.recyclerView)

                                        visible(binding.imageBadge)
                                        visible(binding.layoutJoin)
                                        gone(binding.progressLayout)
                                        visible(binding.imgBackground)
                                        visible(binding.tvSubTitle)

                                        binding.layoutJoin.setOnClickListener {
                                            // Joining is allowed when listDet.freeRitual is
                                            // exactly "Y" or a subscription exists. Otherwise the
                                            // subscription screen opens with JustFinish set.
                                            if (ritualsListModel.details.listDet.freeRitual == "Y") {
                                                joinRitual()
                                            } else if (Pricing.hasSubscription()) {
                                                joinRitual()
                                            } else {
                                                ran.gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true", "FEATURE" to "rituals"))
                                            }
                                        }
                                        gone(binding.layoutBirthForm)


                                    } else {
                                        visible(binding.layoutJoin)
                                        visible(binding.tvTitle2)
                                        visible(binding.rlAnserHeader)
                                        visible(binding.llStartButtonLayer)

                                        binding.tvSubTitle.gravity = Gravity.LEFT
                                        gone(binding.tvTitleJoin)
                                        // When the user has joined but birthInfoFlag is "N", the
                                        // birth form is shown. Otherwise the details need either a
                                        // freeRitual value other than "N" or a subscription, and
                                        // failing both the subscription screen opens with GOTO set
                                        // to HOME.
                                        if (ritualsListModel.details.listDet.birthInfoFlag == "N") {
                                            showBirthForm()
                                        } else {
                                            visible(binding.progressLayout)
                                            if (isOpenedFromPush) {
                                                if (ritualsListModel.details.listDet.freeRitual != "N" || Pricing.hasSubscription()) {
                                                    showDetails()
                                                } else {
                                                    this@RitualsActivityNew.gotoActivity(SubscriptionActivity::class, mapOf("GOTO" to "HOME", "JustFinish" to "true", "FEATURE" to "rituals"))
                                                }
                                            } else if (ritualsListModel.details.listDet.freeRitual != "N" || Pricing.hasSubscription()) {
                                                showDetails()
                                            } else {
                                                this@RitualsActivityNew.gotoActivity(SubscriptionActivity::class, mapOf("GOTO" to "HOME", "JustFinish" to "true", "FEATURE" to "rituals"))
                                            }
                                        }

                                    }
                                } else {
                                    // Pages after the first add their items to the list the
                                    // adapter already reads. listDet and the view state stay as
                                    // page one set them.
                                    ritualsListModel.details.items.addAll(dataModel.details.items)
                                }
                                flagLoading = false
                                // An empty count leaves the previous totalCount unchanged. Any
                                // other value must parse as an Int.
                                if (ritualsListModel.details.count != "") {
                                    totalCount = ritualsListModel.details.count.toInt()
                                }
                                adapter?.notifyDataSetChanged()
                            } else {
                                // A successFlag other than "Y" undoes a page advance and shows the
                                // server's message.
                                resetPaging()
                                toastFailed(this@RitualsActivityNew, dataModel.details.message)
                            }
                        } else {
                            resetPaging()
                            toastFailed(this@RitualsActivityNew, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    } else {
                        resetPaging()
                        toastFailed(this@RitualsActivityNew, "We're experiencing connectivity issues. Please try after some time.")
                    }
                }
            })
        } else {
            resetPaging()
        }
    }

    /**
     * Moves page back only when flagLoading shows the scroll listener advanced it, so a failed
     * page-one load leaves page at 1. For example, if page 2 fails, page returns to 1 and the next
     * scroll to the end asks for page 2 again.
     */
    private fun resetPaging() {
        if (flagLoading) {
            flagLoading = false
            page--
        }
    }

    /**
     * Sends the join request for listId. On successFlag "Y", the birth form is shown if the
     * current listDet still has birthInfoFlag "N", and otherwise getData reloads the list.
     * Failures are only logged, and nothing happens without a network.
     */
    private fun joinRitual() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            val call: Call<Models.Response>? = GetRetrofit.api()?.joinRitual(listId)
            call?.enqueue(object : Callback<Models.Response> {
                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                }

                override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val dataModel: Models.Response? = response.body()

                        if (dataModel != null) {
                            if (dataModel.details.successFlag == "Y") {
                                if (ritualsListModel.details.listDet.birthInfoFlag == "N") {
                                    showBirthForm()
                                } else {
                                    getData()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Called from the Quit menu item and from onStop while the birth form is shown. On successFlag
     * "Y" the screen closes, and failures are only logged.
     */
    private fun leaveFromRitual() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            val call: Call<Models.Response>? = GetRetrofit.api()?.leaveFromRitual(listId)
            call?.enqueue(object : Callback<Models.Response> {
                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                }

                override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val dataModel: Models.Response? = response.body()
                        if (dataModel != null) {
                            if (dataModel.details.successFlag == "Y") {
                                finish()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Hides the header, the list, the badge, the join view and the menu so that only the
     * birth-details form and the subtitle remain.
     */
    private fun showBirthForm() {
        gone(binding.tvTitle2)
        gone(binding.rlAnserHeader)
        gone(binding.llStartButtonLayer)
        gone(binding.tvSubTitle)
        gone(binding.layoutMore)
        gone(binding.tvTodays)
        gone(binding.recyclerView)
        gone(binding.imageBadge)
        gone(binding.layoutJoin)
        gone(binding.imgBackground)
        visible(binding.tvSubTitle)

        visible(binding.layoutBirthForm)
    }

    /**
     * Shows the joined view with the title, the start button, the menu and the list. The
     * suggestion title appears only when todaySuggest has entries, while the join view, the badge,
     * the background and the form are hidden.
     */
    private fun showDetails() {
        visible(binding.tvTitle2)
        visible(binding.rlAnserHeader)
        visible(binding.llStartButtonLayer)

        visible(binding.tvSubTitle)
        visible(binding.layoutMore)
        if (!ritualsListModel.details.todaySuggest.isNullOrEmpty()) {
            visible(binding.tvTodays)
        }
        visible(binding.recyclerView)
        gone(binding.imageBadge)
        gone(binding.layoutJoin)
        gone(binding.imgBackground)
        visible(binding.tvSubTitle)
        gone(binding.layoutBirthForm)
    }

    /**
     * Binds directly from ritualsListModel.details.items, so items appended by later pages appear
     * after notifyDataSetChanged without being copied into the adapter.
     */
    private inner class RitualsAdapter(val listener: (Models.RitualsListModel.DetailsModel.ItemModel) -> Unit) :RecyclerView.Adapter<RitualsAdapter.ViewHolder>() {
        /**
         * This holds the position of the last highlighted row that was bound. The divider rule
         * below checks the row and its next row directly, so bind order does not matter.
         */
        var highlightSection = -1

        inner class ViewHolder(val binding: ItemMantraWhiteTextBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemMantraWhiteTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        /**
         * A row counts as highlighted when its mantraId matches any entry in todaySuggest.
         */
        private fun chckeHighLight(mantraId: String): Boolean {
           return  ritualsListModel.details.todaySuggest.any { mantraId == it.mantraId   }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = ritualsListModel.details.items[position]

            if (chckeHighLight(model.mantraId)) {
                highlightSection = position
                holder.binding.rlMain.setBackgroundResource(R.drawable.mantras_highlight_bg)
            } else {
                holder.binding.rlMain.background = null
            }

            // The divider is hidden for highlighted rows, for the row just above a highlighted
            // row, and for the last row. For example, with items A, B and C where only B is
            // suggested, none of the three rows shows a divider.
            if (chckeHighLight(model.mantraId) || (position + 1 < ritualsListModel.details.items.size && chckeHighLight(ritualsListModel.details.items[position + 1].mantraId)) || position == ritualsListModel.details.items.size - 1) {
                gone(holder.binding.txtDivider)
            } else {
                visible(holder.binding.txtDivider)
            }

            // A day number is shown with two digits and no image, so "3" becomes "03". Without a
            // day number, the day text is cleared and the item image is loaded instead.
            if (model.dayNumber.isNullOrEmpty().not() && model.dayNumber.length > 0) {
                holder.binding.tvDayNumber.text = String.format("%02d", model.dayNumber.toInt())
                holder.binding.imageMantra.setImageDrawable(null)
            } else {
                holder.binding.tvDayNumber.text = ""
                holder.binding.imageMantra.loadCircleCache(model.image)
            }

            holder.binding.tvMantraName.text = model.mantraName
            holder.binding.tvMantraDescription.text = model.description

            // The id is stored before the callback runs, because the callback opens SelectMantraId
            // whenever it is non-empty.
            holder.binding.root.setOnClickListener {
                SelectMantraId = model.mantraId
                listener(model)

            }

            // Each bound row sets the check mark both ways, so a recycled view never keeps a
            // previous row's state.
            if (model.completedFlag == "Y") {
                visible(holder.binding.imageCheckMark)
            } else {
                gone(holder.binding.imageCheckMark)
            }

        }

        /**
         * Counts the same list onBindViewHolder indexes into, so positions always stay in range.
         */
        override fun getItemCount(): Int {
            return ritualsListModel.details.items.count()
        }
    }

    override fun onStop() {
        try {
            // Leaving the screen while the birth form is shown calls leaveFromRitual, so a join
            // without saved birth details is undone. The location picker sets
            // isGoingToLocationPicker so opening it does not trigger this. Any exception is logged
            // so super.onStop still runs.
            if (isGoingToLocationPicker.not() && ritualsListModel.details.listDet.birthInfoFlag == "N" && binding.layoutBirthForm.visibility == View.VISIBLE) {
                leaveFromRitual()
            }
        } catch (e: java.lang.Exception) {
            print(e)
        }
        super.onStop()
    }

    /**
     * Closes this screen as usual. When it was opened from a deep link, the dashboard is then
     * started with the back stack cleared.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isOpenedFromPush) {
            gotoActivityClearAll(DashboardActivity::class)
        }
    }
}
