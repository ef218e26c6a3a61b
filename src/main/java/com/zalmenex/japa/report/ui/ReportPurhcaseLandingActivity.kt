/*
 * Lets the user buy a report or view one, using product details parsed from the product_details
 * JSON extra into model. Buy always opens the sign list in buy-only mode; view opens the report
 * details directly when exactly one report is bought and one sign selected, and the sign list
 * otherwise. The companion flags are shared by every instance: isLanding is raised in onCreate,
 * and while isRefresh is true each onResume reloads the details into model. Close and system back
 * both just finish the activity.
 */
package com.zalmenex.japa.report.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityReportPurhcaseLandingBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.report.model.ReportProductDetailsModel
import com.zalmenex.japa.report.viewmodel.ReportsViewmodel
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity
import com.google.gson.Gson

class ReportPurhcaseLandingActivity : BaseActivity() {
    private lateinit var binding: ActivityReportPurhcaseLandingBinding
    companion object {
        var isLanding = false
        /**
         * No code in this class sets or clears it, so it keeps whatever value other code left in
         * it.
         */
        var isRefresh = false
    }
    lateinit var reportViewModel: ReportsViewmodel
    var model = ReportProductDetailsModel.DetailsModel.ItemsModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportPurhcaseLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        edgeToEdgeSupport(binding.rlEdgeSupportLayer)

        event("horoscope_addon", true)

        reportViewModel = ViewModelProvider(this)[ReportsViewmodel::class.java]
        isLanding = true
        val str = intent.getStringExtra("product_details") ?: ""
        val buy = intent.getStringExtra("buy") ?: ""
        val view = intent.getStringExtra("view") ?: ""

        // Custom labels apply only when both buy and view are non-empty; otherwise the layout's
        // text stays.
        if(buy.isNotEmpty()){
            if(view.isNotEmpty()){
                binding.txtBuyReport.text = buy
                binding.txtViewReport.text = view
            }
        }

        model = Gson().fromJson(str, ReportProductDetailsModel.DetailsModel.ItemsModel::class.java)


        // str is the JSON from the intent, so after a refresh the screens opened here still get
        // the original details while model holds the new ones.
        binding.txtBuyReport.setOnClickListener {
            // * navigate to sign list screen.
            gotoActivity(
                ReportSignListActivity::class,
                mapOf("from" to "dashboard", "product_details" to str, "onlyBuy" to "Y")
            )
        }

        binding.txtViewReport.setOnClickListener {
            // For example counts 1 and 1 take the shortcut, while 2 and 1 or 1 and 0 go to the
            // sign list.
            if(model.purchasedCount.toInt() == 1 && model.selectedCount.toInt() == 1) {
                var signKey = ""
                var signName = ""
                var signType = ""

                // Uses the first sign flagged Y; if none is, signKey stays empty and the sign list
                // opens instead.
                for(item in model.signList){
                    if(item.selectedFlag == "Y"){
                        signKey = item.signKey
                        signName = item.signName
                        signType = item.type
                        break
                    }
                }

                if(signKey.isNotEmpty()){
                    // For example title Horoscope and sign Aries give Horoscope - Aries.
                    val title: String = "${model.title} - $signName"
                    startActivity(
                        Intent(this@ReportPurhcaseLandingActivity, ReportsDetailsActivity::class.java)
                            .putExtra("Title", title)
                            .putExtra("Type", signType)
                            .putExtra("sign_key", signKey)
                    )
                }else {
                    gotoActivity(
                        ReportSignListActivity::class,
                        mapOf("from" to "dashboard", "product_details" to str)
                    )
                }
            }else {
                // * navigate to sign list screen.
                gotoActivity(ReportSignListActivity::class, mapOf("from" to "dashboard", "product_details" to str))
            }
        }

        binding.close.setOnClickListener {
            onBackPressedCustom()
        }

        // API 33 and above use the platform back callback, older versions the AndroidX dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT)
            {
                // Back is pressed... Finishing the activity
                onBackPressedCustom()
            }
        }else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedCustom()
                }
            })
        }
    }
    fun onBackPressedCustom() {
        finish()
    }
    override fun onResume() {
        super.onResume()


        if(isRefresh){

            ProgressHUD.show(this)

            println("lay_report clicked")
            val param = hashMapOf<String, String?>()
            param["ReportType"] = "2025_HOROSCOPE"
            reportViewModel.getProductDetails(param)

            // onResume runs on every return to this screen, so older observers are removed first;
            // otherwise each refresh would add another one.
            reportViewModel.productDetailsLiveData.removeObservers(this)
            reportViewModel.productDetailsLiveData.observe(this) {
                ProgressHUD.hide()
                model = it.details.items
            }
        }

    }
    /**
     * Pads the view by the system bar insets so it stays clear of the status and navigation bars
     * after edge-to-edge is turned on; any exception is only printed.
     */
    fun edgeToEdgeSupport(view: View)
    {
        try {
            enableEdgeToEdge()
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
