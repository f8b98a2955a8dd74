/*
 * Launches every social and chat screen with one call. Each method builds an ARouter route path,
 * attaches the extras the target screen reads by key, and navigates. Methods that take an Activity
 * and a requestCode start the screen for a result, so its answer comes back to that activity. Chat
 * screens get the conversation kind as a lowercase string from typeName, so callers pass a
 * ConversationType rather than text.
 */
package router

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.entity.dao.GroupMemberType
import io.rong.imlib.model.Conversation
import java.util.Locale

/**
 * Opens the social and chat screens: user pages, group pages and settings, member lists, chats,
 * lucky boxes, tickets, GIF emojis and searches.
 */
object UserRouter {

    private fun typeName(type: Conversation.ConversationType?): String =
        (type ?: Conversation.ConversationType.GROUP).name.lowercase(Locale.US)

    /** A user's home page. */
    fun openUser(userId: String, index: Int = 0) {
        // index is forwarded unchanged and is 0 when the caller gives none.
        ARouter.getInstance().build("/im/UserCenterActivity").withString("userId", userId).withInt("index", index).navigation()
    }

    /** A member's info inside a group. */
    fun openGroupMemberInfo(groupId: String, userId: String) {
        // This is the same screen as openUserSetting. Here targetId is the group and the session
        // type is group, which is what tells the two cases apart.
        ARouter.getInstance().build("/im/UserInfoActivity")
            .withString("targetId", groupId)
            .withString("userId", userId)
            .withString("mSessionTypeStr", typeName(Conversation.ConversationType.GROUP))
            .navigation()
    }

    /** The settings of a private chat with userId. */
    fun openUserSetting(userId: String) {
        // In a private chat the target is the other user, so userId fills both targetId and
        // userId.
        ARouter.getInstance().build("/im/UserInfoActivity")
            .withString("targetId", userId)
            .withString("userId", userId)
            .withString("mSessionTypeStr", typeName(Conversation.ConversationType.PRIVATE))
            .navigation()
    }

    /** The followers (1) or following (2) list. */
    fun openRelation(index: Int) {
        // The index is forwarded as is, and the screen chooses its list from it.
        ARouter.getInstance().build("/dao/FriendListActivity").withInt("index", index).navigation()
    }

    fun openMuteSetting(activity: Activity, targetId: String, userId: String, requestCode: Int) {
        // Started for a result: requestCode comes back to activity when the mute screen finishes.
        ARouter.getInstance().build("/im/MuteSettingActivity")
            .withString("targetId", targetId)
            .withString("userId", userId)
            .navigation(activity, requestCode)
    }

    /** A chat; indexTime, when set, is the time of the message to scroll to. */
    fun openChat(targetId: String, title: String, type: Conversation.ConversationType?, indexTime: Long = 0) {
        // indexTime is always sent, so the screen receives 0 when there is no message to jump to.
        ARouter.getInstance().build("/im/MessageListActivity")
            .withString("mTargetId", targetId)
            .withString("title", title)
            .withString("mSessionTypeStr", typeName(type))
            .withLong("indexTime", indexTime)
            .navigation()
    }

    /** A group's home page; shareCode is the invite code it was opened with, if any. */
    fun openGroup(groupId: String, shareCode: String = "") {
        // An empty shareCode is sent when the caller has no invite code.
        ARouter.getInstance().build("/im/GroupDaoInfoActivity")
            .withString("targetId", groupId)
            .withString("shareCode", shareCode)
            .navigation()
    }

    fun openGroupSetting(groupId: String) {
        // This screen reads the group under mTargetId, while the group home page uses targetId, so
        // each key must match the screen it is sent to.
        ARouter.getInstance().build("/im/GroupDaoSettingActivity").withString("mTargetId", groupId).navigation()
    }

    fun openMemberList(activity: Activity, groupId: String, isFounder: Boolean, type: GroupMemberType, requestCode: Int) {
        // withSerializable requires GroupMemberType to stay Serializable.
        ARouter.getInstance().build("/im/GroupMembersActivity")
            .withString("targetId", groupId)
            .withBoolean("isFounder", isFounder)
            .withSerializable("type", type)
            .navigation(activity, requestCode)
    }

