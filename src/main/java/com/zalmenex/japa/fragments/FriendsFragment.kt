/*
 * Shows a paged feed of friends' activity in a RecyclerView, fetching each page with Retrofit and
 * merging it into one shared model that the inner adapter reads by position. onCreateView sets up
 * the list and its scroll listener, then getEveryOneData requests a page; onResponse merges the
 * result into baseModel, and loadData fills each item's display fields and creates or refreshes
 * the adapter. currentPage, isLoading and isLastPage are shared between the scroll listener and
 * the response handlers, and together they decide when the next page is asked for. Like and
 * comment changes arrive through an Otto Bus kept in the companion object, which is registered in
 * onResume and dropped in onDestroy; onValueChanged patches the matching item.
 */
package com.zalmenex.japa.fragments

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.AddFriends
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

/**
 * Each page is requested with the third argument "Friends" as given. An empty first page swaps the
 * list for the layAddFriends view.
 */
class FriendsFragment : BaseFragment() {
    /**
     * Holds every item loaded so far. Page 1 replaces it and later pages are appended to its items
     * list, so adapter positions index straight into this list.
     */
    var baseModel = Models.FeedListModel()

    /**
     * One-based number of the page last requested. It is stepped forward before a request and
     * stepped back when that request does not bring a page.
     */
    private var currentPage = 1
    private val PAGE_SIZE = 20
    /**
     * True while a scroll-triggered request is in flight. It stops onScrolled from starting a
     * second load for the same page.
     */
    private var isLoading = false
    /**
     * Once true, onScrolled asks for no further pages. It is set when a page comes back empty, and
     * by loadData when the whole list holds fewer than PAGE_SIZE items. onCreate clears it.
     */
    private var isLastPage = false
    /**
     * Created lazily by loadData on the first non-empty page. Because the field outlives the view,
     * onCreate can attach an existing adapter to a newly inflated list.
     */
    internal var adapter: RetroAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var layAddFriends: LinearLayoutCompat
    /**
     * Typeface loaded from the app's assets in onCreate. onBindViewHolder applies it to the
     * highlighted parts of each item's text.
     */
    private lateinit var ms500: Typeface

