package com.zalmenex.japa.fragments

import android.view.View

/**
 * Does nothing on click, as in EveryOneFragment and MeFragment.
 */
class ProfileClickListener(private val fragment: FriendsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
