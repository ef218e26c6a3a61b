/*
 * Shows a login dialog that connects the user's account in one of two ways: a web page that
 * carries the stored user token, or an email and password that are checked locally and then sent
 * through the Retrofit API. The companion's display inflates the layout, sizes and shows the
 * window, then wires the buttons. On the email path it validates the input, checks the network,
 * shows ProgressHUD, enqueues the call and hides the HUD in both callbacks. A successful reply
 * sets prefs.sattvaConnectFlag to "Y", and every received response then dismisses the dialog and
 * recreates the activity.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.WebPageActivity
import com.zalmenex.japa.databinding.SattvaLoginDialogBinding
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.isValidEmail
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.toastSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginInSattvaDialog: Dialog {
    constructor(context: Context): super(context)

    constructor(context: Context, theme: Int): super(context,theme)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ): super(context, cancelable, cancelListener)

    // email validation
    fun isValidEmail(target: CharSequence?): Boolean {
        return if (target == null) {
            false
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    private fun loginSattva() {}


    companion object {
        fun display(activity: Activity) {
            val dialog = LoginInSattvaDialog(activity)
            dialog.setTitle("")
            // Each display inflates its own binding. The listeners below read the fields of this
            // dialog only.
            val dialogSattvaLoginBinding = SattvaLoginDialogBinding.inflate(activity.layoutInflater)
            dialog.setContentView(dialogSattvaLoginBinding.root)
            dialog.setCancelable(true)
            dialog.window!!.attributes.gravity = Gravity.CENTER
            val lp = dialog.window!!.attributes
            lp.dimAmount = 0.2f
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

            dialogSattvaLoginBinding.loginsattvaFB.setOnClickListener {
                // The web route builds the page URL with the stored user token in its query string
                // and hands it to gotoActivity under the "URL" key.
                gotoActivity(
                    activity,
                    WebPageActivity::class,
                    mapOf("URL" to "https://www.partner-login.example/connect/index.php?platform=Android&userToken=${prefs.userToken}")
                )
                dialog.dismiss()
            }
            dialogSattvaLoginBinding.can.setOnClickListener { dialog.dismiss() }
            dialogSattvaLoginBinding.loginsattva.setOnClickListener {
                // The checks run in order and stop at the first failure: an invalid email shows a
                // toast before the password is looked at, and only a non-empty password reaches
                // the network check.
                if (!isValidEmail(dialogSattvaLoginBinding.emal.text.toString())) {
                    activity.toastFailed(activity.resources.getString(R.string.str_valid_email))
                } else if (dialogSattvaLoginBinding.password.text.toString().isEmpty()) {
                    activity.toastFailed(activity.resources.getString(R.string.str_enter_password))
                } else {

                    if (activity.isNetworkAvailable()) {
                        // The progress overlay is shown before the request and is hidden first
                        // thing in both onResponse and onFailure.
                        ProgressHUD.show(activity)
                        val api = GetRetrofit.api()
                        if (api != null) {
                            val call: Call<Models.sattvauserLoginModel>? =
                                api.sattvauserLogin(
                                    dialogSattvaLoginBinding.emal.text.toString(),
                                    dialogSattvaLoginBinding.password.text.toString()
                                )
                            call?.enqueue(object : Callback<Models.sattvauserLoginModel> {
                                override fun onResponse(
                                    call: Call<Models.sattvauserLoginModel>,
                                    response: Response<Models.sattvauserLoginModel>
                                ) {
                                    ProgressHUD.hide()
                                    // Retrofit's body() is null for non-2xx replies. In that case
                                    // no flag is set and no message is shown, yet the dialog still
                                    // closes and the activity is recreated.
                                    val JsonResponse: Models.sattvauserLoginModel? =
                                        response.body()
                                    if (JsonResponse != null) {
                                        if (JsonResponse.details.successFlag.equals("Y")) {
                                            prefs.sattvaConnectFlag = "Y"
                                        } else {
                                            Log.d("Unsuccess",JsonResponse.details.reason)
                                            // A non-empty reason takes priority; an empty one
                                            // falls back to details.message.
                                            if (JsonResponse.details.reason.length > 0) {
                                                activity.toastSuccess(JsonResponse.details.reason)
                                            } else {
                                                activity.toastSuccess(JsonResponse.details.message)
                                            }
                                        }
                                    }
                                    dialog.dismiss()
                                    // recreate() rebuilds the activity after every received
                                    // response, successful or not, so its views are created again
                                    // after sattvaConnectFlag may have changed.
                                    activity.recreate()
                                }

                                override fun onFailure(
                                    call: Call<Models.sattvauserLoginModel>,
                                    t: Throwable
                                ) {
                                    ProgressHUD.hide()
                                    // On a transport failure the dialog stays open with the
                                    // entered fields, so the user can press login again.
                                    activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                }
                            })
                        }
                    } else {
                        activity.toastFailed("Please connect internet and Try again!")
                        // Without a network the dialog closes instead of waiting, so the user must
                        // reopen it to try again.
                        dialog.dismiss()
                    }

                }


            }
        }
    }
}
