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

import kotlinx.coroutines.Job

/**
 * Home dashboard screen. It wires the navigation clicks, keeps billing state for the in-app
 * product "1001" and reloads dashboard data from cache on refresh and network changes.
 */
class HomeFragment : BaseFragment() {
    private var purchasedCount = ""
    private var intervalCountList = ""
    private var mantras: Models.DashboardModel = Models.DashboardModel()
    private lateinit var homeFragmentBinding:FragmentHomeNewBinding
    private var billingManager: BillingManager? = null
    private var billingClient: BillingClient? = null
    /**
     * Holds the tokens from the latest onOurPurchasesUpdated call. It is cleared at the start of
     * each update and again after a consume is reported.
     */
    private val purchaseTokens: MutableList<String> = ArrayList()
    private val billingUpdatesListener = object : BillingManager.BillingUpdatesListener {

        override fun onBillingClientSetupFinished() {
            try {
                System.out.println(":// setup finished " )
                // Prices can be queried only once the billing client has finished setting up.
                updateProductPriceDetails()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onConsumeFinished(token: String, result: Int) {
            try {
                // Reports and resets only while tokens are held. Clearing them afterwards keeps a
                // later consume callback from repeating the toast and the flag reset.
                if (billingManager != null && purchaseTokens.isNotEmpty() && purchaseTokens.isNotEmpty()) {
                    toastSuccess(
                        getString(R.string.consume_finished) + " " + token
                    )
                    // Consuming the product removes the insights purchase, so the stored flag is
                    // reset to match.
                    getPrefs().insightsPurchased = false
                    purchaseTokens.clear()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onOurPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
            // Cleared first so the list reflects only the purchases in this update. A null or
            // empty list leaves it empty.
            purchaseTokens.clear()
            System.out.println(":// dowe have purchase "+purchases?.size)
            if(purchases!=null && purchases.size>0) {
                for (purchase in purchases) {
                    purchaseTokens.add(purchase.purchaseToken)

                    for (sku in purchase.skus) {
                        // A match on "1001" is only logged here. The token was already stored
                        // above.
                        if (sku == "1001") {
                            System.out.println(":// already purchased")
                        }
                    }
                }
            }
        }
    }

    /**
     * Any purchase update triggers a fresh query of the in-app purchase history. The list
     * delivered with the update is not read.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            billingClient?.queryPurchaseHistoryAsync("inapp") { queryResult, historyRecordList ->
                System.out.println(":// queryPurchaseHistoryAsync ")
                // The client can be cleared between the history query and this callback, so it is
                // checked again here.
                if (billingClient == null) {
                    Log.e("error", "Store recovery failed, mBillingClient is null.")
                    return@queryPurchaseHistoryAsync
                }
                if (queryResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.e("error", "Query purchase history failed. " + queryResult.responseCode)
                    return@queryPurchaseHistoryAsync
                }
                // A null or empty history ends the callback without further work.
                if (historyRecordList.isNullOrEmpty()) {
                    Log.e("purchase", "Purchase history is empty.")
                    return@queryPurchaseHistoryAsync
                } else {
                    System.out.println("purchased items " + historyRecordList.size)
                    for (purchaseHistoryRecord in historyRecordList) {
                        val consId = purchaseHistoryRecord.developerPayload
                        val skuList = purchaseHistoryRecord.skus

                        for (product in skuList) {

                        }

                        if (!"null".equals(consId, true) && consId.isNotEmpty()) {

                        }
                    }
                }
            }
        }

    private var hours: Int = 0
    private var minutes: Int = 0
    private var secondss: Int = 0

    private var draftHomePageAdapter: DraftItemsHomePageAdapter? = null
    private var wraplayoutManger: LinearLayoutManager? = null
    private var prefsReport: SharedPreferences? = null

    lateinit var reportViewModel: ReportsViewmodel

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private var v: View? = null
    private var isTaskRunning1: Boolean = false;
    private var isTaskRunning2: Boolean = false;
    private var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        homeFragmentBinding = FragmentHomeNewBinding.inflate(requireActivity().layoutInflater)
        prefsReport = requireActivity().getSharedPreferences("JapaPrefs", Context.MODE_PRIVATE)
        reportViewModel = ViewModelProvider(this)[ReportsViewmodel::class.java]
        // A missing key yields an empty string, never null.
        purchasedCount = prefsReport?.getString("PurchasedCount", "") ?: ""

        homeFragmentBinding.cardView.setOnClickListener {
            event("my_insights", false)
            getmActivity().gotoActivity(StaticsActivity::class)
        }

        var billingData = HashMap<String, String>()
        billingData["ReportType"] = "2025_HOROSCOPE"
        reportViewModel.getProductDetails(billingData)

        homeFragmentBinding.tvViewInsights.setOnClickListener {
            getmActivity().gotoActivity(StaticsActivity::class)
        }

        homeFragmentBinding.imageSettings.setOnClickListener {
            getmActivity().gotoActivity(SettingActivity::class)
        }

        homeFragmentBinding.includedStartSession.draftStartSession.setOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragment_key = "MantrasParentFragment"

            // The mantras screen is added only when no fragment with this tag exists, so repeated
            // taps don't replace it again.
            if (fragmentManager.findFragmentByTag(fragment_key) == null) {
                val mantrasParentFragment: MantrasParentFragment = MantrasParentFragment()
                val fragmentTransaction = fragmentManager.beginTransaction()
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

        homeFragmentBinding.swipeRefresh.setOnRefreshListener{
            // Blanking the stored version name before checkFromCache means this refresh does not
            // run against the previous cached version value.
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
            // Only the first held token is consumed per call. Any others stay in the list until
            // the consume callback clears it.
            if (purchaseTokens.isNotEmpty()) {
                System.out.println(":// have Tokens")
                billingManager?.consumeAsync(purchaseTokens.first())
            } else {
                // With no tokens held, the store is asked for its in-app purchases instead.
                billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                ) { billingResult, purchasesList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // An empty result does nothing. Each purchase found is acknowledged and
                        // then consumed.
                        for (purchase in purchasesList) {
                            Log.d("Billing", "Found existing purchase: " + purchase.purchaseToken)
                            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken).build()
                            billingClient!!.acknowledgePurchase(acknowledgeParams) { acknowledgeResult ->
                                if (acknowledgeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    Log.d("Billing", "Purchase acknowledged successfully!")
                                }
                            }
                            // The consume is requested right away and does not wait for the
                            // acknowledge callback above.
                            billingManager?.consumeAsync(purchase.purchaseToken)
                        }
                    }
                }
            }
        }
        // Always reports the event as handled, whatever the billing branches did.
        return true
    }

    private fun emptyDraftList(item: Models.DashboardModel.DetailsModel.ItemsModel.DraftTriggerDashBoardModel) {
        homeFragmentBinding.includedStartSession.tvStartSessionDraftButton.text = item.buttonText
        homeFragmentBinding.includedStartSession.imageMantraDraft.loadWithCornersCache(item.image, 50)
        homeFragmentBinding.includedStartSession.tvStartSessionDescriptionDraft.text = item.description
    }

    private fun updateProductPriceDetails() {
        try {
            val subsDetailList: MutableList<String> =
                ArrayList()
            // Only product "1001" is queried, so only its price can be stored.
            subsDetailList.add("1001")
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(subsDetailList).setType(BillingClient.SkuType.INAPP)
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
                                    // Converts micros to currency units, for example 1990000
                                    // micros gives 1.99.
                                    val micros: Double = skuDetails.priceAmountMicros/1000000.0
                                    val description: String = skuDetails.description
                                    val currencyCode: String = skuDetails.priceCurrencyCode
                                    val title: String = skuDetails.title
                                    System.out.println(":// inapp  item "+sku)
                                    System.out.println(":// inapp  item "+getPrefs().sku_premium)
                                    System.out.println(":// inapp  item "+getPrefs().sku_premium_micros)
                                    // Other SKUs in the response are logged but never stored.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The cache load is skipped while its task flag is set, so a load already in progress
            // is not started twice.
            if (!isTaskRunning1) {
                checkFromCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a network change, the dashboard reload and the offline japa sync each run only when their
     * own task flag shows they are not already running.
     */
    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
             if (!isTaskRunning1()) {
                 checkFromCache()
                 System.out.println(":// network changes-1 ")
             }
            if (!isTaskRunning2()) {
                syncOfflineJapas()
            }
            System.out.println(":// network changes--1 ")
        }
    }
}
