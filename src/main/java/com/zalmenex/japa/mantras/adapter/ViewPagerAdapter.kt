/*
 * Serves fragments and their tab titles from two parallel lists filled by addFragment. Because
 * addFragment appends to both lists together, one position indexes the same page in each. A
 * position at or beyond the number of added pages throws IndexOutOfBoundsException.
 */
package com.zalmenex.japa.mantras.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages in the order they are added, each titled for the TabLayout.
 */
class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
