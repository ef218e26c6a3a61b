/*
 * Shows a grid of signs for a horoscope report, loads product details through the view model, and
 * lets the user open a sign that is already marked selected or buy one through the billing
 * manager. onCreate parses optional intent JSON into model, then initUi registers back handling
 * and requests product details, and the LiveData observer rebuilds both sign grids from each
 * response. Tapping an unselected sign starts an in-app purchase. A matching purchase is consumed,
 * sent to UpdatePurchase and confirmed with a dialog, after which the chosen sign is posted and
 * the details screen opens. The static isRefresh flag makes onResume recreate the billing manager
 * and reload the data.
 */
package com.zalmenex.japa.report.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.billing.CustomBillingManager
import com.zalmenex.japa.billing.UpdatePurchase
import com.zalmenex.japa.databinding.ActivityReportProfileListBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.report.adapter.ReportSignListAdapter
import com.zalmenex.japa.report.listener.IClickListener
import com.zalmenex.japa.report.listener.ICommonListener
import com.zalmenex.japa.report.model.ReportProductDetailsModel
import com.zalmenex.japa.report.viewmodel.ReportsTabPositionSharedViewModel
import com.zalmenex.japa.report.viewmodel.ReportsViewmodel
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as the view model's ICommonListener for progress callbacks and as the IClickListener
 * handed to both sign adapters; of the three itemClick overloads, only the Any one does any work.
 */
class ReportSignListActivity : BaseActivity(), ICommonListener, IClickListener {

    private lateinit var binding: ActivityReportProfileListBinding


    /**
     * Nullable so that onResume can destroy it and build a replacement. billingUpdatesListener is
     * declared further down, but it is a property initializer, so it already exists when onCreate
     * passes it in.
     */
    private var billingManager: CustomBillingManager? = null
    @get:Inject
    val viewModel by lazy { ViewModelProvider(this)[ReportsViewmodel::class.java] }

    /**
     * Starts as an empty item so the title check in onCreate works without extras. It is replaced
     * by the intent JSON and then by every productDetailsLiveData response.
     */
    var model: ReportProductDetailsModel.DetailsModel.ItemsModel = ReportProductDetailsModel.DetailsModel.ItemsModel()
    private lateinit var sharedViewModel: ReportsTabPositionSharedViewModel

    /**
     * Used for purchases until a response supplies productDetails[0].androidProductId. A purchase
     * is consumed and stored only when its product id equals this value.
     */
    var androidProductId = "japa108_astrology_2025_horoscope"

    /**
     * Raw JSON from the product_details extra, kept so successAlert can relaunch this screen with
     * the same data.
     */
    var productDetails: String = ""

    /**
     * Set from the most recently tapped sign and read later by the purchase callback, the event
     * names and sendSelectedSign.
     */
    var signKey: String = ""
    var signName: String = ""
    var type: String = ""

    var from: String = ""

    /**
     * When this is Y, ignoring case, tapping an already selected sign does not open the details
     * screen. It is also passed to both adapters.
     */
    var onlyBuy: String = ""

    /**
     * Shared by every instance of this activity. isRefresh asks onResume to reload, and
     * sendSelectSign gates navigation in the send-sign observer.
     */
    companion object {
        var isRefresh = false
        var sendSelectSign = false
    }


    private var prefsReport: SharedPreferences? = null

    /**
     * Keeps sendSelectedSign from attaching a second sendSignListLiveData observer when it runs
     * more than once.
     */
    private var sendSignObserverAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(this)[ReportsTabPositionSharedViewModel::class.java]
        binding = ActivityReportProfileListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The product details observer dereferences this with !!, so it must be assigned before
        // any response arrives.
        prefsReport = getSharedPreferences("JapaPrefs", MODE_PRIVATE)
        if (billingManager == null) {
            println("billingManager null init entered")
            billingManager = CustomBillingManager(this, billingUpdatesListener)

        }
        // Cleared so that a value left over from another instance does not trigger the onResume
        // reload on first display.
        isRefresh = false
        event("horoscope_profiles", true)
        productDetails = intent.getStringExtra("product_details") ?: ""
        from = intent.getStringExtra("from") ?: ""
        onlyBuy = intent.getStringExtra("onlyBuy") ?: ""

