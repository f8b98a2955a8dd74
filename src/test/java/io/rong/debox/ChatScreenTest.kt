/*
 * Tests a group founder's chat screens against Backend and a logged-in IM client. setUp signs a
 * user in, starts and logs in the IM client, then creates a group that the tests use through the
 * shared group field. Screens are built with Robolectric from intents with string extras. The
 * file's await and the latest() helper poll until the backend or the local conversation list
 * catches up. row forces a layout so that list items can be clicked and inspected.
 */
package io.rong.debox

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.app.business.base.module.dialog.AlertBtmDialog
import com.teldavex.wallet.dao.Backend
import com.teldavex.wallet.dao.Member
import io.rong.debox.ui.MessageListActivity
import io.rong.debox.ui.setting.GroupSettingActivity
import io.rong.debox.ui.setting.MessageSearchActivity
import io.rong.debox.ui.solitaire.SolitaireActivity
import io.rong.debox.ui.ticket.TicketListActivity
import io.rong.debox.ui.ticket.TicketListFragment
import io.rong.imkit.debox.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.UserRouter

/**
 * A group founder's chat screens that no journey reaches: being turned away from another group's chat, the chat
 * search, the ticket list, a solitaire (the chat menu never offers it) and a moderator's mute-all switch.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private lateinit var me: Member
    private lateinit var group: String

    @Before
    fun setUp() {
        me = Backend.signedIn()
        // Starts the IM client and logs it in as the signed-in user, waiting for the success
        // callback before any test opens a chat.
        RongImManager.get().init(RuntimeEnvironment.getApplication(), null)
        var connected = false
        RongLoginManager.get().login(onSuccess = { connected = true })
        await { connected }
        // Each test gets a fresh group founded by this user, and a test may reassign it.
        group = Backend.createDao(me, "Builders")
    }

    /**
     * Builds, creates, starts and resumes [cls] with string extras. isManager is added only when
     * [manager] is given.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>, manager: Boolean? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        manager?.let { intent.putExtra("isManager", it) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Flattens the view tree depth-first, root first, so any text on a screen can be searched.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Uses a prefix match, so a longer text that begins with [text] also counts.
     */
    private fun shows(a: Activity, text: String) = views(a.window.decorView).any { it is TextView && it.text.toString().startsWith(text) }

    private fun chat() = open(MessageListActivity::class.java, "mTargetId" to group, "mSessionTypeStr" to "group")

    /**
     * Returns the newest message of this test's group, or null until the conversation exists
     * locally.
     */
    private fun latest() = RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.GROUP)
        .firstOrNull { it.targetId == group }?.latestMessage

    /**
     * Measures and lays out the list at 1080 by 1920 so its holders get bound. Without a layout
     * pass, findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun openAGroupChatAndBeTurnedAwayFromAnother() {
        val screen = chat()
        await { shows(screen, "Builders") }

        // Switching group to a DAO founded by another member makes chat() open a group this user
        // isn't in.
        group = Backend.createDao(Backend.member(), "Closed")
        val other = chat()
        // The screen closes itself and toasts the refusal.
        await { other.isFinishing }
        assertEquals("you are not a member of this group", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchChatHistory() {
        RongSendMessageManager.get().sendMessage(group, Conversation.ConversationType.GROUP, "the audit is done")
        // Waits for the sent message to reach the local conversation list before searching for it.
        await { latest() != null }
        val screen = open(MessageSearchActivity::class.java, "mTargetId" to group, "mSessionTypeStr" to "group",
            "name" to "Builders", "content" to "audit")
        // "audit" is passed as the search content, and the screen must find at least one hit.
        await { (screen.binding.listRv.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun listAndCloseATicket() {
        // Turns tickets on for the group, then files one ticket as this user.
        Backend.post(me, "dao/set_group_ticket", "id" to group, "ticket_switch" to 1)
        Backend.post(me, "dao/ticket_create", "group_id" to group, "publish_user_id" to me.id, "content" to "Bot is down", "pic" to listOf<String>())
        // Opens the list with isManager set to false.
        val screen = open(TicketListActivity::class.java, "mTargetId" to group, manager = false)
        // Selects tab 1. The fragment checked below is the one whose type is 0.
        screen.binding.tabLayout.getTabAt(1)!!.select()
        val all = screen.supportFragmentManager.fragments.filterIsInstance<TicketListFragment>().single { it.type == 0 }
        await { all.mItemAdapter!!.data.any { it.ticket?.content == "Bot is down" } }
        // The first data row comes after the adapter's header rows, so headerLayoutCount is its
        // adapter position.
        val row = row(all.mItemAdapter!!.recyclerView, all.mItemAdapter!!.headerLayoutCount)
        // A non-manager sees no close icon, so closing goes through the long-press dialog.
        assertEquals(View.GONE, row.findViewById<View>(R.id.ivClose)!!.visibility)
        row.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<AlertBtmDialog>().single().binding.confirmBtn.performClick()
        // The list entry is marked deleted, and the backend's ticket list for this member must
        // agree.
        await { all.mItemAdapter!!.data[0].ticket?.is_delete == 1 }
        val tickets = Backend.post(me, "dao/member_ticket_list", "group_id" to group, "user_id" to me.id, "status" to 0, "page" to 1, "size" to 10) as JSONArray
        assertEquals(1, tickets.getJSONObject(0).getJSONObject("ticket").getIntValue("is_delete"))
    }

    @Test
    fun startASolitaireInTheGroup() {
        UserRouter.toSolitaire(group, "")
        // toSolitaire only records the start on the shadow application, so the test builds the
        // activity from that intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(SolitaireActivity::class.java, intent).setup().get()
        screen.binding.etTopic.setText("Lunch orders")
        // A topic alone leaves submit off. It turns on once the first entry has text.
        assertTrue(!screen.binding.btnSubmit.isEnabled)
        row(screen.binding.listRv, 0).findViewById<EditText>(R.id.etContent)!!.setText("noodles")
        assertTrue(screen.binding.btnSubmit.isEnabled)
        screen.binding.btnSubmit.performClick()
        await { screen.isFinishing }

        await { latest() is TextMessage }
        val text = (latest() as TextMessage).content
        // Only the topic line, the "1. " numbering and the trailing entry are checked; whatever
        // comes between them is left open.
        assertTrue(text, text.startsWith("Lunch orders\n1. ") && text.endsWith(" noodles"))
    }

    @Test
    fun muteEveryoneInAClub() {
        // Another user's club, where this user is a moderator.
        val founder = Backend.member()
        // The token_address is "0x" plus the 32 hex digits of a random UUID plus 8 more
        // characters, 40 in all, so each run uses a fresh address.
        val club = (Backend.post(founder, "dao/create_dao", "name" to "Club", "source" to "4",
            "token_address" to "0x" + java.util.UUID.randomUUID().toString().replace("-", "") + "44444444") as JSONObject).getString("group_id")
        Backend.post(founder, "dao/dao_member_add", "group_id" to club, "add_user_id" to listOf(me.id))
        // Adding this user as a member and then as a moderator gives them the mute-all row without
        // founding the club.
        Backend.post(founder, "club/set_mod", "group_id" to club, "mods" to listOf(me.id))
        val screen = open(GroupSettingActivity::class.java, "mTargetId" to club)
        await { screen.binding.rlAllMute.visibility == View.VISIBLE }
        screen.binding.swAllMute.performClick()
        // Polls the backend rather than the switch, so the test passes only once the change is
        // stored.
        await { (Backend.post(me, "dao/dao_info", "group_id" to club) as JSONObject).getIntValue("is_all_estoppel") == 1 }
    }
}
