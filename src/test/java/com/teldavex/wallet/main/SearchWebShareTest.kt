/*
 * Tests the search, web page and share screens inside the running app. Each test signs a user in
 * on Backend and starts a screen through AppManager, WebViewActivity or an explicit Intent, then
 * takes the resulting Activity from AppHost. Views that fill from the network are polled with
 * Backend.await. Robolectric shadows read the toasts, the started intents and the clipboard. Each
 * test makes its own data and puts the user's id in names, so rows left by other tests can't
 * satisfy a check.
 */
package com.teldavex.wallet.main

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.business.base.module.enums.SearchEnum
import com.app.business.base.module.web.WebViewActivity
import com.teldavex.wallet.dao.Backend
import com.teldavex.wallet.dao.rows
import com.teldavex.wallet.dao.texts
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.main.activity.SearchResultActivity
import com.teldavex.wallet.mine.activity.ShareAppActivity
import com.teldavex.wallet.stubserver.StubServers
import config.UrlConfig
import io.rong.ShareDialogFragment
import io.rong.debox.ui.SearchUserAndMsgActivity
import navigation.AppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import user.UserManager

/** The search, web page and share jobs. */
@RunWith(RobolectricTestRunner::class)
class SearchWebShareTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the DAO tab's search icon does. */
    private fun openSearch(): Activity {
        AppManager.openSearch(SearchEnum.DAO)
        // Returns the Activity that AppHost.run(1) yields after the search request; callers treat
        // it as the search screen.
        return AppHost.run(1)
    }

    /**
     * Starts [type] by class name through AppHost.deliver, with no extras, for screens that need
     * none.
     */
    private fun open(type: Class<out Activity>) = AppHost.deliver(Intent().setClassName(app, type.name))

    /**
     * A fixed main-frame GET request with a user gesture and no headers. It lets a test pass any
     * URL straight to the page's WebViewClient.shouldOverrideUrlLoading.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun searchEntry_keepsKeywordsUntilTheHistoryIsCleared() {
        Backend.signedIn()
        val search = openSearch()
        val input = search.findViewById<EditText>(R.id.etInput)!!
        // Searching with an empty box must only toast search_empty and start nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast())
        input.setText("Moon")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Lets the start set off by the "Moon" search run, so the keyword is recorded before the
        // search screen opens again.
        AppHost.run(1)

        val again = openSearch() as FragmentActivity
        // A fresh search screen still lists "Moon", so the history outlives the screen that
        // recorded it.
        assertTrue("Moon" in again.findViewById<View>(R.id.flowLayout)!!.texts())
        again.findViewById<View>(R.id.ivDelete)!!.performClick()
        // Looks through every fragment's view for confirmBtn, since the confirmation is a fragment
        // whose view exists only once it is attached. The lambda is called again after the wait
        // because it returns null until then.
        val confirm = { again.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.confirmBtn) } }
        Backend.await { confirm() != null }
        confirm()!!.performClick()
        assertEquals(View.GONE, again.findViewById<View>(R.id.historyLayout)!!.visibility)
        // Clearing must both hide the history block and drop every keyword chip.
        assertEquals(0, again.findViewById<android.view.ViewGroup>(R.id.flowLayout)!!.childCount)
    }

    @Test
    fun searchResults_aKeywordOpensTheMatchingDaos() {
        val me = Backend.signedIn()
        // Another member owns the DAO, and its name carries this user's id, so the keyword "Star
        // <id>" matches only this DAO.
        Backend.createDao(Backend.member(), "Star ${me.id} DAO")
        val search = openSearch()
        search.findViewById<EditText>(R.id.etInput)!!.setText("Star ${me.id}")
        // With text in the box, clicking tvCancel starts the search and opens
        // SearchResultActivity.
        search.findViewById<View>(R.id.tvCancel)!!.performClick()
        val results = AppHost.run(1)
        assertTrue(results is SearchResultActivity)
        Backend.await { "Star ${me.id} DAO" in results.window.decorView.texts() }
    }

    @Test
    fun searchUsers_listsAUserTheBackendFinds() {
        Backend.signedIn()
        val other = Backend.member()
        val screen = open(SearchUserAndMsgActivity::class.java)
        screen.findViewById<EditText>(R.id.etInput)!!.setText(other.address)
        val users = screen.findViewById<RecyclerView>(R.id.listUserRv)!!
        // The wait needs a row that shows the other member's address, not just any result.
        Backend.await { users.adapter!!.itemCount > 0 && users.rows().any { other.address in it.texts() } }
    }

    @Test
    fun webPage_showsItsTitleAndHandsOtherLinksOn() {
        Backend.signedIn()
        WebViewActivity.start(app, StubServers.url() + "help", "Help")
        val page = AppHost.run(1)
        assertTrue("Help" in page.window.decorView.texts())
        val web = page.findViewById<WebView>(R.id.webView)!!
        // A mail link must be passed to a started activity whose data is that same URI.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("mailto:team@example.com"))
        assertEquals(Uri.parse("mailto:team@example.com"), shadowOf(app).nextStartedActivity.data)
        // The custom-scheme link with user_id=42 must start an activity carrying "42" in the
        // userId extra.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("debox://open?user_id=42"))
        assertEquals("42", shadowOf(app).nextStartedActivity.getStringExtra("userId"))
    }

    @Test
    fun share_copyUrlPutsTheInviteLinkOnTheClipboard() {
        val me = Backend.signedIn()
        // What the wallet tab does on start: the user's own info, with the invite code, is kept.
        val info = (Backend.post(me, "dao/user_info", "group_id" to "", "user_id" to me.id) as JSONObject)
            .toJavaObject(UserInfoEntity::class.java)
        // The clipboard is checked against this saved info's invite_code.
        UserManager.saveUserInfo(info)
        val screen = open(ShareAppActivity::class.java) as FragmentActivity
        screen.findViewById<View>(R.id.btnShare)!!.performClick()
        Backend.await { screen.supportFragmentManager.fragments.any { it is ShareDialogFragment } }
        val sheet = screen.supportFragmentManager.fragments.first { it is ShareDialogFragment }.requireView()
        // The first row of the share sheet's list is the copy action, and clicking it sets the
        // primary clip.
        sheet.findViewById<RecyclerView>(R.id.rvList)!!.rows()[0].performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // A blank code would let the link check pass on the format alone, so the code must not be
        // empty.
        assertTrue(info.invite_code.isNotEmpty())
        // The expected link is UrlConfig.appShareFormat() filled in with the invite code by
        // String.format.
        assertEquals(String.format(UrlConfig.appShareFormat(), info.invite_code), clip.toString())
        assertEquals(screen.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast())
    }
}
