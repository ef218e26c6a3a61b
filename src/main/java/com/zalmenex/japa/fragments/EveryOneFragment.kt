/*
 * Shows a paged, scrollable feed of community posts for the "Everyone" audience, fetched through
 * Retrofit twenty items per page. The fragment owns the merged feed in baseModel. getEveryOneData
 * merges each new page, loadData fills derived display fields and attaches or refreshes
 * RetroAdapter, and the scroll listener asks for the next page when the last row comes into view.
 * isLoading, isLastPage and currentPage are shared between the listener, the network callbacks and
 * rollbackPage, which undoes a page increment when a request fails. The adapter binds each item by
 * feedType; its like and delete requests either update the model in place or reload from page one,
 * and like or comment changes made elsewhere arrive through an Otto bus.
 */
package com.zalmenex.japa.fragments

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.AwardDetailsActivity
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.custom.circle_image_view.CircularImageView
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.CustomTypefaceSpan
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.canOpenUrl
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.load
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EveryOneFragment : BaseFragment() {
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Created by loadData the first time a page with items arrives and null until then, so
     * refreshes before that point use a safe call.
     */
    private var retroAdapter: EveryOneFragment.RetroAdapter? = null
    /**
     * True while a page request started by scrolling is in flight; it stops the scroll listener
     * from sending another request.
     */
    private var isLoading: Boolean = false
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set once a page comes back empty or the loaded list is shorter than PAGE_SIZE; it stops
     * further paging until a successful delete resets it.
     */
    private var isLastPage: Boolean = false
    /**
     * One-based page number sent with the next request. The scroll listener increments it before
     * requesting, and rollbackPage decrements it if that request fails.
     */
    private var currentPage = 1
    /**
     * Sent to the server as the page size. It is also the threshold for detecting a short list and
     * for enabling scroll paging at all.
     */
    private val PAGE_SIZE = 20
    /**
     * Loaded in onCreateView before any adapter exists; onBindViewHolder uses it for the highlight
     * spans.
     */
    private lateinit var ms500: Typeface

    /**
     * Holds every feed item loaded so far. Page one replaces it and later pages append to it. The
     * adapter reads its items list directly, so each change here is followed by a notify.
     */
    var baseModel = Models.FeedListModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_community_inner, container, false)

        ms500 = Typeface.createFromAsset(mActivity.assets, "fonts/ms500.ttf")

        mRecyclerView = view.findViewById(R.id.recylerView)
        mRecyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        val itemDecor = DividerItemDecoration(mRecyclerView.context, DividerItemDecoration.VERTICAL)
        mRecyclerView.addItemDecoration(itemDecor)

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // childCount is the number of rows laid out on screen. With 8 rows visible, the
                // first at position 12 and 20 items loaded, 8 + 12 = 20 reaches the total, so the
                // next page is requested.
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager!!.itemCount
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                if (!isLoading && !isLastPage) {
                    // firstVisibleItemPosition is -1 when nothing is laid out. The totalItemCount
                    // >= PAGE_SIZE check keeps paging off when fewer than a page of items are
                    // loaded.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        // Set before the request so later scroll callbacks don't send the same
                        // page twice. It is cleared again in loadData or rollbackPage.
                        isLoading = true
                        // Advanced before the call so getEveryOneData sends the next page number.
                        ++currentPage
                        getEveryOneData()
                    }
                }
            }
        })

        // The first page is requested as soon as the view is built, while currentPage is still 1.
        getEveryOneData()

        return view
    }

    /**
     * Requests page currentPage of the Everyone feed behind a progress HUD and merges the result
     * into baseModel: page one replaces it and later pages append to it. A non-empty page goes
     * through loadData, and an empty one marks the end of the feed. An unsuccessful status, a
     * missing body, a success flag other than "Y" (compared case-insensitively), a network failure
     * or no connection all go through rollbackPage, so the same page can be asked for again.
     */
    private fun getEveryOneData() {
        if (isNetworkAvailable(mActivity)) {
            ProgressHUD.show(mActivity)
            val api = GetRetrofit.api()!!
            val call = api.everyOneFeed(currentPage.toString(), PAGE_SIZE.toString(), "Everyone")
            call.enqueue(object : Callback<Models.FeedListModel> {

                override fun onResponse(call: Call<Models.FeedListModel>, response: Response<Models.FeedListModel>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val responseModel = response.body()
                        if (responseModel != null && responseModel.successFlag.equals("Y", true)) {
                            // Page one also covers the reload after a delete, so the old items are
                            // dropped instead of appended to.
                            if (currentPage == 1) {
                                baseModel = responseModel
                            } else {
                                baseModel.details.items.addAll(responseModel.details.items)
                            }
                            // Checks the size of the page just received, not the merged list. An
                            // empty page only ends paging and refreshes an existing adapter.
                            if (responseModel.details.items.size != 0) {
                                loadData()
                            } else {
                                isLastPage = true
                                retroAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            rollbackPage()
                        }
                    } else {
                        rollbackPage()
                    }
                }

                override fun onFailure(call: Call<Models.FeedListModel>, t: Throwable) {
                    ProgressHUD.hide()
                    rollbackPage()
                    toastFailed(mActivity,"We're experiencing connectivity issues. Please try after some time.")
                }
            })
        } else {
            // Nothing is sent without a connection; the counter is still rolled back so the next
            // scroll trigger retries the same page.
            rollbackPage()
            toastFailed(mActivity,"Please connect internet and Try again!")
        }
    }

    /**
     * Reopens paging and undoes the increment made by the scroll listener. The floor at 1 keeps a
     * failed first-page request from taking the counter to 0. For example, a failure while
     * fetching page 3 leaves currentPage at 2, and the next trigger asks for page 3 again.
     */
    private fun rollbackPage() {
        isLoading = false
        if (currentPage > 1) currentPage--
    }

    /**
     * Recomputes display fields for every item in baseModel, not only the new page, then attaches
     * or refreshes the adapter. isLoading is cleared first, so even if a later step throws (the
     * exception is printed and swallowed), paging is not left blocked.
     */
    private fun loadData() {
        try {
            if (mActivity != null) {
                isLoading = false
                // counter cycles 1, 2, 3, 4, 1, … by list position, and onBindViewHolder maps it
                // to one of four avatar colours. Items 0 to 5 get 1, 2, 3, 4, 1, 2. Because the
                // count restarts from the top on each load, an item keeps the same value as pages
                // are added.
                var counter = 1
                // count ends equal to the size of the whole merged list, not the size of the page
                // just received.
                var count = 0
                for (i in 0 until baseModel.details.items.size) {
                    count++
                    baseModel.details.items[i].counter = (counter).toString()
                    if (counter == 4) {
                        counter = 1
                    } else {
                        counter++
                    }
                    // header is the month name of the creation date in the feed's tz. The adapter
                    // shows the month label only where it differs from the previous item's header.
                    baseModel.details.items[i].header = dateFormat(baseModel.details.items[i].dateCreated, "MMMM", baseModel.tz)
                    var duration = ""
                    // dateString is built from the short date, the R.string.at text and the time.
                    // A non-blank duration is added in parentheses at the end; a blank one adds
                    // nothing.
                    if (baseModel.details.items[i].duration.trim() != "") {
                        duration = " (" + baseModel.details.items[i].duration + ")"
                    }
                    val date1 = dateFormat(baseModel.details.items[i].dateCreated, "MMM dd", baseModel.tz)
                    val date2 = dateFormat(baseModel.details.items[i].dateCreated, "hh:mm a", baseModel.tz)
                    baseModel.details.items[i].dateString = "$date1 ${getString(R.string.at)} $date2$duration"
                }

                // count is the total list size, so this sets isLastPage when fewer than PAGE_SIZE
                // items are loaded overall, for example 12 items on page one. After that, paging
                // ends through an empty response.
                if (count < PAGE_SIZE) {
                    isLastPage = true
                }

                // The layout animation is installed only with the first adapter, so it plays for
                // the initial rows; later pages just notify.
                if (retroAdapter == null) {
                    retroAdapter = RetroAdapter()
                    val animation = AnimationUtils.loadLayoutAnimation(mActivity, R.anim.layout_animation)
                    mRecyclerView.layoutAnimation = animation
                    mRecyclerView.adapter = retroAdapter
                } else {
                    retroAdapter!!.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Otto handler for an item changed elsewhere. It copies the like count, comment count and like
     * flag into each loaded item with the same feedId and feedType, refreshing the list for each
     * match. It runs only while this fragment is registered on the companion bus, and nothing is
     * refreshed when no item matches.
     */
    @Subscribe
    fun onValueChanged(item: Models.FeedListModel.DetailsModel.ItemModel) {
        for (i in 0 until baseModel.details.items.size) {
            if (baseModel.details.items[i].feedId == item.feedId && baseModel.details.items[i].feedType == item.feedType) {
                baseModel.details.items[i].likeCount = item.likeCount
                baseModel.details.items[i].commentsCount = item.commentsCount
                baseModel.details.items[i].likeFlag = item.likeFlag
                retroAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the shared companion bus with a new one and registers this fragment, so
     * onValueChanged receives only events posted to the current bus instance. Unregistering first
     * keeps no registration on the discarded bus. Errors from either step are printed and ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (bus != null) {
                bus!!.unregister(this)
                bus = null
            }
        } catch (e: Exception) {
            e.print()
        }

        try {
            bus = Bus()
            bus!!.register(this)
        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Unregisters from the shared bus and clears it when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (bus != null) {
                bus!!.unregister(this)
                bus = null
            }
        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Binds baseModel.details.items and reads the list on every call without keeping a copy, so
     * any change to that list needs a notify before rows reflect it.
     */
    inner class RetroAdapter : RecyclerView.Adapter<EveryOneFragment.RetroAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community, parent, false)
            return ViewHolder(view)
        }

        /**
         * Sets every view of a row for one item, branching on feedType. JAPAFEED posts by the
         * signed-in user get delete on a button and on long press. LINK items show only a full
         * image that opens item.link. All other types show the author, likes and comments. Rows
         * are recycled, so each branch resets visibility, tags and listeners that another type may
         * have set. Any exception is printed, leaving the row partly bound.
         */
        override fun onBindViewHolder(holder: ViewHolder, position_: Int) {
            val position = position_

            val item = baseModel.details.items[position]

            try {
                val ss = item.text

                val spannableStringBuilder = SpannableStringBuilder(ss)

                // highlightText is parsed as a JSON array of strings, and each string found in
                // text gets the ms500 typeface. Only the first occurrence is styled: ["japa"] in
                // "japa and japa" styles characters 0 to 4. Text that is not a JSON array throws
                // and skips the rest of this binding.
                val jsonArray = JSONArray(item.highlightText)
                var ret: String
                for (i in 0 until jsonArray.length()) {
                    ret = jsonArray.getString(i)
                    val positions = ss.indexOf(ret)

                    if (positions >= 0) {
                        spannableStringBuilder.setSpan(CustomTypefaceSpan("", ms500), positions, positions + ret.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }

                holder.Label1.text = spannableStringBuilder
                holder.Time1.text = item.dateString

                // The first character of the name is the avatar letter shown when there is no
                // profile image.
                if (item.name != null && item.name.length != 0) {
                    holder.tvInitial.text = (item.name).substring(0, 1)
                }

                holder.month.text = item.header
                holder.month.visibility = View.VISIBLE

                // The month header appears above the first row and wherever the month changes;
                // position 0 has no previous row to compare with. Headers [March, March, April]
                // show labels on rows 0 and 2.
                if(position!=0){
                if (baseModel.details.items[position - 1].header == baseModel.details.items[position].header) {
                    holder.month.visibility = View.GONE
                }}

                // details[0] describes the linked mantra, ritual or award. Rows without details
                // hide that card and clear its listener and text.
                if (item.details.size > 0) {
                    // first_108 @ most_chanted @ streak @ discover
                    when (item.details[0].mantraFeedType) {
                        "STREAK" -> {
                            holder.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_streak))
                        }
                        "FIRST_108" -> {
                            holder.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_first_108))
                        }
                        "MOST_CHANTED" -> {
                            holder.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_most_chanted))
                        }
                        "DISCOVER" -> {
                            holder.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_discover))
                        }
                        else -> {
                            holder.typeImage.setImageDrawable(null)
                        }
                    }

                    // Ritual items (not TROPHY, with a non-empty listId) show the list name; both
                    // branches load the same image.
                    if (item.feedType != "TROPHY" && item.listId.isNotEmpty()) {
                        holder.ritualName.visibility = View.VISIBLE
                        holder.ritualName.text = item.details[0].listName

                        holder.feedImage.loadCircleCache(item.details[0].image)
                    } else {
                        holder.ritualName.visibility = View.GONE
                        holder.ritualName.text = ""

                        holder.feedImage.loadCircleCache(item.details[0].image)
                    }
                    holder.feedTitle.text = item.details[0].title
                    holder.feedDescription.text = item.details[0].subTitle

                    holder.feed_c.visibility = View.VISIBLE
                    // The click listener reads the item back from this tag.
                    holder.feed_c.tag = item
                    holder.feed_c.setOnClickListener {
                        try {
                            var item_ = it.tag as Models.FeedListModel.DetailsModel.ItemModel
                            // TROPHY opens the award by details[0].id. A non-empty listId opens
                            // the ritual list with its colour, whatever freeRitual holds. Anything
                            // else opens the mantra by details[0].id.
                            if (item_.feedType == "TROPHY") {
                                val intent = Intent(mActivity, AwardDetailsActivity::class.java)
                                intent.putExtra("AwardId", item_.details[0].id)
                                startActivity(intent)
                            } else if (item_.listId.isNotEmpty()) {
                                if (item_.freeRitual == "Y") {
                                    val intent = Intent(mActivity, RitualsActivityNew::class.java)
                                    intent.putExtra("listId", item_.listId)
                                    intent.putExtra("ListColor", item_.details[0].listColor)
                                    startActivity(intent)
                                } else {

                                    val intent = Intent(mActivity, RitualsActivityNew::class.java)
                                    intent.putExtra("listId", item_.listId)
                                    intent.putExtra("ListColor", item_.details[0].listColor)
                                    startActivity(intent)
                                }
                            } else {
                                val intent = Intent(mActivity, MantraDetailsActivity::class.java)
                                intent.putExtra("MantraId", item_.details[0].id)
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.print()
                        }
                    }
                } else {
                    holder.feed_c.visibility = View.GONE
                    holder.feed_c.tag = ""
                    holder.feed_c.setOnClickListener(null)
                    holder.feedTitle.text = ""
                    holder.feedDescription.text = ""
                }

                println("://" + " feed type link called " + item.feedType)
                // Delete is offered only for JAPAFEED posts whose feedUserToken equals the
                // signed-in user's token in prefs.
                if (item.feedType == "JAPAFEED" && prefs.userToken == item.feedUserToken) {
                    holder.layoutDelete.visibility = View.VISIBLE
                    holder.layoutDelete.tag = item
                    holder.layoutDelete.setOnClickListener {
                        val feed = it.tag as Models.FeedListModel.DetailsModel.ItemModel
                        deleteFeed(feed.feedId, feed.feedType)
                    }
                    holder.itemView.tag = item
                    holder.itemView.setOnLongClickListener {
                        val feed = it.tag as Models.FeedListModel.DetailsModel.ItemModel
                        deleteFeed(feed.feedId, feed.feedType)
                        true
                    }
                    holder.profileImage
                    holder.llCommentLayer.visible()
                    holder.imgLink.gone()
                    holder.top.setOnClickListener({

                    })

                    holder.date.visible()
                } else if (item.feedType == "LINK") {
                    holder.layoutDelete.visibility = View.GONE
                    holder.layoutDelete.setOnClickListener(null)
                    holder.itemView.tag = null
                    holder.itemView.setOnLongClickListener(null)
                    holder.imgLink.loadOriginal(item.feedImage)
                    holder.feed_c.gone()
                    holder.llCommentLayer.gone()
                    holder.profileImage.gone()
                    holder.imgLink.visible()
                    holder.date.gone()
                    holder.top.setOnClickListener {
                        requireActivity().let { activity -> activity.canOpenUrl(item.link) }
                    }
                    println("://" + " feed type link called ")
                } else {
                    holder.date.visible()
                    holder.llCommentLayer.visible()
                    holder.layoutDelete.visibility = View.GONE
                    holder.layoutDelete.setOnClickListener(null)
                    holder.itemView.tag = null
                    holder.itemView.setOnLongClickListener(null)
                }
                // For non-LINK rows the listener on top is replaced, so a recycled LINK row no
                // longer opens its URL.
                if (item.feedType != "LINK") {
                    holder.top.setOnClickListener {

                    }
                    holder.imgLink.gone()

                    // A blank profileImage falls back to the initial letter on a circle whose
                    // colour follows counter: 1 is green, 2 is pblue, 3 is orange and anything
                    // else is rblue.
                    if (item.profileImage.trim() != "") {
                        holder.tvInitial.visibility = View.GONE
                        holder.profileImage.visibility = View.VISIBLE
                        holder.profileImage.loadCircleCache(item.profileImage)
                    } else {
                        holder.tvInitial.visibility = View.VISIBLE
                        holder.profileImage.visibility = View.GONE

                        when (item.counter) {
                            "1" -> {
                                holder.tvInitial.setBackgroundResource(R.drawable.green_circle)
                                holder.tvInitial.setTextColor(resources.getColor(R.color.profileGreen))
                            }
                            "2" -> {
                                holder.tvInitial.setBackgroundResource(R.drawable.pblue_circle)
                                holder.tvInitial.setTextColor(resources.getColor(R.color.profilePBlue))
                            }
                            "3" -> {
                                holder.tvInitial.setBackgroundResource(R.drawable.orange_circle)
                                holder.tvInitial.setTextColor(resources.getColor(R.color.colorTextOrange))
                            }
                            else -> {
                                holder.tvInitial.setBackgroundResource(R.drawable.rblue_circle)
                                holder.tvInitial.setTextColor(resources.getColor(R.color.profileRBlue))
                            }
                        }
                    }
                    if (item.profileImage.trim() != "") holder.profileImage.visible()
                    holder.profileImage.tag = item.feedUserToken
                    holder.profileImage.setOnClickListener {
                    }
                    holder.tvInitial.tag = item.feedUserToken
                    holder.tvInitial.setOnClickListener {
                    }
                    try {
                        // likeCount is a string. 0 shows the plain like label, 1 the singular
                        // label with the number, and more the plural, so "3" gives 3 and the likes
                        // label. A non-numeric value throws NumberFormatException and is shown as
                        // raw text with the singular label.
                        if (item.likeCount.toInt() == 0) {
                            holder.tvLike.text = getString(R.string.like)
                        } else if (item.likeCount.toInt() == 1) {
                            holder.tvLike.text = "" + item.likeCount.toInt() + " " + getString(R.string.like)
                        } else {
                            holder.tvLike.text = "" + item.likeCount.toInt() + " " + getString(R.string.likes)
                        }
                    } catch (e: Exception) {
                        holder.tvLike.text = "" + item.likeCount + " " + getString(R.string.like)
                    }

                    try {
                        // Same rules as for likes, except that a non-numeric count falls back to
                        // the plural label.
                        if (item.commentsCount.toInt() == 0) {
                            holder.tvComment.text = getString(R.string.comment)
                        } else if (item.commentsCount.toInt() == 1) {
                            holder.tvComment.text = "" + item.commentsCount.toInt() + " " + getString(R.string.comment)
                        } else {
                            holder.tvComment.text = "" + item.commentsCount.toInt() + " " + getString(R.string.comments)
                        }
                    } catch (e: Exception) {
                        holder.tvComment.text = "" + item.commentsCount + " " + getString(R.string.comments)
                    }

                    // The filled icon is used only when likeFlag is exactly "Y".
                    holder.imageLike.load(if (item.likeFlag == "Y") R.drawable.ic_like_active else R.drawable.ic_like)

                    holder.layoutLike.tag = item
                    // Tapping sends the like request for the item held in the tag; the flag and
                    // count on screen change only after the server answers.
                    holder.layoutLike.setOnClickListener {
                        likeFeed(it as LinearLayout, it.tag as Models.FeedListModel.DetailsModel.ItemModel)
                    }

                    holder.layoutComment.tag = item
                    holder.layoutComment.setOnClickListener {
                    }

                } else {
                    // LINK rows repeat the setup from the feedType branch above, so both paths
                    // leave the row in the same state.
                    holder.date.gone()
                    holder.imgLink.loadOriginal(item.feedImage)
                    holder.feed_c.gone()
                    holder.llCommentLayer.gone()
                    holder.profileImage.gone()
                    holder.imgLink.visible()
                    holder.top.setOnClickListener {
                        requireActivity().let { activity -> activity.canOpenUrl(item.link) }
                    }
                    println("://" + " item.FeedImage " + item.feedImage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reads the shared list live, so the count matches baseModel at the time of each call.
         */
        override fun getItemCount(): Int {
            return baseModel.details.items.size
        }

        /**
         * Looks up every subview once per row. Time1 and date use the same id, so both refer to
         * the same TextView.
         */
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var Label1: TextView = v.findViewById(R.id.message)
            var Time1: TextView = v.findViewById(R.id.date)
            var tvInitial: TextView = v.findViewById(R.id.tvInitial)
            var profileImage: ImageView = v.findViewById(R.id.imageProfile)
            var imgLink: ImageView = v.findViewById(R.id.imgLink)
            var month: TextView = v.findViewById(R.id.month)
            var feed_c: RelativeLayout = v.findViewById(R.id.feed_c)
            var llCommentLayer: LinearLayout = v.findViewById(R.id.llCommentLayer)
            var feedImage: CircularImageView = v.findViewById(R.id.feedImage)
            var typeImage: ImageView = v.findViewById(R.id.typeImage)
            var feedTitle: TextView = v.findViewById(R.id.feedTitle)
            var feedDescription: TextView = v.findViewById(R.id.feedDescription)
            var ritualName: TextView = v.findViewById(R.id.ritualName)

            var layoutLike: LinearLayout = v.findViewById(R.id.layoutLike)
            var imageLike: ImageView = v.findViewById(R.id.imageLike)
            var tvLike: TextView = v.findViewById(R.id.tvLike)

            var layoutComment: LinearLayout = v.findViewById(R.id.layoutComment)
            var tvComment: TextView = v.findViewById(R.id.tvComment)

            var layoutDelete: LinearLayout = v.findViewById(R.id.layoutDelete)
            var top: RelativeLayout = v.findViewById(R.id.top)
            var date: TextView = v.findViewById(R.id.date)
        }

        /**
         * Sends one likeFeed request with the item's feedId and feedType, whether the item is
         * liked or not; the callback toggles the local state on success. Without a connection only
         * a toast is shown.
         */
        fun likeFeed(view: LinearLayout, itemModel: Models.FeedListModel.DetailsModel.ItemModel) {
            if (isNetworkAvailable(mActivity)) {
                ProgressHUD.show(mActivity)
                val api = GetRetrofit.api()!!
                val call = api.likeFeed(itemModel.feedId, itemModel.feedType)
                call.enqueue(likeFeedCallback(itemModel))
            } else {
                toastFailed(mActivity,"Please connect internet and Try again!")
            }
        }

        /**
         * Generic in T because only the status is used and the body is ignored. On success it
         * flips likeFlag and adjusts likeCount on the same object that backs the row. Liked with
         * "5" becomes not liked with "4"; not liked with "abc" becomes liked with "1". The count
         * never goes below 0, and a non-2xx response only hides the HUD.
         */
        private fun <T> likeFeedCallback(itemModel: Models.FeedListModel.DetailsModel.ItemModel): Callback<T> = object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                ProgressHUD.hide()
                if (response.isSuccessful) {
                    // Toggle the like state locally once the server accepts it
                    val count = itemModel.likeCount.toIntOrNull() ?: 0
                    if (itemModel.likeFlag == "Y") {
                        itemModel.likeFlag = "N"
                        itemModel.likeCount = (if (count > 0) count - 1 else 0).toString()
                    } else {
                        itemModel.likeFlag = "Y"
                        itemModel.likeCount = (count + 1).toString()
                    }
                    notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                ProgressHUD.hide()
                toastFailed(mActivity,"We're experiencing connectivity issues. Please try after some time.")
            }
        }

        /**
         * Sends a delete for the given feedId and feedType behind the progress HUD; without a
         * connection only a toast is shown.
         */
        fun deleteFeed(feedId: String, feedType: String) {
            if (isNetworkAvailable(mActivity)) {
                ProgressHUD.show(mActivity)
                val api = GetRetrofit.api()!!
                val call = api.deleteFeed(feedId, feedType)
                call.enqueue(deleteFeedCallback())
            } else {
                toastFailed(mActivity,"Please connect internet and Try again!")
            }
        }

        /**
         * On success it reloads from page one, which replaces baseModel so the deleted item
         * disappears, and resets isLastPage so paging can resume. A non-2xx response or a failure
         * leaves the list as it is.
         */
        private fun <T> deleteFeedCallback(): Callback<T> = object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                ProgressHUD.hide()
                if (response.isSuccessful) {
                    // Reload the feed from the first page after a deletion
                    currentPage = 1
                    isLastPage = false
                    getEveryOneData()
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                ProgressHUD.hide()
                toastFailed(mActivity,"We're experiencing connectivity issues. Please try after some time.")
            }
        }
    }

    companion object {
        fun newInstance(): EveryOneFragment = EveryOneFragment()
        /**
         * Shared by every instance of this fragment: onResume replaces it and onDestroy clears it.
         */
        var bus: Bus? = null
    }
}
