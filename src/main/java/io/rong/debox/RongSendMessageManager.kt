/*
 * Builds chat message contents of the app's own kinds and the IM kit's text, voice, image and
 * video kinds, then hands them to the IM kit to send, to insert locally, or to update a stored
 * message's extras. Most senders follow one path: create a content object, copy the arguments into
 * it, wrap it with Message.obtain(targetId, type, content), and call IMCenter.sendMessage with
 * push text read from app string resources. Images and videos go through SendImageManager and
 * SendMediaManager, and sendLocalMedia picks between them by duration. Callers reach the single
 * shared instance through the companion's get().
 */
package io.rong.debox

import android.net.Uri
import android.text.TextUtils

import appcontext.AppContextHolder

import com.alibaba.fastjson.JSON
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.entity.im.LuckyDrawMessageEntity
import com.app.base.business.network.entity.im.RongExtraEntity
import com.app.base.business.network.entity.im.VoteMessageEntity
import com.app.base.business.network.entity.model.FileItem
import com.app.business.base.module.enums.FeaturePushType
import com.app.business.base.module.enums.LuckyBoxOpenStateEnum

import group.GroupSourceType

import io.rong.debox.message.EmojiGifMessage
import io.rong.debox.message.GroupInfoUpdateMessage
import io.rong.debox.message.GroupNoticeMessage
import io.rong.debox.message.JoinGroupNoticeMessage
import io.rong.debox.message.LinkMessage
import io.rong.debox.message.LuckyBoxMessage
import io.rong.debox.message.LuckyBoxReceiveMessage
import io.rong.debox.message.LuckyDrawMessage
import io.rong.debox.message.ShareGroupMessage
import io.rong.debox.message.ShareMomentMessage
import io.rong.debox.message.VoteMessage
import io.rong.imkit.IMCenter
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.debox.R
import io.rong.imkit.feature.destruct.DestructManager
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.manager.SendMediaManager
import io.rong.imkit.model.UiMessage
import io.rong.imkit.picture.entity.LocalMedia
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import java.io.File
import java.util.ArrayList

import kotlin.math.roundToInt

import user.UserManager

/**
 * Holds no fields of its own, so every method works only from its arguments, the current user from
 * UserManager, and global IM kit state such as DestructManager.
 */
class RongSendMessageManager {

    /**
     * 发送GIF表情
     */
    fun sendEmojiGif(
        type: Conversation.ConversationType?,
        targetId: String,
        id: String,
        pathFile: String,
        width: Int,
        height: Int,
    ) {
        // The sticker summary string is passed as both the push content and the push data, and no
        // send callback is given.
        val content = EmojiGifMessage()
        content.setEmojiId(id)
        content.setWidth(width)
        content.setHeight(height)
        content.setPath(pathFile)
        val message = Message.obtain(targetId, type, content)
        IMCenter.getInstance().sendMessage(
            message,
            AppContextHolder.app.getString(R.string.rc_conversation_summary_content_sticker),
            AppContextHolder.app.getString(R.string.rc_conversation_summary_content_sticker), null
        )
    }


