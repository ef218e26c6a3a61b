/*
 * Serves as the landing screen. On creation it inflates its view binding, logs a "landing" event,
 * and wires the login and get-started buttons to open Login and Activity_SignUp. It then starts a
 * purchased-items query through GetPurchasedItemsNew. Separately, any permission result triggers
 * sendPUshTokenServer.
 */
package com.zalmenex.japa.activities

import android.os.Bundle
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.billing.GetPurchasedItemsNew
import com.zalmenex.japa.databinding.ActivityWalkBinding
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.sendPUshTokenServer

class WalkActivity : BaseActivity() {

    private lateinit var binding: ActivityWalkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An exception at any setup step skips the steps after it, including getPurchaseData, and
        // goes only to print.
        try {
            binding = ActivityWalkBinding.inflate(layoutInflater)
            setContentView(binding.root)
            event("landing", true)
            binding.tvLogin.setOnClickListener {
                gotoActivity(Login::class, null, false)
            }
            binding.tvGetStarted.setOnClickListener {
                gotoActivity(Activity_SignUp::class, null, false)
            }
            getPurchaseData()
        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * The push token is sent after every permission result, whatever the requestCode and whether
     * or not grantResults show a grant.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        sendPUshTokenServer(this)
    }

    private fun getPurchaseData() {
        // The success callback only prints a line, so no SKU or token list from it is kept by this
        // activity.
        GetPurchasedItemsNew(false, this@WalkActivity, object : GetPurchasedItemsNew.CallBack {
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
        }, true, true)
    }

}
