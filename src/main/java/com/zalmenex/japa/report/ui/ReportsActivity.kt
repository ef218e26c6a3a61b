/*
 * Shows the report list for one sign or profile, using values passed in as intent extras. onCreate
 * inflates the binding and then runs initUi. initUi reads the extras, fills the header, wires the
 * click and back handlers, registers this activity as the view model's listener and requests
 * reports by SignKey. The reportsModelLiveData observer rebuilds the RecyclerView whenever the
 * reports arrive. The listener callbacks show and hide ProgressHUD, and a sendSignListLiveData
 * event fetches the reports again.
 */
package com.zalmenex.japa.report.ui

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityReportsBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.report.adapter.ReportAdapter
import com.zalmenex.japa.report.listener.ICommonListener
import com.zalmenex.japa.report.viewmodel.ReportsViewmodel
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible
import javax.inject.Inject

class ReportsActivity : BaseActivity(), ICommonListener {

    private lateinit var binding: ActivityReportsBinding

  /**
   * Created lazily through ViewModelProvider scoped to this activity, so it is first built on its
   * first use inside initUi.
   */
  @get:Inject
    val viewModel : ReportsViewmodel by lazy {
      ViewModelProvider(this)[ReportsViewmodel::class.java]
   }



    /**
     * These fields stay "" when the matching extra is absent or null; setProfileImage and the
     * report requests read them.
     */
    private var profileId = ""
    private var profileName = ""
    private var profileImage = ""
    private var signKey = ""
    private var Title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the shared flag on ReportSignListActivity each time this screen is created,
        // before the layout is built.
        ReportSignListActivity.sendSelectSign = false
        // Any exception from inflating or from initUi goes to e.print() rather than being
        // rethrown, so onCreate still returns normally.
        try{
            binding = ActivityReportsBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initUi()
        }catch (e:Exception){
            e.print()
        }

    }


    private fun initUi(){
        ReportSignListActivity.isRefresh = true
        // Each extra is read the same way: a missing key or a null value gives "". A non-String
        // value fails the cast, and that exception is caught in onCreate.
        profileId = if (intent.hasExtra("profileId")) {
            intent.extras?.get("profileId") as String? ?: ""
        } else {
            ""
        }
        profileName = if (intent.hasExtra("profileName")) {
            intent.extras?.get("profileName") as String? ?: ""
        } else {
            ""
        }
        profileImage = if (intent.hasExtra("profileImage")) {
            intent.extras?.get("profileImage") as String? ?: ""
        } else {
            ""
        }

        signKey = if (intent.hasExtra("sign_key")) {
            intent.extras?.get("sign_key") as String? ?: ""
        } else {
            ""
        }

        Title = if (intent.hasExtra("Title")) {
            intent.extras?.get("Title") as String? ?: ""
        } else {
            ""
        }
        // The layout's page name is replaced only by a non-empty Title; "" keeps the default.
        if (Title.length>0)binding.tvPageName.text = Title
        // Must run after the extras are read, because it uses signKey, profileName and
        // profileImage.
        setProfileImage()


        // The observer only logs, so product details have no visible effect on this screen.
        val productDetailsLiveData = viewModel.productDetailsLiveData
        productDetailsLiveData.observe(this) {
            println(":// showSignDialog called ")
        }



        // Always requests product details with the fixed ReportType "2025_HOROSCOPE", whatever
        // sign is shown.
        binding.imgProfileImage.setOnClickListener {
            val map = HashMap<String,String?>()
            map["ReportType"] = "2025_HOROSCOPE"
            viewModel.getProductDetails(map)
        }
        binding.imgBack.setOnClickListener {
            onBackPressedCustom()
        }
        // API 33 and above use OnBackInvokedDispatcher; older versions use
        // OnBackPressedDispatcher. Both paths end in onBackPressedCustom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackPressedCustom()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedCustom()
                }
            })
        }

        // Assigned before the first getReports call, so the view model already holds this listener
        // when that request is made.
        viewModel.listener = this
        val map = HashMap<String,String?>()
        map["SignKey"] = signKey
        viewModel.getReports(map)

        val reportsModelLiveData = viewModel.reportsModelLiveData
        // Every emission builds a new layout manager and adapter, so the previous list is replaced
        // rather than merged.
        reportsModelLiveData.observe(this) { reportsModel ->
            println(":// reportsModelLiveData " + reportsModel.details.items)
            binding.rvReports.setHasFixedSize(true)

            binding.rvReports.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val reportAdapter = ReportAdapter (
                reportsModel.details.items,this
            )
            binding.rvReports.adapter = reportAdapter
        }

        val sendSignListLiveData = viewModel.sendSignListLiveData
        sendSignListLiveData.observe(this) {
            // Reload the reports once the sign list has been sent
            val map = HashMap<String,String?>()
            map["SignKey"] = signKey
            viewModel.getReports(map)
        }


    }
    /**
     * With a blank or whitespace-only image URL, the sign key stands in for the name. Otherwise
     * the URL is loaded and the profile name is shown. txtInitial is hidden in both cases.
     */
    private fun setProfileImage(){
        if (profileImage.trim().isEmpty()){
            binding.tvProfileName.text = signKey
            binding.txtInitial.text = signKey
            visible(binding.tvProfileName)
            gone(binding.txtInitial)
        }
        else{
            loadCircleCache(binding.imgProfileImage,profileImage)
            binding.tvProfileName.text = profileName
            binding.txtInitial.text = profileName
            gone(binding.txtInitial)
        }

        // Runs after both branches, so the sign drawable is set on imgProfileImage even when a URL
        // load was started just above.
        binding.imgProfileImage.setImageResource(getImageForSign(signKey))
    }


    override fun onStarted() {
        ProgressHUD.show(this)
    }

    override fun onSuccess() {
        ProgressHUD.hide()
    }

    /**
     * The failure message is ignored; only the HUD is dismissed.
     */
    override fun onFailure(message: String?) {
        ProgressHUD.hide()
    }

    override fun onShowToast(message: String?) {

    }

    override fun noInternet(isNetAvl: Boolean) {

    }

    /**
     * Matches only the exact uppercase sign name. For example, "LEO" gives ic_transit_leo, while
     * "leo", "" or null fall to the else branch and return 0.
     */
    fun getImageForSign(sign: String?): Int {
        println(":// getImageForSign " + sign)
        return when (sign) {
            "PISCES" -> com.zalmenex.japa.R.drawable.ic_transit_pisces
            "TAURUS" -> com.zalmenex.japa.R.drawable.ic_transit_taurus
            "SCORPIO" -> com.zalmenex.japa.R.drawable.ic_transit_scorpio
            "AQUARIUS" -> com.zalmenex.japa.R.drawable.ic_transit_aquarius
            "SAGITTARIUS" -> com.zalmenex.japa.R.drawable.ic_transit_sagittarus
            "LEO" -> com.zalmenex.japa.R.drawable.ic_transit_leo
            "ARIES"-> com.zalmenex.japa.R.drawable.ic_transit_aries
            "LIBRA" -> com.zalmenex.japa.R.drawable.ic_transit_libra
            "VIRGO" -> com.zalmenex.japa.R.drawable.ic_transit_virgo
            "CAPRICORN" -> com.zalmenex.japa.R.drawable.ic_transit_capricorn
            "CANCER" -> com.zalmenex.japa.R.drawable.ic_transit_cancer
            "GEMINI" -> com.zalmenex.japa.R.drawable.ic_transit_gemini
            else -> {
                return 0
            }
        }
    }

    /**
     * Takes the same keys as getImageForSign and returns the _dark drawables. Nothing in this
     * class calls it.
     */
    fun getImageForSignDark(sign: String?): Int {
        return when (sign) {
            "PISCES" -> com.zalmenex.japa.R.drawable.ic_transit_pisces_dark
            "TAURUS" -> com.zalmenex.japa.R.drawable.ic_transit_taurus_dark
            "SCORPIO" -> com.zalmenex.japa.R.drawable.ic_transit_scorpio_dark
            "AQUARIUS" -> com.zalmenex.japa.R.drawable.ic_transit_aquarius_dark
            "SAGITTARIUS" -> com.zalmenex.japa.R.drawable.ic_transit_sagittarus_dark
            "LEO" -> com.zalmenex.japa.R.drawable.ic_transit_leo_dark
            "ARIES" -> com.zalmenex.japa.R.drawable.ic_transit_aries_dark
            "LIBRA" -> com.zalmenex.japa.R.drawable.ic_transit_libra_dark
            "VIRGO" -> com.zalmenex.japa.R.drawable.ic_transit_virgo_dark
            "CAPRICORN" -> com.zalmenex.japa.R.drawable.ic_transit_capricorn_dark
            "CANCER" -> com.zalmenex.japa.R.drawable.ic_transit_cancer_dark
            "GEMINI" -> com.zalmenex.japa.R.drawable.ic_transit_gemini_dark
            else -> {
                return 0
            }
        }
    }




    /**
     * Every back path and the back icon end here, so leaving the screen simply finishes the
     * activity.
     */
    fun onBackPressedCustom() {
        finish()
    }
}
