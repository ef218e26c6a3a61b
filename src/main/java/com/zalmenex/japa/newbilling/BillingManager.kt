package com.zalmenex.japa.newbilling

import android.app.Activity
import com.zalmenex.japa.billing.CustomBillingManager

/**
 * The home screen's and product preview's name for the one billing manager, CustomBillingManager.
 */
class BillingManager(activity: Activity?, listener: CustomBillingManager.BillingUpdatesListener) :
    CustomBillingManager(activity, listener) {

    interface BillingUpdatesListener : CustomBillingManager.BillingUpdatesListener
}
