package com.zalmenex.japa.activities

import android.widget.Toast
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback

class SetNotificationCallback(private val flag: String, private val activity: SettingActivity):
    Callback<Models.Response> {
    /**
     * ProgressHUD is hidden first so the spinner goes away on every outcome, including a null
     * body.
     */
    override fun onResponse(call: Call<Models.Response>, response: retrofit2.Response<Models.Response>) {
        ProgressHUD.hide()
        response.body()?.let {
            // The outer flag is compared case-insensitively and the inner one exactly; the toggle
            // only changes when both are "Y".
            if (it.successFlag.equals("Y", true)) {
                if (it.details.successFlag == "Y") {
                    // Any flag other than "N" counts as switching notifications on.
                    if (flag == "N") {
                        activity.notification_toggle.isChecked = false
                        activity.PushNotificationsFlag = "N"
                    } else {
                        activity.notification_toggle.isChecked = true
                        activity.PushNotificationsFlag = "Y"
                    }
                } else toastFailed(activity,it.details.message)
            } else
                toastFailed(activity,it.details.message)
        }
    }

    /**
     * A network failure leaves the toggle and PushNotificationsFlag as they were.
     */
    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
        ProgressHUD.hide()
        Toast.makeText(activity.applicationContext,"We're experiencing connectivity issues. Please try after some time.",Toast.LENGTH_SHORT).show()
    }
}
