package com.zalmenex.japa.billing

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zalmenex.japa.utils.prefs

/**
 * Sends the purchase stored in prefs (product id, order id, token) to the server through
 * UpdatePurchase, which clears it once the server has taken it.
 */
class SendPurhcaseIntegntService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        UpdatePurchase(false, applicationContext, null, prefs.productId, prefs.orderId, prefs.purchaseToken)
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
