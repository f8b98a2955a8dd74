package com.teldavex.wallet.app

import androidx.viewpager.widget.ViewPager
import com.teldavex.wallet.R
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start jobs: the first start through the guide, a later start, and the main tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartRunsThroughTheGuideToTheMainScreen() {
        val guide = AppHost.launch()
        assertTrue(guide is GuideActivity)
        val pager = guide.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.count)
        pager.currentItem = 3
        guide.findViewById<android.view.View>(R.id.gotoPage).performClick()
        assertTrue(AppHost.run() is MainActivity)
    }

    @Test
    fun laterStartGoesStraightToTheMainScreen() {
        AppHost.launch().findViewById<android.view.View>(R.id.tvSkip).performClick()
        AppHost.run()
        assertTrue(AppHost.launch() is MainActivity)
    }

    @Test
    fun tabsSwitchBetweenTheirScreens() {
        AppHost.launch().findViewById<android.view.View>(R.id.tvSkip).performClick()
        val main = AppHost.run()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.count)
        for ((index, tab) in listOf(R.id.tvDao, R.id.tvHome, R.id.tvBrowse, R.id.tvMine).withIndex()) {
            main.findViewById<android.view.View>(tab).performClick()
            AppHost.run(1)
            assertEquals(index, pager.currentItem)
            assertTrue(main.findViewById<android.view.View>(tab).isSelected)
        }
    }
}
