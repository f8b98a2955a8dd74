package io.rong.debox

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cache.CacheManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.base.business.network.entity.luckybox.LuckyBoxInfo
import com.app.base.business.network.request.HttpDataRequest
import com.teldavex.wallet.stubserver.StubServers
import entity.WalletEntity
import io.rong.debox.message.LuckyBoxMessage
import io.rong.debox.ui.redpack.LuckyBoxDialogFragment
import io.rong.debox.ui.redpack.LuckyBoxSendActivity
import io.rong.debox.ui.setting.GroupSettingActivity
import io.rong.debox.ui.ticket.TicketPushActivity
import io.rong.debox.ui.user.MuteSettingActivity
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
import session.SessionHolder

/**
 * The chat jobs of a group's founder, each from its screen's own entry (the route's extras), with
 * the backend stand-in on 127.0.0.1 and the IM connected as the app connects it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val http = OkHttpClient()
    private lateinit var me: Array<String>
    private lateinit var group: String

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
        RongImManager.get().init(app, null)
        val address = "0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '0')
        me = StubServers.signIn(address, "eth")
        CacheManager.get().put("login_user_id", me[0])
        CacheManager.get().put("login_service_token", me[1])
        SessionHolder.get().currentWallet = WalletEntity().apply {
            chain = "eth"
            this.address = address
            userId = me[0]
            imToken = me[2]
        }
        var connected = false
        RongLoginManager.get().login(onSuccess = { connected = true })
        await { connected }
        val token = "0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '1')
        group = (post("dao/create_dao", "name" to "Builders", "token_address" to token, "source" to "1") as JSONObject)
            .getString("group_id")
    }

    /** One call to the backend as this user, from outside the app; the reply's data. */
    private fun post(path: String, vararg fields: Pair<String, Any>, token: String = me[1]): Any? {
        val body = JSON.toJSONString(mapOf(*fields)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(StubServers.url() + path).header("token", token).post(body).build()
        val reply = http.newCall(request).execute().use { JSON.parseObject(it.body!!.string()) }
        assertEquals(reply.toString(), 0, reply.getIntValue("code"))
        return reply["data"]
    }


    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun groupChat() = RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.GROUP)
        .firstOrNull { it.targetId == group }

    @Test
    fun createTicket() {
        post("dao/set_group_ticket", "id" to group, "ticket_switch" to 1)
        val screen = open(TicketPushActivity::class.java, "mTargetId" to group)
        assertTrue(!screen.titleBar.getRightView().isEnabled)
        screen.binding.etContent.setText("The bot stopped answering")
        screen.titleBar.getRightView().performClick()
        await { screen.isFinishing }

        val tickets = post("dao/member_ticket_list", "group_id" to group, "user_id" to me[0], "status" to 0,
            "page" to 1, "size" to 10) as JSONArray
        assertEquals("The bot stopped answering", tickets.getJSONObject(0).getJSONObject("ticket").getString("content"))
    }

    @Test
    fun sendAndOpenALuckyBox() {
        StubServers.grantVdbx(me[0], "50", "reward")
        val screen = open(LuckyBoxSendActivity::class.java, "mTargetId" to group, "mSessionTypeStr" to "group")
        screen.binding.etCoinCount.setText("10")
        screen.binding.etCount.setText("4")
        assertTrue(screen.binding.btnSubmit.isEnabled)
        screen.binding.btnSubmit.performClick()
        await { screen.isFinishing }

        await { groupChat()?.latestMessage is LuckyBoxMessage }
        val boxId = (groupChat()!!.latestMessage as LuckyBoxMessage).boxId

        // Another member opens the box in its dialog.
        val member = StubServers.signIn("0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '3'), "eth")
        post("dao/dao_member_add", "group_id" to group, "add_user_id" to listOf(member[0]))
        CacheManager.get().put("login_user_id", member[0])
        CacheManager.get().put("login_service_token", member[1])
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var info: LuckyBoxInfo? = null
        HttpDataRequest.getLuckyBox(host.lifecycleScope, boxId, member[0], { info = it })
        await { info != null }
        var opened: Boolean? = null
        LuckyBoxDialogFragment.show(host, info!!) { ok, _ -> opened = ok }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<LuckyBoxDialogFragment>().single()
        dialog.binding.openLayout.performClick()
        await { opened != null }
        assertEquals(true, opened)
        assertEquals(View.VISIBLE, dialog.binding.tvLookDetail.visibility)
    }

    @Test
    fun muteAMember() {
        val member = StubServers.signIn("0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '2'), "eth")
        post("dao/dao_member_add", "group_id" to group, "add_user_id" to listOf(member[0]))
        val screen = open(MuteSettingActivity::class.java, "targetId" to group, "userId" to member[0])
        screen.binding.btnSubmit.performClick()
        await { screen.isFinishing }

        val level = post("dao/get_level", "group_id" to group, "balance" to "0", token = member[1]) as JSONObject
        assertEquals(10, level.getIntValue("gagTime"))
    }

    @Test
    fun muteEveryoneInAClub() {
        // Another user's club, where this user is a moderator.
        val founder = StubServers.signIn("0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '5'), "eth")
        val token = "0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '4')
        val club = (post("dao/create_dao", "name" to "Club", "token_address" to token, "source" to "4", token = founder[1])
            as JSONObject).getString("group_id")
        post("dao/dao_member_add", "group_id" to club, "add_user_id" to listOf(me[0]), token = founder[1])
        post("club/set_mod", "group_id" to club, "mods" to listOf(me[0]), token = founder[1])
        val screen = open(GroupSettingActivity::class.java, "mTargetId" to club)
        await { screen.binding.rlAllMute.visibility == View.VISIBLE }
        screen.binding.swAllMute.performClick()
        await { (post("dao/dao_info", "group_id" to club) as JSONObject).getIntValue("is_all_estoppel") == 1 }
    }
}
