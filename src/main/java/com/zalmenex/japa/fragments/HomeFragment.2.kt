package com.zalmenex.japa.fragments

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.ViewGroup
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.zalmenex.japa.activities.AddSessionActivity
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentHomeNewBinding
import com.zalmenex.japa.newbilling.BillingManager
import com.zalmenex.japa.report.ui.ReportPurchaseActivity
import com.zalmenex.japa.report.ui.ReportSignListActivity
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.setSpanReport
import com.zalmenex.japa.utils.visible

// This file holds part of the HomeFragment class. It covers building the manual session
// and report cards on the home screen, the resume and pause hooks that connect billing
// and the network receiver, and the related click handling.
// Members used here, declared elsewhere:
//   private val billingUpdatesListener: BillingManager.BillingUpdatesListener
//   private val networkChangeReceiver: BroadcastReceiver
//   val reportViewModel: ReportsViewmodel
//   private fun syncOfflineJapas()
//   fun queryPurchases()
//   fun recomendationLoad()
class HomeFragment : BaseFragment() {

    private lateinit var homeFragmentBinding: FragmentHomeNewBinding
    private var mantras: Models.DashboardModel = Models.DashboardModel()
    private var billingManager: BillingManager? = null
    private var billingClient: BillingClient? = null
    private var isTaskRunning2 = false

    /**
     * Acknowledges every not-yet-acknowledged purchase from a successful update. A null list or a
     * non-OK result is ignored, and the acknowledge result is discarded. Google Play refunds
     * purchases that are never acknowledged.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                        // The listener is only attached to billingClient, so billingClient has
                        // been assigned by the time this runs.
                        billingClient!!.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            AcknowledgePurchaseResponseListener { billingResult1: BillingResult? ->
                            })
                    }
                }
            }
        }

    private fun addManualSession(itemsReport: Models.DashboardModel.DetailsModel.ItemsModel.ManualSessionModel) {
        try {
            homeFragmentBinding.includedManualSession.txtTitle.text = itemsReport.title
            homeFragmentBinding.includedManualSession.txtDescription.text =
                itemsReport.description
            // Posted so it runs after layout. Before layout, both text heights read as 0.
            homeFragmentBinding.includedManualSession.layFields.post {
                val titleHeight: Int = homeFragmentBinding.includedManualSession.txtTitle.height
                val descHeight: Int =
                    homeFragmentBinding.includedManualSession.txtDescription.height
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
            homeFragmentBinding.includedManualSession.imgBackground.setOnClickListener {
                // The paywall applies only when the flag is anything other than "N" (in any case)
                // and there is no subscription. Otherwise the session screen opens directly.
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

    private fun reportPage(itemsReport: Models.DashboardModel.DetailsModel.ItemsModel.ReportModelHome) {
        try {
            homeFragmentBinding.includedReportPage.tvMantraDescription.text = itemsReport.description

            // A non-empty highlight replaces the plain text with a spanned version. An empty
            // description hides the view, so its measured height becomes 0.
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
            if (itemsReport.buttonText.isEmpty()) {
                homeFragmentBinding.includedReportPage.tvStartJapa.gone()
            } else {
                homeFragmentBinding.includedReportPage.tvStartJapa.visible()
                homeFragmentBinding.includedReportPage.tvStartJapa.text = itemsReport.buttonText
            }

            // The image is loaded once now and again after resizing inside the post block.
            homeFragmentBinding.includedReportPage.imageMantra.loadWithCornersCache(
                itemsReport.image,
                50
            )
            // After layout, the image height is set to description height plus subtext height plus
            // 180 pixels.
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

            // The click listener is only attached once product details are emitted. Each emission
            // replaces it with one that captures the latest data.
            reportViewModel.productDetailsLiveData.observe(viewLifecycleOwner) {data ->
                homeFragmentBinding.includedReportPage.imageMantra.setOnClickListener {
                    event("home_horoscope_report",true)
                    // Reports are gated by the same manual-session flag and subscription check
                    // used for the manual session card.
                    if (!prefs.ISAddManualSessionPaid.equals(
                            "N",
                            true
                        ) && !Pricing.hasSubscription()
                    ) {

                        // Paywalled users who have no purchased reports go to the purchase screen.
                        // Users with at least one purchase go to their list.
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

    override fun onResume() {
        super.onResume()
        if (mantras.details.items.recommendation.isNotEmpty()) {
            recomendationLoad()
        }

        reportViewModel.productDetailsLiveData.observe(viewLifecycleOwner) { }

        try {

            // onPause destroys and nulls billingManager, so a fresh one is built on every resume.
            if (billingManager == null) {
                billingManager = BillingManager(mActivity, billingUpdatesListener)
            }

            // billingClient is built once and kept across pauses. startConnection still runs on
            // every resume.
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(mActivity)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build()
            }
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Purchases are queried only after a successful setup. A failed setup waits
                    // for the next resume.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        try {
                            queryPurchases()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })

            if (!isTaskRunning2) {
                syncOfflineJapas()
            }

            // This must stay paired with the unregisterReceiver call in onPause.
            // unregisterReceiver throws if the receiver is not currently registered.
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            mActivity.registerReceiver(networkChangeReceiver, filter)


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()

        if (billingManager != null) {
            if (billingManager != null) billingManager!!.destroy()
            billingManager = null
        }

        // This assumes onResume reached registerReceiver. If an earlier step threw and was caught,
        // this call throws.
        mActivity.unregisterReceiver(networkChangeReceiver)
    }

}