        // Without the extra, model keeps its defaults and the fallback page title is used.
        if (productDetails.isNotEmpty()) {
            model =
                Gson().fromJson(productDetails, ReportProductDetailsModel.DetailsModel.ItemsModel::class.java)
        }
        if (model.reportPopUpContent.isNotEmpty()) {
            binding.tvPageName.text = model.reportPopUpContent[0].title
        } else {
            binding.tvPageName.text = getString(R.string.your_2025_horoscope_report)
        }


        // Runs on each product details response and replaces model wholesale, so later taps and
        // titles use server data instead of the intent JSON.
        viewModel.productDetailsLiveData.observe(this) {
            println( "productDetailsLiveData Observe ==> Called")
            val items1 = it.details.items.signList
            for (item in 0 until items1.size) {
                println(
                    "get Sign ==>" + items1[item].signName + " get Select Flag  ==> ${items1[item].selectedFlag}",
                )
            }
            visible(binding.tvHintList)
            isRefresh = false
            model = it.details.items
            // The purchased count is stored as a string under PurchasedCount, and apply writes it
            // asynchronously.
            val editor = prefsReport!!.edit()
            editor.putString("PurchasedCount",
                it.details.items.purchasedCount)
            print( "PurchasedCount==> " + it.details.items.purchasedCount)
            editor.apply()
            if (it.details.items.productDetails.isNotEmpty()) {
                androidProductId =
                    it.details.items.productDetails[0].androidProductId
            }

            // Joins profileSignDetails with newlines between entries and none at the end; for
            // example, entries A and B give A, a newline, then B. An empty list leaves the text
            // empty, and the view is hidden below.
            var s = ""
            for (item in model.profileSignDetails) {
                println( "item String ==> $item")
                if (s.isNotEmpty()) {
                    s = s + "\n" + item
                } else {
                    s = item
                }
            }
            binding.tvReportInfo.text = s
            binding.tvReportDesc.text = model.reportDescription

            // These views are only ever hidden here and never made visible again in this class.
            if (binding.tvReportDesc.text.isEmpty()) {
                gone(binding.tvReportDesc)
            }
            if (binding.tvReportInfo.text.isEmpty()) {
                gone(binding.tvReportInfo)
            }
            try {
                // A new three-column adapter is built on every response instead of the existing
                // one being updated.
                binding.rvProfileList.setHasFixedSize(true)
                binding.rvProfileList.layoutManager =GridLayoutManager(this, 3)
                val adapter = ReportSignListAdapter(model.signList,this, this, onlyBuy)
                binding.rvProfileList.adapter = adapter
            } catch (e: Exception) {
                e.print()
            }

            if (model.previousPurchaseTitle.isNotEmpty()) {
                binding.tvPreviousPurchase.text = model.previousPurchaseTitle
                visible(binding.tvPreviousPurchase)
            } else {
                gone(binding.tvPreviousPurchase)
            }


            try {
                // The previous purchases grid is shown only when the list has entries; otherwise
                // it is hidden.
                if (model.previousPurchases.size > 0) {
                    visible(binding.rvPreviousPurchaseList)
                    binding.rvPreviousPurchaseList.setHasFixedSize(true)
                    binding.rvPreviousPurchaseList.layoutManager = GridLayoutManager(this, 3)
                    val adapter = ReportSignListAdapter(model.previousPurchases,this, this, onlyBuy)
                    binding.rvPreviousPurchaseList.adapter = adapter
                } else {
                    gone(binding.rvPreviousPurchaseList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        initUi()

    }


    /**
     * Runs from onCreate and again from onResume whenever isRefresh is set. Each run registers a
     * back callback and requests product details for the 2025_HOROSCOPE report type.
     */
    private fun initUi() {
        val activity = this
        binding.imBack.setOnClickListener {
            onBackPressedCustom()
        }

        // Android 13 and later use the platform back dispatcher, while older versions use the
        // AndroidX dispatcher bound to this activity's lifecycle. Both routes lead to
        // onBackPressedCustom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                activity.onBackPressedCustom()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                activity, // LifecycleOwner
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity.onBackPressedCustom()
                    }
                })
        }

        // Registers this activity for the view model's ICommonListener callbacks before the
        // request is made.
        viewModel.listener = this

        val map = HashMap<String, String?>()
        map["ReportType"] = "2025_HOROSCOPE"

        if (model.reportPopUpContent.isNotEmpty()) {
            binding.tvPageName.text = model.reportPopUpContent[0].title
        }

