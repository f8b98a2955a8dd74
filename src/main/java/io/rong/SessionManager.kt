/*
 * Builds list rows (DaoList) from the IM client's private and group conversations and starts the
 * IM login when it is not connected. One process-wide instance from get(), dropped by setNull,
 * keeps the last list built while connected; each build also writes every conversation's unread
 * count into ImUnReadManager, which setNoticeCountClear later zeroes for notices.
 */
package io.rong

import com.app.base.business.network.entity.dao.DaoList
import com.app.business.base.module.enums.ConversationType
import contact.GroupInfoManager
import io.rong.debox.RongLoginManager
import io.rong.debox.ui.ImUnReadManager
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import session.SessionHolder

/**
 * The signed-in user's session list (one DaoList row per IM conversation, pinned rows first, then the
 * newest), cached once built, and the IM connection that feeds it.
 */
class SessionManager {

    companion object {
        private var mInstance: SessionManager? = null

        @Synchronized
        fun get(): SessionManager {
            if (mInstance == null) {
                mInstance = SessionManager()
            }
            return mInstance!!
        }

        /** A chat's name: a group by its cached name, a private chat by its user's, else the chat's title. */
        fun nameOf(conversation: Conversation): String =
            (if (conversation.conversationType == Conversation.ConversationType.GROUP) GroupInfoManager.get().getGroupInfo(conversation.targetId)?.name
                else RongUserInfoManager.getInstance().getUserInfo(conversation.targetId)?.name) ?: conversation.conversationTitle.orEmpty()
    }

    /**
     * Last list built while connected; its rows are the same objects handed to the callback, so
     * setNoticeCountClear's edits show there too.
     */
    private var cacheList: MutableList<DaoList>? = null

    /**
     * Hands the session list to callback, built anew from the IM conversations on each call; it is kept
     * while the IM client is connected. Null while no wallet is signed in.
     */
    fun initCacheList(callback: (MutableList<DaoList>?) -> Unit) {
        if (SessionHolder.get().currentWallet != null) {
            // Pinned first, then by last sent time, newest first; e.g. an unpinned chat sent at
            // 900 still follows a pinned one sent at 100.
            val conversations = RongIMClient.getInstance().getConversationListSync(
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP
            ).sortedWith(compareByDescending<Conversation> { it.isTop }.thenByDescending { it.sentTime })
            val list = conversations.mapTo(mutableListOf()) { toSession(it) }
            // When not connected the fresh list is passed on but not cached, so the earlier cache
            // stays.
            if (!isConnected()) {
                callback(list)
                return
            }
            cacheList = list
        }
        // With no wallet this hands over whatever was cached before, which is null until a
        // connected build has run.
        callback(cacheList)
    }

    /** Connects the IM client with the signed-in account unless it is connected already. */
    fun initImConnect() {
        if (!isConnected()) {
            RongLoginManager.get().login()
        }
    }

    private fun isConnected() = RongIM.getInstance().currentConnectionStatus ==
        RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED

    /** Marks the DAO notices as read. */
    fun setNoticeCountClear() {
        ImUnReadManager.get().put(ConversationType.NOTICE.code, 0)
        // Zeroes both the stored count and any cached row whose group id is the notice code, so
        // the list agrees without a rebuild.
        cacheList?.filter { it.group_id == ConversationType.NOTICE.code }?.forEach { it.unRead = 0 }
    }

    //清空单例
    fun setNull() {
        mInstance = null
    }

    private fun toSession(conversation: Conversation) = DaoList().apply {
        group_id = conversation.targetId
        name = nameOf(conversation)
        latestMsgType = conversation.objectName
        time = conversation.sentTime
        draft = conversation.draft.orEmpty()
        unRead = conversation.unreadMessageCount
        isTop = conversation.isTop
        mentionedCount = conversation.mentionedCount
        isNotificationStatus =
            conversation.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        sessionType = conversation.conversationType.getName()
        // Every build overwrites the stored unread count for this target with the IM's current
        // count.
        ImUnReadManager.get().put(group_id, unRead)
    }
}
