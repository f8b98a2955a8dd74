package io.rong.debox

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cache.CacheManager
import cn.jiguang.imui.chatinput.ChatInputView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.teldavex.wallet.stubserver.StubServers
import entity.WalletEntity
import io.rong.debox.message.TextAltMessage
import io.rong.debox.ui.MessageListActivity
import io.rong.debox.ui.setting.MessageSearchActivity
import io.rong.debox.ui.ticket.TicketListActivity
import io.rong.debox.ui.ticket.TicketListFragment
import io.rong.imkit.debox.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import session.SessionHolder

/** A group founder's chat screens: the chat, its search, the ticket list. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private val http = OkHttpClient()
    private lateinit var me: Array<String>
    private lateinit var group: String

    @Before
    fun setUp() {
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
        RongImManager.get().init(RuntimeEnvironment.getApplication(), null)
        me = user('0')
        connect(me)
        group = create("Builders", me)
    }

    private fun user(pad: Char) = StubServers.signIn("0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, pad), "eth")

    private fun create(name: String, founder: Array<String>) = (post("dao/create_dao", "name" to name, "source" to "1",
        "token_address" to "0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '1'), token = founder[1]) as JSONObject)
        .getString("group_id")

    private fun connect(user: Array<String>) {
        CacheManager.get().put("login_user_id", user[0])
        CacheManager.get().put("login_service_token", user[1])
        SessionHolder.get().currentWallet = WalletEntity().apply { chain = "eth"; userId = user[0]; imToken = user[2] }
        var connected = false
        RongLoginManager.get().login(onSuccess = { connected = true })
        await { connected }
    }

    private fun post(path: String, vararg fields: Pair<String, Any>, token: String = me[1]): Any? {
        val body = JSON.toJSONString(mapOf(*fields)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(StubServers.url() + path).header("token", token).post(body).build()
        val reply = http.newCall(request).execute().use { JSON.parseObject(it.body!!.string()) }
        assertEquals(reply.toString(), 0, reply.getIntValue("code"))
        return reply["data"]
    }


    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>, manager: Boolean? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        manager?.let { intent.putExtra("isManager", it) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shows(a: Activity, text: String) = views(a.window.decorView).any { it is TextView && it.text.toString().startsWith(text) }

    private fun chat() = open(MessageListActivity::class.java, "mTargetId" to group, "mSessionTypeStr" to "group")

    private fun latest() = RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.GROUP)
        .firstOrNull { it.targetId == group }?.latestMessage

    @Test
    fun openAGroupChatAndBeTurnedAwayFromAnother() {
        val screen = chat()
        await { shows(screen, "Builders") }

        group = create("Closed", user('2'))
        val other = chat()
        await { other.isFinishing }
        assertEquals("you are not a member of this group", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendTextThatTheOtherMemberReceives() {
        val member = user('3')
        post("dao/dao_member_add", "group_id" to group, "add_user_id" to listOf(member[0]))
        val screen = chat()
        await { views(screen.window.decorView).any { it is ChatInputView } }
        val input = views(screen.window.decorView).filterIsInstance<ChatInputView>().single()
        val send = ChatInputView::class.java.getDeclaredField("sendButton").apply { isAccessible = true }.get(input) as View
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, latest())

        input.inputView.setText("gm builders")
        send.performClick()
        await { latest() is TextAltMessage }
        assertEquals("", input.inputView.text.toString())

        connect(member)
        assertEquals("gm builders", (latest() as TextAltMessage).content)
    }

    @Test
    fun searchChatHistory() {
        RongSendMessageManager.get().sendMessage(group, Conversation.ConversationType.GROUP, "the audit is done")
        await { latest() != null }
        val screen = open(MessageSearchActivity::class.java, "mTargetId" to group, "mSessionTypeStr" to "group",
            "name" to "Builders", "content" to "audit")
        await { (screen.binding.listRv.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun listAndCloseATicket() {
        post("dao/set_group_ticket", "id" to group, "ticket_switch" to 1)
        post("dao/ticket_create", "group_id" to group, "publish_user_id" to me[0], "content" to "Bot is down", "pic" to listOf<String>())
        val screen = open(TicketListActivity::class.java, "mTargetId" to group, manager = false)
        screen.binding.tabLayout.getTabAt(1)!!.select()
        val all = screen.supportFragmentManager.fragments.filterIsInstance<TicketListFragment>().single { it.type == 0 }
        await { all.mItemAdapter!!.data.any { it.ticket?.content == "Bot is down" } }
        val rv = all.mItemAdapter!!.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val row = rv.findViewHolderForAdapterPosition(all.mItemAdapter!!.headerLayoutCount)!!.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.ivClose)!!.visibility)
        row.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<AlertBtmDialog>().single().binding.confirmBtn.performClick()
        await { all.mItemAdapter!!.data[0].ticket?.is_delete == 1 }
        val tickets = post("dao/member_ticket_list", "group_id" to group, "user_id" to me[0], "status" to 0, "page" to 1, "size" to 10) as JSONArray
        assertEquals(1, tickets.getJSONObject(0).getJSONObject("ticket").getIntValue("is_delete"))
    }
}
