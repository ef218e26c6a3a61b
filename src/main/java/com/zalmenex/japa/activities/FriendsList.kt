/*
 * Shows a paged list of the user's friends and lets the user search it, open a profile dialog for
 * any row and link a Facebook account. Each page is fetched by POSTing Page, Limit, Language and
 * an optional Keyword to a friends endpoint. GetRewardTask does the first load, fills the shared
 * frdslist, builds a header of up to two pending requests and installs Friendsadapter.
 * FeaturedListScrollClass then starts GetMoreRewardTask to append later pages, while GetSearchTask
 * resets paging for a new keyword. All three tasks share page, Keyword, frdslist and the scroll
 * class's myloading flag, which decides whether a further page may be requested.
 */
package com.zalmenex.japa.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.dialogs.FeedUserDetailsDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.PostHelper
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.toastFailed

import java.util.Arrays

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendsList : BaseActivity() {
    /**
     * Stays null until GetRewardTask or GetSearchTask creates it. GetMoreRewardTask.onPostExecute
     * dereferences it, so paging depends on one of those loads having installed it first.
     */
    var adapter: Friendsadapter? = null
    /**
     * Set in onCreate before any task starts; getView inflates new rows with it.
     */
    var mInflater: LayoutInflater? = null

    /**
     * snId through LName are filled in the Graph callback. LinkFb reads only snId and token from
     * them.
     */
    var snId: String? = null
    var email: String? = null
    var token: String? = null
    var FName: String? = null
    var LName: String? = null
    /**
     * Taken from the last successful GetRewardTask or GetSearchTask response.
     * GetRewardTask.onPostExecute hides the Facebook link button when it is "Y" and shows it for
     * any other value.
     */
    var FacebookConnectFlag: String? = null
    /**
     * Parsed from the response's TotalRequestedFriends string and left at its previous value when
     * that string is empty. When it is 3 or more, the request header shows its view-all link.
     */
    var TotalRequestedFriends = 0
    var callbackManager: CallbackManager? = null
    private lateinit var edt_search: EditText
    var Listscrollclass: FeaturedListScrollClass? = null
    private var fbTokenTracker: AccessTokenTracker? = null

    private var list_frds: ListView? = null
    /**
     * Page number sent as "Page". It starts at 1, is incremented by the scroll listener before
     * each more-load, is decremented when that load fails and is reset to 1 by a search.
     * GetRewardTask sends whatever value it currently holds.
     */
    var page = 1
    /**
     * Page size sent as "Limit". It is also compared with the number of returned rows to detect
     * the last page: if 15 rows are asked for and 9 come back, there are no more pages.
     */
    var LIST_LIMIT = 15
    /**
     * Rows shared by all tasks and the adapter. Each map holds string fields from the response,
     * plus a "Counter" from 1 to 4 that picks the placeholder colour in getView.
     */
    var frdslist = ArrayList<HashMap<String, String>>()
    /**
     * Set by GetMoreRewardTask to true when a page returns fewer than LIST_LIMIT rows.
     */
    var noMoreList = false
    /**
     * Null means no Keyword parameter is sent. It starts as "" rather than null, so the first load
     * sends an empty Keyword and takes the non-null branches in GetRewardTask.onPostExecute.
     */
    var Keyword: String? = ""


    companion object {

        /**
         * True only for non-null text that matches Android's email pattern in full; empty text
         * does not match.
         */
        fun isValidEmail(target: CharSequence?): Boolean {
            return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }


    /**
     * Results of a Facebook login started from this activity arrive here. They must be passed on
     * to callbackManager, or the FacebookCallback registered in onCreate is never called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stops the tracker started in onCreate so it receives no more token changes once the activity
     * is destroyed.
     */
    override fun onDestroy() {
        fbTokenTracker?.stopTracking()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.friendslist)

        event("FriendsList", true)
        val actionBar = actionBar
        actionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.colorOrangeStart)))
        findViewById<View>(R.id.imageBack).setOnClickListener { finish() }

        edt_search = findViewById(R.id.keyword)
        findViewById<View>(R.id.layoutSearchBar).setOnClickListener { showKeyboard(edt_search) }

        mInflater = getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        list_frds = findViewById(R.id.listview)
        Listscrollclass = FeaturedListScrollClass()
        // The listener is attached before the first load. Its myloading flag starts true, so no
        // second page is requested until a scroll-state change clears it.
        list_frds!!.setOnScrollListener(Listscrollclass)

        // Without a network connection nothing is loaded, no adapter is set and the list stays
        // empty.
        if (isNetworkAvailable(this)) {

            GetRewardTask().execute()

        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }

        findViewById<View>(R.id.add_fr).setOnClickListener {  val intent = Intent(this@FriendsList, AddFriends::class.java)
            startActivity(intent)  }

        edt_search.addTextChangedListener(filterTextWatcher)
        // Either the Enter key or the Done action starts a search. Characters up to and including
        // a space are trimmed from both ends, and text that ends up empty becomes null so that the
        // unfiltered list comes back. Returning false leaves the default editor handling in place.
        edt_search.setOnEditorActionListener { view, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                Keyword = view.text.toString().trim { it <= ' ' }
                if (Keyword!!.length == 0) {
                    Keyword = null
                }
                GetSearchTask().execute()
            }
            false
        }

        //Facebook integration
        callbackManager = CallbackManager.Factory.create()

        // The tracker's callback is empty. It is kept in fbTokenTracker only so that onDestroy can
        // stop it.
        val accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
            }
        }
        accessTokenTracker.startTracking()
        fbTokenTracker = accessTokenTracker

        // Registered before the link button below can start a login, because login results reach
        // this callback only through callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {

                // The Graph "me" request runs asynchronously and asks only for email and name
                // fields. optString yields "" for a field that is absent, while a null obj leaves
                // email and the names null.
                val request = GraphRequest.newMeRequest(loginResult.accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
                        // Keep the Facebook identity and link it to the account
                        snId = loginResult.accessToken.userId
                        token = loginResult.accessToken.token
                        email = obj?.optString("email")
                        FName = obj?.optString("first_name")
                        LName = obj?.optString("last_name")
                        // LinkFb is reached only after token has been set here, which its non-null
                        // assertion on token depends on.
                        LinkFb()
                    }
                })

                val parameters = Bundle()
                parameters.putString("fields", "email,first_name,last_name")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                Log.d("fb", "FB on Cancel")
            }

            override fun onError(exception: FacebookException) {
                Log.d("fb", "FB on onError " + exception.message)
            }
        })

        // Requests the public_profile and email read permissions. The result returns through
        // onActivityResult to the callback registered above.
        findViewById<View>(R.id.fb_link_c).setOnClickListener { LoginManager.getInstance().logInWithReadPermissions(this@FriendsList, Arrays.asList("public_profile", "email")) }
    }


    /**
     * Implements endless paging over frdslist. myloading set to true means "do not request another
     * page now".
     */
    inner class  FeaturedListScrollClass : AbsListView.OnScrollListener {
        var myloading = true
        /**
         * A page is requested when the rows hidden below the visible ones are no more than one row
         * past the first visible row. For example, with 15 rows, 8 visible and the first visible
         * at 6: 15 − 8 = 7 and 6 + 1 = 7, so the load starts.
         */
        private val myvisibleThreshold = 1
        /**
         * Counts more-loads requested so far. Once it is nonzero, onScrollStateChanged stops
         * writing myloading and only the tasks change it.
         */
        private var mystopOverLoading = 0

        override fun onScroll(parent: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            // Nothing is requested while the list is empty.
            if (totalItemCount > 0) {
                if (!myloading) {
                    // myloading is set before the task finishes, so further scroll callbacks in
                    // the same gesture cannot queue a second request. GetMoreRewardTask and
                    // GetSearchTask clear it again when a full page came back, and
                    // GetMoreRewardTask also when its page failed.
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + myvisibleThreshold) {
                        mystopOverLoading++
                        page++
                        GetMoreRewardTask().execute()
                        myloading = true

                    }
                }
            }
        }

        /**
         * Until the first more-load, myloading follows the scroll state. It is true when idle
         * (state 0) and false during any other state, so the first page request can only start
         * while a scroll is in progress.
         */
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            if (mystopOverLoading == 0) {
                myloading = scrollState == 0
            }
        }

    }

    /**
     * Fetches the page number currently in page and appends its rows to frdslist. It reports true
     * only when the response parses, its Details has SuccessFlag "Y" and an Items array is
     * present.
     */
    inner class  GetMoreRewardTask : AsyncTask<String, Void, Boolean>() {

        var response: String? = null
        var responseCnt = 0


        override fun onPreExecute() {
            super.onPreExecute()

        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {


                // Size before appending, so frdslist.size − pre is the number of rows this page
                // added.
                val pre = frdslist.size
                val parameters = HashMap<String, String>()


                parameters["Page"] = page.toString()
                parameters["Limit"] = LIST_LIMIT.toString()
                parameters["Language"] = prefs.selectlanguagecode

                // Sending the current Keyword makes later pages continue the same search.
                if (Keyword != null) {
                    parameters["Keyword"] = Keyword!!
                }

                val url = "https://backend.example/japa/v1/friends/friendslist"
                val postHelper = PostHelper()
                response = postHelper.performPostCall(url, parameters, applicationContext)
                Log.v("sig", "Reg Response " + response)
                var userall: JSONObject? = null



                if (response != null) {
                    val responseObjectJOSN = JSONObject(response)
                    // getJSONObject, getString and getJSONArray throw when a key is missing, and
                    // the catch below turns that into a false result.
                    userall = responseObjectJOSN.getJSONObject("Details")

                    if (userall != null) {
                        if (userall.getString("SuccessFlag").equals("Y", ignoreCase = true)) {
                            val list = userall.getJSONArray("Items")
                            if (list != null) {

                                var totalcnt = list.length()
                                // Counter cycles 1, 2, 3, 4, 1 … across one page and restarts at 1
                                // on each page. Rows 0 to 5 of a page get 1, 2, 3, 4, 1, 2.
                                var cnt = 1
                                for (i in 0 until totalcnt) {
                                    val map = HashMap<String, String>()
                                    map["UserToken"] = list.getJSONObject(i).getString("UserToken")
                                    map["Name"] = list.getJSONObject(i).getString("Name")
                                    map["FriendRequestFlag"] = list.getJSONObject(i).getString("FriendRequestFlag")
                                    map["FriendsFlag"] = list.getJSONObject(i).getString("FriendsFlag")
                                    map["ProfileImage"] = list.getJSONObject(i).getString("ProfileImage")
                                    map["JapaCount"] = list.getJSONObject(i).getString("JapaCount")
                                    map["Counter"] = cnt.toString()
                                    if (cnt == 4) {
                                        cnt = 1
                                    } else
                                        cnt++

                                    frdslist.add(map)
                                }
                                val getcnt = frdslist.size - pre
                                // With LIST_LIMIT 15, a full page of 15 leaves noMoreList false
                                // and paging continues; 0 to 14 rows set it true.
                                noMoreList = getcnt < LIST_LIMIT
                                return true

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return false
        }

        override fun onPostExecute(result: Boolean?) {


            if (result!!) {

                adapter!!.notifyDataSetChanged()
                // With noMoreList, myloading stays true, so onScroll requests no further page
                // until a new search.
                if (noMoreList) {
                    Listscrollclass!!.myloading = true
                    adapter!!.notifyDataSetChanged()
                } else {

                    adapter!!.notifyDataSetChanged()
                    // Clearing the flag lets the next scroll near the end request page + 1.
                    Listscrollclass!!.myloading = false
                }
            } else {
                // A page that did not load is asked for again on the next scroll.
                page--
                Listscrollclass!!.myloading = false
            }
        }
    }


    /**
     * Adapter over the shared frdslist, where each row position is the list index. Any change to
     * frdslist must be followed by notifyDataSetChanged. Any header view is added to the ListView
     * itself and is not counted here.
     */
    inner class Friendsadapter : BaseAdapter() {

        override fun getCount(): Int {
            return frdslist.size
        }

        override fun getItem(position: Int): HashMap<String, String> {
            return frdslist[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, cnvtView: View?, prnt: ViewGroup): View {
            val view: View
            val holder: ViewHolder
            // Rows are recycled through the ViewHolder kept in the view tag, so findViewById runs
            // only when a row is first inflated.
            if (cnvtView == null) {
                view = mInflater!!.inflate(R.layout.friends_row, null)
                holder = ViewHolder()
                holder.image_txt_one = view.findViewById<View>(R.id.image_txt_one) as TextView
                holder.prf_txt = view.findViewById<View>(R.id.message) as TextView
                holder.date = view.findViewById<View>(R.id.date) as TextView
                holder.image_one = view.findViewById<View>(R.id.image_one) as ImageView
                holder.top_h = view.findViewById<View>(R.id.top_h) as TextView
                view.tag = holder
            } else {
                view = cnvtView
                holder = view.tag as ViewHolder
            }

            // The top_h heading shows only above the first row. Its visibility is set in both
            // branches because recycled views keep their last state.
            if (position == 0) {
                holder.top_h!!.visibility = View.VISIBLE
            } else {
                holder.top_h!!.visibility = View.GONE
            }
            // With an empty ProfileImage, the row shows the first letter of Name over a coloured
            // circle. The image drawable is cleared so a recycled row does not keep another user's
            // photo.
            if (frdslist[position]["ProfileImage"]!!.length == 0) {

                holder.image_txt_one!!.visibility = View.VISIBLE
                holder.image_one!!.setImageDrawable(null)
                holder.image_txt_one!!.text = frdslist[position]["Name"]!!.substring(0,1)  + ""

                // Counter 1 gives the green circle, 2 the pblue circle, 3 orange and 4 the rblue
                // circle. The fifth row of a page has Counter 1 and so is green.
                if (frdslist[position]["Counter"].equals("1")) {

                    holder.image_one!!.setBackgroundResource(R.drawable.green_circle)
                    holder.image_txt_one!!.setTextColor(resources.getColor(R.color.profileGreen))
                } else if (frdslist[position]["Counter"].equals("2")) {
                    holder.image_one!!.setBackgroundResource(R.drawable.pblue_circle)
                    holder.image_txt_one!!.setTextColor(resources.getColor(R.color.profilePBlue))
                } else if (frdslist[position]["Counter"].equals("3")) {
                    holder.image_one!!.setBackgroundResource(R.drawable.orange_circle)
                    holder.image_txt_one!!.setTextColor(resources.getColor(R.color.colorTextOrange))
                } else if (frdslist[position]["Counter"].equals("4")) {
                    holder.image_one!!.setBackgroundResource(R.drawable.rblue_circle)
                    holder.image_txt_one!!.setTextColor(resources.getColor(R.color.profileRBlue))
                }

            } else {
                loadCircleCache(holder.image_one!!, frdslist[position]["ProfileImage"])

                holder.image_txt_one!!.visibility = View.GONE
            }
            holder.prf_txt!!.text = frdslist[position]["Name"]

            // An empty JapaCount hides the count line. A value such as "12" is shown as "12 Japa
            // Count".
            if (frdslist[position]["JapaCount"]!!.length == 0) {

                holder.date!!.visibility = View.GONE
            } else {

                holder.date!!.visibility = View.VISIBLE
                holder.date!!.text = frdslist[position]["JapaCount"] + " Japa Count"
            }
            // When UserToken is absent, pf stays null and setOnClickListener(null) removes any
            // listener left over from a recycled row.
            var pf: ProfileClick? = null
            val uToken = frdslist[position]["UserToken"]
            if (uToken != null) {
                pf = ProfileClick(uToken)
            }

            view.setOnClickListener(pf)

            return view
        }

        /**
         * Holds one row's views and is stored as that row's tag.
         */
        inner class ViewHolder {
            var prf_txt: TextView? = null
            var date: TextView? = null
            var image_txt_one: TextView? = null
            var top_h: TextView? = null
            var image_one: ImageView? = null
        }
    }

    /**
     * Opens FeedUserDetailsDialog for the user token bound at construction. It is used for list
     * rows and for the two request entries in the header.
     */
    private inner class ProfileClick : View.OnClickListener {
        var UserId: String

        constructor(tag: String) {
            UserId = tag
        }

        override fun onClick(arg0: View) {

            FeedUserDetailsDialog.display(this@FriendsList, UserId)
        }
    }


    /**
     * Runs the first load. It empties frdslist, fetches the current page, records the Facebook
     * connect flag and the request count, and on success builds the request header and a new
     * adapter.
     */
    inner class  GetRewardTask : AsyncTask<String, Void, Boolean>() {
        var response: String? = null


        override fun onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the list is already
            // empty when the new rows are added.
            frdslist.clear()
            ProgressHUD.show(this@FriendsList)

        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {

                val parameters = HashMap<String, String>()

                parameters["Page"] = page.toString()
                parameters["Limit"] = LIST_LIMIT.toString()
                parameters["Language"] = prefs.selectlanguagecode

                if (Keyword != null) {
                    parameters["Keyword"] = Keyword!!
                }

                val url = "https://backend.example/japa/v1/friends/friendslist"

                val postHelper = PostHelper()

                response = postHelper.performPostCall(url, parameters, applicationContext)

                Log.v("sig", "Reg Response " + response)
                var userall: JSONObject? = null


                if (response != null && response != "") {
                    val responseObjectJOSN = JSONObject(response)
                    userall = responseObjectJOSN.getJSONObject("Details")
                    if (userall != null) {
                        if (userall.getString("SuccessFlag").equals("Y", ignoreCase = true)) {
                            val list = userall.getJSONArray("Items")

                            FacebookConnectFlag = userall.getString("FacebookConnectFlag")
                            // An empty TotalRequestedFriends keeps the previous count. Non-numeric
                            // text throws, and the whole load then reports false.
                            if (userall.getString("TotalRequestedFriends").length != 0) {
                                TotalRequestedFriends = Integer.parseInt(userall.getString("TotalRequestedFriends"))
                            }
                            // A task cancelled before parsing reaches the final return false.
                            if (list != null && !isCancelled) {

                                var totalcnt = list.length()
                                var cnt = 1
                                for (i in 0 until totalcnt) {
                                    val map = HashMap<String, String>()
                                    map["UserToken"] = list.getJSONObject(i).getString("UserToken")
                                    map["Name"] = list.getJSONObject(i).getString("Name")
                                    map["FriendRequestFlag"] = list.getJSONObject(i).getString("FriendRequestFlag")
                                    map["FriendsFlag"] = list.getJSONObject(i).getString("FriendsFlag")
                                    map["ProfileImage"] = list.getJSONObject(i).getString("ProfileImage")
                                    map["JapaCount"] = list.getJSONObject(i).getString("JapaCount")
                                    map["Counter"] = cnt.toString()
                                    if (cnt == 4) {
                                        cnt = 1
                                    } else
                                        cnt++

                                    frdslist.add(map)
                                }
                                // noMoreList is not set here; after this load, whether paging
                                // continues depends on the myloading flag alone.
                                return true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.v("res", "friends error " + e.message)
                return false
            }

            return false
        }

        /**
         * On a false result only the HUD is hidden, so the list stays as onPreExecute left it.
         */
        override fun onPostExecute(result: Boolean?) {
            ProgressHUD.hide()

            if (result!!) {
                if (FacebookConnectFlag == "Y") {
                    findViewById<View>(R.id.fb_link_c).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.fb_link_c).visibility = View.VISIBLE
                }
                // With no rows and a null Keyword, the user is prompted to add friends and no
                // adapter or header is installed.
                if (frdslist.size == 0 && Keyword == null) {

                    if (Keyword == null) {

                        toastFailed(this@FriendsList, getString(R.string.no_records_please_start_to_add_friends))
                    } else {
                        toastFailed(this@FriendsList, getString(R.string.no_records_found_for_your_search) + " ")
                    }
                } else {
                    try {
                        var view: View
                        // RequestedFriends is read again from the stored raw response. If that
                        // array is missing, the exception is logged and no adapter is installed.
                        val list = JSONObject(response).getJSONObject("Details").getJSONArray("RequestedFriends")
                        val inflater = LayoutInflater.from(this@FriendsList)
                        view = inflater.inflate(R.layout.request_friends_header, null, false)

                        val request_txt = view.findViewById<View>(R.id.h_two) as RelativeLayout
                        val request_one_two = view.findViewById<View>(R.id.h_one) as RelativeLayout
                        val viewall = view.findViewById<View>(R.id.viewall) as TextView

                        viewall.setOnClickListener { startActivity(Intent(this@FriendsList, AddFriends::class.java)) }


                        // The view-all link opens AddFriends and appears only for 3 or more
                        // pending requests; the header itself shows at most two.
                        if (TotalRequestedFriends >= 3) {
                            viewall.visibility = View.VISIBLE
                        } else {
                            viewall.visibility = View.GONE
                        }

                        // The first entry comes from RequestedFriends[0]. Without an image it
                        // shows only the first letter of the name, and tapping it opens that
                        // user's profile dialog.
                        if (list.length() != 0) {
                            request_one_two.visibility = View.VISIBLE

                            val image_one = view.findViewById<View>(R.id.image_one) as ImageView
                            val image_txt_one = view.findViewById<View>(R.id.image_txt_one) as TextView
                            val message_one = view.findViewById<View>(R.id.message_one) as TextView
                            val date_one = view.findViewById<View>(R.id.date_one) as TextView

                            if (list.getJSONObject(0).getString("ProfileImage").equals("")) {
                                image_txt_one.text = list.getJSONObject(0).getString("Name").substring(0, 1) + ""
                            } else {
                                loadCircleCache(image_one, list.getJSONObject(0).getString("ProfileImage"))
                                image_txt_one.visibility = View.GONE
                            }
                            message_one.text = list.getJSONObject(0).getString("Name")
                            request_one_two.setOnClickListener(ProfileClick(list.getJSONObject(0).getString("UserToken")))


                        }


                        // The second entry is filled the same way from RequestedFriends[1], and
                        // only when at least two requests exist.
                        if (list.length() > 1) {
                            request_txt.visibility = View.VISIBLE

                            val image_two = view.findViewById<View>(R.id.image_two) as ImageView
                            val image_txt_two = view.findViewById<View>(R.id.image_txt_two) as TextView
                            val message_two = view.findViewById<View>(R.id.message_two) as TextView
                            val date_two = view.findViewById<View>(R.id.date_two) as TextView

                            if (list.getJSONObject(1).getString("ProfileImage").equals("")) {
                                image_txt_two.text = list.getJSONObject(1).getString("Name").substring(0, 1) + ""
                            } else {
                                loadCircleCache(image_two, list.getJSONObject(1).getString("ProfileImage"))
                                image_txt_two.visibility = View.GONE
                            }
                            message_two.text = list.getJSONObject(1).getString("Name")
                            request_txt.setOnClickListener(ProfileClick(list.getJSONObject(1).getString("UserToken")))

                        }


                        // The header is added only when at least one request exists. It is added
                        // before the adapter is set, which ListView requires on older Android
                        // versions.
                        if (list.length() != 0) {
                            list_frds!!.addHeaderView(view)
                        }

                        adapter = Friendsadapter()
                        list_frds!!.adapter = adapter
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.v("res", "error f" + e.localizedMessage)
                    }

                }
            }
        }


    }

    /**
     * Runs a search: resets page to 1, empties frdslist, fetches page 1 for the current Keyword
     * and merges the rows on the UI thread.
     */
    inner class GetSearchTask : AsyncTask<String, Void, Boolean>() {
        var response: String? = null
        /**
         * Rows collect here in the background and are added to frdslist only in onPostExecute.
         * That keeps this task from changing the adapter's list off the UI thread.
         */
        private val rows = ArrayList<HashMap<String, String>>()


        override fun onPreExecute() {
            frdslist.clear()
            // Notifying straight after the clear keeps the ListView from reading the old row count
            // against the emptied list.
            adapter?.notifyDataSetChanged()
            // Resetting page means scroll paging for the new keyword continues from page 2.
            page = 1
            ProgressHUD.show(this@FriendsList)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {

                val parameters = HashMap<String, String>()


                parameters["Page"] = page.toString()
                parameters["Limit"] = LIST_LIMIT.toString()
                parameters["Language"] = prefs.selectlanguagecode

                if (Keyword != null) {
                    parameters["Keyword"] = Keyword!!
                }


                val url = "https://backend.example/japa/v1/friends/friendslist"

                val postHelper = PostHelper()

                response = postHelper.performPostCall(url, parameters, applicationContext)

                Log.v("sig", "Reg Response " + response)
                var userall: JSONObject? = null


                if (response != null && response != "") {
                    val responseObjectJOSN = JSONObject(response)
                    userall = responseObjectJOSN.getJSONObject("Details")
                    if (userall != null) {
                        if (userall.getString("SuccessFlag").equals("Y", ignoreCase = true)) {
                            val list = userall.getJSONArray("Items")

                            FacebookConnectFlag = userall.getString("FacebookConnectFlag")
                            if (userall.getString("TotalRequestedFriends").length != 0) {
                                TotalRequestedFriends = Integer.parseInt(userall.getString("TotalRequestedFriends"))
                            }

                            if (list != null && !isCancelled) {

                                var totalcnt = list.length()
                                var cnt = 1
                                for (i in 0 until totalcnt) {
                                    val map = HashMap<String, String>()
                                    map["UserToken"] = list.getJSONObject(i).getString("UserToken")
                                    map["Name"] = list.getJSONObject(i).getString("Name")
                                    map["FriendRequestFlag"] = list.getJSONObject(i).getString("FriendRequestFlag")
                                    map["FriendsFlag"] = list.getJSONObject(i).getString("FriendsFlag")
                                    map["ProfileImage"] = list.getJSONObject(i).getString("ProfileImage")
                                    map["JapaCount"] = list.getJSONObject(i).getString("JapaCount")
                                    map["Counter"] = cnt.toString()
                                    if (cnt == 4) {
                                        cnt = 1
                                    } else
                                        cnt++
                                    rows.add(map)
                                }
                                return true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.v("res", "friends error " + e.message)
                return false
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            ProgressHUD.hide()

            if (result!!) {
                frdslist.addAll(rows)
                // For example, a first page of 9 rows leaves myloading true and paging stops; 15
                // rows sets it false so scrolling can fetch page 2.
                Listscrollclass!!.myloading = frdslist.size < LIST_LIMIT

                if (frdslist.size == 0 && Keyword == null) {

                    if (Keyword == null) {

                        toastFailed(this@FriendsList, getString(R.string.no_records_please_start_to_add_friends))
                    } else {
                        toastFailed(this@FriendsList, getString(R.string.no_records_found_for_your_search) + " ")
                    }
                } else {
                    try {
                        // An existing adapter is reused, so a header added by the first load stays
                        // in place. Otherwise an adapter is installed with no header.
                        if (adapter != null) {

                            adapter!!.notifyDataSetChanged()
                        } else {
                            adapter = Friendsadapter()
                            list_frds!!.adapter = adapter
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.v("res", "error f" + e.localizedMessage)
                    }

                }
            }

        }

    }


    /**
     * Every callback is empty; searches start only from the editor action in onCreate.
     */
    private val filterTextWatcher = object : TextWatcher {

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    /**
     * Sends the Facebook user id and access token to the backend through Retrofit. The call is
     * made from the Graph callback once snId and token are set.
     */
    fun LinkFb() {
        ProgressHUD.show(this@FriendsList)

        GetRetrofit.api()!!
                .linkfb(snId, token!!)
                .enqueue(object : Callback<Models.Response> {
                    override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                        try {
                            // The HUD is hidden first so that it closes on every path, including
                            // the catch below.
                            ProgressHUD.hide()
                            val body = response.body()

                            // Both the body's SuccessFlag and details.successFlag must be "Y". On
                            // success a new FriendsList is started and this one finished, so the
                            // first load runs again and the link button reflects the updated
                            // FacebookConnectFlag. A null body, or an outer flag other than "Y",
                            // shows nothing.
                            if (body != null &&
                                    body.successFlag.equals("Y", ignoreCase = true)) {

                                val details = body.details


                                if (details.successFlag == "Y") {
                                    val intent = Intent(this@FriendsList, FriendsList::class.java)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    toastFailed(this@FriendsList, details.message)
                                }
                            }
                        } catch (e: Exception) {
                            print(e)
                            toastFailed(this@FriendsList, "We're experiencing connectivity issues. Please try after some time.")
                        }
                    }

                    // Runs when the request fails or its response cannot be converted; the HUD is
                    // hidden and a generic message is shown.
                    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                        ProgressHUD.hide()
                        toastFailed(this@FriendsList, "We're experiencing connectivity issues. Please try after some time.")
                    }
                })
    }

}
