/*
 * Handles the reply to a like or unlike request for one feed item. The progress indicator is
 * hidden in both the response and failure paths. Only a successful response touches the item,
 * which is updated in place before the fragment's adapter redraws every row.
 */
package com.zalmenex.japa.fragments

import android.widget.LinearLayout
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * On a successful like request the item's like flag and count are toggled locally and the list
 * is redrawn.
 */
class LikeFeedCallback<T>(
    private val itemModel: Models.FeedListModel.DetailsModel.ItemModel,
    private val view: LinearLayout,
    private val fragment: FriendsFragment
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        ProgressHUD.hide()
        // A response outside the 2xx range changes nothing and shows no message.
        if (response.isSuccessful) {
            // A blank or non-numeric count is read as 0, and unliking never goes below zero. For
            // example, "Y" with "0" becomes "N" with "0", and "N" with "4" becomes "Y" with "5".
            val likeCount = itemModel.likeCount.toIntOrNull() ?: 0
            if (itemModel.likeFlag == "Y") {
                itemModel.likeFlag = "N"
                itemModel.likeCount = (likeCount - 1).coerceAtLeast(0).toString()
            } else {
                itemModel.likeFlag = "Y"
                itemModel.likeCount = (likeCount + 1).toString()
            }
            fragment.adapter?.notifyDataSetChanged()
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        ProgressHUD.hide()
        toastFailed(fragment.requireActivity(), "We're experiencing connectivity issues. Please try after some time.")
    }
}
