/*
 * Shows one sign's report as a tabbed pager. initUi reads the launching intent's extras, passes
 * the sign key to the shared view model and asks ReportsViewmodel for reports with a
 * SignKey/ReportType map. Each reportsModelLiveData value sets the title and builds tabs and pages
 * from the report header through initTab. The activity is the view model's listener, so the
 * request callbacks show and hide the progress HUD. System back and the back image both go through
 * onBackPressedCustom.
 */
package com.zalmenex.japa.report.ui

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityReportsDetailsBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.report.adapter.SignTabAdapter
import com.zalmenex.japa.report.listener.ICommonListener
import com.zalmenex.japa.report.model.ReportsModel
import com.zalmenex.japa.report.viewmodel.ReportsTabPositionSharedViewModel
import com.zalmenex.japa.report.viewmodel.ReportsViewmodel
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.print
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * Acts as the report request listener and as the tab strip's selection listener.
 */
class ReportsDetailsActivity : BaseActivity(), ICommonListener,TabLayout.OnTabSelectedListener {

    private lateinit var tabsAdapter: SignTabAdapter
    /**
     * These values are filled in initUi from intent extras, and each falls back to "" when its
     * extra is absent or null.
     */
    private var profileId: String = ""
    private var profileName = ""
    private var profileImage = ""
    private var signKey = ""
    private var Title = ""
    private var type = ""

    private val viewModelTabPos: ReportsTabPositionSharedViewModel by viewModels()

    private lateinit var binding: ActivityReportsDetailsBinding
    /**
     * Index of the tab picked most recently, set in onTabSelected.
     */
    var selectPage = 0

    /**
     * Read only by onBackPressedCustom; while false, back just finishes this activity.
     */
    var isOpenedFromPush: Boolean = false

    @get:Inject
    val viewModel by lazy {
        ViewModelProvider(this)[ReportsViewmodel::class.java]
    }

    private lateinit var sharedViewModel: ReportsTabPositionSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before initUi, which calls setSignKey on it.
        sharedViewModel = ViewModelProvider(this)[ReportsTabPositionSharedViewModel::class.java]

