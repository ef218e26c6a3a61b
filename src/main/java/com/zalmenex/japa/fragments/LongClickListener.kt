package com.zalmenex.japa.fragments

import android.view.View

/**
 * A long press on an own post asks the same delete question as the delete button.
 */
class LongClickListener(
    private val fragment: FriendsFragment,
    private val adapter: FriendsFragment.RetroAdapter,
    private val position: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        DeleteClickListener(fragment, adapter, position).onClick(v)
        return true
    }
}
