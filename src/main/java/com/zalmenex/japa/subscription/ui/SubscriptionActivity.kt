/*
 * Runs the subscription screen: the user picks a monthly or yearly plan and starts a Google Play
 * subscription purchase for product "1002" (monthly) or "1003" (yearly). The purchase goes through
 * CustomBillingManager. Its billingUpdatesListener receives the resulting purchases, logs
 * analytics events, writes the order details into prefs, passes them to UpdatePurchase, and then
 * finishes the activity. A second, separate BillingClient is built in initBilling; once connected
 * it queries product details, and its own purchase listener queries purchase history. The feature
 * extra read in initViews is prefixed to every analytics event name, and the push and deep-link
 * flags set in onCreate decide where the back button leads.
 */
package com.zalmenex.japa.subscription.ui

import android.app.AlertDialog
import android.os.Bundle
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.billing.CustomBillingManager
import com.zalmenex.japa.billing.UpdatePurchase
import com.zalmenex.japa.databinding.ActivitySubscriptionBinding
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.gotoDefaultFromSubsActivity
import com.zalmenex.japa.utils.hidden
import com.zalmenex.japa.utils.localprice
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap

class SubscriptionActivity : BaseActivity(),UpdatePriceDetails {
    /**
     * The plan the subscribe button will buy. It starts as yearly and changes only when the user
     * taps the monthly or yearly row.
     */
    private var startSubscribe = SusbscribeType.YEARLY
    /**
     * Play Billing client created in initBilling. It is separate from the one used by
     * billingManager and is used only for product-detail and purchase-history queries.
     */
    private var billingClient: BillingClient? = null
    /**
     * Created in onCreate before any click listener is attached. The subscribe button uses it to
     * launch the purchase flow.
     */
    private var billingManager: CustomBillingManager? = null
    /**
     * Set in onCreate when the activity was started by a VIEW intent that carries data. While
     * true, back navigation goes to gotoDefaultActivity.
     */
    private var isOpenedFromPush = false
    /**
     * Holds the "fromPush" intent extra, or "N" when the extra is absent or null. The value "Y"
     * changes where back navigation goes.
     */
    private var fromPush = "N"

