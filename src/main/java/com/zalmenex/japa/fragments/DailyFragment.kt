/*
 * Shows a user's daily counts as a horizontally scrolling bar chart, plus a best-day and top-days
 * summary, fetched page by page from the dailystats call. onCreateView binds the views, wires a
 * scroll listener and requests page 1. getEveryOneData appends each non-empty page's timeline to
 * baseModel and hands off to loadData, which reformats labels, recomputes weekMax and refreshes
 * the adapter that reads baseModel.details directly. currentPage, isLoading and isLastPage are
 * shared between the scroll listener and the network callbacks, so a new request starts only when
 * the previous one has finished and the page number steps back when a request fails.
 */
package com.zalmenex.japa.fragments

import android.annotation.SuppressLint
import android.os.Bundle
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
import com.zalmenex.japa.utils.Models.DailystatsModel
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import java.text.SimpleDateFormat
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyFragment : BaseFragment() {

    /**
     * Created on the first successful load and null until then, which the scroll listener checks
     * before reading the timeline.
     */
    private var retroAdapter: RetroAdapter? = null
    private lateinit var stats_tv_month: TextView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mantralist_c: LinearLayout
    private var isLoading = false
    private var isLastPage = false
    /**
     * Largest count among the loaded entries, set by loadData and used by the adapter to scale bar
     * heights.
     */
    private var weekMax = 0

    private var currentPage = 1
    /**
     * Sent as the page size and compared with each page's length: a page with fewer entries ends
     * paging.
     */
    private val PAGE_SIZE = 20
    private val everyonelist = ArrayList<HashMap<String, String>>()
    /**
     * Accumulates every page's timeline; the adapter holds this object's details, so appended
     * entries appear after notifyDataSetChanged.
     */
    private var baseModel = Models.DailystatsModel()
    private lateinit var top_t: TextView
    private lateinit var avg_week: TextView
    private lateinit var avg_mins: TextView
    private lateinit var best_ct: TextView
    private lateinit var best_week: TextView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_daily, container, false)
        stats_tv_month = view.findViewById(R.id.stats_tv_month)
        mRecyclerView = view.findViewById(R.id.recylerView)
        mRecyclerView.setHasFixedSize(true)
        // Horizontal with reverseLayout true, so position 0 sits at the right edge and later pages
        // extend the chart to the left.
        layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, true)
        mantralist_c = view.findViewById(R.id.mantralist_c)

        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        top_t = view.findViewById(R.id.top_t)
        avg_week = view.findViewById(R.id.avg_week)
        avg_mins = view.findViewById(R.id.avg_mins)
        best_ct = view.findViewById(R.id.best_ct)
        best_week = view.findViewById(R.id.best_week)
        val best_image: ImageView = view.findViewById(R.id.best_image)
        best_image.setImageResource(R.drawable.best_day)
        view.findViewById<TextView>(R.id.top_o).text = getString(R.string.best_day)


        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)


            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                if (!isLoading && !isLastPage) {
                    // Loads the next page once the last loaded item is visible. Example: 7 visible
                    // children starting at position 13 with 20 items gives 20 >= 20, so page 2 is
                    // requested; fewer than PAGE_SIZE items in total means the first page was
                    // already short and nothing is requested.
                    if ((visibleItemCount + firstVisibleItemPosition)
                        >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE
                    ) {
                        // Set before the request so further scroll events don't start another one.
                        // It is cleared once the request finishes or cannot be sent.
                        isLoading = true
                        currentPage++
                        getEveryOneData()

                    }
                }

                // Updates the header from the first and last visible entries: one label when both
                // share a startDate, otherwise the higher position's start name, a dash, then the
                // lower position's end name.
                if (retroAdapter != null) {
                    if (baseModel.details.timeline.size > 0) {
                        if (baseModel.details.timeline[firstVisibleItemPosition].startDate ==
                            baseModel.details.timeline[firstVisibleItemPosition + visibleItemCount - 1].startDate
                        ) {

                            stats_tv_month.text = baseModel.details.timeline[firstVisibleItemPosition].weekEndName
                        } else {
                            stats_tv_month.text = baseModel.details.timeline[firstVisibleItemPosition + visibleItemCount - 1].weekStartName +
                                    " - " + baseModel.details.timeline[firstVisibleItemPosition].weekEndName
                        }
                        stats_tv_month.requestLayout()
                    }
                }

            }
        })
        // Loads page 1; later pages are requested only from the scroll listener.
        getEveryOneData()

        return view
    }

    companion object {
        fun newInstance(): DailyFragment {
            return DailyFragment()
        }
    }

    /**
     * Requests currentPage with PAGE_SIZE. On a successful body whose successFlag is "Y" in any
     * case, a non-empty timeline is appended and passed to loadData, which clears isLoading, while
     * an empty one only sets isLastPage; every other outcome clears isLoading and steps
     * currentPage back, never below 1.
     */
    private fun getEveryOneData() {
        if (isNetworkAvailable(mActivity)) {
            ProgressHUD.show(mActivity)
            // The !! throws if api() returns null.
            GetRetrofit.api()!!.dailystats(currentPage.toString(), PAGE_SIZE.toString())
                .enqueue(object : Callback<DailystatsModel> {
                    override fun onResponse(
                        call: Call<DailystatsModel>,
                        response: Response<DailystatsModel>
                    ) {

                        // The progress HUD shown for this request is hidden first on every
                        // response, whatever its outcome.
                        ProgressHUD.hide()
                        if (response.isSuccessful) {

                            val localMonthlystatsModel = response.body()
                            if (localMonthlystatsModel != null && localMonthlystatsModel.successFlag.equals(
                                    "Y",
                                    true
                                )
                            ) {

                                if (localMonthlystatsModel.details.timeline.size != 0) {
                                    // Appended before loadData because loadData walks the whole of
                                    // baseModel, not just the new page.
                                    baseModel.details.timeline.addAll(localMonthlystatsModel.details.timeline)
                                    loadData(localMonthlystatsModel)

                                } else {
                                    isLastPage = true
                                }

                            } else {
                                isLoading = false
                                if (currentPage > 1) currentPage--
                            }


                        } else {
                            isLoading = false
                            if (currentPage > 1) currentPage--
                        }
                    }

                    // Clearing isLoading and stepping back the page lets a later scroll ask for
                    // the failed page again.
                    override fun onFailure(call: Call<DailystatsModel>, t: Throwable) {
                        ProgressHUD.hide()
                        isLoading = false
                        if (currentPage > 1) currentPage--
                        toastFailed(
                            mActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                })
        } else {
            // Without a connection nothing is sent, and the page counter is stepped back as in the
            // failure path.
            isLoading = false
            if (currentPage > 1) currentPage--
            toastFailed(mActivity, "Please connect internet and Try again!")
        }
    }

    /**
     * Each loadData call appends the count of every accumulated entry, so its maximum covers all
     * loaded pages.
     */
    private var max_list = ArrayList<Int>()
    @SuppressLint("NotifyDataSetChanged")
    private fun loadData(localMonthlystatsModel: DailystatsModel) {

        // Any parse or index exception is printed and the remaining steps are skipped; isLoading
        // is cleared first, so paging can continue after such a failure.
        try {
            isLoading = false
            // Input dates must be yyyy-MM-dd; each entry gets a short weekday name for its bar and
            // a day-month label used by the header.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val outputFormatDay = SimpleDateFormat("EEE")
            var index = 0
            val outputFormatRange = SimpleDateFormat("dd MMM")
            // Every accumulated entry is reformatted on each call, not only the new page.
            for (i in 0 until baseModel.details.timeline.size) {
                index += 1
                max_list.add(baseModel.details.timeline[i].intCount)
                baseModel.details.timeline[i].barXNames = outputFormatDay.format(
                    inputFormat.parse(
                        baseModel.details.timeline[i].startDate
                    )
                )
                baseModel.details.timeline[i].weekStartName = outputFormatRange.format(
                    inputFormat.parse(
                        baseModel.details.timeline[i].startDate
                    )
                )
                baseModel.details.timeline[i].weekEndName = outputFormatRange.format(
                    inputFormat.parse(
                        baseModel.details.timeline[i].startDate
                    )
                )
            }

            // max_list is never empty here, because loadData is only called after a non-empty page
            // has been appended.
            weekMax = Collections.max(max_list)
            // Example: a page of 12 entries is below 20, so no further page is requested.
            if (localMonthlystatsModel.details.timeline.size < this.PAGE_SIZE) {
                isLastPage = true
            }

            // The first load creates the adapter; later loads reuse it, since it reads the same
            // grown list.
            if (retroAdapter == null) {
                retroAdapter = RetroAdapter(baseModel.details)
                mRecyclerView.adapter = retroAdapter
            } else {
                retroAdapter!!.notifyDataSetChanged()
            }

            // The summary panel is filled only from page 1's first statsDetails entry; clearing
            // the container first keeps rows from stacking.
            if (currentPage == 1) {
                mantralist_c.removeAllViews()
                val outputFormat = SimpleDateFormat("dd MMM yyyy")

                best_week.text = outputFormat.format(
                    inputFormat.parse(
                        localMonthlystatsModel.details.statsDetails[0].bestDaySoFar
                    )
                )

                best_ct.text =
                    "${localMonthlystatsModel.details.statsDetails[0].bestDayCount} ${getString(R.string.count)}"
                avg_week.text = localMonthlystatsModel.details.statsDetails[0].avgDay
                avg_mins.text = localMonthlystatsModel.details.statsDetails[0].longestSession
                top_t.text = "${getString(R.string.top)} ${
                    localMonthlystatsModel.details.statsDetails[0].topDays.size
                } ${getString(R.string.days)}"

                // Adds one row per top day; only the first three get a rank image, and later rows
                // keep whatever the row layout shows.
                for (i in 0 until localMonthlystatsModel.details.statsDetails[0].topDays.size) {
                    val view =
                        LayoutInflater.from(activity).inflate(R.layout.item_stats_weekly_row, null)
                    val image = view.findViewById<ImageView>(R.id.image)
                    val week_no = view.findViewById<TextView>(R.id.week_n)
                    val ct = view.findViewById<TextView>(R.id.ct)
                    ct.text =
                        "${localMonthlystatsModel.details.statsDetails[0].topDays[i].totalCount} ${getString(R.string.count)}"

                    week_no.text = outputFormat.format(
                        inputFormat.parse(
                            localMonthlystatsModel.details.statsDetails[0].topDays[i].date
                        )
                    )
                    when (i) {
                        0 -> {
                            image.setImageResource(R.drawable.day_one)
                        }
                        1 -> {
                            image.setImageResource(R.drawable.day_two)
                        }
                        2 -> {
                            image.setImageResource(R.drawable.day_three)
                        }
                    }
                    mantralist_c.addView(view)
                }

            }


        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * Draws one bar per timeline entry in mDataset, sized relative to the fragment's weekMax.
     */
    private inner class RetroAdapter(private val mDataset: DailystatsModel.DetailsModel) :
        RecyclerView.Adapter<RetroAdapter.ViewHolder>() {


        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

            var month: TextView = v.findViewById(R.id.month)
            var count: TextView = v.findViewById(R.id.count)
            var bar: TextView = v.findViewById(R.id.bar)

        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.bar_stats_row, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The locals come from the entry's first three positional components, not its property
            // names; the second is shown as text and parsed as a number.
            val (taskCount, intCount, barXNames) = mDataset.timeline[position]
            holder.month.text = barXNames

            // Example: a value of 30 with weekMax 60 gives 50, so the bar is 60dp tall (50 plus a
            // 10dp floor) and 18dp wide.
            val heightPercentage = if (weekMax > 0) {
                100 * (intCount.toFloat() / weekMax)
            } else {
                0.0f
            }

            if (intCount.toInt() > 0) {
                holder.count.text = intCount
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1 * (heightPercentage + 10),
                    resources.displayMetrics
                ).toInt()
                val width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    resources.displayMetrics
                ).toInt()
                val params = LinearLayout.LayoutParams(width, height)
                holder.bar.layoutParams = params
            } else {
                // Zero or negative values get the 10dp minimum bar and a blank count, which also
                // clears any text left by a recycled holder.
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1 * 10f,
                    resources.displayMetrics
                ).toInt()
                val width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    resources.displayMetrics
                ).toInt()
                val params = LinearLayout.LayoutParams(width, height)
                holder.count.text = ""
                holder.bar.layoutParams = params
            }
        }


        /**
         * Grows as pages are appended to baseModel's timeline, which this adapter shares.
         */
        override fun getItemCount(): Int {
            return mDataset.timeline.size
        }
    }
}
