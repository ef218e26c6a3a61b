/*
 * Shows a cancelable dialog where the user enters an old and a new password and sends both to the
 * server through the Retrofit API. The change button first checks that both fields are non-empty,
 * then checks connectivity, shows ProgressHUD and enqueues the request. Its callback hides the
 * HUD, shows a toast for the outcome and dismisses the dialog. No reference to the dialog is kept
 * outside this call, so it is closed only by that callback or by the user cancelling it.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.zalmenex.japa.databinding.DialogChangePasswordBinding
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.toastSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordDialog : Dialog {

    companion object {
        fun display(
            activity: Activity?
        ) {
            if (activity == null) {
                return
            }

            val dialog = ChangePasswordDialog(activity)
            dialog.setTitle("")
            val dialogChangePasswordBinding = DialogChangePasswordBinding.inflate(activity.layoutInflater)
            dialog.setContentView(dialogChangePasswordBinding.root)

            dialogChangePasswordBinding.ButtonChange.setOnClickListener {
                // The old password is checked first, so when both fields are empty only
                // oldPassword gets the error and the focus; the text is not trimmed, so
                // whitespace-only input passes.
                if (dialogChangePasswordBinding.oldPassword.text.isEmpty()) {
                    dialogChangePasswordBinding.oldPassword.error = "Please enter Old Password"
                    dialogChangePasswordBinding.oldPassword.requestFocus()
                } else if (dialogChangePasswordBinding.newPassword.text.isEmpty()) {
                    dialogChangePasswordBinding.newPassword.error = "Please enter New Password"
                    dialogChangePasswordBinding.newPassword.requestFocus()
                } else {
                    // When offline, no request is made and the dialog stays open, so the user can
                    // try again.
                    if (isNetworkAvailable(activity)) {
                        // The HUD is shown before the call is enqueued, and both callbacks hide it
                        // as their first step.
                        ProgressHUD.show(activity)
                        val api = GetRetrofit.api()
                        // enqueue sends the request off the calling thread, and on Android
                        // Retrofit delivers the callbacks on the main thread, so they can show
                        // toasts and dismiss the dialog directly.
                        api?.changePassword(
                            dialogChangePasswordBinding.oldPassword.text.toString(),
                            dialogChangePasswordBinding.newPassword.text.toString()
                        )?.enqueue(object :
                            Callback<Models.Response> {
                            // On a transport failure the error is logged, a toast is shown and
                            // the dialog closes.
                            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                                ProgressHUD.hide()
                                print(t)
                                toastFailed(
                                    activity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                dialog.dismiss()
                            }

                            override fun onResponse(
                                call: Call<Models.Response>,
                                response: Response<Models.Response>
                            ) {
                                ProgressHUD.hide()
                                // isSuccessful means an HTTP 2xx code; any other code, or a 2xx
                                // response with no body, gets the same generic connectivity toast.
                                if (response.isSuccessful) {
                                    val user = response.body()
                                    if (user != null) {
                                        // Only a successFlag exactly equal to "Y" counts as
                                        // success; any other value shows the server's own message.
                                        if (user.details.successFlag == "Y") {
                                            toastSuccess(activity, "Password reset link sent to mail!")
                                        } else {
                                            toastFailed(
                                                activity,
                                                user.details.message
                                            )
                                        }
                                    } else {
                                        toastFailed(
                                            activity,
                                            "We're experiencing connectivity issues. Please try after some time."
                                        )
                                    }
                                } else {
                                    toastFailed(
                                        activity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                                // This runs after every response branch, so the dialog closes
                                // whether the change succeeded or was rejected.
                                dialog.dismiss()
                            }
                        })
                    } else {
                        toastFailed(activity, "Please connect internet and Try again!")
                    }
                }
            }

            // Unlike AppAlert, the back key can close this dialog, including while the request is
            // still in flight.
            dialog.setCancelable(true)
            dialog.window?.attributes?.gravity = Gravity.CENTER
            val lp: WindowManager.LayoutParams =
                dialog.getWindow()!!.getAttributes()!!
            lp.dimAmount = 0.2f
            dialog.getWindow()!!.setAttributes(lp)
            dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

        }
    }

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, theme: Int) : super(context, theme)
}