    /**
     * Listener attached to billingClient. It ignores the purchases it is handed and instead asks
     * billingClient for the full SUBS purchase history, so its outcome depends only on that
     * history query.
     */
    private val purchasesUpdatedListener = object : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
            if (null != billingClient) {
                billingClient!!.queryPurchaseHistoryAsync(
                    BillingClient.SkuType.SUBS
                ) { result, list ->
                    println(":// queryPurchaseHistoryAsync ")
                    // The callback can run after billingClient has changed, so it checks again for
                    // null before checking the response code and then whether the history list has
                    // any entries.
                    if (billingClient == null) {
                        print("Store recovery failed, mBillingClient is null.")
                    } else if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        print("Query purchase history failed. " + result.responseCode)
                    } else if (list != null && list.size > 0) {
                        println("purchased items " + list.size)
                        for (purchase in list) {

                        }
                    } else {
                        kotlin.io.print("Purchase history is empty.")
                    }
                }
            }
        }
    }

    /**
     * Two plans the screen can sell; the subscribe button maps MONTHLY to "1002" and YEARLY to
     * "1003".
     */
    enum class SusbscribeType {
        YEARLY,
        MONTHLY
    }

    /**
     * Callbacks from CustomBillingManager; onOurPurchasesUpdated is where a completed purchase
     * gets recorded and handed to the backend via storePurchaseData.
     */
    private val billingUpdatesListener = object : CustomBillingManager.BillingUpdatesListener {
        override fun onBillingClientSetupFinished() {
            // Once the manager reports that setup is done, it asks the manager for existing
            // purchases; this is skipped if the manager field is null.
            if (billingManager != null) {
                billingManager!!.queryPurchases()
            }
        }

        // For each purchased product id it fires an analytics event, sets a Pricing flag, stores
        // order id, token and product in prefs and calls storePurchaseData. Unknown or null ids
        // are only logged. The whole body is guarded, so any exception is printed and the activity
        // is not finished.
        override fun onOurPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
            try {
                if (purchases != null && purchases.size > 0) {
                    for (purchase in purchases) {
                        // Pending or otherwise unfinished purchases are skipped, so only PURCHASED
                        // entries are recorded.
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                            continue
                        }
                        // A single purchase can list several product ids; each is handled on its
                        // own, so a purchase carrying both ids would run both branches and call
                        // storePurchaseData twice.
                        for (sku in purchase.skus) {
                            if (sku != null) {
                                when (sku) {
                                    "1002" -> {
                                        // Each branch has its own try, so a failure while
                                        // recording one product id does not stop the loop from
                                        // handling the remaining ids and purchases.
                                        try {
                                            // Event name depends on the FEATURE extra: empty gives
                                            // "purchased_monthly", while feature "timer" gives
                                            // "purchased_timer_monthly".
                                            if (feature.isEmpty()) {
                                                event("purchased_monthly", false)
                                            }else{
                                                event("purchased_${feature}_monthly", false)
                                            }

                                            Pricing.monthlyFromOtherPlatform = true
                                            // placeholder used when the order id is missing or blank
                                            var orderId = "PromoCodePurchase"

                                            val purchaseOrderId: String? = purchase.orderId
                                            // The trim drops leading and trailing characters at or
                                            // below a space. An order id of "   " trims to empty
                                            // and keeps the placeholder, while " abc " is kept
                                            // untrimmed as " abc ".
                                            if (null != purchaseOrderId && "" != purchaseOrderId.trim { it <= ' ' }) {
                                                orderId = purchaseOrderId
                                            }

                                            val purchaseToken: String = purchase.purchaseToken

                                            // Ties the analytics user to the stored email and
                                            // token before the purchase data is stored.
                                            val firebaseAnalytics = FirebaseAnalytics.getInstance(
                                                this@SubscriptionActivity
                                            )

                                            firebaseAnalytics.setUserId(prefs.emailId)
                                            firebaseAnalytics.setUserProperty(
                                                "emailId",
                                                prefs.emailId
                                            )
                                            firebaseAnalytics.setUserProperty(
                                                "userToken",
                                                prefs.userToken
                                            )

                                            // Prefs are written before storePurchaseData runs, so
                                            // the purchase details are saved locally even if the
                                            // UpdatePurchase call does not succeed.
                                            prefs.productId = sku
                                            prefs.orderId = orderId
                                            prefs.purchaseToken = purchaseToken
                                            prefs.monthlyUpdated = "N"
                                            // The price sent is the locally cached monthly micros
                                            // string from localprice, not a value read from the
                                            // Purchase object.
                                            storePurchaseData(
                                                sku,
                                                orderId,
                                                purchaseToken,
                                                localprice.monthlyMicros
                                            )

                                        } catch (e: Exception) {
                                            failureAlert()
                                        }
                                    }
                                    "1003" -> {
                                        // Same sequence as the monthly branch, with yearly event
                                        // names, the yearly Pricing flag and the yearly micros
                                        // price.
                                        try {
                                            if (feature.isEmpty()) {
                                                event("purchased_yearly", false)
                                            }else{
                                                event("purchased_${feature}_yearly", false)
                                            }

                                            Pricing.yearlyFromOtherPlatform = true
                                            // placeholder used when the order id is missing or blank
                                            var orderId = "PromoCodePurchase"

                                            val purchaseOrderId: String? = purchase.orderId
                                            if (null != purchaseOrderId && "" != purchaseOrderId.trim { it <= ' ' }) {
                                                orderId = purchaseOrderId
                                            }

                                            val purchaseToken: String = purchase.purchaseToken

                                            val firebaseAnalytics = FirebaseAnalytics.getInstance(
                                                this@SubscriptionActivity
                                            )

                                            firebaseAnalytics.setUserId(prefs.emailId)
                                            firebaseAnalytics.setUserProperty(
                                                "emailId",
                                                prefs.emailId
                                            )
                                            firebaseAnalytics.setUserProperty(
                                                "userToken",
                                                prefs.userToken
                                            )

                                            prefs.productId = sku
                                            prefs.orderId = orderId
                                            prefs.purchaseToken = purchaseToken
                                            prefs.monthlyUpdated = "N"
                                            // monthlyUpdated is set to "N" here as well, and the
                                            // price comes from localprice.yearlyMicros.
                                            storePurchaseData(
                                                sku,
                                                orderId,
                                                purchaseToken,
                                                localprice.yearlyMicros
                                            )

                                        } catch (e: Exception) {
                                            failureAlert()
                                            print(e)
                                        }
                                    }
                                    else -> {
                                        // Product ids other than "1002" and "1003" are only
                                        // logged; nothing is stored for them.
                                        println(":// purhcase error")
                                    }
                                }
                            } else {
                                println(":// purhcase error")
                            }
                        }
                    }
                }

                // Runs after the loop whether or not anything was recorded, including for a null
                // or empty purchase list, so every update from the manager closes this screen.
                finish()
            } catch (e: Exception) {
                print(e)
            }
        }

        // Consume results are ignored; subscriptions here are never consumed by this activity.
        override fun onConsumeFinished(token: String, result: Int) {}


    }

    /**
     * Assigned in onCreate before initViews. Any access before that, including the price
     * callbacks, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySubscriptionBinding

    /**
     * Shows the cached localprice strings first. It also reads the two intent extras, so it must
     * run before the events in onCreate that use feature.
     */
    private fun initViews() {
        println("// initViews "+localprice.monthly)
        binding.txtMonthlyPrice.text = localprice.monthly
        binding.txtYearlyPrice.text = localprice.yearly

        // The elvis fallback covers a present but null extra. Absent gives "N", null gives "N",
        // and "Y" gives "Y".
        fromPush = if (null != intent.extras && intent.hasExtra("fromPush")) {
            intent.extras?.get("fromPush") as String?
        } else {
            "N"
        } ?: "N"

        // A missing FEATURE extra becomes "", which selects the unprefixed event names everywhere
        // in this class.
        feature = intent.getStringExtra("FEATURE") ?: ""
    }

    companion object {
        /**
         * Lives in the companion, so the one model is shared by all instances and outlives any
         * single activity.
         */
        var priceDetailsModel : PriceDetailsModel = PriceDetailsModel()
    }

    /**
     * Prefix for analytics event names; "" means no prefix.
     */
    var feature: String = ""

    /**
     * Order matters: binding and initViews come first so feature is known before the popup event.
     * The billing manager is created before the subscribe listener that uses it. All of setup is
     * inside one try, so an exception leaves the screen partly initialised and only prints the
     * error.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            binding = ActivitySubscriptionBinding.inflate(layoutInflater)
            setContentView(binding.root)

            initViews()

            // Empty feature logs "premium_popup", while feature "timer" logs
            // "timer_premium_popup".
            if(feature.isNullOrEmpty()){
                event("premium_popup", true)
            }else{
                event("${feature}_premium_popup", true)
            }

            billingManager = CustomBillingManager(this, billingUpdatesListener)
            initBilling()

            // Only a VIEW action together with non-null data marks the launch as a deep link. A
            // VIEW action without data leaves the flag false.
            if (null != this.intent) {
                val appData = this.intent.data
                val appAction = this.intent.action
                appAction?.let {
                    appData?.let {
                        if (appAction.equals("android.intent.action.VIEW", ignoreCase = true)) {
                            isOpenedFromPush = true
                        }
                    }
                }
            }

            // The two row listeners keep the selection exclusive: the tapped row gets the orange
            // border and visible check mark, the other row gets the grey border and hidden mark.
            binding.llMonthly.setOnClickListener {
                try {
                    startSubscribe = SusbscribeType.MONTHLY
                    it.setBackgroundResource(R.drawable.orange_border)
                    binding.llYearly.setBackgroundResource(R.drawable.grey_border)
                    binding.imgMonthlySelected.visible()
                    binding.imgYearlySelected.hidden()
                } catch (e: Exception) {
                    print(e)
                }
            }

            binding.llYearly.setOnClickListener {
                try {
                    startSubscribe = SusbscribeType.YEARLY
                    it.setBackgroundResource(R.drawable.orange_border)
                    binding.llMonthly.setBackgroundResource(R.drawable.grey_border)
                    binding.imgMonthlySelected.hidden()
                    binding.imgYearlySelected.visible()
                } catch (e: Exception) {
                    print(e)
                }
            }

            // Buys whichever plan startSubscribe holds at tap time, after logging a premium_yearly
            // or premium_monthly event with the same feature prefix rule.
            binding.txtSubscribe.setOnClickListener {
                if (startSubscribe == SusbscribeType.YEARLY) {

                    if(feature.isNullOrEmpty()){
                        event("premium_yearly", false)
                    }else{
                        event("${feature}_premium_yearly", false)
                    }

                    // If the manager is missing, this tap only recreates it and does not launch a
                    // purchase. A later tap takes the purchase branch.
                    if (billingManager == null) {
                        println(":// billingManager is null")
                        billingManager = CustomBillingManager(this, billingUpdatesListener)
                    } else if (billingManager != null) {
                        // "1003" is the yearly subscription product id used throughout this class.
                        billingManager!!.initiatePurchaseFlow("1003", BillingClient.SkuType.SUBS)
                    }

                } else if (startSubscribe == SusbscribeType.MONTHLY) {
                    if(feature.isNullOrEmpty()){
                        event("premium_monthly", false)
                    }else{
                        event("${feature}_premium_monthly", false)
                    }
                    if (billingManager == null) {
                        println(":// billingManager is null")
                        billingManager = CustomBillingManager(this, billingUpdatesListener)
                    } else {
                        println(":// billingManager is not null")
                        val extraParams = HashMap<String, String>()
                        // "1002" is the monthly subscription product id.
                        billingManager?.initiatePurchaseFlow("1002", BillingClient.SkuType.SUBS)
                    }
                }
            }

            // Routes through the onBackPressed override so the push and deep-link rules also apply
            // to the on-screen back button.
            binding.back.setOnClickListener {
                onBackPressed()
            }

        } catch (e: Exception) {
            print(e)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun succcessAlert() {
        try {
            val view = this@SubscriptionActivity.layoutInflater.inflate(
                R.layout.layout_custom_common_alert,
                null
            )
            val builder = AlertDialog.Builder(this@SubscriptionActivity)
            val txtTitle = view.findViewById(R.id.txtTitle) as TextView
            txtTitle.text = getString(R.string.str_app_purchased)
            val txtContinue = view.findViewById(R.id.txtContinue) as TextView
            builder.setView(view)
            builder.setCancelable(false)
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()

            txtContinue.setOnClickListener {
                try {
                    alertDialog.dismiss()
                    gotoActivityClearAll(this@SubscriptionActivity, DashboardActivity::class)
                } catch (e: Exception) {
                    e.printStackTrace()
                    gotoActivityClearAll(this@SubscriptionActivity, DashboardActivity::class)
                }
            }

            println(":// storePurchaseData success-1 ")

            val window = alertDialog.getWindow()
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            println(":// storePurchaseData success-2 ")
        } catch (e: Exception) {
            print(e)
            println(":// storePurchaseData success-3 ")
        }
    }

    private fun failureAlert() {
    }

    /**
     * Sends the purchase details to UpdatePurchase with a callback. The price argument is the
     * micros string chosen by the caller, and a failure while building the call is caught and
     * printed.
     */
    private fun storePurchaseData(productId: String, orderId: String, purchaseToken: String, price: String) {
        try {

            UpdatePurchase(
                false,
                this@SubscriptionActivity,
                object : UpdatePurchase.CallBack {
                    // On success it moves to DashboardActivity through gotoActivityClearAll. Only
                    // the success path navigates from here.
                    override fun OnSuccess(status: Boolean) {
                        try {
                            println(":// storePurchaseData success ")

                            gotoActivityClearAll(
                                this@SubscriptionActivity,
                                DashboardActivity::class
                            )

                        } catch (e: Exception) {
                            print(e)
                        }
                    }
                },
                productId,
                orderId,
                purchaseToken,
                price,
                ""
            )
        } catch (e: Exception) {
            print(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun restoreSubs() {
    }


    /**
     * Deep-link launch is checked first, so it wins over the fromPush extra. Only when neither
     * applies does normal back behaviour run.
     */
    override fun onBackPressed() {
        if (isOpenedFromPush) {
            println("Navigate Default Activity")
            gotoDefaultActivity(this@SubscriptionActivity)
        } else if (fromPush.equals("Y")) {
            println("fromPush Activity")
            gotoDefaultFromSubsActivity(this@SubscriptionActivity)
        } else {
            super.onBackPressed()
        }
    }

    private fun getPurhcasedProdutDetails() {
        try {
            val skuList = java.util.ArrayList<String>()
            skuList.add("1002")
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            if (billingClient != null) {
                billingClient!!.querySkuDetailsAsync(
                    params.build()
                ) { billingResult, skuDetailsList ->
                    if (skuDetailsList != null) {
                        try {
                            // An empty details list makes this index throw
                            // IndexOutOfBoundsException, which the inner catch absorbs.
                            val skuDetails = skuDetailsList[0]
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds billingClient with purchasesUpdatedListener and connects it. Product details are
     * queried only after setup reports OK.
     */
    private fun initBilling() {
        // The Play Billing library requires enablePendingPurchases before build for a client to be
        // created.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        if (billingClient != null) {
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    println(":// onBillingSetupFinished ")
                    // Any non-OK setup result skips the product-detail query without retrying.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        try {
                            println(":// onBillingSetupFinished ")
                            getPurhcasedProdutDetails()
                        } catch (e: Exception) {
                            print(e)
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {}
            })
        }
    }

    private fun updateSubscriptionsPriceDetails() {
        try {
            val skuList = java.util.ArrayList<String>()
            skuList.add("1002")
            skuList.add("1003")
            val productIdsBundle = Bundle()
            productIdsBundle.putStringArrayList("ITEM_ID_LIST", skuList)
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

            billingClient?.querySkuDetailsAsync(
                params.build()
            ) { billingResult, skuDetailsList ->
                if (skuDetailsList != null && skuDetailsList.size > 0) {
                    val count = skuDetailsList.size

                    for (i in 0 until count) {
                        val skuDetails = skuDetailsList[i]

                        val sku = skuDetails.sku
                        val price = skuDetails.price
                        val description = skuDetails.description
                        val currency = skuDetails.priceCurrencyCode
                        val title = skuDetails.title
                        val microsPrice = skuDetails.priceAmountMicros.toDouble() / 1_000_000.0

                        if("1002" == sku){
                            priceDetailsModel.apply {
                                this.currency = currency
                                monthlyId = sku
                                monthlyPrice = price
                                monthlyMicros = microsPrice.toString()
                                monthlyDetails(this)
                            }

                        }
                        else if("1003" == sku){
                            priceDetailsModel.apply {
                                this.currency = currency
                                yearlyId = sku
                                yearlyPrice = price
                                yearlyMicros = microsPrice.toString()
                                yearlyDetails(this)
                            }
                        }

                        println(":// updateSubscriptionsPriceDetails $currency")
                        println(":// updateSubscriptionsPriceDetails $price")
                        println(":// updateSubscriptionsPriceDetails $microsPrice")
                        println(":// updateSubscriptionsPriceDetails $title")
                        println(":// updateSubscriptionsPriceDetails ${priceDetailsModel.yearlyPrice}")
                        println(":// updateSubscriptionsPriceDetails---------- $sku")
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Callback from UpdatePriceDetails that replaces the cached monthly text shown by initViews
     * with the formatted price from the model.
     */
    override fun monthlyDetails(priceDetails: PriceDetailsModel) {
        binding.txtMonthlyPrice.text = priceDetails.monthlyPrice
    }

    /**
     * Yearly counterpart of monthlyDetails, writing the model's yearlyPrice into the yearly price
     * label.
     */
    override fun yearlyDetails(priceDetails: PriceDetailsModel) {
        binding.txtYearlyPrice.text = priceDetails.yearlyPrice
    }

    /**
     * Mutable holder for plan prices and ids. Every field defaults to "$", so any field never
     * filled from product details displays as "$".
     */
    data class PriceDetailsModel(
        var currency: String = "$",
        var monthlyPrice: String = "$",
        var monthlyMicros: String = "$",

        var yearlyPrice: String = "$",
        var yearlyMicros: String = "$",

        var monthlyId: String = "$",
        var yearlyId: String = "$",
    )

}
