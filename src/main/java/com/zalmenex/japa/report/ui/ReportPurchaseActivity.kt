/*
 * Offers a horoscope report add-on for purchase and watches for the matching in-app purchase.
 * onCreate reads the sign key and type from the intent and sets up two billing paths: a
 * CustomBillingManager whose listener handles purchase updates, and a direct BillingClient used
 * for the price lookup and purchase-history queries. It then asks the view model for product
 * details. When they arrive, the buy button first shows the US price and is later relabelled with
 * the store's localized price, and a horizontal paged carousel shows the popup content. Tapping
 * the button opens ReportSignListActivity with the product details as JSON, and a purchase whose
 * SKU matches the current product id is passed to consumeAsync and then recorded through
 * UpdatePurchase.
 */
package com.zalmenex.japa.report.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.billing.CustomBillingManager
import com.zalmenex.japa.billing.UpdatePurchase
import com.zalmenex.japa.databinding.ActivityReportPurchaseBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.report.adapter.ReportPurchaseAdapter
import com.zalmenex.japa.report.listener.IClickListener
import com.zalmenex.japa.report.listener.ICommonListener
import com.zalmenex.japa.report.viewmodel.ReportsViewmodel
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.localprice
import com.zalmenex.japa.utils.print
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class ReportPurchaseActivity : BaseActivity(), ICommonListener, IClickListener {

    private lateinit var binding: ActivityReportPurchaseBinding
    @get:Inject
    val viewModel by lazy { ViewModelProvider(this)[ReportsViewmodel::class.java] }
    private var billingManager: CustomBillingManager? = null
    private var billingClient: BillingClient? = null
    /**
     * Store price in whole currency units, filled in by updateSubscriptionsPriceDetails; for
     * example, 4990000 micros becomes 4.99.
     */
    var horoscopeMicros: Double = 0.0

    /**
     * Holds this default until product details replace it. onOurPurchasesUpdated compares purchase
     * SKUs against it, so a purchase reported before details load is matched against the default.
     */
    var androidProductId: String = "astrology.horoscope"

    /**
     * JSON of the items from the latest product-details response, sent as the "product_details"
     * extra when the buy button is tapped.
     */
    var productDetails = ""

    /**
     * signKey and type come from the intent and are passed on to ReportsDetailsActivity by
     * sendSelectedSign.
     */
    var signKey = ""
    var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        event("horoscope_addon",true)
        // A missing extra, or an extra whose value is null, leaves the field as an empty string.
        signKey = if (intent.hasExtra("sign_key")){
            intent.extras?.get("sign_key") as String??:""
        }else{""}
        type = if (intent.hasExtra("Type")){
            intent.extras?.get("Type") as String??:""
        }else{""}

        // billingUpdatesListener is declared further down, but property initializers run during
        // construction, before onCreate, so the listener already exists here.
        billingManager = CustomBillingManager(this, billingUpdatesListener)

        // This second client receives purchase updates through purchasesUpdatedListener, and its
        // price query is the one used by updateSubscriptionsPriceDetails.
        billingClient =
            BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        billingClient?.apply {
            // The connection is made asynchronously, and the setup callback does not start any
            // query itself.
            startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    billingResult.responseCode
                }

                override fun onBillingServiceDisconnected() {

                }

            })
        }


        // Called after both billing objects exist, so the product-details observer can use
        // billingClient for the price lookup.
        initUi()
    }
    /**
     * Asks the store for the one-time product with this id. For each returned detail, the callback
     * stores the currency code in localprice and the decimal price in horoscopeMicros, then
     * overwrites the label with the localized price. Nothing is queried while billingClient is
     * null.
     */
    private fun updateSubscriptionsPriceDetails(productId: String, textView: AppCompatTextView) {
        try {
            val skuList: MutableList<String> = ArrayList()
            skuList.add(productId)
            Bundle().putStringArrayList("ITEM_ID_LIST", skuList as java.util.ArrayList<String>?)
            val params: SkuDetailsParams.Builder?
            params = SkuDetailsParams.newBuilder()
            // INAPP marks a one-time product, which fits the consume step in
            // onOurPurchasesUpdated.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

            // Perform a network query to get SkuDetails
            billingClient?.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                if (skuDetailsList != null) {
                    try {
                        if (skuDetailsList.size > 0) {
                            for (skuDetails in skuDetailsList) {
                                val sku = skuDetails.sku
                                val price = skuDetails.price
                                val desc = skuDetails.description
                                val priceCurrency_CODE = skuDetails.priceCurrencyCode
                                val title = skuDetails.title

                                localprice.localCurrencyType = priceCurrency_CODE
                                // Micros are millionths of the currency unit; for example,
                                // 129000000 gives 129.0.
                                val priceInMicros = skuDetails.priceAmountMicros / 1000000.0

                                horoscopeMicros =  priceInMicros

                                println(":// report product price details $price")
                                println(":// report product price details $desc")
                                println(":// report product price details $priceCurrency_CODE")

                                // If the store returns several details, the last one in the list
                                // sets the label.
                                textView.text ="${getString(R.string.str_buy_report)} $price"
                            }
                        }
                    } catch (e:Exception) {
                        e.print()
                    }
                }
            }

        }catch (e:Exception) {
            e.printStackTrace()
        }
    }
    private fun initUi() {
        binding.imgClose.setOnClickListener {
            finish()
        }
        viewModel.apply {
            // Set before getProductDetails so that the onStarted, onSuccess and onFailure
            // callbacks from the request reach this activity.
            this.listener = this@ReportPurchaseActivity
            val query = HashMap<String,String?>()
            query["ReportType"] = "2025_HOROSCOPE"
            getProductDetails(query)
            // Runs on every emission, and each one rebuilds the snap helper, the adapter and the
            // layout manager.
            productDetailsLiveData.observe(this@ReportPurchaseActivity){t->
                if (t.details.items.productDetails.isNotEmpty()){
                    // Shows the US price with a dollar sign as a placeholder until the
                    // asynchronous store query replaces the text.
                    binding.txtBuyOneProfile.text="${getString(R.string.str_buy_report)}$${t.details.items.productDetails[0].productPriceUS}"
                    updateSubscriptionsPriceDetails(t.details.items.productDetails[0].androidProductId,binding.txtBuyOneProfile)
                    androidProductId = t.details.items.productDetails[0].androidProductId
                }

                // Serialized even when productDetails is empty, so the buy button always has
                // something to pass on.
                productDetails = Gson().toJson(t.details.items)

                val snapHelper = PagerSnapHelper()
                // attachToRecyclerView throws if a fling listener is already set, so clearing it
                // lets this block run again on a later emission.
                binding.recyclerView.onFlingListener = null
                snapHelper.attachToRecyclerView(binding.recyclerView)

                val reportPurchaseAdapter = ReportPurchaseAdapter(
                    this@ReportPurchaseActivity,
                    t.details.items.reportPopUpContent
                )
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.layoutManager = LinearLayoutManager(this@ReportPurchaseActivity, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = reportPurchaseAdapter
                // The indicator count comes from the same list as the adapter, so there is one dot
                // per page.
                binding.pageIndicator.count = t.details.items.reportPopUpContent.size
                binding.pageIndicator.attachTo(binding.recyclerView)

                binding.txtBuyOneProfile.setOnClickListener {
                    try {
                        gotoActivity(this@ReportPurchaseActivity, ReportSignListActivity::class, mapOf("product_details" to productDetails), true)
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Ignores the arguments it receives and instead queries the SUBS purchase history. It logs a
     * non-OK response code or an empty history, and otherwise walks each record's SKUs and reads
     * its developer payload.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { _: BillingResult, _: List<Purchase>? ->
            billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { result: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>? ->
                println(":// queryPurchaseHistoryAsync ")


                // mBillingClient가 null인 경우 예외처리
                if (billingClient == null) {
                    Log.e("error", "Store recovery failed, mBillingClient is null.")
                    return@queryPurchaseHistoryAsync
                }

                // 정상적으로 구매 정보를 가져오지 못한 경우
                if (result.responseCode != BillingClient.BillingResponseCode.OK) Log.e("error", "Query purchase history failed. " + result.responseCode)
                else if (!purchaseHistoryRecordList.isNullOrEmpty()) {

                    println("purchased items " + purchaseHistoryRecordList.size)

                    for (purchase in purchaseHistoryRecordList) {
                        for (sku in purchase.skus) {
                            val developerPayLoad = purchase.developerPayload
                            if (!developerPayLoad.equals("null", ignoreCase = true) && developerPayLoad.isNotEmpty()
                            ) {
                            }
                        }
                    }

                    // 구매 목록이 비어 있는 경우
                } else Log.d("purchase", "Purchase history is empty.")
            }
        }

    /**
     * Bridges CustomBillingManager callbacks: setup completion triggers a purchase query, and
     * reported purchases are filtered by product id.
     */
    private val billingUpdatesListener =
        object : CustomBillingManager.BillingUpdatesListener {

            override fun onBillingClientSetupFinished() {
                // queryPurchases is called only after the manager reports that setup has finished.
                billingManager?.queryPurchases()
            }

            override fun onOurPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
                try {
                    println(":// purchase onOurPurchasesUpdated ${purchases?.size}")
                    if (purchases != null) {
                        // Both a null list and an empty list skip the loop.
                        if (!purchases.isNullOrEmpty()) {
                            //loop start
                            for (purchase in purchases) {
                                println(":// purchase purchases $purchases")

                                val sku = purchase.skus
                                for (skuId in sku) {
                                    println(":// onConsumeFinished start token ${purchase.purchaseToken}")
                                    println(":// onConsumeFinished start token $androidProductId")
                                    // Only an exact SKU match is handled. For example, with
                                    // androidProductId "astrology.horoscope", a purchase whose
                                    // SKUs are ["astrology.horoscope"] is consumed and stored, and
                                    // any other SKU only logs.
                                    if (skuId == androidProductId) {
                                        billingManager?.consumeAsync(purchase.purchaseToken)
                                        // A purchase without an order id is stored with an empty
                                        // string.
                                        val orderID = purchase.orderId?:""
                                        val purchaseToken = purchase.purchaseToken
                                        val productID = skuId

                                        storePurchaseData(productID,orderID,purchaseToken)
                                    } else {
                                        println(":// purhcase error")
                                    }
                                }
                            }
                        }
                    }
                } catch (e:Exception) {
                    e.print()
                }
            }

            override fun onConsumeFinished(token: String, @BillingClient.BillingResponseCode result: Int) {
                println(":// onConsumeFinished token $token")
            }
        }

    override fun onStarted() {
        // The overlay is shown when a view-model request starts and hidden in both onSuccess and
        // onFailure, so every start is matched by a hide.
        ProgressHUD.show(this)
    }

    override fun onSuccess() {
         ProgressHUD.hide()
    }

    override fun onFailure(message: String?) {
        ProgressHUD.hide()
    }

    override fun onShowToast(message: String?) {

    }

    override fun noInternet(isNetAvl: Boolean) {

    }

    override fun itemClick(obj: Any) {

    }




    /**
     * Sends the product id, order id and purchase token to UpdatePurchase, whose first argument is
     * true. When its callback reports success, succcessAlert runs.
     */
    private fun storePurchaseData(horoscopeProductId:String,horoscopetransactionID:String,horoscopeReceiptToken:String) {
        try {
            UpdatePurchase(true,this@ReportPurchaseActivity,object : UpdatePurchase.CallBack{
                override fun OnSuccess(canupdate: Boolean) {
                    try {
                        succcessAlert()
                    } catch (e:Exception) {
                        e.print()
                    }
                }

            },horoscopeProductId,horoscopetransactionID,horoscopeReceiptToken)
        }catch (e:Exception)
        {
            e.print()
        }
    }
    /**
     * Posts the selected sign, then opens the report details screen when a response arrives.
     */
    private fun sendSelectedSign() {

        val signList = JSONArray()

        try {
            val modelObj = JSONObject()
            modelObj.put("Sign", signKey)
            // Putting at index length() appends the object, so the array is [{"Sign": signKey}].
            signList.put(signList.length(), modelObj)
        }catch (e:Exception) {
            e.print()
        }
        val queryMap = HashMap<String, String?>()
        // Uses the same ReportType value as the product-details request in initUi.
        queryMap["ReportType"] = "2025_HOROSCOPE"
        queryMap["SignKey"] = signList.toString()
        viewModel.selectedProfile(queryMap)
        // Each emission starts ReportsDetailsActivity. CLEAR_TASK together with NEW_TASK makes it
        // the root of a fresh task, so Back does not return to this screen.
        viewModel.sendSignListLiveData.observe(this) { response ->
            startActivity(Intent(this,ReportsDetailsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("sign_key",signKey).putExtra("Type",type))
        }
    }

    private fun succcessAlert() {
    }

    override fun itemClick(value: String) {

    }

    override fun itemClick(values: HashMap<String, String>) {

    }
}
