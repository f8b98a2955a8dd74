/*
 * Wires a messaging SDK into the app and exposes its notification and connection settings to the
 * UI. init runs a fixed sequence: server info and a per-user settings cache first, then push
 * setup, client start, message interception, conversation UI behaviour, custom message types and
 * renderers, and extension hooks. Settings methods call the SDK asynchronously and hand results
 * back through LiveData wrapped in Resource, mirroring successful changes into configCache keyed
 * by the current user id. A single shared instance is reached through get(), and setNull drops it
 * so the next get() builds a fresh, uninitialised one.
 */
package io.rong.debox

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.common.utils.ToastUtil

import language.LanguageProvider

import io.rong.debox.common.ErrorCode
import io.rong.debox.message.EmojiGifMessage
import io.rong.debox.message.GroupApplyMessage
import io.rong.debox.message.GroupClearMessage
import io.rong.debox.message.GroupInfoUpdateMessage
import io.rong.debox.message.GroupNoticeMessage
import io.rong.debox.message.JoinGroupNoticeMessage
import io.rong.debox.message.LinkMessage
import io.rong.debox.message.LuckyBoxMessage
import io.rong.debox.message.LuckyBoxReceiveMessage
import io.rong.debox.message.LuckyDrawMessage
import io.rong.debox.message.PokeMessage
import io.rong.debox.message.SealContactNotificationMessage
import io.rong.debox.message.SealGroupConNtfMessage
import io.rong.debox.message.SealGroupNotificationMessage
import io.rong.debox.message.ShareGroupMessage
import io.rong.debox.message.ShareMomentMessage
import io.rong.debox.message.TextAltMessage
import io.rong.debox.message.VoteMessage
import io.rong.debox.model.QuietHours
import io.rong.debox.model.Resource
import io.rong.debox.plugin.PokeExtensionModule
import io.rong.debox.provider.ContactNotificationMessageProvider
import io.rong.debox.provider.GroupApplyMessageItemProvider
import io.rong.debox.provider.GroupNotificationMessageItemProvider
import io.rong.debox.provider.PokeMessageItemProvider
import io.rong.debox.provider.SealGroupConNtfMessageProvider
import io.rong.debox.provider.SealGroupNotificationMessageItemProvider
import io.rong.debox.sp.UserConfigCache
import io.rong.debox.ui.MessageListActivity
import io.rong.debox.ui.group.GroupReadReceiptDetailActivity
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.debox.R
import io.rong.imkit.feature.mention.IExtensionEventWatcher
import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.notification.RongNotificationManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.ipc.RongExceptionHandler
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.SightMessage
import io.rong.push.PushEventListener
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushNotificationMessage
import io.rong.push.pushconfig.PushConfig

import appcontext.AppContextHolder

import navigation.AppManager
import router.UserRouter

import log.AppLog

import config.AppConfig

class RongImManager {

    /**
     * Created and initialised inside init; holds nothing before init runs, and a second init
     * replaces it with a new provider.
     */
    private var imInfoProvider: IMInfoProvider? = null

    /**
     * Per-user notification settings store; it stays null until init calls initIMCache, so before
     * that getRemindStatus answers false and setRemindStatus skips its quiet-hours removal branch.
     */
    var configCache: UserConfigCache? = null

