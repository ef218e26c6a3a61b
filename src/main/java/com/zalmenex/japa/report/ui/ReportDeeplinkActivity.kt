/*
 * Shows a progress indicator, requests the 2025_HOROSCOPE product details and, once they arrive,
 * opens the next report screen with the items serialized as JSON. The isFromDeeplink extra and the
 * purchase and selection counts decide between ReportPurchaseActivity and ReportSignListActivity.
 * The observer is attached after the request is sent, which still works because LiveData hands its
 * latest value to a newly added observer.
 */
package com.zalmenex.japa.report.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.report.viewmodel.ReportsViewmodel
import com.zalmenex.japa.utils.gotoActivity
import com.google.gson.Gson

class ReportDeeplinkActivity : BaseActivity(){
    lateinit var reportViewModel: ReportsViewmodel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProgressHUD.show(this)
        setContentView(R.layout.activity_report_deeplink)

        // * checking intent data

        val isFromDeeplink = intent.getStringExtra("isFromDeeplink") ?: "Y"

        reportViewModel = ViewModelProvider(this)[ReportsViewmodel::class.java]

        println("lay_report clicked")
        val param = hashMapOf<String, String?>()
        param["ReportType"] = "2025_HOROSCOPE"
        reportViewModel.getProductDetails(param)

        reportViewModel.productDetailsLiveData.observe(this) {
            ProgressHUD.hide()
            // The same JSON goes out as product_details whichever screen is opened.
            val products = Gson().toJson(it.details.items)
            println("PurchasedCount ==> ${it.details.items.purchasedCount}")

            // A missing extra counts as Y, so only an explicit other value skips the count checks
            // and opens the sign list.
            if(isFromDeeplink == "Y") {
                // A null or empty purchasedCount counts as no purchase; non-numeric text would
                // make the toInt calls below throw.
                if (!it.details.items.purchasedCount.isNullOrEmpty()) {
                    // A purchasedCount of 0 with a nonzero selectedCount matches none of the
                    // branches, so nothing is opened.
                    if (it.details.items.purchasedCount.toInt() == 0 && it.details.items.selectedCount.toInt() == 0) {
                        println("Condition 2 ==>  ticked")

                        gotoActivity(
                            ReportPurchaseActivity::class,
                            mapOf("from" to "dashboard", "product_details" to products),
                            true
                        )
                    } else if (it.details.items.purchasedCount.toInt() >= 1 && it.details.items.purchasedCount.toInt() <= 12) {
                        println("Condition 3 ==>  ticked")
                        // Only this branch finishes this activity itself before launching.
                        finish()
                        gotoActivity(
                            ReportSignListActivity::class,
                            mapOf("from" to "dashboard", "product_details" to products),
                            true
                        )
                    } else if (it.details.items.purchasedCount.toInt() >= 12) {
                        // A count of 12 is already taken by the branch above, so this runs only
                        // for counts of 13 and more.
                        println("Condition 4 ==>  ticked")
                        gotoActivity(
                            ReportSignListActivity::class,
                            mapOf("from" to "dashboard", "product_details" to products),
                            true
                        )
                    }
                } else {
                    println("Condition 1 ==>  ticked")
                    gotoActivity(
                        ReportPurchaseActivity::class,
                        mapOf("from" to "dashboard", "product_details" to products),
                        true
                    )
                }
            }else{
                gotoActivity(
                    ReportSignListActivity::class,
                    mapOf("from" to "dashboard", "product_details" to products),
                    true
                )
            }
        }
    }


}
