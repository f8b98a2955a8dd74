/*
 * Handles Rong IM traffic for the app through a lazily created singleton. A receive listener wipes
 * group conversations when a group is dismissed or the current user is kicked, and it applies
 * server-driven history clears. A message interceptor stamps outgoing messages with extra data and
 * sender details, blocks sends that come within a group's minimum interval, and records send times
 * after success. It also turns incoming group-info and notice messages into LiveEventBus posts.
 * Nothing is handled until initOnReceiveMessage and initMessageInterceptor have registered with
 * IMCenter. The only state kept between calls is lastConversationRecord, which
 * setLastConversationRecord writes and the PokeMessage branch reads.
 */
package io.rong.debox

import android.net.Uri
import android.text.TextUtils
import contact.GroupInfoManager
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.common.utils.DateUtils
import com.app.common.utils.ToastUtil
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.debox.livebus.GroupUpdateStateEvent
import io.rong.debox.livebus.NoticeUpdateEvent
import io.rong.debox.message.GroupApplyMessage
import io.rong.debox.message.GroupClearMessage
import io.rong.debox.message.GroupInfoUpdateMessage
import io.rong.debox.message.GroupNoticeMessage
import io.rong.debox.message.PokeMessage
import io.rong.debox.model.ConversationRecord
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.debox.R
import io.rong.imkit.model.GroupNotificationMessageData
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.ContactNotificationMessage
import io.rong.message.GroupNotificationMessage
import appcontext.AppContextHolder
import user.UserManager
import log.AppLog
import event.GroupInfoUpdateEvent
import event.MessageSentEvent

/**
 * Handles received Rong IM messages, message interception and conversation cleanup.
 */
class RongMessageManager {

    /**
     * The conversation most recently marked through setLastConversationRecord. It is null until
     * that is first called, and null again after clearConversationRecord.
     */
    private var lastConversationRecord: ConversationRecord? = null

    /**
     * Returns the shared record itself, not a copy, and it may be null.
     */
    fun getLastConversationRecord(): ConversationRecord? {
        return lastConversationRecord
    }

