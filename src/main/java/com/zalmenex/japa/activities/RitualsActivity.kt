/*
 * Shows one ritual list. It loads the list page by page from the ritualList service, fills the
 * header from the list's colour, images and progress, and shows its mantras, which open
 * MantraDetailsActivity when tapped. The first page decides which of three states the screen
 * shows: a join prompt, a birth-details form, or the full details with today's suggestions. The
 * form collects a date, a time and a place from LocationSearchActivity, gets a time zone from
 * getUTC on a background task, then sends everything with updateBirthForm and reloads. Both
 * adapters read directly from the shared ritualsListModel, so after a reload or an appended page
 * they only need a notify or a new adapter.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityRitualsBinding
import com.zalmenex.japa.databinding.ItemMantraWhiteTextBinding
import com.zalmenex.japa.databinding.ItemRitualTodayBinding
import com.zalmenex.japa.dialogs.DateDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.dialogs.TimeDialog
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.Models.RitualsListModel
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.getUTC
import com.zalmenex.japa.utils.hidden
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

/**
 * Every network action here (load, join, leave, save birth form) checks isNetworkAvailable first,
 * shows ProgressHUD, and hides it in both Retrofit callbacks. Each failure path ends in a toast,
 * so the screen stays as it was.
 */
class RitualsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or callback can touch a view, which the lateinit
     * relies on.
     */
    lateinit var binding: ActivityRitualsBinding
    /**
     * True only while a scroll-triggered page request is in flight. The first load leaves it
     * false, so restorePageOnError can tell a failed extra page from a failed first page.
     */
    var flagLoading = false
    /**
     * Set when the location picker is launched and cleared in onActivityResult. While it is true,
     * onStop does not quit the ritual, because leaving for the picker is part of filling in the
     * form.
     */
    private var isGoingToLocationPicker = false
    /**
     * True when the screen was started from an ACTION_VIEW intent with a data URI. onBackPressed
     * then goes to DashboardActivity instead of simply closing.
     */
    private var isOpenedFromPush = false
    /**
     * Built once in onCreate. It keeps no copy of the items and reads ritualsListModel on every
     * bind.
     */
    private var adapter: RitualsAdapter? = null
    /**
     * Total item count reported by the server, parsed from details.count after each successful
     * page. Paging stops once the loaded items reach it, and while it is 0 no further page is
     * requested.
     */
    var totalCount = 0
    /**
     * Identifies the ritual list in every request: ritualList, joinRitual and leaveFromRitual, and
     * in the extras given to MantraDetailsActivity. Falls back to an empty string when the
     * launching intent has none.
     */
    var listId = ""
    /**
     * Replaced completely by the response to page 1; later pages only append their items to
     * details.items. Starts as an empty model, so code such as onStop can read it before the first
     * response arrives.
     */
    var ritualsListModel = RitualsListModel()
    /**
     * Page size sent as a string with each ritualList call. With 300 items in total, pages 1 and 2
     * bring 108 each and page 3 the last 84.
     */
    private val recordsPerPage = "108"
    /**
     * One-based page number. Raised by the scroll listener before getData, and lowered again by
     * restorePageOnError if that request fails.
     */
    var page = 1

    /**
     * Latitude, Longitude and LocationName come from the location picker's result. They are empty
     * until a place is picked, and the save button refuses to submit while the location label
     * still shows its placeholder.
     */
    var Latitude = ""
    var Longitude = ""
    var LocationName = ""
    /**
     * Read from the freeRitual query parameter of a deep link. The join flow decides with
     * listDet.freeRitual from the server response instead.
     */
    private var freeRitual = "N"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRitualsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        println(":// onCreate RitualsActivity")
        // There are two launch paths. A VIEW intent with a data URI reads listId, freeRitual and
        // listColor from its query; any other start reads the listId and ListColor extras. The
        // colour key differs in case between the two paths.
        if (intent?.data != null && intent?.action != null && intent?.action!!.equals(
                Intent.ACTION_VIEW,
                true
            )
        ) {
            isOpenedFromPush = true
            listId = intent?.data?.getQueryParameter("listId") ?: ""
            try {
                freeRitual = intent?.data?.getQueryParameter("freeRitual") ?: ""
                var color = intent?.data?.getQueryParameter("listColor") ?: ""
                // A colour such as "FF8800" (longer than 3 characters) becomes "#FF8800" before
                // parsing. Three characters or fewer leaves the default background, and a string
                // Color.parseColor rejects throws and is caught below, which also leaves it
                // unchanged.
                if (color.length > 3) {
                    if (!color.startsWith("#")) {
                        color = "#$color"
                    }
                    binding.layoutParent.setBackgroundColor(Color.parseColor(color))
                }
            } catch (e: Exception) {
                print(e)
            }
        } else {
            // The extra is cast to String?. A missing key, or one holding null, gives an empty
            // listId.
            listId = (if (intent.hasExtra("listId")) intent.extras?.get("listId") as String? else null) ?: ""
            try {
                var color = (if (intent.hasExtra("ListColor")) intent.extras?.get("ListColor") as String? else null) ?: ""
                if (color.length > 3) {
                    if (!color.startsWith("#")) {
                        color = "#$color"
                    }
                    binding.layoutParent.setBackgroundColor(Color.parseColor(color))
                }
            } catch (e: Exception) {
                print(e)
            }
        }

        binding.layoutBack.setOnClickListener { onBackPressed() }

        binding.layoutDOB.setOnClickListener {
            // The chosen date is shown as day/month/year. That text is both the value later parsed
            // with the dd/MM/yyyy pattern when saving and the signal that a date was picked,
            // replacing the DD/MM/YYYY placeholder.
            DateDialog(this).DisplayDialog(
                getString(R.string.enter_date_of_birth),
                0, 0, 0,
                object : DateDialog.DateListener() {
                    override fun onDateSet(
                        sDay: String,
                        sMonth: String,
                        sYear: String,
                        iDay: Int,
                        iMonth: Int,
                        iYear: Int
                    ) {
                        // Day and month go through twoDigit. The order day, month, year must match
                        // the "dd/MM/yyyy" part of the pattern used in tvSaveBirthForm.
                        binding.tvDOB.text = "${iDay.twoDigit()}/${iMonth.twoDigit()}/$iYear"
                    }
                }
            )
        }
        binding.layoutTime.setOnClickListener {
            TimeDialog(this).DisplayDialog(
                "",
                "",
                object : TimeDialog.TimeListener() {
                    override fun onTimeSet(hours: String, minutes: String) {
                        // Hours come before minutes to match the "HH:mm" part of the save pattern.
                        // Any value other than the "HH:MM" placeholder counts as a chosen time.
                        binding.tvTime.text = "$hours:$minutes"
                    }
                }
            )
        }
        binding.layoutLocation.setOnClickListener {
            try {
                // Request code 121 must match the check in onActivityResult, which is where the
                // picked place and coordinates are read.
                startActivityForResult(
                    Intent(this, LocationSearchActivity::class.java),
                    121
                )
                // Set after the launch call. onStop for this screen runs only after this click
                // handler returns, so the flag is already true when onStop checks it.
                isGoingToLocationPicker = true
            } catch (e: Exception) {
                print(e)
            }
        }
        // Validation stops at the first field that still shows its placeholder text, in the order
        // date, time, location. Only when all three are filled does the network flow start.
        binding.tvSaveBirthForm.setOnClickListener {
            when {
                binding.tvDOB.text == "DD/MM/YYYY" -> {
                    toastFailed(this, getString(R.string.please_select_the_date_of_birth))
                }

                binding.tvTime.text == "HH:MM" -> {
                    toastFailed(this, getString(R.string.please_select_the_time_of_birth))
                }

                binding.tvLocation.text == getString(R.string.add_location) -> {
                    toastFailed(this, getString(R.string.please_select_the_location))
                }

                else -> {
                    if (isNetworkAvailable(this)) {
                        // getUTC runs in doInBackground, off the main thread. Its result arrives
                        // in onPostExecute on the main thread, where views and the Retrofit call
                        // are handled. The HUD shown in onPreExecute stays up until a Retrofit
                        // callback or the null branch hides it.
                        object : AsyncTask<Void, Void, String>() {
                            override fun onPreExecute() {
                                super.onPreExecute()
                                ProgressHUD.show(this@RitualsActivity)
                            }

                            override fun doInBackground(vararg params: Void?): String? {
                                return getUTC(Latitude, Longitude)
                            }

                            override fun onPostExecute(timeZone: String?) {
                                // A null time zone ends the save with a toast; updateBirthForm is
                                // never called.
                                if (timeZone != null) {
                                    // The date and time labels are joined with a space, giving
                                    // text laid out like "05/03/1990 14:30". The first pattern
                                    // describes that input layout, and the second names the form
                                    // passed to updateBirthForm as the birth date.
                                    val sDOB =
                                        "${binding.tvDOB.text} ${binding.tvTime.text}".dateFormat(
                                            "dd/MM/yyyy HH:mm", "yyyy-MM-dd HH:mm:ss"
                                        )
                                    GetRetrofit.api()?.apply {
                                        updateBirthForm(Latitude, Longitude, sDOB, LocationName, timeZone)?.enqueue(object : Callback<Models.Response> {
                                            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                                                ProgressHUD.hide()
                                                print(t)
                                                toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                                            }

                                            override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                                                ProgressHUD.hide()
                                                if (response.isSuccessful) {
                                                    response.body()?.let {
                                                        if (it.details.successFlag == "Y") {
                                                            // A successful save reloads the list. The new
                                                            // response should carry birthInfoFlag other than
                                                            // "N", which moves the screen from the form to
                                                            // either the details or the subscription screen.
                                                            getData()
                                                        } else {
                                                            toastFailed(this@RitualsActivity, it.details.message)
                                                        }
                                                    } ?: run {
                                                        toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                                                    }
                                                } else {
                                                    toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                                                }
                                            }
                                        })
                                    }
                                } else {
                                    ProgressHUD.hide()
                                    toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                                }
                            }
                        }.execute()
                    } else {
                        toastFailed(this, "Please connect internet and Try again!")
                    }
                }
            }
        }

        // Tapping a mantra opens MantraDetailsActivity with its id, this listId and the fixed
        // RefValue "RITUALLIST". The today-suggestions adapter built in getData passes the same
        // three extras.
        adapter = RitualsAdapter {
            gotoActivity(
                MantraDetailsActivity::class,
                mapOf(Pair("MantraId", it.mantraId), Pair("ListId", listId), Pair("RefValue", "RITUALLIST"))
            )
        }
        // The today list gets only a layout manager here. Its adapter is created in getData, and
        // only when the first page has suggestions.
        binding.recyclerViewToday.setHasFixedSize(true)
        binding.recyclerViewToday.isNestedScrollingEnabled = false
        val gridLayoutManager1 = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewToday.layoutManager = gridLayoutManager1

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        val gridLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter

        // Loads the next page once the end of the list is reached
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount: Int = gridLayoutManager.childCount
                val totalItemCount: Int = gridLayoutManager.itemCount
                val pastVisibleItems: Int = gridLayoutManager.findFirstVisibleItemPosition()
                // Worked case: after page 1 there are 108 items and totalCount is 300. When the
                // first visible position is 100 and 8 rows are shown, 100 + 8 equals the item
                // count of 108, and 300 > 108, so page 2 is requested. Once all 300 are loaded the
                // last condition fails and paging stops.
                if (pastVisibleItems + visibleItemCount == totalItemCount && totalItemCount != 0 && totalCount != 0 && !flagLoading && totalCount > ritualsListModel.details.items.size) {
                    // Set before the request so the many onScrolled calls during one fling start
                    // only one page load; getData clears it after a response, and on failure also steps page back.
                    flagLoading = true
                    page += 1
                    getData()
                }
            }
        })
        // First load, with page = 1 and flagLoading false. Its response sets up the whole screen.
        getData()
    }

    /**
     * Only request code 121 is handled. The flag is cleared for any result, cancelled or not, so a
     * later onStop can again quit a ritual whose birth form is still open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 121) {
                isGoingToLocationPicker = false
                if (resultCode == RESULT_OK) {
                    // The picker returns PLACE, LATITUDE and LONGITUDE extras. Missing values
                    // become empty strings, and showing the place name in tvLocation is what lets
                    // the save-button check pass.
                    LocationName = data!!.getStringExtra("PLACE") ?: ""
                    Latitude = data.getStringExtra("LATITUDE") ?: ""
                    Longitude = data.getStringExtra("LONGITUDE") ?: ""
                    binding.tvLocation.text = LocationName
                }
            }
        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * Requests the current page. Page 1 rebuilds the whole screen from the response; any later
     * page only appends items. After any successful page, flagLoading is cleared, totalCount is
     * refreshed and the main adapter is notified. Every error path, including no network, goes
     * through restorePageOnError so a failed extra page can be retried.
     */
    fun getData() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            GetRetrofit.api()?.apply {
                // Arguments are the page number and page size as strings, the list id, and the
                // fixed reference "RITUALLIST".
                ritualList(page.toString(), recordsPerPage, listId, "RITUALLIST")?.enqueue(object : Callback<RitualsListModel> {
                    override fun onFailure(call: Call<RitualsListModel>, t: Throwable) {
                        ProgressHUD.hide()
                        restorePageOnError()
                        print(t)
                        toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }

                    override fun onResponse(call: Call<RitualsListModel>, response: Response<RitualsListModel>) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.details.successFlag == "Y") {
                                    // Only the first page replaces the model and updates the
                                    // header, menu, scroll effect, suggestions and screen state.
                                    // This is also the path taken by reloads after join and after
                                    // saving the birth form.
                                    if (page == 1) {
                                        ritualsListModel = it

                                        // A first page without listDet cannot fill the screen. It
                                        // shows an error and closes the activity, returning before
                                        // flagLoading or totalCount are touched.
                                        if (ritualsListModel.details.listDet != null) {
                                            // The "#" is added to the stored listColor itself, so
                                            // the scroll listener below can parse the same field
                                            // again without adding it.
                                            if (ritualsListModel.details.listDet.listColor.length > 3) {
                                                if (!ritualsListModel.details.listDet.listColor.startsWith("#")) {
                                                    ritualsListModel.details.listDet.listColor = "#${ritualsListModel.details.listDet.listColor}"
                                                }
                                                binding.layoutParent.setBackgroundColor(Color.parseColor(ritualsListModel.details.listDet.listColor))
                                            }

                                            // The overflow menu adds its two items as plain titles
                                            // and matches a tap by comparing titles with the same
                                            // strings. Returning true marks the tap as handled.
                                            binding.layoutMore.setOnClickListener { mView ->
                                                PopupMenu(this@RitualsActivity, mView).apply {
                                                    menu.add(getString(R.string.share))
                                                    menu.add(getString(R.string.quit))

                                                    setOnMenuItemClickListener { menuItem: MenuItem ->
                                                        if (menuItem.title!! == getString(R.string.share)) {
                                                            // On Android 13 (TIRAMISU) and later, shareAndroid13
                                                            // is used; older versions use share. Both get the
                                                            // badge view and the server's share subject and
                                                            // text.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                                shareAndroid13(
                                                                    this@RitualsActivity,
                                                                    binding.imageBadge,
                                                                    ritualsListModel.details.listDet.shareSubject,
                                                                    ritualsListModel.details.listDet.shareText
                                                                )
                                                            } else {
                                                                share(
                                                                    this@RitualsActivity,
                                                                    binding.imageBadge,
                                                                    ritualsListModel.details.listDet.shareSubject,
                                                                    ritualsListModel.details.listDet.shareText
                                                                )
                                                            }
                                                        } else if (menuItem.title == getString(R.string.quit)) {
                                                            // Quitting calls leaveFromRitual, which closes this
                                                            // screen only after the server confirms.
                                                            leaveFromRitual()
                                                        }
                                                        return@setOnMenuItemClickListener true
                                                    }
                                                    show()
                                                }
                                            }
                                            binding.imageMain.loadOriginal(ritualsListModel.details.listDet.image)
                                            binding.imageBadge.loadCircleCache(ritualsListModel.details.listDet.badgeImage)
                                            binding.tvProgressValue.text = ritualsListModel.details.listDet.progressText
                                            // progressPercentage is converted with toInt before it
                                            // is set on the progress bar.
                                            binding.progressBar.setProgress(ritualsListModel.details.listDet.progressPercentage.toInt())
                                            binding.tvTitle1.text = ritualsListModel.details.listDet.listName
                                            binding.tvTitle2.text = ritualsListModel.details.listDet.listName
                                            binding.tvSubTitle.text = ritualsListModel.details.listDet.description
                                            // Once the page has scrolled more than 400 pixels, the
                                            // small title tvTitle1 fades in, the large tvTitle2
                                            // fades out, and the top bar takes the list colour.
                                            // Scrolling back to 400 or less reverses this and
                                            // makes the bar transparent. Nothing changes when the
                                            // list has no usable colour.
                                            binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
                                                val scrollY = binding.scrollView.scrollY
                                                if (ritualsListModel.details.listDet.listColor.length > 3) {
                                                    if (scrollY > 400) {
                                                        binding.tvTitle1.animate().alpha(1.0f).setDuration(200)
                                                        binding.tvTitle2.animate().alpha(0.0f).setDuration(200)
                                                        binding.topLayout.setBackgroundColor(Color.parseColor(ritualsListModel.details.listDet.listColor))
                                                    } else {
                                                        binding.tvTitle2.animate().alpha(1.0f).setDuration(200)
                                                        binding.tvTitle1.animate().alpha(0.0f).setDuration(200)
                                                        binding.topLayout.setBackgroundColor(Color.TRANSPARENT)
                                                    }
                                                }
                                            }
                                        } else {
                                            toastFailed(this@RitualsActivity, getString(R.string.server_response_error))
                                            finish()
                                            return
                                        }

                                        // The heading takes the title of the first suggestion. A
                                        // new RitualsTodayAdapter is attached on each first-page
                                        // load; with no suggestions, the previous adapter, if any,
                                        // stays attached.
                                        if (ritualsListModel.details.todaySuggest.isNotEmpty()) {
                                            binding.tvTodays.text = ritualsListModel.details.todaySuggest.first().title
                                            val adapterToday = RitualsTodayAdapter {
                                                gotoActivity(
                                                    MantraDetailsActivity::class,
                                                    mapOf(Pair("MantraId", it.mantraId), Pair("ListId", listId), Pair("RefValue", "RITUALLIST"))
                                                )
                                            }
                                            binding.recyclerViewToday.adapter = adapterToday
                                        }

                                        binding.tvBirthFormTitle.text = ritualsListModel.details.listDet.birthInfoTitle
                                        binding.tvBirthFormSubTitle.text = ritualsListModel.details.listDet.birthInfoDesc

                                        // The three screen states. joinFlag "N" shows the join
                                        // prompt. Joined with birthInfoFlag "N" shows the birth
                                        // form. Joined with birth info either sends a user without
                                        // a subscription to the subscription screen for a paid
                                        // list, or shows the details.
                                        if (ritualsListModel.details.listDet.joinFlag == "N") {
                                            binding.layoutRitualProgress.gone()
                                            binding.tvTitle2.visible()
                                            binding.tvSubTitle.visible()
                                            binding.layoutMore.gone()
                                            binding.tvTodays.gone()
                                            binding.recyclerViewToday.gone()
                                            binding.recyclerView.gone()
                                            binding.imageBadge.visible()
                                            binding.tvJoin.visible()
                                            // A free list ("Y") joins at once. Otherwise the user
                                            // joins only with an active subscription, and without
                                            // one the subscription screen opens with the "rituals"
                                            // feature.
                                            binding.tvJoin.setOnClickListener {
                                                if (ritualsListModel.details.listDet.freeRitual == "Y") {
                                                    joinRitual()
                                                } else {
                                                    if (Pricing.hasSubscription()) {
                                                        joinRitual()
                                                    } else {
                                                        gotoActivity(SubscriptionActivity::class, mapOf(Pair("JustFinish", "true"), Pair("FEATURE", "rituals")))
                                                    }
                                                }
                                            }
                                            binding.layoutBirthForm.gone()
                                        } else {
                                            if (ritualsListModel.details.listDet.birthInfoFlag == "N") {
                                                showBirthForm()
                                            } else {
                                                // A paid list with no subscription opens
                                                // SubscriptionActivity with GOTO "HOME" and
                                                // JustFinish "true". This screen stays in whatever
                                                // layout it already had, since neither show method
                                                // runs.
                                                if (ritualsListModel.details.listDet.freeRitual == "N" && !Pricing.hasSubscription()) {
                                                    gotoActivity(SubscriptionActivity::class, mapOf(Pair("GOTO", "HOME"), Pair("JustFinish", "true"), Pair("FEATURE", "rituals")))
                                                } else {
                                                    showDetails()
                                                }
                                            }
                                        }
                                    } else {
                                        // Later pages only add to the existing item list. The
                                        // header and screen state from page 1 stay as they are.
                                        ritualsListModel.details.items.addAll(it.details.items)
                                    }

                                    flagLoading = false
                                    // An empty count leaves totalCount unchanged. Any other value
                                    // is parsed as an integer and used by the scroll listener's
                                    // stop condition.
                                    if (ritualsListModel.details.count != "") {
                                        totalCount = ritualsListModel.details.count.toInt()
                                    }
                                    // The main adapter reads ritualsListModel directly, so after a
                                    // page-1 replacement or an append this notify is enough to
                                    // redraw it.
                                    adapter?.notifyDataSetChanged()
                                } else {
                                    restorePageOnError()
                                    toastFailed(this@RitualsActivity, it.details.message)
                                }
                            } ?: run {
                                restorePageOnError()
                                toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                            }
                        } else {
                            restorePageOnError()
                            toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    }
                })
            }
        } else {
            restorePageOnError()
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Undoes a scroll-triggered page step. Example: page 2 fails, page goes back to 1 and
     * flagLoading is cleared, so the next scroll to the bottom asks for page 2 again. When
     * flagLoading is false (the first load or a reload), page is left as it is.
     */
    private fun restorePageOnError() {
        if (flagLoading) {
            flagLoading = false
            page -= 1
        }
    }

    /**
     * Joins the list on the server. If the last loaded list still has birthInfoFlag "N", the birth
     * form is shown directly without a reload; otherwise getData fetches the joined state.
     */
    private fun joinRitual() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            GetRetrofit.api()?.apply {
                joinRitual(listId)?.enqueue(object : Callback<Models.Response> {
                    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }

                    override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.details.successFlag == "Y") {
                                    if (ritualsListModel.details.listDet.birthInfoFlag == "N") {
                                        showBirthForm()
                                    } else {
                                        getData()
                                    }
                                } else {
                                    toastFailed(this@RitualsActivity, it.details.message)
                                }
                            } ?: run {
                                toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                            }
                        } else {
                            toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    }
                })
            }
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Leaves the list on the server and closes this screen only when successFlag is "Y". It is
     * called from the Quit menu item and from onStop.
     */
    private fun leaveFromRitual() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            GetRetrofit.api()?.apply {
                leaveFromRitual(listId)?.enqueue(object : Callback<Models.Response> {
                    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }

                    override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.details.successFlag == "Y") {
                                    finish()
                                } else {
                                    toastFailed(this@RitualsActivity, it.details.message)
                                }
                            } ?: run {
                                toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                            }
                        } else {
                            toastFailed(this@RitualsActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    }
                })
            }
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Hides every details and join view and shows only the birth form. It is the state that onStop
     * watches when deciding whether to quit the ritual.
     */
    private fun showBirthForm() {
        binding.layoutRitualProgress.gone()
        binding.tvTitle2.gone()
        binding.tvSubTitle.gone()
        binding.layoutMore.gone()
        binding.tvTodays.gone()
        binding.recyclerViewToday.gone()
        binding.recyclerView.gone()
        binding.imageBadge.hidden()
        binding.tvJoin.gone()
        binding.layoutBirthForm.visible()
    }

    /**
     * Shows the joined-ritual views and hides the join button and form. The today heading and list
     * appear only when the model has suggestions.
     */
    private fun showDetails() {
        binding.layoutRitualProgress.visible()
        binding.tvTitle2.visible()
        binding.tvSubTitle.visible()
        binding.layoutMore.visible()
        if (ritualsListModel.details.todaySuggest.isNotEmpty()) {
            binding.tvTodays.visible()
            binding.recyclerViewToday.visible()
        }
        binding.recyclerView.visible()
        binding.imageBadge.hidden()
        binding.tvJoin.gone()
        binding.layoutBirthForm.gone()
    }

    override fun onStop() {
        try {
            // Leaving with the birth details still missing quits the ritual again
            if (!isGoingToLocationPicker) {
                // Leaving is triggered only while the server still reports birthInfoFlag "N" and
                // the form is on screen, meaning the user joined but never saved birth details.
                // The surrounding catch keeps a failure here from blocking super.onStop.
                if (ritualsListModel.details.listDet.birthInfoFlag == "N" && binding.layoutBirthForm.visibility == View.VISIBLE) {
                    leaveFromRitual()
                }
            }
        } catch (e: Exception) {
            print(e)
        }
        super.onStop()
    }

    override fun onBackPressed() {
        // A screen opened from a VIEW intent goes to DashboardActivity through
        // gotoActivityClearAll instead of returning to whatever was below it.
        if (isOpenedFromPush) {
            gotoActivityClearAll(DashboardActivity::class)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * An inner class, so it can read the activity's ritualsListModel on every bind and count. The
     * listener gets the tapped item.
     */
    private inner class RitualsAdapter(val listener: (RitualsListModel.DetailsModel.ItemModel) -> Unit) : RecyclerView.Adapter<RitualsAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ItemMantraWhiteTextBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemMantraWhiteTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The click listener captures this item, the row's ItemModel at bind time, so a
            // recycled row always reports the item it currently shows.
            ritualsListModel.details.items[position].apply {
                holder.binding.imageMantra.loadCircleCache(image)
                holder.binding.tvMantraName.text = mantraName
                holder.binding.tvMantraDescription.text = description
                holder.binding.root.setOnClickListener { listener(this) }
                // The check mark shows only for completedFlag "Y". It is hidden in every other
                // case, so a recycled row never keeps a mark from an earlier item.
                if (completedFlag == "Y") {
                    holder.binding.imageCheckMark.visible()
                } else {
                    holder.binding.imageCheckMark.gone()
                }
            }
        }

        override fun getItemCount(): Int = ritualsListModel.details.items.size
    }

    /**
     * Works the same way as RitualsAdapter, but over details.todaySuggest and with the today-item
     * layout. A new instance is attached on each first-page load.
     */
    private inner class RitualsTodayAdapter(val listener: (RitualsListModel.DetailsModel.TodaySuggestModel) -> Unit) :
        RecyclerView.Adapter<RitualsTodayAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ItemRitualTodayBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemRitualTodayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            ritualsListModel.details.todaySuggest[position].apply {
                holder.binding.imageTodayMantra.loadCircleCache(image)
                holder.binding.tvTodayMantraName.text = mantraName
                holder.binding.tvTodayMantraDescription.text = description
                holder.binding.root.setOnClickListener { listener(this) }
                // As in the main list, anything other than "Y" hides the mark, which resets rows
                // that RecyclerView reuses.
                if (completedFlag == "Y") {
                    holder.binding.imageTodayCheckMark.visible()
                } else {
                    holder.binding.imageTodayCheckMark.gone()
                }
            }
        }

        /**
         * Counts the suggestions in the current model. When page 1 replaces ritualsListModel,
         * getData attaches a new instance if the new model has suggestions.
         */
        override fun getItemCount(): Int = ritualsListModel.details.todaySuggest.size
    }
}