    /**
     * Each handler returns true when it has handled the event itself and false to leave the kit's
     * default behaviour in place.
     */
    private fun initConversation() {
        RongConfigCenter.conversationConfig().conversationClickListener = object : ConversationClickListener {
            override fun onUserPortraitLongClick(
                context: Context,
                conversationType: Conversation.ConversationType,
                user: UserInfo,
                targetId: String
            ): Boolean {
                return false
            }

            override fun onUserPortraitClick(
                context: Context,
                conversationType: Conversation.ConversationType,
                user: UserInfo,
                targetId: String
            ): Boolean {
                // Portrait taps on user id "10000" are reported as handled without opening
                // anything. Other users open the group member page, with targetId as the group, in
                // group chats, or the profile in private chats. In any other conversation type
                // nothing opens, but the tap is still reported as handled.
                if (user.userId == "10000") {
                    return true
                }
                if (conversationType == Conversation.ConversationType.GROUP) {
                    UserRouter.openGroupMemberInfo(targetId, user.userId)
                } else if (conversationType == Conversation.ConversationType.PRIVATE) {
                    UserRouter.openUser(user.userId)
                }
                return true
            }

            override fun onMessageClick(context: Context, view: View, message: Message): Boolean {
                return false
            }

            override fun onMessageLinkClick(context: Context, link: String, message: Message): Boolean {
                return false
            }

            // Only group messages open the read-receipt detail screen; every other conversation
            // type returns false.
            override fun onReadReceiptStateClick(context: Context, message: Message): Boolean {
                if (message.conversationType == Conversation.ConversationType.GROUP) {
                    GroupReadReceiptDetailActivity.start(context, message)
                    return true
                }
                return false
            }

            override fun onMessageLongClick(context: Context, view: View, message: Message): Boolean {
                return false
            }

        }
    }

    /**
     * ExtensionConfig is installed before the poke module is registered; init calls this after
     * IMCenter.init.
     */
    private fun initExtensionModules() {
        RongExtensionManager.getInstance().setExtensionConfig(ExtensionConfig())
        RongExtensionManager.getInstance().registerExtensionModule(PokeExtensionModule())
    }

    /**
     * Read receipts are turned on for private, group and encrypted conversations only.
     * initConversation then installs the click listener, replacing any set earlier.
     */
    private fun initImConfig() {
        RongConfigCenter.featureConfig().enableReadReceipt(
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.ENCRYPTED
        )

        RongSessionManager.get().initConversationList()

        initConversation()

        RongConfigCenter.featureConfig().enableDestruct(true)
    }