        viewModel.getProductDetails(map)
    }


    /**
     * The progress HUD is shown on start and hidden on both success and failure; the failure
     * message is not displayed.
     */
    override fun onStarted() {
        ProgressHUD.show(this)
    }

    override fun onSuccess() {
        ProgressHUD.hide()
    }


    override fun onFailure(message: String?) {
        ProgressHUD.hide()
    }


    /**
     * The remaining listener callbacks are left empty.
     */
    override fun onShowToast(message: String?) {

    }


    override fun noInternet(isNetAvl: Boolean) {

    }


    override fun itemClick(value: String) {

    }

    override fun itemClick(values: HashMap<String, String>) {

    }

    /**
     * Handles a tap on a sign. isRefresh is set first, so coming back from either the details
     * screen or the purchase flow reloads the data. A selected sign opens ReportsDetailsActivity
     * unless onlyBuy is Y. An unselected sign starts a purchase of androidProductId, the same
     * product whichever sign is tapped.
     */
    override fun itemClick(obj: Any) {
        println( "Sign click received")

        try {
            isRefresh = true
            println( "Entered try")
            // The cast throws for any other type and the outer catch swallows it, so by then only
            // isRefresh has changed.
            val sign = obj as ReportProductDetailsModel.DetailsModel.ItemsModel.Sign
            signKey = sign.signKey
            signName = sign.signName
            type = sign.type
            println( "SelectedFlag  ==> ${sign.selectedFlag}")
            // Y is matched ignoring case; any other flag value, including an empty one, goes to
            // the purchase branch.
            if (sign.selectedFlag.equals("Y", true)) {
                // The title joins model.title and the sign name; for example, Horoscope and Leo
                // give Horoscope - Leo.
                val str = model.title + " - " + signName
                if (!onlyBuy.equals("Y", true)) {
                    startActivity(
                        Intent(this, ReportsDetailsActivity::class.java)
                            .putExtra(
                                "Title", str
                            )
                            .putExtra("sign_key", signKey)
                            .putExtra("Type", type)
                    )
                    sharedViewModel.setSignKey(signKey)
                    println( "ReportSignListActivity=== $signKey")
                }
            } else {
                try {

                    val type = type.lowercase()
                    val productId = signKey.lowercase()
                    // The event name is premium_, the lowercased type, an underscore, then the
                    // lowercased sign key; for example, type Sun and key ARIES give
                    // premium_sun_aries.
                    event("premium_" + type + "_" + productId,
                        false)
                    println( "billingManager purchase initiate")
                    billingManager?.initiatePurchaseFlow(
                        androidProductId,
                        BillingClient.ProductType.INAPP
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Receives billing client setup, purchase and consume callbacks
    private val billingUpdatesListener = object : CustomBillingManager.BillingUpdatesListener {
        // Queries existing purchases each time the client finishes setup, including after onResume
        // recreates the manager.
        override fun onBillingClientSetupFinished() {
            billingManager?.queryPurchases()
        }

        // Goes through every product id of every purchase. For each id, it logs an event built
        // from the last tapped sign, not from the purchase. Only ids equal to androidProductId are
        // consumed and passed to storePurchaseData. billingResult is not inspected, so any
        // non-empty list is processed.
        override fun onOurPurchasesUpdated(
            billingResult: BillingResult?,
            purchases: List<Purchase>?
        ) {
            try {
                println( ":// purchase onOurPurchasesUpdated ${purchases?.size}")
                if (purchases != null) {
                    if (purchases.size > 0) {
                        for (purchase in purchases) {
                            println( ":// purchase purchases $purchases")
                            for (productItem in purchase.skus) {
                                event(
                                    type.lowercase() + "_purchased_" + signKey.lowercase(),
                                    false
                                )
                                println( ":// onConsumeFinished start token ${purchase.purchaseToken}")
                                println( ":// onConsumeFinished start pid $androidProductId")
                                println( ":// onConsumeFinished start pid $productItem")
                                println( ":// onConsumeFinished start orderId ${purchase.orderId}")
                                println( ":// onConsumeFinished start -------------- ")
                                if (productItem == androidProductId) {
                                    if (billingManager != null) {
                                        billingManager?.consumeAsync(
                                            purchase.purchaseToken
                                        )
                                    }
                                    storePurchaseData(
                                        productItem, purchase.orderId ?: "",
                                        purchase.purchaseToken
                                    )
                                } else {
                                    println( ":// purhcase error")
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.print()
            }

        }

        // Only logs the token; the result code is not acted on.
        override fun onConsumeFinished(token: String?, result: Int) {

            println( ":// onConsumeFinished token $token")
        }


    }

    /**
     * Posting to the main looper means UpdatePurchase is created on the UI thread whatever thread
     * the billing callback arrived on. The boolean passed to OnSuccess is not checked, so any call
     * to OnSuccess shows the alert.
     */
    private fun storePurchaseData(
        pid: String,
        orderId: String,
        purchaseToken: String
    ) {
        try {
            Handler(Looper.getMainLooper()).post {
                UpdatePurchase(
                    true, this@ReportSignListActivity,
                    callBack = object : UpdatePurchase.CallBack {
                        override fun OnSuccess(success: Boolean) {
                            try {
                                successAlert()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                        }

                    }, productId = pid,
                    orderId = orderId,
                    purchaseToken = purchaseToken
                )
            }


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


    //Success Alert Open
    internal fun successAlert() {
        // Back presses and outside touches cannot dismiss the dialog, so the OK button is the only
        // way to close it.
        try {
            val inflater = layoutInflater
            val alertLayout = inflater.inflate(R.layout.layout_custom_payment_alert, null)
            val alert = AlertDialog.Builder(this)
            val ok: TextView = alertLayout.findViewById(R.id.ok)
            alert.setView(alertLayout)
            alert.setCancelable(false)
            val dialog = alert.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            dialog.show()

            ok.setOnClickListener {
                try {
                    dialog.dismiss()
                    // With no sign recorded, this screen is relaunched with the original product
                    // JSON. Otherwise the sign is posted, and the details screen opens from the
                    // send-sign observer once a response arrives.
                    if (signKey.isNullOrEmpty()) {
                        startActivity(
                            Intent(
                                this,
                                ReportSignListActivity::class.java
                            ).putExtra(
                                "product_details",
                                productDetails
                            )
                        )
                    }else{
                        isRefresh=true
                        sendSelectSign=true
                        sendSelectedSign()
                    }

                } catch (e: Exception) {
                    e.print()
                }
            }
        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * Builds a one-element JSON array holding an object with key Sign set to signKey. It sends the
     * array as the SignKey string, with the tapped sign's type as ReportType.
     */
    private fun sendSelectedSign() {
        val jsonArray = JSONArray()

        try {
            val jsonObject = JSONObject()
            jsonObject.put("Sign", signKey)
            // Putting at index length() appends, so the array holds exactly one object.
            jsonArray.put(jsonArray.length(), jsonObject)

        } catch (e: Exception) {
            e.print()
        }



        val map = HashMap<String, String?>()
        map["ReportType"] = type
        map["SignKey"] = jsonArray.toString()

        viewModel.selectedProfile(map)

        // The observer is attached at most once per instance. Each emission opens the details
        // screen while sendSelectSign is true, and the flag is not cleared anywhere in this class.
        if (!sendSignObserverAdded) viewModel.sendSignListLiveData.observe(this) {
            if (sendSelectSign) {
                val str = model.title + " - " + signName
                startActivity(
                    Intent(this, ReportsDetailsActivity::class.java)
                        .putExtra(
                            "Title", str
                        )
                        .putExtra("sign_key", signKey)
                        .putExtra("Type", type)
                )
                sharedViewModel.setSignKey(signKey)
                println( "ReportSignListActivity1=== $signKey")
            }
        }
        sendSignObserverAdded = true

    }

    /**
     * On a refresh, the old billing manager is destroyed before a new one is built, so purchases
     * are queried again once setup finishes, and initUi reloads product details.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            try {
                billingManager?.destroy()
                billingManager = CustomBillingManager(this, billingUpdatesListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            initUi()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
       // Below Android 13 the registered callback already starts the dashboard; otherwise it is
       // started after the default back handling has finished this screen.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) gotoActivityClearAll(this, DashboardActivity::class)

    }

    /**
     * Opens the dashboard through gotoActivityClearAll. It is called from the back arrow and from
     * both registered back callbacks.
     */
    fun onBackPressedCustom() {
        gotoActivityClearAll(this, DashboardActivity::class)
    }
}
