/*
 * Pager adapter over a fixed list of fragments with an optional matching list of titles.
 * FragmentStatePagerAdapter asks it for the page count, the fragment at each position and the tab
 * title.
 */
package com.app.common.widget.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * @description TabView的ViewPager适配器
 */
class TabViewPagerAdapter(
    fm: FragmentManager, var mFragments: List<Fragment>,
    var title: List<String>?
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null title list gives "" for every page. A non-null list must have at least as many
        // entries as mFragments.
        return title?.get(position) ?: ""
    }

}