        // Any exception from inflation or setup is printed here and not rethrown.
        try {
            binding = ActivityReportsDetailsBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initUi()
        } catch (error: Exception) {
            error.print()
        }
    }

    private fun initUi() {
        binding.tabs.isSmoothScrollingEnabled = true
        ReportSignListActivity.isRefresh = true

        // The hasExtra check and the elvis together turn both a missing key and a stored null into
        // "".
        profileId = if (intent.hasExtra("profileId")) (intent.extras?.get("profileId") as String?)
            ?: "" else ""
        profileName = if (intent.hasExtra("profileName")) (intent.extras?.get("profileName") as String?) ?: "" else ""
        profileImage =
            if (intent.hasExtra("profileImage")) (intent.extras?.get("profileImage") as String?)
                ?: "" else ""
        signKey = if (intent.hasExtra("sign_key")) (intent.extras?.get("sign_key") as String?) ?: "" else ""
        Title = if (intent.hasExtra("Title")) (intent.extras?.get("Title") as String?) ?: "" else ""
        type = if (intent.hasExtra("Type")) (intent.extras?.get("Type") as String?) ?: "" else ""

        sharedViewModel.setSignKey(signKey)

        sharedViewModel.signKey.observe(this) {

        }

        // With an empty key, tvPageName keeps its layout text.
        if (signKey.isNotEmpty()) {
            binding.tvPageName.text = signKey
        }

        // The event name uses the lowercased key, e.g. "LEO" gives "horoscope_report_leo" and an
        // empty key gives "horoscope_report_".
        event("horoscope_report_" + signKey.lowercase(), true)

        viewModel.productDetailsLiveData.observe(this) {
        }

        //back press
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and up, back goes through OnBackInvokedDispatcher. Older versions use
            // an always-enabled OnBackPressedCallback, and both routes reach onBackPressedCustom.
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

        // Set before getReports so onStarted can show the HUD for this request.
        viewModel.listener = this

        // For signKey "LEO" and type "X", the request map is {SignKey=LEO, ReportType=X}.
        val map =  hashMapOf<String, String?>()
        map["SignKey"] = signKey
        map["ReportType"] = type
        println("://" + " viewModel.listener ${map.toString()}")


        viewModel.getReports(map)
        // Registered after the request starts; LiveData hands its latest value to a newly active
        // observer, so a result that is already there still arrives.
        viewModel.reportsModelLiveData.observe(this) {

            try {
                binding.tvPageNameTitle.text = it.details.title
                // The header list of the details supplies one tab label per page.
                initTab(it.details.header, it)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
        binding.imgBack.setOnClickListener {
            onBackPressedCustom()
        }

        // Each emission re-sends the same request, built from the current signKey and type.
        viewModel.sendSignListLiveData.observe(this) {
            val map =  hashMapOf<String, String?>()
            map["SignKey"] = signKey
            map["ReportType"] = type
            println("://" + " sendSignListLiveData ${map.toString()}")
            viewModel.getReports(map)
        }

    }

    /**
     * The progress HUD shows while a request runs and hides when it succeeds or fails.
     */
    override fun onStarted() {
        ProgressHUD.show(this)
    }

    override fun onSuccess() {
        ProgressHUD.hide()
    }

    /**
     * The HUD is hidden only when the network is reported unavailable.
     */
    override fun noInternet(isNetAvl: Boolean) {
        if (!isNetAvl) {
            ProgressHUD.hide()
        }
    }

    override fun onFailure(message: String?) {
        ProgressHUD.hide()
    }

    override fun onShowToast(message: String?) {

    }

    /**
     * The tab count comes from monthList, e.g. a header of ["Jan","Feb","Mar"] gives three pages.
     * attach() rebuilds the tab strip from the adapter and labels position i with monthList[i].
     */
    private fun initTab(
        monthList: List<String?>,
        reportModel: ReportsModel
    ) {
        try {
            for (day in monthList) {
                binding.tabs.addTab(binding.tabs.newTab().setText(day))
            }
            tabsAdapter = SignTabAdapter(
                this,
                mNumOfTabs = monthList.size,
                Title,
                signKey,
                reportModel
            )
            binding.viewPager.adapter = tabsAdapter

            TabLayoutMediator(
                binding.tabs,
                binding.viewPager
            ) { tab, position -> tab.text = monthList[position] }.attach()

            // Added after attach so selections update selectPage.
            binding.tabs.addOnTabSelectedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        selectPage = tab.position
        // Moves the strip's indicator and scroll onto the chosen tab.
        binding.tabs.setScrollPosition(selectPage, 0.0f, true)
        binding.viewPager.invalidate()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    fun onBackPressedCustom() {
        // A screen opened from a push goes to the default activity; otherwise it just closes.
        if (isOpenedFromPush) {
            gotoDefaultActivity()
        } else {
            finish()
        }
    }

    @DrawableRes
    fun getImageForSign(sign: String?): Int {
        return when (sign) {
            "ARIES" -> R.drawable.ic_transit_aries
            "TAURUS" -> R.drawable.ic_transit_taurus
            "GEMINI" -> R.drawable.ic_transit_gemini
            "CANCER" -> R.drawable.ic_transit_cancer
            "LEO" -> R.drawable.ic_transit_leo
            "VIRGO" -> R.drawable.ic_transit_virgo
            "LIBRA" -> R.drawable.ic_transit_libra
            "SCORPIO" -> R.drawable.ic_transit_scorpio
            "SAGITTARIUS" -> R.drawable.ic_transit_sagittarus
            "CAPRICORN" -> R.drawable.ic_transit_capricorn
            "AQUARIUS" -> R.drawable.ic_transit_aquarius
            "PISCES" -> R.drawable.ic_transit_pisces
            else -> 0
        }
    }

    override fun onDestroy() {
        // Hides the HUD first so it does not stay on screen after this activity is gone.
        ProgressHUD.hide()
        super.onDestroy()
        // Clears the pager's adapter reference.
        binding.viewPager.adapter = null
    }
}
