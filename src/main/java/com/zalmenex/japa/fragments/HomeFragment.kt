/*
 * Shows the home dashboard. A cached dashboard model is bound first, then a cache-version request
 * decides whether getData downloads, stores and rebinds a fresh one. onViewCreated,
 * swipe-to-refresh and connectivity broadcasts all enter through checkFromCache, and getData ends
 * either in bind(false) or in a restart of DashboardActivity when the server's language differs.
 * bind fills each section and the inner adapters, whose taps go to other screens or to
 * SubscriptionActivity depending on paid-feature flags and Pricing.hasSubscription().
 * isTaskRunning1 and isTaskRunning2 stop overlapping dashboard checks and offline uploads, and
 * onResume's billing and receiver setup is paired with onPause's teardown.
 */
package com.zalmenex.japa.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.SettingActivity
import com.zalmenex.japa.activities.StaticsActivity
import com.zalmenex.japa.activities.draft.ui.DraftActivity
import com.zalmenex.japa.activities.draft.ui.DraftItemsHomePageAdapter
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentHomeNewBinding
import com.zalmenex.japa.mantras.ui.fragment.MantrasParentFragment
import com.zalmenex.japa.newbilling.BillingManager
import com.zalmenex.japa.report.viewmodel.ReportsViewmodel
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.toastSuccess
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.zalmenex.japa.activities.AddSessionActivity
import com.zalmenex.japa.report.ui.ReportPurchaseActivity
import com.zalmenex.japa.report.ui.ReportSignListActivity
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.setSpanReport
import com.zalmenex.japa.utils.visible
import android.widget.Toast
import com.zalmenex.japa.App
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.dialogs.AppAlert
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.LangUtils
import com.zalmenex.japa.utils.deleteFileCache
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.toastFailed
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.MantraChallengeDetailActivity
import com.zalmenex.japa.activities.NotificationList
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.activities.SelectMantraActivity
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.databinding.ItemMantraShortcutBinding
import com.zalmenex.japa.utils.gotoActivityWithoutClear
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.setSpan1
import org.json.JSONArray
import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.zalmenex.japa.activities.AddRoutineActivity
import com.zalmenex.japa.activities.CreateRoutineActivity
import com.zalmenex.japa.activities.ManageRoutineActivity
import com.zalmenex.japa.activities.ManageShortcutActivity
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.databinding.ItemMantraGroupNewBinding
import kotlin.text.equals
import androidx.recyclerview.widget.PagerSnapHelper
import com.zalmenex.japa.activities.MantraSearchActivity
import com.zalmenex.japa.mantras.ui.activity.PersonalizedListActivity
import com.zalmenex.japa.mantras.ui.activity.PersonalizedRecomendationActivity
import kotlin.math.roundToInt
import android.graphics.Color
import com.zalmenex.japa.activities.CounterActivity
import com.zalmenex.japa.databinding.ItemCarouselBinding
import com.zalmenex.japa.databinding.ItemChallengeHomeBinding
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.setSpan
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.animation.AnimationUtils
import com.zalmenex.japa.databinding.ItemMantraGridNewBinding
import com.zalmenex.japa.databinding.ItemRitulasHomeListBinding
import com.zalmenex.japa.databinding.ItemRoutineGridNewBinding
import com.zalmenex.japa.utils.Models.DashboardModel.DetailsModel.ItemsModel
import com.zalmenex.japa.utils.load
import kotlin.math.max

import kotlinx.coroutines.Job

