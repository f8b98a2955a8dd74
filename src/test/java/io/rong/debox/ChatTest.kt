/*
 * Tests chat between two signed-in users through the app's IM setup. setUp starts StubServers if
 * needed, points the app's hosts at them and starts the IM client. signIn creates users on the
 * servers, and connect logs the client in as one of them by setting the current wallet's IM token.
 * The message test depends on order: user a connects and sends, then b connects on the same client
 * and reads the conversation and its history.
 */
package io.rong.debox

import android.os.Looper
import org.robolectric.RobolectricTestRunner
import cache.CacheManager
import com.alibaba.fastjson.JSON
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.teldavex.wallet.stubserver.StubServers
import entity.WalletEntity
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionHolder

/**
 * Chat between two signed-in users, with the app's Application: the IM tokens come from the backend stand-in, the IM starts as
 * the splash starts it (RongImManager.init), and messages go out through the app's own senders.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The servers start only once and are reused by later tests in the same run.
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        // Points the app at the StubServers hosts before the IM client starts.
        HttpConstant.resetUrl()
        RongImManager.get().init(app, null)
    }

    /**
     * Each call makes a fresh address: "0x" plus 32 hex digits of a UUID, padded with '0' to 40.
     * Of the returned array, index [0] is used as the user id and [2] as the IM token.
     */
    private fun signIn(): Array<String> =
        StubServers.signIn("0x" + UUID.randomUUID().toString().replace("-", "").padEnd(40, '0'), "eth")


    /** Connects [user] as the app does after login: the current wallet's IM token. */
    private fun connect(user: Array<String>) {
        SessionHolder.get().currentWallet = WalletEntity().apply {
            userId = user[0]
            imToken = user[2]
        }
        // Also stores the user id under login_user_id next to the wallet.
        CacheManager.get().put("login_user_id", user[0])
        var connected = false
        RongLoginManager.get().login(onSuccess = { connected = true })
        await { connected }
        // Confirms the client is now this user, so a second connect switches identity.
        assertEquals(user[0], RongIMClient.getInstance().currentUserId)
    }

    @Test
    fun messageReachesTheOtherUsersListAndHistory() {
        val a = signIn()
        val b = signIn()
        connect(a)
        RongSendMessageManager.get().sendMessage(b[0], Conversation.ConversationType.PRIVATE, "hello from a")
        // Waits until a's own list holds the conversation, so the message has left before b
        // connects.
        await {
            RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.PRIVATE)
                .any { it.targetId == b[0] }
        }

        connect(b)
        val list = RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.PRIVATE)
        val chat = list.single { it.targetId == a[0] }
        assertEquals("hello from a", (chat.latestMessage as TextMessage).content)
        // b has not opened the chat, so the one message counts as unread.
        assertEquals(1, chat.unreadMessageCount)

        var history: List<Message>? = null
        // Fetches up to 20 messages of the conversation. onError leaves history null, so the wait
        // then fails with "timed out".
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, a[0], -1, 20,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) {
                    history = t
                }

                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        await { history != null }
        // single: the conversation must hold exactly this one message.
        val message = history!!.single()
        assertEquals(a[0], message.senderUserId)
        assertEquals("hello from a", (message.content as TextMessage).content)
    }

    @Test
    fun wrongTokenDoesNotConnect() {
        SessionHolder.get().currentWallet = WalletEntity().apply { imToken = "not-a-token" }
        var code: Int? = null
        // Only onFail is passed, and the code it reports must be the token-incorrect value.
        RongLoginManager.get().login(onFail = { code = it })
        await { code != null }
        assertEquals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT.value, code)
    }
}
