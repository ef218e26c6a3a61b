/*
 * Robolectric tests of the paid features: the subscription offer, unlocking gated features for a
 * subscriber, buying horoscope reports for a sign, sending a purchase to the server, and routing a
 * report link. Each test signs a user in, builds real activities and checks two things: what the
 * screens show and what the backend store recorded for that email. Play Billing cannot sell here,
 * so two steps play the sale. handPurchase reaches into a screen's billingManager and feeds it a
 * Purchase built from JSON, and markPaid or markSubscribed record the sale in the store. The order
 * of those two steps decides what the server accepts.
 */
package com.zalmenex.japa

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.zalmenex.japa.activities.CreateRoutineActivity
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.billing.CustomBillingManager
import com.zalmenex.japa.billing.SendPurhcaseIntegntService
import com.zalmenex.japa.fragments.HomeFragment
import com.zalmenex.japa.report.ui.ReportDeeplinkActivity
import com.zalmenex.japa.report.ui.ReportPurchaseActivity
import com.zalmenex.japa.report.ui.ReportSignListActivity
import com.zalmenex.japa.report.ui.ReportsDetailsActivity
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.localprice
import com.zalmenex.japa.utils.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.markPaid
import stubserver.markSubscribed
import java.time.Duration

class PayingTest : AppTest() {
    /**
     * A getter, so each use calls TestEnv.backend.store() again rather than keeping one instance
     * from construction.
     */
    private val store get() = TestEnv.backend.store()

    /**
     * Grants the notification permission to the application before every test, so no test starts
     * with it denied.
     */
    @Before
    fun notificationsAllowed() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** The answers to the requests a test's screens started land in that test, not in the next one's preferences. */
    @After
    fun answersLand() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /** Test code plays the store: the screen's billing manager reports a purchase of [sku] (state 4 = pending). */
    private fun handPurchase(screen: Activity, sku: String, state: Int = 1) {
        // getDeclaredField sees only fields declared on the screen's own class, not inherited
        // ones. A screen without its own billingManager field throws NoSuchFieldException, and a
        // field of another type fails the cast.
        val manager = screen.javaClass.getDeclaredField("billingManager").apply { isAccessible = true }.get(screen) as CustomBillingManager
        // Builds a purchase in Play's JSON shape with the SKU inside the order id and token. For
        // SKU "1003" the server later holds OrderId "GPA.1003" and PurchaseToken "tok-1003", as
        // the subscription test asserts.
        val json = """{"orderId":"GPA.$sku","packageName":"${app.packageName}","productId":"$sku","purchaseTime":1,"purchaseState":$state,"purchaseToken":"tok-$sku"}"""
        // Response code 0 is BillingResponseCode.OK, so the manager takes the one-element list as
        // a successful update, just as if Play had called its listener.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(Purchase(json, "sig")))
    }

