/*
 * Shows a paged history of per-period counts as a horizontal bar chart, plus summary figures,
 * top-mantra tiles and a mantra list taken from the first page. onCreateView binds the views,
 * attaches a scroll listener and starts the first getEveryOneData request. Each successful,
 * non-empty page is appended to the shared baseModel timeline and then handed to loadData.
 * loadData labels every entry, recomputes weekMax, and creates or refreshes RetroAdapter, which
 * reads that same timeline and weekMax to size each bar. The scroll listener asks for the next
 * page when the end of the list is reached, using currentPage, isLoading and isLastPage to avoid
 * overlapping scroll requests and to stop after the last page, and it also updates the year label
 * for the bars on screen.
 */
package com.zalmenex.japa.fragments

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models.MonthlyStatsModel
import com.zalmenex.japa.utils.Models.MonthlyStatsModel.DetailsModel
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCacheWithPlaceHolder
import com.zalmenex.japa.utils.loadCircleNoCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import java.text.SimpleDateFormat
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OverAllMontlyFragment : BaseFragment() {

    private var cardView: LinearLayoutCompat? = null
    private lateinit var mRecyclerView: RecyclerView
    private var best_st: TextView? = null
    private var total_ct: TextView? = null
    private var total_mins: TextView? = null
    private var current_stk: TextView? = null
    private lateinit var stats_tv_month: TextView
    /**
     * One-based page index sent to the API. It is raised before a scroll-triggered request and
     * lowered again when that request fails, comes back without success flag Y, or cannot be sent.
     */
    private var currentPage: Int = 1
    /**
     * True while a scroll-triggered page request is pending, so onScrolled does not start a second
     * one; the first request at view creation does not set it.
     */
    private var isLoading: Boolean = false
    /**
     * Set once a page comes back empty or shorter than PAGE_SIZE. It is never reset, so afterwards
     * scrolling requests nothing more.
     */
    private var isLastPage = false
    /**
     * Used both as the page size sent to the API and as the minimum loaded item count before
     * scrolling may page, so a first page of fewer than 20 entries never leads to a second
     * request.
     */
    private val PAGE_SIZE = 20
    /**
     * Largest intCount over all loaded entries, recomputed in loadData; RetroAdapter scales bar
     * heights against it.
     */
    private var weekMax:Int=0
    /**
     * Accumulates the timeline of every loaded page. RetroAdapter holds this model's details
     * object, so appending here is what makes new bars appear.
     */
    private val baseModel = MonthlyStatsModel()
    /**
     * Collects intCount values for the maximum. Each loadData call adds every accumulated entry
     * again, so it holds repeats, which does not change the maximum.
     */
    private val max_list = ArrayList<Int>()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Created on the first loadData call and reused afterwards.
     */
    private var retroAdapter: RetroAdapter? = null
    private var mantralist_c: LinearLayout? = null
    var top_mantras_title: TextView? = null
    var mantras_c: LinearLayout? = null
    var mantras_h_one: LinearLayout? = null
    var mantras_h_two: LinearLayout? = null
    var mantras_h_three: LinearLayout? = null

    /**
     * The _o, _t and _th views form the first, second and third top-mantra slots, filled from
     * mantras[0], [1] and [2].
     */
    private var tvMantra_o: TextView? = null
    private var tvMins_o: TextView? = null
    private var tvCount_o: TextView? = null

    private var tvMantra_t: TextView? = null
    private var tvMins_t: TextView? = null
    private var tvCount_t: TextView? = null

    private var tvMantra_th: TextView? = null
    private var tvMins_th: TextView? = null
    private var tvCount_th: TextView? = null

    private var imageMantra_o: ImageView? = null
    private var imageMantra_t: ImageView? = null
    private var imageMantra_th: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_overall, container, false)
        cardView = view.findViewById(R.id.cardView)
        stats_tv_month = view.findViewById(R.id.stats_tv_month)
        mRecyclerView = view.findViewById(R.id.recylerView)
        mRecyclerView.setHasFixedSize(true)
        // reverseLayout is true, so adapter position 0 is laid out from the end edge (the right in
        // a left-to-right layout), and later positions, including appended pages, extend toward
        // the start.
        layoutManager = LinearLayoutManager(getmActivity(), LinearLayoutManager.HORIZONTAL, true)
        mantralist_c = view.findViewById(R.id.mantralist_c)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        total_ct = view.findViewById(R.id.total_ct)
        total_mins = view.findViewById(R.id.total_mins)
        best_st = view.findViewById(R.id.best_st)
        current_stk = view.findViewById(R.id.current_stk)
        top_mantras_title = view.findViewById(R.id.top_mantras_title)
        mantras_h_three = view.findViewById(R.id.mantras_h_three)
        mantras_h_one = view.findViewById(R.id.mantras_h_one)
        mantras_h_two = view.findViewById(R.id.mantras_h_two)
        mantras_c = view.findViewById(R.id.mantras_c)
        tvMantra_o = view.findViewById(R.id.tvMantra_o);
        tvMins_o = view.findViewById(R.id.tvMins_o);
        tvCount_o = view.findViewById(R.id.tvCount_o);
        tvMantra_t = view.findViewById(R.id.tvMantra_t);
        tvMins_t = view.findViewById(R.id.tvMins_t);
        tvCount_t = view.findViewById(R.id.tvCount_t);
        tvMantra_th = view.findViewById(R.id.tvMantra_th);
        tvMins_th = view.findViewById(R.id.tvMins_th);
        tvCount_th = view.findViewById(R.id.tvCount_th);

        imageMantra_o = view.findViewById(R.id.imageMantra_o);
        imageMantra_t = view.findViewById(R.id.imageMantra_t);
        imageMantra_th = view.findViewById(R.id.imageMantra_th);
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // childCount counts the attached children and is taken as the number of bars on
                // screen, so first plus that count minus one is treated as the last visible
                // position.
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager!!.itemCount
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                // Load the next page once the end of the list is reached
                if (!isLoading && !isLastPage) {
                    // Example: with 20 loaded entries, first visible position 13 and 7 visible, 13
                    // + 7 = 20 ≥ 20, so page 2 is requested. A negative first position (nothing
                    // laid out) or fewer than PAGE_SIZE entries blocks the request.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        // isLoading is cleared when the request completes or fails, or when no
                        // network is available, so another page can then be requested.
                        isLoading = true
                        // The page is raised before the call so getEveryOneData asks for the next
                        // page.
                        currentPage += 1
                        getEveryOneData()
                    }
                }

                // Show the year (or year range) of the visible bars
                if (retroAdapter != null && baseModel.details.timeline.size > 0) {
                    // Compares the yearName of the first and last visible entries. For example,
                    // positions 3 to 8 with years 2021 and 2020 show "2020 - 2021", the last
                    // visible entry's year first, while equal years show just one year.
                    if (baseModel.details.timeline[firstVisibleItemPosition]
                            .yearName == baseModel.details.timeline[visibleItemCount + firstVisibleItemPosition - 1]
                            .yearName
                    ) stats_tv_month.text =
                        baseModel.details.timeline[firstVisibleItemPosition].yearName else
                        stats_tv_month.text = baseModel.details.timeline[visibleItemCount +
                                firstVisibleItemPosition - 1]
                            .yearName + " - " + baseModel.details.timeline[firstVisibleItemPosition].yearName

                    stats_tv_month.requestLayout()


                }
            }
        })

        // Initial load of page 1; isLoading stays false for it.
        getEveryOneData()
        return view
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its data comes from the network after the
         * view is created.
         */
        fun newInstance() = OverAllMontlyFragment()
    }

    /**
     * With no network a toast is shown, and a page request started by scrolling is undone.
     */
    private fun getEveryOneData() {
        // The progress overlay shown here is hidden again in both callbacks.
        if (getmActivity().isNetworkAvailable()) {
            ProgressHUD.show(getmActivity())
            GetRetrofit.api()!!
                .monthlyStats(currentPage.toString(), PAGE_SIZE.toString())
                .enqueue(object : Callback<MonthlyStatsModel> {
                    // Runs for any HTTP status; only a successful status with success flag Y and a
                    // non-empty timeline changes the data.
                    override fun onResponse(
                        call: Call<MonthlyStatsModel>,
                        response: Response<MonthlyStatsModel>
                    ) {
                        ProgressHUD.hide()
                        isLoading = false
                        // A page that fails is asked for again by the next scroll.
                        if (currentPage > 1 && !(response.body()?.successFlag.equals("Y", true))) currentPage -= 1
                        if (response.isSuccessful) {
                            (response.body())?.apply {
                                if (this.successFlag.equals("Y", true)) {
                                    // A successful but empty page ends paging without calling
                                    // loadData, so if the very first page is empty the summary
                                    // card is never made visible.
                                    if (details.timeline.size != 0) {
                                        // Appending must come before loadData, because loadData
                                        // labels and measures the whole accumulated timeline, not
                                        // just this page.
                                        baseModel.details.timeline.addAll(details.timeline)
                                        loadData(this)
                                    } else
                                        isLastPage = true
                                }
                            }
                        }
                    }

                    // Network errors and responses that cannot be converted reach here; a
                    // scroll-triggered page bump is undone just as for a refused response.
                    override fun onFailure(call: Call<MonthlyStatsModel>, t: Throwable) {
                        ProgressHUD.hide()
                        isLoading = false
                        if (currentPage > 1) currentPage -= 1
                        getmActivity().toastFailed(
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                })
        } else {
            if (isLoading) {
                isLoading = false
                currentPage -= 1
            }
            // The toast also appears when the initial load finds no network; nothing is then shown
            // and no retry is scheduled.
            getmActivity().toastFailed("Please connect internet and Try again!")
        }
    }

    /**
     * Runs only after a non-empty page has been appended to baseModel. It labels every accumulated
     * entry, updates weekMax and the bar chart, and on page 1 fills the summary, tiles and mantra
     * list from the model passed in. Any exception, such as an unparseable date or a missing
     * statsDetails entry, is caught at the end and passed to print, which leaves the screen partly
     * updated.
     */
    private fun loadData(localMonthlystatsModel: MonthlyStatsModel) {
        try {
            if (baseModel != null) {
                isLoading = false

                var countTimeline = 0

                val formatIn = SimpleDateFormat("yyyy-MM-dd")
                val formatOut = SimpleDateFormat("MMM")
                // Every accumulated entry is processed on each call, not only the new page, so
                // earlier entries are labelled again each time.
                for (i in 0 until baseModel.details.timeline.size) {

                    countTimeline++
                    max_list.add(baseModel.details.timeline[i].intCount)
                    // Example: startDate "2021-03-05" gives monthName "Mar" (in the default
                    // locale) and yearName "2021". A date not matching yyyy-MM-dd makes parse
                    // throw.
                    baseModel.details.timeline[i].monthName =
                        formatOut.format(formatIn.parse(baseModel.details.timeline[i].startDate))
                    baseModel.details.timeline[i].yearName =
                        baseModel.details.timeline[i].startDate.substring(0, 4)

                }
                // Computed before the adapter is touched, so every bar, old and new, scales
                // against the maximum over all pages.
                weekMax = Collections.max(max_list)
                // A page shorter than PAGE_SIZE is the last one.
                if (localMonthlystatsModel.details.timeline.size < PAGE_SIZE) {
                    isLastPage = true
                }
                // Later pages only notify, because the adapter reads the same details object that
                // was just extended. Notifying the whole set also resizes earlier bars when
                // weekMax has grown.
                if (retroAdapter == null) {
                    retroAdapter = RetroAdapter(baseModel.details)
                    mRecyclerView.adapter = retroAdapter
                } else {
                    retroAdapter!!.notifyDataSetChanged()
                }

                // The card stays hidden until the first non-empty page arrives.
                cardView!!.visible()

                Log.v("com","Curre Page "+ currentPage)
                // Summary, tiles and mantra list come only from page 1; later pages extend the
                // chart alone.
                if (currentPage == 1) {
                    mantralist_c!!.removeAllViews()
                    Log.v("com","Stats Details " + localMonthlystatsModel.details.statsDetails)
                    // Only the first statsDetails element is read; an empty list throws, and
                    // loadData ends through the catch.
                    current_stk!!.text = localMonthlystatsModel.details.statsDetails[0].currentStreak
                    best_st!!.text = localMonthlystatsModel.details.statsDetails[0].highestStreak
                    total_ct!!.text = localMonthlystatsModel.details.statsDetails[0].totalJapaCount
                    total_mins!!.text = localMonthlystatsModel.details.statsDetails[0].totalMinutes
                    if (localMonthlystatsModel.details.statsDetails[0].mantras.size == 0) {
                        mantras_c!!.setVisibility(View.GONE)
                    } else {
                        mantras_c!!.setVisibility(View.VISIBLE)
                        // A single mantra uses the top_mantra string. Otherwise the title joins
                        // the top string, the count and the mantras string with spaces, and a size
                        // above three still gets this title.
                        if (localMonthlystatsModel.details.statsDetails[0].mantras.size == 1) top_mantras_title!!.setText(
                            getString(
                                R.string.top_mantra
                            )
                        ) else top_mantras_title!!.setText(
                            getString(
                                R.string.top
                            ) + " " + localMonthlystatsModel.details.statsDetails[0].mantras.size + " " + getString(
                                R.string.mantras
                            )
                        )
                    }

                    // Exactly three, two or one mantra fill that many slots; any other size leaves
                    // the slot views as the layout defines them. Three uses cached loads with a
                    // placeholder, while fewer use loadCircleNoCache.
                    if (localMonthlystatsModel.details.statsDetails[0].mantras.size == 3) {

                        imageMantra_o!!.loadCircleCacheWithPlaceHolder(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].image
                        )
                        imageMantra_t!!.loadCircleCacheWithPlaceHolder(
                            localMonthlystatsModel.details.statsDetails[0].mantras[1].image
                        )
                        imageMantra_th!!.loadCircleCacheWithPlaceHolder(
                            localMonthlystatsModel.details.statsDetails[0].mantras[2].image
                        )
                        tvMantra_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraName
                        )
                        tvMantra_t!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[1].mantraName
                        )
                        tvMantra_th!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[2].mantraName
                        )
                        tvMins_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraMins
                                    + " " + getString(R.string.mins)
                        )
                        tvMins_t!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[1].mantraMins
                                    + " " + getString(R.string.mins)
                        )
                        tvMins_th!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[2].mantraMins
                                    + " " + getString(R.string.mins)
                        )


                        tvCount_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraCount
                                    + " " + getString(R.string.count)
                        )
                        tvCount_t!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[1].mantraCount
                                    + " " + getString(R.string.count)
                        )
                        tvCount_th!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[2].mantraCount
                                    + " " + getString(R.string.count)
                        )


                    } else if (localMonthlystatsModel.details.statsDetails[0].mantras.size == 2) {
                        // INVISIBLE rather than GONE keeps the empty slot's space, so the
                        // remaining tiles stay where they are.
                        mantras_h_three!!.setVisibility(View.INVISIBLE)
                        imageMantra_o!!.loadCircleNoCache(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].image
                        )
                        imageMantra_t!!.loadCircleNoCache(
                            localMonthlystatsModel.details.statsDetails[0].mantras[1].image
                        )
                        tvMantra_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraName
                        )
                        tvMantra_t!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[1].mantraName
                        )
                        tvMins_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraMins
                                    + " " + getString(R.string.mins)
                        )
                        tvMins_t!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[1].mantraMins
                                    + " " + getString(R.string.mins)
                        )

                        tvCount_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraCount
                                    + " " + getString(R.string.count)
                        )
                        tvCount_t!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[1].mantraCount
                                    + " " + getString(R.string.count)
                        )
                    } else if (localMonthlystatsModel.details.statsDetails[0].mantras.size == 1) {
                        mantras_h_three!!.setVisibility(View.INVISIBLE)
                        // Both unused slots are hidden the same way.
                        mantras_h_two!!.setVisibility(View.INVISIBLE)
                        imageMantra_o!!.loadCircleNoCache(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].image
                        )
                        tvMantra_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraName
                        )
                        tvMins_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraMins
                                    + " " + getString(R.string.mins)
                        )
                        tvCount_o!!.setText(
                            localMonthlystatsModel.details.statsDetails[0].mantras[0].mantraCount
                                    + " " + getString(R.string.count)
                        )
                    }
                    // One overall_mantras_row is inflated per mantraList entry, showing its count,
                    // minutes and name. Inflating with a null parent means the row root's layout
                    // attributes from XML are not applied.
                    for (u in localMonthlystatsModel.details.mantraList.indices) {
                        val bodyView: View = LayoutInflater.from(activity)
                            .inflate(R.layout.overall_mantras_row, null)
                        val tvCount: TextView = bodyView.findViewById(R.id.ct)
                        val tvMins: TextView = bodyView.findViewById(R.id.mins)
                        val tvMantras: TextView = bodyView.findViewById(R.id.mantras)
                        tvCount.setText(localMonthlystatsModel.details.mantraList[u].mantraCount)
                        tvMins.setText(localMonthlystatsModel.details.mantraList[u].mantraMins)
                        tvMantras.setText(localMonthlystatsModel.details.mantraList[u].mantraName)
                        mantralist_c!!.addView(bodyView)
                    }

                }
            }

        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * Binds each timeline entry to a bar row. It shares the timeline list with baseModel and reads
     * weekMax and resources from the fragment, so it only works while the fragment is attached.
     */
    private inner class RetroAdapter(private val mDataset: DetailsModel) :
        RecyclerView.Adapter<RetroAdapter.ViewHolder>() {

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var month: TextView
            var count: TextView
            var bar: TextView
            init{
                month = v.findViewById(R.id.month)
                count = v.findViewById(R.id.count)
                bar = v.findViewById(R.id.bar)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RetroAdapter.ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.bar_stats_row, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: RetroAdapter.ViewHolder, position: Int) {
            val model = mDataset.timeline[position]
            // Destructuring takes the entry's second and third components: the count shown on the
            // bar and the month label.
            val (_, count, monthName) = model
            holder.month.setText(monthName)

            // Bar height is scaled relative to the highest count
            var rate = 0.0f
            // With weekMax 0 the rate stays 0 instead of dividing by zero.
            if (weekMax > 0)
                rate = 100 * (count.toFloat() / weekMax)
            if (count.toInt() > 0) {
                holder.count.setText(count)
                // Height is 10 dp plus the rate, so bars run from 10 dp to 110 dp when count does
                // not exceed weekMax. For example, count 50 with weekMax 200 gives rate 25 and a
                // 35 dp bar, 18 dp wide. Both dp values are converted to whole pixels using the
                // screen density.
                var scaled = 10 + rate
                val heightpixels =
                    1 * TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        scaled, resources.displayMetrics
                    )
                        .toInt()

                val widthpixels =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f, resources.displayMetrics
                    )
                        .toInt()

                val lp =
                    android.widget.LinearLayout.LayoutParams(
                        widthpixels,
                        heightpixels
                    )
                holder.bar.setLayoutParams(lp)

            } else {
                // Zero or negative counts get the 10 dp minimum bar.
                val scaled = 10 + 0
                val heightpixels =
                    1 * TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        scaled.toFloat(), resources.displayMetrics
                    )
                        .toInt()

                val widthpixels =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f, resources.displayMetrics
                    )
                        .toInt()
                val lp =
                    android.widget.LinearLayout.LayoutParams(
                        widthpixels,
                        heightpixels
                    )

                // The label is cleared because holders are recycled, so a bar could otherwise keep
                // the count of an entry bound earlier.
                holder.count.setText("")
                holder.bar.setLayoutParams(lp)
            }
        }

        /**
         * Follows the shared timeline, so the count grows as pages are appended.
         */
        override fun getItemCount(): Int {
            return mDataset.timeline.size
        }
    }
}
