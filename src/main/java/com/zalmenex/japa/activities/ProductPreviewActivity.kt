/*
 * Shows a purchase screen for the single in-app product "1001" and finishes the purchase once
 * Google Play Billing reports it. The buy button starts the purchase flow through BillingManager,
 * and BillingManager passes results back through billingUpdatesListener. For a purchased "1001"
 * item, the listener sets the prefs flag, calls logPurchase and then close(). logPurchase sends
 * the order to the server through Retrofit and raises two analytics events. Intent extras decide
 * where the screen goes next: "JustFinish" controls close() and "GOTO" controls the back button.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityProductPreviewBinding
import com.zalmenex.japa.newbilling.BillingManager
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.adjustEvent
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.print
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductPreviewActivity : BaseActivity() {

    private var billingManager: BillingManager? = null
    private lateinit var binding: ActivityProductPreviewBinding

    /**
     * Only purchases in the PURCHASED state count, so pending purchases are skipped until a later
     * update reports them as purchased.
     */
    private val billingUpdatesListener = object : BillingManager.BillingUpdatesListener {
        override fun onOurPurchasesUpdated(billingResult: BillingResult?, purchases: MutableList<out Purchase>?) {
            if (purchases != null && purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                    for (sku in purchase.skus) {
                        when (sku) {
                            "1001" -> {
                                prefs.isInsightsPurchased = true
                                logPurchase(purchase)
                                close()
                                break
                            }
                        }
                    }
                }
            }
        }

        override fun onConsumeFinished(token: String?, result: Int) {
        }

        override fun onBillingClientSetupFinished() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        billingManager = BillingManager(this, billingUpdatesListener)

        // A null price string counts as length 0, so the label only gets the price appended when
        // prefs.sku_premium holds text, for example "Buy now $2.99".
        if ((prefs.sku_premium?.count() ?: 0) > 0)
            binding.buttonBuy.text = getString(R.string.str_buy_now) + " " + prefs.sku_premium

        binding.buttonBuy.setOnClickListener {
            when {
                // If the flag is already set, tapping the button closes the screen and no second
                // purchase flow starts.
                prefs.isInsightsPurchased -> {
                    close()
                }

                else -> {
                    // When the manager is null, this click only creates it, so the purchase flow
                    // starts from the next click.
                    if (billingManager == null) {
                        billingManager = BillingManager(this, billingUpdatesListener)
                    } else {
                        billingManager!!.initiatePurchaseFlow("1001", BillingClient.SkuType.INAPP)
                    }
                }
            }
        }
    }

    fun close() {
        // A missing extra or a null value becomes "". Only the exact string "true" plain-finishes
        // the screen, and every other value opens StaticsActivity and finishes this one.
        val justFinish = (if (this.intent.hasExtra("JustFinish")) this.intent.extras?.get("JustFinish") as String? else "") ?: ""
        when (justFinish) {
            "true" -> {
                finish()
            }
            else -> {
                gotoActivity(StaticsActivity::class, finish = true)
            }
        }
    }

    private fun logPurchase(purchase: Purchase) {
        // This local holds the order id, not the product id, and it is passed to savePurchase as
        // OrdID.
        val sku = "${purchase.orderId}"
        val token = purchase.purchaseToken
        savePurchase("1001", sku, token)
        adjustEvent("Purchase", "${purchase.orderId}")
        event("Purchase", true)
    }

    private fun savePurchase(sku: String, OrdID: String, Token: String) {
        // The server call is made only when a network is available, and nothing queues or retries
        // it when there is none.
        val ConnectionAvailablity = isNetworkAvailable(this)
        if (ConnectionAvailablity) {
            val apiInterface = GetRetrofit.api()
            // The API takes the token before the order id, which is the reverse of the
            // savePurchase parameter order.
            val call = apiInterface?.addPurchase(sku, Token, OrdID)
            call?.enqueue(object : Callback<Models.Response> {
                override fun onResponse(call: Call<Models.Response>, response: Response<Models.Response>) {
                    try {
                        if (response.isSuccessful) {
                            val data = response.body()
                            // The save counts as a success only with a non-null body and a
                            // details.successFlag of "Y", matched in any letter case.
                            if (data != null && data.details.successFlag.equals("Y", ignoreCase = true)) {
                                val intent = Intent(this@ProductPreviewActivity, DashboardActivity::class.java)
                                // CLEAR_TASK together with NEW_TASK clears the whole task before
                                // the dashboard starts, so pressing back cannot return to this
                                // screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A network failure is ignored, and the user gets no message.
                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                }
            })
        }
    }

    override fun onBackPressed() {
        try {
            val goto = (if (this.intent.hasExtra("GOTO")) this.intent.extras?.get("GOTO") as String? else "") ?: ""
            // When the screen was opened with GOTO set to "HOME", back goes to the default
            // activity instead of the previous screen.
            if (goto == "HOME") {
                gotoDefaultActivity(this)
            } else
                super.onBackPressed()
        } catch (e: Exception) {
            print(e)
        }
    }
}
