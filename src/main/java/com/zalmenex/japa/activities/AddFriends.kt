/*
 * Shows a searchable, paged list of users and lets the user add, unfriend or act on friend
 * requests from each row. fetchDataFromServer asks for page currentPage of PAGE_SIZE users
 * matching Keyword. A reply with items is appended to baseModel's accumulated item list, and
 * loadData then copies that whole list into arrayListFriendsData, which RetroAdapter reads
 * directly. The scroll listener calls loadMoreItems near the end of the list, and isLoading,
 * isLastPage and currentPage together stop it from asking twice, asking past the end, or skipping
 * a page that failed. A search, onResume or checkRefresh with needisrefresh set, or a handled
 * friend request restarts paging at page 1 before fetching.
 */
package com.zalmenex.japa.activities

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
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
import com.zalmenex.japa.utils.Models.UserListModel
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All state lives in fields, so the Retrofit callbacks, the scroll listener and the adapter share
 * it, and they all run on the main thread.
 */
class AddFriends : BaseActivity() {
    companion object {
        /**
         * Because it sits in the companion object, one flag is shared by every AddFriends
         * instance. When it is true, onResume and checkRefresh reload from page 1. A 2xx reply or
         * the first fetch from onCreate clears it.
         */
        var needisrefresh = false
    }