    /**
     * The View receiver lets onCreate resolve its findViewById calls against the newly inflated
     * layout root before it is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_community_inner, container, false).apply {
            onCreate()


        }
    }

    /**
     * Must run before any request, because the lateinit views, layoutManager and ms500 are all
     * assigned here and are read later by the response handlers and the adapter.
     */
    private fun View.onCreate() {
        ms500 = Typeface.createFromAsset(mActivity.assets, "fonts/ms500.ttf")
        mRecyclerView = findViewById(R.id.recylerView)
        layAddFriends = findViewById(R.id.layAddFriends)
        mRecyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.addItemDecoration(DividerItemDecoration(mRecyclerView.context, DividerItemDecoration.VERTICAL))
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // These three values come from the LinearLayoutManager: childCount is the number
                // of rows currently laid out, not the size of the data.
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Loads the next page only when the bottom of the list is reached. For example,
                // with 20 items loaded, 6 rows on screen and the first visible at position 14, 6 +
                // 14 >= 20 triggers a load. The PAGE_SIZE check keeps a short first page from ever
                // paging.
                if (      !isLoading
                    && !isLastPage
                    && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= PAGE_SIZE
                ) {
                    // Set before the request, so the stream of onScrolled calls during a fling
                    // starts only one load. It is cleared when the request ends or cannot be sent.
                    isLoading = true
                    // The page number is advanced before the call, so the request below asks for
                    // the next page. The response handlers step it back if nothing arrives.
                    currentPage += 1
                    getEveryOneData()
                }
            }
        })
        // Starts the AddFriends activity. This view is the one shown in place of the list when the
        // first page is empty.
        layAddFriends.setOnClickListener {
            requireActivity().startActivity(Intent(requireContext(), AddFriends::class.java))
        }
        // Each new view starts again from page 1 with paging re-enabled. The page-1 response then
        // replaces baseModel instead of appending to it.
        currentPage = 1
        isLastPage = false
        // On the first creation this attaches null. After the view is recreated, it reattaches the
        // adapter that survived in the field, until loadData refreshes it.
        mRecyclerView.adapter = adapter
        getEveryOneData()
    }

    /**
     * Sends currentPage and PAGE_SIZE as strings. The callback runs on the main thread, as
     * Retrofit delivers callbacks there on Android, so it can touch the views and the shared
     * paging state directly.
     */
    private fun getEveryOneData() {
        if (isNetworkAvailable(mActivity)) {
            ProgressHUD.show(mActivity)
            GetRetrofit.api()!!.everyOneFeed(currentPage.toString(), PAGE_SIZE.toString(), "Friends")
                .enqueue(object : Callback<Models.FeedListModel> {
                    override fun onResponse(call: Call<Models.FeedListModel>, response: Response<Models.FeedListModel>) {
                        // The HUD is hidden first, so it closes on every response, including error
                        // and non-"Y" replies.
                        ProgressHUD.hide()
                        isLoading = false
                        // A page that did not load is asked for again on the next scroll.
                        if (response.body()?.successFlag?.equals("Y", true) != true && currentPage > 1) currentPage -= 1
                        // Past this point nothing changes unless the HTTP call succeeded and
                        // successFlag is "Y". Any other reply leaves baseModel and the views
                        // untouched.
                        if (response.isSuccessful) {
                            val model = response.body()
                            if (model != null && model.successFlag.equals("Y", true)) {

                                // Because the rollback above only happens on an unsuccessful
                                // reply, a successful page 2 still has currentPage 2 here, so it
                                // is appended. For example, 20 items plus a second page of 20
                                // gives 40.
                                if (currentPage == 1) {
                                    baseModel = model
                                } else {
                                    baseModel.details.items.addAll(model.details.items)
                                }
                                // loadData walks the whole merged list again, not just the new
                                // page. An empty page instead stops further paging.
                                if (model.details.items.isNotEmpty()) {
                                    loadData()
                                } else {
                                    isLastPage = true
                                }
                                // The empty-page case only swaps views. On page 1 the list is
                                // hidden and the add-friends prompt shown; on a later page the
                                // already loaded rows stay on screen.
                                if (model.details.items.isEmpty()) {
                                    if (currentPage == 1) {
                                        mRecyclerView.gone()
                                        layAddFriends.visible()
                                    } else {
                                        mRecyclerView.visible()
                                        layAddFriends.gone()
                                    }
                                }

                            }
                        }
                    }

                    override fun onFailure(call: Call<Models.FeedListModel>, t: Throwable) {
                        ProgressHUD.hide()
                        // Clearing the flag and stepping the page back lets a later scroll retry
                        // the same page.
                        isLoading = false
                        if (currentPage > 1) currentPage -= 1
                        toastFailed(
                            mActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                })

        } else {
            // No request is sent without a network, so the flag and page are rolled back here in
            // the same way as onFailure. The next scroll can then retry the same page.
            isLoading = false
            if (currentPage > 1) currentPage -= 1
            toastFailed(mActivity, "Please connect internet and Try again!")
        }
    }

    /**
     * Fills the display fields that onBindViewHolder reads (counter, header, dateString) on every
     * item of baseModel. It then creates the adapter or tells it that the data changed.
     */
    private fun loadData() {
        try {
            if (baseModel != null && mActivity != null) {
                isLoading = false
                val size = baseModel.details.items.size
                var count = 0
                if (size > 0) {
                    // Gives items a repeating 1 to 4 sequence by position in the whole list. For
                    // example, items 0 to 5 get "1", "2", "3", "4", "1", "2". The adapter uses it
                    // to colour the initial circle.
                    var counter = 1;
                    for (i in 0 until baseModel.details.items.size) {
                        baseModel.details.items[i].counter = counter.toString()
                        counter = if (counter == 4) {
                            1;
                        } else {
                            counter + 1;
                        }

                        // count ends equal to the total number of items in baseModel, not the size
                        // of the page just received.
                        count++
                        baseModel.details.items[i].header = dateFormat(
                            baseModel.details.items[i].dateCreated,
                            "MMMM",
                            baseModel.tz
                        )
                        // A non-blank duration is appended in brackets. For example, "Jan 05 at
                        // 07:30 PM (10 min)" is built from the "MMM dd" and "hh:mm a" formats in
                        // baseModel.tz.
                        val duration = baseModel.details.items[i].duration
                        val _duration = if (duration.trim().isNotEmpty()) " (${baseModel.details.items[i].duration})"
                        else ""
                        baseModel.details.items[i].dateString =
                            dateFormat(baseModel.details.items[i].dateCreated, "MMM dd", baseModel.tz) +
                                " at ${dateFormat(baseModel.details.items[i].dateCreated, "hh:mm a", baseModel.tz)}${_duration}"
                    }
                } else {
                    // Same view swap as in onResponse for an empty list: the prompt on page 1, the
                    // list on later pages.
                    if (currentPage == 1) {
                        mRecyclerView.gone()
                        layAddFriends.visible()
                    } else {
                        mRecyclerView.visible()
                        layAddFriends.gone()
                    }
                }
                // Compares the whole list size with PAGE_SIZE. For example, a first page of 12
                // items gives 12 < 20, so paging stops.
                if (count < PAGE_SIZE) isLastPage = true
                // The layout animation is set up only when the adapter is first created. Later
                // pages just refresh the existing rows through notifyDataSetChanged.
                if (adapter == null) {
                    adapter = RetroAdapter()
                    val controller = AnimationUtils.loadLayoutAnimation(mActivity, R.anim.layout_animation)
                    mRecyclerView.layoutAnimation = controller
                    mRecyclerView.adapter = adapter
                } else {
                    adapter!!.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * Inner class, so it reads the fragment's baseModel, ms500, mActivity and resources directly.
     * Its item count always follows baseModel's items list.
     */
    inner class RetroAdapter : RecyclerView.Adapter<RetroAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.item_community, parent, false)
            return ViewHolder(v)
        }

        /**
         * Rows are recycled, so every branch below sets or clears each listener, tag and
         * visibility it touches. Otherwise a row would keep what a previous item set. Any
         * exception aborts the rest of this bind and is only printed.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = baseModel.details.items[position]
            try {
                val fullText = item.text
                val sb = SpannableStringBuilder(fullText)
                // highlightText must parse as a JSON array of strings. If it does not, JSONArray
                // throws and the outer catch skips the rest of this row's binding.
                val highlights = JSONArray(item.highlightText)

                for (i in 0 until highlights.length()) {
                    val highlightedString = highlights.getString(i)
                    // Only the first occurrence of each string is marked. For example, text "ab
                    // cd" with highlight ["cd"] gives a span from 3 to 5; a string not found (-1)
                    // is skipped.
                    val startIndexOfLink = fullText.indexOf(highlightedString)
                    if (startIndexOfLink >= 0) sb.setSpan(
                        CustomTypefaceSpan("", ms500),
                        startIndexOfLink,
                        startIndexOfLink + highlightedString.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                holder.Label1.text = sb
                holder.Time1.text = item.dateString
                // The initial is the first character of name. A null or empty name leaves whatever
                // text the recycled view held.
                if (item.name != null && item.name.isNotEmpty()) holder.tvInitial.text = item.name.substring(0, 1)
                holder.month.text = item.header

                // Only the first entry of item.details drives the icon, the title, the subtitle
                // and the click target. Items without details hide the feed card and clear its tag
                // and listener.
                if (item.details.size > 0) {
                    when (item.details[0].mantraFeedType) {
                        "STREAK" -> holder.typeImage.setImageDrawable(
                            resources.getDrawable(R.drawable.ic_streak)
                        )
                        "FIRST_108" -> holder.typeImage.setImageDrawable(
                            resources.getDrawable(R.drawable.ic_first_108)
                        )
                        "MOST_CHANTED" -> holder.typeImage.setImageDrawable(
                            resources.getDrawable(R.drawable.ic_most_chanted)
                        )
                        "DISCOVER" -> holder.typeImage.setImageDrawable(
                            resources.getDrawable(R.drawable.ic_discover)
                        )
                        else -> holder.typeImage.setImageDrawable(null)
                    }
                    // The ritual name is shown only for items that are not TROPHY and have a
                    // listId. Both branches load the same first-detail image.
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
                    // The item is stored as the tag so the click listener reads the row's current
                    // item from the view instead of capturing a stale binding.
                    holder.feed_c.tag = item
                    holder.feed_c.setOnClickListener { view: View ->
                        try {
                            // Routing is by type: TROPHY opens AwardDetailsActivity with the
                            // detail id, an item with a listId opens RitualsActivityNew with
                            // listId and ListColor, and anything else opens MantraDetailsActivity
                            // with MantraId.
                            val currentItem = view.tag as Models.FeedListModel.DetailsModel.ItemModel
                            if (currentItem.feedType == "TROPHY") {
                                val intent = Intent(mActivity, AwardDetailsActivity::class.java)
                                intent.putExtra("AwardId", currentItem.details[0].id)
                                startActivity(intent)
                            } else if (currentItem.listId.isNotEmpty()) {
                                if (currentItem.freeRitual == "Y") {
                                    val intent = Intent(mActivity, RitualsActivityNew::class.java)
                                    intent.putExtra("listId", currentItem.listId)
                                    intent.putExtra("ListColor", currentItem.details[0].listColor)
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(mActivity, RitualsActivityNew::class.java)
                                    intent.putExtra("listId", currentItem.listId)
                                    intent.putExtra("ListColor", currentItem.details[0].listColor)
                                    startActivity(intent)
                                }
                            } else {
                                val intent = Intent(mActivity, MantraDetailsActivity::class.java)
                                intent.putExtra("MantraId", currentItem.details[0].id)
                                startActivity(intent)
                            }
                        } catch (ex: Exception) {
                            print(ex)
                        }
                    }
                } else {
                    holder.feed_c.visibility = View.GONE
                    holder.feed_c.tag = ""
                    holder.feed_c.setOnClickListener(null)
                    holder.feedTitle.text = ""
                    holder.feedDescription.text = ""
                }
                // Delete and long-press are enabled only on JAPAFEED items posted by the signed-in
                // user, found by comparing the stored userToken with the item's feedUserToken.
                // Each listener gets the fragment, this adapter and the bound position.
                if (item.feedType == "JAPAFEED" && prefs.userToken == item.feedUserToken) {
                    holder.layoutDelete.visibility = View.VISIBLE
                    holder.layoutDelete.tag = item
                    holder.layoutDelete.setOnClickListener(DeleteClickListener(this@FriendsFragment, this, position))
                    holder.itemView.tag = item
                    holder.itemView.setOnLongClickListener(LongClickListener(this@FriendsFragment, this, position))
                    holder.profileImage
                    holder.llCommentLayer.visible()
                    holder.imgLink.gone()
                    holder.top.setOnClickListener {

                    }
                    holder.date.visible()
                } else if (item.feedType == "LINK") {
                    // A LINK row shows only the link image. The card, the comment bar, the profile
                    // image and the date are hidden, and a tap on the top area passes item.link to
                    // canOpenUrl on the activity.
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
                        requireActivity()?.let {
                            it.canOpenUrl(item.link)
                        }
                    }
                    println(":// feed type link called ")
                } else {
                    // Any other feed type shows the date and comment bar, with delete and
                    // long-press cleared from a possibly recycled row.
                    holder.date.visible()
                    holder.llCommentLayer.visible()
                    holder.layoutDelete.visibility = View.GONE
                    holder.layoutDelete.setOnClickListener(null)
                    holder.itemView.tag = null
                    holder.itemView.setOnLongClickListener(null)

                }

                // For every type but LINK, the top area's listener is replaced with one that does
                // nothing, and the link image is hidden, undoing a LINK binding on a reused row.
                if (item.feedType!="LINK") {
                    holder.top.setOnClickListener {

                    }
                    holder.imgLink.gone()

                    // A non-blank profile image URL shows the image. Otherwise the initial is
                    // shown on a coloured circle chosen by item.counter from loadData: "1" is
                    // green, "2" pblue, "3" orange, and "4" or anything else rblue.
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
                    // Both the image and the initial carry the poster's feedUserToken as their
                    // tag, which their click listeners receive through the view.
                    holder.profileImage.tag = item.feedUserToken
                    holder.profileImage.setOnClickListener(ProfileClickListener(this@FriendsFragment))
                    holder.tvInitial.tag = item.feedUserToken
                    holder.tvInitial.setOnClickListener(InitialClickListener(this@FriendsFragment))
                    try {
                        // Zero shows just the "like" string, one shows "1 like", and more shows,
                        // for example, "5 likes". A non-numeric count throws, and the catch shows
                        // the raw value followed by the "like" string.
                        val likeCount = item.likeCount.toInt()

                        if (likeCount == 0) holder.tvLike.text = getString(R.string.like)
                        else if (likeCount == 1) holder.tvLike.text = "${likeCount} ${getString(R.string.like)}"
                        else holder.tvLike.text = "${likeCount} ${getString(R.string.likes)}"
                    } catch (ex: Exception) {
                        holder.tvLike.text = "${item.likeCount} ${getString(R.string.like)}"
                    }

                    try {
                        // Same scheme as likes. The fallback for a non-numeric count uses the
                        // plural "comments" string.
                        val commentCount = item.commentsCount.toInt()

                        if (commentCount == 0) holder.tvComment.text = getString(R.string.comment)
                        else if (commentCount == 1) holder.tvComment.text = "${commentCount} ${getString(R.string.comment)}"
                        else holder.tvComment.text = "${commentCount} ${getString(R.string.comments)}"
                    } catch (ex: Exception) {
                        holder.tvComment.text = "${item.commentsCount} ${getString(R.string.comments)}"
                    }

                    // likeFlag "Y" picks the active icon. Any other value, including an empty one,
                    // shows the inactive icon.
                    holder.imageLike.load(
                        if (item.likeFlag == "Y") R.drawable.ic_like_active else R.drawable.ic_like
                    )

                    // The like and comment buttons also carry the item as their tag.
                    // LikeClickListener gets this adapter, which has likeFeed, while
                    // CommentClickListener gets the fragment.
                    holder.layoutLike.tag = item
                    holder.layoutLike.setOnClickListener(LikeClickListener(this))
                    holder.layoutComment.tag = item
                    holder.layoutComment.setOnClickListener(CommentClickListener(this@FriendsFragment))

                }
                else
                {
                    // LINK rows end up with the same link-only layout set in the first branch
                    // chain, so recycled views from other types are fully switched over.
                    holder.date.gone()
                    holder.imgLink.loadOriginal(item.feedImage)
                    holder.feed_c.gone()
                    holder.llCommentLayer.gone()
                    holder.profileImage.gone()
                    holder.imgLink.visible()
                    holder.top.setOnClickListener {
                        requireActivity()?.let {
                            it.canOpenUrl(item.link)
                        }
                    }

                 println(":// item.FeedImage ${item.feedImage}")
                }

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Time1 and date both look up R.id.date, so they refer to one TextView: hiding date for
         * LINK rows also hides the time text.
         */
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var Label1: TextView = itemView.findViewById(R.id.message)
            var Time1: TextView = itemView.findViewById(R.id.date)
            var tvInitial: TextView = itemView.findViewById(R.id.tvInitial)
            var profileImage: ImageView = itemView.findViewById(R.id.imageProfile)
            var imgLink: ImageView = itemView.findViewById(R.id.imgLink)
            var month: TextView = itemView.findViewById(R.id.month)
            var feed_c: RelativeLayout = itemView.findViewById(R.id.feed_c)
            var llCommentLayer: LinearLayout = itemView.findViewById(R.id.llCommentLayer)
            var feedImage: CircularImageView = itemView.findViewById(R.id.feedImage)
            var typeImage: ImageView = itemView.findViewById(R.id.typeImage)
            var feedTitle: TextView = itemView.findViewById(R.id.feedTitle)
            var feedDescription: TextView = itemView.findViewById(R.id.feedDescription)
            var ritualName: TextView = itemView.findViewById(R.id.ritualName)

            var layoutLike: LinearLayout = itemView.findViewById(R.id.layoutLike)
            var imageLike: ImageView = itemView.findViewById(R.id.imageLike)
            var tvLike: TextView = itemView.findViewById(R.id.tvLike)

            var layoutComment: LinearLayout = itemView.findViewById(R.id.layoutComment)
            var tvComment: TextView = itemView.findViewById(R.id.tvComment)

            var layoutDelete: LinearLayout = itemView.findViewById(R.id.layoutDelete)
            var top: RelativeLayout = itemView.findViewById(R.id.top)
            var date: TextView = itemView.findViewById(R.id.date)
        }

        /**
         * Shows the HUD and hands the item and its like button to LikeFeedCallback along with the
         * fragment. Offline, it only shows a toast and sends nothing.
         */
        fun likeFeed(view: LinearLayout, item: Models.FeedListModel.DetailsModel.ItemModel) {
            if (isNetworkAvailable(mActivity)) {
                ProgressHUD.show(mActivity)
                GetRetrofit.api()!!.likeFeed(item.feedId, item.feedType)
                    .enqueue(LikeFeedCallback(item, view, this@FriendsFragment))
            } else {
                toastFailed(mActivity, "Please connect internet and Try again!")
            }
        }

        /**
         * Same network check and HUD as likeFeed. The request carries both the feedId and the
         * feedType, and DeleteFeedCallback receives the fragment.
         */
        fun deleteFeed(feedId: String, feedType: String) {
            if (isNetworkAvailable(mActivity)) {
                ProgressHUD.show(mActivity)
                GetRetrofit.api()!!.deleteFeed(feedId, feedType)
                    .enqueue(DeleteFeedCallback(this@FriendsFragment))
            } else {
                toastFailed(mActivity, "Please connect internet and Try again!")
            }
        }

        /**
         * Reads the live list, so items appended by onResponse are counted as soon as
         * notifyDataSetChanged runs.
         */
        override fun getItemCount(): Int = baseModel.details.items.size
    }

    /**
     * Otto calls this for each ItemModel posted on the bus this fragment registered with in
     * onResume. A default Otto Bus expects posts on the main thread.
     */
    @Subscribe
    fun onValueChanged(item: Models.FeedListModel.DetailsModel.ItemModel) {
        // A row matches only when both feedId and feedType are equal. Only the like count, the
        // comment count and likeFlag are copied, and the whole list is refreshed for each match.
        for (i in 0 until baseModel.details.items.size) {
            if (
                baseModel.details.items[i].feedId == item.feedId &&
                baseModel.details.items[i].feedType == item.feedType
            ) {
                baseModel.details.items[i].likeCount = item.likeCount
                baseModel.details.items[i].commentsCount = item.commentsCount
                baseModel.details.items[i].likeFlag = item.likeFlag
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * The bus is rebuilt on every resume. Any previous registration is dropped first, so this
     * fragment is registered once, on the new shared bus.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Otto throws when unregistering an object it does not hold. The catch absorbs that,
            // and the bus is then replaced anyway below.
            bus?.unregister(this)
            bus = null
        } catch (ex: Exception) {
            print(ex)
        }
        try {
            bus = Bus()
            bus?.register(this)

        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * Unregisters and clears the shared bus, so events posted through it afterwards find no
     * FriendsFragment subscriber.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            bus?.unregister(this)
            bus = null
        } catch (ex: Exception) {
            print(ex)
        }

    }

    companion object {
        /**
         * Shared by all instances through the companion object. Code that posts to it reaches
         * whichever FriendsFragment registered last in onResume.
         */
        var bus: Bus? = null
        /**
         * Takes no arguments. Everything the fragment shows comes from its own requests once its
         * view is created.
         */
        fun newInstance(): FriendsFragment {
            return FriendsFragment()
        }
    }
}
