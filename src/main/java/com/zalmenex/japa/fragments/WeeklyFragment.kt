/*
 * Shows paged weekly count statistics: a horizontal bar chart of weeks, plus a summary of the best
 * week, the averages and the top weeks. onCreateView wires the views and a scroll listener, then
 * requests page 1. getEveryOneData fetches one page through the weeklystats API and appends its
 * timeline to the shared baseModel list. loadData then relabels every entry, recomputes weekMax
 * and refreshes the single RetroAdapter built on that same list. currentPage, isLoading and
 * isLastPage gate paging: reaching the end of the chart asks for the next page, a failed request
 * rolls the page back, and the summary is filled only from page 1.
 */
package com.zalmenex.japa.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.toastFailed
import java.text.SimpleDateFormat
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeeklyFragment : BaseFragment() {
    companion object {
        fun newInstance(): WeeklyFragment {
            return WeeklyFragment()
        }
    }

    private lateinit var stats_tv_month: TextView
    private lateinit var mRecyclerView: RecyclerView

    private var retroAdapter: RetroAdapter? = null
    private var weekMax: Int = 0
    private var top_t: TextView? = null
    private var avg_week: TextView? = null
    private var avg_mins: TextView? = null
    private var best_ct: TextView? = null
    private var best_week: TextView? = null
    private var mantralist_c: LinearLayout? = null
    var best_image: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_weekly, container, false)
        stats_tv_month = v.findViewById(R.id.stats_tv_month)

        // init recyclerview
        mRecyclerView = v.findViewById(R.id.recylerView)

        mRecyclerView.setHasFixedSize(true)
        // reverseLayout is true, so position 0 sits at the right edge and higher positions extend
        // to the left.
        layoutManager =
            LinearLayoutManager(getmActivity(), RecyclerView.HORIZONTAL, true)
        mantralist_c = v.findViewById(R.id.mantralist_c)
        mRecyclerView.setLayoutManager(layoutManager)
        mRecyclerView.setItemAnimator(DefaultItemAnimator())

        top_t = v.findViewById(R.id.top_t)
        avg_week = v.findViewById(R.id.avg_week)
        avg_mins = v.findViewById(R.id.avg_mins)
        best_ct = v.findViewById(R.id.best_ct)
        best_week = v.findViewById(R.id.best_week)
        best_image = v.findViewById(R.id.best_image)


        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val childCount = layoutManager!!.childCount
                val totalItemCount = layoutManager!!.itemCount
                val firstVisibleItemPosition: Int = layoutManager!!.findFirstVisibleItemPosition()
                // Paging starts only when the last item is visible and the list holds at least one
                // full page. For example, with 20 items, first visible at 14 and 6 children, 14 +
                // 6 >= 20, so page 2 is requested; a first page of 13 items never triggers it.
                if (!isLoading && !isLastPage && childCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE
                ) {
                    // isLoading is set before the request, so further scroll callbacks do not
                    // start a second fetch for the same page.
                    isLoading = true
                    currentPage += 1
                    getEveryOneData()
                }

                if (retroAdapter != null) {
                    // The adapter is built on baseModel.details, so these positions index the same
                    // Timeline list the adapter shows.
                    if (baseModel.details!!.timeline.size > 0) {
                        // v1 and v2 are the start months of the first and last visible bars.
                        // Because the layout is reversed, the last visible bar is the leftmost one
                        // on screen.
                        val v1 = baseModel.details!!.timeline[firstVisibleItemPosition]
                            .startMonthName
                        val v2 = baseModel.details!!.timeline[firstVisibleItemPosition + childCount - 1]
                            .startMonthName
                        // If both ends start in the same month, the label is the first visible
                        // bar's "MMM yyyy" end month. Otherwise it joins the leftmost bar's start
                        // month and the rightmost bar's end month, such as "Feb - Mar" followed by
                        // the year.
                        if (v1 == v2) {
                            stats_tv_month.text = baseModel.details!!
                                .timeline[firstVisibleItemPosition].endMonthName
                        } else {
                            stats_tv_month.text =
                                baseModel.details!!.timeline[firstVisibleItemPosition + childCount - 1].startMonthName + " - " +
                                     baseModel.details!!.timeline[firstVisibleItemPosition].endMonthName
                        }

                        stats_tv_month.requestLayout()
                    }
                }
            }
        })

        // The initial page-1 request; later pages come only from the scroll listener.
        getEveryOneData()
        return v

    }

    @SuppressLint("LogNotTimber")
    private fun getEveryOneData() {
        // With no network, no request is made, and the page is rolled back as on failure.
        if (isNetworkAvailable(getmActivity())) {
            ProgressHUD.show(getmActivity())
            val api = GetRetrofit.api()!!
            // Both the page number and PAGE_SIZE go to the API as strings.
            val call = api.weeklystats(currentPage.toString(), PAGE_SIZE.toString())

            call.enqueue(object : Callback<Models.WeeklystatsModel> {
                override fun onResponse(
                    call: Call<Models.WeeklystatsModel>,
                    response: Response<Models.WeeklystatsModel>
                ) {
                    ProgressHUD.hide()
                    // isLoading is cleared on every response, including rejected ones, so the next
                    // scroll can retry.
                    isLoading = false
                    // A page that fails is asked for again by the next scroll.
                    if (currentPage > 1 && !(response.body()?.successFlag.equals("Y", true))) currentPage -= 1
                    if (response.isSuccessful) {
                        val localMonthlystatsModel = response.body()
                        if (localMonthlystatsModel != null) {
                            if (localMonthlystatsModel.successFlag.equals("Y", true)) {
                                // A page with entries is appended to baseModel before loadData,
                                // because loadData reads and labels the whole accumulated list. An
                                // empty page marks the end of paging.
                                if (localMonthlystatsModel.details!!.timeline.size != 0) {
                                    baseModel.details!!.timeline.addAll(
                                        localMonthlystatsModel.details!!.timeline
                                    )
                                    loadData(localMonthlystatsModel)
                                } else {
                                    isLastPage = true
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Models.WeeklystatsModel>, t: Throwable) {
                    ProgressHUD.hide()
                    isLoading = false
                    // The same rollback as an unsuccessful response, so the scroll listener
                    // requests this page again.
                    if (currentPage > 1) currentPage -= 1
                    toastFailed(getmActivity(), "We're experiencing connectivity issues. Please try after some time.")
                }
            })


        } else {
            isLoading = false
            if (currentPage > 1) currentPage -= 1
            toastFailed(getmActivity(), "Please connect internet and Try again!")
        }
    }

    @SuppressLint("LogNotTimber")
    private fun loadData(localMonthlystatsModel: Models.WeeklystatsModel) {
        // Any exception, such as a date that fails to parse or an empty statsDetails list, is
        // logged and stops the rest of the update.
        try {
            if (baseModel != null) {
                isLoading = false
                // Dates from the API are read as "yyyy-MM-dd" and reformatted for display.
                val fromDate = SimpleDateFormat("yyyy-MM-dd")


                val dd2 = SimpleDateFormat("dd")
                val dd = SimpleDateFormat("dd MMM")
                val mmm2 = SimpleDateFormat("MMM")
                val mmm = SimpleDateFormat("MMM yyyy")
                var i = 0
                var j = 0
                // Every accumulated entry is relabelled on each call, not only the new page. For a
                // week with start day 05 and end day 11 in March, barXNames becomes "05", the to_
                // string, then "11 Mar"; startMonthName becomes "Mar", and endMonthName becomes
                // "Mar" plus the year.
                while (j < baseModel!!.details!!.timeline.size) {
                    i += 1
                    max_list.add(baseModel!!.details!!.timeline[j].intCount)
                    baseModel!!.details!!.timeline[j].barXNames =
                        dd2.format(fromDate.parse(baseModel!!.details!!.timeline[j].startDate)) +
                        " "+getString(R.string.to_)+" " + dd.format(
                            fromDate.parse(
                                baseModel!!.details!!.timeline[j].endDate
                            )
                        )
                    baseModel!!.details!!.timeline[j].startMonthName =
                        mmm2.format(fromDate.parse(baseModel!!.details!!.timeline[j].startDate))
                    baseModel!!.details!!.timeline[j].endMonthName =
                        mmm.format(fromDate.parse(baseModel!!.details!!.timeline[j].endDate))
                    ++j
                }

                // weekMax is the largest intCount collected so far. RetroAdapter scales each bar
                // against it, so it is set before the adapter is created or notified. The list is
                // never empty here, because loadData runs only after a non-empty page is appended.
                weekMax = Collections.max(max_list)

                // A page shorter than PAGE_SIZE is the last one.
                if (localMonthlystatsModel.details!!.timeline.size < PAGE_SIZE)
                    isLastPage = true

                // The adapter is created once, over the same details object that baseModel keeps
                // growing, so later pages only need notifyDataSetChanged.
                if (retroAdapter == null) {
                    retroAdapter = RetroAdapter(baseModel!!.details!!)
                    mRecyclerView.setAdapter(retroAdapter);
                } else {
                    retroAdapter!!.notifyDataSetChanged()
                }

                // load other data
                Log.v("com","Curre Page "+currentPage)
                // The summary block depends only on page 1, and clearing mantralist_c first keeps
                // a reload of page 1 from duplicating rows.
                if (currentPage == 1) {
                    mantralist_c!!.removeAllViews()
                    val f = SimpleDateFormat("dd MMM yyyy")
                    Log.v("com","Week 1 "+f.format(fromDate.parse(localMonthlystatsModel.details!!.statsDetails[0].bestWeekStartDate)))
                    Log.v("com","Week 2 "+f.format(fromDate.parse(localMonthlystatsModel.details!!.statsDetails[0].bestWeekEndDate)))
                    // Best-week dates are shown as "dd MMM yyyy", joined by a literal " to "
                    // rather than the to_ string resource.
                    best_week!!.text =
                        (f.format(fromDate.parse(localMonthlystatsModel.details!!.statsDetails[0].bestWeekStartDate)) + " to " +
                        f.format(fromDate.parse(localMonthlystatsModel.details!!.statsDetails[0].bestWeekEndDate)))
                    Log.v("com","Week 3")
                    best_ct!!.text = localMonthlystatsModel.details!!.statsDetails[0].bestWeekTotalCount.toString() + " "+getString(R.string.count_caps_c)
                    Log.v("com","Week 4 "+localMonthlystatsModel.details!!.statsDetails[0].avgCountWeek)
                    avg_week!!.text = localMonthlystatsModel.details!!.statsDetails[0].avgCountWeek
                    avg_mins!!.text = localMonthlystatsModel.details!!.statsDetails[0].avgDurationWeek
                    // The heading counts all entries in topWeeks, not only the rows added below.
                    top_t!!.text =
                        getString(R.string.str_top)+" "+localMonthlystatsModel.details!!.statsDetails[0].topWeeks.size.toString() +" "+ getString(R.string.str_weeks)


                    var index = 0
                    while (index < localMonthlystatsModel.details!!.statsDetails[0].topWeeks.size) {
                        // index is incremented first, so index - 1 is the zero-based position of
                        // the current top week.
                        index += 1
                        val view = LayoutInflater.from(getActivity()).inflate(
                            R.layout.item_stats_weekly_row,
                            null
                        )
                        val week_n = view.findViewById<TextView>(R.id.week_n)
                        val ct = view.findViewById<TextView>(R.id.ct)
                        val image = view.findViewById<ImageView>(R.id.image)

                        // Positions 0 and 2 get week_one, position 1 gets week_two, and any later
                        // position keeps the layout's own image.
                        when (index - 1) {
                            0 ->
                                image.setImageResource(R.drawable.week_one)
                            1 ->
                                image.setImageResource(R.drawable.week_two)
                            2 ->
                                image.setImageResource(R.drawable.week_one)
                        }


                        ct.setText(
                            localMonthlystatsModel.details!!.statsDetails[0].topWeeks[index - 1].count.toString() + " " + getString(R.string.count)
                        )

                        week_n.setText(
                            f.format(fromDate.parse(localMonthlystatsModel.details!!.statsDetails[0].topWeeks[index - 1].startDate)) +
                                    " "+getString(R.string.to_)+" " + f.format(fromDate.parse(localMonthlystatsModel.details!!.statsDetails[0].topWeeks[index - 1].endDate))
                        )
                        // A row is inflated for every top week, but only positions 0 to 2 are
                        // added to the container.
                        if (index - 1 <= 2) {
                            mantralist_c!!.addView(view)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.v("com", "error @ 326 " + e.message)
        }
    }

    /**
     * Binds one bar per Timeline entry of the shared details list; it reads the fragment's weekMax
     * and resources, so it is an inner class.
     */
    private inner class RetroAdapter(
        private val mDataset: Models.WeeklystatsModel.DetailsModel
    ) : RecyclerView.Adapter<RetroAdapter.ViewHolder>() {

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var month: TextView
            var count: TextView
            var bar: TextView

            init {
                month = v.findViewById(R.id.month)
                count = v.findViewById(R.id.count)
                bar = v.findViewById(R.id.bar)
            }


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.bar_stats_row, parent, false)

            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The destructuring below reads the third and fourth components of the Timeline entry.
            val tl = mDataset!!.timeline[position]
            // third and fourth fields: count text and month label
            val (_, _, countText, monthText) = tl

            holder.month.text = monthText
            var pix = 0f
            // With weekMax at 0, pix stays 0, which avoids a division by zero.
            if (weekMax > 0) {
                // pix is the bar's share of the best week, scaled to 100. For example, a count of
                // 30 with weekMax 60 gives pix = 50.
                pix = 100 * (countText.toFloat() / weekMax)
            }
            // Counts above zero draw a bar of pix + 10 dp; for the example above, that is 60 dp
            // tall. Zero or negative counts fall to the else branch.
            if (countText.toInt() > 0) {

                holder.count.text = countText
                val px = 10
                val gd = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1 * (pix + px), resources.displayMetrics
                ).toInt()
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics
                ).toInt()
                // The first argument is the width and the second the height, so every bar is 18 dp
                // wide. The value named height is actually the width.
                val params = LinearLayout.LayoutParams(height, gd)
                holder.bar.layoutParams = params
            } else {
                // Weeks with no count get a fixed 10 dp stub with an empty label, which matches a
                // bar with pix = 0.
                val px = 10
                val gd = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, (1 * px).toFloat(), resources.displayMetrics
                ).toInt()
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics
                ).toInt()
                val params = LinearLayout.LayoutParams(height, gd)
                holder.count.text = ""
                holder.bar.layoutParams = params

            }

        }


        override fun getItemCount(): Int {
            return mDataset!!.timeline.size
        }
    }

    /**
     * currentPage is 1-based and always names the last page requested. The failure paths decrement
     * it, but never below 1.
     */
    private var currentPage = 1
    /**
     * PAGE_SIZE is both the page size sent to the API and the threshold for detecting the last
     * page and allowing paging.
     */
    private val PAGE_SIZE = 20
    private var isLastPage = false
    private var isLoading = false
    private var layoutManager: LinearLayoutManager? = null

    /**
     * baseModel holds every page's timeline entries in load order. The adapter and the scroll
     * listener both index into this list.
     */
    private val baseModel = Models.WeeklystatsModel()
    /**
     * max_list collects intCount values on each loadData pass, so weekMax can be taken as its
     * maximum.
     */
    private val max_list = ArrayList<Int>()

}