    // 清空会话内容和会话
    fun clearConversationAndMessage(
        targetId: String?,
        conversationType: ConversationType?
    ) {
        // Runs three asynchronous steps in a chain: fetch the conversation, then clean its
        // history, then remove the conversation. Each step starts only from the previous step's
        // onSuccess, so a failure anywhere stops everything after it.
        RongIMClient.getInstance().getConversation(conversationType,
            targetId,
            object : RongIMClient.ResultCallback<Conversation?>() {
                // History is cleaned with 0 as the time bound and false as the remote flag. The
                // GroupClearMessage path below instead passes the server's clearTime and true.
                override fun onSuccess(conversation: Conversation?) {


                    // 清除聊天记录
                    IMCenter.getInstance().cleanHistoryMessages(
                        conversationType, targetId, 0, false,
                        object : RongIMClient.OperationCallback() {
                            // Removal runs only after the history clean succeeds, so a failed
                            // clean leaves the conversation in place.
                            override fun onSuccess() {
                                // 移除会话
                                IMCenter.getInstance().removeConversation(
                                    conversationType,
                                    targetId, object : RongIMClient.ResultCallback<Boolean?>() {
                                        override fun onSuccess(aBoolean: Boolean?) {
                                        }

                                        override fun onError(e: RongIMClient.ErrorCode) {}
                                    })
                            }

                            override fun onError(e: RongIMClient.ErrorCode) {}
                        })
                }

                // All error callbacks in this chain are empty, so callers get no completion or
                // failure signal and nothing is logged.
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
    }

    /**
     * Drops the shared record whatever targetId is passed, so later PokeMessage checks match no
     * conversation.
     */
    fun clearConversationRecord(targetId: String?) {
        if (lastConversationRecord != null) {
            lastConversationRecord = null
        }
    }

    fun initOnReceiveMessage() {
        // Every branch of this listener returns true, including message types it does not
        // recognise.
        IMCenter.getInstance().addOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(
                message: Message,
                left: Int,
                hasPackage: Boolean,
                isOffline: Boolean
            ): Boolean {
                val timeStamp = DateUtils.getTimeStamp()
                val messageContent = message.content
                val targetId = message.targetId
                // Contact notifications are reported as handled whatever their operation string
                // is.
                if (messageContent is ContactNotificationMessage) {
                    val contactNotificationMessage = messageContent
                    if (contactNotificationMessage.operation == "Request") {
                    } else if (contactNotificationMessage.operation == "AcceptResponse") {
                        val userId = contactNotificationMessage.sourceUserId
                    }
                    return true
                } else if (messageContent is GroupNotificationMessage) {
                    // Stays null if the JSON in data fails to parse. The Kicked and Rename
                    // branches check for null, so bad data only skips their work and does not stop
                    // the other operations.
                    var messageData: GroupNotificationMessageData? = null
                    try {
                        // The id of the logged-in user, which is compared below against the kicked
                        // user ids.
                        val userId = RongIMClient.getInstance().currentUserId
                        try {
                            try {
                                messageData = Gson().fromJson(
                                    messageContent.data,
                                    GroupNotificationMessageData::class.java
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Dismiss clears the group for every member. Kicked clears it only
                            // when the current user is among targetUserIds.
                            if (messageContent.operation == "Create") {
                            } else if (messageContent.operation == "Dismiss") {
                                clearConversationAndMessage(
                                    targetId,
                                    ConversationType.GROUP
                                )
                            } else if (messageContent.operation == "Kicked") {
                                // 被踢
                                if (messageData != null && messageData.targetUserIds != null) {
                                    // Example: targetUserIds is [a, b, b] and the current user is
                                    // b. The second element matches, the conversation is cleared
                                    // once, and break stops a second clear for the repeated b.
                                    for (targetUserId in messageData.targetUserIds) {
                                        if (userId == targetUserId) {
                                            clearConversationAndMessage(
                                                targetId,
                                                ConversationType.GROUP
                                            )
                                            break
                                        }
                                    }
                                }
                            } else if (messageContent.operation == "Add") {
                            } else if (messageContent.operation == "Quit") {
                                // 退群
                                if (userId == messageContent.operatorUserId) {
                                }
                            } else if (messageContent.operation == "Rename") {
                                if (messageData != null) {
                                    val groupName = messageData.targetGroupName
                                }
                            } else {
                                if (messageContent.operation == "Transfer"
                                    || messageContent.operation == "SetManager"
                                    || messageContent.operation == "RemoveManager"
                                ) {
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception thrown while handling an operation is printed and
                            // swallowed, so the listener still reaches return true.
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                } else if (messageContent is GroupApplyMessage) {
                    // Group apply messages are reported as handled without any local work.
                    return true;
                } else if (messageContent is PokeMessage) {
                    // Compares the poke's target with the shared record. A null record never
                    // matches, and the null check comes first, so the !! is evaluated only when
                    // the record exists.
                    if (lastConversationRecord != null && targetId == lastConversationRecord!!.targetId
                    ) {
                    }
                } else if (messageContent is GroupClearMessage) {
                    val groupClearMessage: GroupClearMessage = messageContent
                    // A clearTime of 0 or less cleans nothing. Otherwise the message's own
                    // conversation is cleaned with clearTime as the bound, the remote flag true
                    // and no callback, so a failure goes unnoticed.
                    if (groupClearMessage.clearTime > 0) {
                        IMCenter.getInstance().cleanHistoryMessages(
                            message.conversationType,
                            message.targetId,
                            groupClearMessage.clearTime, true, null
                        )
                    }
                }
                return true
            }
        })
    }

    /**
     * 是否过滤消息类型
     */
    fun isFilterMessageType(message: Message): Boolean {
        // Only group messages with one of these five object names count, and private chats always
        // give false. Matching messages skip the send-interval check in interceptOnSendMessage and
        // the send-time recording in interceptOnSentMessage.
        return message.conversationType == ConversationType.GROUP
                && message.objectName != null && (message.objectName == "RCD:GroupNoticeMessage" || message.objectName == "RCD:GroupInfoUpdate" || message.objectName == "RCD:LuckyBox" || message.objectName == "RCD:LuckyBoxReceive" || message.objectName == "RCD:VoteMessage")
    }

    /**
     * Replaces the shared record with a new object each time. A record obtained earlier from
     * getLastConversationRecord therefore keeps its old values.
     */
    fun setLastConversationRecord(
        targetId: String?,
        type: ConversationType?
    ) {
        val conversationRecord = ConversationRecord()
        conversationRecord.targetId = targetId
        conversationRecord.conversationType = type
        lastConversationRecord = conversationRecord
    }

    /**
     * 添加消息拦截监听器
     */
    fun initMessageInterceptor() {
        // In the send hook, returning true stops the message from being sent, and returning false
        // lets it continue. The other hooks here only observe, apart from interceptReceivedMessage
        // for group info updates.
        IMCenter.getInstance().setMessageInterceptor(object : MessageInterceptor {
            override fun interceptOnSendMessage(message: Message?): Boolean {
                if (message != null) {
                    // The same extra value is written to both the message and its content, and
                    // this happens before any rate-limit decision.
                    val extra = IMExtraUserUtils.getExtra(message.targetId, message.conversationType)
                    message.extra = extra
                    val content = message.content
                    content?.extra = extra
                    // Sender details are attached only when the local profile for the current user
                    // id exists. Otherwise the content's userInfo is left as it was.
                    val entity = UserManager.getUserInfo(UserManager.getUserId())
                    if (entity != null) {
                        content?.userInfo = UserInfo(
                            entity.user_id,
                            entity.name, Uri.parse(entity.pic)
                        )
                    }
                    // Rate limiting applies only to messages that isFilterMessageType rejects, and
                    // only to groups whose cached info has a positive intervalTime.
                    if (!isFilterMessageType(message)) {
                        val groupInfo = GroupInfoManager.get()
                            .getGroupInfo(message.targetId)
                        if (groupInfo != null && groupInfo.intervalTime > 0) {
                            val timeStamp = DateUtils.getTimeStamp()
                            // intervalTime is multiplied by 1000 before it is compared with the
                            // difference between timestamps. Example: intervalTime is 10 and the
                            // last send was 4000 ago. The delay is 10000, 4000 is less than 10000,
                            // so the send is blocked. The toast formats 10000 - 4000 + 1000 =
                            // 7000, one second more than the exact remainder.
                            val diffTimeStamp = timeStamp - groupInfo.lastSendTime
                            val diffTimeStampDelay = groupInfo.intervalTime * 1000
                            if (diffTimeStamp < diffTimeStampDelay) {
                                ToastUtil.showMessage(
                                    AppContextHolder.app.getString(
                                        R.string.message_sent_time,
                                        DateUtils.formatMs(
                                            AppContextHolder.app,
                                            diffTimeStampDelay - diffTimeStamp + 1000
                                        )
                                    )
                                )
                                // The early return also skips the log call below, so blocked sends
                                // are not logged.
                                return true
                            }
                        }
                    }
                }
                AppLog.log(
                    "rong_im_message",
                    "setMessageInterceptor --- interceptOnSendMessage ------->  $message"
                )
                return false
            }

            override fun interceptOnSentMessage(message: Message?): Boolean {
                AppLog.log(
                    "rong_im_message",
                    "setMessageInterceptor --- interceptOnSentMessage ------->  $message"
                )
                // Records the time that the next send's interval check compares against. The
                // record is written before refresh, and the MessageSentEvent is posted after both.
                if (message != null && !isFilterMessageType(message)) {
                    GroupInfoManager.get().recordSendTime(
                        message.targetId,
                        DateUtils.getTimeStamp()
                    )
                    GroupInfoManager.get().refresh()
                    // 消息发送成功
                    LiveEventBus.get(MessageSentEvent::class.simpleName.toString(), MessageSentEvent::class.java)
                        .post(MessageSentEvent(message.targetId))
                }
                return false
            }

            override fun interceptOnInsertIncomingMessage(
                conversationType: ConversationType?,
                targetId: String?,
                senderUserId: String?,
                receivedStatus: Message.ReceivedStatus?,
                content: MessageContent?,
                sentTime: Long
            ): Boolean {
                // Incoming inserts are never intercepted.
                return false
            }

            override fun interceptOnInsertOutgoingMessage(
                conversationType: ConversationType?,
                targetId: String?,
                intoSentStatus: Message.SentStatus?,
                content: MessageContent?,
                sentTime: Long
            ): Boolean {
                // Outgoing inserts are never intercepted.
                return false
            }

            override fun interceptReceivedMessage(
                message: Message?,
                left: Int,
                hasPackage: Boolean,
                offline: Boolean
            ): Boolean {
                if (message != null) {
                    if (message.objectName == "RCD:GroupInfoUpdate") {
                        // The cast requires the content to be a GroupInfoUpdateMessage whenever
                        // objectName says so.
                        val groupInfoUpdateMessage = message.content as GroupInfoUpdateMessage
                        AppLog.log(
                            "rong_im_message",
                            "GroupInfoUpdateMessage--->刷新群组消息 ---> interceptOnSendMessage ------->  $groupInfoUpdateMessage"
                        )
                        // A missing or empty icon becomes "", so Uri.parse always receives a
                        // non-null string.
                        val s = if (TextUtils.isEmpty(groupInfoUpdateMessage.groupIcon)) "" else groupInfoUpdateMessage.groupIcon
                        // Without a groupId nothing is refreshed or posted, but the method still
                        // returns true.
                        if (!TextUtils.isEmpty(groupInfoUpdateMessage.groupId)) {
                            RongIM.getInstance().refreshGroupInfoCache(
                                Group(
                                    groupInfoUpdateMessage.groupId, groupInfoUpdateMessage.groupName,
                                    Uri.parse(s)
                                )
                            )
                            // The Rong group cache is refreshed for every sender. The
                            // GroupInfoUpdateEvent is posted only for updates made by someone
                            // other than the current user.
                            if (UserManager.getUserId() != message.senderUserId) {
                                val groupInfo = GroupInfo()
                                groupInfo.groupId = groupInfoUpdateMessage.groupId
                                groupInfo.groupIcon = groupInfoUpdateMessage.groupIcon
                                groupInfo.groupName = groupInfoUpdateMessage.groupName
                                groupInfo.notice = groupInfoUpdateMessage.notice
                                groupInfo.note = groupInfoUpdateMessage.note
                                LiveEventBus.get(GroupInfoUpdateEvent::class.simpleName.toString(), GroupInfoUpdateEvent::class.java)
                                    .post(GroupInfoUpdateEvent(groupInfo))
                            }
                        }
                        // Group info updates are the only received messages for which this hook
                        // returns true.
                        return true
                    }
                    // 群公告消息
                    else if (message.objectName == "RCD:GroupNoticeMessage") {
                        val groupNoticeMessage = message.content as GroupNoticeMessage
                        AppLog.log(
                            "rong_im_message",
                            "GroupNoticeMessage--->群通知信息 ---> interceptOnSendMessage ------->  $groupNoticeMessage"
                        )
                        val type = groupNoticeMessage.type
                        // Notice types 0 to 3 are handled, and any other value posts nothing.
                        // Control then falls through to return false.
                        when (val noticeType = type.toInt()) {
                            0 -> {
                                // Type 0 is delivered only to the user named in the notice.
                                if (UserManager.getUserId() == groupNoticeMessage.userId) {
                                    LiveEventBus.get(
                                        GroupUpdateStateEvent::class.simpleName.toString(),
                                        GroupUpdateStateEvent::class.java
                                    ).post(
                                        GroupUpdateStateEvent(noticeType, message.targetId)
                                    )
                                }
                            }

                            // Type 1 carries the notice text and its version to every member,
                            // whoever sent it.
                            1 -> {
                                LiveEventBus.get(
                                    NoticeUpdateEvent::class.simpleName.toString(),
                                    NoticeUpdateEvent::class.java
                                ).post(
                                    NoticeUpdateEvent(
                                        message.targetId,
                                        groupNoticeMessage.notice,
                                        groupNoticeMessage.noticeVersion
                                    )
                                )
                            }

                            // Types 2 and 3 share one event class. The numeric type is passed
                            // along so subscribers can tell them apart.
                            2, 3 -> {
                                LiveEventBus.get(
                                    GroupUpdateStateEvent::class.simpleName.toString(),
                                    GroupUpdateStateEvent::class.java
                                ).post(
                                    GroupUpdateStateEvent(noticeType, message.targetId)
                                )
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    companion object {
        private var mInstance: RongMessageManager? = null
        /**
         * Creates the instance on first access, using a second null check inside a lock on the
         * class so that concurrent first callers build only one.
         */
        private val instance: RongMessageManager?
            get() {
                if (mInstance == null) {
                    synchronized(RongMessageManager::class.java) {
                        if (mInstance == null) {
                            mInstance = RongMessageManager()
                        }
                    }
                }
                return mInstance
            }

        @Synchronized
        fun get(): RongMessageManager {
            return instance!!
        }


    }

    /**
     * After this, the next get() builds a fresh manager with a null lastConversationRecord. No
     * state carries over from the previous instance.
     */
    fun setNull() {
        mInstance = null
    }


}
