/*
 * Reports a store purchase to the backend and applies the server's reply. Creating the object
 * starts the upload at once: storePurchase checks the network, can show a progress HUD, and sends
 * the product id, order id and token through Retrofit. A successful reply with a body may set the
 * Pricing flags for another platform's yearly or monthly plan. It also writes productExistFlag to
 * prefs by purchase id and calls the callback with true. Then afterPuchase clears the saved
 * pending purchase values in prefs.
 */
package com.zalmenex.japa.billing

import android.app.Activity
import android.content.Context

import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * When showProgressHUD is true, mActivity must be an Activity, because storePurchase casts it
 * before showing the HUD.
 */
class UpdatePurchase  constructor(
    private val showProgressHUD: Boolean,
    private val mActivity:Context?,
    private val callBack:CallBack?,
    private val productId :String,
    private val orderId :String ,
    private val purchaseToken :String,
    private val price :String = "",
    private val purchaseEvent :String = ""
                                   ){
    /**
     * OnSuccess is only ever called with true, after a successful response with a non-null body; a
     * failed or skipped request never calls it.
     */
    interface CallBack{
        fun OnSuccess(success: Boolean)
    }
    // The purchase is sent to the server as soon as the object is created.
    init {
       // Any exception thrown while starting the request is printed here, so the constructor
       // itself does not throw.
       try{
           System.out.println(":// storePurchase called -0 ")

           storePurchase()
       }
       catch (e: Exception){
           e.print()
       }
    }

    private fun storePurchase(){
        try {
            // With no network the method sends nothing, shows no HUD and never calls the callback.
            if(mActivity?.isNetworkAvailable()!!)
            {
                System.out.println(":// storePurchase called -7 ")
                // The HUD shown here is hidden in both onFailure and onResponse, so each finished
                // request hides it once.
                if(showProgressHUD)ProgressHUD.show(mActivity as Activity)
                System.out.println(":// storePurchase called -9 ")
                // Only these four fields reach the server; UpdatedVersionFlag is always the fixed
                // value "P".
                val params2 = HashMap<String, String>()
                params2["PurchaseId"] = productId
                params2["OrderId"] = orderId
                params2["PurchaseToken"] = purchaseToken
                params2["UpdatedVersionFlag"] = "P"
                System.out.println(":// storePurchase called -1 ")
                System.out.println(":// storePurchase called -1 $productId")
                System.out.println(":// storePurchase called -1 $orderId")
                val api = GetRetrofit.api()
                // If GetRetrofit.api() returns null, the safe calls skip the request and no
                // callback runs.
                api?.storePurchaseDetails(params2)
                    ?.enqueue(object : Callback<Models.StorePurchaseModel> {
                        // On a transport failure only the HUD is hidden; prefs, Pricing and the
                        // callback are left as they were.
                        override fun onFailure(e: Call<Models.StorePurchaseModel>, t: Throwable) {
                            System.out.println(":// storePurchase called -2 ")
                            if(showProgressHUD)ProgressHUD.hide()
                        }

                        override fun onResponse(
                            call: Call<Models.StorePurchaseModel>,
                            response: Response<Models.StorePurchaseModel>
                        ) {
                            try {
                                System.out.println(":// storePurchase called -3 ")
                                if(showProgressHUD)ProgressHUD.hide()
                                // A non-2xx status or a null body leaves everything unchanged
                                // except the hidden HUD.
                                if (response.isSuccessful) {
                                    System.out.println(":// storePurchase called -4 ")
                                    val model = response.body()
                                    if (model != null) {
                                        if(model.details.successFlag.equals("Y",true))
                                        {
                                            if(model.details.subscriptionFlag.equals("Y",true))
                                            {

                                                // YEARLY is matched exactly with ==, while MONTHLY
                                                // ignores case; "yearly" matches neither and
                                                // "monthly" sets the monthly flag. Both flags are
                                                // only ever set to true here, never reset.
                                                if(model.details.subscriptionStaus == "YEARLY")
                                                {
                                                    Pricing.yearlyFromOtherPlatform = true
                                                    System.out.println(":// Pricing.yearlyFromOtherPlatform-0 ${Pricing.yearlyFromOtherPlatform}")
                                                }
                                                else if (model.details.subscriptionStaus.equals("MONTHLY",true))
                                                {
                                                    Pricing.monthlyFromOtherPlatform = true
                                                    System.out.println(":// monthly subscrible ${Pricing.monthlyFromOtherPlatform}")
                                                }
                                            }
                                        }

                                        System.out.println(":// storePurchaseDetails purchase ${Pricing.monthlyFromOtherPlatform}")
                                        System.out.println(":// storePurchaseDetails purchase ${Pricing.yearlyFromOtherPlatform}")
                                    // This step runs whether or not successFlag was "Y". Id "1002"
                                    // stores the flag as monthlyUpdated and "1003" as
                                    // yearlyUpdated; any other id stores nothing.
                                    if(model.details.purchaseId=="1002")
                                        prefs?.monthlyUpdated = model.details.productExistFlag
                                    else
                                        if(model.details.purchaseId=="1003")
                                        prefs?.yearlyUpdated = model.details.productExistFlag

                                    // OnSuccess runs before afterPuchase, so the pending
                                    // productId, orderId and purchaseToken prefs are cleared only
                                    // after the callback returns.
                                    callBack?.OnSuccess(true)
                                        afterPuchase(productId,orderId,model.details.expiredDateTime,purchaseToken)
                                }
                                System.out.println(":// storePurchase called -5 ")
                                }
                            }
                            catch (e: Exception){
                                // An exception in reply handling is printed here; if it happens
                                // before OnSuccess, the callback is skipped.
                                System.out.println(":// storePurchase called -6 ")
                                e.print()
                            }
                        }
                    })

            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
            System.out.println(":// storePurchase called -8 ")
        }
    }

    /**
     * Only id "1002" logs anything. For every product id, the three pending purchase prefs are
     * then set to empty strings.
     */
    private fun afterPuchase(productId:String,orderId:String,expiredDate:String,purchaseToken:String){
        try {
            when(productId){
                "1003"->{

                }
                "1002"->{
                    System.out.println(":// monthly_subscription_started called ")
                    System.out.println(":// monthly purchase success ")
                }
            }

            prefs?.productId = ""
            prefs?.orderId = ""
            prefs?.purchaseToken = ""
        }
        catch (e: Exception){
            e.print()
        }
    }
    private fun storeTags(){
    }
}
