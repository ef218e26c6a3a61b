/*
 * Shows a modal dialog where the user picks one of three visibility options and sends the choice
 * to the server. display inflates the layout and styles the three option views to match the passed
 * value. It then wires each option to restyle all three and record its value in a local variable
 * that the click handlers share. Tapping save passes that variable to getData, which shows
 * ProgressHUD, enqueues the update request and dismisses this dialog only on a confirmed success.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.zalmenex.japa.R
import com.zalmenex.japa.databinding.DailogPrivacyHelperBinding
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A plain Dialog subclass whose constructors only forward to Dialog; all setup happens in the
 * companion's display.
 */
class PrivacyDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    companion object {
        // setPri selects which option starts highlighted: "EVERYONE" marks japaC, "ME" marks me,
        // and any other string, "FRIENDS" included, marks friends. Each option has a selected text
        // color and icon and an unselected pair. After any branch or click below, exactly one of
        // the three is in the selected state.
        fun display(activity: Activity, setPri: String) {
            val freeUserDialog = PrivacyDialog(activity)
            freeUserDialog.setTitle("")
            val freeUserDialogBinding = DailogPrivacyHelperBinding.inflate(activity.layoutInflater)

            freeUserDialog.setContentView(freeUserDialogBinding.root)
            // Cancelable, so back or an outside tap closes the dialog without sending anything.
            freeUserDialog.setCancelable(true)
            freeUserDialog.window!!.attributes.gravity = Gravity.CENTER
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            freeUserDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            freeUserDialog.show()
            // Captured by the click lambdas below; each option tap overwrites it and save reads
            // whatever was set last. Without a tap it keeps setPri unchanged, so an unrecognized
            // setPri such as "X" appears as friends on screen yet is sent as "X".
            var privacyValue = setPri

            if (setPri == "EVERYONE") {
                freeUserDialogBinding.japaC.setTextColor(Color.parseColor("#bc7922"))
                freeUserDialogBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_act,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.friends.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_peo,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.me.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_me_def,
                    0,
                    0,
                    0
                )
            } else if (setPri == "ME") {
                freeUserDialogBinding.japaC.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_def,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.friends.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_peo,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.me.setTextColor(Color.parseColor("#bc7922"))
                freeUserDialogBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_me_act,
                    0,
                    0,
                    0
                )
            } else {
                freeUserDialogBinding.japaC.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_def,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.friends.setTextColor(Color.parseColor("#bc7922"))
                freeUserDialogBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_peo_act,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.me.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_me_def,
                    0,
                    0,
                    0
                )
            }


            // Closes without sending, so any selection made in this dialog is discarded.
            freeUserDialogBinding.cancell.setOnClickListener {
                freeUserDialog.dismiss()
            }

            // Applies the same styling as the "ME" branch above, so the view matches the value
            // being stored.
            freeUserDialogBinding.me.setOnClickListener {
                privacyValue = "ME"
                freeUserDialogBinding.japaC.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_def,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.friends.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_peo,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.me.setTextColor(Color.parseColor("#bc7922"))
                freeUserDialogBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_me_act,
                    0,
                    0,
                    0
                )
            }

            // Mirrors the else branch: friends gets the selected icon priv_peo_act while the other
            // two use their unselected icons.
            freeUserDialogBinding.friends.setOnClickListener {
                privacyValue = "FRIENDS"
                freeUserDialogBinding.japaC.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_def,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.friends.setTextColor(Color.parseColor("#bc7922"))
                freeUserDialogBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_peo_act,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.me.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_me_def,
                    0,
                    0,
                    0
                )
            }

            // Mirrors the "EVERYONE" branch, marking japaC and resetting the other two.
            freeUserDialogBinding.japaC.setOnClickListener {
                privacyValue = "EVERYONE"
                freeUserDialogBinding.japaC.setTextColor(Color.parseColor("#bc7922"))
                freeUserDialogBinding.japaC.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_act,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.friends.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.friends.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_japa_peo,
                    0,
                    0,
                    0
                )
                freeUserDialogBinding.me.setTextColor(Color.parseColor("#818486"))
                freeUserDialogBinding.me.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.priv_me_def,
                    0,
                    0,
                    0
                )
            }

            // The dialog stays open at this point; getData dismisses it only after the server
            // confirms.
            freeUserDialogBinding.save.setOnClickListener {
                getData(activity, privacyValue, freeUserDialog)
            }
        }

        // The dialog closes only when the server answers with successFlag "Y". An HTTP error, an
        // empty body or any other flag shows a toast and leaves the dialog open for another try. A
        // transport failure logs the throwable and shows a toast as well.
        fun getData(
            activity: Activity,
            flag: String,
            addFriendsDialog: PrivacyDialog
        ) {
            // Without a network the request is never made, and the dialog stays open behind the
            // toast.
            if (isNetworkAvailable(activity)) {
                // The overlay is not cancelable, so it blocks further taps, including a second
                // save, until a callback hides it.
                ProgressHUD.show(activity)
                // If api() yields null, the safe calls skip enqueue and neither callback runs.
                val call = GetRetrofit.api()?.updatePrivacySettings(flag)
                call?.enqueue(object : Callback<Models.Response> {
                    // Retrofit delivers these callbacks on Android's main thread, so they can show
                    // toasts and dismiss the dialog directly.
                    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                        ProgressHUD.hide()
                        print(t)
                        toastFailed(
                            activity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }

                    override fun onResponse(
                        call: Call<Models.Response>,
                        response: Response<Models.Response>
                    ) {
                        // Both callbacks hide the overlay before anything else, so it goes away
                        // whatever the outcome.
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val data = response.body()
                            if (data != null) {
                                if (data.details.successFlag == "Y") {
                                    addFriendsDialog.dismiss()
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
                        } else {
                            toastFailed(
                                activity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }
                })
            } else {
                toastFailed(activity, "Please connect internet and Try again!")
            }
        }
    }

}
