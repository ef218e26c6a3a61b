/*
 * Shows the user's awards as a three-column grid, with a title, a description and a help button
 * above it. Once the view exists, the award list is fetched with the "public" header. The server
 * is then asked for its cache version numbers. If the award version differs from the stored one,
 * the cached "awardlist" file is deleted, the new version is saved and the list is fetched again
 * with "no-cache". Every award response goes through the same getData callback, which copies the
 * items into the shared awards model that the adapter reads.
 */
package com.zalmenex.japa.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.AwardDetailsActivity
import com.zalmenex.japa.activities.WebPageActivity
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentAwardsBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.deleteFileCache
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleNoCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AwardsFragment : BaseFragment() {

    private lateinit var awardsFragmentBinding: FragmentAwardsBinding
    private var v: View? = null
    /**
     * Single list shared by getData, which refills it, and MantraAdapter, which reads it; it
     * starts empty, so the grid shows zero cells until a response arrives.
     */
    private val awards = Models.AwardListModel()
    private val mantraAdapter = MantraAdapter()

    companion object {
        fun newInstance(): AwardsFragment {
            return AwardsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, before onViewCreated starts any request, so the callbacks
        // in getData can write to its views.
        awardsFragmentBinding = FragmentAwardsBinding.inflate(requireActivity().layoutInflater)
        awardsFragmentBinding.mantraRecyclerView.setHasFixedSize(true)
        awardsFragmentBinding.mantraRecyclerView.isNestedScrollingEnabled = false
        // The grid has three columns, so 7 awards fill two full rows and one cell of a third row.
        awardsFragmentBinding.mantraRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        awardsFragmentBinding.mantraRecyclerView.adapter = mantraAdapter
        mantraAdapter.notifyDataSetChanged()

        return awardsFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Errors thrown while starting the loads are printed here and not passed on, so the
        // fragment still shows with an empty grid.
        try {
            super.onViewCreated(view, savedInstanceState)
            checkFromCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkFromCache() {
        try {
            // The list is shown from the "public" request first; the version check below may
            // replace it later.
            getData("public")
            // If the fragment has no activity, the !! throws, the catch below prints it, and
            // nothing is loaded.
            if (activity?.isNetworkAvailable()!!) {
                GetRetrofit.api()?.getDashboardCacheVersion(
                    prefs.userToken!!,
                    prefs.dashboardCacheVersionName,
                    prefs.mantraCacheVersion,
                    prefs.listMantraVersion,
                    prefs.awardCacheVersion
                )
                    ?.enqueue(object : Callback<Models.CacheModel> {
                        override fun onResponse(
                            call: Call<Models.CacheModel>,
                            response: Response<Models.CacheModel>
                        ) {
                            try {
                                if (response.isSuccessful) {
                                    // Hides the progress indicator that getData showed.
                                    ProgressHUD.hide()
                                    if (response.isSuccessful) {
                                        // A successful response with no body makes the !! throw,
                                        // and the outer catch swallows it.
                                        val networkCache = response.body()!!
                                        if (networkCache.details.successFlag == "Y") {
                                            println(":// DashboardCacheVersion-2 " + prefs.awardCacheVersion)
                                            println(":// DashboardCacheVersion-2 " + networkCache.details.awardCacheVersion)
                                            try {
                                                // Award list changed on the server: drop the cached list and reload it
                                                if (prefs.awardCacheVersion != networkCache.details.awardCacheVersion) {
                                                    // The deleted name matches the name passed to
                                                    // GetRetrofit.api in getData.
                                                    deleteFileCache(
                                                        App.APP_CONTEXT.cacheDir,
                                                        "awardlist"
                                                    )
                                                    // The new version is saved before the refetch, so
                                                    // the next check compares against 4 and does not
                                                    // reload again.
                                                    prefs.awardCacheVersion =
                                                        networkCache.details.awardCacheVersion
                                                    getData("no-cache")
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

                        // A failed version check only logs, and whatever the first load showed
                        // stays on screen.
                        override fun onFailure(call: Call<Models.CacheModel>, t: Throwable) {
                            println(":// onfailure " + t.message)
                        }
                    })
            } else {
                // Without a network the version check is skipped entirely.
                Toast.makeText(
                    getmActivity(),
                    "Please connect internet and Try again!",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The header is either "public" or "no-cache" and is passed straight to awardList. Each call
     * shows the progress indicator and fills the views from its own response.
     */
    private fun getData(header: String) {
        if (activity?.isNetworkAvailable()!!) {
            ProgressHUD.show(activity)
            GetRetrofit.api("awardlist")?.awardList(header)
                ?.enqueue(object : Callback<Models.AwardListModel> {
                    override fun onResponse(
                        call: Call<Models.AwardListModel>,
                        response: Response<Models.AwardListModel>
                    ) {
                        try {
                            ProgressHUD.hide()
                            if (response.isSuccessful) {
                                val awardListModel = response.body()
                                // A null body leaves every view and the grid as they were.
                                awardListModel?.run {
                                    if (awardsFragmentBinding.imageHelp != null) {
                                        // The listener captures this response's help link, so a
                                        // later reload replaces it with the newer link.
                                        awardsFragmentBinding.imageHelp.setOnClickListener {
                                            // An empty help link makes a tap do nothing.
                                            if (awardListModel.details.helpLink.isNotEmpty()) {
                                                getmActivity().gotoActivity(
                                                    WebPageActivity::class,
                                                    mapOf("URL" to awardListModel.details.helpLink)
                                                )
                                            }

                                        }
                                    }

                                    if (awardsFragmentBinding.tvBadgeCount != null) {
                                        awardsFragmentBinding.tvRewardsCount.text =
                                            awardListModel.details.unlockText
                                    }

                                    awardsFragmentBinding.tvAwardsTitle.text =
                                        awardListModel.details.unlockText
                                    awardsFragmentBinding.tvAwardsDesc.text =
                                        awardListModel.details.unlockDescription

                                    awards.run {
                                        // Clearing before adding makes a second load replace the
                                        // first. For example, 5 items and then 6 items shows 6
                                        // cells, not 11.
                                        details.items.clear()
                                        details.items.addAll(awardListModel.details.items)
                                    }
                                    // Needed because the list is changed in place and the adapter
                                    // is not given a new list.
                                    mantraAdapter.notifyDataSetChanged()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<Models.AwardListModel>, t: Throwable) {
                        toastFailed(
                            this@AwardsFragment,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                })
        } else {
            toastFailed(
                this@AwardsFragment,
                "Please connect internet and Try again!"
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Inner class so it can read the fragment's awards list and its activity.
     */
    private inner class MantraAdapter : RecyclerView.Adapter<MantraAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dashboard_awards, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Items are read by position from the shared list on every bind, so they reflect its
            // current contents.
            val item = awards.details.items[position]

            holder.imageAwards.loadCircleNoCache(item.image)
            holder.tvAwardName.text = item.awardName
            // The award id is looked up again at tap time using the position captured when the
            // cell was bound.
            holder.itemView.setOnClickListener {
                activity?.run {
                    gotoActivity(
                        AwardDetailsActivity::class,
                        mapOf("AwardId" to awards.details.items[position].id)
                    )
                }
            }
        }

        /**
         * The cell count comes straight from the shared list, which is why a notify after changing
         * it redraws the grid.
         */
        override fun getItemCount(): Int = awards.details.items.size

        /**
         * Finds both child views once per inflated cell, and recycled cells reuse them.
         */
        inner class ViewHolder(v: View) :
            RecyclerView.ViewHolder(v) {
            var imageAwards: ImageView = v.findViewById(R.id.imageAwards)
            var tvAwardName: TextView = v.findViewById(R.id.tvAwardName)
        }
    }
}