    /**
     * True from loadMoreItems until that page's reply, failure or offline branch. While it is set,
     * the scroll listener asks for nothing more.
     */
    var isLoading:Boolean = false
    /**
     * Set when a page brings fewer than PAGE_SIZE new items or none. It is reset only when paging
     * restarts at page 1.
     */
    var isLastPage:Boolean = false
    var layoutManager: LinearLayoutManager? = null
    private lateinit var mRecyclerView:RecyclerView
    private lateinit var edt_search: EditText
    private var retroAdapter: RetroAdapter? = null
    /**
     * Number of accumulated items before the latest page was appended. loadData uses it to count
     * the new items and as the scroll target.
     */
    var previouslyloadedItems:Int = 0
    /**
     * Search text sent with every page request. It is set from the search box and kept across
     * pages until the next search.
     */
    var Keyword = ""
    /**
     * Page number sent to the server, starting at 1. loadMoreItems raises it, and it is stepped
     * back when that page does not arrive.
     */
    var currentPage = 1
    /**
     * Sent as the page size, and also the threshold for the last-page test and for letting the
     * scroll listener load more.
     */
    var PAGE_SIZE = 20
    /**
     * Holds the items of every page loaded since the last reset. It is replaced by a fresh
     * UserListModel whenever paging restarts.
     */
    var baseModel : UserListModel? = UserListModel()
    /**
     * The rows RetroAdapter shows. On each loaded page it is rebuilt from baseModel's full item
     * list.
     */
    var arrayListFriendsData: ArrayList<UserListModel.DetailsModel.ItemsModel> = arrayListOf()


    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = layoutManager!!.childCount                           //Child Count
            val totalItemCount = layoutManager!!.itemCount                              //Item Count
            val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()//First visible item
            // isLoading keeps repeated scroll callbacks from queuing the same page twice. The
            // request's callbacks set it back to false.
            if (!isLoading && !isLastPage) {
                // Loads when the last visible row reaches the end of the adapter. For example,
                // with 8 rows visible from position 12 of 20, 8 + 12 >= 20 and 20 >= PAGE_SIZE, so
                // the next page is requested. A list shorter than PAGE_SIZE never loads more.
                if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE)) {
                    loadMoreItems()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addfriendslist)
        findViewById<View>(R.id.imageBack).setOnClickListener {
            finish()
        }
        edt_search = findViewById(R.id.keyword)
        // Tapping anywhere on the search bar focuses the field and opens the keyboard.
        findViewById<View>(R.id.layoutSearchBar).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                edt_search.showKeyboard()
            }
        })
        event("AddFriends", true)

        mRecyclerView = findViewById(R.id.recylerView)
        mRecyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.addItemDecoration(DividerItemDecoration(mRecyclerView.context,
                DividerItemDecoration.VERTICAL))
        mRecyclerView.addOnScrollListener(recyclerViewOnScrollListener)


        if (isNetworkAvailable(this)) {
            // Clearing the flag before the first fetch stops the onResume that follows onCreate
            // from fetching the same page again.
            needisrefresh = false
            fetchDataFromServer()
        }

        // Starts a new search when Enter comes from a key event or the IME reports Done. Returning
        // false lets TextView's default handling of the action run as well.
        edt_search.setOnEditorActionListener { view, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                //setting keyword
                Keyword = view.text.toString().trim { it <= ' ' }
                if (Keyword.isEmpty()) Keyword = ""
                // Every search restarts paging: page 1, not the last page, no rows, no adapter and
                // an empty accumulated model. As a result, loadData attaches a new adapter for the
                // results.
                currentPage = 1
                isLastPage = false
                arrayListFriendsData.clear()
                mRecyclerView.removeAllViews()
                retroAdapter = null
                baseModel = UserListModel()
                fetchDataFromServer()
            }
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches from page 1 only when needisrefresh is set and the device is online.
        if(needisrefresh && isNetworkAvailable(this)){
            currentPage = 1
            isLastPage = false
            // Unlike a search, this keeps the rows. The attached adapter still reads
            // arrayListFriendsData, so the old list stays visible until a reply with items clears
            // it in the fetch callback.
            retroAdapter = null
            baseModel = UserListModel()
            fetchDataFromServer()
        }
    }

    /**
     * Turns the accumulated baseModel into shown rows. It numbers each item's avatar colour,
     * decides whether this was the last page, refills arrayListFriendsData, and then attaches or
     * refreshes the adapter.
     */
    private fun loadData() {
        try {
            if (baseModel != null) {
                isLoading = false
                var pageItemCount = 0
                // counter cycles 1, 2, 3, 4 over the whole accumulated list, so item i gets (i %
                // 4) + 1; index 5 gets 2. Because the count starts over from the first item on
                // every page, each row keeps its colour.
                var counterVal = 1
                for (j in 0 until baseModel!!.details.items.size) {
                    baseModel!!.details.items[j].counter = counterVal.toString()
                    if (counterVal == 4) {
                        counterVal = 1
                    } else {
                        counterVal++
                    }
                    // pageItemCount ends as the total accumulated size. With 20 rows already
                    // loaded and 7 new ones, it is 27, so 27 - 20 = 7 < PAGE_SIZE and this is the
                    // last page.
                    pageItemCount += 1
                }
                // With fewer new items than PAGE_SIZE, no further page is requested.
                if (pageItemCount - previouslyloadedItems < PAGE_SIZE) {
                    isLastPage = true
                }
                // The caller cleared arrayListFriendsData, so this adds the whole accumulated
                // list, not just the new page.
                arrayListFriendsData.addAll(baseModel!!.details.items)
                when {
                    // A null adapter means paging was just reset, so a new adapter is attached and
                    // the list starts at the top.
                    retroAdapter == null -> {
                        retroAdapter = RetroAdapter()
                        mRecyclerView.adapter = retroAdapter
                    }
                    else -> {
                        retroAdapter!!.notifyDataSetChanged()
                        // Brings the first row of the new page into view. After 20 rows plus a
                        // second page, it scrolls to position 20.
                        mRecyclerView.scrollToPosition(previouslyloadedItems)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public copy of the refresh check in onResume, with the same reset and refetch.
     */
    fun checkRefresh(){
        if(needisrefresh && isNetworkAvailable(this)){
            currentPage = 1
            isLastPage = false
            retroAdapter = null
            baseModel = UserListModel()
            fetchDataFromServer()
        }
    }

    /**
     * Marks a request in flight before sending, so further scroll callbacks stop. If the page does
     * not arrive, fetchDataFromServer's failure paths step currentPage back.
     */
    private fun loadMoreItems() {
        isLoading = true
        currentPage += 1
        fetchDataFromServer()
    }


    /**
     * Requests page currentPage for Keyword behind a progress overlay. A reply with items is
     * appended to baseModel and shown through loadData, and a reply with no items ends paging.
     */
    private fun fetchDataFromServer() {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            // GetRetrofit.api() is asserted non-null. The page number and page size are sent as
            // strings.
            GetRetrofit.api()!!.userListAPI(currentPage.toString(), PAGE_SIZE.toString(), Keyword).enqueue(object : Callback<UserListModel?> {
                override fun onResponse(call: Call<UserListModel?>, response: Response<UserListModel?>) {
                    ProgressHUD.hide()
                    isLoading = false
                    // A page that did not load is asked for again on the next scroll.
                    if (response.body()?.successFlag?.equals("Y", true) != true && currentPage > 1) currentPage--
                    if (response.isSuccessful) {
                        // Any 2xx reply clears needisrefresh, even when successFlag is not Y.
                        needisrefresh = false
                        val baseModel = response.body()
                        Log.v("pro", "response.body() :" + response.body())
                        // Read before the new items are appended, so it counts only what was
                        // already loaded.
                        previouslyloadedItems = this@AddFriends.baseModel!!.details.items.size
                        Log.v("pro", "previouslyloadedItems :$previouslyloadedItems")
                        if (baseModel != null && baseModel.successFlag.equals("Y", ignoreCase = true)) {
                            if (baseModel.details.items.size != 0) {
                                // Cleared because loadData re-adds the full accumulated list.
                                arrayListFriendsData.clear()
                                this@AddFriends.baseModel!!.details.items.addAll(baseModel.details.items)
                                loadData()
                            } else {
                                if (Keyword.isNotEmpty()) this@AddFriends.toastFailed(getString(R.string.no_records_found_for_your_search))
                                // A page with no items ends paging. The toast appears only for a
                                // search, so an empty unfiltered list shows no message.
                                isLastPage = true
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<UserListModel?>, t: Throwable) {
                    ProgressHUD.hide()
                    // Clearing isLoading and stepping currentPage back lets the next scroll
                    // retry the same page.
                    isLoading = false
                    if (currentPage > 1) currentPage--
                    Toast.makeText(applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            // Nothing is sent while offline, so the in-flight flag and page number are undone as
            // in onFailure.
            isLoading = false
            if (currentPage > 1) currentPage--
            toastFailed("Please connect internet and Try again!")
        }
    }

    /**
     * Sends flag with the other user's id to handleFriendRequest. ProfileClick passes R for rows
     * labelled confirm and Y for rows labelled request sent.
     */
    private fun conformAndRequestFriend(flag:String,feedUserId:String,position:Int?) {
            if (isNetworkAvailable(this)) {
                ProgressHUD.show(this)
                GetRetrofit.api()!!.handleFriendRequest(flag,feedUserId).enqueue(object : Callback<Models.Response?> {
                    override fun onResponse(call: Call<Models.Response?>, response: retrofit2.Response<Models.Response?>) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            Log.d("fb", "Res from Facebook  " + response.body())
                            if (responseBody != null) {
                                if (responseBody.successFlag.equals("Y", ignoreCase = true)) {
                                    // After a request is handled, the list is fetched again from
                                    // the first page so the server's new flags show, instead of
                                    // patching the row.
                                    currentPage = 1
                                    isLastPage = false
                                    // retroAdapter is kept, so loadData refreshes the attached
                                    // adapter in place and scrolls to previouslyloadedItems, which
                                    // is the reset model's item count.
                                    baseModel = UserListModel()
                                    fetchDataFromServer()
                                } else {
                                    // When successFlag is not Y, the server's message is shown and
                                    // the list is left as it is.
                                    this@AddFriends.toastFailed(responseBody.details.message)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
                        ProgressHUD.hide()
                        Toast.makeText(applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT).show()
                    }
                })
            } else {
                toastFailed("Please connect internet and Try again!")
            }
    }

    /**
     * Asks the server to unfriend feedUserId using the stored user token. On success, only that
     * row's friendsFlag becomes N, which turns its button back to the add label.
     */
    private fun unFriend(feedUserId:String,position:Int) {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            // prefs.userToken is asserted non-null, so this needs a stored token.
            GetRetrofit.api()!!.unFriend(prefs.userToken!!,feedUserId).enqueue(object : Callback<Models.Response?> {
                override fun onResponse(call: Call<Models.Response?>, response: retrofit2.Response<Models.Response?>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        Log.d("fb", "Res from Facebook  " + response.body())
                        if (responseBody != null) {
                            if (responseBody.successFlag.equals("Y", ignoreCase = true)) {
                                // position is the adapter position captured when the row was
                                // bound.
                                arrayListFriendsData[position].friendsFlag = "N"
                                retroAdapter!!.notifyDataSetChanged()
                            } else {
                                this@AddFriends.toastFailed(responseBody.details.message)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
                    ProgressHUD.hide()
                    Toast.makeText(applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            toastFailed("Please connect internet and Try again!")
        }
    }

    /**
     * Sends a friend request with the stored token. On success, the row's friendRequestFlag
     * becomes Y, which the adapter shows as a disabled request-sent button.
     */
    private fun addFriend(feedUserId:String,position:Int) {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            GetRetrofit.api()!!.makeFriendRequest(prefs.userToken!!,feedUserId).enqueue(object : Callback<Models.Response?> {
                override fun onResponse(call: Call<Models.Response?>, response: retrofit2.Response<Models.Response?>) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        Log.d("fb", "Res from Facebook  " + response.body())
                        if (responseBody != null) {
                            if (responseBody.successFlag.equals("Y", ignoreCase = true)) {
                                arrayListFriendsData[position].friendRequestFlag = "Y"
                                retroAdapter!!.notifyDataSetChanged()
                            } else {
                                this@AddFriends.toastFailed(responseBody.details.message)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Models.Response?>, t: Throwable) {
                    ProgressHUD.hide()
                    Toast.makeText(applicationContext, "We're experiencing connectivity issues. Please try after some time.", Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            toastFailed("Please connect internet and Try again!")
        }
    }

    /**
     * Row button handler that holds the row's flags as they were when the row was bound. Its
     * checks run in the same order as the label choice in onBindViewHolder, so the action matches
     * the text shown.
     */
    private inner class ProfileClick : View.OnClickListener {
        var UserId: String
        var frReFlag: String
        var FrFlag: String
        var position : Int = -1
        constructor(userId:String,frReFlag:String,FrFlag:String,position:Int){
            this.UserId = userId
            this.frReFlag = frReFlag
            this.FrFlag = FrFlag
            this.position = position
        }
        override fun onClick(view: View) {
            // R and Y both go to conformAndRequestFriend with that flag. friendsFlag decides
            // between unfriend and add only when neither flag applies.
            if(frReFlag == "R"){
                conformAndRequestFriend(frReFlag,UserId,position)
            }else if(frReFlag == "Y"){
                conformAndRequestFriend(frReFlag,UserId,position)
            }else if(FrFlag == "Y"){
                unFriend(UserId,position)
            }else{
                addFriend(UserId,position)
            }
        }
    }


    /**
     * Reads arrayListFriendsData directly, so code that changes that list must call
     * notifyDataSetChanged.
     */
    inner class RetroAdapter : RecyclerView.Adapter<RetroAdapter.ViewHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_userslist_row, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val friendsDataModel: UserListModel.DetailsModel.ItemsModel = arrayListFriendsData[position]
            try {
                holder.message.text = friendsDataModel.name

                // An empty japaCount hides the second line of the row.
                if (friendsDataModel.japaCount.isEmpty()) {
                    holder.date.visibility = View.GONE
                } else {
                    holder.date.visibility = View.VISIBLE
                    holder.date.text = "${friendsDataModel.japaCount} Japa ${getString(R.string.count_caps_c)}"
                }

                when{
                    // friendRequestFlag is checked before friendsFlag. R shows confirm, Y shows a
                    // disabled request-sent button, and any other value shows unfriend or add
                    // according to friendsFlag.
                    friendsDataModel.friendRequestFlag == "R"->{
                        holder.add.isEnabled = true
                        holder.add.text = getString(R.string.confirm_friend)
                    }
                    friendsDataModel.friendRequestFlag == "Y"->{
                        holder.add.isEnabled = false
                        holder.add.text = getString(R.string.request_sent)
                    }
                    else->{
                        holder.add.isEnabled = true
                        if(friendsDataModel.friendsFlag == "Y"){
                            holder.add.text = getString(R.string.unfriend)
                        }else{
                            holder.add.text = getString(R.string.add)
                        }
                    }
                }

                //Center Circle
                if (friendsDataModel.profileImage?.isEmpty() == true) {
                    // Only a non-null, empty profileImage draws the coloured initial circle. Any
                    // other value, null included, goes to loadCircleCache.
                    holder.image_txt_one.visibility = View.VISIBLE
                    // The initial is the first character of the name. An empty name gives an
                    // empty initial.
                    val profileName = friendsDataModel.name.take(1)
                    holder.image_txt_one.text = profileName
                    // counter, set in loadData, picks the circle colour. A counter of 4, or any
                    // value other than 1 to 3, falls to the last branch.
                    if (friendsDataModel.counter == "1") {
                        holder.feedimage.setImageResource(R.drawable.green_circle)
                        holder.image_txt_one.setTextColor(resources.getColor(R.color.profileGreen))
                    } else if (friendsDataModel.counter == "2") {
                        holder.feedimage.setImageResource(R.drawable.pblue_circle)
                        holder.image_txt_one.setTextColor(resources.getColor(R.color.profilePBlue))
                    } else if (friendsDataModel.counter == "3") {
                        holder.feedimage.setImageResource(R.drawable.orange_circle)
                        holder.image_txt_one.setTextColor(resources.getColor(R.color.colorTextOrange))
                    } else {
                        holder.feedimage.setImageResource(R.drawable.rblue_circle)
                        holder.image_txt_one.setTextColor(resources.getColor(R.color.profileRBlue))
                    }
                } else {
                    holder.image_txt_one.visibility = View.GONE
                    holder.feedimage.loadCircleCache(friendsDataModel.profileImage)
                }
                // The tag carries the user token to the click listener, which opens
                // FeedUserDetailsDialog for that user.
                holder.image_h_one.tag = friendsDataModel.userToken
                holder.image_h_one.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val feedUserId = v.tag as String
                        FeedUserDetailsDialog.display(this@AddFriends, feedUserId)
                    }
                })
                // top_h shows only above the first row.
                if (position == 0) {
                    holder.top_h.visibility = View.VISIBLE
                } else {
                    holder.top_h.visibility = View.GONE
                }

                // Each bind creates a new ProfileClick holding this row's current flags and
                // position.
                holder.add.setOnClickListener(ProfileClick(friendsDataModel.userToken,friendsDataModel.friendRequestFlag,friendsDataModel.friendsFlag,position))
            } catch (e: Exception) {
                // If binding fails part way, the row stays partly bound and the exception is only
                // logged.
                e.printStackTrace()
            }
        }


        override fun getItemCount(): Int {
            return arrayListFriendsData.size
        }

        /**
         * Looks up the row's views once for each inflated layout, and bindings reuse them.
         */
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var image_h_one: RelativeLayout = v.findViewById(R.id.image_h_one)
            var message: TextView = v.findViewById(R.id.message)
            var date: TextView = v.findViewById(R.id.date)
            var add: TextView = v.findViewById(R.id.add)
            var image_txt_one: TextView = v.findViewById(R.id.image_txt_one)
            var top_h: TextView = v.findViewById(R.id.top_h)
            var feedimage: ImageView = v.findViewById(R.id.image_one)
        }
    }
}
