/*
 * Gives a ViewPager2 mNumOfTabs pages, twelve by default, each a ReportsFragment built from the
 * same title, signKey and reportsModel.
 */
package com.zalmenex.japa.report.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talledor.report.ui.ReportsFragment
import com.zalmenex.japa.report.model.ReportsModel

class SignTabAdapter(
    activity: FragmentActivity,
    private val mNumOfTabs: Int = 12,
    private val title: String,
    private val signKey: String,
    private val reportsModel: ReportsModel,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = mNumOfTabs

    /**
     * Position runs from 0 to mNumOfTabs minus 1 and is the only argument that differs between
     * pages.
     */
    override fun createFragment(position: Int): Fragment {
        return ReportsFragment.newInstance(title, signKey, position, reportsModel)
    }
}
