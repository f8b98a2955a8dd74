/*
 * Adapter like TabViewPagerAdapter but without titles: the page count and the page fragments come
 * straight from the fragments list.
 */
package com.app.common.widget.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter (
    fm: FragmentManager, var fragments: List<Fragment>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // position runs from 0 up to fragments.size minus one, as reported by getCount.
        return fragments[position]
    }
}
