/*
 * Runs the main screen: a bottom tab bar whose Home, Awards, Community and Mantras tabs swap
 * fragments inside one frame, while the centre and Rituals buttons open other activities. onCreate
 * applies the saved language and, on a fresh start, asks for the notification permission on
 * Android 13 and later. It then picks a first tab from intent extras or a deep link, and may open
 * the subscription screen. Every route goes through selectTab, which restyles the bar and then
 * hides all known fragments before showing or adding the chosen one. The permission answer goes to
 * the server through setNotification, and font scale is reset to 1.0 when a configuration change
 * reaches this activity.
 */
package com.zalmenex.japa.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.billing.GetPurchasedItemsNew
import com.zalmenex.japa.databinding.ActivityDashboardBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.fragments.CommunityFragment
import com.zalmenex.japa.fragments.HomeFragment
import com.zalmenex.japa.fragments.ProfileFragment
import com.zalmenex.japa.mantras.ui.fragment.MantrasParentFragment
import com.zalmenex.japa.retrofit.API
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.sendPUshTokenServer
import com.zalmenex.japa.utils.setLocale
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardActivity : BaseActivity() {
    private lateinit var binding: ActivityDashboardBinding
    /**
     * Holds the "FromSubs" extra. While it equals "Y", ignoring case, onCreate does not open the
     * onboarding subscription screen.
     */
    private var fromSubs = "N"

    /**
     * This launcher is registered as a property so it exists before the activity starts. Both
     * outcomes send the push token and open Home unless a tab is already shown; only the flag sent
     * to the server ("Y" or "N") differs.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            sendPUshTokenServer(this)
            setNotification("Y")
            if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) selectTab(1)

        } else {
            sendPUshTokenServer(this)
            setNotification("N")
            if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) selectTab(1)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before the layout is inflated, so the binding's views load strings
        // in the saved language.
        setLocale(this, prefs.selectlanguagecode)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the FragmentManager restores the added fragments itself, so the permission
        // prompt and the first Home selection run only on a fresh start.
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // When the permission is not yet granted, Home is not selected here but in the
                // launcher callback once the user answers. Until then the frame stays empty unless
                // a later step in onCreate selects a tab.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    selectTab(1)
                }

            } else {
                // Below API 33 posting notifications needs no runtime grant, so Home opens at once
                // and setNotification is not called.
                selectTab(1)
            }
        }

        // Missing extras become "", so the case-insensitive comparisons below are simply false.
        val fromSetting = intent.getStringExtra("FirstTime") ?: ""
        fromSubs = intent.getStringExtra("FromSubs") ?: ""

        // The paywall opens only when there is no subscription, FromSubs is not "Y" and FirstTime
        // is "Y". Example: FirstTime "y", FromSubs absent, no subscription opens
        // SubscriptionActivity with FEATURE "onboarding". With FromSubs "Y" it is skipped.
        if (!Pricing.hasSubscription() && !(fromSubs?.equals("Y", true) ?: false)) {
            if (fromSetting.equals("Y", true)) {
                gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("FEATURE" to "onboarding")
                )
            }
        }
        // The success callback below only logs, and this activity does not use the returned SKU
        // and token lists.
        getPurchaseData()



        // A VIEW intent whose URI carries isMantra=true opens the Mantras tab. A missing parameter
        // gives null, and null compares unequal to "true". getQueryParameter throws on opaque
        // URIs, and the catch logs that case.
        if (intent != null && intent.data != null && intent.action != null) {
            if (intent.action!!.equals(Intent.ACTION_VIEW, true)) {
                try {
                    val data = intent.data
                    val isMantra = data?.getQueryParameter("isMantra")
                    if (isMantra.equals("true", true)) {
                        selectTab(5)
                    }
                } catch (ex: Exception) {
                    print(ex)
                }
            }
        }

        // Only the String value "Y" for "fromAward" opens the Awards tab. An absent extra falls
        // back to "N".
        val bundle = if (intent.hasExtra("fromAward")) intent.extras else null
        val fromAward = (bundle?.get("fromAward") as String?) ?: "N"
        if (fromAward == "Y") {
            selectTab(2)
        }

        binding.tabHome.setOnClickListener { selectTab(1) }
        binding.tabAward.setOnClickListener { selectTab(2) }
        // Tabs 3 and 6 start other activities, so tapping them leaves the current fragment and tab
        // highlight unchanged.
        binding.tabCenter.setOnClickListener { selectTab(3) }
        binding.tabCommunity.setOnClickListener { selectTab(4) }
        binding.tabMantra.setOnClickListener { selectTab(5) }
        binding.tabRituals.setOnClickListener { selectTab(6) }

        // Each selectTab call hides the others, so the last matching source wins. The draft extra
        // overrides fromAward, which overrides the deep link.
        startSessionFromDraftListActivity()
    }

    private fun startSessionFromDraftListActivity() {
        if (intent.hasExtra("START_SESSION_DRAFT")) {
            selectTab(5)
        }
    }

    /**
     * Maps positions to screens: 1 Home, 2 Awards (ProfileFragment), 3 start japa, 4 Community, 5
     * Mantras, 6 Rituals. Any other value does nothing. Fragments are looked up by their class
     * simple name as tag, so an already added instance is reused and keeps its state. Example:
     * choosing 2 while only Home exists hides Home and adds a new ProfileFragment tagged
     * "ProfileFragment".
     */
    private fun selectTab(position: Int) {
        val fm = supportFragmentManager
        val homeFragment = fm.findFragmentByTag(HomeFragment::class.java.simpleName)
        val profileFragment = fm.findFragmentByTag(ProfileFragment::class.java.simpleName)
        val communityFragment = fm.findFragmentByTag(CommunityFragment::class.java.simpleName)
        val mantrasParentFragment =
            fm.findFragmentByTag(MantrasParentFragment::class.java.simpleName)
        var customFragment: Fragment? = null
        when (position) {
            1 -> {
                selectHomeTab()
                customFragment = homeFragment ?: HomeFragment.newInstance()
            }

            2 -> {
                selectAwardsTab()
                customFragment = profileFragment ?: ProfileFragment.newInstance()
            }

            3 -> {
                // Offline users with neither a subscription nor the insights purchase get the
                // subscription screen with FEATURE "offline" and JustFinish "true". Everyone else
                // logs HomeStartJapa and opens StartJapaActivity. Both paths return before the
                // fragment transaction.
                if (!isNetworkAvailable(this) && !Pricing.hasSubscription() && !prefs
                        .isInsightsPurchased
                    ) {
                    gotoActivity(
                        SubscriptionActivity::class, mapOf<String, String>("JustFinish" to "true",
                            "FEATURE" to "offline")
                    )
                    return
                } else {
                    event("HomeStartJapa", true)
                    gotoActivity(StartJapaActivity::class)
                }

                return
            }
            4 -> {
                selectCommunityTab()
                customFragment = communityFragment ?: CommunityFragment.newInstance()
            }

            5 -> {
                selectMantraTab()
                customFragment = mantrasParentFragment ?: MantrasParentFragment()
            }
            6 -> {
                gotoActivity(PersonalizedRitualsActivity::class)
                return
            }
        }
        // customFragment stays null only for positions outside 1 to 6, because 3 and 6 return
        // early.
        if (customFragment != null) {
            val ft = fm.beginTransaction()
            // Hiding every known tab fragment first keeps exactly one visible, whichever tab was
            // shown before.
            if (homeFragment != null) ft.hide(homeFragment)
            if (profileFragment != null) ft.hide(profileFragment)
            if (communityFragment != null) ft.hide(communityFragment)
            if (mantrasParentFragment != null) ft.hide(mantrasParentFragment)

            if (customFragment.isAdded) {
                ft.show(customFragment)
            } else {
                ft.add(R.id.frameLayout, customFragment, customFragment.javaClass.simpleName)
            }
            // commitNow applies the transaction synchronously, so the findFragmentById checks in
            // the permission callback and onBackPressed see the new fragment at once.
            ft.commitNow()
        }
    }

    /**
     * Each of these four methods marks one icon and label as selected and the other three as
     * unselected. The centre and Rituals buttons are never restyled. The Community and Mantras
     * variants also record an analytics event.
     */
    fun selectHomeTab() {
        println("Selected Home")
        binding.tabImageHome.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_home_selected))
        binding.tabImageAward.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_profile_unselect))
        binding.tabImageCommunity.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_community_unselect))
        binding.tabImageMantra.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_mantra_unselect))
        binding.tabTextHome.setTextColor(resources.getColor(R.color.colorBlack))
        binding.tabTextAward.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextCommunity.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextMantra.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
    }

    fun selectAwardsTab() {
        println("Selected Awards")
        binding.tabImageHome.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_home_unselect))
        binding.tabImageAward.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_profile_selected))
        binding.tabImageCommunity.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_community_unselect))
        binding.tabImageMantra.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_mantra_unselect))
        binding.tabTextHome.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextAward.setTextColor(resources.getColor(R.color.colorBlack))
        binding.tabTextCommunity.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextMantra.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
    }

    fun selectCommunityTab() {
        println("Selected Community")
        event("Community", true)

        binding.tabImageHome.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_home_unselect))
        binding.tabImageAward.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_profile_unselect))
        binding.tabImageCommunity.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_community_selected))
        binding.tabImageMantra.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_mantra_unselect))
        binding.tabTextHome.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextAward.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextCommunity.setTextColor(resources.getColor(R.color.colorBlack))
        binding.tabTextMantra.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
    }

    fun selectMantraTab() {
        println("Selected Mantras")
        event("Mantras", true)

        binding.tabImageHome.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_home_unselect))
        binding.tabImageAward.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_profile_unselect))
        binding.tabImageCommunity.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_community_unselect))
        binding.tabImageMantra.setImageDrawable(resources.getDrawable(R.drawable.ic_dash_mantra_select))
        binding.tabTextHome.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextAward.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextCommunity.setTextColor(resources.getColor(R.color.colorBottomTabUnSelected))
        binding.tabTextMantra.setTextColor(resources.getColor(R.color.colorBlack))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tab fragments are added without a back stack. When no fragment was ever added to the
        // frame, for example if the permission prompt is still open, the activity is finished here
        // as well.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            finish()
        }
    }


    /**
     * Sends the notification flag "Y" or "N" while a progress HUD is shown, and hides it on both
     * response and failure. A toast appears when the outer successFlag is not "Y", or when it is
     * "Y" but details.successFlag is not. A null body shows nothing. Offline, no request is made
     * and only a toast is shown.
     */
    private fun setNotification(value: String) {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)

            val api: API = GetRetrofit.api()!!

            api.setNotificationFlagAPI(value).enqueue(object : Callback<Models.Response> {
                override fun onResponse(
                    call: Call<Models.Response>,
                    response: Response<Models.Response>
                ) {
                    ProgressHUD.hide()
                    val model = response.body()
                    if (model != null) {
                        if (model.successFlag.equals("Y", true)) {
                            if (model.details.successFlag != "Y") {
                                toastFailed(
                                    this@DashboardActivity,
                                    model.details.message
                                )
                            }
                        } else {
                            toastFailed(this@DashboardActivity, model.details.message)
                        }
                    }
                }

                override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                    ProgressHUD.hide()
                    Toast.makeText(
                        applicationContext,
                        "We're experiencing connectivity issues. Please try after some time.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }

    }

    private fun getPurchaseData() {
        // The three trailing boolean arguments are passed through unchanged to
        // GetPurchasedItemsNew.
        GetPurchasedItemsNew(false, this,
            object : GetPurchasedItemsNew.CallBack {
                override fun OnSuccess(
                    purchasedSKUs: ArrayList<String>,
                    purchasedTokens: ArrayList<String>,
                    purchasedSubSKUs: ArrayList<String>,
                    purchasedSubTokens: ArrayList<String>
                ) {
                    try {
                        println(":// unlocked price success")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            true, true, false
        )
    }

    /**
     * Android calls this only for configuration changes the activity handles itself. The font
     * scale is reset on the updated resources configuration.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)

        val configuration = resources.configuration
        adjustFontScale(configuration)
    }

    /**
     * Rebuilds metrics so sp text renders at the dp size. Example: fontScale 1.3 with density 2.75
     * leaves scaledDensity at 2.75 rather than about 3.58. A scale of exactly 1.0 leaves
     * everything untouched.
     */
    private fun adjustFontScale(configuration: Configuration) {
        if (configuration.fontScale != 1.0f) {
            val newConfig = Configuration(configuration)
            newConfig.fontScale = 1.0f

            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // getMetrics fills the metrics object with the display's current values before
            // scaledDensity is overwritten and passed to updateConfiguration.
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = newConfig.fontScale * metrics.density
            resources.updateConfiguration(newConfig, metrics)
        }
    }

}
