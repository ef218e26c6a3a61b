package com.zalmenex.japa.fragments

import android.view.View
import android.widget.LinearLayout
import com.zalmenex.japa.utils.Models

/**
 * Likes or unlikes the post held in the clicked view's tag.
 */
class LikeClickListener(private val adapter: FriendsFragment.RetroAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.likeFeed(v as LinearLayout, v.tag as Models.FeedListModel.DetailsModel.ItemModel)
    }
}
