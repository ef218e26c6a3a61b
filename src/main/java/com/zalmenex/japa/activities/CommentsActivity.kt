/*
 * Shows one community feed post with its comment thread, and lets the user like the post, add
 * comments and delete their own comments. onCreate reads the post's communityId and communityFlag
 * from either a VIEW deep link's query parameters or the intent extras, sets up the list, the
 * input box, the scroll listener and the swipe control, and then loads page 1 through
 * getFeedComments. Page 1 replaces the shared commentsListModel and fills the post header, while
 * later pages append items to it; the adapter reads straight from that model. The page,
 * flagLoading and totalCount fields link the scroll listener to the request callbacks for paging.
 * On leaving, the screen either reopens the dashboard with a cleared stack (deep link) or posts
 * the updated like state and comment count to the three feed fragments' buses.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityCommentsBinding
import com.zalmenex.japa.dialogs.FeedUserDetailsDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.fragments.EveryOneFragment
import com.zalmenex.japa.fragments.FriendsFragment
import com.zalmenex.japa.fragments.MeFragment
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.CustomTypefaceSpan
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.SwipeHelperNew
import com.zalmenex.japa.utils.bold
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.getMs500TypeFace
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.load
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.toastFailed
import java.util.TimeZone
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity holds all paging and list state in its own fields, so the inner adapter, the swipe
 * helper and every network callback read and change the same model and counters.
 */
class CommentsActivity : BaseActivity()
{

    /**
     * Set in onCreate; every handler and callback below reads views through it, so none of them
     * may run before inflation.
     */
    private lateinit var binding : ActivityCommentsBinding

    /**
     * True while a next-page request is in flight. The scroll listener sets it, and each outcome
     * of getFeedComments (success, failure, no network) clears it again.
     */
    var flagLoading = false
    /**
     * True only when the screen was started by an ACTION_VIEW intent with data; onBackPressed uses
     * it to choose between restarting the dashboard and notifying the feed fragments.
     */
    private var isOpenedFromPush = false
    /**
     * Server-side comment total. It is set from page 1's count, from add and delete responses,
     * shown by setCommentsCount, and compared with the number of loaded items to decide whether
     * more pages exist.
     */
    var totalCount = 0
    /**
     * Page size, sent as a string together with page on every feedComments call.
     */
    private val limit = "20"
    /**
     * 1-based page number. It is advanced before a next-page request and stepped back when that
     * request fails, so the next scroll asks for the same page again.
     */
    var page = 1
    /**
     * The adapter keeps no copy of the data; it reads commentsListModel on every bind, so each
     * change to the list must be followed by a notify call.
     */
    private val adapter = CommentsAdapter()

    /**
     * Replaced whole on page 1, appended to on later pages, given new items at index 0 on add, and
     * shrunk by position on delete. The adapter and the swipe helper both index details.items by
     * adapter position, so the list and the adapter notifications must stay in step.
     */
    var commentsListModel : Models.CommentsListModel = Models.CommentsListModel()

    /**
     * Identifies the post whose comments are shown. It is an empty string when neither the deep
     * link nor the extras supply it, and it is sent with every comment call.
     */
    private var communityId : String = ""
    private var communityFlag : String = ""


    /**
     * The order matters: inflate, read the post identifiers, wire the views, then fetch page 1
     * last so the handlers exist when data arrives. Any exception during setup is logged and
     * closes the activity.
     */
    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        event("community_comment", true)

        try
        {
            // Counts as a deep link only if the intent has data and its action equals ACTION_VIEW,
            // ignoring case. A missing query parameter becomes "".
            if (intent != null && intent.data != null && intent.action != null && intent.action!!.equals(Intent.ACTION_VIEW, true))
            {
                isOpenedFromPush = true
                communityId = intent.data?.getQueryParameter("communityId") ?: ""
                communityFlag = intent.data?.getQueryParameter("communityFlag") ?: ""
            }
            else
            {
                // When an extra is present but null, the elvis falls back to "". A non-String
                // extra makes the cast throw, which the outer catch handles by finishing the
                // activity.
                communityId = if (intent.hasExtra("communityId")) intent.extras?.get("communityId") as String? ?: "" else ""
                communityFlag = if (intent.hasExtra("communityFlag")) intent.extras?.get("communityFlag") as String? ?: "" else ""
            }

            binding.back.setOnClickListener { onBackPressed() }

            binding.recyclerView.isNestedScrollingEnabled = true
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.isNestedScrollingEnabled = false
            // Vertical and not reversed, so position 0 is at the top, which is where
            // addFeedComment inserts new comments.
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            // Focuses the input and asks for the soft keyboard so the user can type at once.
            // SHOW_IMPLICIT is only a request, and the system may decline it.
            binding.edtComment.requestFocus()
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtComment, InputMethodManager.SHOW_IMPLICIT)

