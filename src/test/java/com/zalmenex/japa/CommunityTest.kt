/*
 * Drives the community and friends screens under Robolectric against the test backend, while Peers
 * plays the other users by calling that backend over HTTP. Each test first builds its social state
 * through Peers: users, friendships, sessions, requests and comments. It then opens a screen,
 * waits for rows to appear and taps views by id. Finally it checks both what the screen shows and
 * what the backend now reports. Names and emails carry a per-run tag, so text lookups match only
 * the rows this test created.
 */
package com.zalmenex.japa

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.Peers.api
import com.zalmenex.japa.Peers.befriend
import com.zalmenex.japa.Peers.chant
import com.zalmenex.japa.Peers.japaPost
import com.zalmenex.japa.Peers.posts
import com.zalmenex.japa.Peers.user
import com.zalmenex.japa.activities.*
import com.zalmenex.japa.fragments.CommunityFragment
import org.json.JSONObject
import com.zalmenex.japa.dialogs.ProgressHUD
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Other users, acting as their devices would: what they send to the backend (their session, request, comment, like). */
object Peers {
    /**
     * The query always starts with UserToken, followed by the given pairs in order; only values
     * are URL-encoded, so api("t", "p", "Comments" to "Hari Om") sends
     * UserToken=t&Comments=Hari+Om. The whole body is read, and its "Details" object is returned,
     * so a reply without Details throws.
     */
    fun api(token: String, path: String, vararg p: Pair<String, String>): JSONObject {
        val q = (listOf("UserToken" to token) + p).joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val c = URL("https://backend.example/japa/v1/$path?$q").openConnection() as HttpURLConnection
        return JSONObject(c.inputStream.bufferedReader().use { it.readText() }).getJSONObject("Details")
    }
    /**
     * Registers straight in the store with a fixed password and returns what register returns,
     * used everywhere below as the user's token; the !! fails the test if register gives null.
     */
    fun user(name: String) = TestEnv.backend.store().register("$name@example.com", "secret1", name)!!
    /**
     * Records one manual session of mantra 1 with count 10, starting an hour before now in UTC.
     * The tests rely on this yielding a JAPAFEED post ("completed", opening mantra 1) and a TROPHY
     * post ("unlocked", opening award 1).
     */
    fun chant(token: String) = api(token, "session/recordmanualsession", "MantraId" to "1", "JapaCount" to "10", "Duration" to "5",
        "StartTime" to LocalDateTime.now(ZoneOffset.UTC).minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    /**
     * The order matters: b's acceptance names a as the requester, so it refers to the request a
     * has just sent.
     */
    fun befriend(a: String, b: String) {
        api(a, "friends/friendrequest", "ToUserToken" to b)
        api(b, "friends/acceptdenyfriendsrequest", "AcceptFlag" to "Y", "ToUserToken" to a)
    }
    /**
     * Reads the first page of up to 50 of the user's own posts (ListType Me), turning the Items
     * array into a list.
     */
    fun posts(token: String): List<JSONObject> = api(token, "feed/feedlist", "Page" to "1", "Limit" to "50", "ListType" to "Me")
        .getJSONArray("Items").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
    /**
     * The first JAPAFEED post among the user's own; throws NoSuchElementException if the user has
     * none.
     */
    fun japaPost(token: String) = posts(token).first { it.getString("FeedType") == "JAPAFEED" }
}

/** Community and friends: feeds, likes, own posts, comments, friends list, search, requests and the user card. */
class CommunityTest : AppTest() {
    /**
     * The last six digits of nanoTime, appended to emails and names so each run registers fresh
     * users and row text cannot match an older run's posts.
     */
    private val tag = System.nanoTime().toString().takeLast(6)

    /** The spinner is one dialog held across screens (and tests): a request left open must not leave it to the next test. */
    @After
    fun closeSpinner() = ProgressHUD.hide()

