/*
 * Robolectric tests that drive the DAO screens against StubServers through Backend, then check the
 * outcome on the server with Backend.post. Each test signs in a new user, and that user's id goes
 * into names and search words, so data left by other tests never matches. Screens run on the main
 * looper, and Backend.await turns it until the expected text, dialog or server state appears.
 */
package com.teldavex.wallet.dao

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RobolectricTestRunner
import com.alibaba.fastjson.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The DAO jobs: create a DAO, search DAOs, handle join requests. */
@RunWith(RobolectricTestRunner::class)
class DaoTest {

    private fun show(fragment: Fragment): View {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so requireView below already has its view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // What the pager that holds the page does when it becomes the current one.
        fragment.setMenuVisibility(true)
        return fragment.requireView()
    }

    private fun search(me: Member, keyword: String): JSONArray =
        Backend.post(me, "dao/search_dao", "search" to keyword, "page" to "1", "size" to "20") as JSONArray

    @Test
    fun createDao_theNewDaoIsOnTheServerAndTheScreenCloses() {
        val me = Backend.signedIn()
        val screen = Robolectric.buildActivity(DaoCreateActivity::class.java).setup().get()
        // What the asset picker hands back: the token's address.
        screen.requireViewById<TextView>(R.id.tvAddress).text = "0x" + me.address.takeLast(40).reversed()
        screen.requireViewById<EditText>(R.id.etDaoName).setText("Moon ${me.id} DAO")
        screen.requireViewById<View>(R.id.btnCreate).performClick()
        // Success is read from the screen finishing. The search then proves the DAO reached the
        // server with the wallet's chain from signedIn.
        Backend.await { screen.isFinishing }
        assertEquals("eth", search(me, "Moon ${me.id}").getJSONObject(0).getJSONObject("info").getString("chain"))
    }

    @Test
    fun createDao_aTokenAddressThatIsNoAddressIsRefused() {
        Backend.signedIn()
        val screen = Robolectric.buildActivity(DaoCreateActivity::class.java).setup().get()
        screen.requireViewById<TextView>(R.id.tvAddress).text = "not-an-address"
        screen.requireViewById<EditText>(R.id.etDaoName).setText("Bad DAO")
        screen.requireViewById<View>(R.id.btnCreate).performClick()
        // The check follows the click without turning the looper, so the refusal and its toast
        // must happen within the click itself.
        assertEquals(screen.getString(R.string.wallet_add_style_err), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun searchDaos_listsTheMatchesOrOffersToCreateOne() {
        val me = Backend.signedIn()
        // The DAO belongs to another member, so the search has to find DAOs that are not the
        // user's own.
        Backend.createDao(Backend.member(), "Star ${me.id} DAO")
        val found = show(DaoSearchResultFragment().apply { arguments = Bundle().apply { putString("search", "Star ${me.id}") } })
        Backend.await { "Star ${me.id} DAO" in found.texts() }

        val none = show(DaoSearchResultFragment().apply { arguments = Bundle().apply { putString("search", "none ${me.id}") } })
        // A keyword that matches nothing makes the result page show its prompt to create a DAO.
        Backend.await { found.context.getString(R.string.dao_go_create_tv) in none.texts() }
    }

    @Test
    fun daoNotices_approvingAJoinRequestMakesTheUserAMember() {
        val me = Backend.signedIn()
        val groupId = Backend.createDao(me, "Sun ${me.id} DAO")
        val applicant = Backend.member()
        Backend.post(applicant, "dao/apply_join", "group_id" to groupId)

        val screen = Robolectric.buildActivity(DaoNoticeActivity::class.java).setup().get()
        val list = screen.requireViewById<View>(android.R.id.content)
        // The list is ready once an approve label shows. The first btnStatus in the tree then
        // belongs to the applicant's request, the only one this new DAO has.
        Backend.await { screen.getString(R.string.approve) in list.texts() }
        list.requireViewById<View>(R.id.btnStatus).performClick()
        // Approval waits until some fragment's view holds the shared confirm button, which is the
        // dialog the click opened.
        Backend.await { screen.supportFragmentManager.fragments.any { it.view?.findViewById<View>(com.app.base.business.R.id.confirmBtn) != null } }
        screen.supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(com.app.base.business.R.id.confirmBtn) }.performClick()
        val members = { Backend.post(me, "dao/dao_member", "group_id" to groupId, "page" to "1", "size" to "20") as JSONArray }
        // Each poll asks the server for the first 20 members again, until the applicant's user id
        // is among them.
        Backend.await { members().any { (it as com.alibaba.fastjson.JSONObject).getString("user_id") == applicant.id } }
    }
}
