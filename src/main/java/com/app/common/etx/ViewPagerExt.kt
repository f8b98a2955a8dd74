/*
 * Adds a new listener on every call, so two calls on one pager fire both actions; scroll-state and
 * offset events are ignored.
 */
package com.app.common.etx

import androidx.viewpager.widget.ViewPager

/**
 * Calls action with the index of each page the pager settles on.
 */
fun ViewPager.onPageSelected(action: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}
