package io.rong.debox

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cache.CacheManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.teldavex.wallet.stubserver.StubServers
import entity.WalletEntity
import io.rong.debox.ui.ForwardConversationListActivity
import io.rong.debox.ui.MessageListActivity
import io.rong.debox.ui.MessageListFragment
import io.rong.debox.ui.solitaire.SolitaireActivity
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.debox.R
import io.rong.imkit.feature.forward.ForwardClickActions
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.UserRouter
import session.SessionHolder

/** The chat's solitaire and forward screens, each reached as the chat reaches it. */
@RunWith(RobolectricTestRunner::class)
class ChatExtraScreenTest {
    private lateinit var me: Array<String>
    private lateinit var group: String

    @Before
    fun setUp() {
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
        RongImManager.get().init(RuntimeEnvironment.getApplication(), null)
        me = StubServers.signIn("0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '0'), "eth")
        CacheManager.get().put("login_user_id", me[0])
        CacheManager.get().put("login_service_token", me[1])
        SessionHolder.get().currentWallet = WalletEntity().apply { chain = "eth"; userId = me[0]; imToken = me[2] }
        var connected = false
        RongLoginManager.get().login(onSuccess = { connected = true })
        await { connected }
        group = create("Builders")
    }

    private fun create(name: String): String {
        val body = JSON.toJSONString(mapOf("name" to name, "source" to "1",
            "token_address" to "0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '1')))
        val request = Request.Builder().url(StubServers.url() + "dao/create_dao").header("token", me[1])
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val reply = OkHttpClient().newCall(request).execute().use { JSON.parseObject(it.body!!.string()) }
        return (reply["data"] as JSONObject).getString("group_id")
    }


    private fun latest(id: String) = RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.GROUP)
        .firstOrNull { it.targetId == id }?.latestMessage

    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun startASolitaireInTheGroup() {
        UserRouter.toSolitaire(group, "")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(SolitaireActivity::class.java, intent).setup().get()
        screen.binding.etTopic.setText("Lunch orders")
        assertTrue(!screen.binding.btnSubmit.isEnabled)
        row(screen.binding.listRv, 0).findViewById<EditText>(R.id.etContent)!!.setText("noodles")
        assertTrue(screen.binding.btnSubmit.isEnabled)
        screen.binding.btnSubmit.performClick()
        await { screen.isFinishing }

        await { latest(group) is TextMessage }
        val text = (latest(group) as TextMessage).content
        assertTrue(text, text.startsWith("Lunch orders\n1. ") && text.endsWith(" noodles"))
    }

    @Test
    fun forwardAMessageToAnotherGroup() {
        val other = create("Traders")
        RongSendMessageManager.get().sendMessage(other, Conversation.ConversationType.GROUP, "hello traders")
        RongSendMessageManager.get().sendMessage(group, Conversation.ConversationType.GROUP, "the audit is done")
        await { latest(other) != null && latest(group) != null }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MessageListActivity::class.java)
            .putExtra("mTargetId", group).putExtra("mSessionTypeStr", "group")
        val chat = Robolectric.buildActivity(MessageListActivity::class.java, intent).setup().get()
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().single()
        val model = ViewModelProvider(fragment)[MessageViewModel::class.java]
        await { model.uiMessageLiveData.value?.any { (it.message.content as? TextMessage)?.content == "the audit is done" } == true }
        val selected = model.uiMessageLiveData.value!!.first { (it.message.content as? TextMessage)?.content == "the audit is done" }
        selected.isSelected = true

        // As the chat's forward action starts it.
        ForwardConversationListActivity.start(chat, arrayListOf(selected.message.messageId), ForwardClickActions.ForwardType.SINGLE, 105)
        val pick = shadowOf(chat).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ForwardConversationListActivity::class.java, pick.intent).setup().get()
        val index = screen.mItemAdapter.data.indexOfFirst { it.targetId == other }
        row(screen.mItemAdapter.recyclerView, index + screen.mItemAdapter.headerLayoutCount).performClick()
        screen.titleBar.getRightView().performClick()
        assertTrue(screen.isFinishing)
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)

        await { (latest(other) as? TextMessage)?.content == "the audit is done" }
    }
}
