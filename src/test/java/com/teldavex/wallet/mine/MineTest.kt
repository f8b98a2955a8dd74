/*
 * Tests the Mine tab and the settings screens against Backend. Each test signs a user in and seeds
 * any data it needs through Backend.post. It then builds the screen directly with Robolectric,
 * clicks through the flow, and waits with Backend.await for views that load asynchronously.
 * Results are checked on screen and, where a change must be stored, by querying the backend or the
 * app's own stores. The lock test changes a stored flag and sets it back at the end.
 */
package com.teldavex.wallet.mine

import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import com.alibaba.fastjson.JSONArray
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.teldavex.wallet.dao.Backend
import com.teldavex.wallet.dao.rows
import com.teldavex.wallet.dao.texts
import com.teldavex.wallet.mine.activity.BlockListActivity
import com.teldavex.wallet.mine.activity.FeedBackActivity
import com.teldavex.wallet.mine.activity.LanguageActivity
import com.teldavex.wallet.mine.activity.SettingActivity
import com.teldavex.wallet.mine.activity.SettingAdminActivity
import com.teldavex.wallet.mine.activity.ShareAppActivity
import io.rong.ShareDialogFragment
import language.LanguageData
import language.LanguageProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The Mine tab and the settings jobs. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Test
    fun mineTab_showsTheSignedInUser() {
        val me = Backend.signedIn()
        Backend.post(me, "dao/update_user_info", "key" to "name", "value" to "Neo ${me.id}")
        // A plain FragmentActivity hosts the tab, so only MineFragment's own code loads the user.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MineFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the following
        // lines.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // What MainActivity's pager does when the Mine tab becomes the current one.
        tab.setMenuVisibility(true)
        val name = tab.requireView().requireViewById<TextView>(R.id.tvNickName)
        // The name arrives from the backend after the update above, so the test polls until it
        // shows.
        Backend.await { name.text.toString() == "Neo ${me.id}" }
        assertEquals(me.address, tab.requireView().requireViewById<TextView>(R.id.tvAddress).text.toString())
    }

    @Test
    fun blockList_showsBlockedUsersAndUnblocks() {
        val me = Backend.signedIn()
        val other = Backend.member()
        Backend.post(other, "dao/update_user_info", "key" to "name", "value" to "Spam ${other.id}")
        // The block happens before the screen opens, so the first load lists the blocked user.
        Backend.post(me, "dao/user/block", "block_id" to other.id)
        val screen = Robolectric.buildActivity(BlockListActivity::class.java).setup().get()
        val root = screen.requireViewById<View>(android.R.id.content)
        Backend.await { "Spam ${other.id}" in root.texts() }
        // Clicking unblocks the user. The button's label changes to follow_block, and afterwards
        // the backend's list queried with status 2 must be empty.
        root.requireViewById<View>(R.id.blockBtn).performClick()
        Backend.await { screen.getString(R.string.follow_block) in root.texts() }
        assertTrue((Backend.post(me, "dao/dao/block_list", "status" to 2, "page" to 1, "size" to 20) as JSONArray).isEmpty())
    }

    @Test
    fun feedback_isSentOnceBothFieldsAreFilled() {
        Backend.signedIn()
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val submit = screen.requireViewById<View>(com.app.common.R.id.rLayoutRight)
        screen.requireViewById<EditText>(R.id.etContent).setText("The app works")
        // With only the content filled, submit stays disabled, so both fields are required.
        assertTrue(!submit.isEnabled)
        screen.requireViewById<EditText>(R.id.etInformation).setText("me@example.org")
        submit.performClick()
        // A successful send finishes the screen, and the toast is checked after that.
        Backend.await { screen.isFinishing }
        assertEquals(screen.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settings_turningTheAppLockOffAsksFirstAndCancelKeepsIt() {
        Backend.signedIn()
        // Set before the screen is built, so the lock switch starts checked.
        LanguageProvider.setLoginRequired(true)
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rows = screen.requireViewById<RecyclerView>(com.app.base.business.R.id.listRv)
        // Exactly one row shows its switch, and single throws if none or several do. The lambda
        // reads the rows again on each call, because they may be rebound in between.
        val lock = { rows.rows().map { it.requireViewById<Switch>(R.id.switchBtn) }.single { it.visibility == View.VISIBLE } }
        assertTrue(lock().isChecked)
        lock().performClick()
        Backend.await { screen.supportFragmentManager.fragments.any { screen.getString(R.string.close_lock_app) in (it.view?.texts() ?: emptyList()) } }
        // The confirmation is taken to be the most recently added fragment.
        val dialog = screen.supportFragmentManager.fragments.last().requireView()
        dialog.requireViewById<View>(com.app.base.business.R.id.cancelBtn).performClick()
        // Cancel must leave the switch checked and the stored flag true.
        Backend.await { rows.rows().any { it.requireViewById<Switch>(R.id.switchBtn).run { visibility == View.VISIBLE && isChecked } } }
        assertTrue(LanguageProvider.isLoginRequired())
        // Sets the flag back to false once the test is done.
        LanguageProvider.setLoginRequired(false)
    }

    @Test
    fun language_theChosenLanguageIsSaved() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val rows = screen.requireViewById<RecyclerView>(com.app.base.business.R.id.listRv)
        // Finds the first row whose tick is hidden, i.e. a language not in use. The same index is
        // used into LanguageData.languageList(), so the rows are assumed to follow that list's
        // order.
        val other = (0 until rows.childCount).first { rows.getChildAt(it).requireViewById<View>(R.id.ivSelect).visibility != View.VISIBLE }
        rows.getChildAt(other).performClick()
        // Runs the work the click posted before the stored language is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The stored language must equal the chosen entry's locale language code.
        assertEquals(LanguageData.languageList()[other].language.locale.language, LanguageProvider.getLanguage())
    }

    @Test
    fun adminScreen_selectingAHostSwitchesTheBackend() {
        Backend.signedIn()
        val hosts = HttpConstant.getCacheHttp()!!
        // Adds a second, unselected host entry. The list must then show two rows, so the cache
        // held exactly one entry before.
        hosts.add(HttpUrlEntity("dev", "http://127.0.0.1:1/chatapp/", false))
        HttpConstant.setCacheHttp(hosts)
        val screen = Robolectric.buildActivity(SettingAdminActivity::class.java).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.rvHttp)
        Backend.await { list.adapter?.itemCount == 2 }
        list.rows()[1].performClick()
        assertEquals("http://127.0.0.1:1/chatapp/", HttpConstant.getBaseHttp())
        // After the click, only the second entry is selected and the base URL follows it.
        assertEquals(listOf(false, true), HttpConstant.getCacheHttp()!!.map { it.isSelect })
    }

    @Test
    fun shareApp_opensTheInviteShareSheet() {
        Backend.signedIn()
        val screen = Robolectric.buildActivity(ShareAppActivity::class.java).setup().get()
        screen.requireViewById<View>(R.id.btnShare).performClick()
        // Passes once the share sheet fragment is attached.
        Backend.await { screen.supportFragmentManager.fragments.any { it is ShareDialogFragment } }
    }
}