    /**
     * How user me sees user other; the tests read FriendsFlag and FriendRequestFlag from it to
     * check friendship on the backend.
     */
    private fun profile(me: String, other: String) = api(me, "user/getprofiledetails", "FeedUserToken" to other)
    /**
     * Notifications are granted before the dashboard is built, so it has no permission question to
     * raise, and the looper is idled so the tab's fragment is attached before tab() looks for it.
     */
    private fun dashboardTab(tab: Int): DashboardActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { it.tap(tab); shadowOf(Looper.getMainLooper()).idle() }
    }
    /**
     * The community page is found by its class's simple name, then the sub-page it holds in
     * frag_holder; either !! throws if the tab has not been shown yet.
     */
    private fun DashboardActivity.tab(): View = supportFragmentManager.findFragmentByTag(CommunityFragment::class.java.simpleName)!!
        .childFragmentManager.findFragmentById(R.id.frag_holder)!!.requireView()
    /**
     * The list is laid out first because a RecyclerView has no child rows until laid out; the
     * match is by substring, so "Farid… completed" finds the post whose message contains it, and
     * null means no such row.
     */
    private fun DashboardActivity.row(text: String) =
        tab().findViewById<RecyclerView>(R.id.recylerView).laidOut().children.firstOrNull { it.text(R.id.message).contains(text) }
    /**
     * A 1080 by 12000 frame makes the list bind enough rows for a whole test's posts at once;
     * apply returns the same view for chaining.
     */
    private fun <V : View> V.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 12000)
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Takes the next started intent off the activity's queue and checks its target class, so each
     * call consumes one start and the calls must follow the taps in order; the !! fails if no
     * intent names a component.
     */
    private fun <T> started(from: Activity, type: Class<T>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }
    /**
     * Starts the screen with the very intent the tap produced, so its extras reach it as they
     * would on a device.
     */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T = Robolectric.buildActivity(type, started(from, type)).setup().get()
    /**
     * The screens are driven by the Done editor action after the text is set, not by typing.
     */
    private fun search(screen: Activity, keyword: String) =
        screen.findViewById<EditText>(R.id.keyword).run { setText(keyword); onEditorAction(EditorInfo.IME_ACTION_DONE) }

    @Test
    fun feedsShowPostsByTabAndCardsOpenWhatTheyName() {
        val me = signedIn("feed$tag@example.com", "Meera$tag")
        val friend = user("Farid$tag"); val stranger = user("Sten$tag")
        // Only the friend is linked to me; the stranger's post must show in Everyone and nowhere
        // else.
        befriend(friend, me); chant(friend); chant(stranger); chant(me)
        val d = dashboardTab(R.id.tabCommunity)
        waitUntil { d.row("Farid$tag completed") != null }
        assertNotNull(d.row("Sten$tag completed")); assertNotNull(d.row("Meera$tag completed"))
        // A completed post opens the mantra it counts, mantra 1 as chant records it.
        d.row("Farid$tag completed")!!.tap(R.id.feed_c)
        assertEquals("1", started(d, MantraDetailsActivity::class.java).getStringExtra("MantraId"))
        // The unlocked (trophy) post opens its award instead, award 1.
        d.row("Farid$tag unlocked")!!.tap(R.id.feed_c)
        assertEquals("1", started(d, AwardDetailsActivity::class.java).getStringExtra("AwardId"))

        // Friends keeps only friends' posts, so neither the stranger's nor my own appears.
        d.tap(R.id.friends_txt)
        waitUntil { d.row("Farid$tag completed") != null }
        assertNull(d.row("Sten$tag")); assertNull(d.row("Meera$tag"))
        // Me keeps only my own posts.
        d.tap(R.id.me_txt)
        waitUntil { d.row("Meera$tag completed") != null }
        assertNull(d.row("Farid$tag")); assertNull(d.row("Sten$tag"))
    }

    @Test
    fun emptyFriendsAndMeFeedsOfferAddingFriendsAndStartingASession() {
        signedIn("empty$tag@example.com", "Ela$tag")
        val d = dashboardTab(R.id.tabCommunity)
        d.tap(R.id.friends_txt)
        // An empty feed hides the list, and its placeholder offers a next step: on Friends, adding
        // friends.
        waitUntil { d.tab().findViewById<View>(R.id.recylerView).visibility == View.GONE }
        d.tab().tap(R.id.layAddFriends)
        started(d, AddFriends::class.java)
        d.tap(R.id.me_txt)
        // On Me, the placeholder offers starting a session instead, through a different view id.
        waitUntil { d.tab().findViewById<View>(R.id.recylerView).visibility == View.GONE }
        d.tab().tap(R.id.tvAddFriends)
        started(d, StartJapaActivity::class.java)
    }

    @Test
    fun likeChangesHeartCountAndASecondTapUndoesIt() {
        signedIn("like$tag@example.com", "Lina$tag")
        val poster = user("Pavel$tag"); chant(poster)
        val d = dashboardTab(R.id.tabCommunity)
        waitUntil { d.row("Pavel$tag completed") != null }
        d.row("Pavel$tag completed")!!.tap(R.id.layoutLike)
        // One like reads "1 Like", while zero likes read just "Like", as the second tap shows.
        waitUntil { d.row("Pavel$tag completed")!!.text(R.id.tvLike) == "1 Like" }
        // The like count must also change on the backend, as the poster sees it.
        assertEquals("1", japaPost(poster).getString("LikeCount"))
        d.row("Pavel$tag completed")!!.tap(R.id.layoutLike)
        waitUntil { d.row("Pavel$tag completed")!!.text(R.id.tvLike) == "Like" }
        assertEquals("0", japaPost(poster).getString("LikeCount"))
    }

    @Test
    fun deletingOwnPostInMeAsksFirstThenReloadsWithoutIt() {
        val me = signedIn("del$tag@example.com", "Dara$tag"); chant(me)
        val d = dashboardTab(R.id.tabCommunity)
        d.tap(R.id.me_txt)
        waitUntil { d.row("Dara$tag completed") != null }
        // Trophy posts offer no delete at all, even in Me.
        assertEquals(View.GONE, d.row("Dara$tag unlocked")!!.findViewById<View>(R.id.layoutDelete).visibility)
        d.row("Dara$tag completed")!!.tap(R.id.layoutDelete)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Delete this post?", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button is the one that confirms the delete here.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { d.row("Dara$tag completed") == null && d.row("Dara$tag unlocked") != null }
        // Only the trophy post is left on the backend.
        assertEquals(listOf("TROPHY"), posts(me).map { it.getString("FeedType") })
    }

    @Test
    fun everyoneDeletesOwnJapaPostAtOnceAndOffersNoDeleteOnOthers() {
        val me = signedIn("every$tag@example.com", "Eva$tag"); val other = user("Ole$tag"); chant(other); chant(me)
        val d = dashboardTab(R.id.tabCommunity)
        waitUntil { d.row("Eva$tag completed") != null && d.row("Ole$tag completed") != null }
        // Others' posts hide the delete action.
        assertEquals(View.GONE, d.row("Ole$tag completed")!!.findViewById<View>(R.id.layoutDelete).visibility)
        d.row("Eva$tag completed")!!.tap(R.id.layoutDelete)
        waitUntil { d.row("Eva$tag completed") == null }
        // Unlike in Me, no confirmation dialog precedes the delete in Everyone.
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        assertEquals(listOf("TROPHY"), posts(me).map { it.getString("FeedType") })
        // The other user's two posts stay untouched.
        assertEquals(2, posts(other).size)
    }

    /** Swipes a comment row left, draws the list (which places the underlay buttons) and taps where a Delete button stands. */
    private fun swipeAndTapDelete(list: RecyclerView, row: View) {
        // Touches run along the row's middle height. With w = 1080 the drag starts at 1075 and
        // moves 90 pixels per step to 175, then lifts at 180, a leftward swipe of about five
        // sixths of the width.
        val y = (row.top + row.bottom) / 2f; val w = list.width.toFloat()
        var t = 0L
        // Every event shares down time 0 and advances 20 ms, which gives the swipe a steady speed.
        fun touch(action: Int, x: Float) { t += 20; list.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x, y, 0)) }
        touch(MotionEvent.ACTION_DOWN, w - 5)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, w - 5 - i * w / 12)
        touch(MotionEvent.ACTION_UP, w / 6)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drawing once is needed, since the Delete button's position only exists after a draw.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        // The tap lands 20 pixels inside the right edge, where the revealed Delete stands.
        touch(MotionEvent.ACTION_DOWN, w - 20); touch(MotionEvent.ACTION_UP, w - 20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun commentsFromTheLinkIgnoreBlankAddAndDeleteOnlyOwn() {
        val me = signedIn("cmt$tag@example.com", "Cora$tag"); val other = user("Omar$tag")
        chant(me)
        val post = japaPost(me).getString("FeedId")
        // The other user comments through the backend before the screen opens, so the list starts
        // with one row.
        api(other, "feed/addfeedcomments", "FeedId" to post, "FeedType" to "JAPAFEED", "Comments" to "Hari Om")
        // The deep link carries the post id and its feed type, which is all CommentsActivity gets.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("japa108://communitydetail?communityId=$post&communityFlag=JAPAFEED"))
        val c = Robolectric.buildActivity(CommentsActivity::class.java, link).setup().get()
        val list = c.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.laidOut().childCount == 1 }
        val box = c.findViewById<EditText>(R.id.edtComment)
        box.setText("   "); c.tap(R.id.tvPost)
        // A blank comment must add nothing; the idle gives a wrongly sent one time to show up
        // before the real comment is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        box.setText("Jai Shiva"); c.tap(R.id.tvPost)
        // The new comment lands at index 0 above the older one, as the deletes below rely on.
        waitUntil { list.laidOut().childCount == 2 }
        assertEquals("2 Comments", c.findViewById<TextView>(R.id.tvComment).text.toString())
        assertEquals("2", japaPost(me).getString("CommentsCount"))

        swipeAndTapDelete(list, list.getChildAt(1))          // Omar's comment: no Delete under it
        // The count is unchanged, since no Delete stood under another user's comment.
        assertEquals("2", japaPost(me).getString("CommentsCount"))
        swipeAndTapDelete(list, list.getChildAt(0))          // own comment
        waitUntil { list.laidOut().childCount == 1 }
        assertTrue(list.getChildAt(0).text(R.id.tvMantraName).contains("Hari Om"))
        assertEquals("1", japaPost(me).getString("CommentsCount"))
    }

    @Test
    fun friendsListFromProfilePagesAndFiltersByKeyword() {
        val me = signedIn("fl$tag@example.com", "Fiona$tag")
        // Sixteen friends are made, one more than the list's first page holds.
        for (i in 1..16) befriend(user("Pal$i-$tag"), me)
        // The profile tab holds the Friends entry.
        val d = dashboardTab(R.id.tabAward)
        d.tap(R.id.layFriends)
        val f = opened(d, FriendsList::class.java)
        val list = f.findViewById<ListView>(R.id.listview)
        // The first page shows 15 friends.
        waitUntil { list.adapter?.count == 15 }
        var t = 0L
        fun touch(action: Int, y: Float) { t += 100; list.dispatchTouchEvent(MotionEvent.obtain(0, t, action, 50f, y, 0)) }
        // Events come 100 ms apart, and 150 moves each add a twentieth of the height, ending seven
        // and a half heights up. The 1000 ms pause before lifting leaves no fling, so only the
        // slow drag reaches the end and loads page two.
        touch(MotionEvent.ACTION_DOWN, list.height - 5f)                      // a slow drag upwards to the list's end
        for (i in 1..150) touch(MotionEvent.ACTION_MOVE, list.height - 5f - i * list.height / 20f)
        t += 1000; touch(MotionEvent.ACTION_UP, list.height - 5f - 150 * list.height / 20f)
        waitUntil { list.adapter.count == 16 }
        // The hyphen keeps the keyword from also matching longer numbers: "Pal1" would match Pal10
        // to Pal16, while "Pal7-" matches only one name.
        search(f, "Pal7-$tag")
        waitUntil { list.adapter.count == 1 }
        assertEquals("Pal7-$tag", list.laidOut().getChildAt(0).text(R.id.message))
    }

    @Test
    fun addFriendsSearchSendsARequestTheOtherUserSees() {
        val me = signedIn("add$tag@example.com", "Asha$tag"); val other = user("Zubin$tag")
        val f = Robolectric.buildActivity(FriendsList::class.java).setup().get()
        f.tap(R.id.add_fr)
        val a = opened(f, AddFriends::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recylerView)
        waitUntil { list.adapter != null }
        search(a, "Zubin$tag")
        waitUntil { list.laidOut().childCount == 1 && list.getChildAt(0).text(R.id.message) == "Zubin$tag" }
        // A stranger found by search is offered "Add".
        assertEquals("Add", list.getChildAt(0).text(R.id.add))
        list.getChildAt(0).tap(R.id.add)
        // The button turns to "Request sent" in place and is disabled, so a second request cannot
        // be sent.
        waitUntil { list.laidOut().getChildAt(0).text(R.id.add) == "Request sent" }
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.add).isEnabled)
        // The request must reach the other user, with me as the first requester.
        assertEquals(me, api(other, "friends/requestedfriends").getJSONArray("Items").getJSONObject(0).getString("UserToken"))
    }

    @Test
    fun addFriendsConfirmsAnIncomingRequestInPlace() {
        val me = signedIn("inc$tag@example.com", "Indu$tag"); val asker = user("Kabir$tag")
        api(asker, "friends/friendrequest", "ToUserToken" to me)
        val a = Robolectric.buildActivity(AddFriends::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recylerView)
        waitUntil { list.adapter != null }
        search(a, "Kabir$tag")
        // An incoming request turns the search row's button into "Confirm friend".
        waitUntil { list.laidOut().childCount == 1 && list.getChildAt(0).text(R.id.add) == "Confirm friend" }
        list.getChildAt(0).tap(R.id.add)
        waitUntil { list.laidOut().getChildAt(0).text(R.id.add) == "Unfriend" }
        // Confirming updates the row in place without adding or dropping rows.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Y", profile(me, asker).getString("FriendsFlag"))
    }

    @Test
    fun addFriendsOpenedAfterAFriendActionOnACardListsEachUserOnce() {
        val me = signedIn("once$tag@example.com", "Onam$tag"); val friend = user("Tara$tag")
        befriend(friend, me)
        val f = Robolectric.buildActivity(FriendsList::class.java).setup().get()
        val friends = f.findViewById<ListView>(R.id.listview)
        waitUntil { friends.adapter?.count == 1 }
        // Tapping a friend opens the user card dialog, whose button reflects the friendship once
        // loaded.
        friends.laidOut().getChildAt(0).performClick()
        val button = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ButtonSubmit)
        waitUntil { button.text == "Unfriend" }
        button.performClick()
        waitUntil { button.text == "Add friend" }
        f.tap(R.id.add_fr)
        val list = opened(f, AddFriends::class.java).findViewById<RecyclerView>(R.id.recylerView)
        waitUntil { list.adapter != null }
        // The pause lets any later load of the list land, so a duplicated user would be counted.
        Thread.sleep(1000); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The expected count comes from the backend's own first page of 20, with an empty keyword.
        val users = api(me, "friends/searchuser", "Page" to "1", "Limit" to "20", "Keyword" to "").getJSONArray("Items").length()
        assertEquals(users, list.adapter!!.itemCount)
    }

    @Test
    fun notificationRequestsConfirmMakesFriendsAndDeleteDropsTheRequest() {
        val me = signedIn("req$tag@example.com", "Ravi$tag"); val kiran = user("Kiran$tag"); val lata = user("Lata$tag")
        api(kiran, "friends/friendrequest", "ToUserToken" to me); api(lata, "friends/friendrequest", "ToUserToken" to me)
        val d = dashboardTab(R.id.tabAward)
        d.tap(R.id.layNotification)
        val list = opened(d, NotificationList::class.java).findViewById<RecyclerView>(R.id.recyclernotication)
        // A row counts as a pending request only while its request controls are visible;
        // confirming or deleting must hide them.
        fun request(name: String) = list.laidOut().children
            .firstOrNull { it.text(R.id.profile_name).startsWith(name) && it.findViewById<View>(R.id.request_fr_holder).visibility == View.VISIBLE }
        waitUntil { request("Kiran$tag") != null && request("Lata$tag") != null }
        request("Kiran$tag")!!.tap(R.id.confirm)
        waitUntil { request("Kiran$tag") == null }
        request("Lata$tag")!!.tap(R.id.delete)
        waitUntil { request("Lata$tag") == null }
        // Confirming makes the friendship visible from both sides.
        assertEquals("Y" to "Y", profile(me, kiran).getString("FriendsFlag") to profile(kiran, me).getString("FriendsFlag"))
        // Deleting leaves neither a friendship nor an open request.
        assertEquals("N" to "N", profile(me, lata).let { it.getString("FriendsFlag") to it.getString("FriendRequestFlag") })
    }

    @Test
    fun userCardFromFriendsListUnfriends() {
        val me = signedIn("card$tag@example.com", "Uma$tag"); val friend = user("Vik$tag")
        befriend(friend, me); chant(friend)
        val list = Robolectric.buildActivity(FriendsList::class.java).setup().get().findViewById<ListView>(R.id.listview)
        waitUntil { list.adapter?.count == 1 }
        list.laidOut().getChildAt(0).performClick()
        val card = ShadowDialog.getLatestDialog()
        val button = card.findViewById<TextView>(R.id.ButtonSubmit)
        waitUntil { button.text == "Unfriend" }
        // The card shows the friend's name and japa total, 10 from the single chant.
        assertEquals("Vik$tag" to "10", card.findViewById<TextView>(R.id.tvName).text.toString() to card.findViewById<TextView>(R.id.tvJapaCount).text.toString())
        button.performClick()
        waitUntil { button.text == "Add friend" }
        // Unfriending removes the link on both sides.
        assertEquals("N" to "N", profile(me, friend).getString("FriendsFlag") to profile(friend, me).getString("FriendsFlag"))
    }
}