    /**
     * 发送群公告消息
     */
    fun sendGroupNoticeMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        noticeType: Int,
        userId: String,
        notice: String,
        noticeVersion: String,
    ) {
        val content = GroupNoticeMessage()
        content.setType(noticeType.toString())
        content.setUserId(userId)
        content.setNotice(notice)
        content.setNoticeVersion(noticeVersion)
        val message = Message.obtain(targetId, type, content)
        // Unlike the sticker, link and lucky box senders, this passes empty strings for both push
        // content and push data.
        IMCenter.getInstance().sendMessage(message, "", "", null)
    }

    /**
     * 发送群信息更新消息
     */
    fun sendGroupUpdateMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        groupIcon: String,
        groupName: String,
        notice: String,
        note: String,
    ) {
        val content = GroupInfoUpdateMessage()
        // The group id is taken from targetId, so the group named in the update is always the
        // conversation the message is sent to.
        content.setGroupId(targetId)
        content.setGroupIcon(groupIcon)
        content.setGroupName(groupName)
        content.setNotice(notice)
        content.setNote(note)
        val message = Message.obtain(targetId, type, content)
        IMCenter.getInstance().sendMessage(message, "", "", null)
    }

    /**
     * 发送进群提示消息（仅插入本地）
     */
    fun sendJoinGroupNoticeMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        noticeType: Int,
    ) {
        // If the current user's info cannot be found, the title becomes null rather than the call
        // stopping.
        val user = UserManager.getUserInfo(UserManager.getUserId())
        val content = JoinGroupNoticeMessage()
        content.setTitle(user?.name)
        content.setType(noticeType)
        // Nothing is sent here: the message is only stored in the local conversation as an
        // outgoing message already marked SENT.
        IMCenter.getInstance().insertOutgoingMessage(type, targetId, Message.SentStatus.SENT, content, null)
    }

    /**
     * 发送链接消息
     */
    fun sendLinkMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        icon: String,
        title: String,
        content: String,
        link: String,
    ) {
        val messageContent = LinkMessage()
        messageContent.setIcon(icon)
        messageContent.setTitle(title)
        messageContent.setContent(content)
        messageContent.setLink(link)
        val message = Message.obtain(targetId, type, messageContent)
        // Push content and push data are the same link summary string.
        val pushContent: String = AppContextHolder.app.getString(R.string.msg_reference_link)
        val pushData: String = AppContextHolder.app.getString(R.string.msg_reference_link)
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, null)
    }

    /**
     * 发送本地图片 视频
     */
    fun sendLocalMedia(targetId: String, type: Conversation.ConversationType?, file: FileItem) {
        // A positive duration marks the file as a video. The duration is multiplied by 1000L,
        // which widens it to Long and scales it to the milliseconds that sendVideo documents, so
        // 12 becomes 12000.
        if (file.getDuration() > 0) {
            sendVideo(
                targetId, type,
                file.getFilePath(), file.getDuration() * 1000L
            )
        } else {
            // Wraps the still image in the IM kit's LocalMedia, filled with fixed picker values:
            // checked, position 0, number 1, mime type "image" and choose model 0.
            val media = LocalMedia()
            media.setDuration(file.getDuration().toLong())
            media.setPath(file.getFilePath())
            media.setChecked(true)
            media.position = 0
            media.setNum(1)
            media.setMimeType("image")
            media.setChooseModel(0)
            media.setWidth(file.getWidth())
            media.setHeight(file.getHeight())
            media.setSize(file.getLongFileSize())
            // sendImageMessage forwards this flag to SendImageManager, so images sent from a
            // FileItem are always sent as originals.
            media.setOriginal(true)
            sendImageMessage(targetId, type, media)
        }
    }

    /**
     * 发送本地图片消息
     */
    fun sendImageMessage(targetId: String, type: Conversation.ConversationType?, media: LocalMedia) {
        // The media's own isOriginal flag decides the last argument, so the caller's choice of
        // original or compressed reaches the upload.
        SendImageManager.getInstance().sendImage(type, targetId, media, media.isOriginal)
    }

    /**
     * Overload for the picture picker library's LocalMedia. Videos pass getRealPath and the
     * picker's duration unchanged, with no scaling by 1000, while images are copied field by field
     * into the IM kit's LocalMedia.
     */
    fun sendLocalMedia(
        targetId: String,
        type: Conversation.ConversationType?,
        localMedia: com.luck.picture.lib.entity.LocalMedia,
    ) {
        if (localMedia.getDuration() > 0) {
            sendVideo(
                targetId,
                type,
                localMedia.getRealPath(),
                localMedia.getDuration()
            )
        } else {
            val media = LocalMedia()
            media.setDuration(localMedia.getDuration())
            // Path choice: cropped but not compressed uses the crop path; any compressed file uses
            // the compress path, because the else-if reduces to isCompressed(); otherwise the
            // plain path is kept. A file that is both cropped and compressed therefore sends the
            // compressed copy.
            var path = localMedia.getPath()
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                path = localMedia.getCutPath()
            } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed() || localMedia.isCompressed()) {
                path = localMedia.getCompressPath()
            }
            media.setPath(path)
            media.setChecked(localMedia.isChecked())
            media.position = localMedia.position
            media.setNum(localMedia.getNum())
            media.setMimeType(localMedia.getMimeType())
            media.setChooseModel(localMedia.getChooseModel())
            media.setWidth(localMedia.getWidth())
            media.setHeight(localMedia.getHeight())
            media.setSize(localMedia.getSize())
            media.setOriginal(localMedia.isOriginal())
            sendImageMessage(targetId, type, media)
        }
    }

    /**
     * 发送语音消息
     *
     * @param filePath 语音文件路径
     * @param seconds  语音时长
     */
    fun sendVoiceMessage(
        targetId: String,
        type: Conversation.ConversationType?,
        filePath: File,
        seconds: Int,
    ) {
        val uri = Uri.fromFile(filePath)
        if (RongConfigCenter.featureConfig().getVoiceMessageType() == IMCenter.VoiceMessageType.HighQuality) {
            // The duration is capped at 60 seconds, so 75 becomes 60 and 30 stays 30.
            val content = HQVoiceMessage.obtain(uri, seconds.coerceAtMost(60))
            // A destruct time is set only while the burn-after-reading mode of DestructManager is
            // active.
            if (DestructManager.isActive()) {
                content.setDestructTime(DestructManager.VOICE_DESTRUCT_TIME)
            }
            val message = Message.obtain(targetId, type, content)
            // Allows message expansion data to be attached to this message later.
            message.setCanIncludeExpansion(true)
            // High-quality voice is sent as a media message with a callback whose methods are all
            // empty. The push content is the burn summary only in destruct mode, otherwise null.
            IMCenter.getInstance().sendMediaMessage(
                message,
                if (DestructManager.isActive()) AppContextHolder.app.resources.getString(
                    R.string.rc_conversation_summary_content_burn
                ) else null,
                null,
                object : IRongCallback.ISendMediaMessageCallback {
                    override fun onProgress(message: Message, progress: Int) {}
                    override fun onCanceled(message: Message) {}
                    override fun onAttached(message: Message) {}
                    override fun onSuccess(message: Message) {}
                    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
                })
        } else {
            // Ordinary voice follows the same cap and destruct rules but goes through sendMessage
            // instead of sendMediaMessage.
            val content = VoiceMessage.obtain(uri, seconds.coerceAtMost(60))
            if (DestructManager.isActive()) {
                content.setDestructTime(DestructManager.VOICE_DESTRUCT_TIME)
            }
            val message = Message.obtain(targetId, type, content)
            message.setCanIncludeExpansion(true)
            IMCenter.getInstance().sendMessage(
                message, if (DestructManager.isActive()) AppContextHolder.app.resources.getString(
                    R.string.rc_conversation_summary_content_burn
                ) else null, null, null
            )
        }
    }

    /**
     * 发送幸运盒子消息
     */
    fun sendLuckyBoxMessage(
        type: Conversation.ConversationType?,
        userId: String,
        id: String,
        targetId: String,
        title: String,
    ) {
        val luckyBoxMessage = LuckyBoxMessage()
        luckyBoxMessage.setGroupId(targetId)
        luckyBoxMessage.setUserId(userId)
        luckyBoxMessage.setBoxId(id)
        luckyBoxMessage.setTitle(title)
        val message = Message.obtain(targetId, type, luckyBoxMessage)
        message.setCanIncludeExpansion(true)
        // The push text is the lucky box summary with the box title appended directly, and the
        // same string is used for push data.
        val pushContent: String =
            AppContextHolder.app.getString(R.string.rc_conversation_summary_content_luckybox) + title
        val pushData: String =
            AppContextHolder.app.getString(R.string.rc_conversation_summary_content_luckybox) + title
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, null)
    }

    /**
     * 发送幸运盒子接收消息
     */
    fun sendLuckyBoxReceiveMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        receiveUserId: String,
        sentUserId: String,
        boxId: String,
    ) {
        val luckyBoxReceiveMessage = LuckyBoxReceiveMessage()
        luckyBoxReceiveMessage.setReceiveUserId(receiveUserId)
        luckyBoxReceiveMessage.setSentUserId(sentUserId)
        luckyBoxReceiveMessage.setBoxId(boxId)
        // The current user's name, possibly null, fills both the message's name field and the
        // receive_hint format argument used for the push text.
        val user = UserManager.getUserInfo(UserManager.getUserId())
        luckyBoxReceiveMessage.setName(user?.name)
        val message = Message.obtain(targetId, type, luckyBoxReceiveMessage)
        message.setCanIncludeExpansion(true)
        val pushContent: String =
            AppContextHolder.app.getString(R.string.receive_hint, user?.name)
        val pushData: String =
            AppContextHolder.app.getString(R.string.receive_hint, user?.name)
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, null)
    }

    /**
     * 发送幸运抽奖消息
     */
    fun sendLuckyDrawMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        lucky: LuckyDrawMessageEntity,
    ) {
        val luckyMessage = LuckyDrawMessage()
        luckyMessage.setGroupId(lucky.groupId)
        luckyMessage.setLotteryId(lucky.lotteryId)
        luckyMessage.setTitle(lucky.title)
        luckyMessage.setContent(lucky.content)
        // The entity's time value is sent as its string form.
        luckyMessage.setTime(lucky.time.toString())
        luckyMessage.setUrl(lucky.url)
        val message = Message.obtain(targetId, type, luckyMessage)
        message.setCanIncludeExpansion(true)
        val draw: String =
            AppContextHolder.app.getString(R.string.rc_conversation_summary_content_luckydraw)
        IMCenter.getInstance().sendMessage(message, draw, draw, null)
    }

    /**
     * 发送普通文本消息
     */
    fun sendMessage(
        targetId: String,
        type: Conversation.ConversationType,
        text: String,
    ) {
        var textMessage: MessageContent = TextMessage.obtain(text)
        // In destruct mode the lifetime grows with text length: 20 characters or fewer give 10;
        // longer text gives (length − 20) × 0.5 + 10 rounded, so 21 characters give 11 and 35 give
        // 18.
        if (DestructManager.isActive()) {
            val length: Int = text.length
            var time = 10
            if (length > 20) {
                time = ((length - 20) * 0.5 + 10).roundToInt()
            }
            textMessage.setDestruct(true)
            textMessage.setDestructTime(time)
        }
        val message = Message.obtain(targetId, type, textMessage)

        // Each registered extension watcher gets onSendToggleClick with the built message before
        // it is sent, so any change a watcher makes to the message is included in the send.
        val watchers: List<io.rong.imkit.feature.mention.IExtensionEventWatcher> =
            RongExtensionManager.getInstance().extensionEventWatcher
        if (watchers.size > 0) {
            for (watcher in watchers) {
                watcher.onSendToggleClick(message)
            }
        }

        // Plain text passes null push content, push data and callback.
        IMCenter.getInstance().sendMessage(message, null, null, null)
    }

    /**
     * 发送分享群消息
     */
    fun sendShareGroupMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        info: GroupInfo?,
    ) {
        // A null group sends nothing.
        if (info == null) {
            return
        }
        val shareGroupMessage = ShareGroupMessage()
        shareGroupMessage.setGroupId(info.groupId)
        shareGroupMessage.setAvatar(info.groupIcon)
        // Member avatars are collected only for small groups, and only from the first nine members
        // (indices 0 to 8). The list is stored as a JSON array string, or as an empty string when
        // no avatars were found or the group is of another source.
        if (info.source == GroupSourceType.SMALL_GROUP.value) {
            val list: MutableList<String> = ArrayList()
            val member = info.member
            if (member != null && member.isNotEmpty()) {
                for (i in member.indices) {
                    if (i < 9) {
                        val memberEntity = member[i]
                        list.add(memberEntity.getPic())
                    }
                }
            }
            shareGroupMessage.setPics(if (list.size > 0) JSON.toJSONString(list) else "")
        } else {
            shareGroupMessage.setPics("")
        }
        shareGroupMessage.setGroupName(info.groupName)
        val user = UserManager.getUserInfo(UserManager.getUserId())
        shareGroupMessage.setUserName(user?.name)
        val message = Message.obtain(targetId, type, shareGroupMessage)
        val pushContent: String =
            AppContextHolder.app.getString(R.string.msg_share_group)
        val pushData: String =
            AppContextHolder.app.getString(R.string.msg_share_group)
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, null)
    }

    /**
     * 发送分享动态消息
     */
    fun sendShareMomentMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        list: FeatureList?,
    ) {
        if (list == null) {
            return
        }
        val shareMomentMessage = ShareMomentMessage()
        shareMomentMessage.setMomentId(list.id)
        shareMomentMessage.setAvatar(list.avatar)
        shareMomentMessage.setName(list.name)
        // Colors and images are stored as JSON strings when the lists are non-null and non-empty,
        // otherwise as empty strings.
        shareMomentMessage.setColors(if (list.colors != null && list.colors!!.isNotEmpty()) JSON.toJSONString(list.colors) else "")
        shareMomentMessage.setImgs(if (list.img != null && list.img!!.isNotEmpty()) JSON.toJSONString(list.img) else "")
        // Only the URL type takes the moment's comment as content; the image-text type, the
        // message type and any unknown status all use the moment's content.
        when (list.status) {
            FeaturePushType.TYPE_IMAGE_TEXT.code -> {
                shareMomentMessage.setContent(list.content)
            }

            FeaturePushType.TYPE_URL.code -> {
                shareMomentMessage.setContent(list.comment)
            }

            FeaturePushType.TYPE_MESSAGE.code -> {
                shareMomentMessage.setContent(list.content)
            }

            else -> {
                shareMomentMessage.setContent(list.content)
            }
        }
        val message = Message.obtain(targetId, type, shareMomentMessage)
        val pushContent: String =
            AppContextHolder.app.getString(R.string.msg_share_moment)
        val pushData: String =
            AppContextHolder.app.getString(R.string.msg_share_moment)
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, null)
    }

    /**
     * 发送视频消息
     *
     * @param pathFile 文件路径，无 scheme 时按本地文件处理
     * @param duration 视频时长（毫秒）
     */
    fun sendVideo(
        targetId: String,
        type: Conversation.ConversationType?,
        pathFile: String,
        duration: Long,
    ) {
        var uri = Uri.parse(pathFile)
        if (TextUtils.isEmpty(uri.scheme)) {
            uri = Uri.parse("file://$pathFile")
        }
        SendMediaManager.getInstance()
            .sendMedia(AppContextHolder.app, type, targetId, uri, duration)
    }

    /**
     * 发送投票消息
     */
    fun sendVoteMessage(
        type: Conversation.ConversationType?,
        targetId: String,
        vote: VoteMessageEntity,
    ) {
        val voteMessage = VoteMessage()
        // The sender id always comes from the current user, not from the vote entity.
        voteMessage.setUserId(UserManager.getUserId())
        voteMessage.setVoteId(vote.voteId)
        voteMessage.setUrl(vote.url)
        voteMessage.setTitle(vote.title)
        voteMessage.setContent(vote.content)
        voteMessage.setIcon(vote.icon)
        // The vote type is sent as its string form.
        voteMessage.setType(vote.type.toString())
        val message = Message.obtain(targetId, type, voteMessage)
        message.setCanIncludeExpansion(true)
        val pushContent: String = AppContextHolder.app.getString(
            R.string.rc_conversation_summary_content_vote
        ) + vote.title
        val pushData: String = AppContextHolder.app.getString(
            R.string.rc_conversation_summary_content_vote
        ) + vote.title
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, null)
    }


    /**
     * 设置msg扩展信息
     */
    fun setExpansion(state: LuckyBoxOpenStateEnum, uiMessage: UiMessage) {
        // Reads the message's current extras as a RongExtraEntity, changes only the lucky box open
        // state, and writes the JSON back to the UiMessage, the Message and its content. The three
        // in-memory copies are updated before storage is written, so they carry the new state even
        // if storage fails.
        val rongExtra: RongExtraEntity = IMExtraUserUtils.getRongExtra(uiMessage)
        rongExtra.luckyBoxOpenState = state.code
        val extras = JSON.toJSONString(rongExtra)
        uiMessage.setExtra(extras)
        uiMessage.getMessage().setExtra(extras)
        val message = uiMessage.getMessage()
        message.getContent().setExtra(extras)
        // Saves the extras in storage by message id, and refreshes the message in the UI only when
        // that succeeds. Errors are ignored, which leaves the in-memory copies changed but storage
        // unchanged.
        RongIMClient.getInstance().setMessageExtra(
            message.getMessageId(),
            extras,
            object : RongIMClient.ResultCallback<Boolean?>() {
                override fun onSuccess(result: Boolean?) {
                    IMCenter.getInstance().refreshMessage(message)
                }

                override fun onError(code: RongIMClient.ErrorCode?) {
                }

            })
    }

    companion object {
        /**
         * Created on the first call to getInstance and reused after that.
         */
        private var mInstance: RongSendMessageManager? = null

        /**
         * Double-checked creation: the lock is taken only while no instance exists, and the check
         * is repeated inside the lock so two threads cannot both construct one.
         */
        private fun getInstance(): RongSendMessageManager? {
            if (mInstance == null) {
                synchronized(RongSendMessageManager::class.java) {
                    if (mInstance == null) {
                        mInstance = RongSendMessageManager()
                    }
                }
            }
            return mInstance
        }

        /**
         * The only public access point. It is synchronized on the companion and asserts non-null,
         * which holds because getInstance always creates the instance before returning.
         */
        @Synchronized
        fun get(): RongSendMessageManager {
            return getInstance()!!
        }
    }
}
