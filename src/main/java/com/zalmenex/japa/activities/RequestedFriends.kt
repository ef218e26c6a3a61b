/*
 * Shows the current user's pending friend requests as a list, reusing the leaderboard layout with
 * a different title. onCreate sets up the RecyclerView and then, if a network is available, calls
 * getLeaderBoardData. getLeaderBoardData fetches the list through Retrofit and shows a progress
 * HUD while the request runs. On success it gives each entry a colour index and attaches a
 * RetroAdapter built on the response details. RetroAdapter draws each row as either a profile
 * image or a coloured initial, and tapping a row opens FeedUserDetailsDialog for that user's
 * token.
 */
package com.zalmenex.japa.activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.dialogs.FeedUserDetailsDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestedFriends : BaseActivity() {

    /**
     * The adapter is null until the first successful load creates it.
     */
    private var retroAdapter: RetroAdapter? = null
    private var mRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
    private var edt_search: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.leaderboard)

        com.zalmenex.japa.utils.event("FriendRequest", true)

        val title: TextView = findViewById(R.id.title)
        title.text = getString(R.string.requested_friends)

        mRecyclerView = findViewById(R.id.recylerView)
        mRecyclerView!!.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRecyclerView!!.layoutManager = mLayoutManager
        mRecyclerView!!.itemAnimator = DefaultItemAnimator()
        // The divider takes its context from the RecyclerView itself and draws a line between
        // vertical rows.
        mRecyclerView!!.addItemDecoration(DividerItemDecoration(mRecyclerView!!.getContext(), DividerItemDecoration.VERTICAL))
        val actionBar = actionBar
        actionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.colorOrangeStart)))

        // Without a network the user only sees a toast, and the list stays empty until the screen
        // is opened again.
        val connectionAvailability = isNetworkAvailable(this)
        if (connectionAvailability)
            getLeaderBoardData()
        else
            toastFailed(this, "Please connect internet and Try again!")

        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }

    private fun getLeaderBoardData() {
        // The HUD is shown before the request and hidden in both onResponse and onFailure, so it
        // never stays on screen after the call ends.
        ProgressHUD.show(this)
        val api = GetRetrofit.api()!!
        val interfaceApi = api.requestedfriendsApi()
        interfaceApi.enqueue(object : Callback<Models.requestedFriendssModel> {
            override fun onResponse(call: Call<Models.requestedFriendssModel>, response: Response<Models.requestedFriendssModel>) {
                ProgressHUD.hide()
                // An unsuccessful HTTP response, an empty body or a flag other than "Y" only hides
                // the HUD, and no message is shown.
                when {
                    response.isSuccessful -> {
                        val items = response.body()
                        when {
                            items != null && items.successFlag.equals("Y", ignoreCase = true) -> {

                                // Cycle each item's avatar colour index through 1..4
                                val counter = items.details.items.count()
                                // The counter starts at 1 and wraps after 4, so six entries get
                                // "1","2","3","4","1","2".
                                var str = 1
                                for (i in 0 until counter) {
                                    items.details.items[i].counter = str.toString()
                                    if (str == 4) str = 1
                                    else ++str
                                }

                                // The first successful load builds the adapter over items.details
                                // and attaches it to the list.
                                if (retroAdapter == null) {
                                    retroAdapter = RetroAdapter(items.details)
                                    mRecyclerView!!.adapter = retroAdapter
                                } else
                                    retroAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Models.requestedFriendssModel>, t: Throwable) {
                ProgressHUD.hide()
                Toast.makeText(this@RequestedFriends.applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Each row gets its own listener that holds that row's user token, and a tap opens the details
     * dialog for that token.
     */
    private inner class ClickListItem(var feedtoken: String) : View.OnClickListener {
        override fun onClick(view: View) {
            FeedUserDetailsDialog.display(this@RequestedFriends, feedtoken)
        }

    }

    /**
     * Binds the entries of one DetailsModel to rows, and the number of entries sets the item
     * count.
     */
    private inner class RetroAdapter(private val mDataset: Models.requestedFriendssModel.DetailsModel) : androidx.recyclerview.widget.RecyclerView.Adapter<RetroAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RetroAdapter.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(R.layout.item_userslist_row, parent, false)

            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: RetroAdapter.ViewHolder, position: Int) {
            val model = mDataset.items[position]
            val feedToken = model.userToken
            try {
                holder.message.text = model.name
                // The row layout has date and add views that this screen always hides.
                holder.date.visibility = View.GONE
                holder.add.visibility = View.GONE

                val imageUrl = model.profileImage
                when {
                    // With an empty image URL, the row shows the first letter of the name over a
                    // circle, for example "abc" shows "a". The circle colour and the letter colour
                    // both come from the counter set during the load.
                    imageUrl.isEmpty() -> {
                        holder.feedimage.setImageDrawable(null)
                        holder.image_txt_one.visibility = View.VISIBLE
                        holder.image_txt_one.text = model.name.substring(0, 1)
                        when (model.counter) {
                            "1" -> {
                                holder.feedimage.setBackgroundResource(R.drawable.green_circle)
                                holder.image_txt_one.setTextColor(resources.getColor(R.color.profileGreen))
                            }
                            "2" -> {
                                holder.feedimage.setBackgroundResource(R.drawable.pblue_circle)
                                holder.image_txt_one.setTextColor(resources.getColor(R.color.profilePBlue))
                            }
                            "3" -> {
                                holder.feedimage.setBackgroundResource(R.drawable.orange_circle)
                                holder.image_txt_one.setTextColor(resources.getColor(R.color.colorTextOrange))
                            }
                            "4" -> {
                                holder.feedimage.setBackgroundResource(R.drawable.rblue_circle)
                                holder.image_txt_one.setTextColor(resources.getColor(R.color.profileRBlue))
                            }
                        }
                    }
                    else -> {
                        holder.image_txt_one.visibility = View.GONE
                        // With an image URL, the initial is hidden and the image is loaded into
                        // the same ImageView.
                        holder.feedimage.loadWithCornersCache(imageUrl)
                    }
                }

                // The top_h header appears only on the first row. Other rows set it to GONE
                // explicitly because a recycled view may still have it visible from an earlier
                // bind.
                when (position) {
                    0 -> holder.top_h.visibility = View.VISIBLE
                    else -> holder.top_h.visibility = View.GONE
                }

                // The listener is replaced on every bind, so a recycled row always opens the
                // dialog for the user it now shows.
                holder.itemView.setOnClickListener(ClickListItem(feedToken))

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun getItemCount(): Int {

            return mDataset.items.size
        }

        /**
         * The views are looked up once when the holder is created, so onBindViewHolder does not
         * repeat findViewById for each bind.
         */
        inner class ViewHolder internal constructor(v: View) : RecyclerView.ViewHolder(v) {
            var message: TextView = v.findViewById(R.id.message)
            var date: TextView = v.findViewById(R.id.date)
            var add: TextView = v.findViewById(R.id.add)
            var image_txt_one: TextView = v.findViewById(R.id.image_txt_one)
            var top_h: TextView = v.findViewById(R.id.top_h)
            var feedimage: ImageView = v.findViewById(R.id.image_one)

        }
    }

}
