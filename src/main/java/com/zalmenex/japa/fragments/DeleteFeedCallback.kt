package com.zalmenex.japa.fragments

import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As in MeFragment: hides the progress indicator; the list itself is not changed here.
 */
class DeleteFeedCallback<T>(private val fragment: FriendsFragment) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        ProgressHUD.hide()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        ProgressHUD.hide()
        toastFailed(fragment.requireActivity(), "We're experiencing connectivity issues. Please try after some time.")
    }
}
