/*
 * Runs start-up through AppHost: launch returns the screen the app opens on, and the tests read
 * AppHost.run's return as the screen reached next. startToMain presses Skip when the guide shows.
 * The guide test instead pages to the end and checks that the guide flag is cleared. The tab test
 * taps each tab, checks the pager index and icon look, then taps DAO again to get
 * TabDoubleClickEvent.
 */
package com.teldavex.wallet.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.teldavex.wallet.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.journey.NewUser
import com.teldavex.wallet.main.activity.MainActivity
import event.TabDoubleClickEvent
import language.LanguageProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The start jobs: the first start through the guide, a later start, and the main tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** Starts the app; past the guide if it shows, as a user pressing Skip. */
    private fun startToMain(): Activity {
        val first = AppHost.launch()
        // Once the guide has been passed, launch goes straight to MainActivity, which is returned
        // as is.
        if (first !is GuideActivity) return first
        first.findViewById<View>(R.id.tvSkip)!!.performClick()
        return AppHost.run()
    }

    @Test
    fun firstStartRunsThroughTheGuideToTheMainScreen() {
        // What a new install has; the app's singletons outlive one test under Robolectric.
        LanguageProvider.setGuideNeeded(true)
        val guide = AppHost.launch()
        assertTrue(guide is GuideActivity)
        val pager = guide.findViewById<ViewPager>(R.id.viewPager)!!
        // Four guide pages; index 3 is the last one, where gotoPage is clicked.
        assertEquals(4, pager.adapter!!.count)
        pager.currentItem = 3
        guide.findViewById<View>(R.id.gotoPage)!!.performClick()
        assertTrue(AppHost.run() is MainActivity)
        // Finishing the guide clears the flag, so later launches skip it.
        assertTrue(!LanguageProvider.isGuideNeeded())
    }

    @Test
    fun laterStartGoesStraightToTheMainScreen() {
        startToMain()
        assertTrue(AppHost.launch() is MainActivity)
    }

    @Test
    fun tabsSwitchBetweenTheirScreens() {
        val main = startToMain()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)!!
        assertEquals(4, pager.adapter!!.count)
        // No page shows a title bar's back button, which would close the app.
        assertTrue(NewUser.views(main.window.decorView).none { it.id == com.app.common.R.id.ivLeft && it.isShown })
        val looks = mutableListOf<Bitmap>()
        // The tab order matches pager indices 0 to 3: DAO, home, browse, mine.
        for ((index, tab) in listOf(R.id.tvDao, R.id.tvHome, R.id.tvBrowse, R.id.tvMine).withIndex()) {
            val icon = main.findViewById<ImageView>(tab)!!
            // The current state drawable is taken before and after each click, so the selected
            // look is captured.
            looks += (icon.drawable.current as BitmapDrawable).bitmap
            icon.performClick()
            AppHost.run(1)
            assertEquals(index, pager.currentItem)
            assertTrue(icon.isSelected)
            looks += (icon.drawable.current as BitmapDrawable).bitmap
        }
        // Each tab looks its own, and otherwise when selected.
        assertTrue(looks.withIndex().all { (i, look) -> looks.drop(i + 1).none(look::sameAs) })
        // The DAO tab, then a double tap on it: its page hears TabDoubleClickEvent.
        val doubled = mutableListOf<Int>()
        // observeForever has no owner, so it keeps listening for the rest of the test.
        LiveEventBus.get(TabDoubleClickEvent::class.simpleName.toString(), TabDoubleClickEvent::class.java).observeForever { doubled += it.index }
        // After the loop, mine is selected: the first tap goes back to DAO, and the next two are
        // repeat taps on it.
        repeat(3) { main.findViewById<View>(R.id.tvDao)!!.performClick() }
        // Every event must carry index 0, and at least one must arrive.
        assertEquals(listOf(0), doubled.distinct())
    }

    @Test
    fun backPressedTwiceLeavesTheApp() {
        val main = startToMain()
        val back = android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)
        main.onKeyDown(back.keyCode, back)
        // The first press only warns with again_exit.
        assertEquals(main.getString(R.string.again_exit), ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        main.onKeyDown(back.keyCode, back)
        // A second press straight after finishes the activity.
        assertTrue(main.isFinishing)
    }

    @Test
    fun aWalletConnectLinkNeedsAWallet() {
        val main = startToMain()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("wc:00e46b69-d0cc-4b3e-b6a2-cee442f97188@1?bridge=x&key=y"))
            .setClassName(main, MainActivity::class.java.name)
        // The link reaches the running MainActivity, not a new instance.
        assertTrue(AppHost.deliver(link) === main)
        // Nothing here creates a wallet, so the link is refused with no_wallet.
        assertEquals(main.getString(R.string.no_wallet), ShadowToast.getTextOfLatestToast())
    }
}
