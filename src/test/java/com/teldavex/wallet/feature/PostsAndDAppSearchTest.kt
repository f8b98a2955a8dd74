/*
 * Tests a user's post page, deleting a post from its details screen, and the DApp search, all by
 * opening the real screens against StubServers. setUp signs in a fresh user and stores its id and
 * token where the app reads them. publish creates a post through HttpFeatureRequest. Each test
 * then waits with await for adapter data or text, and reads the drawn rows by laying a list out on
 * a large fixed page.
 */
package com.teldavex.wallet.feature

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cache.CacheManager
import com.alibaba.fastjson.JSON
import com.app.base.business.R as BR
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.entity.feature.FeatureEntity
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.enums.FeatureUserEnum
import com.teldavex.wallet.browse.DAppCollectionActivity
import com.teldavex.wallet.browse.R as WR
import com.teldavex.wallet.browse.DAppPageActivity
import com.teldavex.wallet.browse.DAppSearchResultFragment
import com.teldavex.wallet.main.activity.SearchActivity
import com.teldavex.wallet.main.activity.SearchResultActivity
import com.teldavex.wallet.feature.activity.FeatureDetailsActivity
import com.teldavex.wallet.feature.fragment.FeatureUserFragment
import com.teldavex.wallet.stubserver.StubServers
import crypto.KeyHelper
import entity.WalletEntity
import java.util.UUID
import manager.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.DAppRepository
import router.ActivityRouter
import session.SessionHolder
import user.UserManager

/** A user's posts and the DApp search, as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class PostsAndDAppSearchTest {
    private lateinit var me: Array<String>

    @Before
    fun setUp() {
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
        // Two dash-free UUIDs cut to 40 hex digits give a new address per test.
        me = StubServers.signIn("0x" + "${UUID.randomUUID()}${UUID.randomUUID()}".replace("-", "").take(40), "eth")
        CacheManager.get().put("login_user_id", me[0])
        CacheManager.get().put("login_service_token", me[1])
    }

    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unspecified measure specs followed by a 1080 by 5000 layout make the list create views for
     * the rows within that height.
     */
    fun laidOut(rv: RecyclerView) = rv.apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    /**
     * Every call builds a new activity, used only as a lifecycle scope or as a fragment host.
     */
    fun host() = Robolectric.buildActivity(DAppCollectionActivity::class.java).setup().get()

    fun publish(c: String): String {
        val scope = host().lifecycleScope
        var done = false
        // Failures are ignored, so a failed publish shows up as await timing out.
        HttpFeatureRequest.featurePush(scope, FeatureEntity().apply { content = c }, { done = true }, { _, _ -> })
        await { done }
        var id: String? = null
        // Only the first ten of the user's posts are searched, and first throws if the content is
        // not there.
        HttpFeatureRequest.featureListForUser(scope, 0, me[0], 1, 10, { l -> id = l.data.first { it.content == c }.id }, { _, _ -> })
        await { id != null }
        return id!!
    }

    @Test
    fun userHomeListsTheUsersPost() {
        val text = "mine ${UUID.randomUUID()}"
        publish(text)
        val fragment = ActivityRouter.featureFragment(me[0], FeatureUserEnum.DEFAULT) as FeatureUserFragment
        fragment.setMenuVisibility(true) // as the pager does
        host().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The adapter's data is awaited first, then the laid-out rows are read for the drawn text.
        await { fragment.mItemAdapter?.data?.any { it.content == text } == true }
        assertTrue(texts(laidOut(fragment.requireView().findViewById(BR.id.listRv)!!)).any { it.contains(text) })
    }

    @Test
    fun moreMenuDeleteRemovesThePost() {
        val id = publish("delete me")
        // The details screen opens with the signed-in user's id stored as the current user info.
        UserManager.saveUserInfo(UserInfoEntity().apply { user_id = me[0] })
        val screen = Robolectric.buildActivity(FeatureDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FeatureDetailsActivity::class.java).putExtra("id", id)).setup().get()
        await { texts(screen.window.decorView).any { "delete me" in it } }
        screen.findViewById<View>(BR.id.rLayoutRight)!!.performClick()
        // Idling lets the menu opened by the click show before its window is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val wm = Class.forName("android.view.WindowManagerGlobal")
        // The private mViews list of WindowManagerGlobal holds every window's root view in the
        // order added, so its last entry is the menu just opened.
        val popup = (wm.getDeclaredField("mViews").apply { isAccessible = true }.get(wm.getMethod("getInstance").invoke(null)) as List<*>).last() as View
        val rv = laidOut(popup.findViewById<RecyclerView>(R.id.rvList)!!)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(screen.getString(R.string.delete)) }.performClick()
        // Choosing delete opens an AlertBtmDialog. Its confirm button performs the delete, after
        // which the screen finishes.
        await { screen.supportFragmentManager.fragments.any { it is AlertBtmDialog } }
        screen.supportFragmentManager.fragments.filterIsInstance<AlertBtmDialog>().single()
            .requireView().findViewById<View>(BR.id.confirmBtn)!!.performClick()
        await { screen.isFinishing }
        var gone = ""
        // Either callback sets gone, so the wait ends on success ("kept") or on the server's
        // message.
        HttpFeatureRequest.featureDetails(screen.lifecycleScope, id, me[0], { gone = "kept" }, { _, msg -> gone = msg!! })
        await { gone.isNotEmpty() }
        assertEquals("the post does not exist", gone)
    }

    @Test
    fun dAppSearchListsTheMatchingDApp() {
        val key = KeyHelper.generateKey("password123")
        WalletManager.getInstance().saveWallet(WalletEntity().apply {
            bcId = 1; chain = "eth"; symbol = "ETH"; name = "ETH-1"; address = key.address; privateKey = key.privateKey
        })
        SessionHolder.get().reset()
        val page = Robolectric.buildActivity(DAppPageActivity::class.java).setup().get()
        // The page is ready once the repository holds the DApp at that URL for bcId 1, the saved
        // wallet's chain id.
        await { DAppRepository.getInstance().findDApp(1, "https://swap.dapp.example/") != null }
        page.findViewById<View>(WR.id.ivSearch)!!.performClick()
        // Started activities are only queued, so the intent the click queued is taken and built
        // here by hand, as is the result screen's below.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        search.findViewById<TextView>(WR.id.etInput)!!.setText("swap")
        // With text entered, the cancel button starts the result screen that the next line builds.
        search.findViewById<View>(WR.id.tvCancel)!!.performClick()
        val found = Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val result = found.supportFragmentManager.fragments.filterIsInstance<DAppSearchResultFragment>().single()
        await { result.mItemAdapter?.data?.isNotEmpty() == true }
        // The adapter must hold only the one matching DApp, and its row must also be drawn.
        assertEquals(listOf("Token Swap"), result.mItemAdapter!!.data.map { it.name })
        assertTrue(texts(laidOut(result.requireView().findViewById(BR.id.listRv)!!)).contains("Token Swap"))
    }
}
