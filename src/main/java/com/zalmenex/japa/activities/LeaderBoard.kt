/*
 * Loads the leaderboard once from the Retrofit API and shows it in a vertical RecyclerView, one
 * row per user with rank, name, count and avatar. onCreate sets up the list and starts the request
 * only when a network is available. The callback numbers the items with a cycling counter, then
 * attaches an inner adapter that binds rows and opens a user-details dialog on tap. When the
 * screen was launched through a VIEW intent, pressing back also opens the dashboard with the task
 * cleared.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.dialogs.FeedUserDetailsDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models.LeaderBoardModel
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaderBoard : BaseActivity() {
    private var retroAdapter: RetroAdapter? = null
    private var isOpenedFromPush = false
    var edt_search: EditText? = null
    private lateinit var mRecyclerView : RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.leaderboard)
        // The flag is set only for an ACTION_VIEW intent that carries a data URI; onBackPressed
        // reads it to decide whether to reopen the dashboard.
        if (intent != null && intent.data != null && intent.action != null && intent.action.equals(Intent.ACTION_VIEW, ignoreCase = true)) isOpenedFromPush = true
        event("LeaderBoard", false)
        findViewById<View>(R.id.back).setOnClickListener {
            finish()
        }
        mRecyclerView = findViewById<View>(R.id.recylerView) as RecyclerView
        // Row size does not depend on adapter contents, so the RecyclerView can skip re-measuring
        // itself when items change.
        mRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        //Call Network call
        if (isNetworkAvailable(this)) {
            getLeaderBoardData()
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    private fun getLeaderBoardData() {
        // The HUD is hidden in both onResponse and onFailure, so every outcome of the request
        // dismisses it.
        ProgressHUD.show(this)
        val webInterface = GetRetrofit.api()!!
        val call = webInterface.leaderboard()
        call.enqueue(object : Callback<LeaderBoardModel> {
            override fun onResponse(call: Call<LeaderBoardModel>, response: Response<LeaderBoardModel>) {
                ProgressHUD.hide()
                // A non-2xx response, or a body whose successFlag is not "Y", hides the HUD and
                // leaves the list as it was, with no message to the user.
                if (response.isSuccessful) {
                    val data = response.body()
                    // The nullable String equals extension returns false for a null body or null
                    // flag, so the !! on the next line runs only after a "Y" flag was read.
                    if (data?.successFlag.equals("Y", ignoreCase = true)) {
                        // Counter cycles 1..4 across the list
                        var count = 1
                        for (i in data!!.details.items.indices) {
                            data?.details?.items?.get(i)?.counter = count.toString()+""
                            // Trace for six items: indices 0 to 5 get counters
                            // "1","2","3","4","1","2"; when the counter reaches 4 it wraps to 1
                            // instead of going to 5.
                            if (count == 4) {
                                count = 1
                            }else {
                                count += 1
                            }
                        }
                        // The first successful response builds the adapter around this response's
                        // details object; after that, only a change notification is sent.
                        if (retroAdapter == null) {
                            retroAdapter = RetroAdapter(data?.details!!)
                            mRecyclerView.adapter = retroAdapter
                        } else {
                            retroAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<LeaderBoardModel>, t: Throwable) {
                ProgressHUD.hide()
                val connectError = Toast.makeText(applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT)
                connectError.show()
            }
        })
    }

    /**
     * Binds each entry of the details item list to an item_leaderboard_row view; the item count is
     * the size of that list.
     */
    private inner class RetroAdapter(private val mDataset: LeaderBoardModel.DetailsModel) : RecyclerView.Adapter<RetroAdapter.ViewHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_leaderboard_row, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mDataset.items[position]
            // Destructuring takes components 1, 2 and 5 of the item data class in declaration
            // order, so reordering that class's properties changes what lands in these names.
            val (feedToken, name, _, _, postCount) = item
            val facePic = mDataset.items[position].profileImage

            try {
                holder.label1.text=name
                holder.time1.text="$postCount ${getString(R.string.japa_count)}"
                holder.feedimage.visibility = View.GONE
                // Holders are recycled, so rows below the top three must hide the diamond
                // explicitly or they would keep one from an earlier binding.
                if (position == 0 || position == 1 || position == 2) {
                    visible(holder.imageDiamond)
                }else{
                    gone(holder.imageDiamond)
                }
                when (position) {
                    0 -> {
                        holder.imageDiamond.setImageResource(R.drawable.ic_diamond_1)
                    }
                    1 -> {
                        holder.imageDiamond.setImageResource(R.drawable.ic_diamond_2)
                    }
                    2 -> {
                        holder.imageDiamond.setImageResource(R.drawable.ic_diamond_3)
                    }
                }
                // The rank shown is one-based, e.g. position 0 displays "1".
                holder.sNo.text = (position+1).toString()
                // With an image URL the avatar loads through the circular cache loader; otherwise
                // the first character of the name is shown in its place. An empty name makes
                // substring throw, which the catch below prints, leaving the rest of that row's
                // binding undone.
                if (facePic.isNotEmpty()){
                    holder.tvInitial.visibility=View.INVISIBLE
                    holder.profileImage.visibility=View.VISIBLE
                    loadCircleCache(holder.profileImage,facePic)
                }
                else{
                    holder.profileImage.visibility=View.INVISIBLE
                    holder.tvInitial.visibility=View.VISIBLE
                    holder.tvInitial.text= name.substring(0,1)
                }

                // A new listener is set on every bind, so a recycled row always opens the dialog
                // for the feed token of its current item.
                holder.itemView.setOnClickListener(ClickListItem(feedToken))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun getItemCount(): Int {
            return mDataset.items.size
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var label1: TextView
            var time1: TextView
            var tvInitial: TextView
            var profileImage: ImageView
            var sNo: TextView
            var feedimage: ImageView
            var imageDiamond: ImageView
            init {
                label1 = v.findViewById<View>(R.id.message) as TextView
                time1 = v.findViewById<View>(R.id.date) as TextView
                tvInitial = v.findViewById<View>(R.id.tvInitial) as TextView
                profileImage = v.findViewById<View>(R.id.ProfileImage) as ImageView
                sNo = v.findViewById<View>(R.id.sNo) as TextView
                feedimage = v.findViewById<View>(R.id.feedimage) as ImageView
                imageDiamond = v.findViewById<View>(R.id.imageDiamond) as ImageView
            }
        }
    }

    private inner class ClickListItem(var feedtoken: String) : View.OnClickListener {
        override fun onClick(view: View) {
            FeedUserDetailsDialog.display(this@LeaderBoard, feedtoken)
        }
    }

    /**
     * The superclass call finishes this activity first; the dashboard is then started with the
     * back stack cleared only for the VIEW-intent launch.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isOpenedFromPush) {
            gotoActivityClearAll(DashboardActivity::class)
        }
    }
}