            binding.edtComment.addTextChangedListener(object : TextWatcher
            {
                override fun beforeTextChanged(charSequence : CharSequence, start : Int, before : Int, count : Int)
                {
                }

                // Only changes how the Post button looks. Text made only of spaces still gives
                // full opacity, but addFeedComment trims the text and refuses to send it.
                override fun onTextChanged(s : CharSequence, start : Int, before : Int, count : Int)
                {
                    if (s.isNotEmpty()) binding.tvPost.alpha = 1f
                    else binding.tvPost.alpha = 0.5f
                }

                override fun afterTextChanged(editable : Editable)
                {
                }

            })

            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener()
            {
                override fun onScrolled(recyclerView : RecyclerView, dx : Int, dy : Int)
                {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // True when the last item is on screen. For example, 5 visible children
                    // starting at position 15 in a 20-item list give 5 + 15 == 20.
                    if (visibleItemCount + pastVisibleItems == totalItemCount)
                    {
                        // Fetch the next page only when the server total exceeds the items held
                        // and no request is in flight. flagLoading is cleared in getFeedComments
                        // once the page has been merged or has failed.
                        if (totalItemCount != 0 && totalCount != 0 && !flagLoading && totalCount > commentsListModel.details.items.size)
                        {
                            // The flag is set and the page advanced before the request starts, so
                            // further scroll events during the call do not start a second fetch.
                            flagLoading = true
                            page++
                            getFeedComments()
                        }
                    }
                }
            })

            // Builds the swipe-revealed Delete button, only under rows that the current user
            // wrote.
            val swipeHelper = object : SwipeHelperNew(this, binding.recyclerView)
            {
                override fun instantiateUnderlayButton(viewHolder : RecyclerView.ViewHolder?, underlayButtons : ArrayList<UnderlayButton>?)
                {
                    if (viewHolder != null)
                    {
                        // Compares the row author's token with the logged-in user's token; rows by
                        // other users get no button at all.
                        if (prefs.userToken == commentsListModel.details.items[viewHolder.adapterPosition].token)
                        {
                            underlayButtons!!.add(UnderlayButton("Delete", 0, Color.parseColor("#FF3C30"), object : UnderlayButtonClickListener
                            {
                                override fun onClick(pos : Int)
                                {
                                    // The token is checked again at click time against the
                                    // position the helper passes in, before the delete request is
                                    // sent.
                                    if (prefs.userToken == commentsListModel.details.items[pos].token) deleteFeedComment(commentsListModel.details.items[pos].id, pos)
                                    else toastFailed(this@CommentsActivity, getString(R.string.you_can_only_delete_your_comments))
                                }
                            }))
                        }
                    }
                }
            }

            // Initial load with page still at 1, which fills both the post header and the first
            // batch of comments.
            getFeedComments()
        }
        catch (e : Exception)
        {
            print(e)
            finish()
        }
    }

    /**
     * The click handler has already flipped likeFlag on the tag object and swapped the icon before
     * calling this. A request failure flips them back; success updates the count label and the
     * tag's likeCount, which onBackPressed later sends to the feeds.
     */
    private fun likeFeed(feedId : String, feedType : String)
    {
        if (isNetworkAvailable(this))
        {
            ProgressHUD.show(this)
            GetRetrofit.api()?.likeFeed(feedId, feedType)?.enqueue(object : Callback<Models.LikeModel>
            {
                override fun onFailure(call : Call<Models.LikeModel>, t : Throwable)
                {
                    ProgressHUD.hide()
                    val detail = binding.layoutLike.tag as Models.CommentsListModel.DetailsModel.FeedDetail
                    // Undoes the change made by the click: a flag changed from "N" to "Y" goes
                    // back to "N", and the icon follows it.
                    detail.likeFlag = if (detail.likeFlag == "Y") "N" else "Y"
                    load(binding.imageLike, if (detail.likeFlag == "Y") R.drawable.ic_like_active else R.drawable.ic_like)
                    toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    print(t)
                }

                override fun onResponse(call : Call<Models.LikeModel>, response : Response<Models.LikeModel>)
                {
                    ProgressHUD.hide()

                    if (response.isSuccessful)
                    {
                        val model = response.body()
                        if (model != null)
                        {
                            if (model.details.successFlag == "Y")
                            {
                                try
                                {
                                    // Label rules: 0 shows the bare like label, 1 shows "1 " plus
                                    // the singular label, and 2 or more shows the number plus the
                                    // plural label. A non-numeric count throws in toInt, and the
                                    // catch then shows the raw text with the singular label.
                                    when (model.details.likeCount.toInt())
                                    {
                                        0    -> binding.tvLike.text = getString(R.string.like)
                                        1    -> binding.tvLike.text = "${model.details.likeCount.toInt()} " + getString(R.string.like)
                                        else -> binding.tvLike.text = "${model.details.likeCount.toInt()} " + getString(R.string.likes)
                                    }
                                }
                                catch (e : Exception)
                                {
                                    binding.tvLike.text = model.details.likeCount + " " + getString(R.string.like)
                                }

                                try
                                {
                                    // Stores the server count on the shared tag object so the back
                                    // handler reports the confirmed number.
                                    val detail = binding.layoutLike.tag as Models.CommentsListModel.DetailsModel.FeedDetail
                                    detail.likeCount = model.details.likeCount.toString()
                                    detail.likeFlag = detail.likeFlag
                                    binding.layoutLike.tag = detail
                                }
                                catch (e : Exception)
                                {
                                    print(e)
                                }

                            }
                            else toastFailed(this@CommentsActivity, model.details.message)
                        }
                        else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }
                    else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                }
            })
        }
        else toastFailed(this, "Please connect internet and Try again!")
    }

    /**
     * Sends the typed comment for the current post. Blank or whitespace-only input only brings the
     * keyboard back and sends nothing.
     */
    private fun addFeedComment()
    {

        if (binding.edtComment.text.toString().trim().isEmpty()) binding.edtComment.showKeyboard()
        else
        {
            if (isNetworkAvailable(this))
            {
                // escapeJava writes control and non-ASCII characters as Java escapes; for example,
                // a line break is sent as a backslash followed by n. The adapter applies
                // unescapeJava when displaying, which reverses this.
                val escapedMessage = StringEscapeUtils.escapeJava(binding.edtComment.text.toString())
                GetRetrofit.api()?.addFeedComment(communityId, communityFlag, escapedMessage)
                    ?.enqueue(object : Callback<Models.CommentResponseModel>
                    {
                        override fun onFailure(call : Call<Models.CommentResponseModel>, t : Throwable)
                        {
                            toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                            print(t)
                        }

                        override fun onResponse(call : Call<Models.CommentResponseModel>, response : Response<Models.CommentResponseModel>)
                        {
                            if (response.isSuccessful)
                            {
                                val model = response.body()
                                if (model != null)
                                {
                                    if (model.details.successFlag == "Y")
                                    {
                                        // The input is cleared only on a confirmed success, so a
                                        // failed send keeps the user's text.
                                        binding.edtComment.setText("")
                                        totalCount = model.details.commentsCount.toInt()
                                        setCommentsCount()

                                        // Copies the response item into the list's item type, so
                                        // it can sit in the same list the adapter reads.
                                        val item = Models.CommentsListModel.DetailsModel.Item()
                                        item.id = model.details.items.id
                                        item.token = model.details.items.token
                                        item.name = model.details.items.name
                                        item.comments = model.details.items.comments
                                        item.dateCreated = model.details.items.dateCreated
                                        item.profileImage = model.details.items.profileImage

                                        // The new comment goes to index 0, and the list scrolls to
                                        // the top so it is visible at once.
                                        commentsListModel.details.items.add(0, item)

                                        adapter.notifyDataSetChanged()
                                        binding.recyclerView.smoothScrollToPosition(0)
                                    }
                                    else toastFailed(this@CommentsActivity, model.details.message)
                                }
                                else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                            }
                            else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    })
            }
            else toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Serves both the first load and later pages; the page value decides whether the response
     * replaces the model or is appended to it. The progress overlay is shown for every page.
     */
    fun getFeedComments()
    {
        if (isNetworkAvailable(this))
        {
            ProgressHUD.show(this)
            GetRetrofit.api()?.feedComments(communityId, communityFlag, limit, page.toString())?.enqueue(object : Callback<Models.CommentsListModel>
            {
                override fun onFailure(call : Call<Models.CommentsListModel>, t : Throwable)
                {
                    ProgressHUD.hide()
                    // Steps back to the page that failed so the next scroll retries it; page 1
                    // never goes below 1.
                    if (page > 1) page--
                    flagLoading = false
                    toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    print(t)
                }

                override fun onResponse(call : Call<Models.CommentsListModel>, response : Response<Models.CommentsListModel>)
                {
                    ProgressHUD.hide()
                    // A page that did not load is asked for again on the next scroll.
                    if (response.body()?.details?.successFlag != "Y")
                    {
                        if (page > 1) page--
                        flagLoading = false
                    }

                    try
                    {
                        if (response.isSuccessful)
                        {
                            val model = response.body()
                            if (model != null)
                            {
                                if (model.details.successFlag == "Y")
                                {
                                    println("Enterd Success ")
                                    // Page 1 replaces the whole model, including tz and
                                    // feedDetails, and builds the header. If feedDetails is empty,
                                    // first() throws; the outer catch logs it and the rest of the
                                    // setup is skipped.
                                    if (page == 1)
                                    {
                                        println("Enterd page ==> 1 ")
                                        commentsListModel = model

                                        val tutorialsName = model.details.feedDetails.first().text
                                        val builder = SpannableStringBuilder(tutorialsName)
                                        // highlightText is parsed as a JSON array of words. A
                                        // string that cannot be parsed throws, and the outer catch
                                        // then stops the page-1 setup.
                                        val highlightWordsArray = JSONArray(model.details.feedDetails.first().highlightText)

                                        // Apply the medium typeface to the highlighted words
                                        for (i in 0 until highlightWordsArray.length())
                                        {
                                            val word = highlightWordsArray.getString(i)

                                            // Only the first occurrence of each word is styled; a
                                            // word not in the text is skipped.
                                            val fromIndex = tutorialsName.indexOf(word)
                                            if (fromIndex < 0) continue

                                            // Styles the characters from fromIndex up to fromIndex
                                            // plus the word's length. For example, a 2-letter word
                                            // found at index 6 covers characters 6 and 7.
                                            builder.setSpan(CustomTypefaceSpan("", getMs500TypeFace(this@CommentsActivity)), fromIndex, fromIndex + word.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                        }

                                        binding.message.text = builder

                                        // A non-blank duration is wrapped in parentheses and added
                                        // straight after the time with no space, so a duration of
                                        // "5 min" makes the line end in "(5 min)".
                                        val duration = if (model.details.feedDetails.first().duration.trim().isEmpty()) "" else "(" + model.details.feedDetails.first().duration + ")"

                                        // The date and the time are both taken from the same
                                        // dateCreated and shown in the time zone the response
                                        // gives.
                                        val date = dateFormat(model.details.feedDetails.first().dateCreated, "MMM dd", model.tz)
                                        val time = dateFormat(model.details.feedDetails.first().dateCreated, "hh:mm a", model.tz)

                                        binding.date.text = "$date at $time$duration"

                                        // Takes the first character of the name; an empty name
                                        // shows no initial.
                                        binding.tvInitial.text = model.details.feedDetails.first().name.take(1)

                                        // The attached card appears only when the post has nested
                                        // details. Otherwise it is hidden and its texts are
                                        // cleared, so nothing from an earlier bind remains.
                                        if (model.details.feedDetails.first().details.isNotEmpty())
                                        {
                                            binding.feedC.visibility = View.VISIBLE

                                            // The icon depends on the first nested detail's
                                            // mantraFeedType; any type not listed here clears the
                                            // icon.
                                            when (model.details.feedDetails.first().details.first().mantraFeedType)
                                            {
                                                "FIRST_108", "STREAK" ->
                                                {
                                                    binding.typeImage.setImageDrawable(if (model.details.feedDetails.first().details.first().mantraFeedType == "FIRST_108") resources.getDrawable(R.drawable.ic_first_108) else resources.getDrawable(R.drawable.ic_streak))
                                                }
                                                "MOST_CHANTED" ->
                                                {
                                                    binding.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_most_chanted))
                                                }
                                                "DISCOVER" ->
                                                {
                                                    binding.typeImage.setImageDrawable(resources.getDrawable(R.drawable.ic_discover))
                                                }
                                                else -> binding.typeImage.setImageDrawable(null)
                                            }
                                            loadCircleCache(binding.feedImage, model.details.feedDetails.first().details.first().image)
                                            binding.feedTitle.text = model.details.feedDetails.first().details.first().title
                                            binding.feedDescription.text = model.details.feedDetails.first().details.first().subTitle
                                            // A TROPHY post opens the award details screen, and
                                            // any other feed type opens the mantra details screen.
                                            // The id travels in the card's tag.
                                            if (model.details.feedDetails.first().feedType == "TROPHY")
                                            {
                                                // onclick trophy
                                                binding.feedC.tag = model.details.feedDetails.first().details.first().id
                                                binding.feedC.setOnClickListener {
                                                    startActivity(Intent(this@CommentsActivity, AwardDetailsActivity::class.java).putExtra("AwardId", it.tag as String))
                                                }
                                            }
                                            else
                                            {
                                                //onclick mantra
                                                binding.feedC.tag = model.details.feedDetails.first().details.first().id
                                                binding.feedC.setOnClickListener {
                                                    startActivity(Intent(this@CommentsActivity, MantraDetailsActivity::class.java).putExtra("MantraId", it.tag as String))
                                                }

                                            }
                                        }
                                        else
                                        {
                                            binding.feedC.visibility = View.GONE
                                            binding.feedTitle.text = ""
                                            binding.feedDescription.text = ""
                                        }

                                        // A non-blank image URL shows the photo. A blank one shows
                                        // the initial on a blue circle, while comment rows use
                                        // green.
                                        if (model.details.feedDetails.first().profileImage.trim() != "")
                                        {
                                            binding.tvInitial.visibility = View.GONE
                                            binding.imageProfile.visibility = View.VISIBLE
                                            loadCircleCache(binding.imageProfile, model.details.feedDetails.first().profileImage)
                                        }
                                        else
                                        {
                                            binding.tvInitial.visibility = View.VISIBLE
                                            binding.imageProfile.visibility = View.GONE
                                            binding.tvInitial.setBackgroundResource(R.drawable.rblue_circle)
                                            binding.tvInitial.setTextColor(resources.getColor(R.color.profileRBlue))
                                        }

                                        // The photo and the initial both open the poster's user
                                        // dialog with feedUserToken; a null tag makes the tap do
                                        // nothing.
                                        binding.imageProfile.tag = model.details.feedDetails.first().feedUserToken
                                        binding.imageProfile.setOnClickListener {
                                            if (it.tag != null) FeedUserDetailsDialog.display(this@CommentsActivity, it.tag as String)
                                        }

                                        binding.tvInitial.tag = model.details.feedDetails.first().feedUserToken
                                        binding.tvInitial.setOnClickListener {
                                            if (it.tag != null) FeedUserDetailsDialog.display(this@CommentsActivity, it.tag as String)
                                        }

                                        try
                                        {
                                            // Uses the same pluralisation and non-numeric fallback
                                            // as the like response in likeFeed.
                                            when (model.details.feedDetails.first().likeCount.toInt())
                                            {
                                                0    -> binding.tvLike.text = getString(R.string.like).toString()
                                                1    -> binding.tvLike.text = "${model.details.feedDetails.first().likeCount.toInt()} " + getString(R.string.like)
                                                else -> binding.tvLike.text = "${model.details.feedDetails.first().likeCount.toInt()} " + getString(R.string.likes)
                                            }
                                        }
                                        catch (e : Exception)
                                        {
                                            binding.tvLike.text = model.details.feedDetails.first().likeCount + " " + getString(R.string.like)
                                        }

                                        load(binding.imageLike, if (model.details.feedDetails.first().likeFlag == "Y") R.drawable.ic_like_active else R.drawable.ic_like)

                                        // The tag holds the FeedDetail object itself. The click
                                        // handler, the likeFeed callbacks and onBackPressed all
                                        // read and change this one object, so it carries the
                                        // current like state.
                                        binding.layoutLike.tag = model.details.feedDetails.first()
                                        // Each tap flips the flag and the icon at once, before the
                                        // server answers, and then calls likeFeed with the post's
                                        // id and type.
                                        binding.layoutLike.setOnClickListener {
                                            val detail = it.tag as Models.CommentsListModel.DetailsModel.FeedDetail
                                            val likeFlag = if (detail.likeFlag == "Y") "N" else "Y"
                                            detail.likeFlag = likeFlag
                                            it.tag = detail
                                            load(binding.imageLike, if (likeFlag == "Y") R.drawable.ic_like_active else R.drawable.ic_like)
                                            likeFeed(detail.feedId, detail.feedType)
                                        }

                                        // This is the only place the Post listener is attached, so
                                        // posting becomes possible only after page 1 has loaded.
                                        binding.tvPost.setOnClickListener { addFeedComment() }
                                    }
                                    else
                                    {
                                        // Later pages keep the existing model, including its
                                        // header data, and add only the new items to the end.
                                        commentsListModel.details.items.addAll(model.details.items)
                                    }

                                    flagLoading = false
                                    // Page 1 takes the total from the retained model. Later pages
                                    // keep the current total.
                                    if (page == 1) totalCount = commentsListModel.details.count.toInt()
                                    // A full refresh covers both cases, the replaced model on page
                                    // 1 and the appended items on later pages.
                                    adapter.notifyDataSetChanged()

                                    setCommentsCount()
                                }
                                else toastFailed(this@CommentsActivity, model.details.message)
                            }
                            else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                        else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }
                    catch (e : Exception)
                    {
                        print(e)
                    }
                }
            })
        }
        else
        {
            // With no network no request is made, so the same rollback as a failure runs at once,
            // without the progress overlay.
            if (page > 1) page--
            flagLoading = false
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    /**
     * Called from the swipe button with the comment's id and its list position. The row is removed
     * only after the server confirms the deletion.
     */
    fun deleteFeedComment(commentId : String, position : Int)
    {
        if (isNetworkAvailable(this))
        {
            ProgressHUD.show(this)
            GetRetrofit.api()?.deleteFeedComment(communityId, commentId)?.enqueue(object : Callback<Models.DeleteCommentModel>
            {
                override fun onFailure(call : Call<Models.DeleteCommentModel>, t : Throwable)
                {
                    ProgressHUD.hide()
                    toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    print(t)
                }

                override fun onResponse(call : Call<Models.DeleteCommentModel>, response : Response<Models.DeleteCommentModel>)
                {
                    ProgressHUD.hide()

                    try
                    {
                        if (response.isSuccessful)
                        {
                            val model = response.body()
                            if (model != null)
                            {
                                if (model.successFlag == "Y")
                                {
                                    // The count from the server is used directly, so the label
                                    // shows the server's total rather than a local count.
                                    totalCount = model.count
                                    setCommentsCount()
                                    // removeAt followed by notifyItemRemoved makes the row animate
                                    // out, and every later position shifts down by one.
                                    commentsListModel.details.items.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                }
                                else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                            }
                            else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                        }
                        else toastFailed(this@CommentsActivity, "We're experiencing connectivity issues. Please try after some time.")
                    }
                    catch (e : Exception)
                    {
                        print(e)
                    }
                }
            })
        }
        else toastFailed(this, "Please connect internet and Try again!")
    }

    /**
     * Label rules: 0 shows the bare comment label, 1 shows "1 " plus the singular label, and any
     * other number shows the number with the plural label. If anything throws, the plural form is
     * used.
     */
    private fun setCommentsCount()
    {
        try
        {
            when (totalCount)
            {
                0    -> binding.tvComment.text = getString(R.string.comment).toString()
                1    -> binding.tvComment.text = "$totalCount " + getString(R.string.comment)
                else -> binding.tvComment.text = "$totalCount " + getString(R.string.comments)
            }
        }
        catch (e : Exception)
        {
            binding.tvComment.text = "$totalCount " + getString(R.string.comments)
        }
    }

    /**
     * An inner class, so it reads the activity's current commentsListModel; list positions map
     * directly to indices in details.items.
     */
    private inner class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.ViewHolder>()
    {

        override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewHolder
        {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))
        }

        override fun onBindViewHolder(holder : ViewHolder, position : Int)
        {
            val item = commentsListModel.details.items[position]

            // Shows the author's photo when the URL is non-blank, otherwise the initial on a green
            // circle.
            if (item.profileImage.trim() != "")
            {
                holder.tvInitial.visibility = View.GONE
                holder.imageMantra.visibility = View.VISIBLE
                loadCircleCache(holder.imageMantra, item.profileImage)
            }
            else
            {
                holder.tvInitial.visibility = View.VISIBLE
                holder.imageMantra.visibility = View.GONE
                holder.tvInitial.setBackgroundResource(R.drawable.green_circle)
                // Without a photo, the circle shows the first letter of the name.
                holder.tvInitial.text = item.name.take(1)
                holder.tvInitial.setTextColor(resources.getColor(R.color.profileGreen))
            }

            // The author's name comes first, followed by a space and the comment after
            // unescapeJava, so a stored backslash-n becomes a real line break again.
            holder.tvMantraName.text = bold(item.name + " " + StringEscapeUtils.unescapeJava(item.comments), item.name)
            // Date and time both use the model's tz string. TimeZone.getTimeZone returns GMT for
            // an id it does not recognise.
            holder.tvMantraDescription.text = item.dateCreated.dateFormat(outputFormat = "MMM dd", timeZone = TimeZone.getTimeZone(commentsListModel.tz)) + " at " + item.dateCreated.dateFormat(outputFormat = "hh:mm a", timeZone = TimeZone.getTimeZone(commentsListModel.tz))
        }

        override fun getItemCount() : Int
        {
            return commentsListModel.details.items.size
        }

        /**
         * Looks up the row's views once per holder; imageMantra is bound to the imageProfile view.
         */
        inner class ViewHolder(v : View) : RecyclerView.ViewHolder(v)
        {
            var imageMantra : ImageView
            var tvInitial : TextView
            var tvMantraName : TextView
            var tvMantraDescription : TextView

            init
            {
                imageMantra = v.findViewById(R.id.imageProfile)
                tvInitial = v.findViewById(R.id.tvInitial)
                tvMantraName = v.findViewById(R.id.tvMantraName)
                tvMantraDescription = v.findViewById(R.id.tvMantraDescription)
            }
        }
    }

    /**
     * super runs first, then the extra work: a deep-link launch restarts the dashboard with a
     * cleared stack, and a normal launch sends the post's like state and comment count to the feed
     * lists. If page 1 never loaded, the like tag is null, the cast throws, and the catch logs it,
     * so nothing is posted.
     */
    override fun onBackPressed()
    {
        super.onBackPressed()
        try
        {
            if (isOpenedFromPush)
            {
                gotoActivityClearAll(DashboardActivity::class)
            }
            else
            {
                // update like data and comment count in feeds fragment
                val detail = binding.layoutLike.tag as Models.CommentsListModel.DetailsModel.FeedDetail
                val model = Models.FeedListModel.DetailsModel.ItemModel()
                model.feedId = detail.feedId
                model.feedType = detail.feedType
                model.likeCount = detail.likeCount
                model.likeFlag = detail.likeFlag
                // The comment count sent back is totalCount, as changed by loads, adds and deletes
                // on this screen.
                model.commentsCount = totalCount.toString()

                // Each fragment's static bus gets the update only when that bus is non-null.
                if (EveryOneFragment.bus != null)
                    EveryOneFragment.bus!!.post(model)
                if (FriendsFragment.bus != null)
                    FriendsFragment.bus!!.post(model)
                if (MeFragment.bus != null)
                    MeFragment.bus!!.post(model)
            }

        }
        catch (e : Exception)
        {
            print(e)
        }
    }

}