    /**
     * The class-name check comes first, so a wrong screen fails with a readable mismatch instead
     * of a later cast or lookup error. A null intent or component throws through the !! operators.
     * setup() runs the activity through create, start and resume.
     */
    private fun <T : Activity> open(intent: Intent?, type: Class<T>): T {
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * nextStartedActivity removes the intent it returns, so the loop keeps the first non-null one
     * in i. It returns the first screen started after earlier intents were already taken.
     */
    private fun started(a: Activity): Intent { var i: Intent? = null; waitUntil { shadowOf(a).nextStartedActivity?.also { i = it } != null }; return i!! }

    /**
     * Throws if the id is not in the activity's layout or is not a TextView.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Signs in before building the dashboard, so the home screen loads that user's data.
     */
    private fun home(email: String): Pair<DashboardActivity, View> {
        signedIn(email)
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The report item turns visible only once the HomeFragment's view exists and has loaded.
        // Callers then get a view whose cards are ready.
        waitUntil { dash.supportFragmentManager.findFragmentByTag("HomeFragment")?.view?.findViewById<View>(R.id.reportDashboardItem)?.visibility == View.VISIBLE }
        return dash to (dash.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment).requireView()
    }

    @Test
    fun subscriptionScreenOffersBothPlansAndStaysUnpaidWithoutPlay() {
        val email = "pay-sub@example.com"
        signedIn(email)
        // The screen shows these two localprice values, as the two price asserts below check.
        localprice.monthly = "$4.99"; localprice.yearly = "$39.99"
        // The "FirstTime" extra of "Y" makes the dashboard start the subscription offer at once,
        // with FEATURE set to "onboarding".
        val dash = Robolectric.buildActivity(DashboardActivity::class.java, Intent().putExtra("FirstTime", "Y")).setup().get()
        val offer = shadowOf(dash).nextStartedActivity
        assertEquals("onboarding", offer.getStringExtra("FEATURE"))
        val sub = open(offer, SubscriptionActivity::class.java)
        assertEquals("$4.99", text(sub, R.id.txtMonthlyPrice))
        assertEquals("$39.99", text(sub, R.id.txtYearlyPrice))
        // Tapping the monthly row marks it as selected, shown by its check image.
        sub.findViewById<View>(R.id.llMonthly).performClick()
        assertEquals(View.VISIBLE, sub.findViewById<View>(R.id.imgMonthlySelected).visibility)
        // Play Billing answers "unavailable" here: the purchase flow ends at once and the screen closes unpaid
        sub.findViewById<View>(R.id.txtSubscribe).performClick()
        // Nothing was bought, so no subscription is set locally and the store holds no purchase
        // for the user.
        assertTrue(sub.isFinishing)
        assertFalse(Pricing.hasSubscription())
        assertTrue(store.purchasesOf(email).isEmpty())
    }

    @Test
    fun unlockedPackagesLetASubscribedUserPastTheGates() {
        val email = "pay-unlock@example.com"
        signedIn(email)
        // The store knows of the subscription before the dashboard opens, so the dashboard's sync
        // reads it from the server.
        store.markSubscribed(email)
        val (dash, home) = home(email)
        // Both flags come from that sync: the subscription counts as yearly from another platform,
        // and routines stay unpaid.
        waitUntil { Pricing.yearlyFromOtherPlatform && prefs.ISRoutinePaid == "N" }
        // Insights count as purchased for this subscriber while challenges stay unpaid.
        assertTrue(prefs.isInsightsPurchased)
        assertEquals("N", prefs.ISChallengesPaid)
        val routines = home.findViewById<ViewGroup>(R.id.container_routine)
        // The routines container shows its empty layer only after the routine list has loaded.
        waitUntil { routines.findViewById<View>(R.id.llNoContentLayer)?.visibility == View.VISIBLE }
        val createRoutine = routines.findViewById<View>(R.id.llNoContentLayer)
        createRoutine.performClick()
        // With the subscription in place, the empty layer opens CreateRoutineActivity directly.
        assertEquals(CreateRoutineActivity::class.java.name, shadowOf(dash).nextStartedActivity.component!!.className)
    }

    @Test
    fun horoscopeReportIsBoughtForASignAndRead() {
        val email = "pay-report@example.com"
        val (dash, home) = home(email)
        val card = home.findViewById<View>(R.id.includedReportPage).findViewById<View>(R.id.imageMantra)
        // The card gets its click listener only after the report data has loaded, so tapping
        // earlier would do nothing.
        waitUntil { card.hasOnClickListeners() }
        card.performClick()
        val buy = open(shadowOf(dash).nextStartedActivity, ReportPurchaseActivity::class.java)
        // Waits until the one-profile button shows the loaded price, containing "4.99".
        waitUntil { text(buy, R.id.txtBuyOneProfile).contains("4.99") }
        buy.findViewById<View>(R.id.txtBuyOneProfile).performClick()
        // Kept so the sign list can be opened again with the same intent at the end of the test.
        val toSigns = shadowOf(buy).nextStartedActivity
        val signs = open(toSigns, ReportSignListActivity::class.java)
        val list = signs.findViewById<RecyclerView>(R.id.rvProfileList)
        // The sign list is ready when its adapter holds twelve signs.
        waitUntil { (list.adapter?.itemCount ?: 0) == 12 }
        // Without a measure and layout pass, a RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. Position 0 is ARIES, as asserted below.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Play cannot sell here: test code confirms the sale to the store and hands the app its purchase
        store.markPaid(email, "2025_horoscope")
        handPurchase(signs, "2025_horoscope")
        // After the purchase is handled, a dialog with an ok button confirms it. Tapping ok leads
        // on to the report.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        val next = started(signs)
        assertEquals("ARIES", next.getStringExtra("sign_key"))
        // The store holds exactly one purchase, the one for this product id.
        assertEquals(listOf("2025_horoscope"), store.purchasesOf(email).map { it["PurchaseId"] })
        val report = open(next, ReportsDetailsActivity::class.java)
        waitUntil { text(report, R.id.tvPageNameTitle).endsWith("Aries") }
        val tabs = report.findViewById<TabLayout>(R.id.tabs)
        // The report has one tab per month, twelve in all, starting with January.
        assertEquals(12, tabs.tabCount)
        assertEquals("January", tabs.getTabAt(0)!!.text)
        // the first tab's ReportsFragment shows a reading of each area for Aries
        waitUntil { texts(report.window.decorView).containsAll(listOf("Work", "Love", "Health")) }
        // Three readings start with the sign's name: one each for Work, Love and Health.
        assertEquals(3, texts(report.window.decorView).count { it.startsWith("Aries: ") })
        // the sign list shows the bought sign among the previous purchases
        val bought = open(toSigns, ReportSignListActivity::class.java).findViewById<RecyclerView>(R.id.rvPreviousPurchaseList)
        waitUntil { bought.adapter != null }
        assertEquals(1, bought.adapter!!.itemCount)
    }

    @Test
    fun twoReportsBoughtInOneVisitOpenEachReportOnce() {
        val email = "pay-two-reports@example.com"
        val (dash, home) = home(email)
        val card = home.findViewById<View>(R.id.includedReportPage).findViewById<View>(R.id.imageMantra)
        waitUntil { card.hasOnClickListeners() }
        card.performClick()
        val buy = open(shadowOf(dash).nextStartedActivity, ReportPurchaseActivity::class.java)
        waitUntil { text(buy, R.id.txtBuyOneProfile).contains("4.99") }
        buy.findViewById<View>(R.id.txtBuyOneProfile).performClick()
        val signs = open(shadowOf(buy).nextStartedActivity, ReportSignListActivity::class.java)
        val list = signs.findViewById<RecyclerView>(R.id.rvProfileList)
        waitUntil { (list.adapter?.itemCount ?: 0) == 12 }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        for ((position, sign) in listOf("ARIES", "TAURUS").withIndex()) {
            // Remembers the current dialog so the wait below needs a new dialog (checked by
            // identity), not the one from the previous sign.
            val before = ShadowDialog.getLatestDialog()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Each sign is a separate sale of the same SKU, so the store is marked paid again
            // before each hand-over.
            store.markPaid(email, "2025_horoscope")
            handPurchase(signs, "2025_horoscope")
            waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.ok) != null } }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
            // the progress overlay goes when the server has taken the sign; its report then opens once
            waitUntil { !ShadowDialog.getLatestDialog().isShowing }
            // Runs what is still queued on the main looper, so a report opened late would already
            // be in the started queue.
            shadowOf(Looper.getMainLooper()).idle()
            // generateSequence drains every started intent until null. Exactly one intent,
            // carrying this sign's key, shows that the earlier sign's report did not open a second
            // time.
            assertEquals(listOf(sign), generateSequence { shadowOf(signs).nextStartedActivity }.map { it.getStringExtra("sign_key") }.toList())
        }
    }

    @Test
    fun aSubscriptionBoughtInTheAppIsSentButTheServerDecides() {
        val email = "pay-bought@example.com"
        signedIn(email)
        val sub = Robolectric.buildActivity(SubscriptionActivity::class.java, Intent().putExtra("FEATURE", "routine")).setup().get()
        // A pending purchase (state 4) closes the screen but sends nothing, so the store stays
        // empty.
        handPurchase(sub, "1003", state = 4)
        assertTrue(sub.isFinishing)
        assertTrue(store.purchasesOf(email).isEmpty())
        // The same SKU arriving as purchased is sent to the server, and the screen then starts the
        // dashboard.
        handPurchase(sub, "1003")
        val dash = started(sub)
        assertEquals(DashboardActivity::class.java.name, dash.component!!.className)
        // The server receives the purchase id, order id and token exactly as the handed JSON gave
        // them, and nothing else.
        assertEquals(mapOf("PurchaseId" to "1003", "OrderId" to "GPA.1003", "PurchaseToken" to "tok-1003"), store.purchasesOf(email).single())
        // The saved productId is empty once the server has taken the purchase. A non-empty one is
        // what triggers resending in the next test.
        assertEquals("", prefs.productId)
        // the app trusted the store's answer until the server, which nobody told, is asked again
        assertTrue(Pricing.hasSubscription())
        // Building the dashboard from the intent it was started with runs its sync against the
        // server. The store was never marked subscribed, so the sync turns the subscription off
        // and sets ISRoutinePaid to "Y".
        Robolectric.buildActivity(DashboardActivity::class.java, dash).setup()
        waitUntil { !Pricing.hasSubscription() && prefs.ISRoutinePaid == "Y" }
    }

    @Test
    fun aPurchaseTheServerHasNotTakenIsSentAgainAfterTheSync() {
        val email = "pay-pending@example.com"
        signedIn(email)
        // Leaves an unsent purchase in the preferences, in the shape a purchase leaves behind when
        // the server has not taken it.
        prefs.productId = "1002"; prefs.orderId = "GPA.9"; prefs.purchaseToken = "tok-9"
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        var service: Intent? = null
        // Drains the application's started services and stops at the first one that is
        // SendPurhcaseIntegntService. Any services started before it are discarded.
        waitUntil { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == SendPurhcaseIntegntService::class.java.name }?.also { service = it } != null }
        // Robolectric does not run a started service by itself, so the test builds it from the
        // captured intent and delivers one start command (flags 0, startId 1).
        Robolectric.buildService(SendPurhcaseIntegntService::class.java, service).create().startCommand(0, 1)
        // The token is cleared only after the server has accepted the purchase, so this waits for
        // the send to finish.
        waitUntil { prefs.purchaseToken.isEmpty() }
        assertEquals("GPA.9", store.purchasesOf(email).single()["OrderId"])
        // The purchase reached the server, but the store has no subscription for this user, so
        // none is set.
        assertFalse(Pricing.hasSubscription())
    }

    @Test
    fun reportLinkRoutesByTheReportsTheStoreSold() {
        val email = "pay-link@example.com"
        signedIn(email)
        // Opening the link with no sale in the store sends the user to the purchase screen.
        val link = Robolectric.buildActivity(ReportDeeplinkActivity::class.java).setup().get()
        val buy = open(started(link), ReportPurchaseActivity::class.java)
        waitUntil { text(buy, R.id.txtBuyOneProfile).contains("4.99") }
        // a purchase the app reports is recorded, but only the store's sale counts
        handPurchase(buy, "2025_horoscope")
        // The app's report reaches the store as a purchase record even though no sale was marked.
        waitUntil { store.purchasesOf(email).size == 1 }
        val again = Robolectric.buildActivity(ReportDeeplinkActivity::class.java).setup().get()
        // A reported purchase alone does not count as sold, so the link still opens the purchase
        // screen.
        assertEquals(ReportPurchaseActivity::class.java.name, started(again).component!!.className)
        store.markPaid(email, "2025_horoscope")
        val bought = Robolectric.buildActivity(ReportDeeplinkActivity::class.java).setup().get()
        // Once the store marks the sale, the link opens the sign list. Its product_details JSON
        // carries a PurchasedCount of "1".
        val signs = started(bought)
        assertEquals(ReportSignListActivity::class.java.name, signs.component!!.className)
        assertTrue(signs.getStringExtra("product_details")!!.contains("\"PurchasedCount\":\"1\""))
    }
}
