/*
 * Shows another user's profile in a centered dialog, with one action button whose label and click
 * handler depend on the friendship flags the server returns. display builds the dialog, stores the
 * inflated binding on it, then calls the private loader, which fetches the profile and fills the
 * views in the Retrofit callback. Each friend action sends its own request and, on success, calls
 * the loader again with the same dialog, so the open dialog is refreshed in place rather than
 * reopened. The binding must be set on the dialog before the loader runs, because every later step
 * reads it from there.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.zalmenex.japa.R
import com.zalmenex.japa.databinding.DialogFeedUserDetailsBinding
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleNoCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.toastFailed
import java.text.SimpleDateFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This class is used for Showing user profile Page with Friend Request Functionality
 */
class FeedUserDetailsDialogWithRefresh : Dialog {

    constructor(context: Context) :
            super(context)

    /**
     * Only the single-argument constructor is used by display; this one takes a theme resource for
     * the dialog's style.
     */
    constructor(context: Context, themeResId: Int) :
            super(context, themeResId)

    // Held per dialog, so callbacks from one dialog only write into that dialog's views.
    private lateinit var dialogFeedUserBinding: DialogFeedUserDetailsBinding

    companion object {

        /**
         * A null activity returns at once, so no dialog is shown and no request is sent.
         */
        fun display(activity: Activity?, feedUserToken: String) {
            if (activity == null) {
                return
            }

            val dialog = FeedUserDetailsDialogWithRefresh(activity)
            dialog.setTitle("")
            val dialogFeedUserBinding = DialogFeedUserDetailsBinding.inflate(activity.layoutInflater)
            // This assignment must come before the loader call below, because the loader and all
            // the action callbacks read the binding from the dialog instance.
            dialog.dialogFeedUserBinding = dialogFeedUserBinding
            dialog.setContentView(dialogFeedUserBinding.root)

            // Starts the asynchronous profile request only; the dialog is shown below without
            // waiting, and the views are filled when the response arrives.
            FeedUserDetailsDialogWithRefresh(activity, feedUserToken, dialog)

            // Closing through this button also recreates the host activity, so the screen behind
            // the dialog is rebuilt every time it is closed this way.
            dialogFeedUserBinding.ButtonClose.setOnClickListener {
                dialog.dismiss()
                activity.recreate()
            }
            // Back or an outside touch also dismisses the dialog, but that path skips the close
            // button's listener, so the activity is not recreated.
            dialog.setCancelable(true)
            dialog.window?.attributes!!.gravity = Gravity.CENTER
            val params = dialog.window?.attributes
            // A dim amount of 0.2 darkens the screen behind the dialog only slightly.
            params!!.dimAmount = 0.2f
            dialog.window?.attributes = params
            // A transparent window background leaves only the layout's own drawn background
            // visible around the content.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

        /**
         * This function is invoked when we open for showing user profile Details
         */
        private fun FeedUserDetailsDialogWithRefresh(
            activity: Activity,
            feedUserToken: String,
            dialog: FeedUserDetailsDialogWithRefresh
        ) {
            // Reads the binding stored by display; the same views are reused on every refresh, so
            // each branch below either sets or clears its view.
            val dialogFeedUserBinding = dialog.dialogFeedUserBinding
            // When offline, only a toast is shown and the views keep whatever the previous load
            // put there.
            if (activity.isNetworkAvailable()) {
                // Every callback path below calls ProgressHUD.hide, both success and failure.
                ProgressHUD.show(activity)
                // The non-null assertion throws when api() returns null, whereas the three action
                // methods below use ?.run and send no request in that case.
                val api = GetRetrofit.api()!!
                api.feedUserProfileDetail(feedUserToken).enqueue(object :
                    Callback<Models.FeedUserDetailsModel> {
                    override fun onResponse(
                        call: Call<Models.FeedUserDetailsModel>,
                        response: Response<Models.FeedUserDetailsModel>
                    ) {
                        ProgressHUD.hide()
                        // A non-2xx response, a null body, or either success flag not equal to "Y"
                        // all lead to the same generic toast, and the views are left unchanged.
                        if (response.isSuccessful) {
                            val responseDetails = response.body()
                            if (responseDetails != null) {
                                // Both the top-level flag and the nested details flag must be "Y";
                                // the action callbacks below check only the nested one.
                                if (responseDetails.successFlag == "Y" && responseDetails.details.successFlag == "Y") {
                                    if (responseDetails.details.profileImage.isNotEmpty()) {
                                        // An empty image URL skips loading, so on a refresh any
                                        // previously loaded image stays in place.
                                        dialogFeedUserBinding.profileImage.loadCircleNoCache(responseDetails.details.profileImage)
                                    }

                                    if (responseDetails.details.name.isNotEmpty()) {
                                        dialogFeedUserBinding.tvName.text =
                                            responseDetails.details.name
                                        // The initial is the first character of the name,
                                        // lowercased; for a name "Ravi" it shows "r".
                                        dialogFeedUserBinding.tvInitial.text =
                                            responseDetails.details.name.first().toString()
                                                .lowercase()
                                    } else {
                                        // Cleared explicitly so a refresh with an empty name does
                                        // not keep text from an earlier load.
                                        dialogFeedUserBinding.tvName.text = ""
                                        dialogFeedUserBinding.tvInitial.text = ""
                                    }

                                    if (responseDetails.details.lastSessionDate.isNotEmpty()) {
                                        // The session date must match this pattern exactly,
                                        // otherwise parse throws and the remaining views are not
                                        // filled.
                                        val initialDateFormat =
                                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                        val intermediateDateFormat =
                                            SimpleDateFormat("MMM dd, yyyy")
                                        // Reformats a numeric date-time into an abbreviated month
                                        // name, day and year, dropping the time; both formats use
                                        // the device's default locale and time zone.
                                        val date = intermediateDateFormat.format(
                                            initialDateFormat.parse(
                                                responseDetails.details.lastSessionDate
                                            )!!
                                        )

                                        dialogFeedUserBinding.tvLastSession.text =
                                            (activity.getString(R.string.last_session_on) + " " + date)
                                    } else {
                                        dialogFeedUserBinding.tvLastSession.text = ""
                                    }

                                    // Both counts are shown as the raw strings the server sent,
                                    // without any formatting.
                                    dialogFeedUserBinding.tvJapaCount.text =
                                        responseDetails.details.japaCount

                                    dialogFeedUserBinding.tvMinsOfJapa.text =
                                        responseDetails.details.minsofJapa


                                    // The checks run in this order, so a friendRequestFlag of "R"
                                    // or "Y" wins over friendsFlag; only when neither applies does
                                    // friendsFlag decide between Unfriend and Add Friend.
                                    if (responseDetails.details.friendRequestFlag == "R") {
                                        dialogFeedUserBinding.ButtonSubmit.text =
                                            (activity.getString(R.string.confirm_friend))
                                        // Confirming calls handleFriendRequest with "Y", the only
                                        // accept value passed anywhere here.
                                        dialogFeedUserBinding.ButtonSubmit.setOnClickListener {
                                            handleFriendRequest(
                                                activity, "Y", feedUserToken, dialog
                                            )
                                        }
                                    } else if (responseDetails.details.friendRequestFlag == "Y") {
                                        dialogFeedUserBinding.ButtonSubmit.text =
                                            (activity.getString(R.string.request_sent))
                                        // The empty listener replaces the handler set by an
                                        // earlier load on this reused button, so clicking it while
                                        // the request is pending does nothing.
                                        dialogFeedUserBinding.ButtonSubmit.setOnClickListener {}
                                    } else if (responseDetails.details.friendsFlag == "Y") {
                                        dialogFeedUserBinding.ButtonSubmit.text =
                                            (activity.getString(R.string.unfriend))
                                        dialogFeedUserBinding.ButtonSubmit.setOnClickListener {
                                            unFriend(activity, feedUserToken, dialog)
                                        }
                                    } else {
                                        dialogFeedUserBinding.ButtonSubmit.text =
                                            (activity.getString(R.string.add_friend))
                                        // Each load installs a new listener that replaces the
                                        // previous one, so a button never keeps more than one
                                        // handler.
                                        dialogFeedUserBinding.ButtonSubmit.setOnClickListener {
                                            makeFriendRequest(activity, feedUserToken, dialog)
                                        }
                                    }
                                } else {
                                    activity.toastFailed(
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                activity.toastFailed(
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            activity.toastFailed(
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }

                    // A network or parsing failure only hides the progress indicator and passes
                    // the throwable to print; the user sees no toast.
                    override fun onFailure(call: Call<Models.FeedUserDetailsModel>, t: Throwable) {
                        ProgressHUD.hide()
                        print(t)
                    }
                })
            } else {
                activity.toastFailed("Please connect internet and Try again!")
            }
        }

        /**
         * This function is invoked when we click on Add Friend Button
         */
        private fun makeFriendRequest(
            activity: Activity,
            feedUserToken: String,
            dialog: FeedUserDetailsDialogWithRefresh
        ) {
            // Shares the flow of the other action methods: an offline check, the progress
            // indicator, the request, and a reload of the profile on success.
            if (activity.isNetworkAvailable()) {
                ProgressHUD.show(activity)
                // If api() returns null, the block does not run and no request is sent.
                GetRetrofit.api()?.run {
                    // Sends the signed-in user's token from prefs together with the viewed user's
                    // token; the assertion throws if no user token is stored.
                    this.makeFriendRequest(prefs.userToken!!, feedUserToken)
                        ?.enqueue(object : Callback<Models.Response> {
                            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                                ProgressHUD.hide()
                                print(t)
                            }

                            override fun onResponse(
                                call: Call<Models.Response>,
                                response: Response<Models.Response>
                            ) {
                                ProgressHUD.hide()
                                if (response.isSuccessful) {
                                    val responseDetails = response.body()
                                    if (responseDetails != null) {
                                        // Only the nested success flag is checked; on "Y" the
                                        // loader runs again with the same dialog, so the button is
                                        // relabelled from the server's new flags.
                                        if (responseDetails.details.successFlag.equals("Y")) {
                                            FeedUserDetailsDialogWithRefresh(
                                                activity,
                                                feedUserToken, dialog
                                            )
                                        } else {
                                            // On a non-"Y" flag the server's own message is shown,
                                            // not the generic text.
                                            activity.toastFailed(responseDetails.details.message)
                                        }
                                    } else {
                                        activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                    }
                                } else {
                                    activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                }
                            }
                        })
                }
            } else {
                activity.toastFailed("Please connect internet and Try again!")
            }
        }

        /**
         * This function is invoked when we click on Confirm Friend Button
         */
        private fun handleFriendRequest(
            activity: Activity,
            acceptFlag: String,
            feedUserToken: String,
            dialog: FeedUserDetailsDialogWithRefresh
        ) {
            if (activity.isNetworkAvailable()) {
                ProgressHUD.show(activity)

                GetRetrofit.api()?.run {
                    // Unlike the other two actions, this request sends the accept flag and the
                    // viewed user's token, not the signed-in user's token.
                    this.handleFriendRequest(acceptFlag, feedUserToken)
                        ?.enqueue(object : Callback<Models.Response> {
                            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                                ProgressHUD.hide()
                                print(t)
                            }

                            override fun onResponse(
                                call: Call<Models.Response>,
                                response: Response<Models.Response>
                            ) {
                                ProgressHUD.hide()
                                if (response.isSuccessful) {
                                    val responseDetails = response.body()
                                    if (responseDetails != null) {
                                        if (responseDetails.details.successFlag.equals("Y")) {
                                            // A successful answer reloads the profile into the
                                            // same dialog, so the button reflects whatever flags
                                            // the server now returns.
                                            FeedUserDetailsDialogWithRefresh(
                                                activity,
                                                feedUserToken, dialog
                                            )
                                        } else {
                                            activity.toastFailed(responseDetails.details.message)
                                        }
                                    } else {
                                        activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                    }
                                } else {
                                    activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                }
                            }
                        })
                }
            } else {
                activity.toastFailed("Please connect internet and Try again!")
            }
        }

        /**
         * This Function Invoke when we click on UnFriend Button
         */
        private fun unFriend(
            activity: Activity,
            feedUserToken: String,
            dialog: FeedUserDetailsDialogWithRefresh
        ) {
            if (activity.isNetworkAvailable()) {
                ProgressHUD.show(activity)

                GetRetrofit.api()?.run {
                    // Passes the signed-in user's token from prefs with the viewed user's token;
                    // the assertion throws if no user token is stored.
                    this.unFriend(prefs.userToken!!, feedUserToken)
                        ?.enqueue(object : Callback<Models.Response> {
                            override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                                ProgressHUD.hide()
                                print(t)
                            }

                            override fun onResponse(
                                call: Call<Models.Response>,
                                response: Response<Models.Response>
                            ) {
                                ProgressHUD.hide()
                                if (response.isSuccessful) {
                                    val responseDetails = response.body()
                                    if (responseDetails != null) {
                                        // On success the profile is reloaded, and the button is
                                        // rebound from the returned flags instead of being changed
                                        // locally.
                                        if (responseDetails.details.successFlag.equals("Y")) {
                                            FeedUserDetailsDialogWithRefresh(
                                                activity,
                                                feedUserToken, dialog
                                            )
                                        } else {
                                            activity.toastFailed(responseDetails.details.message)
                                        }
                                    } else {
                                        activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                    }
                                } else {
                                    // An HTTP error status gets the generic toast, the same as a
                                    // null body.
                                    activity.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                                }
                            }
                        })
                }
            } else {
                activity.toastFailed("Please connect internet and Try again!")
            }
        }
    }
}
