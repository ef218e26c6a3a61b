/*
 * Shows a dialog with another user's profile summary fetched from the server, plus one action
 * button whose label and click handler follow the friendship state in the response. display
 * inflates the layout, stores the binding on the dialog and starts feedUserProfileDetail, which
 * fills the views and wires the button to makeFriendRequest, handleFriendRequest or unFriend.
 * After a success, each of those three re-runs feedUserProfileDetail on the same dialog, so the
 * views and button change to the new state. They also set static refresh flags on AddFriends, and
 * two of them also on ProfileFragment. The binding must be assigned before any of these helpers
 * run, and ProgressHUD is shown before each request and hidden in both callbacks.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import java.text.SimpleDateFormat
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.AddFriends
import com.zalmenex.japa.databinding.DialogFeedUserDetailsBinding
import com.zalmenex.japa.fragments.ProfileFragment
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.dateFormat
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Dialog whose content and behaviour are built by the companion's display function; the
 * constructors only pass through to Dialog.
 */
class FeedUserDetailsDialog : Dialog {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {}

    /**
     * Assigned only in display, before feedUserProfileDetail reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFeedUserDetailsBinding

    companion object {

        /**
         * A null activity returns at once, with no dialog and no request. Otherwise it builds,
         * wires and shows one dialog for the given user token.
         */
        fun display(activity: Activity?, feedUserToken: String) {
            activity ?: return
            val dialog = FeedUserDetailsDialog(activity)
            dialog.setTitle("")
            // Each dialog keeps its own binding, so responses write into the layout of the dialog
            // that made the request.
            val dialogFeedUserBinding = DialogFeedUserDetailsBinding.inflate(activity.layoutInflater)
            dialog.binding = dialogFeedUserBinding
            dialog.setContentView(dialogFeedUserBinding.root)
            // The request is only enqueued here. Its response is handled after this function has
            // finished, so the dialog is already showing when the views get filled.
            feedUserProfileDetail(activity, feedUserToken, dialog)

            with(dialogFeedUserBinding) {
                // Only this button runs the AddFriends check. With setCancelable(true), dismissing
                // by back press or an outside touch closes the dialog without calling
                // checkRefresh.
                ButtonClose.setOnClickListener {
                    dialog.dismiss()
                    // Gives an AddFriends host the chance to run checkRefresh after the friend
                    // actions below may have set AddFriends.needisrefresh.
                    if (activity is AddFriends) {
                        activity.checkRefresh()
                    }
                }
            }
            dialog.setCancelable(true)
            // Swaps the window's default background for a transparent one, so only what the
            // inflated layout draws is visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

        /**
         * Runs on first display and again after each successful friend action. Every call
         * overwrites the same views and the button's listener, so the latest response decides what
         * the button does.
         */
        private fun feedUserProfileDetail(
            activity: Activity,
            feedUserToken: String,
            dialog: FeedUserDetailsDialog
        ) {
            val dialogFeedUserBinding = dialog.binding

            // No friend action on the user's own profile
            if (feedUserToken == prefs.userToken) {
                dialogFeedUserBinding.ButtonSubmit.gone()
            } else {
                dialogFeedUserBinding.ButtonSubmit.visible()
            }

            // Button visibility is set before this check, so it is applied even offline. The other
            // views keep their inflated contents and no HUD is shown.
            if (!isNetworkAvailable(activity)) {
                toastFailed(activity, "Please connect internet and Try again!")
                return
            }
            ProgressHUD.show(activity)

            // Unlike the three friend-action helpers, which skip the request when api() is null,
            // this throws NullPointerException in that case.
            val retrofit = GetRetrofit.api()!!
            retrofit.feedUserProfileDetail(feedUserToken)
                .enqueue(object : Callback<Models.FeedUserDetailsModel> {
                    override fun onResponse(
                        call: Call<Models.FeedUserDetailsModel>,
                        response: Response<Models.FeedUserDetailsModel>
                    ) {
                        ProgressHUD.hide()
                        // An HTTP error status, a missing body and a false success flag all end in
                        // the same generic toast, and no view is changed.
                        if (!response.isSuccessful) {
                            toastFailed(
                                activity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                            return
                        }
                        val body = response.body()
                        if (body == null) {
                            toastFailed(
                                activity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                            return
                        }
                        // Both the outer flag and the nested details flag must be exactly "Y". Any
                        // other value, including lowercase "y", falls through to the error toast.
                        if (body.successFlag == "Y" && body.details.successFlag == "Y") {
                            // An empty image URL skips loading, so the image view keeps whatever
                            // it showed before.
                            if (body.details.profileImage.isNotEmpty()) {
                                loadCircleCache(
                                    dialogFeedUserBinding.profileImage,
                                    body.details.profileImage
                                )
                            }
                            if (body.details.name.isNotEmpty()) {
                                dialogFeedUserBinding.tvName.text = body.details.name
                                // The initial is the first character of the name, lowercased:
                                // "Alex" gives "a". The isNotEmpty check above keeps first() from
                                // throwing on an empty string.
                                dialogFeedUserBinding.tvInitial.text =
                                    "${body.details.name.first()}".lowercase()
                            } else {
                                dialogFeedUserBinding.tvName.text = ""
                                dialogFeedUserBinding.tvInitial.text = ""
                            }
                            if (body.details.lastSessionDate.isNotEmpty()) {
                                val unformated = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                val formated = SimpleDateFormat("MMM dd, yyyy")
                                // The text shown comes from dateFormat with the pattern "MMM dd,
                                // yyyy" and the response's tz. It is joined to the last_session_on
                                // string with one space between them.
                                val formatedSD = dateFormat(body.details.lastSessionDate, "MMM dd, yyyy", body.tz)
                                formated.format(unformated.parse(body.details.lastSessionDate))
                                dialogFeedUserBinding.tvLastSession.text =
                                    activity.getString(R.string.last_session_on) + " " + formatedSD
                            } else {
                                dialogFeedUserBinding.tvLastSession.text = ""
                            }
                            // The counts are assigned as the strings the server sent, without any
                            // formatting.
                            dialogFeedUserBinding.tvJapaCount.text = body.details.japaCount
                            dialogFeedUserBinding.tvMinsOfJapa.text = body.details.minsofJapa
                            // The branches are checked in order, and the first match wins. A
                            // pending incoming request ("R") shows the confirm action even if
                            // friendsFlag is also "Y". An outgoing request ("Y") comes next, then
                            // friendship, and anything else offers add friend.
                            if (body.details.friendRequestFlag == "R") {
                                dialogFeedUserBinding.ButtonSubmit.text =
                                    activity.getString(R.string.confirm_friend)
                                dialogFeedUserBinding.ButtonSubmit.setOnClickListener {
                                    // The only caller of handleFriendRequest, always passing "Y"
                                    // as acceptFlag.
                                    handleFriendRequest(activity, "Y", feedUserToken, dialog)
                                }
                            } else if (body.details.friendRequestFlag == "Y") {
                                dialogFeedUserBinding.ButtonSubmit.text =
                                    activity.getString(R.string.request_sent)
                                // The empty listener replaces any handler left from an earlier
                                // state of this dialog, so tapping "request sent" does nothing.
                                dialogFeedUserBinding.ButtonSubmit.setOnClickListener {
                                }
                            } else if (body.details.friendsFlag == "Y") {
                                dialogFeedUserBinding.ButtonSubmit.text =
                                    activity.getString(R.string.unfriend)
                                dialogFeedUserBinding.ButtonSubmit.setOnClickListener {
                                    unFriend(activity, feedUserToken, dialog)
                                }
                            } else {
                                dialogFeedUserBinding.ButtonSubmit.text =
                                    activity.getString(R.string.add_friend)
                                dialogFeedUserBinding.ButtonSubmit.setOnClickListener {
                                    makeFriendRequest(activity, feedUserToken, dialog)
                                }
                            }
                        } else {
                            toastFailed(
                                activity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }

                    // A transport failure is logged and the generic error toast is shown.
                    override fun onFailure(call: Call<Models.FeedUserDetailsModel>, e: Throwable) {
                        ProgressHUD.hide()
                        print(e)
                        toastFailed(
                            activity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                })
        }

        /**
         * Sends a friend request from the current user to feedUserToken. prefs.userToken!! throws
         * if no user token is stored.
         */
        private fun makeFriendRequest(
            activity: Activity,
            feedUserToken: String,
            dialog: FeedUserDetailsDialog
        ) {

            if (isNetworkAvailable(activity)) {
                ProgressHUD.show(activity)
                val retrofit = GetRetrofit.api()
                // When api() or the returned call is null, no request is sent and these callbacks
                // never run.
                if (retrofit != null) {
                    val call = retrofit.makeFriendRequest(prefs.userToken!!, feedUserToken)
                    call?.enqueue(object : Callback<Models.Response> {
                        override fun onResponse(
                            call: Call<Models.Response>,
                            response: Response<Models.Response>
                        ) {
                            ProgressHUD.hide()
                            if (!response.isSuccessful) {
                                toastFailed(
                                    activity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                return
                            }
                            val body = response.body()
                            if (body == null) {
                                toastFailed(
                                    activity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                return
                            }
                            // Only the nested details flag is checked here, not an outer
                            // successFlag as in the profile fetch. A failure shows the server's
                            // own message.
                            if (body.details.successFlag == "Y") {
                                // Re-fetching the profile lets the button move to the "request
                                // sent" state, which also replaces the add-friend listener.
                                feedUserProfileDetail(activity, feedUserToken, dialog)
                                // Both static flags are set so AddFriends and ProfileFragment can
                                // see that friendship data changed.
                                AddFriends.needisrefresh = true
                                ProfileFragment.isRefresh = true
                            } else {
                                toastFailed(activity, body.details.message)
                            }
                        }

                        // A transport failure is only logged. Unlike the profile fetch, no toast
                        // is shown, so the user just sees the HUD close.
                        override fun onFailure(call: Call<Models.Response>, e: Throwable) {
                            ProgressHUD.hide()
                            print(e)
                        }
                    })
                }
            } else {
                toastFailed(activity, "Please connect internet and Try again!")
            }
        }

        /**
         * Answers an incoming friend request with acceptFlag for feedUserToken. Unlike the other
         * two actions, it sends no current-user token.
         */
        private fun handleFriendRequest(
            activity: Activity,
            acceptFlag: String,
            feedUserToken: String,
            dialog: FeedUserDetailsDialog
        ) {

            if (isNetworkAvailable(activity)) {
                ProgressHUD.show(activity)
                val retrofit = GetRetrofit.api()
                if (retrofit != null) {
                    val call = retrofit.handleFriendRequest(acceptFlag, feedUserToken)
                    call?.enqueue(object : Callback<Models.Response> {
                        override fun onResponse(
                            call: Call<Models.Response>,
                            response: Response<Models.Response>
                        ) {
                            ProgressHUD.hide()
                            if (!response.isSuccessful) {
                                toastFailed(
                                    activity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                return
                            }
                            val body = response.body()
                            if (body == null) {
                                toastFailed(
                                    activity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                return
                            }
                            // On success, the re-fetched profile drives the button and the same
                            // two refresh flags are set as after sending a request.
                            if (body.details.successFlag == "Y") {
                                feedUserProfileDetail(activity, feedUserToken, dialog)
                                AddFriends.needisrefresh = true
                                ProfileFragment.isRefresh = true
                            } else {
                                toastFailed(activity, body.details.message)
                            }
                        }

                        // As with the other actions, a transport failure only hides the HUD and
                        // logs, with no toast.
                        override fun onFailure(call: Call<Models.Response>, e: Throwable) {
                            ProgressHUD.hide()
                            print(e)
                        }
                    })
                }
            } else {
                toastFailed(activity, "Please connect internet and Try again!")
            }
        }

        /**
         * Removes the friendship between the current user and feedUserToken. prefs.userToken!!
         * throws if no user token is stored.
         */
        private fun unFriend(
            activity: Activity,
            feedUserToken: String,
            dialog: FeedUserDetailsDialog
        ) {

            if (isNetworkAvailable(activity)) {
                ProgressHUD.show(activity)
                val retrofit = GetRetrofit.api()
                if (retrofit != null) {
                    val call = retrofit.unFriend(prefs.userToken!!, feedUserToken)
                    call?.enqueue(object : Callback<Models.Response> {
                        override fun onResponse(
                            call: Call<Models.Response>,
                            response: Response<Models.Response>
                        ) {
                            ProgressHUD.hide()
                            if (!response.isSuccessful) {
                                toastFailed(
                                    activity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                return
                            }
                            val body = response.body()
                            if (body == null) {
                                toastFailed(
                                    activity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                                return
                            }
                            // On success, only AddFriends.needisrefresh is set.
                            // ProfileFragment.isRefresh is left unchanged, unlike after the two
                            // request actions.
                            if (body.details.successFlag == "Y") {
                                feedUserProfileDetail(activity, feedUserToken, dialog)
                                AddFriends.needisrefresh = true
                            } else {
                                toastFailed(activity, body.details.message)
                            }
                        }

                        // A transport failure is logged and the HUD hidden. The button keeps its
                        // unfriend handler, so the user can tap it again.
                        override fun onFailure(call: Call<Models.Response>, e: Throwable) {
                            ProgressHUD.hide()
                            print(e)
                        }
                    })
                }
            } else {
                toastFailed(activity, "Please connect internet and Try again!")
            }
        }
    }
}
