/*
 * Shows a paged feed from the everyOneFeed endpoint with the "Me" filter, twenty items per page,
 * and lets the viewer like, delete or open entries. getEveryOneData requests currentPage. On
 * success it either replaces baseModel (page 1) or appends to it, and loadData stamps each item
 * with a color slot, month header and date line before the adapter redraws. The scroll listener,
 * the isLoading and isLastPage flags and currentPage work together so a pending page request
 * blocks another from scrolling, and a failed request rolls the page back. Like and delete
 * requests go through adapter methods and callback classes, and an Otto Bus created in onResume
 * delivers count updates to onValueChanged.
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.AwardDetailsActivity
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.custom.circle_image_view.CircularImageView
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.CustomTypefaceSpan
import com.zalmenex.japa.utils.Models.FeedListModel
import com.zalmenex.japa.utils.Models.FeedListModel.DetailsModel.ItemModel
import com.zalmenex.japa.utils.canOpenUrl
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivityWithoutClear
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
 * Everything the adapter and listener classes read lives on this fragment. baseModel holds all
 * items loaded across pages, and currentPage, isLoading and isLastPage steer paging.
 */
class MeFragment : BaseFragment() {
    companion object {
        /**
         * Takes no arguments; which feed is shown comes from the fixed "Me" filter sent in
         * getEveryOneData.
         */
        fun newInstance() = MeFragment()
        /**
         * Shared by all instances through the companion object. Each onResume replaces it with a
         * fresh Bus, so code that posts to it must read this field after the fragment has resumed.
         * It is null after onDestroy.
         */
        var bus: Bus? = null
    }

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Font applied to highlighted phrases in onBindViewHolder, loaded from the app assets each
     * time the view is created.
     */
    private lateinit var ms500: Typeface
    /**
     * Set when a page comes back empty or when the total loaded count stays below PAGE_SIZE. Once
     * true, the scroll listener stops asking for more until DeleteFeedCallback clears it.
     */
    private var isLastPage = false
    /**
     * True while a page request started by the scroll listener is pending. Cleared in every
     * outcome of getEveryOneData and again in loadData.
     */
    private var isLoading = false
    /**
     * Created on the first non-empty load and reused afterwards, so later loads only call
     * notifyDataSetChanged.
     */
    private var retroAdapter: RetroAdapter? = null
    /**
     * 1-based page number sent to the server. The scroll listener raises it before requesting, and
     * the failure paths lower it again, never below 1.
     */
    private var currentPage = 1
    /**
     * Sent as the page size, and also used as the threshold for starting a page request and for
     * deciding the last page.
     */
    private val PAGE_SIZE = 20
    /**
     * Empty-state panel shown in place of the list when the first page has no items.
     */
    private lateinit var layAddFriends: LinearLayoutCompat
    private lateinit var tvDesc: AppCompatTextView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvAddFriends: AppCompatTextView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The inflated layout supplies both the list and the empty-state panel with its title,
        // description and action text.
        val root = inflater.inflate(R.layout.fragment_community_inner, container, false)
        // Must exist before any row binds, because onBindViewHolder wraps highlighted phrases in a
        // span using this font.
        ms500 = Typeface.createFromAsset(requireActivity().assets, "fonts/ms500.ttf")
        mRecyclerView = root.findViewById(R.id.recylerView) as RecyclerView
        layAddFriends = root.findViewById(R.id.layAddFriends) as LinearLayoutCompat
        tvDesc = root.findViewById(R.id.tvDesc) as AppCompatTextView
        tvTitle = root.findViewById(R.id.tvTitle) as AppCompatTextView
        tvAddFriends = root.findViewById(R.id.tvAddFriends) as AppCompatTextView
        // The list's own size does not depend on its contents, so adapter changes need not
        // re-measure it.
        mRecyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(requireActivity())
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.addItemDecoration(DividerItemDecoration(mRecyclerView.context, LinearLayoutManager.VERTICAL))
        // Loads the next page when the user scrolls to the end of what is loaded.
        mRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // childCount is the number of rows currently laid out on screen; itemCount is
                // every row in the adapter.
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                if (!isLoading && !isLastPage) {
                    // Example: with 20 items loaded, 8 rows visible and the first visible at
                    // position 12, 8 + 12 >= 20 requests page 2. A list shorter than PAGE_SIZE
                    // never pages, and a negative first position means no row is laid out yet.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        // onScrolled fires many times per gesture. The flag blocks repeat requests
                        // until the request ends or cannot be sent.
                        isLoading = true
                        // Advanced before the call, since getEveryOneData sends this value; its
                        // failure paths undo the increment.
                        currentPage++
                        getEveryOneData()
                    }
                }
            }
        })

        // First fetch of page 1. The adapter is attached later, in loadData, once items arrive.
        getEveryOneData()
        return root
    }

    /**
     * Requests currentPage of the feed and merges it into baseModel. Callers set currentPage
     * first: the scroll listener also sets isLoading, and DeleteFeedCallback resets to page 1.
     */
    private fun getEveryOneData() {
        if (isNetworkAvailable(requireActivity())) {
            // Shown for every request; each callback hides it before doing anything else.
            ProgressHUD.show(requireActivity())
            // api() is asserted non-null. The arguments are the page number, the page size and the
            // "Me" filter, all as strings.
            GetRetrofit.api()!!
                    .everyOneFeed(currentPage.toString(), PAGE_SIZE.toString(), "Me")
                    .enqueue(object : Callback<FeedListModel> {
                        override fun onResponse(
                                call: Call<FeedListModel>,
                                response: Response<FeedListModel>
                        ) {
                            ProgressHUD.hide()
                            // Cleared before the result is examined, so the scroll listener can
                            // fire again after an error status.
                            isLoading = false
                            // An error status or a non-Y flag steps back to the page that was not
                            // loaded, so the next scroll asks for it again.
                            if (!response.isSuccessful || response.body()?.successFlag?.equals("Y", true) != true) {
                                if (currentPage > 1) currentPage--
                            }
                            if (response.isSuccessful) {
                                response.body()?.let {
                                    if (it.successFlag.equals("Y", true)) {
                                        // Page 1 replaces the whole model, which also drops stale
                                        // items when DeleteFeedCallback restarts from page 1.
                                        // Later pages append to the existing item list.
                                        if (currentPage == 1) {
                                            baseModel = it
                                        } else {
                                            baseModel.details.items.addAll(it.details.items)
                                        }
                                        // A non-empty page goes through loadData, which recomputes
                                        // every item and refreshes the adapter. An empty page
                                        // skips it and marks the end of the feed.
                                        if (it.details.items.size != 0) {
                                            loadData()
                                        } else {
                                            isLastPage = true
                                        }
                                        if (it.details.items.size == 0) {
                                            // Empty first page: the list is hidden, and the panel
                                            // invites starting a session, with its action text
                                            // opening StartJapaActivity.
                                            if (currentPage == 1) {
                                                gone(mRecyclerView)
                                                visible(layAddFriends)
                                                tvDesc.text = getString(R.string.str_nosession_desc)
                                                tvAddFriends.text = getString(R.string.str_start_session)
                                                // Title cleared so the panel shows only the
                                                // description and the action.
                                                tvTitle.text = ""
                                                tvAddFriends.setOnClickListener {
                                                    requireActivity().gotoActivityWithoutClear(StartJapaActivity::class)
                                                }
                                            } else {
                                                // An empty later page keeps the already loaded list
                                                // on screen.
                                                visible(mRecyclerView)
                                                gone(layAddFriends)
                                            }


                                        }
                                    }
                                }
                            }
                        }

                        // Network or conversion failure: undo the page increment so the same page
                        // is asked for on the next scroll.
                        override fun onFailure(call: Call<FeedListModel>, t: Throwable) {
                            ProgressHUD.hide()
                            isLoading = false
                            if (currentPage > 1) currentPage--
                            toastFailed(
                                    requireActivity(),
                                    "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    })
        } else {
            // No connection: no request was sent, so the flag and the page increment made by the
            // scroll listener are both undone here.
            isLoading = false
            if (currentPage > 1) currentPage--
            toastFailed(
                    requireActivity(),
                    "Please connect internet and Try again!"
            )
        }
    }

    /**
     * Holds every item loaded so far across pages. Page 1 replaces it and later pages append to
     * it, and the adapter reads it directly for its count and rows.
     */
    private var baseModel = FeedListModel()//entire feed List

    /**
     * Derives the display fields of every item in baseModel, not just the newest page, then
     * attaches or refreshes the adapter.
     */
    private fun loadData() {
        try {
            if (baseModel != null && requireActivity() != null) {
                isLoading = false
                // Cycles 1 to 4 across rows: items 0 to 5 get "1","2","3","4","1","2", which
                // onBindViewHolder maps to the four avatar colors.
                var counter = 1
                // Counts all items in baseModel, so it ends as the total loaded, not the size of
                // the latest page.
                var count = 0
                for (i in 0 until baseModel.details.items.size) {
                    baseModel.details.items[i].apply {
                        this.counter = counter.toString()
                        counter =
                                if (counter == 4) {//profile color
                                    1
                                } else {
                                    counter + 1
                                }
                        count += 1
                        // Month name of the creation date in the feed's time zone, used as the
                        // row's month heading.
                        header = dateFormat(dateCreated, "MMMM", baseModel.tz)// header date with month name
                        // Duration is appended in parentheses only when it has non-blank text; a
                        // blank duration adds nothing.
                        val durationStr =
                                if (duration.trim { it <= ' ' }.isNotEmpty()) " ($duration)" else ""
                        // Joins the day formatted as "MMM dd" and the time as "hh:mm a" with " at
                        // " between, both in the feed's time zone, then adds the duration part.
                        dateString =
                                dateFormat(dateCreated, "MMM dd", baseModel.tz) + " at " + dateFormat(
                                        dateCreated,
                                        "hh:mm a",
                                        baseModel.tz
                                ) + durationStr//date, time and duration
                    }
                }
                // Since count is the total, this ends paging only when everything loaded is under
                // 20 items, for example a first page of 12. With pages of 20 then 5 the total is
                // 25, so paging stays open until a following page comes back empty.
                if (count < PAGE_SIZE) {
                    isLastPage = true
                }
                // The first load attaches the adapter together with its entry animation, which
                // plays when the adapter is set. Later loads only notify.
                if (retroAdapter == null) {
                    retroAdapter = RetroAdapter()
                    mRecyclerView.layoutAnimation =
                            AnimationUtils.loadLayoutAnimation(
                                    requireActivity(),
                                    R.anim.layout_animation
                            )
                    mRecyclerView.adapter = retroAdapter
                } else {
                    retroAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            // Any exception while formatting or attaching is printed, and the list keeps what it
            // showed before.
            e.print()
        }
    }

    /**
     * Binds rows from the fragment's baseModel and sends like and delete requests. As an inner
     * class it reads and updates the fragment's fields directly.
     */
    inner class RetroAdapter : RecyclerView.Adapter<RetroAdapter.ViewHolder>() {
        /**
         * Looks up each row view once, when the holder is created, so binding does no view
         * searches.
         */
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var Label1: TextView = v.findViewById(R.id.message)
            /**
             * Time1 and date refer to the same view: one receives the date text, and the other is
             * toggled visible or gone per feed type.
             */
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
            var top : RelativeLayout = v.findViewById(R.id.top)
            var date: TextView = v.findViewById(R.id.date)

        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): ViewHolder = ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_community,
                        parent,
                        false
                )
        )

        override fun onBindViewHolder(
                holder: ViewHolder,
                position: Int
        ) {
            // Rows index straight into baseModel, so the list and getItemCount always agree
            // without a separate copy.
            val item = baseModel.details.items[position]

            try {
                run {
                    // bold the first occurrence of each highlighted phrase
                    val span = SpannableStringBuilder(item.text)
                    // highlightText must be a JSON array of strings. Anything else is treated as
                    // having no highlighted phrases.
                    val array = try { JSONArray(item.highlightText) } catch (e: Exception) { JSONArray() }
                    // Only the first occurrence of each phrase is styled. For text "Ram chanted
                    // Om" and highlightText ["Om"], indexOf returns 12 and the span covers 12 to
                    // 14. Phrases not found are skipped.
                    for (i in 0 until array.length()) {
                        val textToStyle: String = array.getString(i)
                        val spanStart = item.text.indexOf(textToStyle)
                        if (spanStart >= 0) {
                            val spanEnd = spanStart + textToStyle.length
                            span.setSpan(
                                    CustomTypefaceSpan("", ms500),
                                    spanStart,
                                    spanEnd,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                    holder.Label1.text = span
                }
                holder.Time1.text = item.dateString
                // Only a non-empty name sets the initial. Otherwise tvInitial is cleared.
                if (item.name != "" && item.name != null) {
                    // First character of the name, so "Asha" gives "A".
                    holder.tvInitial.text = item.name!!.substring(0, 1)
                } else {
                    holder.tvInitial.text = ""
                }
                holder.month.text = item.header
                // Rows with details show a card built from the first detail only; any further
                // details are not shown.
                if (item.details.size > 0) {
                    // The icon comes from the first detail's mantraFeedType. An unknown type
                    // clears the icon so a recycled row does not keep an old one.
                    when (item.details[0].mantraFeedType) {
                        "STREAK" -> holder.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_streak))
                        "MOST_CHANTED" -> holder.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_most_chanted))
                        "FIRST_108" -> holder.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_first_108))
                        "DISCOVER" -> holder.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_discover))
                        else -> holder.typeImage.setImageDrawable(null)
                    }
                    // Trophies and entries without a listId hide the ritual name, and the others
                    // show the list name. The card image is loaded the same way in both cases.
                    if (item.feedType == "TROPHY" || item.listId.isEmpty()) {
                        holder.ritualName.visibility = View.GONE
                        holder.ritualName.text = ""
                        loadCircleCache(holder.feedImage, item.details[0].image)
                    } else {
                        holder.ritualName.visibility = View.VISIBLE
                        holder.ritualName.text = item.details[0].listName
                        loadCircleCache(holder.feedImage, item.details[0].image)
                    }
                    holder.feedTitle.text = item.details[0].title
                    holder.feedDescription.text = item.details[0].subTitle
                    holder.feed_c.visibility = View.VISIBLE
                    // The item travels in the tag so the click handler reads the row's current
                    // item rather than a captured position.
                    holder.feed_c.tag = item
                    holder.feed_c.setOnClickListener { v ->
                        try {
                            // Routing: TROPHY opens AwardDetailsActivity with the first detail's
                            // id as AwardId. A non-empty listId opens RitualsActivityNew with
                            // listId and ListColor. Anything else opens MantraDetailsActivity with
                            // the first detail's id as MantraId.
                            val itemModel = v.tag as ItemModel
                            if (itemModel.feedType == "TROPHY") {
                                startActivity(
                                        Intent(
                                                requireActivity(),
                                                AwardDetailsActivity::class.java
                                        ).putExtra("AwardId", itemModel.details[0].id)
                                )
                            } else {
                                if (itemModel.listId.isNotEmpty()) {
                                    if (itemModel.freeRitual == "Y") {
                                        startActivity(
                                                Intent(
                                                        requireActivity(),
                                                        RitualsActivityNew::class.java
                                                ).putExtra("listId", itemModel.listId)
                                                        .putExtra(
                                                                "ListColor",
                                                                itemModel.details[0].listColor
                                                        )
                                        )
                                    } else {
                                        startActivity(
                                                Intent(
                                                        requireActivity(),
                                                        RitualsActivityNew::class.java
                                                ).putExtra("listId", itemModel.listId)
                                                        .putExtra(
                                                                "ListColor",
                                                                itemModel.details[0].listColor
                                                        )
                                        )
                                    }
                                } else {
                                    startActivity(
                                            Intent(
                                                    requireActivity(),
                                                    MantraDetailsActivity::class.java
                                            ).putExtra("MantraId", itemModel.details[0].id)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.print()
                        }
                    }
                } else {
                    // Without details, the card, its tag and its click handler are cleared so a
                    // recycled row does not show or open a previous item.
                    holder.feed_c.visibility = View.GONE
                    holder.feed_c.tag = ""
                    holder.feed_c.setOnClickListener(null)
                    holder.feedTitle.text = ""
                    holder.feedDescription.text = ""
                }
                // Delete and long-press are offered only on JAPAFEED entries whose author token
                // equals the signed-in user's token from prefs.
                if (item.feedType == "JAPAFEED" && prefs.userToken == item.feedUserToken) {
                    holder.layoutDelete.visibility = View.VISIBLE
                    holder.layoutDelete.tag = item
                    // The button and the long-press open the same confirmation. The position is
                    // passed along, but the deleted item is read from the tag.
                    holder.layoutDelete.setOnClickListener(
                            DeleteClickListener(
                                    this@MeFragment,
                                    this,
                                    position
                            )
                    )
                    holder.itemView.tag = item
                    holder.itemView.setOnLongClickListener(
                            LongClickListener(
                                    this@MeFragment,
                                    this,
                                    position
                            )
                    )

                    holder.profileImage
                    visible(holder.llCommentLayer)
                    gone(holder.imgLink)

                    // An empty handler replaces any link-opening handler left from a recycled LINK
                    // row.
                    holder.top.setOnClickListener {

                    }

                    visible(holder.date)
                } else if((item.feedType == "LINK")){

                            // LINK rows show only the feed image. The card, comment bar, avatar
                            // and date are hidden, and the delete and long-press handlers are
                            // removed.
                            loadOriginal(holder.imgLink,item.feedImage)
                            gone(holder.feed_c)
                            gone(holder.llCommentLayer)
                            gone(holder.profileImage)
                            visible(holder.imgLink)
                            gone(holder.date)
                            holder.layoutDelete.visibility = View.GONE
                            holder.layoutDelete.setOnClickListener(null)
                            holder.itemView.tag = null
                            holder.itemView.setOnLongClickListener(null)

                            // Tapping the top area hands the item's link to canOpenUrl.
                            holder.top.setOnClickListener {

                                requireActivity().canOpenUrl(item.link)
                            }

                            println(":// feed type link called ")

                }else
                    {
                        // Any other feed type shows the date and has no delete or long-press
                        // action.
                        visible(holder.date)
                        holder.layoutDelete.visibility = View.GONE
                        holder.layoutDelete.setOnClickListener(null)
                        holder.itemView.tag = null
                        holder.itemView.setOnLongClickListener(null)
                }

                // Second pass on feed type: every non-LINK row restores the views a recycled LINK
                // row may have hidden, then sets up the avatar, the counts and the like and
                // comment handlers. LINK rows repeat the link setup and hide the date.
                if(item.feedType != "LINK"){
                    visible(holder.llCommentLayer)
                    holder.top.setOnClickListener {

                    }
                    gone(holder.imgLink)

                    // A non-blank profile image URL replaces the letter avatar. Otherwise the
                    // letter is shown on a color picked from the counter set in loadData.
                    if (item.profileImage.trim { it <= ' ' }.isNotEmpty()) {
                        holder.tvInitial.visibility = View.GONE
                        holder.profileImage.visibility = View.VISIBLE
                        loadCircleCache(holder.profileImage, item.profileImage)
                    } else {
                        holder.tvInitial.visibility = View.VISIBLE
                        holder.profileImage.visibility = View.GONE
              // Counter "1" gives green, "2" pblue, "3" orange, and "4" or any other value rblue.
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


                    // The author's token is kept in the tags for the avatar click handlers.
                    holder.profileImage.tag = item.feedUserToken
                    holder.profileImage.setOnClickListener(ProfileClickListener(this@MeFragment))
                    holder.tvInitial.tag = item.feedUserToken
                    holder.tvInitial.setOnClickListener(TvInitialClickListener(this@MeFragment))
                    try {
                        // The label follows the count: 0 shows the like string alone, 1 shows "1"
                        // plus the like string, and 5 shows "5" plus the likes string. A
                        // non-numeric value goes to the catch and is shown as is before the like
                        // string.
                        val likeCount = item.likeCount.toInt()
                        holder.tvLike.text =
                                if (likeCount == 0) getString(R.string.like) else if (likeCount == 1) "" + likeCount + " " + getString(
                                        R.string.like
                                ) else "" + likeCount + " " + getString(R.string.likes)
                    } catch (e: Exception) {
                        holder.tvLike.text = item.likeCount + " " + getString(R.string.like)
                    }
                    try {
                        // Same pattern as likes, except that a non-numeric value is shown before
                        // the plural comments string.
                        val commentCount = item.commentsCount.toInt()
                        holder.tvComment.text =
                                if (commentCount == 0) getString(R.string.comment) else if (commentCount == 1) "" + commentCount + " " + getString(
                                        R.string.comment
                                ) else "" + commentCount + " " + getString(R.string.comments)
                    } catch (e: Exception) {
                        holder.tvComment.text = item.commentsCount + " " + getString(R.string.comments)
                    }
                    // The filled icon appears only when likeFlag is exactly "Y"; LikeFeedCallback
                    // flips this flag after a successful request.
                    holder.imageLike.load(if(item.likeFlag=="Y")  R.drawable.ic_like_active else R.drawable.ic_like)
                    // The like and comment handlers read the item from the tag, so they act on the
                    // row's current item.
                    holder.layoutLike.tag = item
                    holder.layoutLike.setOnClickListener(LikeClickListener(this))
                    holder.layoutComment.tag = item
                    holder.layoutComment.setOnClickListener(
                            CommentClickListener(this@MeFragment)
                    )

                }else{

                    gone(holder.date)
                loadOriginal(holder.imgLink,item.feedImage)
                gone(holder.feed_c)
                gone(holder.llCommentLayer)
                gone(holder.profileImage)
                visible(holder.imgLink)

                holder.top.setOnClickListener {

                    requireActivity().canOpenUrl(item.link)
                }

                println(":// item.FeedImage ${item.feedImage}")}

            } catch (e: Exception) {
                // Any binding error is printed, and the row stays only partly bound.
                e.printStackTrace()
            }
        }

        /**
         * Sends a like request for the item. The response body is not read: on a successful
         * status, LikeFeedCallback toggles the local flag and count.
         */
        fun likeFeed(
                v: LinearLayout,
                itemModel: ItemModel
        ) {
            if (isNetworkAvailable(requireActivity())) {
                ProgressHUD.show(requireActivity())

                GetRetrofit.api()!!
                        .likeFeed(itemModel.feedId, itemModel.feedType)
                        .enqueue(LikeFeedCallback(itemModel, v, this@MeFragment
                        ))
            } else {
                toastFailed(
                        requireActivity(),
                        "Please connect internet and Try again!"
                )
            }
        }

        /**
         * After the request, DeleteFeedCallback reloads the list from the first page.
         */
        fun deleteFeed(
                feedId: String,
                feedType: String
        ) {
            if (isNetworkAvailable(requireActivity())) {
                ProgressHUD.show(requireActivity())
                GetRetrofit.api()!!
                        .deleteFeed(feedId, feedType)
                        .enqueue(DeleteFeedCallback(this@MeFragment))
            } else {
                toastFailed(
                        requireActivity(),
                        "Please connect internet and Try again!"
                )
            }

        }

        override fun getItemCount() = baseModel.details.items.size
    }

    /**
     * Reads the row's item from the clicked view's tag and hands it to likeFeed.
     */
    private class LikeClickListener(adapter: RetroAdapter) : View.OnClickListener {
        var adapter = adapter

        override fun onClick(v: View) {
            val itemModel = v.tag as ItemModel
            adapter.likeFeed(v as LinearLayout, itemModel)
        }
    }

    private class DeleteClickListener(
            fragment: MeFragment,
            adapter: RetroAdapter,
            position: Int
    ) : View.OnClickListener {
        private var fragment = fragment
        private var adapter = adapter
        private var position = position

        /**
         * Asks for confirmation before deleting. Only the button labelled with R.string.yes calls
         * deleteFeed; the other button just closes the dialog.
         */
        override fun onClick(v: View) {
            val itemModel = v.tag as ItemModel
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setMessage(fragment.getString(R.string.str_delete_feed))
                .setPositiveButton(fragment.getString(R.string.no)) { dialog, id ->
                    dialog.dismiss()
                }.setNegativeButton(fragment.getString(R.string.yes)) { dialog, id ->
                    dialog.dismiss()
                    adapter.deleteFeed(itemModel.feedId, itemModel.feedType)
                }.create().show()
        }
    }

    private class LongClickListener(
            fragment: MeFragment,
            adapter: RetroAdapter,
            position: Int
    ) : View.OnLongClickListener {
        private var fragment = fragment
        private var adapter = adapter
        private var position = position

        /**
         * Returns true so the long press is consumed and no click follows.
         */
        override fun onLongClick(v: View): Boolean {
            // same confirmation as the delete button
            DeleteClickListener(fragment, adapter, position).onClick(v)
            return true
        }
    }

    private class ProfileClickListener(fragment: MeFragment) : View.OnClickListener {
        private var fragment = fragment

        override fun onClick(v: View) {
        }
    }

    private class TvInitialClickListener(fragment: MeFragment) : View.OnClickListener {
        private var fragment = fragment

        override fun onClick(v: View) {
        }
    }

    private class CommentClickListener(fragment: MeFragment) : View.OnClickListener {
        private var fragment = fragment

        override fun onClick(v: View) {
        }
    }

    /**
     * Generic over the response type because only the HTTP status is checked, never the body.
     */
    private class LikeFeedCallback<T>(
            itemModel: ItemModel,
            view: LinearLayout,
            fragment: MeFragment
    ) : Callback<T> {
        private var itemModel = itemModel
        private var view = view
        private var fragment = fragment

        override fun onResponse(call: Call<T>, response: Response<T>) {
            ProgressHUD.hide()
            if (response.isSuccessful) {
                // toggle the like locally
                val likeCount = itemModel.likeCount.toIntOrNull() ?: 0
                if (itemModel.likeFlag == "Y") {
                    itemModel.likeFlag = "N"
                    itemModel.likeCount = (likeCount - 1).coerceAtLeast(0).toString()
                } else {
                    itemModel.likeFlag = "Y"
                    itemModel.likeCount = (likeCount + 1).toString()
                }
                // The edited item is the same object held in baseModel, so redrawing shows the
                // change without a reload.
                fragment.retroAdapter?.notifyDataSetChanged()
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            ProgressHUD.hide()
            toastFailed(
                    fragment.requireActivity(),
                    "We're experiencing connectivity issues. Please try after some time."
            )
        }
    }

    /**
     * Like LikeFeedCallback, this reads only the status. A successful delete restarts paging from
     * page 1, whose result replaces baseModel.
     */
    private class DeleteFeedCallback<T>(fragment: MeFragment) : Callback<T> {
        private var fragment = fragment

        override fun onResponse(call: Call<T>, response: Response<T>) {
            ProgressHUD.hide()
            if (response.isSuccessful) {
                // isLastPage is cleared so scrolling can page again after the reload, while
                // isLoading is left as it is.
                fragment.currentPage = 1
                fragment.isLastPage = false
                fragment.getEveryOneData()
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            ProgressHUD.hide()
            toastFailed(
                    fragment.requireActivity(),
                    "We're experiencing connectivity issues. Please try after some time."
            )
        }
    }

    /**
     * Receives items posted on the companion bus. It copies the like count, comment count and like
     * flag onto every loaded item with the same feedId and feedType, redrawing after each match.
     */
    @Subscribe
    fun onValueChanged(data: ItemModel) {
        for (i in 0 until baseModel.details.items.size) {
            var itemModel: ItemModel = baseModel.details.items[i]
            if (itemModel.feedId == data.feedId && itemModel.feedType == data.feedType) {
                itemModel.likeCount = data.likeCount
                itemModel.commentsCount = data.commentsCount
                itemModel.likeFlag = data.likeFlag
                retroAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each resume drops the previous Bus registration and registers this fragment on a new Bus
     * stored in the companion, so only the most recently resumed instance is subscribed.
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
     * Unregisters and clears the shared bus, which then stays null until a MeFragment resumes
     * again.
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
}
