/*
 * Shows the user's notifications in a RecyclerView: pending friend requests first, then paged
 * notification items fetched from the server. getData asks for one page at a time, turns each
 * friend request (first page only) and each item into a string map, and appends it to the shared
 * notificationList. RecyclerAdapter then binds each row according to its "ViewType". A scroll
 * listener moves currentPage forward and calls getData; isLoading and isLastPage stop duplicate or
 * useless requests. Confirm and delete buttons send a friend-request decision, and tapping an item
 * either opens an in-app screen from a deep link or views its URL.
 */
package com.zalmenex.japa.activities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.CustomTypefaceSpan
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.PostHelper
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds all screen state. The adapters are inner classes that read the activity's notificationList
 * directly, so every change to that list must be followed by a notify call on the adapter attached
 * at the time.
 */
class NotificationList : BaseActivity() {
    /**
     * Raw JSON friend requests. Only GetNotificationTask fills this; NotificationAdapter compares
     * its length with totalRequestedFriends to decide whether to show the view-all link.
     */
    var requestedFriendsArray: JSONArray? = null
    /**
     * Server-reported total of pending requests. It can be larger than the number of requests in a
     * response, and both adapters show view-all when it is.
     */
    var totalRequestedFriends: Int = 0
    private var layoutManager: LinearLayoutManager? = null
    var listView: ListView? = null
    var mInflater: LayoutInflater? = null
    /**
     * Shared row store for both adapters; positions in this list are adapter positions. Each row's
     * "ViewType" is "RF" for a friend request or "I" for a notification item, and the other keys
     * depend on that type.
     */
    var notificationList = ArrayList<HashMap<String, String>>()
    /**
     * Typed friend requests from the latest getData response. Each page response replaces it
     * rather than adding to it.
     */
    var requestedFriendsArrayNew: ArrayList<Models.NotificationModel.DetailsModel.RequestedFriendsModel>? = ArrayList()
    /**
     * Bold face applied to highlighted words in item messages; onCreate loads it once from assets.
     */
    var neMedium: Typeface?=null
    private var notificationAdapter: NotificationAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvEmpty: AppCompatTextView
    private var recyclerNotificationAdapter: RecyclerAdapter?=null
    private var totalCount: Int=0
    /**
     * One-based page number sent as "Page". A scroll-triggered load increments it before the
     * request, and a failed request decrements it again so the same page is asked for next time.
     */
    private var currentPage: Int=1
    /**
     * Set once a page returns fewer than PAGE_SIZE items; after that, scrolling loads nothing
     * more.
     */
    private var isLastPage: Boolean = false
    /**
     * True while a page request is in flight, so the scroll listener does not start another.
     */
    private var isLoading: Boolean = false
    /**
     * Sent as "Limit". It is also the minimum row count before scrolling may load more, so a first
     * page shorter than this never triggers paging.
     */
    private val PAGE_SIZE=20
    /**
     * True when the activity was started by an ACTION_VIEW intent that carries data. In that case
     * back navigation goes to the dashboard with the task cleared instead of just finishing.
     */
    private var isOpenedFromPush = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_list)
        event("NotificationList", true)
        val intent=intent
        // The flag is set only when the launching intent has both data and an ACTION_VIEW action
        // (case-insensitive). Any other launch keeps plain finish-on-back behaviour.
        if(intent!=null){
            if(intent.data!=null&&intent.action!=null){
                if(intent.action.equals(Intent.ACTION_VIEW, true)){
                    isOpenedFromPush=true
                }
            }

        }
        listView = findViewById<View>(R.id.lstview) as ListView?
        tvEmpty = findViewById<View>(R.id.tvEmpty) as AppCompatTextView
        val ctx = this
        mInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // neMedium must be loaded before any row is bound, because both adapters force-unwrap it
        // when they build highlight spans.
        neMedium = Typeface.createFromAsset(assets, "fonts/helvetica_neue_bold.ttf")
        
        recyclerView = findViewById(R.id.recyclernotication)
        // Appending rows does not change the RecyclerView's own size, so only its contents are
        // laid out again.
        recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(ctx,LinearLayoutManager.VERTICAL,false)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Runs on every scroll step. The guards below keep it cheap, and they make sure at
            // most one page request is started per page end.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager!!.itemCount
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

                // Load the next page once the end of a full page is reached
                if (!isLoading && !isLastPage) {
                    // Example: page 1 gives 3 request rows and 20 items, so totalItemCount is 23.
                    // With 8 rows visible starting at position 15, 8 + 15 >= 23 and 23 >= 20, so
                    // page 2 is requested. firstVisibleItemPosition is -1 when no row is laid out,
                    // and that case is excluded.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        // Set before the request so later scroll callbacks don't send the same
                        // page twice. It is cleared when getData's request completes or fails.
                        isLoading = true
                        currentPage++;
                        getData();

                    }
                }
            }
        })
        // The first page is requested only when a network is available. Otherwise a toast is shown
        // and the list stays empty, with no retry from this screen.
        if(isNetworkAvailable(ctx)){
            getData()
        }else{
            toastFailed(this,"Please connect internet and Try again!")
        }

        // The toolbar back button follows the same rule as onBackPressed: if opened from a push,
        // go to the dashboard with the task cleared, otherwise just finish.
        findViewById<View>(R.id.back).setOnClickListener({
            if(isOpenedFromPush){
                gotoActivityClearAll(DashboardActivity::class)
            }else{
                finish()
            }
        })
    }

    /**
     * Sends a decision on one friend request: flag "Y" confirms and "D" deletes, as set by
     * ConfirmDelete. feedUserId is the row's UserToken and deletPos is that row's index in
     * notificationList. A progress HUD covers the call and is hidden on both outcomes.
     */
    private fun conformAndRequestFriend(flag: String, feedUserId: String?, deletPos: Int) {

       ProgressHUD.show(this)
        val api = GetRetrofit.api()
        api!!.handleFriendRequest(
                flag,
                feedUserId!!
        ).enqueue(object : Callback<Models.Response> {
            override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                ProgressHUD.hide()
                if (response.isSuccessful) {
                    val sigInModel = response.body()
                    Log.d("sig","Res from Req  "+response.body())
                    if (sigInModel != null) {
                        // The row is removed only when the server's successFlag is "Y"
                        // (case-insensitive). Otherwise the server's message is shown and the list
                        // is left unchanged.
                        if (sigInModel.successFlag.equals("Y", true)) {
                            // Removing the row shifts every later row up by one.
                            // notifyDataSetChanged rebinds all rows, so each ConfirmDelete
                            // listener is recreated with its row's new position.
                            notificationList.removeAt(deletPos)
                            recyclerNotificationAdapter!!.notifyDataSetChanged()

                        } else {
                            toastFailed(this@NotificationList, sigInModel.details.message)
                        }
                    }
                }
            }


            // On a network failure the row stays, so the user can press confirm or delete again.
            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                ProgressHUD.hide()
                toastFailed(this@NotificationList, "We're experiencing connectivity issues. Please try after some time.")
            }
        })
    }
    /**
     * Fetches page currentPage and appends its rows to notificationList. On page 1 it attaches the
     * adapter or shows the empty text; on later pages it notifies the existing adapter. Callers
     * that page forward set isLoading and increment currentPage first. Both callbacks clear
     * isLoading, and failures roll the page back.
     */
    fun getData(){
        ProgressHUD.show(this)
        val customHashMap=HashMap<String, String>()
        customHashMap["Page"]="${currentPage}"
        customHashMap["Limit"]="${PAGE_SIZE}"
        // The "Y" flag is sent with every page request alongside the page number and the limit.
        customHashMap["NotificationUpdatedVersionFlag"]="Y"
        val notification = GetRetrofit.api()?.getNotification(customHashMap)
        notification?.enqueue(object : Callback<Models.NotificationModel> {
            override fun onResponse(call: Call<Models.NotificationModel>, response: Response<Models.NotificationModel>) {
                ProgressHUD.hide()
                // isLoading is cleared before the body is checked, so a bad response does not
                // block later scroll loads.
                isLoading=false
                if(response.isSuccessful){
                    val body = response.body()
                    if(body!=null){
                        totalCount=body.details.count.toInt()
                        val details=body.details
                        if(details.successFlag=="Y"){
                            // One "now" value is taken per response, so every row in the page is
                            // measured against the same instant.
                            val currentDate = Calendar.getInstance().time
                            val currentTime = currentDate.getTime()
                            requestedFriendsArrayNew=details.requestedFriends
                            totalRequestedFriends=details.totalRequestedFriends.toInt()
                            // Friend requests are added only for page 1. Later pages also return a
                            // requested-friends list, and adding it would repeat those rows.
                            if (currentPage==1 && requestedFriendsArrayNew!=null) {


                                val count=requestedFriendsArrayNew!!.size
                        for (i in 0 until count) {
                            val hashMap = HashMap<String, String>()
                            hashMap["ViewType"] = "RF"
                            // Only the first request row of page 1 has Show_Tile "Y". The adapter
                            // uses that flag to show the requests header once, above the group.
                            if (i == 0 && currentPage==1) {
                                hashMap["Show_Tile"] = "Y"
                            } else {
                                hashMap["Show_Tile"] = "N"
                            }
                            hashMap["UserToken"] = requestedFriendsArrayNew!![i].userToken
                            hashMap["Name"] = requestedFriendsArrayNew!![i].name
                            hashMap["ProfileImage"] = requestedFriendsArrayNew!![i].profileImage
                            hashMap["RequestId"] = requestedFriendsArrayNew!![i].requestId
                            hashMap["JapaCount"] = requestedFriendsArrayNew!![i].japaCount




                            // Request dates are read in the server-supplied zone, like the item
                            // dates below.
                            try {
                                // Request dates are parsed as "yyyy-MM-dd HH:mm:ss" in the
                                // response's tz. The parsed instant is only used to measure age;
                                // the display text comes from dateFormat.
                                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                inputFormat.setTimeZone(TimeZone.getTimeZone(body.tz))
                                var dateCreated = requestedFriendsArrayNew!![i].dateCreated
                                val oldTime = inputFormat.parse(dateCreated).getTime()
                                val diff = currentTime - oldTime
                                // The difference is in milliseconds, so anything under 10 seconds
                                // old reads "Just now". Example: created 4000 ms ago gives "Just
                                // now"; created 60000 ms ago gives the dated form.
                                if(diff < 10000){
                                    hashMap["DateCreated"]="Just now"
                                }else {
                                    val outputFormat = "MMM dd"
                                    val displayTime = outputFormat
                                    val timeZone = body.tz
                                    val currentDateTime = dateFormat(
                                            dateCreated,
                                            displayTime,timeZone
                                    )
                                    val outputFormat1 = "hh:mm a"
                                    val displayTime1 = outputFormat1
                                    val currentDateTime1 = dateFormat(
                                            dateCreated,
                                            displayTime1, body.tz
                                    )

                                    // The two dateFormat results, one for the "MMM dd" pattern and
                                    // one for "hh:mm a", are joined with " at ".
                                    hashMap["DateCreated"]=currentDateTime +" at "+currentDateTime1
                                }
                            }catch (e:Exception){

                                println("error ")
                                // A date that cannot be parsed or formatted is shown as "Just
                                // now", so the row is still added.
                                hashMap["DateCreated"]="Just now"
                            }


                            notificationList.add(hashMap)
                        }
                            }
                            val item = details.items
                            // One formatter, set to the response's tz, is built per response and
                            // reused for every item in the page.
                            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            inputFormat.setTimeZone(TimeZone.getTimeZone(body.tz))

                            val count1=item.size
                            // Example: a page with 20 items leaves paging on; a page with 12 items
                            // sets isLastPage, and the scroll listener then stops requesting.
                            isLastPage = count1 < PAGE_SIZE
                        for (i in 0 until count1) {
                            val hashMap = HashMap<String, String>()
                            hashMap["ViewType"] = "I"
                            // The item heading is flagged for the first item of page 1 only; the
                            // first item of a later page gets "N".
                            if (i == 0 && currentPage==1) {
                                hashMap["Show_Tile"] = "Y"
                            } else {
                                hashMap["Show_Tile"] = "N"
                            }
                            hashMap["Id"] = item[i].id
                            hashMap["Message"] = item[i].message


                            var dateCreated = item[i].dateCreated
                            // Same age rule as request rows: under 10000 ms reads "Just now",
                            // otherwise the "MMM dd" and "hh:mm a" renderings are joined with " at
                            // ".
                            val oldTime = inputFormat.parse(dateCreated).getTime()
                            val diff = currentTime - oldTime
                            if(diff < 10000){
                                hashMap["DateCreated"]="Just now"
                                }else {
                                val outputFormat = "MMM dd"
                                val displayTime = outputFormat
                                val timeZone = body.tz
                                val currentDateTime = dateFormat(
                                        dateCreated,
                                        displayTime,timeZone
                                )
                                val outputFormat1 = "hh:mm a"
                                val displayTime1 = outputFormat1
                                val currentDateTime1 = dateFormat(
                                        dateCreated,
                                        displayTime1, body.tz
                                )

                                hashMap["DateCreated"]=currentDateTime +" at "+currentDateTime1
                            }


                            hashMap["Type"] = item[i].type
                            hashMap["UserToken"] = item[i].userToken
                            hashMap["RefValue"] = item[i].refValue
                            hashMap["FeedImage"] = item[i].feedImage
                            hashMap["FeedName"] = item[i].feedName
                            // The highlight list is stored as a JSON string because the row map
                            // holds only strings. Both adapters decode it again with JSONArray
                            // when binding.
                            hashMap["HighlightText"] = Gson().toJson(item[i].highlightText)
                            val feedDetails = item[i].feedDetails
                            // Only the first feed detail is kept. Its "Title" key is what later
                            // makes the adapters show the mantra card for this row.
                            if (feedDetails.size != 0) {

                                hashMap["MantraId"] = feedDetails[0].mantraId
                                hashMap["Title"] = feedDetails[0].title
                                hashMap["Mantra"] = feedDetails[0].mantra
                                hashMap["Image"] = feedDetails[0].image
                            }

                            notificationList.add(hashMap)
                        }
                            // On page 1 a new RecyclerAdapter is attached only if there is at
                            // least one request or item row. With none, the empty text is shown
                            // and no adapter is set.
                            if(currentPage==1){
                                val count2 = notificationList.size
                                if (count2> 0) {
                                    gone(tvEmpty)
                                    recyclerNotificationAdapter=RecyclerAdapter()
                                    recyclerView.adapter = recyclerNotificationAdapter


                                } else {
                                    visible(tvEmpty)
                                    tvEmpty.text = getString(R.string.str_notification_empty)
                                }
                            }else{
                                // Later pages reuse the adapter created for page 1. The new rows
                                // are already in notificationList, so a full notify is enough to
                                // show them.
                                recyclerNotificationAdapter!!.notifyDataSetChanged()
                            }
                        }

                    }else{
                        toastFailed(this@NotificationList,"We're experiencing connectivity issues. Please try after some time.")
                    }
                }else{
                    // After an unsuccessful HTTP status the page number goes back one, so the next
                    // scroll retries the same page. Page 1 is never decremented below 1.
                    if (currentPage > 1) currentPage--
                    toastFailed(this@NotificationList,"We're experiencing connectivity issues. Please try after some time.")

                }
            }
            // Transport failures undo the page increment the same way and clear isLoading, so
            // scrolling can try again.
            override fun onFailure(call: Call<Models.NotificationModel>, t: Throwable) {
                ProgressHUD.hide()
                isLoading=false
                if (currentPage > 1) currentPage--
                print(t)
                toastFailed(this@NotificationList,"We're experiencing connectivity issues. Please try after some time.")

            }

        })

    }





    /**
     * Loads notifications by a form POST with the selected language on a background thread. It
     * then parses the raw JSON on the main thread into the same row maps, fed to the ListView
     * through NotificationAdapter.
     */
    inner class GetNotificationTask : AsyncTask<String, Void, Boolean>() {

        var regResponse: String? = null
        override fun onPreExecute() {
            ProgressHUD.show(this@NotificationList)
        }

        /**
         * Returns false only if the POST throws. A null response with no exception still returns
         * true, and onPostExecute checks for that.
         */
        override fun doInBackground(vararg params: String?): Boolean? {
            try {
                val nameValuePairs = HashMap<String, String>()
                nameValuePairs["Language"] = prefs.selectlanguagecode
                val helper = PostHelper()
                regResponse = helper.performPostCall("https://backend.example/japa/v1/notifications/getnotifications", nameValuePairs, applicationContext)
                Log.v("sig", "Reg Response " + regResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.v("sig", "Reg Error  " + ex.message)
                return false
            }
            return true
        }

        /**
         * Rows are built only when the POST succeeded and both the outer and the Details
         * SuccessFlag are "Y". Any JSON or date parse exception is caught at the end, leaving
         * whatever rows were already added.
         */
        override fun onPostExecute(result: Boolean) {
            ProgressHUD.hide()
            if (result && regResponse != null) {
                try {
                    val obj = JSONObject(regResponse)
                    // The outer flag reports the request as a whole and the inner Details flag
                    // reports the data. Only an outer flag other than "Y" produces the toast.
                    if ("Y" == obj.getString("SuccessFlag")) {
                        val details = obj.getJSONObject("Details")
                        Log.v("sig", "Res " + details)
                        if (details != null && "Y" == details.getString("SuccessFlag")) {
                            val currentDate = Calendar.getInstance().time
                            val currentTime = currentDate.getTime()
                            requestedFriendsArray = details.getJSONArray("RequestedFriends")
                            totalRequestedFriends = details.getInt("TotalRequestedFriends")
                            if (requestedFriendsArray != null) {
                                val count = requestedFriendsArray!!.length()
                                for (i in 0 until count) {
                                    val hashMap = HashMap<String, String>()
                                    hashMap.put("ViewType", "RF")
                                    // Each call sets Show_Tile "Y" on the first request and the
                                    // first item, since this path has no page number.
                                    if (i == 0) {
                                        hashMap.put("Show_Tile", "Y")
                                    } else {
                                        hashMap.put("Show_Tile", "N")
                                    }
                                    // Request rows from this path carry no DateCreated, unlike
                                    // rows built by getData.
                                    hashMap.put(
                                        "UserToken",
                                        requestedFriendsArray!!.getJSONObject(i).getString("UserToken")
                                    )
                                    hashMap.put("Name", requestedFriendsArray!!.getJSONObject(i).getString("Name"))
                                    hashMap.put(
                                        "ProfileImage",
                                        requestedFriendsArray!!.getJSONObject(i).getString("ProfileImage")
                                    )
                                    hashMap.put(
                                        "RequestId",
                                        requestedFriendsArray!!.getJSONObject(i).getString("RequestId")
                                    )
                                    hashMap.put(
                                        "JapaCount",
                                        requestedFriendsArray!!.getJSONObject(i).getString("JapaCount")
                                    )

                                    notificationList.add(hashMap)
                                }
                            }
                            val item = details.getJSONArray("Items")
                            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            // Item dates are read in the zone named by the top-level "Tz" field.
                            // The same zone is passed to dateFormat for display.
                            inputFormat.setTimeZone(TimeZone.getTimeZone(obj.getString("Tz")))
                            val count = item.length()
                            for (i in 0 until count) {
                                val hashMap = HashMap<String, String>()
                                hashMap.put("ViewType", "I")
                                if (i == 0) {
                                    hashMap.put("Show_Tile", "Y")
                                } else {
                                    hashMap.put("Show_Tile", "N")
                                }
                                hashMap.put("Id", item.getJSONObject(i).getString("Id"))
                                hashMap.put("Message", item.getJSONObject(i).getString("Message"))
                                var dateCreated = item.getJSONObject(i).getString("DateCreated")

                                // Same age rule as getData: under 10000 ms reads "Just now",
                                // otherwise the two patterns are joined with " at ".
                                val oldTime = inputFormat.parse(dateCreated).getTime()
                                val diff = currentTime - oldTime
                                if(diff < 10000){
                                    hashMap.put("DateCreated","Just now")
                                }else {
                                    val outputFormat = "MMM dd"
                                    val displayTime = outputFormat
                                    val timeZone = obj.getString("Tz")
                                    val currentDateTime = dateFormat(
                                        dateCreated,
                                        displayTime,timeZone
                                    )
                                    val outputFormat1 = "hh:mm a"
                                    val displayTime1 = outputFormat1
                                    val currentDateTime1 = dateFormat(
                                        dateCreated,
                                        displayTime1, obj.getString("Tz")
                                    )

                                   hashMap.put("DateCreated",currentDateTime +" at "+currentDateTime1)
                                }



                                hashMap.put("Type", item.getJSONObject(i).getString("Type"))
                                hashMap.put("UserToken", item.getJSONObject(i).getString("UserToken"))
                                hashMap.put("RefValue", item.getJSONObject(i).getString("RefValue"))
                                hashMap.put("FeedImage", item.getJSONObject(i).getString("FeedImage"))
                                hashMap.put("FeedName", item.getJSONObject(i).getString("FeedName"))
                                // The JSON array is stored in its string form, which is the same
                                // format the adapters decode.
                                hashMap.put("HighlightText", item.getJSONObject(i).getJSONArray("HighlightText").toString())
                                val feedDetails = item.getJSONObject(i).getJSONArray("FeedDetails")
                                if (feedDetails.length() != 0) {
                                    hashMap.put("MantraId", feedDetails.getJSONObject(0).getString("MantraId"))
                                    hashMap.put("Title", feedDetails.getJSONObject(0).getString("Title"))
                                    hashMap.put("Mantra", feedDetails.getJSONObject(0).getString("Mantra"))
                                    hashMap.put("Image", feedDetails.getJSONObject(0).getString("Image"))
                                }

                                notificationList.add(hashMap)
                            }
                            // A new adapter is attached after parsing. Rows added before an
                            // exception are not attached unless parsing reaches this point.
                            notificationAdapter = NotificationAdapter()
                            listView!!.adapter = notificationAdapter
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "We're experiencing connectivity issues. Please try after some time.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (ex: Exception) {
                    print(ex)
                }

            }
        }


    }

    /**
     * Handles a tap on an item row using the row's Type and RefValue. "DEEP_LINK" refs are routed
     * to in-app screens by path prefix. For any other non-null type, a non-empty ref is opened
     * with an ACTION_VIEW intent. A null type does nothing.
     */
    private inner class ItemClick(var type: String?, var ref: String?) : View.OnClickListener {

        override fun onClick(view: View) {
            Log.v("not", "Type " + this.type)
            Log.v("not", "Ref " + this.ref)
            if (this.type != null) {
                if (this.type == "DEEP_LINK") {
                    // Strip the app scheme and surrounding whitespace to get the target path
                    val path = ref!!.replace("japa108://", "").trim { it <= ' ' }
                    Log.v("not", "ss " + path)
                    // Prefixes are tested in order and the first match wins. A path that matches
                    // none of them is ignored.
                    if (path.startsWith("addmantra")) {
                        startActivity(Intent(this@NotificationList, AddMantraActivity::class.java))
                    } else if (path.startsWith("dashboard")) {
                        gotoDefaultActivity()
                    } else if (path.startsWith("insights")) {
                        startActivity(Intent(this@NotificationList, StaticsActivity::class.java))
                    } else if (path.startsWith("leaderboard")) {
                        startActivity(Intent(this@NotificationList, LeaderBoard::class.java))
                    } else if (path.startsWith("mantradetail")) {
                        // The id is everything after the first "=". Example: a path of
                        // mantradetail?MantraId=42 gives "42". A path with no "=" gives indexOf
                        // -1, so the whole path is used.
                        val mantraId = path.substring(path.indexOf("=") + 1)
                        Log.v("not", "Id " + mantraId)
                        val inn = Intent(this@NotificationList, MantraDetailsActivity::class.java)
                        inn.putExtra("MantraId", mantraId)
                        startActivity(inn)
                    } else if (path.startsWith("settings")) {
                        startActivity(Intent(this@NotificationList, SettingActivity::class.java))
                    }else if (path.startsWith("communitydetail")) {
                        try {

                            // The full ref is parsed, not the stripped path, so that communityId
                            // and communityFlag can be read as query parameters. Either one is
                            // null if missing.
                            val parts = Uri.parse(ref )
                            val inn = Intent(this@NotificationList, CommentsActivity::class.java)
                            inn.putExtra("communityId", parts.getQueryParameter("communityId"))
                            inn.putExtra("communityFlag", parts.getQueryParameter("communityFlag"))
                            startActivity(inn)



                        }catch (e:Exception){
                            print(e)
                        }

                    }
                } else if (ref != null && ref!!.isNotEmpty()) {
                    // For non-deep-link types the ref is treated as a URI and handed to whatever
                    // app handles ACTION_VIEW for it.
                    val myUri = Uri.parse(ref)
                    val intent = Intent(Intent.ACTION_VIEW, myUri)
                    startActivity(intent)
                }
            }

        }
    }

    /**
     * Click listener for the confirm ("Y") and delete ("D") buttons. It keeps the row position
     * from the time the row was bound.
     */
    private inner class ConfirmDelete(var pos: Int,  var flag: String) : View.OnClickListener {

        override fun onClick(view: View) {
            // The UserToken is read from notificationList when the button is clicked, so the
            // position must still point to the same row. The rebind after each removal keeps it
            // that way.
            conformAndRequestFriend(this.flag, notificationList[this.pos]["UserToken"], this.pos)

        }
    }

    /**
     * ListView adapter over notificationList, used by GetNotificationTask. It builds both row
     * types from one layout and hides the part of the layout that does not apply.
     */
    inner class NotificationAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return notificationList.size
        }

        override fun getItem(i: Int): HashMap<String, String> {
            return notificationList[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }



        /**
         * Recycles convertView, keeping the looked-up views in a ViewHolder stored in the view's
         * tag. Every branch below sets the visibility of whatever it touches, so state from a
         * recycled row does not leak into the next one.
         */
        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
            val holder: ViewHolder
            var v = convertView
            if (convertView == null) {
                v = mInflater!!.inflate(R.layout.item_notifcation_row, null)
                holder = ViewHolder()
                holder.image_txt_one= v!!.findViewById(R.id.image_txt_one)
                holder.profile_name = v.findViewById(R.id.profile_name)
                holder.requested_jp_ct = v.findViewById(R.id.requested_jp_ct)
                holder.image_request = v.findViewById(R.id.image_requested)
                holder.viewall = v.findViewById(R.id.viewall)
                holder.request_header = v.findViewById(R.id.request_header)
                holder.request_fr_holder = v.findViewById(R.id.request_fr_holder)
                holder.confirm= v.findViewById(R.id.confirm)
                holder.delete = v.findViewById(R.id.delete)

                holder.item_fr_holder = v.findViewById(R.id.item_fr_holder)
                holder.item_image = v.findViewById(R.id.item_image)
                holder.item_image_txt_one = v.findViewById(R.id.item_image_txt_one)
                holder.top_h = v.findViewById(R.id.top_h)
                holder.item_date = v.findViewById(R.id.item_date)
                holder.item_des = v.findViewById(R.id.item_des)
                holder.card_h = v.findViewById(R.id.card_h)

                holder.mantra_image = v.findViewById(R.id.mantra_image)
                holder.mantra_name = v.findViewById(R.id.mantra_name)
                holder.mantra_des = v.findViewById(R.id.mantra_des)

                v.tag = holder
            } else {
                holder = v!!.tag as ViewHolder
            }
            // Friend-request rows show the request section and hide the item section. Item rows do
            // the reverse.
            if (notificationList[position]["ViewType"] == "RF") {
                holder.request_fr_holder!!.visibility = View.VISIBLE
                holder.item_fr_holder!!.visibility = View.GONE

                if (notificationList[position]["Show_Tile"] == "Y") {
                    holder.request_header!!.visibility = View.VISIBLE
                } else {
                    holder.request_header!!.visibility = View.GONE
                }


                // With no profile image, a placeholder is shown with the first character of Name
                // drawn over it. Otherwise that letter is hidden and the image is loaded.
                if(notificationList[position]["ProfileImage"]!!.isEmpty()){
                    holder.image_request!!.setImageResource(R.drawable.circle_image_place_holder);
                   holder.image_txt_one!!.visibility=View.VISIBLE
                    val str = notificationList[position]["Name"]!!.substring(0, 1)
                    holder.image_txt_one!!.setText(""+str)
                }else{
                   holder.image_txt_one!!.visibility=View.GONE
                    loadOriginal(holder.image_request!!, notificationList[position]["ProfileImage"])

                }


                holder.profile_name!!.text = notificationList[position]["Name"]
                // An empty JapaCount hides the line. Otherwise the line shows the row's
                // DateCreated converted to a string.
                if (notificationList[position]["JapaCount"]!!.isEmpty()) {
                    holder.requested_jp_ct!!.visibility = View.INVISIBLE
                } else {
                    holder.requested_jp_ct!!.text = notificationList[position]["DateCreated"].toString()
                }

                holder.confirm!!.setOnClickListener(ConfirmDelete(position, "Y"))
                holder.delete!!.setOnClickListener(ConfirmDelete(position,  "D"))
                // Example: totalRequestedFriends 7 with 3 requests in the JSON array shows
                // view-all; 3 with 3 hides it.
                if (requestedFriendsArray != null) {
                    if (totalRequestedFriends > requestedFriendsArray!!.length()) {
                        holder.viewall!!.visibility = View.VISIBLE
                    } else {
                        holder.viewall!!.visibility = View.GONE
                    }
                } else {
                    holder.viewall!!.visibility = View.GONE
                }
                // View-all opens the full RequestedFriends screen; it is rebound on every getView.
                holder.viewall!!.setOnClickListener({
                    startActivity(
                        Intent(
                            this@NotificationList,
                            RequestedFriends::class.java
                        )
                    )
                })
            } else {
                holder.request_fr_holder!!.visibility = View.GONE
                holder.item_fr_holder!!.visibility = View.VISIBLE
                holder.item_date!!.text = notificationList[position]["DateCreated"]
                // The item heading also requires currentPage to be 1. A row flagged "Y" is hidden
                // when it is rebound after later pages have loaded.
                if (currentPage == 1 && notificationList[position]["Show_Tile"] == "Y") {
                    holder.top_h!!.visibility = View.VISIBLE
                } else {
                    holder.top_h!!.visibility = View.GONE
                }

                // With no feed image, the image view is hidden and the placeholder letter view is
                // shown. The letter is set only when FeedName is non-empty.
                if (notificationList[position]["FeedImage"]!!.isEmpty()) {
                    gone(holder.item_image!!)
                    holder.item_image!!.setImageResource(R.drawable.rectangle_image_place_holder);
                    holder.item_image_txt_one!!.visibility=View.VISIBLE
                    if(notificationList[position]["FeedName"]!!.isNotEmpty()){
                        val str = notificationList[position]["FeedName"]!!.substring(0, 1)
                        holder.item_image_txt_one!!.setText(""+str)
                    }

                }else{
                    visible(holder.item_image!!)
                    holder.item_image_txt_one!!.visibility=View.GONE
                    loadCircleCache(holder.item_image!!, notificationList[position]["FeedImage"])
                }





                 try {

                    // Each highlight string is made bold where it first appears in Message.
                    // Example: Message "Ann liked your mantra" with ["Ann"] gives start 0 and a
                    // span over characters 0 to 3.
                    val mArray=JSONArray(notificationList[position]["HighlightText"])
                    val baseText=notificationList[position]["Message"]
                    if(mArray.length()!=0){
                        Log.v("res","baseText "+baseText)
                        val word = SpannableStringBuilder(baseText)
                        val count=mArray.length()
                        for (i in 0 until count){
                            val startText = mArray.getString(i)
                            Log.v("res","Start Text "+startText)
                            // indexOf finds only the first occurrence. A highlight missing from
                            // the message gives -1 and is skipped.
                            val start = baseText!!.indexOf(startText)
                            if(start>=0){
                                Log.v("res","Start "+start)

                                word.setSpan(CustomTypefaceSpan("",neMedium!!), start, start+startText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                 }

                        }
                        holder.item_des!!.text=word
                    }else{
                        holder.item_des!!.text=baseText
                    }


                     }catch (e:JSONException){
                    e.printStackTrace()
                }
                // "Title" is present only when the item had feed details, so this key decides
                // whether the mantra card is shown.
                if(notificationList[position]!!.containsKey("Title")) {
                    holder.card_h!!.visibility = View.VISIBLE
                    Log.v("sig","" + notificationList[position]!!["Title"])
                    loadWithCornersCache(holder.mantra_image!!,notificationList[position]!!["Image"])
                    holder.mantra_name!!.text=notificationList[position]!!["Title"]
                    holder.mantra_des!!.text=notificationList[position]!!["Mantra"]
                }else{
                    holder.card_h!!.visibility=View.GONE
                }
                // The listener is rebuilt on each bind, so a recycled view never keeps a previous
                // row's link.
                holder.item_fr_holder!!.setOnClickListener(ItemClick(notificationList[position]["Type"],notificationList[position]["RefValue"]))

            }
            return v!!
        }

        /**
         * Views looked up once per inflated row and stored in the row's tag. They are nullable
         * because they are filled after construction.
         */
        inner class ViewHolder {
            var image_txt_one: TextView? =null
            var profile_name: TextView? = null
            var requested_jp_ct: TextView? = null
            var viewall: TextView? = null
            var request_header: RelativeLayout? = null
            var request_fr_holder: RelativeLayout? = null
            var item_fr_holder: RelativeLayout? = null
            var confirm: TextView? = null
            var delete: TextView? = null
            var top_h : TextView? = null
            var item_date : TextView? = null
            var item_des : TextView? = null
            var item_image : ImageView? = null
            var item_image_txt_one :TextView? = null
            var mantra_des : TextView? = null
            var mantra_name : TextView? = null
            var card_h : CardView? =null
            var image_request : ImageView? =null
            var mantra_image: ImageView? = null
        }
    }

    /**
     * RecyclerView adapter over notificationList, used by getData. It binds both row types from
     * one layout, and its item count follows the list size, so changes to the list show after a
     * notify.
     */
    private inner class RecyclerAdapter : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notifcation_row, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {


            if (notificationList[position]["ViewType"] == "RF") {
                // requestedFriendsArrayNew is replaced by every page response, so this compares
                // the position with the latest response's request count.
                if(position<=requestedFriendsArrayNew!!.size){
                    holder.request_fr_holder.visibility = View.VISIBLE
                    holder.item_fr_holder.visibility = View.GONE

                    if (notificationList[position]["Show_Tile"] == "Y") {
                        holder.request_header.visibility = View.VISIBLE
                    } else {
                        holder.request_header.visibility = View.GONE
                    }


                    if(notificationList[position]["ProfileImage"]!!.isEmpty()){
                        holder.image_request.setImageResource(R.drawable.circle_image_place_holder)
                        holder.image_txt_one.visibility=View.VISIBLE
                        val str = notificationList[position]["Name"]!!.substring(0, 1)
                        holder.image_txt_one.setText(""+str)
                    }else{
                        visible(holder.image_request)
                        holder.image_txt_one.visibility=View.GONE
                        loadCircleCache(holder.image_request, notificationList[position]["ProfileImage"])
                    }


                    holder.profile_name.text = notificationList[position]["Name"]+" "+getString(R.string.sent_you_a_friend_request)
                    holder.requested_jp_ct.text = notificationList[position]["DateCreated"]
                    holder.confirm.setOnClickListener(ConfirmDelete(position, "Y"))
                    holder.delete.setOnClickListener(ConfirmDelete(position,  "D"))

                    // View-all is considered only on the first row. Example: totalRequestedFriends
                    // 7 with 3 requests in the latest response shows it.
                    if(position==0){

                        if (requestedFriendsArrayNew != null) {
                            if (totalRequestedFriends > requestedFriendsArrayNew!!.size) {
                                holder.viewall.visibility = View.VISIBLE
                            } else {
                                holder.viewall.visibility = View.GONE
                            }
                        } else {
                            holder.viewall.visibility = View.GONE
                        }
                    }else{
                        holder.viewall.visibility = View.GONE
                    }

                    // The click handler is set on every request row, but the link can be seen only
                    // on row 0.
                    holder.viewall.setOnClickListener({
                        startActivity(
                            Intent(
                                this@NotificationList,
                                RequestedFriends::class.java
                            )
                        )
                    })
                }
            } else {
                // Item rows hide the request section and set every item view, so a recycled holder
                // does not show an earlier row's data.
                holder.request_fr_holder.visibility = View.GONE
                holder.item_fr_holder.visibility = View.VISIBLE
                holder.item_date.text = notificationList[position]["DateCreated"]
                if (notificationList[position]["Show_Tile"] == "Y") {
                    holder.top_h.visibility = View.VISIBLE

                } else {
                    holder.top_h.visibility = View.GONE
                }


               // With no feed image, the letter container item_image_h_one is hidden when FeedName
               // is also empty. Otherwise it shows FeedName's first character.
               if (notificationList[position]["FeedImage"]!!.isEmpty()) {
                    gone(holder.item_image)
                    holder.item_image_txt_one.visibility=View.VISIBLE
                 if(notificationList[position]["FeedName"]!!.isEmpty()){
                     gone(holder.item_image_h_one)

                 }else {
                     visible(holder.item_image_h_one)
                     val str = notificationList[position]["FeedName"]!!.substring(0, 1)
                     holder.item_image_txt_one.setText("" + str)
                 }
                }else{
                 visible(holder.item_image)
                    holder.item_image_txt_one.visibility=View.GONE
                    loadWithCornersCache(holder.item_image, notificationList[position]["FeedImage"])
                }
                // Same highlighting as NotificationAdapter: the first occurrence of each highlight
                // string in Message gets the bold span.
                try {

                    val mArray=JSONArray(notificationList[position]["HighlightText"])
                    val baseText=notificationList[position]["Message"]
                    if(mArray.length()!=0){
                        Log.v("res","baseText "+baseText)
                        val word = SpannableStringBuilder(baseText)
                        val count=mArray.length()
                        for (i in 0 until count){
                            val startText = mArray.getString(i)
                            Log.v("res","Start Text "+startText)
                            val start = baseText!!.indexOf(startText)
                            if(start>=0){
                                Log.v("res","Start "+start)
                                word.setSpan(CustomTypefaceSpan("",neMedium!!), start, start+startText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                            }

                        }
                        holder.item_des.text=word
                    }else{
                        holder.item_des.text=baseText
                    }


                }catch (e:JSONException){
                    // If HighlightText is not a valid JSON array, the plain message is shown
                    // without highlights.
                    holder.item_des.text=notificationList[position]["Message"]
                    e.printStackTrace()
                }

                // The mantra card is shown only for rows whose item had feed details, which is
                // when the "Title" key was set.
                if(notificationList[position]!!.containsKey("Title")) {
                    holder.card_h.visibility = View.VISIBLE
                    Log.v("sig","" + notificationList[position]!!["Title"])
                    loadCircleCache(holder.mantra_image,notificationList[position]!!["Image"])
                    holder.mantra_name.text=notificationList[position]!!["Title"]
                    holder.mantra_des.text=notificationList[position]!!["Mantra"]
                }else{
                    holder.card_h.visibility=View.GONE
                }
                holder.item_fr_holder.setOnClickListener(ItemClick(notificationList[position]["Type"],notificationList[position]["RefValue"]))

            }


        }

        /**
         * Follows the shared list, so rows appended by getData or removed by
         * conformAndRequestFriend show up after a notify.
         */
        override fun getItemCount(): Int {
            return notificationList.size
        }
        /**
         * Looks up every view in the row layout once, when the holder is created. These lookups
         * assume the layout contains each listed id.
         */
        inner class ViewHolder(v: View) :
            RecyclerView.ViewHolder(v) {
            var image_txt_one : TextView =v.findViewById(R.id.image_txt_one)
            var profile_name : TextView =v.findViewById(R.id.profile_name)
            var requested_jp_ct : TextView =v.findViewById(R.id.requested_jp_ct)
            var image_request : ImageView =v.findViewById(R.id.image_requested)
            var viewall : TextView =v.findViewById(R.id.viewall)
            var request_header : RelativeLayout =v.findViewById(R.id.request_header)
            var request_fr_holder : RelativeLayout =v.findViewById(R.id.request_fr_holder)
            var confirm : TextView =v.findViewById(R.id.confirm)
            var delete : TextView =v.findViewById(R.id.delete)

            var item_fr_holder: RelativeLayout = v.findViewById(R.id.item_fr_holder)
            var item_image : ImageView = v.findViewById(R.id.item_image)
            var item_image_txt_one : TextView = v.findViewById(R.id.item_image_txt_one)
            var top_h : TextView = v.findViewById(R.id.top_h)
            var item_date : TextView = v.findViewById(R.id.item_date)
            var item_des : TextView = v.findViewById(R.id.item_des)
            var card_h : CardView = v.findViewById(R.id.card_h)

            var mantra_image: ImageView = v.findViewById(R.id.mantra_image)
            var mantra_name : TextView = v.findViewById(R.id.mantra_name)
            var mantra_des : TextView = v.findViewById(R.id.mantra_des)
            var item_image_h_one : RelativeLayout = v.findViewById(R.id.item_image_h_one)

        }
    }
    /**
     * super finishes the activity first. When it was opened from a push, the dashboard is then
     * started with the task cleared, so back does not leave the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(isOpenedFromPush){
            gotoActivityClearAll(DashboardActivity::class)
        }
    }

}
