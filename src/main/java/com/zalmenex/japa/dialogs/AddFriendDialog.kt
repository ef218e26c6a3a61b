/*
 * Shows a centred, full-width popup describing another user's profile and lets the viewer send
 * that user a friend request. The static display call builds the dialog from an inflated binding,
 * shows it and wires the cancel and add-friend buttons. It then at once starts an asynchronous
 * profile-details request whose callback fills the binding's views. Both network paths check
 * connectivity first, show ProgressHUD before enqueueing and hide it in each callback, and report
 * failures through toasts on the passed activity.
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

import com.zalmenex.japa.databinding.AddfriendDialogBinding
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleNoCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.toastSuccess

import java.text.SimpleDateFormat

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddFriendDialog : Dialog {

    companion object {
        /**
         * feedProfileId names the profile both to load and to befriend; the activity supplies the
         * layout inflater, the connectivity check and the toast context.
         */
        fun display(activity: Activity,feedProfileId: String) {
            val dialog = AddFriendDialog(activity)
            dialog.setTitle("")
            val binding = AddfriendDialogBinding.inflate(activity.layoutInflater)
            dialog.setContentView(binding.root)
            dialog.setCancelable(true)
            dialog.window!!.attributes.gravity = Gravity.CENTER
            // The window attributes are read, edited and assigned back so that the dim and
            // full-width values are applied to the window.
            val lp = dialog.window!!.attributes
            lp.dimAmount = 0.2f
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            // The dialog is shown before the profile request starts, so its fields stay empty
            // until the callback fills them.
            dialog.show()
            binding.cancell.setOnClickListener {
                dialog.dismiss()
            }
            binding.addFr.setOnClickListener {
                // Connectivity is checked on every tap, so a connection dropped after opening
                // shows the offline toast instead of sending a request.
                if (isNetworkAvailable(activity)) {
                    ProgressHUD.show(activity)
                    // The request carries the stored user token and the profile id; a null token
                    // throws at the !! before anything is enqueued.
                    GetRetrofit.api()?.makeFriendRequest(prefs.userToken!!, feedProfileId)?.enqueue(
                        object : Callback<Models.Response> {
                            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                                ProgressHUD.hide()
                                print(t)
                                toastFailed(activity,"We're experiencing connectivity issues. Please try after some time.")
                            }

                            override fun onResponse(
                                call: Call<Models.Response>,
                                response: Response<Models.Response>
                            ) {
                                // The HUD is hidden first, so it closes on every server answer,
                                // whether or not the body reports success.
                                ProgressHUD.hide()
                                if (response.isSuccessful) {
                                    val response = response.body()
                                    if (response != null) {
                                        // Only a body whose successFlag is exactly "Y" counts as
                                        // sent; any other flag, an empty body or a non-2xx status
                                        // all end in the same connectivity toast.
                                        if (response.details.successFlag == "Y")
                                        {   toastSuccess(activity,"Friend Request sent")
                                            // The dialog closes only on success, so after a
                                            // failure the user can tap again.
                                            dialog.dismiss()
                                        }
                                        else
                                            toastFailed(activity,"We're experiencing connectivity issues. Please try after some time.")
                                    }
                                    else
                                        toastFailed(activity,"We're experiencing connectivity issues. Please try after some time.")
                                }
                                else
                                    toastFailed(activity,"We're experiencing connectivity issues. Please try after some time.")
                            }
                        }
                    )
                } else {
                    toastFailed(activity, "Please connect internet and Try again!")
                }
            }
            // The profile load starts as soon as display runs, independent of either button.
            if (isNetworkAvailable(activity)) {
                ProgressHUD.show(activity)
                GetRetrofit.api()?.profileDetails(feedProfileId)?.enqueue(
                    object : Callback<Models.ProfileDetails> {
                        override fun onFailure(call: Call<Models.ProfileDetails>, t: Throwable) {
                            // On transport failure the error is only printed; no toast appears and
                            // the fields stay empty.
                            ProgressHUD.hide()
                            print(t)
                        }
                        override fun onResponse(
                            call: Call<Models.ProfileDetails>,
                            response: Response<Models.ProfileDetails>
                        ) {
                            ProgressHUD.hide()
                            if (response.isSuccessful) {
                                val details = response.body()
                                if (details != null) {
                                    if(details.details.successFlag == "Y")
                                    {
                                        binding.japaCt.setText(details.details.japaCount)
                                        binding.japaMins.setText(details.details.minsofJapa)
                                        // With no image URL, the first letter of the name takes
                                        // the avatar's place; an empty name would make substring
                                        // throw.
                                        if (details.details.profileImage.isEmpty()) {
                                            binding.ch.setText(details.details.name.substring(0, 1))
                                        } else {
                                            loadCircleNoCache(
                                                binding.image,
                                                details.details.profileImage
                                            )
                                        }
                                        binding.name.setText(details.details.name)
                                        Log.d("res", "" + details.details.name)
                                        // lastSession keeps its layout text when the server sends
                                        // an empty date.
                                        if (details.details.lastSessionDate.isNotEmpty()) {
                                            // The server string is parsed as year-month-day with
                                            // twelve-hour hh fields and reformatted as abbreviated
                                            // month, day and year; an unparseable value makes
                                            // parse throw inside the callback.
                                            val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
                                            val formatter2 = SimpleDateFormat("MMM dd, yyyy")
                                            binding.lastSession.text =  formatter2.format(formatter.parse(details.details.lastSessionDate)).toString()
                                        }
                                    }
                                    else
                                        toastFailed(activity,"We're experiencing connectivity issues. Please try after some time.")
                                }
                                else
                                    toastFailed(activity,"We're experiencing connectivity issues. Please try after some time.")
                            }
                            else
                                toastFailed(activity,"We're experiencing connectivity issues. Please try after some time.")
                        }
                    }
                )
            } else {
                toastFailed(activity, "Please connect internet and Try again!")
            }
        }
    }
    /**
     * The three constructors only forward to Dialog's; display uses the context-only one.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)
}