    /**
     * Registers 19 message classes with the client in one call, then adds four item renderers and
     * swaps one kit renderer; init runs this after IMCenter.init and the conversation config.
     */
    private fun initMessageAndTemplate() {
        val messages = ArrayList<Class<out MessageContent>>()
        messages.add(SealGroupNotificationMessage::class.java)
        messages.add(SealContactNotificationMessage::class.java)
        messages.add(SealGroupConNtfMessage::class.java)
        messages.add(GroupApplyMessage::class.java)
        messages.add(GroupClearMessage::class.java)
        messages.add(PokeMessage::class.java)
        messages.add(SightMessage::class.java)
        messages.add(GroupInfoUpdateMessage::class.java)
        messages.add(LuckyBoxMessage::class.java)
        messages.add(LuckyDrawMessage::class.java)
        messages.add(LuckyBoxReceiveMessage::class.java)
        messages.add(EmojiGifMessage::class.java)
        messages.add(LinkMessage::class.java)
        messages.add(TextAltMessage::class.java)
        messages.add(ShareMomentMessage::class.java)
        messages.add(ShareGroupMessage::class.java)
        messages.add(JoinGroupNoticeMessage::class.java)
        messages.add(VoteMessage::class.java)
        messages.add(GroupNoticeMessage::class.java)
        RongIMClient.registerMessageType(messages)
        RongConfigCenter.conversationConfig().addMessageProvider(ContactNotificationMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(PokeMessageItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(SealGroupConNtfMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(GroupApplyMessageItemProvider())
        // replaceMessageProvider keys on the existing provider class, so the slot held by
        // GroupNotificationMessageItemProvider now renders with
        // SealGroupNotificationMessageItemProvider.
        RongConfigCenter.conversationConfig()
            .replaceMessageProvider(
                GroupNotificationMessageItemProvider::class.java,
                SealGroupNotificationMessageItemProvider()
            )
    }

    /**
     * Enables FCM in the push config, sends the current app language for push text, and installs a
     * push listener that mostly logs; init calls this before IMCenter.init.
     */
    private fun initPush() {
        RongPushClient.setPushConfig(
            PushConfig.Builder()
                .enableFCM(true)
                .build()
        )

        // The outcome is not acted on: both callbacks are empty.
        RongIMClient.getInstance().setPushLanguageCode(LanguageProvider.getLanguage(), object : RongIMClient.OperationCallback() {
            override fun onSuccess() {

            }

            override fun onError(code: RongIMClient.ErrorCode?) {

            }

        })

        RongPushClient.setPushEventListener(object : PushEventListener {

            override fun afterNotificationMessageArrived(context: Context?, type: PushType?, message: PushNotificationMessage?) {
                AppLog.log("rong_im_message", "setPushEventListener --- afterNotificationMessageArrived------->  $message")
            }

            // Clicks whose source is not FROM_ADMIN go to AppManager.handleNotificationClick. The
            // method returns true only when the target id is "10000"; it returns false otherwise,
            // including for admin-sourced clicks, which get no handling here. A null
            // notificationMessage counts as non-admin.
            override fun onNotificationMessageClicked(context: Context?, pushType: PushType?, notificationMessage: PushNotificationMessage?): Boolean {
                AppLog.log("rong_im_message", "setPushEventListener --- onNotificationMessageClicked------->  ${notificationMessage?.sourceType}      ${notificationMessage?.targetId}")
                if (notificationMessage?.sourceType != PushNotificationMessage.PushSourceType.FROM_ADMIN) {
                    if (notificationMessage?.targetId != null && notificationMessage.targetId == "10000") {
                        AppManager.handleNotificationClick()
                        return true
                    }
                    AppManager.handleNotificationClick()
                }
                return false
            }

            override fun onTokenReceived(type: PushType?, token: String?) {

            }


            override fun onTokenReportResult(reportType: PushType?, code: Int, finalType: PushType?, token: String?) {

            }

            override fun onThirdPartyPushState(type: PushType?, detail: String?, resultCode: Long) {
                AppLog.log("rong_im_message", "setPushEventListener --- onThirdPartyPushState------->  ${type?.toString()}      $detail")
            }

            // Records the arrival with the push client, then returns false.
            override fun preNotificationMessageArrived(context: Context?, pushType: PushType?, notificationMessage: PushNotificationMessage?): Boolean {
                RongPushClient.recordPushArriveEvent(context, pushType, notificationMessage)
                return false
            }

        })
    }

    /**
     * Routes the kit's message list to MessageListActivity and its main screen to c, which may be
     * null as passed to init.
     */
    private fun registerActivity(c: Class<out Activity>?) {
        RouteUtils.registerActivity(RouteUtils.RongActivityType.MessageListActivity, MessageListActivity::class.java)
        RouteUtils.registerActivity(RouteUtils.RongActivityType.MainActivity, c)
    }

    /**
     * Returns the LiveData at once and fills it later with postValue from the SDK callback, so
     * observers see nothing until the query ends. The nullable return type never yields null here.
     */
    fun getPushDetailContentStatus(): LiveData<Resource<Boolean>>? {
        val data = MutableLiveData<Resource<Boolean>>()
        RongIMClient.getInstance().getPushContentShowStatus(object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(status: Boolean?) {
                data.postValue(Resource.success(status))
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                var code = ErrorCode.IM_ERROR.code
                // Three connection-related codes map to NETWORK_ERROR; every other code stays
                // IM_ERROR.
                if (errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID
                    || errorCode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE
                    || errorCode == RongIMClient.ErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE
                ) {
                    code = ErrorCode.NETWORK_ERROR.code
                }
                // The error carries false as its data, whatever the stored setting is.
                data.postValue(Resource.error(code, false))
            }

        })

        return data
    }

    /**
     * Steps run in this order: server info, then configCache so later settings calls have a store,
     * then push config before IMCenter.init starts the client with the app key. Message hooks, UI
     * config, routing, extensions, custom message types and the connection listener follow once
     * the client exists.
     */
    fun init(app: Application, c: Class<out Activity>?) {
        setServerInfo()
        initIMCache()
        initPush()
        IMCenter.init(app, AppConfig.getRongAppKey(), true)
        RongMessageManager.get().initMessageInterceptor()
        RongMessageManager.get().initOnReceiveMessage()
        initImConfig()
        imInfoProvider = IMInfoProvider()
        imInfoProvider!!.init(app)
        registerActivity(c)
        initExtensionModules()
        initMessageAndTemplate()
        RongLoginManager.get().initConnectStateChangeListener()
        // Only onSendToggleClick does anything; the other three callbacks are empty.
        RongExtensionManager.getInstance().addExtensionEventWatcher(object : IExtensionEventWatcher {
            // A first mentioned id of "-1" marks a mention of everyone
            override fun onSendToggleClick(message: Message) {
                // Each condition guards against a null or empty list before index 0 is read. If
                // all pass, the mention type is rewritten in place on the message passed in, e.g.
                // ids ["-1", "42"] become an ALL mention.
                if (message.content?.mentionedInfo != null
                    && message.content.mentionedInfo.mentionedUserIdList != null
                    && message.content.mentionedInfo.mentionedUserIdList.size > 0
                    && message.content.mentionedInfo.mentionedUserIdList[0] == "-1") {
                    message.content.mentionedInfo.type = MentionedInfo.MentionedType.ALL
                }
            }

            override fun onDeleteClick(type: Conversation.ConversationType, targetId: String, editText: EditText, cursorPos: Int) {

            }

            override fun onTextChanged(context: Context, type: Conversation.ConversationType, targetId: String, cursorPos: Int, count: Int, inputText: String) {
            }

            override fun onDestroy(type: Conversation.ConversationType, targetId: String) {

            }

        })
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality)
        // Replaces the process-wide default uncaught exception handler, so any handler set earlier
        // is no longer the default.
        Thread.setDefaultUncaughtExceptionHandler(RongExceptionHandler(app))
        // Both overrides only call the base engine, so portraits load exactly as in
        // GlideKitImageEngine.
        RongConfigCenter.featureConfig().setKitImageEngine(object : GlideKitImageEngine() {

            override fun loadConversationListPortrait(context: Context, url: String, imageView: ImageView, conversation: Conversation?) {
                super.loadConversationListPortrait(context, url, imageView, conversation)
            }

            override fun loadConversationPortrait(context: Context, url: String, imageView: ImageView, message: Message?) {
                super.loadConversationPortrait(context, url, imageView, message)
            }
        })
        RongIM.getInstance().enableNewComingMessageIcon(true)
        RongIM.getInstance().enableUnreadMessageIcon(true)
    }

    /**
     * Only CONNECTED returns true. NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT,
     * UNCONNECTED, CONNECTING and SUSPEND return false and, when toast is true, show the matching
     * message. Any other status returns false with no toast. activity is used only to read the
     * strings.
     */
    fun isLoginSuccess(activity: Activity, toast: Boolean): Boolean {
        val currentConnectionStatus = RongIMClient.getInstance()
            .currentConnectionStatus
        if (currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (toast) {
                ToastUtil.showMessage(
                    activity.getString(R.string.rc_conversation_list_notice_network_unavailable)
                )
            }
        } else if (currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            if (toast) {
                ToastUtil.showMessage(
                    activity.getString(R.string.rc_conversation_list_notice_kicked)
                )
            }
        } else if (currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED) {
            if (toast) {
                ToastUtil.showMessage(
                    activity.getString(R.string.rc_conversation_list_notice_disconnect)
                )
            }
        } else if (currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING
            || currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND
        ) {
            if (toast) {
                ToastUtil.showMessage(
                    activity.getString(R.string.rc_conversation_list_notice_connecting)
                )
            }
        } else if (currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return true
        }
        return false
    }

    /**
     * On success the current user's cached do-not-disturb flag is cleared before success(true) is
     * posted. On any error IM_ERROR is posted with false and the cache is left untouched.
     */
    fun removeNotificationQuietHours(): MutableLiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        RongNotificationManager.getInstance().removeNotificationQuietHours(object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                configCache!!.setNotifiDonotDistrabStatus(getCurrentId(), false)
                result.postValue(Resource.success(true))
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                result.postValue(Resource.error(ErrorCode.IM_ERROR.code, false))
            }

        })
        return result
    }

    /**
     * startTime and spanMinutes go to the client first and are applied to the local notification
     * manager only after it succeeds. With isCache true, the do-not-disturb flag and quiet hours
     * are saved for the current user. The result is then read back from configCache, so observers
     * get the cached QuietHours, not the raw arguments.
     */
    fun setNotificationQuietHours(
        startTime: String?,
        spanMinutes: Int,
        isCache: Boolean,
    ): MutableLiveData<Resource<QuietHours>> {
        val data = MutableLiveData<Resource<QuietHours>>()
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                RongNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMinutes, null)
                if (isCache) {
                    configCache!!.setNotifiDonotDistrabStatus(getCurrentId(), true)
                    configCache!!.setNotifiQuietHours(getCurrentId(), startTime, spanMinutes)
                    data.value = Resource.success<QuietHours>(configCache!!.getNotifiQUietHours(getCurrentId()))
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                // Errors post IM_ERROR with null data and leave the local manager and cache
                // unchanged.
                data.postValue(Resource.error(ErrorCode.IM_ERROR.code, null))
            }

        })

        return data
    }

    /**
     * On success the requested value is posted back. On failure the code maps as in
     * getPushDetailContentStatus, and the data is the opposite of isDetail. For example, asking
     * for true and failing with RC_NET_UNAVAILABLE posts error(NETWORK_ERROR, false).
     */
    fun setPushDetailContentStatus(isDetail: Boolean): LiveData<Resource<Boolean>>? {
        val data = MutableLiveData<Resource<Boolean>>()
        RongIMClient.getInstance().setPushContentShowStatus(isDetail, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                data.postValue(Resource.success(isDetail))
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                var code = ErrorCode.IM_ERROR.code
                if (errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID
                    || errorCode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE
                    || errorCode == RongIMClient.ErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE
                ) {
                    code = ErrorCode.NETWORK_ERROR.code
                }
                data.postValue(Resource.error(code, !isDetail))
            }

        })

        return data
    }

    /**
     * true lifts quiet hours only when a cache exists and records do-not-disturb as off; otherwise
     * existing quiet hours stay. false sets whole-day quiet hours on RongNotificationManager
     * alone, without the RongIMClient call used by setNotificationQuietHours. Either way, the
     * chosen status is then stored for the current user.
     */
    fun setRemindStatus(status: Boolean) {
        if (status) {
            if (configCache != null && !configCache!!.getNotifiDonotDistrabStatus(
                    RongIMClient.getInstance()
                        .currentUserId
                )
            ) {
                removeNotificationQuietHours()
            }
        } else {
            // Quiet hours covering the whole day mute all notifications
            RongNotificationManager.getInstance().setNotificationQuietHours("00:00:00", 1439, null)
        }
        configCache!!.setNewMessageRemind(RongIMClient.getInstance().currentUserId, status)
    }

    /**
     * Builds the cache from AppContextHolder.app, not from the Application passed to init.
     */
    private fun initIMCache() {
        configCache = UserConfigCache(AppContextHolder.app)
    }

    private fun setServerInfo() {
        RongIMClient.setServerInfo("navsg01.cn.ronghub.com", "api-sg01.ronghub.com")
    }

    /**
     * The quiet-hours methods use this as their cache key, read at the moment each callback runs.
     */
    fun getCurrentId(): String? {
        return RongIMClient.getInstance().currentUserId
    }

    /**
     * The stored value is compared with true, so a missing or null entry reads as false.
     */
    fun getRemindStatus(): Boolean {
        return configCache != null
                && configCache!!.getNewMessageRemind(RongIMClient.getInstance().currentUserId) == true
    }

    /**
     * Only drops the shared reference; nothing registered with the SDK in init is undone here. The
     * next get() returns a new instance whose configCache stays null until its own init runs.
     */
    fun setNull() {
        mInstance = null
    }

    companion object {
        private var mInstance: RongImManager? = null

        /**
         * Checks before and after taking the class lock, so only a caller that still finds the
         * field null inside the lock creates the instance.
         */
        private fun getInstance(): RongImManager? {
            if (mInstance == null) {
                synchronized(RongImManager::class.java) {
                    if (mInstance == null) {
                        mInstance = RongImManager()
                    }
                }
            }
            return mInstance
        }

        /**
         * Synchronized on the companion; getInstance recreates the instance after setNull, so the
         * non-null assertion holds.
         */
        @Synchronized
        fun get(): RongImManager {
            return getInstance()!!
        }

    }
}