    /** A club's join rule (free or paid), opened for a result. */
    fun openJoinType(activity: Activity, groupInfo: GroupInfo, requestCode: Int) {
        // The group id goes under mTargetId as well as inside the serialized GroupInfo.
        ARouter.getInstance().build("/im/GroupJoinTypeActivity").withString("mTargetId", groupInfo.groupId)
            .withSerializable("mGroupInfo", groupInfo).navigation(activity, requestCode)
    }

    fun openGroupEdit(groupInfo: GroupInfo) {
        ARouter.getInstance().build("/im/GroupInfoEditActivity").withSerializable("mGroupInfo", groupInfo).navigation()
    }

    /** Search in the messages of one chat. */
    fun openSearch(targetId: String, name: String?, avatar: String?, type: Conversation.ConversationType?, content: String) {
        // name and avatar may be null and are put as null extras.
        ARouter.getInstance().build("/im/MessageSearchActivity")
            .withString("mTargetId", targetId)
            .withString("name", name)
            .withString("avatar", avatar)
            .withString("mSessionTypeStr", typeName(type))
            .withString("content", content)
            .navigation()
    }

    /** The editor of a group's note (isNote) or notice. */
    fun openTextEdit(
        isNote: Boolean, activity: Activity, isManager: Boolean, targetId: String,
        type: Conversation.ConversationType?, content: String?, requestCode: Int
    ) {
        // One screen serves both the note and the notice, and isNote picks which one. The answer
        // returns to activity under requestCode.
        ARouter.getInstance().build("/im/GroupDaoNoticeActivity")
            .withBoolean("isNote", isNote)
            .withBoolean("isManager", isManager)
            .withString("mTargetId", targetId)
            .withString("mSessionTypeStr", typeName(type))
            .withString("content", content)
            .navigation(activity, requestCode)
    }

    /** The details of a lucky box. */
    fun openLuckyBox(id: String) {
        ARouter.getInstance().build("/im/LuckyBoxReceiveActivity").withString("id", id).navigation()
    }

    fun openLuckyBoxList() {
        ARouter.getInstance().build("/im/LuckyBoxRecordActivity").navigation()
    }

    /** Sending a lucky box into a chat. */
    fun toLuckyBox(targetId: String, type: Conversation.ConversationType?) {
        // The target chat is named by targetId, and its kind goes as the typeName string.
        ARouter.getInstance().build("/im/LuckyBoxSendActivity")
            .withString("mTargetId", targetId)
            .withString("mSessionTypeStr", typeName(type))
            .navigation()
    }

    fun toSolitaire(targetId: String, id: String) {
        ARouter.getInstance().build("/im/SolitaireActivity")
            .withString("mTargetId", targetId)
            .withString("id", id)
            .navigation()
    }

    fun toTicket(targetId: String, isManager: Boolean) {
        // The list screen takes the flag under isManager, while openTicket's details screen reads
        // isAdmin.
        ARouter.getInstance().build("/im/TicketListActivity")
            .withString("mTargetId", targetId)
            .withBoolean("isManager", isManager)
            .navigation()
    }

    fun openTicket(ticketId: String, targetId: String, isAdmin: Boolean) {
        ARouter.getInstance().build("/im/TicketDetailsActivity")
            .withString("id", ticketId)
            .withString("mTargetId", targetId)
            .withBoolean("isAdmin", isAdmin)
            .navigation()
    }

    fun startTicketPublish(activity: Activity, targetId: String, requestCode: Int) {
        ARouter.getInstance().build("/im/TicketPushActivity")
            .withString("mTargetId", targetId)
            .navigation(activity, requestCode)
    }

    fun startAddGifEmoji() {
        ARouter.getInstance().build("/im/EmojiGifActivity").navigation()
    }

    /** The full-size preview of a GIF emoji. */
    @JvmStatic
    fun open(path: String?) {
        // @JvmStatic lets Java callers write UserRouter.open(path) without INSTANCE. A null path
        // is passed on as a null extra.
        ARouter.getInstance().build("/im/EmojiGIFPreviewActivity").withString("path", path).navigation()
    }

    fun toMessageSearch(content: String) {
        // The same content string seeds both global searches: this one for messages, toUserSearch
        // for users.
        ARouter.getInstance().build("/im/SearchMessageActivity").withString("content", content).navigation()
    }

    fun toUserSearch(content: String) {
        ARouter.getInstance().build("/im/SearchUserAllActivity").withString("content", content).navigation()
    }
}
