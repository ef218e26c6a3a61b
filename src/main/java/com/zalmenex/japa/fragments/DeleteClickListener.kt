package com.zalmenex.japa.fragments

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalmenex.japa.R
import com.zalmenex.japa.utils.Models

/**
 * Asks before deleting the own post held in the clicked view's tag.
 */
class DeleteClickListener(
    private val fragment: FriendsFragment,
    private val adapter: FriendsFragment.RetroAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val itemModel = v.tag as Models.FeedListModel.DetailsModel.ItemModel
        // As in MeFragment: the positive button, labelled "no", only dismisses; the negative one,
        // labelled "yes", sends the delete.
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(fragment.getString(R.string.str_delete_feed))
            .setPositiveButton(fragment.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(fragment.getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                adapter.deleteFeed(itemModel.feedId, itemModel.feedType)
            }.create().show()
    }
}
