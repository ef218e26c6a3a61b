/*
 * Sets up process-wide state and third-party services when the application starts. onCreate first
 * fills the companion object's shared fields: the context, Prefs, LocalPrice and Firebase
 * analytics. It then rescales display density and applies the language. Next it activates Facebook
 * app events, passes a stored key to assignKey, configures Branch and builds the Customer.io SDK.
 * Exceptions are caught and printed. The inner try blocks let the key and Branch steps fail
 * without stopping the later steps, while a failure elsewhere skips the rest of setup. The
 * lateinit companion fields throw if read before onCreate assigns them.
 */
package com.zalmenex.japa

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import androidx.multidex.MultiDex
import com.facebook.appevents.AppEventsLogger
import com.zalmenex.japa.utils.LangUtils
import com.zalmenex.japa.utils.LocalPrice
import com.zalmenex.japa.utils.Prefs
import com.zalmenex.japa.utils.assignKey
import com.zalmenex.japa.utils.print
import com.google.firebase.analytics.FirebaseAnalytics
import io.branch.referral.Branch
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.messaginginapp.type.InAppMessage
import io.customer.messagingpush.ModuleMessagingPushFCM
import io.customer.sdk.CustomerIOBuilder
import io.customer.sdk.core.util.CioLogLevel
import io.customer.sdk.data.model.Region
import org.json.JSONObject

class App : Application() {
    /**
     * MultiDex.install runs here so secondary dex classes can be loaded before onCreate executes
     * any code from them.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        try {
            // The shared fields are assigned before anything else so the later steps can read
            // them; an exception here leaves the remaining lateinit fields unset.
            APP_CONTEXT = applicationContext
            prefs = Prefs(applicationContext)
            localPrice = LocalPrice(applicationContext)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            appContext = this
            super.onCreate()
            setCustomDensity()
            LangUtils.languageSet(this)
            AppEventsLogger.activateApp(this);
            try {
                // assignKey runs only for a non-null, non-empty plaSecKey.
                if (prefs?.plaSecKey != null && prefs?.plaSecKey?.isNotEmpty()!!) assignKey(prefs?.plaSecKey!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                branchInstant = Branch.getAutoInstance(this)
                Branch.enableLogging()
                // Branch network requests time out after 3000 ms.
                branchInstant.setNetworkTimeout(3000)

                // A null emailId throws here and is caught below, so Branch keeps no identity; an
                // empty one is skipped.
                if (prefs!!.emailId!!.length > 0) {
                    branchInstant.setIdentity(prefs!!.emailId!!)
                }

            } catch (e: java.lang.Exception) {
                e.print()
            }

            initCustomerIo()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the Customer.io SDK with FCM push and in-app messaging modules, using region US; the
     * in-app listener ignores every callback.
     */
    private fun initCustomerIo() {
        val builder = CustomerIOBuilder(this, "YOUR_CUSTOMERIO_CDP_API_KEY")
        val region = Region.US
        builder.logLevel(CioLogLevel.DEBUG)
        builder.migrationSiteId("YOUR_CUSTOMERIO_SITE_ID")
        builder.addCustomerIOModule(ModuleMessagingPushFCM())
        val config = MessagingInAppModuleConfig.Builder(
            "YOUR_CUSTOMERIO_SITE_ID",
            Region.US
        )
            .setEventListener(object : InAppEventListener {
                override fun messageShown(message: InAppMessage) {}
                override fun messageDismissed(message: InAppMessage) {}
                override fun errorWithMessage(message: InAppMessage) {}
                override fun messageActionTaken(
                    message: InAppMessage,
                    actionValue: String,
                    actionName: String
                ) {
                }
            })
            .build();
        builder.addCustomerIOModule(module = ModuleMessagingInApp(config))
        builder.autoTrackActivityScreens(false)
        builder.autoTrackDeviceAttributes(true);
        builder.region(region)
        builder.autoTrackActivityScreens(false)
        builder.build()
    }

    // Rescales the display metrics so that the screen width always equals 360dp.
    private fun setCustomDensity() {
        val metrics: DisplayMetrics = resources.displayMetrics
        // For a screen 1080 pixels wide, density becomes 3.0 and densityDpi becomes 480.
        val targetDensity: Float = metrics.widthPixels / 360f
        // Keeps the user's font scale: with a scaledDensity/density ratio of 1.15 and a target
        // density of 3.0, scaledDensity becomes 3.45.
        val targetScaledDensity: Float = targetDensity * (metrics.scaledDensity / metrics.density)
        val targetDensityDpi: Int = (160 * targetDensity).toInt()
        metrics.density = targetDensity
        metrics.scaledDensity = targetScaledDensity
        metrics.densityDpi = targetDensityDpi
        // Copies the adjusted values into the resources' metrics, so later dp and sp conversions
        // use them.
        resources.displayMetrics.setTo(metrics)
    }

    companion object {

        var PLACES_KEY_1 = "YOUR_PLACES_KEY_PART_1"
        var PLACES_KEY_2 = "YOUR_PLACES_KEY_PART_2"
        var PLACES_KEY_3 = "YOUR_PLACES_KEY_PART_3"
        var PLACES_KEY_4 = "YOUR_PLACES_KEY_PART_4"

        lateinit var APP_CONTEXT: Context
        var appContext: Context? = null
        var clicked_branch_link: Boolean = false
        var isBranchJsonUploaded: Boolean = false
        var branch_json: JSONObject = JSONObject()
        var localPrice: LocalPrice? = null
        var prefs: Prefs? = null
        lateinit var branchInstant: Branch
        lateinit var mFirebaseAnalytics: FirebaseAnalytics
        val activityList : MutableList<Activity> = mutableListOf()
    }
}
