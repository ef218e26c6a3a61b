/*
 * Opens a Play Billing connection for an activity and, once setup answers, checks owned purchases
 * while a parallel background task syncs unlock flags from the app's server. All work starts in
 * the constructor: init builds the BillingClient and a CustomBillingManager, and the connection's
 * setup callback launches the server sync and, only on an OK result, the optional price refresh
 * and the Play purchase queries. The two paths share state: the server sync writes the Pricing
 * other-platform flags and several prefs, and the subscription query reads those flags when
 * deciding whether to build an UpdatePurchase. The caller's CallBack gets the four SKU and token
 * lists right after the Play queries are started, and the task's post-execute step passes the SKU
 * lists to Pricing.
 */
package com.zalmenex.japa.billing

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.zalmenex.japa.App
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.localprice
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print

/**
 * An instance does all its work from init, so constructing it is the call. showProgressHUD
 * controls the HUD around the server sync, getOtherPlatform gates the whole server sync, and
 * updatePrice enables the throttled price refresh. mActivity is declared nullable but is
 * dereferenced with !! when the client is built.
 */
class GetPurchasedItemsNew(private val showProgressHUD: Boolean, private val mActivity: Activity?, private val callBack: CallBack?, private val getOtherPlatform: Boolean = false,
                           private val updatePrice: Boolean = false,
                           private val consumeTogether: Boolean = false) {
    /**
     * These lists start empty; the same list objects are handed to CallBack.OnSuccess and later to
     * Pricing.setAll in onPostExecute.
     */
    private val purchaseSKUs: ArrayList<String> = ArrayList()
    private val purchaseTokens: ArrayList<String> = ArrayList()

    private val purchaseSubSKUs: ArrayList<String> = ArrayList()
    private val purchaseSubTokens: ArrayList<String> = ArrayList()
    /**
     * Both listeners are assigned inside init before the builder and manager read them, which is
     * why these vals have no initializer.
     */
    private val purchasesUpdatedListener: PurchasesUpdatedListener
    private val billingUpdatesListener: CustomBillingManager.BillingUpdatesListener
    /**
     * Null until init builds it, and it stays null if the activity is null or building throws. The
     * query methods either check it for null or dereference it with !!.
     */
    private var billingClient: BillingClient? = null
    private var billingManager: CustomBillingManager? = null

    /**
     * Invoked at most once per instance, from the setup callback, and only when the setup result
     * is OK.
     */
    interface CallBack {
        fun OnSuccess(purchasedSKUs: ArrayList<String>, purchasedTokens: ArrayList<String>,
                      purchasedSubSKUs: ArrayList<String>, purchasedSubTokens: ArrayList<String>)
    }

    init {
        purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
            if (billingClient != null) {
                billingClient!!.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { result, list ->
                    println(":// queryPurchaseHistoryAsync ")

                    if (billingClient == null) {
                        return@queryPurchaseHistoryAsync
                    }
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (list != null && list.size > 0) {
                            println("purchased items ${list!!.size}")

                            for (item in list) {
                                for (sku in item.skus) {

                                    val orderId = item.developerPayload
                                    if (!"null".equals(orderId, ignoreCase = true)) {
                                        if (orderId.isNotEmpty()) {

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Listener given to CustomBillingManager; only its setup callback acts, by asking the
        // manager to query purchases.
        billingUpdatesListener = object : CustomBillingManager.BillingUpdatesListener {
            override fun onConsumeFinished(token: String?, result: Int) {

            }

            // billingManager is assigned only after the CustomBillingManager constructor returns,
            // so a setup callback delivered before that finds it null and skips the query.
            override fun onBillingClientSetupFinished() {
                if (billingManager != null)
                    billingManager!!.queryPurchases()
            }

            override fun onOurPurchasesUpdated(responseCode: BillingResult, purchases: List<Purchase>?) {
                try {

                    println(":// purchase onOurPurchasesUpdated ${purchases?.size}")

                } catch (e: Exception) {
                    e.print()
                }
            }

        }

        try {
            // With a null activity the !! throws before anything is assigned; the catch at the end
            // of init logs it, leaving both billingClient and billingManager null, so no query, no
            // background sync and no OnSuccess call happen. The Play library's build() refuses a
            // client without pending purchases enabled.
            billingClient = BillingClient.newBuilder(mActivity!!)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build()
            billingManager = CustomBillingManager(mActivity!!, billingUpdatesListener)

            // startConnection returns at once; everything after setup, including the background
            // sync, is driven from this listener.
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    println(":// Response is OK and working fine 0")
                    println(":// Response is OK and working fine--1 ${billingResult.responseCode}")
                    // The server sync runs in the background whatever the setup result (it
                    // does not need Play), while the Play queries below are started. Both
                    // paths write Pricing flags.
                    val getPurchase = GetPurchase()
                    getPurchase.execute()
                    // Only an OK setup result starts the Play queries. Other codes, and a later
                    // disconnect, trigger no reconnect.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        try {
                            println(":// Response is OK and working fine ${updatePrice}")
                            if (updatePrice) {
                                try {
                                    // Throttle example: 5 hours is 1000*60*60*5 = 18,000,000 ms.
                                    // With the stored stamp at 10:00, a setup at 14:00 skips the
                                    // refresh, while one at 15:01 runs it and stores 15:01.
                                    val currentTime = System.currentTimeMillis()
                                    // update in 5 hr interval
                                    if (prefs.updatePriceTimeStamp < (currentTime - (1000 * 60 * 60 * 5))) {
                                        // The stamp is written before the asynchronous price query
                                        // starts, so even a failed query holds off the next
                                        // refresh for another 5 hours.
                                        prefs.updatePriceTimeStamp = currentTime
                                        updateSubscriptionsPriceDetails()
                                    }
                                } catch (e: Exception) {
                                    e.print()
                                }
                            }
                            // These three calls only start asynchronous Play queries and return at
                            // once.
                            getLocalSubsCriptions()
                            getLocalAddons()
                            queryPurchases()
                            try {
                                // So OnSuccess runs before any of those queries answer and
                                // receives the lists as they stand at this moment. An exception
                                // thrown by the caller's handler is caught and logged here.
                                callBack?.OnSuccess(
                                    purchaseSKUs, purchaseTokens,
                                    purchaseSubSKUs, purchaseSubTokens
                                )
                            } catch (e: Exception) {
                                e.print()
                            }

                        } catch (e: java.lang.Exception) {
                            e.print()
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        } catch (e: Exception) {
            e.print()
        }
    }

    /** Reads the subscription purchase history. */
    private fun getLocalSubsCriptions() {
        try {

            println(":// getLocalPurchases")
            if (billingClient != null) {
                billingClient!!.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { result, list ->
                    println(":// purhcase list ")

                    if (billingClient == null) {
                        return@queryPurchaseHistoryAsync
                    }
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (list != null && list.size > 0) {
                            println("purchased items ${list!!.size}")

                            for (item in list) {
                                for (sku in item.skus) {
                                    val developerPayload = item.developerPayload
                                    val purchaseToken = item.purchaseToken

                                    if (!"null".equals(developerPayload, ignoreCase = true)) {
                                        if (developerPayload.isNotEmpty()) {

                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            println("exception new billingclient")
        }

    }

    /** Reads the in-app purchase history. */
    private fun getLocalAddons() {
        try {

            println(":// getLocalPurchases")
            if (billingClient != null) {
                billingClient!!.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { result, list ->
                    println(":// purhcase list ")

                    if (billingClient == null) {
                        return@queryPurchaseHistoryAsync
                    }
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (list != null && list.size > 0) {
                            println("purchased items ${list!!.size}")

                            for (item in list) {
                                for (sku in item.skus) {
                                    val developerPayload = item.developerPayload
                                    val signature = item.signature
                                    val purchaseToken = item.purchaseToken

                                }

                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            println("exception new billingclient")
        }
    }

    /**
     * Asks Play for SUBS details of product ids "1002" and "1003" and caches their display prices
     * in localprice: "1002" fills the monthly fields and "1003" the yearly ones. Results arrive
     * asynchronously, so code that reads localprice right after this call may still see the values
     * from before the refresh.
     */
    private fun updateSubscriptionsPriceDetails() {
        try {

            val PRODUCT_ID_LIST: ArrayList<String> = ArrayList()
            PRODUCT_ID_LIST.add("1002")
            PRODUCT_ID_LIST.add("1003")

            val queryProductDetails = Bundle()
            queryProductDetails.putStringArrayList("ITEM_ID_LIST", PRODUCT_ID_LIST)

            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(PRODUCT_ID_LIST).setType(BillingClient.SkuType.SUBS)

            // we will perform a check here if the clients value is null or not so that
            // our  skuDetailsResponseListener
            // don't encounter the issue of our client
            // still waiting for the client connection to initialize
            if (billingClient != null) {
                billingClient!!.querySkuDetailsAsync(
                    params.build()
                ) { skuDetailsResult, skuDetailsList ->

                    if (skuDetailsList != null && skuDetailsList.size > 0) {
                        // Every returned item overwrites localprice.localCurrencyType, so when
                        // several items come back the last one's currency is kept.
                        for (i in 0 until skuDetailsList.size) {

                            val skuDetails = skuDetailsList[i]
                            val skuId: String = skuDetails.sku
                            val skuPrice: String = skuDetails.price
                            // Micros to units: 4,990,000 micros gives 4.99, stored below as the
                            // string "4.99"; a whole amount such as 10,000,000 gives "10.0".
                            val skuMicros: Double =
                                skuDetails.priceAmountMicros.toDouble().div(1_000_000)
                            val otherDetails: String = skuDetails.description
                            val currencyType: String
                            currencyType = skuDetails.priceCurrencyCode
                            val productTitle: String = skuDetails.title

                            localprice.localCurrencyType = currencyType

                            val skuPrice_micros: String
                            skuPrice_micros = skuMicros.toString()
                            // Any id other than these two updates only the currency type.
                            if (skuId == "1002")
                            {
                                localprice.monthly = skuPrice
                                localprice.monthlyMicros = skuPrice_micros
                            }
                            else if (skuId == "1003")
                            {
                                localprice.yearly = skuPrice
                                localprice.yearlyMicros = skuPrice_micros
                            }


                            println(":// price of the subs $skuPrice")
                            println(":// price of the subs $skuId")


                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the runnable synchronously on the caller's thread and logs whatever it throws. For
     * asynchronous Play calls this covers only what is thrown while starting them, not what their
     * callbacks throw later.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        // runs the request and logs any exception it throws
        try {
            runnable.run()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //query purchase
    fun queryPurchases() {

        // Starts two independent asynchronous queries back to back, subscriptions first and then
        // in-app products; this code enforces no order between their callbacks.
        executeServiceRequest {


            try {
                // subscriptions: report monthly/yearly purchases not yet sent to the server
                billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.SUBS).build()
                ) { result, purchases ->
                    if (purchases.size > 0) {
                        for (item in purchases) {
                            // A purchase may list several SKUs; each is handled on its own, so
                            // every SKU in one purchase is paired with the same order id and
                            // token.
                            for (sku in item.skus) {

                                val productId = sku
                                val orderId = item.orderId!!
                                val purchaseToken = item.purchaseToken

                                when (productId) {
                                    "1002" -> {
                                        // Only a stored value equal to "N", in any case, leads on;
                                        // null, empty or any other value such as "Y" skips the
                                        // update.
                                        if ("N".equals(
                                                prefs.monthlyUpdated,
                                                ignoreCase = true
                                            )
                                        ) {
                                            // This flag is written by GetPurchase's background
                                            // sync, which runs alongside this query, so its value
                                            // here depends on whether that sync has already
                                            // finished.
                                            if (!Pricing.monthlyFromOtherPlatform) {
                                                try {
                                                    // The price sent is whatever
                                                    // localprice.monthlyMicros holds when this callback
                                                    // runs. UpdatePurchase gets a null callback and the
                                                    // instance is not kept, so its outcome is not seen
                                                    // here.
                                                    UpdatePurchase(false,
                                                        mActivity, null, productId, orderId, purchaseToken, localprice.monthlyMicros)

                                                } catch (e: java.lang.Exception) {
                                                    e.print()
                                                }
                                            }
                                        }
                                    }
                                    "1003" -> {
                                        // Same rule as the monthly case, keyed on
                                        // prefs.yearlyUpdated and the yearly other-platform flag,
                                        // and sending localprice.yearlyMicros.
                                        if ("N".equals(
                                                prefs.yearlyUpdated, ignoreCase = true
                                            )
                                        ) {
                                            if (!Pricing.yearlyFromOtherPlatform) {
                                                try {
                                                    UpdatePurchase(false,
                                                        mActivity, null, productId, orderId, purchaseToken, localprice.yearlyMicros)

                                                } catch (e: java.lang.Exception) {
                                                    e.print()
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                    }
                                }

                            }
                        }
                    }
                }

                // in-app products: only logged
                billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.INAPP).build()
                ) { result, purchases ->

                    if (purchases.size > 0) {

                        println(":// innapp size ${purchases.size}")
                        for (item in purchases) {
                            for (sku in item.skus) {

                                val productId = sku
                                val orderId = item.orderId!!
                                val purchaseToken = item.purchaseToken

                                println(":// innapp productId $productId")
                                println(":// innapp orderId $orderId")
                                println(":// innapp purchaseToken present ${purchaseToken.isNotEmpty()}")
                            }
                        }
                    }

                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun updateProductPriceDetails() {
        try {

            val PRODUCT_ID_LIST: ArrayList<String> = ArrayList()

            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(PRODUCT_ID_LIST).setType(BillingClient.SkuType.INAPP)

            // we will perform a check here if the clients value is null or not so that
            // our  skuDetailsResponseListener
            // don't encounter the issue of our client
            // still waiting for the client connection to initialize
            if (billingClient != null) {
                billingClient!!.querySkuDetailsAsync(
                    params.build()
                ) { skuDetailsResult, skuDetailsList ->

                    try {
                        if (skuDetailsList != null)
                            if (skuDetailsList.size > 0) {
                                for (i in 0 until skuDetailsList.size) {

                                    val skuDetails = skuDetailsList[i]
                                    val skuId: String = skuDetails.sku
                                    val skuPrice: String = skuDetails.price
                                    val skuMicros: Double =
                                        skuDetails.priceAmountMicros.toDouble().div(1_000_000)
                                    val otherDetails: String = skuDetails.description
                                    val currencyType: String
                                    currencyType = skuDetails.priceCurrencyCode
                                    val productTitle: String = skuDetails.title

                                    localprice.localCurrencyType = currencyType

                                    val skuPrice_micros: String
                                    skuPrice_micros = skuMicros.toString()

                                }
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An inner class, so it can read the outer constructor flags, the activity and the SKU lists.
     * onPreExecute, onPostExecute and onCancelled run on the main thread, while doInBackground
     * runs on a worker thread.
     */
    private inner class GetPurchase : AsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            try {
                super.onPreExecute()
                // The HUD is shown only when the constructor asked for it.
                if (showProgressHUD)
                    ProgressHUD.show(mActivity)
            } catch (e: Exception) {
                e.print()
            }
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            try {
                // Without getOtherPlatform or without network the task skips both the server sync
                // and the service start, leaving Pricing flags and prefs untouched; onPostExecute
                // still runs afterwards.
                if (!getOtherPlatform) return null

                if (!mActivity!!.isNetworkAvailable()) return null
                try {

                    val api = GetRetrofit.api()
                    val call = api?.getUnlockedPackages("J")
                    // execute() is Retrofit's blocking call, allowed here because this runs off
                    // the main thread. A null api or call, an unsuccessful HTTP response or an
                    // empty body ends the task early, which also skips the service start below.
                    val response = call?.execute()
                    if (response == null || !response.isSuccessful) return null
                    val data = response.body() ?: return null
                    // Nothing is written unless successFlag is exactly "Y".
                    if (data.successFlag == "Y") {
                        if ("Y".equals(data.details.subscriptionFlag, true)) {

                            // For "YEARLY" or "MONTHLY" (compared case-sensitively) exactly one
                            // other-platform flag ends up true; any other status leaves both flags
                            // as they were.
                            if (data.details.subscriptionStatus.equals("YEARLY")) {
                                Pricing.yearlyFromOtherPlatform = true
                                Pricing.monthlyFromOtherPlatform = false
                            } else if (data.details.subscriptionStatus.equals("MONTHLY")) {
                                Pricing.monthlyFromOtherPlatform = true
                                Pricing.yearlyFromOtherPlatform = false
                            }
                        } else {
                            // A subscriptionFlag other than "Y", in any case, clears both flags.
                            Pricing.yearlyFromOtherPlatform = false
                            Pricing.monthlyFromOtherPlatform = false
                        }

                        // premiumFlag is compared case-sensitively, unlike subscriptionFlag above.
                        if (data.details.premiumFlag == "Y") {
                            prefs.isInsightsPurchased = true
                        } else {
                            prefs.isInsightsPurchased = false
                        }
                        // The feature flags are copied straight from the response whenever
                        // successFlag is "Y".
                        prefs.ISAddManualSessionPaid =
                            data.details.iSAddManualSessionPaid
                        prefs.ISRoutinePaid = data.details.iSRoutinePaid
                        prefs.ISOfflinePaid = data.details.iSOfflinePaid
                        prefs.ISChallengesPaid = data.details.iSChallengesPaid
                        prefs.ISRitualPaid = data.details.iSRitualPaid
                        prefs.ISAudioPaid = data.details.iSAudioPaid
                        prefs.ISAddMantraPaid = data.details.iSAddMantraPaid

                        println(":// unlocked packager updated ${prefs.isInsightsPurchased}")


                    }


                } catch (e: java.lang.Exception) {
                    // An exception here also returns early, so the service start below is skipped.
                    e.print()
                    return null
                }

                // Reached only after a successful HTTP response with a body, whatever its
                // successFlag was.
                try {
                    val userToken = App.prefs?.userToken
                    val productId = App.prefs?.productId
                    val orderId = App.prefs?.orderId
                    val purchaseToken = App.prefs?.purchaseToken

                    // All four stored values must be non-null and non-empty; if any one is
                    // missing, nothing is started.
                    if (userToken.isNullOrEmpty() || productId.isNullOrEmpty() || orderId.isNullOrEmpty()
                        || purchaseToken.isNullOrEmpty()
                    ) {

                    } else {
                        // Called from the worker thread; the Intent names the service class and
                        // carries no extras.
                        mActivity?.startService(
                            Intent(
                                mActivity, SendPurhcaseIntegntService::class.java
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: java.lang.Exception) {
                e.print()
            }

            return null
        }

        /**
         * AsyncTask calls this instead of onPostExecute after a cancel, so the HUD is hidden only
         * if it was shown and the Pricing update below does not run.
         */
        override fun onCancelled() {
            try {
                super.onCancelled()
                if (showProgressHUD)
                    ProgressHUD.hide()
            } catch (e: Exception) {
                e.print()
            }
        }

        override fun onPostExecute(aVoid: Void?) {
            try {


                super.onPostExecute(aVoid)
                // Hide is called even when showProgressHUD was false and the HUD was never shown.
                ProgressHUD.hide()

                try {
                    // clearAll runs first, then setAll with the in-app SKUs and then with the
                    // subscription SKUs. Both lists are read now, after the background work has
                    // ended, not when the task started.
                    Pricing.clearAll()
                    Pricing.setAll(purchaseSKUs)
                    Pricing.setAll(purchaseSubSKUs)
                } catch (e: java.lang.Exception) {
                    e.print()
                }
            } catch (e: Exception) {
                e.print()
            }
        }
    }
}