class HomeFragment : BaseFragment() {
    /**
     * Read once in onCreateView from the JapaPrefs key PurchasedCount. It falls back to an empty
     * string when the preferences object or the key is missing, so the value is never null.
     */
    private var purchasedCount = ""
    private var intervalCountList = ""
    /**
     * Starts as an empty DashboardModel rather than null, so onResume can test
     * recommendation.isNotEmpty() before any bind has run. bind replaces it with the model read
     * from prefs, and recomendationLoad and the draft list read it from here.
     */
    private var mantras: Models.DashboardModel = Models.DashboardModel()
    private lateinit var homeFragmentBinding:FragmentHomeNewBinding
    /**
     * Built fresh in every onResume and destroyed and set to null in every onPause. The listener
     * callbacks and consumeStoredPurchases test it for null, so outside the resumed state they do
     * nothing with it.
     */
    private var billingManager: BillingManager? = null
    /**
     * Unlike billingManager, it is created only once, on the first onResume, and kept across
     * pauses; startConnection is still called on each resume. The !! uses in queryPurchases,
     * consumeStoredPurchases and the purchases listener assume that onResume has already run.
     */
    private var billingClient: BillingClient? = null
    /**
     * Two writers fill this list. onOurPurchasesUpdated stores every purchase's token in store
     * order, and queryPurchases keeps only tokens of purchases that contain sku 1001, each
     * inserted at the front. consumeStoredPurchases consumes first(), and onConsumeFinished clears
     * the list so the next consume goes back to the store.
     */
    private val purchaseTokens: MutableList<String> = ArrayList()
    /**
     * Handed to the BillingManager built in onResume. Its callbacks come back from that manager,
     * which is why they check billingManager and touch only fields of this fragment.
     */
    private val billingUpdatesListener = object : BillingManager.BillingUpdatesListener {

        override fun onBillingClientSetupFinished() {
            try {
                System.out.println(":// setup finished " )
                // Prices are requested only after the manager reports that setup is finished,
                // because querySkuDetailsAsync1 goes through that same manager. Any exception is
                // logged and does not reach the caller.
                updateProductPriceDetails()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This acts only while a manager exists and at least one token is known. It shows the
        // consumed token in a success toast, resets isInsightsPurchased to false, and empties
        // purchaseTokens, so the next consumeStoredPurchases call queries the store instead of
        // reusing a stale token.
        override fun onConsumeFinished(token: String, result: Int) {
            try {
                if (billingManager != null && purchaseTokens.isNotEmpty() && purchaseTokens.isNotEmpty()) {
                    toastSuccess(
                        getString(R.string.consume_finished) + " " + token
                    )
                    getPrefs().isInsightsPurchased = false
                    purchaseTokens.clear()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The token list is rebuilt from scratch on each update. A null or empty purchases list
        // leaves it empty, and two purchases A and B leave it as [A, B]. The sku 1001 loop below
        // only logs and changes no state.
        override fun onOurPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
            purchaseTokens.clear()
            System.out.println(":// dowe have purchase "+purchases?.size)
            if(purchases!=null && purchases.size>0) {
                for (purchase in purchases) {
                    purchaseTokens.add(purchase.purchaseToken)

                    for (sku in purchase.skus) {
                        if (sku == "1001") {
                            System.out.println(":// already purchased")
                        }
                    }
                }
            }
        }
    }

    /**
     * Attached to billingClient in onResume. For an OK result it acknowledges each purchase that
     * is not yet acknowledged. The acknowledgement listener is empty, so neither success nor
     * failure of that call changes anything here.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                        // billingClient is non-null here because this listener is only ever
                        // attached to that client, which reports purchases only after it was built
                        // and assigned in onResume.
                        billingClient!!.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            AcknowledgePurchaseResponseListener { billingResult1: BillingResult? ->
                            })
                    }
                }
            }
        }

    /**
     * hours, minutes and secondss are written only by formatSecondsToHHMMSS and read by
     * navigateToDetailPage right after that call. The format call must therefore come first, or
     * the intent carries the values from the previous draft.
     */
    private var hours: Int = 0
    private var minutes: Int = 0
    private var secondss: Int = 0

    /**
     * A new adapter is built on each bind that finds draft items; with an empty draft list the
     * previous adapter reference is left as it was.
     */
    private var draftHomePageAdapter: DraftItemsHomePageAdapter? = null
    /**
     * Assigned at the start of every recomendationLoad. getMaxItemHeight reads it, but it is only
     * reached through the layout listener added after that assignment, so the lateinit is set by
     * then.
     */
    private lateinit var wraplayoutManger: LinearLayoutManager
    private var prefsReport: SharedPreferences? = null

    /**
     * Created per fragment in onCreateView; product details are requested there, and reportPage
     * observes productDetailsLiveData to wire the report card's click.
     */
    lateinit var reportViewModel: ReportsViewmodel

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private var v: View? = null
    /**
     * True while checkFromCache or getData has a dashboard request in flight. onViewCreated and
     * the connectivity receiver skip checkFromCache while it is set, so broadcasts arriving during
     * a request do not start a second one.
     */
    private var isTaskRunning1: Boolean = false;
    /**
     * True only while syncOfflineJapas waits for the upload response; both callbacks reset it.
     * This keeps onResume and the connectivity receiver from sending the same stored sessions
     * twice at once.
     */
    private var isTaskRunning2: Boolean = false;
    private var job: Job? = null
    /**
     * Breaks the bind → getData → bind loop when the server keeps returning no mantras: it is set
     * before that one fetch and cleared only when a bind sees a non-empty mantra list.
     */
    private var emptyMantraFetched = false
    /**
     * Holds the layout listener last added by recomendationLoad, so the next call can remove it
     * first; without this, each bind or resume would stack another listener on the carousel.
     */
    private var recyclerLayoutListener: View.OnLayoutChangeListener? = null

    lateinit var shimmer_view_container: ShimmerFrameLayout
    lateinit var homeModel: Models.DashboardModel

    /**
     * Only inflates the layout, sets up click listeners and starts the report product request; no
     * dashboard data is bound here. The first data load happens in onViewCreated, after this view
     * is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        homeFragmentBinding = FragmentHomeNewBinding.inflate(requireActivity().layoutInflater)
        prefsReport = requireActivity().getSharedPreferences("JapaPrefs", Context.MODE_PRIVATE)
        reportViewModel = ViewModelProvider(this)[ReportsViewmodel::class.java]
        // The empty default keeps purchasedCount non-null when the key is absent, e.g. on a fresh
        // install.
        purchasedCount = prefsReport?.getString("PurchasedCount", "") ?: ""

        homeFragmentBinding.cardView.setOnClickListener {
            event("my_insights", false)
            getmActivity().gotoActivity(StaticsActivity::class)
        }

        // The report product details are requested once per view creation. The result arrives
        // through reportViewModel.productDetailsLiveData, which reportPage observes to decide
        // where the report card leads.
        var billingData = HashMap<String, String?>()
        billingData["ReportType"] = "2025_HOROSCOPE"
        reportViewModel.getProductDetails(billingData)

        homeFragmentBinding.tvViewInsights.setOnClickListener {
            getmActivity().gotoActivity(StaticsActivity::class)
        }

        homeFragmentBinding.imageSettings.setOnClickListener {
            getmActivity().gotoActivity(SettingActivity::class)
        }

        // Swaps MantrasParentFragment into the activity's frameLayout under a fixed tag. The tag
        // lookup stops a second replace while that fragment is already added, for example after a
        // double tap.
        homeFragmentBinding.includedStartSession.draftStartSession.setOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragment_key = "MantrasParentFragment"

            if (fragmentManager.findFragmentByTag(fragment_key) == null) {
                val mantrasParentFragment: MantrasParentFragment = MantrasParentFragment()
                val fragmentTransaction = fragmentManager.beginTransaction()
                // replace removes whatever fragments currently sit in frameLayout. No back-stack
                // entry is added, so Back does not bring the previous fragment back.
                fragmentTransaction.replace(R.id.frameLayout, mantrasParentFragment, fragment_key)
                fragmentTransaction.commit()
            }

        }

        homeFragmentBinding.tvUserName.setOnClickListener {
            getmActivity().gotoActivity(SettingActivity::class)
        }

        homeFragmentBinding.manageTxt.setOnClickListener {
            getmActivity().gotoActivity(DraftActivity::class)
        }

        // Clearing the stored cache version has two effects. checkFromCache skips its cached bind,
        // which needs a non-empty version, and the version comparison fails for any non-empty
        // server version, so a fresh download follows. The spinner is stopped by checkFromCache's
        // callbacks or by its offline branch.
        homeFragmentBinding.swipeRefresh.setOnRefreshListener{
            getPrefs().dashboardCacheVersionName = ""
            checkFromCache()
        }

        return homeFragmentBinding.root
    }

    // Consumes the first known purchase token, or acknowledges and consumes the purchases the store still holds
    private fun consumeStoredPurchases(view: View): Boolean {
        System.out.println(":// click received ")
        if (billingManager != null) {
            System.out.println("://billingManager Not Null")
            // With a known token, only the first one is consumed per call. The other tokens stay
            // in the list until onConsumeFinished clears it.
            if (purchaseTokens.isNotEmpty()) {
                System.out.println(":// have Tokens")
                billingManager?.consumeAsync(purchaseTokens.first())
            } else {
                // With no known tokens, the store is asked for INAPP purchases. billingClient
                // exists only after onResume, so this path needs onResume to have run first.
                billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                ) { billingResult, purchasesList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        for (purchase in purchasesList) {
                            Log.d("Billing", "Found existing purchase: " + purchase.purchaseToken)
                            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken).build()
                            billingClient!!.acknowledgePurchase(acknowledgeParams) { acknowledgeResult ->
                                if (acknowledgeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    Log.d("Billing", "Purchase acknowledged successfully!")
                                }
                            }
                            // The consume request is sent right after the acknowledge request,
                            // without waiting for its callback; each purchase found gets both
                            // calls.
                            billingManager?.consumeAsync(purchase.purchaseToken)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Fills the draft-trigger card from the dashboard. bind calls it only when the trigger has an
     * image or button text and also a description or button text.
     */
    private fun emptyDraftList(item: Models.DashboardModel.DetailsModel.ItemsModel.DraftTriggerDashBoardModel) {
        homeFragmentBinding.includedStartSession.tvStartSessionDraftButton.text = item.buttonText
        homeFragmentBinding.includedStartSession.imageMantraDraft.loadWithCornersCache(item.image, 50)
        homeFragmentBinding.includedStartSession.tvStartSessionDescriptionDraft.text = item.description
    }

    /**
     * Asks the BillingManager for the INAPP details of sku 1001 and stores its display price and
     * numeric price in prefs. It does nothing when no manager exists, because of the safe call
     * below.
     */
    private fun updateProductPriceDetails() {
        try {
            val subsDetailList: MutableList<String> =
                ArrayList()
            subsDetailList.add("1001")
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(subsDetailList).setType(BillingClient.SkuType.INAPP)
            // Only querySkuDetailsAsync1 sends the request; the product type and the one-entry sku
            // list are passed to it directly.
            billingManager?.querySkuDetailsAsync1(
                BillingClient.SkuType.INAPP,
                subsDetailList, SkuDetailsResponseListener { billingResult, skuDetailsList ->

                    if(skuDetailsList!=null){
                        try {
                            if (skuDetailsList.isNotEmpty()) {
                                val skuDetailsCount = skuDetailsList.size
                                for (i in 0 until skuDetailsCount) {
                                    val skuDetails = skuDetailsList[i]
                                    val sku: String = skuDetails.sku

                                    val price = skuDetails.price
                                    // priceAmountMicros is the price times one million, so
                                    // dividing by 1,000,000.0 gives the amount in currency units:
                                    // 99,000,000 micros becomes 99.0 and is stored as the string
                                    // 99.0.
                                    val micros: Double = skuDetails.priceAmountMicros/1000000.0
                                    val description: String = skuDetails.description
                                    val currencyCode: String = skuDetails.priceCurrencyCode
                                    val title: String = skuDetails.title
                                    System.out.println(":// inapp  item "+sku)
                                    System.out.println(":// inapp  item "+getPrefs().sku_premium)
                                    System.out.println(":// inapp  item "+getPrefs().sku_premium_micros)
                                    // Only the entry for sku 1001 updates prefs; the other fields
                                    // read above are used only for logging or not at all.
                                    if (sku == "1001") {
                                        getPrefs().sku_premium = price
                                        getPrefs().sku_premium_micros = micros.toString()
                                    }
                                }
                            }
                        }catch (e:java.lang.Exception){
                            e.printStackTrace()
                        }

                    }



                })
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * The first dashboard load for this view. It is skipped while a request from an earlier
     * trigger is still marked as running.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            if (!isTaskRunning1) {
                checkFromCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered in onResume for CONNECTIVITY_ACTION and unregistered in onPause. Any connectivity
     * broadcast, whether connecting or disconnecting, retries the dashboard check and the offline
     * upload unless one is already running. Because that action is a sticky broadcast, registering
     * can deliver one at once.
     */
    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
             // checkFromCache itself handles the offline case by showing a toast, so a disconnect
             // broadcast also produces that toast.
             if (!isTaskRunning1) {
                 checkFromCache()
                 System.out.println(":// network changes-1 ")
             }
            if (!isTaskRunning2) {
                syncOfflineJapas()
            }
            System.out.println(":// network changes--1 ")
        }
    }

    /**
     * Fills the manual-session card. The background image height depends on the laid-out text
     * heights, so the sizing is posted to run after the next layout pass, when heights are no
     * longer 0.
     */
    private fun addManualSession(itemsReport: Models.DashboardModel.DetailsModel.ItemsModel.ManualSessionModel) {
        try {
            homeFragmentBinding.includedManualSession.txtTitle.text = itemsReport.title
            homeFragmentBinding.includedManualSession.txtDescription.text =
                itemsReport.description
            homeFragmentBinding.includedManualSession.layFields.post {
                val titleHeight: Int = homeFragmentBinding.includedManualSession.txtTitle.height
                val descHeight: Int =
                    homeFragmentBinding.includedManualSession.txtDescription.height
                // The image is made 180 px taller than the two text views together. For example, a
                // 60 px title and a 120 px description give 60 + 120 + 180 = 360 px.
                val totalHeight = titleHeight + descHeight
                println("titleHeight ==> $titleHeight")
                println("descHeight ==> $descHeight")
                println("totalHeight ==> $totalHeight")

                val layoutParams: ViewGroup.LayoutParams =
                    homeFragmentBinding.includedManualSession.imgBackground.layoutParams

                // Set the desired height
                layoutParams.height = totalHeight + 180
                homeFragmentBinding.includedManualSession.imgBackground.layoutParams =
                    layoutParams

                homeFragmentBinding.includedManualSession.imgBackground.loadWithCornersCache(
                    itemsReport.image,
                    50
                )

                homeFragmentBinding.includedManualSession.imgBackground.invalidate()
            }
            // Opens SubscriptionActivity with FEATURE manual_session unless ISAddManualSessionPaid
            // equals N, ignoring case, or a subscription exists; in those cases it opens
            // AddSessionActivity.
            homeFragmentBinding.includedManualSession.imgBackground.setOnClickListener {
                if (!prefs.ISAddManualSessionPaid.equals(
                        "N",
                        true
                    ) && !Pricing.hasSubscription()
                ) {
                    mActivity.gotoActivity(
                        SubscriptionActivity::class
                        , mapOf("JustFinish" to "true", "FEATURE" to "manual_session")
                    )

                } else {
                    mActivity.gotoActivity(AddSessionActivity::class)
                }
            }
        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Fills the report card. Like addManualSession, it sizes the image after layout, and it
     * attaches the image's click only once report product details have arrived.
     */
    private fun reportPage(itemsReport: Models.DashboardModel.DetailsModel.ItemsModel.ReportModelHome) {
        try {
            homeFragmentBinding.includedReportPage.tvMantraDescription.text = itemsReport.description

            // With a non-empty description the text is shown, and with a non-empty highlight it is
            // replaced by the span built by setSpanReport; an empty description hides the view.
            if (itemsReport.description.isNotEmpty()) {
                homeFragmentBinding.includedReportPage.tvMantraDescription.visible()
                homeFragmentBinding.includedReportPage.tvMantraDescription.text = itemsReport.description
                if (itemsReport.descriptionHighlight.isNotEmpty()) {
                    homeFragmentBinding.includedReportPage.tvMantraDescription.text = setSpanReport(
                        itemsReport.description,
                        itemsReport.descriptionHighlight
                    )
                }
            } else {
                homeFragmentBinding.includedReportPage.tvMantraDescription.gone()
            }
            // An empty button text hides the button completely rather than showing an empty label.
            if (itemsReport.buttonText.isEmpty()) {
                homeFragmentBinding.includedReportPage.tvStartJapa.gone()
            } else {
                homeFragmentBinding.includedReportPage.tvStartJapa.visible()
                homeFragmentBinding.includedReportPage.tvStartJapa.text = itemsReport.buttonText
            }

            homeFragmentBinding.includedReportPage.imageMantra.loadWithCornersCache(
                itemsReport.image,
                50
            )
            // The image is sized to the description plus subtext heights plus 180 px, then loaded
            // again at that size. For example, heights of 80 and 40 give 300 px.
            homeFragmentBinding.includedReportPage.imageMantra.post {
                val titleHeight: Int = homeFragmentBinding.includedReportPage.tvMantraDescription.height
                val descHeight: Int = homeFragmentBinding.includedReportPage.tvMantraSubtext.height
                val totalHeight = titleHeight + descHeight
                println("titleHeight ==> $titleHeight")
                println("descHeight ==> $descHeight")
                println("totalHeight ==> $totalHeight")

                val layoutParams: ViewGroup.LayoutParams =
                    homeFragmentBinding.includedReportPage.imageMantra.layoutParams

                // Set the desired height
                layoutParams.height = totalHeight + 180
                homeFragmentBinding.includedReportPage.imageMantra.layoutParams = layoutParams

                homeFragmentBinding.includedReportPage.imageMantra.loadWithCornersCache(
                    itemsReport.image,
                    50
                )

                homeFragmentBinding.includedReportPage.imageMantra.invalidate()
            }

            // Until productDetailsLiveData emits, the image has no click listener. Each emission
            // replaces the listener, so the latest purchasedCount decides the destination.
            reportViewModel.productDetailsLiveData.observe(viewLifecycleOwner) {data ->
                homeFragmentBinding.includedReportPage.imageMantra.setOnClickListener {
                    event("home_horoscope_report",true)
                    if (!prefs.ISAddManualSessionPaid.equals(
                            "N",
                            true
                        ) && !Pricing.hasSubscription()
                    ) {

                        // Users without the manual-session gate lifted or a subscription go to
                        // ReportPurchaseActivity when purchasedCount is 0. Any other count goes to
                        // ReportSignListActivity with from=dashboard. toInt needs a plain integer
                        // string.
                        if (data.details.items.purchasedCount.toInt() == 0) {
                            mActivity.gotoActivity(ReportPurchaseActivity::class)
                        } else {
                            mActivity.gotoActivity(
                                ReportSignListActivity::class,
                                mapOf("from" to "dashboard"),
                                true
                            )
                        }

                    } else {
                        mActivity.gotoActivity(ReportSignListActivity::class)
                    }
                }
            }


        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Runs on every return to this screen. It rebuilds the carousel from the model bound earlier,
     * sets up billing, retries the offline upload and starts listening for connectivity changes.
     */
    override fun onResume() {
        super.onResume()
        // Rebuilds the carousel only when a bind has already filled recommendations; before the
        // first bind, mantras is still the empty model.
        if (mantras.details.items.recommendation.isNotEmpty()) {
            recomendationLoad()
        }

        reportViewModel.productDetailsLiveData.observe(viewLifecycleOwner) { }

        try {

            // onPause sets billingManager to null, so a new manager, and with it a new setup
            // callback and price query, is created on each resume.
            if (billingManager == null) {
                billingManager = BillingManager(mActivity, billingUpdatesListener)
            }

            // The client is built once and kept, so purchasesUpdatedListener stays attached for
            // the fragment's life.
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(mActivity)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build()
            }
            // The connection is started on every resume. Only an OK setup triggers queryPurchases;
            // any other result leaves purchaseTokens unchanged.
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        try {
                            queryPurchases()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Nothing reconnects here; the next onResume calls startConnection again.
                override fun onBillingServiceDisconnected() {
                }
            })

            // Retries any stored offline sessions unless an upload is already in flight.
            if (!isTaskRunning2) {
                syncOfflineJapas()
            }

            // This registration is undone in onPause, so each resume must reach this point for
            // onPause's unregister to find the receiver.
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            mActivity.registerReceiver(networkChangeReceiver, filter)


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Destroys the BillingManager so its callbacks stop reaching this fragment while paused.
     * billingClient is kept and reused on the next resume.
     */
    override fun onPause() {
        super.onPause()

        if (billingManager != null) {
            if (billingManager != null) billingManager!!.destroy()
            billingManager = null
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onResume having reached registerReceiver.
        mActivity.unregisterReceiver(networkChangeReceiver)
    }

    /**
     * Downloads the full dashboard when online; when offline it binds the cached model in offline
     * mode instead. isTaskRunning1 is set here and cleared by both callbacks.
     */
    private fun getData() {
        if (getmActivity().isNetworkAvailable()) {
            isTaskRunning1 = true
            ProgressHUD.show(getmActivity())

            // The request goes through GetRetrofit.api with the dashboard argument; if that
            // returns null, no callback runs, and the flag and the progress HUD stay as set just
            // above.
            GetRetrofit.api("dashboard")?.dashboard("Y")?.enqueue(object :
                Callback<Models.DashboardModel> {
                override fun onResponse(
                    call: Call<Models.DashboardModel>,
                    response: Response<Models.DashboardModel>
                ) {
                    // The force-refresh flag is reset on every response, successful or not, before
                    // the language check may set it back to Y.
                    prefs.dashboarForceRefreshFlag="N"
                    isTaskRunning1 = false
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        response.body()?.let { dashboardModel ->
                            if (dashboardModel.details.successFlag == "Y") {
                                prefs.dashboardCacheVersionName = ""
                                // The new model, API key and interval counts are stored before
                                // binding, so bind and later cache reads see the same data.
                                prefs.dashboardModel = dashboardModel
                                prefs.plaSecKey = dashboardModel.details.items.apiKey
                                prefs.dashboardIntervalCountList = dashboardModel.details.items.intervalCount
                                println("Slected Language Code ==> ${prefs.selectlanguagecode}")
                                println("dashboard model Language Code ==> ${dashboardModel.details.items.language}")

                                // A language change takes over from binding. For example, stored
                                // en and server hi store hi with its display name and set the
                                // force flag to Y, so the next checkFromCache after the restart
                                // reloads the dashboard. Other codes are stored without the flag.
                                if (prefs.selectlanguagecode!=dashboardModel.details.items.language){
                                    prefs.selectlanguagecode=dashboardModel.details.items.language
                                    if (dashboardModel.details.items.language=="en"){
                                        prefs.dashboarForceRefreshFlag="Y"
                                        prefs.selectlanguage="English"
                                        prefs.selectlanguagecode="en"
                                        }
                                    else if (dashboardModel.details.items.language=="hi"){
                                        prefs.dashboarForceRefreshFlag="Y"
                                        prefs.selectlanguage="हिंदी"
                                        prefs.selectlanguagecode="hi"

                                    }
                                    // If the fragment is no longer attached, activity is null and
                                    // nothing restarts, but the new language is already stored.
                                    activity?.let { act ->
                                        LangUtils.languageSet(act)
                                        act.gotoActivityClearAll(DashboardActivity::class)
                                        act.recreate()
                                    }
                                }
                                else
                                {
                                    bind(false)
                                }
                            } else {
                                // A response with a success flag other than Y shows the server's
                                // message and binds nothing.
                                toastFailed(message = dashboardModel.details.message)
                            }
                        } ?: toastFailed(
                            message = "We're experiencing connectivity issues. Please try after some time."
                        )
                    } else {
                        toastFailed(
                            message = "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }

                override fun onFailure(call: Call<Models.DashboardModel>, t: Throwable) {
                    isTaskRunning1 = false
                    ProgressHUD.hide()
                    t.print()
                    toastFailed(
                        message = "We're experiencing connectivity issues. Please try after some time."
                    )
                }
            })
        } else {
            // Offline, the cached model is bound with the offline layout; bind returns at once if
            // nothing is cached.
            bind(true)
        }
    }

    /**
     * Binds the cached dashboard right away when both the model and its version name are stored,
     * then, if online, asks the server for the current cache versions and decides whether getData
     * must run.
     */
    private fun checkFromCache() {
        val dashboardModel = prefs.dashboardModel
        // After a swipe refresh the version name is empty, so this cached bind is skipped and the
        // screen waits for the download.
        if (dashboardModel != null && prefs.dashboardCacheVersionName.isNotEmpty()) {
            homeFragmentBinding.swipeRefresh.isRefreshing = false
            bind(false)
        }
        if (requireActivity().isNetworkAvailable()) {
            // Cleared in the matching-version branch, by a failed version check or by getData's
            // callbacks. An unsuccessful version check leaves it true.
            isTaskRunning1 = true

            // Sends the stored dashboard, mantra, list-mantra and award cache versions; only the
            // dashboard version is compared in the callback. prefs.userToken must be non-null
            // here.
            GetRetrofit.api()?.let { it ->
                it.getDashboardCacheVersion(
                    prefs.userToken!!,
                    prefs.dashboardCacheVersionName,
                    prefs.mantraCacheVersion,
                    prefs.listMantraVersion,
                    prefs.awardCacheVersion
                )
                    ?.enqueue(object : Callback<Models.CacheModel> {
                        override fun onResponse(
                            call: Call<Models.CacheModel>,
                            response: Response<Models.CacheModel>
                        ) {
                            try {
                                if (response.isSuccessful) {
                                    ProgressHUD.hide()
                                    if (response.isSuccessful) {
                                        homeFragmentBinding.swipeRefresh.isRefreshing = false
                                        // A successful response with a null body throws at !! and
                                        // ends in the catch below, which only logs.
                                        response.body()!!.let { cacheModel ->
                                            if (cacheModel.details.successFlag == "Y") {
                                                var hasForceFlag =false
                                                try{
                                                    println("NoFlag")
                                                    hasForceFlag=prefs.dashboarForceRefreshFlag=="Y"
                                                }catch (e:Exception){
                                                    e.printStackTrace()
                                                    return
                                                }
                                                // Reload the dashboard when forced, or when the cached version or app version is stale
                                                try {
                                                    // The forced path deletes the cached dashboard
                                                    // files, stores the new version, starts getData and
                                                    // records the app version. getData then keeps
                                                    // isTaskRunning1 set until its own response.
                                                    if (hasForceFlag) {
                                                        println("YFlag")
                                                        deleteFileCache(
                                                            App.APP_CONTEXT.cacheDir,
                                                            "dashboard"
                                                        )
                                                        prefs.dashboardCacheVersionName =
                                                            cacheModel.details.dashboardCacheVersion
                                                        getData()
                                                        prefs.appVersion = "2.0.1.4"
                                                    } else if (prefs.dashboardCacheVersionName == cacheModel.details.dashboardCacheVersion && !(prefs.appVersion.isNullOrEmpty())) {
                                                        isTaskRunning1 = false
                                                    } else {
                                                        println("NFlag")
                                                        deleteFileCache(
                                                            App.APP_CONTEXT.cacheDir,
                                                            "dashboard"
                                                        )
                                                        prefs.dashboardCacheVersionName =
                                                            cacheModel.details.dashboardCacheVersion
                                                        getData()
                                                        prefs.appVersion = "2.0.1.4"
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()

                            }

                        }

                        // A failed version request clears the running flag and the spinner but
                        // shows no message; whatever was bound from the cache stays on screen.
                        override fun onFailure(call: Call<Models.CacheModel>, t: Throwable) {
                            println(":// onfailure " + t.message)
                            isTaskRunning1 = false
                            homeFragmentBinding.swipeRefresh.isRefreshing = false

                        }
                    })

            }

        } else {
            // Offline, only the spinner is stopped and a toast shown; the cached bind above has
            // already run if a version name was stored.
            homeFragmentBinding.swipeRefresh.isRefreshing = false
            Toast.makeText(
                requireContext(),
                "Please connect internet and Try again!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }



    /**
     * Uploads sessions recorded offline. It runs only when the offline feature is free
     * (ISOfflinePaid equals N) or a subscription exists, and the device is online.
     */
    private fun syncOfflineJapas() {
        try {
            if ((prefs.ISOfflinePaid
                    .equals("N", ignoreCase = true) || Pricing.hasSubscription())
                && getmActivity().isNetworkAvailable()
            ) {
                val jsonInput = prefs.getOfflineJapaModels()
                // No stored sessions, or an empty list, sends nothing and leaves isTaskRunning2
                // false.
                if (jsonInput != null && jsonInput.jsonInput.size > 0) {
                    isTaskRunning2 = true
                    // The session list is serialised to one JSON string and sent with the stored
                    // device offset and platform.
                    val jsonString = Gson().toJson(jsonInput.jsonInput)
                    val rtCall = GetRetrofit.api()
                    rtCall?.syncOfflineJapa(
                        jsonInput.deviceOffset,
                        jsonInput.platform,
                        jsonString
                    )?.enqueue(object : Callback<Models.Response> {
                        override fun onResponse(
                            call: Call<Models.Response>,
                            response: Response<Models.Response>
                        ) {
                            isTaskRunning2 = false
                            if (response.isSuccessful) {
                                response.body()?.let { model ->
                                    if (model.details.successFlag == "Y") {
                                        // Stored sessions are removed only after the server
                                        // returns success flag Y. Every other outcome keeps them,
                                        // so the next resume or connectivity broadcast sends them
                                        // again.
                                        prefs.clearAllOfflineJapaModels()
                                        AppAlert.display(
                                            getmActivity(),
                                            true,
                                            "Japa108",
                                            "Success, Your offline session synced with server.",
                                            SyncOfflineJapasResponseClickEvent()
                                        )
                                    } else {
                                        // An unsuccessful flag, a null body, an HTTP error and a
                                        // network failure all end in the same error alert.
                                        syncErrorAlert()
                                    }
                                } ?: syncErrorAlert()
                            } else {
                                syncErrorAlert()
                            }
                        }

                        override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                            isTaskRunning2 = false
                            t.print()
                            syncErrorAlert()
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Shown for any failed upload; the stored sessions stay in place for the next attempt.
     */
    private fun syncErrorAlert() {
        AppAlert.display(
            getmActivity(),
            true,
            "Japa108",
            "Oops, Your offline session could not sync with server. But No worries, Next Home page refresh will try to send your offline data to server again. If you're received this message second time please contact support team.",
            SyncErrorAlertClickEvent()
        )
    }

    /**
     * Binds the cached dashboard model into every section. offLine picks the top bar and, later,
     * limits mantra sections to MY_MANTRAS. Any exception stops binding at that point and is only
     * printed.
     */
    private fun bind(offLine: Boolean) {
        try {
            // Without a cached model, nothing is bound, not even the online or offline layout
            // switch.
            if (prefs.dashboardModel==null) return
            // layoutOffline is hidden in both modes here; only the offline branch of the
            // mantra-section loop below shows it, when the offline feature is paid and there is no
            // subscription.
            if (offLine) {
                homeFragmentBinding.layoutOnline.gone()
                homeFragmentBinding.layoutOfflineTop.visible()
                homeFragmentBinding.layoutOffline.gone()
            } else {
                homeFragmentBinding.layoutOnline.visible()
                homeFragmentBinding.layoutOfflineTop.gone()
                homeFragmentBinding.layoutOffline.gone()
            }
            val dashboardModel = prefs.dashboardModel!!
            // The model bound here is kept in mantras, so onResume's carousel reload and the draft
            // list read the same data.
            mantras = dashboardModel
            var details = dashboardModel.details
            homeFragmentBinding.tvUserName.text = mantras.details.greetings
            // userProfileImage must be non-null; a null value throws, the outer catch ends the
            // bind, and every section below stays as it was.
            if (prefs.userProfileImage!!.isNotEmpty()) {
                homeFragmentBinding.tvInitial.gone()
                homeFragmentBinding.imgProfile.loadCircleCache(prefs.userProfileImage)
            } else {
                homeFragmentBinding.tvInitial.visible()
                homeFragmentBinding.tvInitial.text = mantras.details.userName
            }


            addManualSession(mantras.details.items.manualSession)


            println("Report ==> ${mantras.details.items.report.buttonText}")
            // The report card is hidden only when its description and button text are both empty;
            // in every other case it is shown and filled by reportPage.
            if (mantras.details.items.report.description.isEmpty() && mantras.details.items.report.buttonText.isEmpty()) {
                homeFragmentBinding.reportDashboardItem.gone()
            } else if (mantras.details.items.report.buttonText.isNotEmpty() || mantras.details.items.report.description.isNotEmpty()) {
                homeFragmentBinding.reportDashboardItem.visible()
                reportPage(mantras.details.items.report)
            } else {
                homeFragmentBinding.reportDashboardItem.visible()
                reportPage(mantras.details.items.report)
            }

            // For the draft-trigger card, an empty image and button text hide it; an empty
            // description and button text show it without filling; otherwise it is filled. The
            // draftItems check further down sets its visibility again, and that later setting
            // wins.
            if (mantras.details.items.draftTrigger.image.isEmpty() && mantras.details.items.draftTrigger.buttonText.isEmpty()) {
                homeFragmentBinding.includedStartSession.draftStartSession.gone()
            } else if (mantras.details.items.draftTrigger.description.isEmpty() && mantras.details.items.draftTrigger.buttonText.isEmpty()) {
                homeFragmentBinding.includedStartSession.draftStartSession.visible()
            } else {
                homeFragmentBinding.includedStartSession.draftStartSession.visible()
                emptyDraftList(mantras.details.items.draftTrigger)
            }


            // An empty mantra list triggers one getData() while online and stops binding here. The
            // greeting, profile image, manual session, report and draft trigger above are already
            // set, but nothing below is touched.
            val items = details.items
            if (items.mantra.isEmpty()) {
                if (!offLine && !emptyMantraFetched) {
                    // Setting the flag before getData means that when the download's own
                    // bind(false) also finds no mantras, this branch is skipped and the loop ends
                    // after one fetch.
                    emptyMantraFetched = true
                    getData()
                }
                return
            }
            emptyMantraFetched = false
            // An empty email from the server does not overwrite a stored one.
            if (details.userEmail.isNotEmpty()) {
                prefs.emailId = details.userEmail
            }
            // The badge is hidden for an empty count or one that trims to 0. For example, " 0 " is
            // hidden and "3" is shown.
            if(details.notificationCount.isNotEmpty() && details.notificationCount.trim() != "0"){
                homeFragmentBinding.tvNotification.visible()
                homeFragmentBinding.tvNotification.text = details.notificationCount
            }else{
                homeFragmentBinding.tvNotification.gone()
            }
            // The premium flag from the server is copied into prefs on every bind;
            // setMantraGroupView reads it to decide whether offline taps need a subscription.
            prefs.isInsightsPurchased = items.premiumFlag == "Y"

            homeFragmentBinding.frameLayoutNotifications.setOnClickListener {
                // Disables the bell for 1000 ms after a tap so a quick second tap cannot open
                // NotificationList twice; `it` is this same clicked view.
                homeFragmentBinding.frameLayoutNotifications.isClickable = false
                getmActivity().gotoActivity(NotificationList::class)
                Handler(Looper.getMainLooper()).postDelayed({ it.isClickable = true }, 1000)
            }
            homeFragmentBinding.tvDate.text = "${items.dateTxt}"
            // Only the first OBVI entry is shown, even if the list holds several.
            if (items.OBVI.isNotEmpty()) {
                homeFragmentBinding.crdObvi.visible()
                val obviData = items.OBVI[0]
                homeFragmentBinding.imgObviBg.loadWithCornersNoCache(obviData.backgroungImage)

                // Create a SpannableString from the title text
                val spannableTitle = SpannableString(obviData.title)

                // Colour each highlighted word inside the title
                val highlightedTitles = JSONArray(obviData.highlightedTitle)
                // highlightedTitle must be a JSON array string; otherwise JSONArray throws and the
                // rest of bind is skipped. Each entry colours only its first occurrence. For
                // example, "Chant for peace" with ["peace"] colours indexes 10 to 15, and entries
                // not found in the title are skipped.
                for (j in 0 until highlightedTitles.length()) {
                    val highlightedText = highlightedTitles.getString(j)
                    val startPosition = obviData.title.indexOf(highlightedText)
                    // highlightColor is a hex string without the leading #, which is added here;
                    // parseColor throws IllegalArgumentException for an unknown format.
                    val color = android.graphics.Color.parseColor("#${obviData.highlightColor}")
                    val colorSpan = ForegroundColorSpan(color)

                    if (startPosition >= 0) {
                        spannableTitle.setSpan(colorSpan, startPosition, startPosition + highlightedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                // Set the SpannableString to the TextView
                homeFragmentBinding.tvObviTitle.text = spannableTitle

                println(":// items.Awards ${items.awards}")
                // tvAwards is set here and again further down; the later assignment, which
                // substitutes -- for empty, is the one that stays.
                homeFragmentBinding.tvAwards.text = items.awards
                homeFragmentBinding.tvObviCount.text = obviData.japaCount
                homeFragmentBinding.tvObviSubtitle.text = obviData.subTitle
                homeFragmentBinding.tvObviDescription.text = obviData.description

                homeFragmentBinding.tvChant.text = obviData.mantraButtonTxt
                homeFragmentBinding.tvChant.setOnClickListener {
                    getmActivity().gotoActivity(StartJapaActivity::class, mapOf("MantraId" to obviData.mantraId, "MantraName" to obviData.mantraName,"Mantra" to obviData.mantra,"AudioUrl" to obviData.audioUrl,"MantraDescription" to obviData.mantra, "Image" to obviData.mantraImage,"ovbi" to "Y"))
                }
                homeFragmentBinding.tvViewProgres.text = obviData.progessButtonTxt
                homeFragmentBinding.tvViewProgres.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(obviData.progressLink)))
                }
                homeFragmentBinding.tvCollabration.text = obviData.collabrationTxt
                homeFragmentBinding.imgOvbi.loadOriginal(obviData.logoImage)
            } else {
                homeFragmentBinding.crdObvi.gone()
            }
            // The rituals list is rebuilt with a new adapter on each bind. A free ritual or a
            // subscription opens it, going to EditProfile first when it needs birth data;
            // otherwise the tap leads to SubscriptionActivity with FEATURE rituals.
            if (items.todaySuggest.isNotEmpty()) {
                homeFragmentBinding.layoutRituals.visible()
                homeFragmentBinding.tvRitualHeader.text = items.suggestTitle
                homeFragmentBinding.recyclerViewRituals.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(getmActivity(), RecyclerView.VERTICAL, false)
                    adapter = RitualAdapterNew(items.todaySuggest) { suggest ->

                        // Check if user has active subscription
                        if(suggest.freeRitual == "Y" || Pricing.hasSubscription()){
                            // birthData equal to Y, ignoring case, sends the user to fill in the
                            // profile instead of opening the ritual.
                            if(suggest.birthData.equals("Y", ignoreCase = true)) {
                                event("today_mantra_birthchart_form", false)
                                requireActivity().gotoActivity(EditProfile::class, mapOf("JustFinish" to "true"))
                            }else{
                                requireActivity().gotoActivity(RitualsActivityNew::class, mapOf("listId" to suggest.listsId, "ritualIcon" to suggest.image))
                            }
                        }else{
                            requireActivity().gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "rituals" ))
                            println(":// for purhcase $suggest")
                        }

                    }
                }
            } else {
                homeFragmentBinding.layoutRituals.gone()
            }

            // Challenges open their detail screen when ISChallengesPaid equals N or a subscription
            // exists; otherwise the tap leads to SubscriptionActivity with FEATURE challenge.
            if (items.challenges.isNotEmpty()) {
                homeFragmentBinding.layoutChallenges.visible()
                homeFragmentBinding.tvChallengesHeader.visible()
                homeFragmentBinding.tvChallengesHeader.text = getString(R.string.my_challenges)

                homeFragmentBinding.recyclerViewChallenges.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(getmActivity(), RecyclerView.VERTICAL, false)
                    adapter = ChallengesAdapter(items.challenges) {
                        if(prefs.ISChallengesPaid.equals("N", ignoreCase = true) || Pricing.hasSubscription()) {
                            getmActivity().gotoActivity(MantraChallengeDetailActivity::class, mapOf("challengeId"  to it.challengeId,"mantraId"  to it.mantraId,"mantraImage"  to it.mantraImage))
                        }else{
                            getmActivity().gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "challenge" ))
                        }
                    }
                }

            } else {
                homeFragmentBinding.layoutChallenges.gone()
            }
            // Each update opens its url with ACTION_VIEW. A malformed or empty url is passed on as
            // parsed.
            if (items.updates.isNotEmpty()) {
                homeFragmentBinding.layoutUpdates.visible()
                homeFragmentBinding.recyclerViewUpdates.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(getmActivity(), RecyclerView.VERTICAL, false)
                    adapter = UpdatesAdapter(items.updates) {
                        if (it.title=="web")
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                        else
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))

                    }
                }
            } else {
                homeFragmentBinding.layoutUpdates.gone()
            }

            // The insights card is shown first; the trigger check below hides it again when an
            // insights trigger with a description is present.
            homeFragmentBinding.tvYourInsightsTitle.visible()
            homeFragmentBinding.tvViewInsights.visible()
            homeFragmentBinding.cardView.visible()
            homeFragmentBinding.tvJapaCount.text = items.japaCount
            homeFragmentBinding.tvCurrentStreak.text = items.currentStreak

            val inputText = items.japaMins
            homeFragmentBinding.tvJapaMins.text = inputText

            // A trigger with a non-empty description replaces the insights card with a banner.
            // setSpan1 highlights its description when highlightText has entries, and the banner's
            // click is set below to open StartJapaActivity.
            if (items.insightsTigger != null && !items.insightsTigger?.description.isNullOrEmpty()) {
                homeFragmentBinding.imgBanner.loadWithCornersNoCache(items.insightsTigger.image, radius = 50)
                if(items.insightsTigger.highlightText.size > 0) {

                    println(":// hightlight ${items.insightsTigger.highlightText[0].text}")
                    homeFragmentBinding.txtInsightsTitle.text = items.insightsTigger.description.setSpan1(items.insightsTigger.highlightText)

                }else{
                    homeFragmentBinding.txtInsightsTitle.text = items.insightsTigger.description
                }

                homeFragmentBinding.txtInsightsButton.text = items.insightsTigger.buttonText
                homeFragmentBinding.llNoContentLayer.visible()
                homeFragmentBinding.cardView.gone()
            } else {
                homeFragmentBinding.llNoContentLayer.gone()
                homeFragmentBinding.cardView.visible()
            }

            // The common trigger card is shown only for a ritual trigger with a non-empty
            // description. Its tap does nothing unless a link is present.
            if (items.ritualTigger != null && items.ritualTigger?.description?.isNotEmpty() == true) {
                homeFragmentBinding.includeCommonTrigger.root.visible()
                homeFragmentBinding.includeCommonTrigger.imgBanner.loadWithCornersCache(items.ritualTigger.image, radius = 50)
                homeFragmentBinding.includeCommonTrigger.txtTitle.text = items.ritualTigger.title
                homeFragmentBinding.includeCommonTrigger.txtSubText.text = items.ritualTigger.description
                homeFragmentBinding.includeCommonTrigger.txtJoinRituals.text = items.ritualTigger.buttonText
                homeFragmentBinding.includeCommonTrigger.root.setOnClickListener {
                    if(!items.ritualTigger?.link.isNullOrEmpty()) {
                        event("special_event", false)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(items.ritualTigger.link)))
                    }
                }
            } else {
                homeFragmentBinding.includeCommonTrigger.root.gone()
            }

            homeFragmentBinding.llNoContentLayer.setOnClickListener {
                requireActivity().gotoActivityWithoutClear(StartJapaActivity::class)
            }

            //set award/acheivements here
            if (!items.awards.isNullOrEmpty()) {
                // A null or empty awards value shows -- instead of an empty label.
                homeFragmentBinding.tvAwards.text = items.awards
            } else {
                homeFragmentBinding.tvAwards.text = "--"
            }
            // bind adds the mantra section views again on every call, so the container is emptied
            // first; without this each refresh would duplicate the sections.
            homeFragmentBinding.container.removeAllViews()
            homeFragmentBinding.tvTodayTitle.text = items.recommendationTitle

            // Subscribers are sent to the first UnlockBirthChart item. If there is none, once the
            // last index is reached they are sent to the first MoreMantra item. For example,
            // [Mantra, MoreMantra] opens the MoreMantra entry, and [MoreMantra, UnlockBirthChart]
            // opens EditProfile. An empty list does nothing.
            homeFragmentBinding.txtSeeAll.setOnClickListener {
                if(Pricing.hasSubscription()) {
                    for (i in items.recommendation.indices) {
                        val item = items.recommendation[i]
                        if (item.type=="UnlockBirthChart"){
                            event("today_mantra_birthchart_form", false)
                            getmActivity().gotoActivity(EditProfile::class, mapOf("JustFinish" to "true"))
                            break
                        }else if (i == items.recommendation.size-1) {
                            println("Enter Check MoreMantra")
                            for (i in items.recommendation.indices) {
                                val item = items.recommendation[i]
                                if (item.type == "MoreMantra") {
                                    moreMantraNav(item)
                                    break
                                }
                            }
                        }
                    }
                }else{
                    // Non-subscribers go to SubscriptionActivity without a FEATURE extra.
                    getmActivity().gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true"))
                }
            }

            // Rebuilds the carousel from mantras, which was just replaced above.
            recomendationLoad()

            homeFragmentBinding.draftListRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            homeFragmentBinding.draftListRecyclerView.isNestedScrollingEnabled  = false
            // Draft items decide the final visibility of the draft list, its header and the
            // draft-trigger card, overriding the trigger check made earlier in bind.
            if (mantras.details.items.draftItems.isEmpty() ) {
                homeFragmentBinding.includedStartSession.draftStartSession.gone()
                homeFragmentBinding.draftListRecyclerView.visibility = View.GONE
                homeFragmentBinding.headerDraft.visibility = View.GONE
            } else {
                homeFragmentBinding.includedStartSession.draftStartSession.visible()
                homeFragmentBinding.draftListRecyclerView.visibility = View.VISIBLE
                homeFragmentBinding.headerDraft.visibility = View.VISIBLE
                // Tapping a draft logs an event and resumes that draft in CounterActivity.
                draftHomePageAdapter = DraftItemsHomePageAdapter(mantras.details.items.draftItems){draftItem ->
                    // Handle the draft item click here
                    println("Draft item clicked: ${draftItem.mantraName}")
                    event("home_drafts", true)
                    navigateToDetailPage(draftItem) }
                homeFragmentBinding.draftListRecyclerView.adapter =  draftHomePageAdapter
            }

            mantras.details.items.mantrasSection.forEachIndexed { index,model ->
                if (offLine) {
                    // Offline, only MY_MANTRAS sections are drawn, and only when the offline
                    // feature is free or subscribed; otherwise the screen switches to the
                    // offline-only layout, once per section.
                    if (prefs.ISOfflinePaid.equals("N", ignoreCase = true) || Pricing.hasSubscription()) {
                        if (model.type.equals("MY_MANTRAS")) {
                            setMantraGroupView(model)
                        }
                    } else {
                        homeFragmentBinding.layoutOnline.gone()
                        homeFragmentBinding.layoutOfflineTop.gone()
                        homeFragmentBinding.layoutOffline.visible()
                    }
                } else {

                    // Inserts a placeholder at the front of a non-empty MY_MANTRAS list. Its id
                    // and name are the add_to_shortcut string, which the adapter and the tap
                    // handler compare against to show the add icon and open SelectMantraActivity.
                    // The insert changes the list inside mantras itself.
                    if (model.type.equals("MY_MANTRAS") && model.items.size > 0) {
                        val mItem = Models.DashboardModel.DetailsModel.ItemsModel.MantrasSectionModel.ItemModel()
                        mItem.mantraId = getString(R.string.add_to_shortcut)
                        mItem.mantraName = getString(R.string.add_to_shortcut)
                        mItem.image = ""
                        mantras.details.items.mantrasSection[index].items.add(0, mItem)
                    }

                    // When a shortcut trigger with a description exists, every section is drawn as
                    // that trigger card, with the section title, instead of a mantra grid.
                    if (mantras.details.items.shortcutTigger != null && !mantras.details.items.shortcutTigger?.description.isNullOrEmpty()) {
                        val layoutInflater = LayoutInflater.from(requireContext())
                        val group = ItemMantraShortcutBinding.inflate(layoutInflater,homeFragmentBinding.container, false)

                        group.tvTitle.text = model.title
                        group.llNoContentLayer.setOnClickListener {
                            getmActivity().gotoActivity(SelectMantraActivity::class)
                        }

                        group.tvViewAll.setOnClickListener {
                            // Online, View all always opens SelectMantraActivity; offline, it
                            // needs the free offline flag or a subscription.
                            if (!offLine || (prefs.ISOfflinePaid.equals("N", ignoreCase = true) || Pricing.hasSubscription())) {
                                getmActivity().gotoActivity(SelectMantraActivity::class)
                            }
                        }

                        group.txtAddShortCut.text = mantras.details.items.shortcutTigger?.title
                        group.txtDescription.text = mantras.details.items.shortcutTigger?.description

                        homeFragmentBinding.container.addView(group.root)
                        println(":// empty content ")

                    } else {
                        println(":// empty content--content ")
                        setMantraGroupView(model)
                    }


                }
            }
            // containerRoutine is emptied once before the routine sections are added again.
            homeFragmentBinding.containerRoutine.removeAllViews()
            // Each routine section of type ROUTINES gets a create-routine placeholder at index 0,
            // identified by the add_routine string. A trigger with a title replaces every
            // section's grid with a trigger card.
            if (mantras.details.items.routines.size > 0){
                mantras.details.items.routines.forEachIndexed { index,model ->

                    if (model.type == "ROUTINES"){
                        val mItem = Models.DashboardModel.DetailsModel.ItemsModel.RoutinesModel.ItemModel()
                        mItem.routineId = getString(R.string.add_routine)
                        mItem.routineName = getString(R.string.str_create_a_routine)
                        mItem.image = ""

                        mantras.details.items.routines[index].items.add(0, mItem)
                    }
                    if ( mantras.details.items.routineTigger != null
                        && !mantras.details.items.routineTigger?.title.isNullOrEmpty()){
                        println(":// mantrasSectionModel==1 $model")
                        setRoutineTrigger(mantras.details.items.routineTigger,model)
                    }else{
                        setRoutineGroupView(model)
                    }
                }
            }else{
                // With no routine sections, one trigger card is still added from routineTigger;
                // its View all then serialises a null list, which Gson writes as null.
                setRoutineTrigger(mantras.details.items.routineTigger)
            }

        } catch (ex:Exception) {
            println("error ${ex.printStackTrace()}")
        }

    }

    /**
     * isAdd=true needs the free offline flag or a subscription before opening
     * ManageShortcutActivity and otherwise leads to SubscriptionActivity with FEATURE offline;
     * isAdd=false opens ManageShortcutActivity directly. view is not read.
     */
    private fun bindShortcutClick(isAdd : Boolean,view: View)
    {
        if (isAdd) {
            // Managing shortcuts from the add button is a paid feature unless it is marked free
            if (prefs.ISOfflinePaid.equals(
                    "N",
                    true
                ) || Pricing.hasSubscription()
            ) {
                startActivity(
                    Intent(
                        requireActivity(),
                        ManageShortcutActivity::class.java
                    )
                )
            } else {
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "offline")
                )
            }
        } else
            startActivity(
                Intent(
                    requireActivity(),
                    ManageShortcutActivity::class.java
                )
            )
    }

    /**
     * Adds one mantra section to container as a four-column grid. Taps are checked in order:
     * offline without access leads to the paywall, then the add-shortcut placeholder, then the
     * manual-session placeholder, then ordinary mantras.
     */
    private fun setMantraGroupView(item: Models.DashboardModel.DetailsModel.ItemsModel.MantrasSectionModel) {
        val inflate = ItemMantraShortcutBinding
            .inflate(LayoutInflater.from(requireContext()), homeFragmentBinding.container, false)
        inflate.tvTitle.text = item.title
        inflate.imgIcon.setImageResource(R.drawable.ic_dash_shortcut)
        inflate.tvViewAll.setOnClickListener { v ->
            startActivity(
                Intent(requireActivity(), ManageShortcutActivity::class.java)
            )
        }
        inflate.llNoContentLayer.gone()
        inflate.recyclerView.isNestedScrollingEnabled = false
        inflate.recyclerView.layoutManager = GridLayoutManager(
            mActivity,
            4
        )
        inflate.recyclerView.adapter = MantraGroupAdapter(item.items) {
            // Offline taps need a subscription or the insights purchase flag set in bind; online
            // taps skip this check.
            if (!isNetworkAvailable(mActivity) && !Pricing.hasSubscription() && !prefs.isInsightsPurchased) {
                mActivity.gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "offline"))
            } else {
                // Placeholders are recognised by comparing mantraId with localised strings, so a
                // real mantra id equal to one of those strings would be treated as the
                // placeholder.
                if (it.mantraId == getString(R.string.add_to_shortcut)) {
                    mActivity.gotoActivity(SelectMantraActivity::class)
                } else if (it.mantraId == getString(R.string.add_manual_sessions)) {
                    if (prefs.ISAddManualSessionPaid.equals("N", true) || Pricing.hasSubscription()) {
                        mActivity.gotoActivity(AddSessionActivity::class)
                    } else {
                        mActivity.gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "manual_session"))
                    }
                } else {
                    try {

                        // A positive count starts chanting directly with that count. For example,
                        // "12" opens StartJapaActivity, while an empty string or "0" opens
                        // MantraDetailsActivity.
                        if (it.mantraCount.isNotEmpty() && it.mantraCount.toInt() > 0) {
                            mActivity.gotoActivity(
                                StartJapaActivity::class,
                                mapOf(
                                    "MantraId" to it.mantraId,
                                    "MantraName" to it.mantraName,
                                    "Mantra" to it.mantra,
                                    "AudioUrl" to it.audioUrl,
                                    "Image" to it.detailImage,
                                    "MantraDescription" to it.mantra,
                                    "countFromMyMantras" to it.mantraCount
                                )
                            )
                        } else {
                            mActivity.gotoActivity(
                                MantraDetailsActivity::class,
                                mapOf("MantraId" to it.mantraId)
                            )
                        }
                    } catch (e: Exception) {
                        // A count that is not an integer, such as "abc", throws in toInt and falls
                        // back to the details screen.
                        print(e)
                        mActivity.gotoActivity(
                            MantraDetailsActivity::class,
                            mapOf("MantraId" to it.mantraId)
                        )
                    }
                }
            }
        }
        homeFragmentBinding.container.addView(inflate.root)
    }

    /**
     * Adds one routine card to containerRoutine. A non-empty trigger description shows a banner
     * leading to CreateRoutineActivity and hides the list; otherwise the list is shown. item is
     * only used to pass its items to ManageRoutineActivity.
     */
    private fun setRoutineTrigger(triggerModel: Models.DashboardModel.DetailsModel.ItemsModel.RoutineTiggerModel,item: Models.DashboardModel.DetailsModel.ItemsModel.RoutinesModel? = null){
        val inflate = ItemMantraGroupNewBinding
            .inflate(LayoutInflater.from(requireContext()), homeFragmentBinding.containerRoutine, false)
        inflate.tvTitle.text = triggerModel.title
        if (triggerModel != null && triggerModel.description != null && triggerModel.description!!.length != 0) {
            inflate.llNoContentLayer.visible()
            inflate.recyclerView.gone()
            inflate.imgBanner.loadWithCornersCache(triggerModel.image, 50)
            inflate.txtDescription.text = triggerModel.description
            inflate.txtButton.text = triggerModel.buttonText
        } else {
            inflate.llNoContentLayer.gone()
            inflate.recyclerView.visible()
        }
        // The banner opens CreateRoutineActivity only when ISRoutinePaid equals N, ignoring case,
        // or a subscription exists.
        inflate.llNoContentLayer.setOnClickListener {
            if (prefs.ISRoutinePaid.equals("N", true) || Pricing.hasSubscription()) {
                mActivity.gotoActivityWithoutClear(CreateRoutineActivity::class)
            } else {
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "routine")
                )
            }
        }

        inflate.tvViewAll.setOnClickListener { v ->
            val gson = Gson()
            val routineList = gson.toJson(item?.items)
            // This gate opens for any ISRoutinePaid value other than Y, ignoring case, so for
            // example an empty value passes here but not at the banner above, which needs N.
            if (!prefs.ISRoutinePaid.equals("Y", true) || Pricing.hasSubscription()) {
                startActivity(
                    Intent(requireActivity(), ManageRoutineActivity::class.java)
                        .putExtra("RoutineList", routineList)
                )
            } else {
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "routine")
                )
            }
        }
        homeFragmentBinding.containerRoutine.addView(inflate.root)
    }

    /**
     * Adds a horizontal routine list under the section title. View all passes the section's items
     * as JSON to ManageRoutineActivity, and taps on an item depend on ISRoutinePaid, the
     * placeholder id and the routine's mantra count.
     */
    private fun setRoutineGroupView(item: Models.DashboardModel.DetailsModel.ItemsModel.RoutinesModel) {
        val inflate = ItemMantraGroupNewBinding
            .inflate(LayoutInflater.from(requireContext()), homeFragmentBinding.containerRoutine, false)
        inflate.tvTitle.text = item.title
        inflate.llNoContentLayer.gone()
        inflate.imgIcon.setImageResource(R.drawable.ic_dash_routine)
        inflate.tvViewAll.setOnClickListener {
            val gson = Gson()
            val routineList = gson.toJson(item.items)
            if (!prefs.ISRoutinePaid.equals("Y", true) || Pricing.hasSubscription()) {
                startActivity(
                    Intent(requireActivity(), ManageRoutineActivity::class.java)
                        .putExtra("RoutineList", routineList)
                )
            } else {
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "routine")
                )
            }
        }
        inflate.recyclerView.isNestedScrollingEnabled = false
        inflate.recyclerView.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false)
        inflate.recyclerView.adapter = RoutineGroupAdapter(item.items) {
            // Every tap, the create placeholder included, needs ISRoutinePaid equal to N or a
            // subscription; otherwise it leads to SubscriptionActivity with FEATURE routine.
            if (prefs.ISRoutinePaid.equals("N", true) || Pricing.hasSubscription()) {
                if (it.routineId == getString(R.string.add_routine)) {
                    mActivity.gotoActivity(CreateRoutineActivity::class)
                } else {
                    try {
                        // A positive mantra count also passes the routine name; a zero, empty or
                        // unparsable count passes only the id.
                        if (it.mantraCount.isNotEmpty() && it.mantraCount.toInt() > 0) {
                            mActivity.gotoActivity(
                                AddRoutineActivity::class,
                                mapOf("RoutineId" to it.routineId, "RoutineName" to it.routineName)
                            )
                        } else {
                            mActivity.gotoActivity(
                                AddRoutineActivity::class,
                                mapOf("RoutineId" to it.routineId)
                            )
                        }
                    } catch (e: Exception) {
                        print(e)
                        mActivity.gotoActivity(
                            AddRoutineActivity::class,
                            mapOf("RoutineId" to it.routineId)
                        )
                    }
                }
            } else{
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "routine")
                )
            }
        }
        homeFragmentBinding.containerRoutine.addView(inflate.root)
    }

    /**
     * Called after the billing connection reports OK. It reloads purchaseTokens from the store,
     * keeping only purchases that contain sku 1001.
     */
    fun queryPurchases() {
        executeServiceRequest {
            try {
                billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build()
                ) { billingResult, purchsaes ->
                    println(":// Querying purchases and subscriptions elapsed time: ${purchsaes.size}")
                    // An empty store result leaves purchaseTokens as it was rather than clearing
                    // it.
                    if (purchsaes.isNotEmpty()) {
                        println(":// subs size ${purchsaes.size}")
                        purchaseTokens.clear()
                        for (purchase in purchsaes) {
                            for (sku in purchase.skus) {
                                if (sku == "1001") {
                                    // Inserting at index 0 reverses store order, so first() is the
                                    // last matching purchase. For example, A then B gives [B, A].
                                    purchaseTokens.add(0,purchase.purchaseToken)
                                    println(":// monthly update productId ${purchaseTokens.size}")
                                    println(":// monthly update orderId ${purchase.orderId.toString()}")
                                    println(":// monthly update purchaseToken received")
                                }
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs the block at once on the calling thread. Only exceptions thrown while starting the
     * request are caught here; the async callback runs later, outside this try.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        try {
            runnable.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


 /**
  * Routes a recommendation by category, subscription need and personalised-page flag. Every
  * destination gets the same title, listType, empty tagId, topBg and colorCode extras. Category
  * and flags are compared ignoring case, so birthchart matches BIRTHCHART.
  */
 private   fun moreMantraNav( item : Models.DashboardModel.DetailsModel.ItemsModel.RecommendationModel){
        // For BIRTHCHART and MANTRA_TODAY, a required subscription that is missing leads to the
        // paywall. Otherwise personalised items go to PersonalizedRecomendationActivity for
        // MANTRA_TODAY and PersonalizedListActivity for BIRTHCHART, and other items go to
        // MantraSearchActivity.
        if(item.categoryType.equals("BIRTHCHART", true)|| item.categoryType.equals("MANTRA_TODAY", true)) {
            if (item.subscriptionRequired.equals("Y", true)) {
                if (Pricing.hasSubscription()) {
                    if (item.personalizedPage.equals("Y", true)) {
                        if (item.categoryType.equals("MANTRA_TODAY", true)) {
                            requireActivity().gotoActivity(
                                PersonalizedRecomendationActivity::class, mapOf(
                                    "title" to item.title,
                                    "listType" to item.categoryType,
                                    "tagId" to "",
                                    "topBg" to item.image,
                                    "colorCode" to item.borderColor
                                )
                            )
                        } else {
                            requireActivity().gotoActivity(
                                PersonalizedListActivity::class, mapOf(
                                    "title" to item.title,
                                    "listType" to item.categoryType,
                                    "tagId" to "",
                                    "topBg" to item.image,
                                    "colorCode" to item.borderColor
                                )
                            )
                        }
                    } else {
                        requireActivity().gotoActivity(
                            MantraSearchActivity::class,mapOf(
                                "title" to item.title,
                                "listType" to item.categoryType,
                                "tagId" to "",
                                "topBg" to item.image,
                                "colorCode" to item.borderColor
                            )
                        )
                    }
                } else {
                    requireActivity().gotoActivity(
                        SubscriptionActivity::class,mapOf("JustFinish" to "true", "FEATURE" to "home_caurosel")

                    )
                }
            } else {
                if (item.personalizedPage.equals("Y", true)) {
                    if (item.categoryType.equals("MANTRA_TODAY", true)) {
                        requireActivity().gotoActivity(
                            PersonalizedRecomendationActivity::class,mapOf(
                                "title" to item.title,
                                "listType" to item.categoryType,
                                "tagId" to "",
                                "topBg" to item.image,
                                "colorCode" to item.borderColor
                            )
                        )
                    } else {
                        requireActivity().gotoActivity(PersonalizedListActivity::class,
                            mapOf(
                                "title" to item.title,
                                "listType" to item.categoryType,
                                "tagId" to "",
                                "topBg" to item.image,
                                "colorCode" to item.borderColor
                            )
                        )
                    }
                } else {
                    requireActivity().gotoActivity(MantraSearchActivity::class,mapOf(
                        "title" to item.title,
                        "listType" to item.categoryType,
                        "tagId" to "",
                        "topBg" to item.image,
                        "colorCode" to item.borderColor
                    ))
                }
            }
        }else {
            // For other categories, a non-personalised item goes to MantraSearchActivity whatever
            // subscriptionRequired says; a personalised one needs a subscription only when
            // subscriptionRequired is Y.
            if (item.personalizedPage.equals("Y", true)) {
                if (item.subscriptionRequired.equals("Y", true)) {
                    if (Pricing.hasSubscription()) {
                        if (item.categoryType.equals("MANTRA_TODAY", true)) {
                            requireActivity().gotoActivity(
                                PersonalizedRecomendationActivity::class, mapOf(
                                    "title" to item.title,
                                    "listType" to item.categoryType,
                                    "tagId" to "",
                                    "topBg" to item.image,
                                    "colorCode" to item.borderColor
                                )
                            )
                        } else {
                            requireActivity().gotoActivity(
                                PersonalizedListActivity::class, mapOf(
                                    "title" to item.title,
                                    "listType" to item.categoryType,
                                    "tagId" to "",
                                    "topBg" to item.image,
                                    "colorCode" to item.borderColor
                                )
                            )
                        }
                    } else {
                        requireActivity().gotoActivity(
                            SubscriptionActivity::class,mapOf("JustFinish" to "true", "FEATURE" to "home_caurosel"))
                    }
                } else if (item.categoryType.equals("MANTRA_TODAY", true)) {
                    requireActivity().gotoActivity(
                        PersonalizedRecomendationActivity::class, mapOf(
                            "title" to item.title,
                            "listType" to item.categoryType,
                            "tagId" to "",
                            "topBg" to item.image,
                            "colorCode" to item.borderColor
                        )
                    )
                } else {
                    requireActivity().gotoActivity(
                        PersonalizedListActivity::class, mapOf(
                            "title" to item.title,
                            "listType" to item.categoryType,
                            "tagId" to "",
                            "topBg" to item.image,
                            "colorCode" to item.borderColor
                        )
                    )
                }
            } else {
                requireActivity().gotoActivity(MantraSearchActivity::class,mapOf("title" to item.title, "listType" to item.categoryType, "tagId" to "", "topBg" to item.image,"colorCode" to item.borderColor))
            }
        }
   }
  /**
   * Maps a text length to a height in pixels by buckets. For example, length 50 falls in 45..59,
   * which is 230 dp, or 460 px at 320 dpi. Lengths under 30, negatives included, give 195 dp, and
   * 210 or more gives 430 dp.
   */
  private  fun setHeight(length: Int) = when {
        length < 30 -> dpToPx(195)
        length in 30..44 -> dpToPx(220)
        length in 45..59 -> dpToPx(230)
        length in 60..74 -> dpToPx(250)
        length in 75..89 -> dpToPx(270)
        length in 90..114 -> dpToPx(290)
        length in 115..129 -> dpToPx(310)
        length in 130..144 -> dpToPx(330)
        length in 145..159 -> dpToPx(350)
        length in 160..174 -> dpToPx(370)
        length in 175..189 -> dpToPx(390)
        length in 190..209 -> dpToPx(410)
        else -> {
            dpToPx(430)
        }
    }

    /**
     * Uses the system display metrics, not this fragment's resources. At 480 dpi the factor is 3,
     * so 300 px gives 100 dp.
     */
    fun pxToDp(px: Int): Int {
        return (px / (android.content.res.Resources.getSystem().displayMetrics.densityDpi / 160f)).roundToInt()
    }

    /**
     * Same factor as pxToDp with the rounding applied after multiplying. At 480 dpi, 16 dp gives
     * 48 px; at 440 dpi, 10 dp gives 27.5, rounded to 28 px.
     */
    fun  dpToPx(dp: Int): Int {
        return (dp * (android.content.res.Resources.getSystem().displayMetrics.densityDpi / 160f)).roundToInt()
    }

    /**
     * Only positions currently laid out return a view. Items scrolled out of range are skipped,
     * and the result is 0 when none are attached. For example, visible heights 300 and 340 give
     * 340.
     */
    private fun getMaxItemHeight(): Int {
        var maxHeight = 0

        for (i in 0 until wraplayoutManger.itemCount) {
            val view = wraplayoutManger.findViewByPosition(i)
            if (view != null) {
                val height = view.measuredHeight
                Log.d("RecyclerView", "Item $i height: $height")
                maxHeight = maxOf(maxHeight, height)
            }
        }

        Log.d("RecyclerView", "Max Item Height: $maxHeight")
        return maxHeight
    }

    /**
     * Assigning layoutParams requests a new layout, which fires the carousel's layout listener
     * again; that listener only calls here when the height differs, which ends the cycle.
     */
    private fun setRecyclerViewHeight(maxItemHeight: Int) {
        val layoutParams = homeFragmentBinding.recyclerView.layoutParams
        layoutParams.height = maxItemHeight
        homeFragmentBinding.recyclerView.layoutParams = layoutParams
    }


    /**
     * Rebuilds the horizontal recommendation carousel. It gets a new layout manager, adapter, page
     * indicator and snap helper, plus a layout listener that sizes the view to its tallest visible
     * card. Called from bind and, when recommendations exist, from onResume.
     */
    fun recomendationLoad() {
        wraplayoutManger = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        homeFragmentBinding.recyclerView.layoutManager = wraplayoutManger
        // Setup adapter
        if (mantras.details.items.recommendation.isNullOrEmpty()) {
            Log.d("RecyclerView", "Recommendation list is empty.")
            // An empty or null list hides the carousel; the previous adapter stays attached.
            homeFragmentBinding.recyclerView.visibility = View.GONE
        } else {
            val adapter = CarouselAdapter(mantras.details.items.recommendation)
            homeFragmentBinding.recyclerView.adapter = adapter
            homeFragmentBinding.recyclerView.visibility = View.VISIBLE
        }

        // Setup indicator
        if (mantras.details.items.recommendation.isNotEmpty()) {
            // The indicator is attached only when there are pages to show.
            homeFragmentBinding.indicator.attachToRecyclerView(homeFragmentBinding.recyclerView)
        }
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
        // already has an OnFlingListener, as it does after an earlier call here, so the old one is
        // cleared first.
        homeFragmentBinding.recyclerView.onFlingListener = null

        // PagerSnapHelper for snap scroll
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(homeFragmentBinding.recyclerView)

        // After layout, get the max item height and adjust RecyclerView height
        recyclerLayoutListener?.let { homeFragmentBinding.recyclerView.removeOnLayoutChangeListener(it) }
        // Runs after each layout pass. Growth happens as taller cards are laid out, and a shrink
        // can follow when only shorter cards remain attached.
        val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val maxItemHeight = getMaxItemHeight()
            // Fires after every layout pass. The view takes the height of the tallest child laid
            // out so far. Setting layoutParams requests a new layout, so it is done only when the
            // height differs.
            if (homeFragmentBinding.recyclerView.layoutParams.height != maxItemHeight) {
                setRecyclerViewHeight(maxItemHeight)
            }
        }
        // Stored so the next recomendationLoad can remove this listener before adding its own.
        recyclerLayoutListener = layoutListener
        homeFragmentBinding.recyclerView.addOnLayoutChangeListener(layoutListener)
    }

    /**
     * Splits seconds into fields and writes them to hours, minutes and secondss. For example, 3725
     * gives 1, 2, 5 and "01:02:05". Hours are not capped, so 90000 gives "25:00:00".
     */
    private fun formatSecondsToHHMMSS(seconds: Int): String {
        hours = seconds / 3600
        minutes = (seconds % 3600) / 60
        secondss = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secondss)
    }

    private fun navigateToDetailPage(draftItem: Models.DashboardModel.DetailsModel.ItemsModel.DraftItemsModel) {
        // Only the side effect on the fields is used; the returned string is dropped. duration
        // must be an integer string, or toInt throws before the intent is built.
        formatSecondsToHHMMSS(draftItem.duration.toInt())
        val intent = Intent(requireContext(), CounterActivity::class.java)
        intent.putExtra("MantraId", draftItem.mantraId)
        intent.putExtra("MantraName", draftItem.mantraName)
        intent.putExtra("Mantra", draftItem.mantra)
        intent.putExtra("MantraImage", draftItem.image)
        intent.putExtra("MantraDescription", draftItem.mantra)
        // japaCount is parsed to Int here; a non-integer value throws, and the draft click that
        // leads here has no catch.
        intent.putExtra("JapaCount", draftItem.japaCount.toInt())
        intent.putExtra("Count", draftItem.totalJapaCount)
        intent.putExtra("Session_Id", draftItem.id)
        intent.putExtra("hours", hours)
        intent.putExtra("minutes", minutes)
        intent.putExtra("seconds", secondss)
        intent.putExtra("IntervalCount", draftItem.bellInterval)
        intent.putExtra("AlertType", prefs.alertType)
        intent.putExtra("SOURCE", "DRAFT")
        startActivity(intent)
    }

    /**
     * Binds recommendation cards: empty texts hide their views, and the icon shows only for type
     * Mantra. A tap routes by free flag and type to mantra details, the paywall, the birth-chart
     * form, moreMantraNav or a personalised list.
     */
    inner class CarouselAdapter(private val items: ArrayList<Models.DashboardModel.DetailsModel.ItemsModel.RecommendationModel>) :
        RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemCarouselBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                imageMantra.loadWithCornersCache(item.image, 30)
                // Name, subtitle and description each hide their view when empty, so a recycled
                // card does not keep a previous item's text visible.
                if (item.mantraName.isNotEmpty()) {
                    tvMantraName.visible()
                    tvMantraName.text = item.mantraName
                } else {
                    tvMantraName.gone()
                }
                if (item.subTitle.isNotEmpty()) {
                    tvMantraSubtext.visible()
                    tvMantraSubtext.text = item.subTitle
                } else {
                    tvMantraSubtext.gone()
                }
                if (item.description.isNotEmpty()) {
                    tvMantraDescription.visible()
                    tvMantraDescription.text = item.description
                    if (item.descriptionHighlight.isNotEmpty()) {
                        tvMantraDescription.text = item.description.setSpan(item.descriptionHighlight)
                    }
                } else {
                    tvMantraDescription.gone()
                }
                tvMantraSubtext.text = item.subTitle
                // This check is case-sensitive, while the click handler below compares Mantra
                // ignoring case, so mantra shows no icon but still opens details when free.
                if (item.type == "Mantra")
                    imgIcon.visible()
                else imgIcon.gone()
                // An empty button text leaves whatever label the view already holds.
                if (item.buttonText.isNotEmpty())
                    tvStartJapa.text = item.buttonText


                // Checked in order: a free Mantra opens details, then Subscribe, UnlockBirthChart
                // and MoreMantra by type, then freeFlag N. A card matching none of these, for
                // example type Mantra with freeFlag empty, does nothing when tapped.
                root.setOnClickListener {
                    if (item.freeFlag == "Y" && item.type.equals("Mantra", true)) {
                        getmActivity().gotoActivity(
                            MantraDetailsActivity::class, mapOf(
                                "MantraId" to item.mantraId
                            )
                        )
                    } else {
                        if (item.type == "Subscribe") {
                            getmActivity().gotoActivity(
                                SubscriptionActivity::class, mapOf(
                                    "JustFinish" to "true",
                                    "FEATURE" to "home_caurosel"

                                )
                            )
                        } else if (item.type == "UnlockBirthChart") {
                            event("today_mantra_birthchart_form", false)
                            getmActivity().gotoActivity(
                                EditProfile::class, mapOf(
                                    "JustFinish" to "true"
                                )
                            )
                        } else if (item.type == "MoreMantra") {
                            moreMantraNav(item)
                        } else if (item.freeFlag.equals("N", true)) {
                            // freeFlag N with a subscription goes to the personalised screen for
                            // the category; without one it goes to the paywall.
                            if (Pricing.hasSubscription()) {
                                if(item.categoryType.equals("MANTRA_TODAY",true)) {
                                    requireActivity().gotoActivity(
                                        PersonalizedRecomendationActivity::class, mapOf(
                                            "title" to item.title,
                                            "listType" to item.categoryType,
                                            "tagId" to "",
                                            "topBg" to item.image,
                                            "colorCode" to item.borderColor
                                        )
                                    )
                                }else{
                                    requireActivity().gotoActivity(
                                        PersonalizedListActivity::class, mapOf(
                                            "title" to item.title,
                                            "listType" to item.categoryType,
                                            "tagId" to "",
                                            "topBg" to item.image,
                                            "colorCode" to item.borderColor
                                        )
                                    )
                                }

                            } else {
                                requireActivity().gotoActivity(
                                    SubscriptionActivity::class, mapOf(
                                        "JustFinish" to "true",
                                        "FEATURE" to "home_caurosel"
                                    )
                                )
                            }

                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Binds challenge rows with name, description, a completed/total count and a circular
     * progress. The whole row calls the listener given by bind.
     */
    private inner class ChallengesAdapter(
        val items: List<Models.DashboardModel.DetailsModel.ItemsModel.ChallengeListModel>,
        val listener: (Models.DashboardModel.DetailsModel.ItemsModel.ChallengeListModel) -> Unit
    ) :
        RecyclerView.Adapter<ChallengesAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ItemChallengeHomeBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemChallengeHomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                tvRitualTitle.text = item.challengeName
                tvRitualSubTitle.text = item.challengeDescription
                // Shows the two localised words followed by completed over total. For example, 5
                // of 21 reads as ": 5/21" after them.
                tvRitualProgress.text =
                    " ${getString(R.string.japa)} ${getString(R.string.count)}: ${item.completedJapa}/${item.japaCount}"
                imageRitual.loadWithCache(item.image)
                // The progress colour and value are set only when progressColor is non-null; the
                // value gets # added and must be a hex colour, or parseColor throws.
                if(item.progressColor!=null) {
                    circularProgressBar.setIndicatorColor(Color.parseColor("#" + item.progressColor))
                    circularProgressBar.setProgress(item.progressPercentage)
                }
                root.setOnClickListener {
                    listener(item)
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /* -------------------- MANTRAS -------------------- */
    private inner class MantraGroupAdapter(
        val items: List<ItemsModel.MantrasSectionModel.ItemModel>,
        val listener: (ItemsModel.MantrasSectionModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<MantraGroupAdapter.ViewHolder>() {

        /**
         * Holds one grid cell of MantraGroupAdapter, the adapter setMantraGroupView attaches to
         * its grid.
         */
        inner class ViewHolder(val binding: ItemMantraGridNewBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemMantraGridNewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * The add-shortcut placeholder shows only the add icon, and the manual-session one shows
         * its icon in both image views. Real mantras load their image into both a cornered and a
         * circular view.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]

            if (item.mantraId == getString(R.string.add_to_shortcut)) {
                load(holder.binding.imgMantraNew, R.drawable.ic_add_shortcut_new)
            } else if (item.mantraId == getString(R.string.add_manual_sessions)){
                load(holder.binding.imgCenter, R.drawable.ic_add_manual_sessions)
                load(holder.binding.imgMantraNew, R.drawable.ic_add_manual_sessions)
            } else {
                holder.binding.imgMantra.loadWithCornersCache(item.image)
                loadCircleCache(holder.binding.imgMantraNew, item.image)
            }


            holder.binding.tvMantra.text = item.mantraName
            holder.binding.root.setOnClickListener {
                listener(item)
            }
        }

        override fun getItemCount() = items.size
    }

    /* -------------------- RITUALS -------------------- */
    private inner class RitualAdapterNew(
        val items: List<ItemsModel.ItemModel>,
        val listener: (ItemsModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<RitualAdapterNew.ViewHolder>() {

        /**
         * Holds one row of RitualAdapterNew, the list bind shows under the ritual header.
         */
        inner class ViewHolder(val binding: ItemRitulasHomeListBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemRitulasHomeListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Binds a ritual row with image, title, mantra name, progress text and a progress bar
         * coloured from the ritual's listColor.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]

            loadWithCache(holder.binding.imageRitual, item.image)

            // The fade-scale animation starts on every bind, so it replays whenever a row is
            // rebound while scrolling.
            holder.binding.rlRitualRootlayer.startAnimation(AnimationUtils.loadAnimation(getmActivity(),R.anim.fade_scale_animation));

            holder.binding.tvRitualTitle.text = item.listName
            holder.binding.tvRitualSubTitle.text = item.mantraName
            holder.binding.tvRitualProgressValue.text = item.progressText
            holder.binding.progressBar.progress = item.progressPercentage

            // An empty listColor leaves the bar's existing colours. Otherwise the colour gets #
            // added before parsing, and the progress drawable must be a LayerDrawable with
            // progress and background layers, or the cast or lookups fail.
            if (item.listColor.isNotEmpty()) {

                val progressColor = Color.parseColor("#${item.listColor}")
                val lightProgressColor = Color.parseColor("#f3f3f3")
                val progressBar = holder.binding.progressBar
                val drawable: Drawable = progressBar.progressDrawable


                // Set the progress color
                val layerDrawable = drawable as LayerDrawable
                // SRC_IN tints the progress layer with the ritual colour; the background layer
                // gets a fixed colour.
                layerDrawable.findDrawableByLayerId(android.R.id.progress)
                    .setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)


                // Set the background color
                layerDrawable.findDrawableByLayerId(android.R.id.background)
                    .setColorFilter(lightProgressColor, PorterDuff.Mode.SRC_IN)

            }

            holder.binding.root.setOnClickListener {
                listener(item)
            }
        }

        override fun getItemCount() = items.size
    }


    /* -------------------- ROUTINES -------------------- */
    private inner class RoutineGroupAdapter(
        val items: List<ItemsModel.RoutinesModel.ItemModel>,
        val listener: (ItemsModel.RoutinesModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<RoutineGroupAdapter.ViewHolder>() {

        /**
         * Holds one card of RoutineGroupAdapter, the horizontal list setRoutineGroupView attaches.
         */
        inner class ViewHolder(val binding: ItemRoutineGridNewBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemRoutineGridNewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Rows with a null routineId are hidden rather than removed. Placeholders identified by
         * the add_routine or add_manual_sessions strings show the add-routine icon, and other
         * routines load their own image.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]

            if (item.routineId != null) {
                holder.binding.root.visible()

                if (item.routineId == getString(R.string.add_routine)) {
                    load(holder.binding.imgMantraNew, R.drawable.ic_add_routine_new)
                } else if (item.routineId == getString(R.string.add_manual_sessions)){
                    load(holder.binding.imgMantraNew, R.drawable.ic_add_routine_new)
                } else {
                    holder.binding.imgMantraNew.loadWithCornersCache(item.image, 10)
                }


                holder.binding.tvMantra.text = item.routineName
                holder.binding.root.setOnClickListener {
                    listener(item)
                }
            } else {
                holder.binding.root.gone()
            }

        }

        override fun getItemCount() = items.size
    }


    /* -------------------- UPDATES / CHALLENGES -------------------- */
    private inner class UpdatesAdapter(
        val items: List<ItemsModel.UpdatesModel>,
        val listener: (ItemsModel.UpdatesModel) -> Unit
    ) : RecyclerView.Adapter<UpdatesAdapter.ViewHolder>() {

        /**
         * Reuses the challenge row layout for update items.
         */
        inner class ViewHolder(val binding: ItemChallengeHomeBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemChallengeHomeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Only title and subtitle are shown; the progress line from the shared challenge layout is
         * hidden.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.tvRitualTitle.text = item.title
            holder.binding.tvRitualSubTitle.text = item.subTitle

            holder.binding.tvRitualProgress.visibility = View.GONE
            holder.binding.root.setOnClickListener {
                listener(item)
            }
        }

        override fun getItemCount() = items.size
    }

    /**
     * A horizontal layout manager whose onLayoutChildren logs and swallows
     * IndexOutOfBoundsException instead of letting layout fail. Its onMeasure reports a height
     * built from every item, not just visible ones.
     */
    class WrapContentLinearLayoutManager(context: Context) :
        LinearLayoutManager(context, HORIZONTAL, false) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }


        override fun onMeasure(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State,
            widthSpec: Int,
            heightSpec: Int
        ) {
            // Height is the sum of all measured item heights.
            var totalHeight = 0
            val count = state.itemCount

            for (i in 0 until count) {
                val view = recycler.getViewForPosition(i)
                // Each item is built for its position, measured with no space reserved and
                // recycled again. For example, items of 100, 120 and 80 px give 300 px, and an
                // empty adapter gives 0.
                measureChild(view, 0, 0)
                totalHeight += view.measuredHeight
                recycler.recycleView(view)
            }

            // Width is the size given by the parent's spec; height is the summed item height
            // computed above.
            setMeasuredDimension(
                View.MeasureSpec.getSize(widthSpec),
                if (totalHeight > 0) totalHeight else 0
            )
        }
    }


    /**
     * A LinearLayoutManager that can report the tallest of all its items by measuring each one,
     * not only those on screen.
     */
    class WrapMaxContentLinearLayoutManager : LinearLayoutManager {

        private var maxItemHeight: Int = 0

        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
        )

        /**
         * Resets and recomputes the maximum on each call. Item heights of 90, 150 and 120 px give
         * 150, and a null recycler gives 0.
         */
        fun getMaxItemHeight(recycler: RecyclerView.Recycler?): Int {
            maxItemHeight = 0
            for (i in 0 until itemCount) {
                // Each position is built, measured, compared and recycled again, so every call
                // costs one view build and measure per item.
                val view = recycler?.getViewForPosition(i)
                if (view != null) {
                    measureChild(view, 0, 0)
                    val viewMeasuredHeight = view.measuredHeight
                    val maxHeight = max(maxItemHeight, viewMeasuredHeight)
                    maxItemHeight = maxHeight
                    recycler?.recycleView(view)
                }
            }
            return maxItemHeight
        }

    }
}
