/*
 * Hosts one chat conversation, group or private, and connects the shared state around a
 * MessageListFragment that shows the messages. initView resolves the conversation type and target,
 * builds the title bar, registers event observers, attaches the fragment and starts a server load;
 * the fragment's ChatInputView arrives later through initInputView and gets its listeners there.
 * Group state comes from two sources, the cached GroupInfo2 in session and the server UserLevel in
 * mUserLevel. loadHttpInfo keeps both current and then drives initChatViewStatus (role tools,
 * menu, title icon) and showInputForMuteTime (mute and slow-mode). Delayed UI work runs through
 * AppLauncher tags suffixed with the target id, and finish cancels those tasks and drops the
 * listeners registered here.
 */
package io.rong.debox.ui

import keyboard.KeyboardHeightProvider
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import contact.GroupInfoManager
import cn.jiguang.imui.chatinput.ChatInputView
import cn.jiguang.imui.chatinput.listener.OnEditTextChangedListener
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener
import cn.jiguang.imui.chatinput.more.MenuMoreEnum
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.entity.dao.UserLevel
import com.app.base.business.network.entity.feature.FeatureMsg
import com.app.base.business.network.entity.model.FileItem
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.network.request.HttpDataRequest
import com.app.business.base.module.R
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.dialog.JoinGroupTipDialogFragment
import com.app.business.base.module.dialog.VideoSendDialogFragment
import com.app.business.base.module.enums.PageCloseType
import com.app.business.base.module.enums.RoleType
import com.app.business.base.module.ov.ShareEntity
import com.app.common.utils.ActivityUtils
import com.app.common.utils.DateUtils
import com.app.common.utils.FastClickUtils
import com.app.common.utils.StringUtils
import com.app.common.utils.ToastUtil
import com.app.common.utils.animBtmToTop
import com.app.common.utils.animBtmToTopShow
import com.app.common.utils.animTopToBtm
import com.app.common.utils.animTopToBtmHide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import permission.PermissionHelper
import group.GroupInfo2
import picture.PictureSelectorHelper
import link.LinkNavigator
import cache.CacheManager
import io.rong.SessionManager
import io.rong.ShareMessageActivity
import io.rong.debox.IMExtraUserUtils
import io.rong.debox.RongMessageManager
import io.rong.debox.RongSendMessageManager
import io.rong.debox.livebus.EmojiGifCollect
import io.rong.debox.livebus.FollowStateEvent
import io.rong.debox.livebus.GroupUpdateStateEvent
import io.rong.debox.livebus.HideKeyboardEvent
import io.rong.debox.livebus.LuckyBoxOpenEvent
import io.rong.debox.livebus.LuckyDrawOpenEvent
import io.rong.debox.livebus.NoticeUpdateEvent
import io.rong.debox.livebus.ReferenceEvent
import io.rong.debox.livebus.RefreshSessionInfoEvent
import io.rong.debox.livebus.ShowKeyboardEvent
import io.rong.debox.livebus.TranslationEvent
import io.rong.debox.livebus.VoteOpenEvent
import io.rong.debox.message.TextAltMessage
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.debox.databinding.ActivityMessageListBinding
import io.rong.imkit.debox.databinding.LayoutMessagePageRightBinding
import io.rong.imkit.event.uievent.InputBarEvent
import io.rong.imkit.event.uievent.PageEvent
import io.rong.imkit.feature.forward.ForwardManager
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imkit.feature.reference.ReferenceManager
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imkit.model.UiMessage
import io.rong.imkit.utils.TextViewUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import launcher.AppLauncher
import task.TaskTimer
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import cache.CacheStore
import user.UserManager
import appcontext.AppContextHolder
import session.SessionHolder
import sheet.ActionSheetDialog
import sheet.SheetItemColor
import com.app.common.utils.FileUtils
import router.ActivityRouter
import router.UserRouter
import navigation.ImportNavigator
import extension.onClick
import config.UrlConfig
import group.GroupSourceType
import edittext.EditTextHelper
import event.ChatTaskEvent
import event.ExitChatEvent
import event.GroupInfoUpdateEvent
import event.LocateMessageEvent
import event.MuteStateEvent
import event.NoticeRefreshEvent
import event.PageCloseEvent
import event.UnreadCountEvent

@Route(path = "/im/MessageListActivity")
class MessageListActivity : BaseActivity<ActivityMessageListBinding>(),
    UnReadMessageManager.IUnReadMessageObserver {
    /**
     * Assigned only in initFragment. initView calls initFragment before initChatViewStatus,
     * because that method calls fragment.setIsAdmin; the click and event lambdas read it only when
     * they fire.
     */
    internal lateinit var fragment: MessageListFragment

    /**
     * Message time handed to MessageListFragment.newInstance when the page opens;
     * LocateMessageEvent later passes its own indexTime to fragment.indexMsg.
     */
    @JvmField
    @Autowired
    var indexTime = 0L
    /**
     * Cached group info for mTargetId. It is re-read from GroupInfoManager in loadHttpInfo,
     * showInputForMuteTime and the notice observer, so it follows the manager's latest copy. It
     * stays null for private chats and for uncached groups, and initChatViewStatus then returns
     * without doing anything.
     */
    var session: GroupInfo2? = null

    /**
     * Derived from mSessionTypeStr in initView and null before that; isGroup compares against it.
     */
    var mConversationType: ConversationType? = null

    /**
     * Appended to the title with no separator by titleText; it is only set for SUB_CHANNEL groups.
     */
    private var mSubTitleLabel = ""
    /**
     * Starts from the cached session role and is then replaced by the server level's role.
     * Together with session.builder == 1, it grants notice editing, the push button, ticket
     * management and the manage flag for the more-menu. isAdmin on its own exempts the user from
     * all-member mute.
     */
    internal var isAdmin = false
    private var mIvChatLeft: ImageView? = null

    /**
     * Latest UserLevel from queryUserLevel and null until the first success; loadNoticeData,
     * setPledgeStatus and the notice observer return early while it is null.
     */
    var mUserLevel: UserLevel? = null
    /**
     * FIFO of banner tasks filled by loadHttpInfo. Each ChatTaskEvent for this target polls
     * exactly one entry, so when both TASK_PLEDGE and TASK_NOTICE are queued, the single event
     * posted by loadHttpInfo shows only the pledge banner.
     */
    private val mTaskList: Queue<String> = LinkedList()
    /**
     * Shown in parentheses by titleText only when greater than 0.
     */
    private var mMemberCount = 0

    /**
     * Group id or peer user id. It is the filter key for every event observer, the suffix of every
     * handler tag and the key for GroupInfoManager lookups.
     */
    @JvmField
    @Autowired
    var mTargetId: String = ""

    /**
     * Lowercase type name, defaulting to group. initView upper-cases it with Locale.US for
     * ConversationType.valueOf, so it must match an enum constant name ignoring case, or valueOf
     * throws.
     */
    @JvmField
    @Autowired
    var mSessionTypeStr: String = ConversationType.GROUP.getName().lowercase(Locale.US)

    /**
     * Base title. initView replaces it with the cached group name, and loadHttpInfo with the
     * server group_name when that is non-empty.
     */
    @JvmField
    @Autowired
    var title: String = ""

    /**
     * Set by initInputView and null until then; every use is a null-safe call, so earlier status
     * or mute updates simply skip the input bar.
     */
    internal var mChatInputView: ChatInputView? = null
    /**
     * Peer profile in private chats, filled by queryUser; the TRANSFER menu item does nothing
     * until it is set.
     */
    private var mUserInfoEntity: UserInfoEntity? = null
    /**
     * Created in initKeyboard and started 200 ms later; finish dismisses it if it is showing.
     */
    private var mKeyboardHeightManager: KeyboardHeightProvider? = null
    /**
     * Obtained from ViewModelProvider(fragment), so it is the MessageViewModel stored in the
     * fragment's ViewModelStore. Selection, edit-mode and page events all go through it.
     */
    internal var mMessageViewModel: MessageViewModel? = null
    /**
     * Passed to the picker as the current selection, both for the album and the camera.
     */
    internal var mPhotoList: MutableList<LocalMedia> = mutableListOf()

    /**
     * Example: title "Team", no label and 12 members gives "Team (12)"; with mMemberCount 0 it
     * gives just "Team".
     */
    private val titleText: String
        get() {
            // This local title shadows the property and holds the title with the label added.
            val title = if (!TextUtils.isEmpty(mSubTitleLabel)) {
                title + mSubTitleLabel
            } else {
                title
            }
            return if (mMemberCount > 0) {
                "$title ($mMemberCount)"
            } else {
                title
            }
        }

    /**
     * Applies the group role to the fragment, the push button, the more-menu and the left title
     * icon. It is called from initView, after each level load and from initInputView, so it must
     * cope with a null input view and being re-run; each run rebinds the left icon's click.
     */
    private fun initChatViewStatus() {
        session ?: return
        if (isGroup()) {
            fragment.setIsAdmin(isAdmin, session!!.groupType)
            // Admins and builders (builder == 1) see the push button, except in SMALL_GROUP
            // groups, where it is hidden for every role. For example, an admin in a small group
            // gets GONE.
            binding.ivPush.visibility =
                if (isAdmin || (session != null && session!!.builder == 1)) {
                    if (session != null && session!!.groupType == GroupSourceType.SMALL_GROUP.value) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }
        }
        val roleType = session!!.groupType
        mChatInputView?.apply {
            // The arguments are the group kind, whether the user may manage (admin, or builder ==
            // 1), and whether tickets are enabled (ticketSwitch == 1).
            refreshMoreView(
                GroupSourceType.fromCode(roleType),
                if (isAdmin) true else if (session != null) {
                    session!!.builder == 1
                } else {
                    false
                },
                session!!.ticketSwitch == 1
            )
        }
        mIvChatLeft?.visibility = View.VISIBLE
        mChatInputView?.setMoreVisible(View.VISIBLE)
        // In small groups the left icon becomes a share button. It fetches fresh group info behind
        // a progress dialog and hands the result to ChatViewStatusGroupInfoAction.
        if (roleType == GroupSourceType.SMALL_GROUP.value) {
            mIvChatLeft?.setImageResource(R.mipmap.icon_share)
            mIvChatLeft?.onClick {
                showProgressDialog()
                HttpDaoRequest.groupInfo(mActivity.lifecycleScope, mTargetId,
                    ChatViewStatusGroupInfoAction(this),
                    ChatViewStatusErrorAction(this),
                    ChatViewStatusNoopAction,
                    false
                )
            }
        } else {
            // Every other group kind uses the left icon to open group settings through
            // onRightIvOnClick.
            mIvChatLeft?.setImageResource(io.rong.imkit.debox.R.mipmap.icon_msg_new_other)
            mIvChatLeft?.onClick {
                onRightIvOnClick()
            }
        }
        // The label only reaches the screen the next time titleText is read. loadHttpInfo calls
        // this method before setTitle(titleText), so the label appears there.
        if (roleType == GroupSourceType.SUB_CHANNEL.value) {
            mSubTitleLabel = UserManager.getSubTitleLabel(mActivity, "", session!!.identity)
        }
    }

    /**
     * Binds the notice, follow and pledge-free banner buttons and the multi-select action bar;
     * every handler reads session, isAdmin and mUserLevel at click time, not at bind time.
     */
    private fun initClick() {
        binding.fLNotice.onClick {
            // The third argument is the manage right (admin or builder). The notice text passed in
            // is whatever the banner currently shows.
            UserRouter.openTextEdit(
                false, mActivity,
                (isAdmin || (session != null && session!!.builder == 1)),
                mTargetId, mConversationType, binding.tvNotice.text.toString(), 0
            )
            // Opening the notice hides the banner after the 500 ms scheduled by showNoticeLayout,
            // and stores the level's noticeVersion for this group, which the banner logic later
            // compares with session.noticeVersion.
            showNoticeLayout(false)
            GroupInfoManager.get()
                .updateNoticeVersion(mTargetId, mUserLevel!!.noticeVersion)
        }
        // Closing the banner animates it away immediately and records the same noticeVersion as
        // opening it does.
        binding.ivCloseNotice.onClick {
            binding.fLNotice.animBtmToTop(View.GONE)
            GroupInfoManager.get()
                .updateNoticeVersion(mTargetId, mUserLevel!!.noticeVersion)
        }
        binding.btnFollow.onClick {
            // Follows the peer with a value of 1; ClickFollowAction receives the result.
            HttpDaoRequest.userFollow(
                mActivity.lifecycleScope, mTargetId, 1,
                ClickFollowAction(this)
            )
        }
        binding.ivCloseFollow.onClick {
            // Hides the follow bar with zero delay.
            showFollowLayout(false, 0)
        }
        binding.ivShareMessage.onClick {
            // Offers two forwarding styles, stepwise and combined; ClickForwardAction handles the
            // chosen item.
            ActionSheetDialog(topActivity()).builder().addSheetItem(
                getString(io.rong.imkit.debox.R.string.rc_combine_stepwise_forwarding),
                SheetItemColor.Blue
            )
                .addSheetItem(getString(io.rong.imkit.debox.R.string.rc_combine_forwarding), SheetItemColor.Blue)
                .setCancelable(true).setCanceledOnTouchOutside(true).setOnItemClickListener(ClickForwardAction(this)).show()
        }
        binding.ivDelete.onClick {
            // The view model is fetched again here because a click can come before initViewModel's
            // delayed assignment.
            mMessageViewModel = ViewModelProvider(fragment)[MessageViewModel::class.java]
            val message = mMessageViewModel?.getSelectedUiMessages()
            // Acts only when at least one message is selected. It deletes remotely with a null
            // callback and then leaves edit mode.
            if (message != null && message.size > 0) {
                val msgs = mutableListOf<Message>()
                message.forEach {
                    msgs.add(it.message)
                }
                IMCenter.getInstance().deleteRemoteMessages(
                    mMessageViewModel?.getCurConversationType(),
                    mTargetId,
                    msgs.toTypedArray(),
                    null
                )
                mMessageViewModel?.quitEditMode()
            }
        }
        binding.ivShareOut.onClick {
            // momentAndShareMsg runs twice. The first call is a check that returns null, and may
            // show a dialog, for an empty or unsupported selection; the second call rebuilds the
            // list used as the payload.
            if (momentAndShareMsg() == null) return@onClick
            val entity = ShareEntity()
            entity.listMsg = momentAndShareMsg()
            entity.session = session
            ShareMessageActivity.start(mActivity, entity)
            mMessageViewModel?.quitEditMode()
        }
        binding.ivPush.onClick {
            if (momentAndShareMsg() == null) return@onClick
            // The selected messages go to the editor through CacheStore under
            // "intent_feature_msg_list" instead of intent extras, so the reading page must use the
            // same key.
            CacheStore.put(
                "intent_feature_msg_list", momentAndShareMsg()
            )
            ActivityRouter.toEditMessage("", mTargetId)
            mMessageViewModel?.quitEditMode()
        }
    }

    /**
     * Resets this target's unread count to 0 and registers as an unread observer, which finish
     * removes. Bus observers use observe(this, …) and so follow the activity lifecycle; the
     * mention listener does not, and finish removes it explicitly.
     */
    private fun initEvent() {
        ImUnReadManager.get().put(mTargetId, 0)
        UnReadMessageManager.getInstance()
            .addObserver(null, this)
        LiveEventBus.get(
            ChatTaskEvent::class.java.simpleName,
            ChatTaskEvent::class.java
        ).observe(this, {
            // Each event for this target consumes one queued task.
            if (it.targetId == mTargetId) {
                val task = mTaskList.poll()
                // poll returns null on an empty queue, and TextUtils.isEmpty treats null as empty,
                // so a stray event does nothing.
                if (TextUtils.isEmpty(task)) return@observe
                if (task == TASK_PLEDGE) {
                    setPledgeStatus()
                } else if (task == TASK_NOTICE) {
                    loadNoticeData()
                }
            }
        })
        // Not filtered by target, so every open chat page observing this bus finishes, including
        // this one.
        LiveEventBus.get(
            ExitChatEvent::class.java.simpleName,
            ExitChatEvent::class.java
        ).observe(this, { finish() })
        LiveEventBus.get(
            PageCloseEvent::class.java.simpleName,
            PageCloseEvent::class.java
        ).observe(this, {
            // Closes only when the event names this target and the CHAT close type.
            if (it.targetId == mTargetId && it.closeType == PageCloseType.CHAT) {
                finish()
            }
        })
        LiveEventBus.get(
            TranslationEvent::class.java.simpleName,
            TranslationEvent::class.java
        ).observe(this, { event ->
            if (event.message.targetId == mTargetId) {
                val message = event.message
                // Looks up a stored translation first; when one exists it sets status 5 and
                // redraws the row with no network call.
                val translationInfo = RongCoreClient.getInstance().getTranslationInfo(
                    message.messageId, event.targetLanguage
                )
                if (translationInfo != null) {
                    message.setTranslatedContent(translationInfo.text)
                    message.setTranslateStatus(5)
                    IMCenter.getInstance().refreshMessage(message.message)
                } else {
                    // Otherwise the text is fetched. On success it sets status 5 and saves the
                    // translation, so the next request takes the stored path; on error it sets
                    // status 1 and shows a toast; the third callback redraws the row.
                    HttpDaoRequest.translation(lifecycleScope, event.content,
                        event.targetLanguage,
                        {
                            message.setTranslatedContent(it)
                            message.setTranslateStatus(5)
                            RongCoreClient.getInstance().saveMessageTranslation(
                                message.messageId, it, event.targetLanguage
                            )
                        },
                        { _, msg ->
                            message.setTranslateStatus(1)
                            ToastUtil.showMessage(msg)
                        },
                        {
                            IMCenter.getInstance().refreshMessage(message.message)
                        })
                }
            }
        })
        // Registered per target and removed in finish; the type argument is not used.
        RongMentionManager.getInstance()
            .addMentionedInputListener(mTargetId) { type, targetId ->
                if (mTargetId == targetId) {
                    // The member picker opens; returning true reports the mention input as handled.
                    MentionAction(this).invoke()
                }
                true
            }
        // Updates the title bar's unread badge with the count carried by the event.
        LiveEventBus.get(UnreadCountEvent::class.java.simpleName, UnreadCountEvent::class.java).observe(this) {
            titleBar.setUnreadCount(it.count)
        }
        LiveEventBus.get(LocateMessageEvent::class.java.simpleName, LocateMessageEvent::class.java).observe(this) {
            if (it.targetId == mTargetId) {
                // Scrolls the list to the message at the given time.
                fragment.indexMsg(it.indexTime)
            }
        }
        LiveEventBus.get(MuteStateEvent::class.java.simpleName, MuteStateEvent::class.java).observe(this) {
            if (it.targetId == mTargetId) {
                showInputForMuteTime()
            }
        }
        referenceEventObserver()
        LiveEventBus.get(ShowKeyboardEvent::class.java.simpleName, ShowKeyboardEvent::class.java).observe(this) {
            if (it.targetId == mTargetId) {
                // Opens the keyboard 200 ms after the event.
                mChatInputView?.postDelayed(
                    { mChatInputView?.showInputState() }, 200
                )
            }
        }
        LiveEventBus.get(
            RefreshSessionInfoEvent::class.java.simpleName,
            RefreshSessionInfoEvent::class.java
        ).observe(this) {
            if (it.targetId == mTargetId) {
                loadHttpInfo()
            }
        }
        LiveEventBus.get(
            GroupUpdateStateEvent::class.java.simpleName,
            GroupUpdateStateEvent::class.java
        ).observe(this) {
            if (it.targetId == mTargetId) {
                // Values 2 and 3 set all-member mute directly: 2 gives 1 and 3 gives 0, in the
                // level, the session and finally GroupInfoManager. Any other value refetches
                // everything through loadHttpInfo.
                if (it.isMuteAll == 2 || it.isMuteAll == 3) {
                    GroupInfoManager.get()
                        .updateAllMute(mTargetId, 1)
                    mUserLevel?.is_all_estoppel = if (it.isMuteAll == 2) 1 else 0
                    session?.allMute = if (it.isMuteAll == 2) 1 else 0
                    GroupInfoManager.get().updateAllMute(
                        mTargetId, if (it.isMuteAll == 2) 1 else 0
                    )
                    // showInputForMuteTime re-reads session from GroupInfoManager, so it sees the
                    // value stored by the last updateAllMute call.
                    showInputForMuteTime()
                } else {
                    loadHttpInfo()
                }
            }
        }
        LiveEventBus.get(
            FollowStateEvent::class.java.simpleName,
            FollowStateEvent::class.java
        ).observe(this) {
            if (mTargetId == it.targetId) {
                loadHttpInfo()
            }
        }
        LiveEventBus.get(
            NoticeUpdateEvent::class.java.simpleName,
            NoticeUpdateEvent::class.java
        ).observe(this) {
            if (it.targetId == mTargetId) {
                // The event is ignored until queryUserLevel has set mUserLevel.
                val level = mUserLevel ?: return@observe
                // The version is updated even when no wallet is present; the banner is only
                // evaluated with a wallet.
                level.noticeVersion = it.noticeVersion
                if (SessionHolder.get().currentWallet == null) return@observe
                session = GroupInfoManager
                    .get().getGroupInfo(mTargetId)
                // Equal versions mean there is nothing new: only the title-bar divider is shown.
                // When they differ, an empty notice is marked seen silently, and a non-empty one
                // replaces the divider with the banner and shows the event's own text.
                if (mUserLevel?.noticeVersion == session?.noticeVersion) {
                    titleBar.setLineVisibility(View.VISIBLE)
                } else {
                    if (TextUtils.isEmpty(it.notice)) {
                        GroupInfoManager.get()
                            .updateNoticeVersion(
                                mTargetId,
                                mUserLevel!!.noticeVersion
                            )
                    } else {
                        titleBar.setLineVisibility(View.GONE)
                        binding.tvNotice.text = it.notice
                        showNoticeLayout(true)
                    }
                }
            }
        }

        LiveEventBus.get(
            LuckyDrawOpenEvent::class.java.simpleName,
            LuckyDrawOpenEvent::class.java
        ).observe(this) {
            // FastClickUtils drops rapid repeat opens. This event is not filtered by target,
            // unlike the lucky box.
            if (FastClickUtils.isFastClick()) return@observe
            LinkNavigator.openLink(
                it.luckyMessage.url,
                mActivity.getString(R.string.lucky_draw)
            )
        }

        LiveEventBus.get(
            LuckyBoxOpenEvent::class.java.simpleName,
            LuckyBoxOpenEvent::class.java
        ).observe(this) {
            if (it.targetId == mTargetId) {
                if (FastClickUtils.isFastClick()) return@observe
                // The progress dialog covers the request; errors are ignored, and
                // LuckyBoxOpenAction and LuckyBoxDismissAction receive the other outcomes.
                showProgressDialog()
                HttpDataRequest.getLuckyBox(
                    mActivity.lifecycleScope, it.luckyBoxMessage.boxId,
                    UserManager.getUserId(),
                    LuckyBoxOpenAction(it, this),
                    { _, _ -> }, LuckyBoxDismissAction(this))
            }
        }
        // Opens the vote URL with the vote title, throttled like the lucky draw and not filtered
        // by target.
        LiveEventBus.get(VoteOpenEvent::class.java.simpleName, VoteOpenEvent::class.java).observe(this) {
            if (FastClickUtils.isFastClick()) return@observe
            LinkNavigator.openLink(
                it.voteMessage.url,
                it.voteMessage.title
            )
        }
        LiveEventBus.get(HideKeyboardEvent::class.java.simpleName, HideKeyboardEvent::class.java)
            .observe(this) {
                if (it.targetId == mTargetId) {
                    (mChatInputView)?.dismissMenuLayout()
                }
            }
        LiveEventBus.get(GroupInfoUpdateEvent::class.java.simpleName, GroupInfoUpdateEvent::class.java)
            .observe(this) {
                // Only for groups. The title comes from the event, but the member count is read
                // from the cached session, not from the event.
                if (isGroup() && it.groupInfo.groupId == mTargetId) {
                    title = it.groupInfo.groupName
                    session?.apply {
                        mMemberCount = memberCount.toInt()
                    }
                    titleBar.setTitle(titleText)
                }
            }
        LiveEventBus.get(EmojiGifCollect::class.java.simpleName, EmojiGifCollect::class.java)
            .observe(this) {
                // Adds the collected GIF with its path and size; errors are ignored, and
                // FavorGifAction and FavorGifDismissAction receive the other outcomes.
                HttpDaoRequest.emojiAdd(
                    mActivity.lifecycleScope, it.emoji.path,
                    it.emoji.width, it.emoji.height,
                    FavorGifAction(this),
                    { _, _ -> },
                    FavorGifDismissAction(this))
            }
        LiveEventBus.get(
            NoticeRefreshEvent::class.java.simpleName,
            NoticeRefreshEvent::class.java
        ).observe(this) {
            // Not filtered by target; it asks the fragment to reload its notice content.
            fragment.loadNoticeIng()
        }
    }

    private fun initFragment() {
        // The fragment is created with the target, title, type and indexTime; commit() only
        // schedules the transaction, so the fragment object exists at once but its views come
        // later.
        fragment = MessageListFragment.newInstance(mTargetId, title, mConversationType, indexTime)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment,
            fragment
        )
        transaction.commit()
    }

    private fun initKeyboard() {
        // Created now and started 200 ms later under the keyboard tag; finish cancels a pending
        // start.
        mKeyboardHeightManager = KeyboardHeightProvider(topActivity())
        AppLauncher.of(getHandlerTag(HANDLER_TAG_KEYBOARD_INIT)).delay(200L).task {
            mKeyboardHeightManager?.start()
            mKeyboardHeightManager?.setListener(KeyboardVisibilityAction(this))
        }.start()
    }

    /**
     * Runs 200 ms after initView. It observes page events and restores the saved text draft.
     */
    private fun initViewModel() {
        mMessageViewModel = ViewModelProvider(fragment)[MessageViewModel::class.java]
        mMessageViewModel?.getPageEventLiveData()
            ?.observe(this, { pageEvent: PageEvent? ->
                if (pageEvent is InputBarEvent) {
                    when (pageEvent.mType) {
                        InputBarEvent.Type.ReEdit -> {
                            // Re-edit refills the input 300 ms later through PageEventAction,
                            // under a tag that finish cancels.
                            AppLauncher.of(
                                getHandlerTag(
                                    HANDLER_TAG_REEDIT_SHOW
                                )
                            ).delay(300L).task(PageEventAction(this, pageEvent)).start()
                        }
                        // Both the show and hide animations of the more-menu run for 300 ms.
                        InputBarEvent.Type.ShowMoreMenu -> {
                            binding.moreMenuLayout
                                .animBtmToTopShow(300, MessageListInitCallback())
                        }
                        InputBarEvent.Type.HideMoreMenu -> {
                            binding.moreMenuLayout
                                .animTopToBtmHide(300, ViewModelNoopAction)
                        }
                        else -> {}
                    }
                }
            })
        // A non-empty draft is handled 500 ms later. It is shown in the input unless this is a
        // group the fragment marks as muted; in that case the stored draft is cleared instead.
        RongIMClient.getInstance().getTextMessageDraft(
            mConversationType, mTargetId,
            object : RongIMClient.ResultCallback<String>() {
                override fun onSuccess(s: String?) {
                    if (s != null && !TextUtils.isEmpty(s)) {
                        mChatInputView?.postDelayed({
                            if (!isGroup() || !fragment.isMuteState) {
                                mChatInputView?.showInputState(s)
                                return@postDelayed
                            }
                            IMCenter.getInstance()
                                .clearTextMessageDraft(
                                    mConversationType,
                                    mTargetId, null
                                )
                        }, 500)
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {}
            }
        )
    }

    /**
     * Does nothing without a current wallet. Groups refresh the group cache and query the user's
     * level in this group ("0" as passed); private chats query the peer's profile instead.
     */
    internal fun loadHttpInfo() {
        val wallet = SessionHolder.get().currentWallet ?: return
        if (isGroup()) {
            GroupInfoManager.get().refresh()
            session = GroupInfoManager.get().getGroupInfo(mTargetId)
            HttpDaoRequest.queryUserLevel(
                mActivity.lifecycleScope, mTargetId, "0",
                { level ->
                    if (level != null) {
                        mUserLevel = level
                        // Stores the level's fields under this group and the current user id.
                        GroupInfoManager.get().saveUserLevel(
                            mTargetId, wallet.userId, level.level,
                            level.rank, level.role, level.group_count.toString(),
                            level.interval_time, level.ticket_switch, JSON.toJSONString(level.identity),
                            level.is_all_estoppel,
                            level.gagTime, level.robot_chat, level.is_builder, level.group_name
                        )
                        isAdmin = (level.role == RoleType.ADMIN.code)
                        // The task queue is rebuilt on each load. For example, closing_time > 0
                        // with a new, non-empty notice queues [PLEDGE, NOTICE] and posts one
                        // ChatTaskEvent. With closing_time 0, the notice is shown directly,
                        // nothing is queued and no event is posted.
                        mTaskList.clear()
                        if (level.closing_time > 0) {
                            mTaskList.offer(TASK_PLEDGE)
                        }
                        if (mUserLevel?.noticeVersion == session?.noticeVersion) {
                            titleBar.setLineVisibility(View.VISIBLE)
                        } else {
                            if (TextUtils.isEmpty(level.notice)) {
                                GroupInfoManager.get()
                                    .updateNoticeVersion(mTargetId, mUserLevel!!.noticeVersion)
                            } else {
                                if (mTaskList.size > 0) {
                                    mTaskList.offer(TASK_NOTICE)
                                } else loadNoticeData()
                            }
                        }
                        // The member count from the server replaces the cached one before the
                        // title is built.
                        mMemberCount = level.group_count
                        // Session is re-read after saving the level, before initChatViewStatus
                        // applies the role.
                        session = GroupInfoManager.get()
                            .getGroupInfo(mTargetId)
                        initChatViewStatus()
                        // Title precedence is the server group_name, then the existing title, then
                        // the cached session name.
                        if (!TextUtils.isEmpty(level.group_name)) {
                            title = level.group_name.toString()
                        }
                        if (TextUtils.isEmpty(title)) {
                            title = session?.name.toString()
                        }
                        titleBar.setTitle(titleText)
                        GroupInfoManager.get().refresh()
                        showInputForMuteTime()
                        if (mTaskList.size > 0) {
                            LiveEventBus.get<ChatTaskEvent>(
                                ChatTaskEvent::class.java
                                    .simpleName
                            ).post(ChatTaskEvent(mTargetId))
                        }
                        // Asks the fragment to reload notices one second after each successful
                        // load.
                        handler.postDelayed({
                            fragment.loadNoticeIng()
                        }, 1000)
                    }
                },
                { code: Int, msg: String ->
                    if (code == -10001) {
                        ToastUtil.showMessage(msg)
                        LiveEventBus.get(
                            ExitChatEvent::class.java.simpleName,
                            ExitChatEvent::class.java
                        ).post(ExitChatEvent(mTargetId))
                    } else if (code == -2398) {
                        ToastUtil.showMessage(msg)
                        finish()
                    }
                }
            )
        } else {
            HttpDaoRequest.queryUser(
                mActivity.lifecycleScope, "", mTargetId,
                { entity ->
                    if (entity != null) {
                        mUserInfoEntity = entity
                        // The follow bar is shown only when is_follow is 0 and hidden otherwise;
                        // report_reminder 1 also slides in the warning bar.
                        showFollowLayout(entity.is_follow == 0, 0)
                        if (entity.report_reminder == 1) {
                            binding.userWarning
                                .animTopToBtm(View.VISIBLE)
                        }
                        if (!TextUtils.isEmpty(entity.alias_name)) {
                            titleBar.setTitle(entity.alias_name)
                        }
                        // Pushes the peer's alias and colors (as JSON in extra) into the IM user
                        // cache, so rendered rows can pick them up.
                        val info = UserInfo(
                            entity.user_id,
                            entity.name,
                            Uri.parse(entity.pic)
                        )
                        info.alias = entity.alias_name
                        info.extra = JSON.toJSONString(entity.colors)
                        RongIM.getInstance().refreshUserInfoCache(info)
                    }
                }
            )
        }
    }

    /**
     * Shows the level's notice in the banner and hides the title divider; does nothing while
     * mUserLevel is null.
     */
    private fun loadNoticeData() {
        if (mUserLevel == null) return
        titleBar.setLineVisibility(View.GONE)
        binding.tvNotice.text = mUserLevel!!.notice
        showNoticeLayout(true)
    }

    /**
     * Returns null when the selection is empty or when any selected type fails
     * ForwardManager.allowPushForStep, which also shows a dialog. Otherwise text and alt-text
     * become status "0" with plain text, and images become "1" with their mediaUrl. Other types
     * and images without a URL are dropped: a text, a URL-less image and another allowed type
     * yield one entry.
     */
    private fun momentAndShareMsg(): kotlin.collections.MutableList<FeatureMsg>? {
        val msgList = mutableListOf<FeatureMsg>()
        val messageList = mMessageViewModel?.getSelectedUiMessages()
        if (messageList != null) {
            for (uiMessage in messageList) {
                val rcMessage = uiMessage.message
                val messageContent = rcMessage.content
                // The !! requires every content class to carry @MessageTag, or this throws.
                val messageTag =
                    messageContent::class.java.getAnnotation(MessageTag::class.java)!!
                            .value
                if (!ForwardManager.allowPushForStep(messageTag)) {
                    AlertBtmDialog.showMessage(
                        mActivity, mActivity.getString(R.string.push_msg_moments)
                    )
                    return null
                }
            }
        }
        if (messageList != null && messageList.size > 0) {
            for (i in messageList.indices) {
                // A fresh UiMessage wrapper per item, so the spannable computed below is cached
                // only on that wrapper.
                val model = UiMessage(messageList[i].message)
                val temp = FeatureMsg()
                val userInfo = model.userInfo
                // The avatar falls back from the portrait URI to the avatar stored in the
                // message's extra user data.
                var picUrl = if (userInfo.portraitUri != null) {
                    userInfo.portraitUri.toString()
                } else {
                    ""
                }
                if (TextUtils.isEmpty(picUrl)) {
                    picUrl = IMExtraUserUtils.getAvatar(model)
                }
                if (picUrl != null) temp.avatar = picUrl
                var userName: String?
                userName = model.displayName
                val ext = IMExtraUserUtils.getRongExtra(model)
                // The name falls back to the extra data's name when the display name is empty or
                // just equals the sender id.
                if (TextUtils.isEmpty(userName) || userName == model.senderUserId) {
                    userName = ext.name
                }
                temp.name = userName
                temp.user_id = model.senderUserId
                temp.time = model.sentTime.toString() + ""
                val messageContent = model.content
                if (messageContent is TextMessage) {
                    temp.status = "0"
                    // getSpannable returns a spannable and may deliver an updated one through its
                    // callback; toString() keeps only the plain text for the payload.
                    if (model.contentSpannable == null) {
                        model.setContentSpannable(
                            TextViewUtils.getSpannable(
                                messageContent.content
                            ) { spannable2 -> model.setContentSpannable(spannable2) }
                        )
                    }
                    temp.content = model.contentSpannable.toString()
                    msgList.add(temp)
                } else if (messageContent is TextAltMessage) {
                    temp.status = "0"
                    if (model.contentSpannable == null) {
                        model.setContentSpannable(
                            TextViewUtils.getSpannable(
                                messageContent.content
                            ) { spannable2 -> model.setContentSpannable(spannable2) }
                        )
                    }
                    temp.content = model.contentSpannable.toString()
                    msgList.add(temp)
                } else if (messageContent is ImageMessage) {
                    temp.status = "1"
                    val mediaUrl = messageContent.mediaUrl
                    if (mediaUrl != null) {
                        temp.content = messageContent.mediaUrl.toString()
                        msgList.add(temp)
                    }
                }
            }
        }
        // A null result happens only when nothing is selected. A non-empty selection of only
        // dropped types returns an empty list, not null.
        return if (messageList == null || messageList.size <= 0) {
            null
        } else {
            msgList
        }
    }

    /**
     * Private chats open user settings and groups open group settings; other types do nothing.
     */
    private fun onRightIvOnClick() {
        when (mConversationType) {
            ConversationType.PRIVATE -> UserRouter.openUserSetting(mTargetId)
            ConversationType.GROUP -> UserRouter.openGroupSetting(mTargetId)
            else -> {}
        }
    }

    /**
     * Called from a ChatTaskEvent. After one second it shows the pledge banner with closing_time
     * formatted, re-checking closing_time at run time because the level may have been reloaded
     * meanwhile.
     */
    private fun setPledgeStatus() {
        mUserLevel ?: return
        AppLauncher.of(getHandlerTag(HANDLER_TAG_SHOW_DISSOLVE))
            .delay(1000L)
            .task {
                val closingTime = mUserLevel!!.closing_time
                if (closingTime > 0) {
                    val content = mActivity.getString(
                        R.string.pledge_tip, DateUtils.format(
                            mActivity,
                            closingTime
                        )
                    )
                    binding.pledgeLayout.animTopToBtm(
                        View.VISIBLE
                    )
                    binding.tvPledge.text = content
                    binding.tvPledge.post {
                        // The TextView is selected after layout so that a marquee-ellipsized text
                        // can scroll; PledgeHideAction handles the close button.
                        binding.tvPledge.isSelected = true
                    }
                    binding.ivClosePledge.onClick(PledgeHideAction(this))
                }
            }.start()

    }

    /**
     * Schedules ShowFollowLayoutAction after the given delay under the follow tag, so a later call
     * with the same tag and a finish() can cancel it.
     */
    internal fun showFollowLayout(isNeedVisible: Boolean, delay: Long) {
        AppLauncher.of(getHandlerTag(HANDLER_TAG_FOLLOW_VISIBLE)).delay(delay)
            .task(ShowFollowLayoutAction(isNeedVisible, this)).start()
    }

    /**
     * Private chats are left untouched. In groups, a personal gag comes first, then all-member
     * mute for non-admins (level is_all_estoppel or session allMute equal to 1), and otherwise the
     * input is cleared and slow-mode is applied; fragment.isMuteState mirrors each outcome.
     */
    private fun showInputForMuteTime() {
        if (isGroup()) {
            session = GroupInfoManager.get()
                .getGroupInfo(mTargetId)
            if (mUserLevel != null && (mUserLevel!!.gagTime > 0)) { //先查个人禁言，再找群禁言
                // A personal gag cancels any running slow-mode countdown, so the countdown's
                // completion cannot clear the mute text.
                TaskTimer.of(TIMER_TAG_GAG_TIME).cancel()
                mChatInputView?.mute(
                    mActivity.getString(
                        R.string.forbidden, DateUtils.format(
                            mActivity,
                            mUserLevel!!.gagTime.toLong()
                        )
                    )
                )
                fragment.isMuteState = true
            } else {
                // Admins are exempt from all-member mute but not from a personal gag.
                if (!isAdmin && (mUserLevel?.is_all_estoppel == 1 || session?.allMute == 1)) {
                    mChatInputView?.mute(mActivity.getString(R.string.forbidden_all))
                    fragment.isMuteState = true
                } else {
                    mChatInputView?.muteClear()
                    fragment.isMuteState = false
                    if (session != null) {
                        // Example: intervalTime 30 with 12000 since lastSendTime gives 12000 <
                        // 30000, so the countdown runs for 30*1000-12000 = 18000 and ticks every
                        // 1000. Each tick shows its remaining value plus 1000 and keeps the mute
                        // flag; completion clears both.
                        if (session!!.intervalTime > 0) {
                            val speakTime = DateUtils.getTimeStamp() - session!!.lastSendTime
                            if (speakTime < session!!.intervalTime * 1000) {
                                // This timer uses the raw TIMER_TAG_GAG_TIME, not getHandlerTag,
                                // and finish cancels it by the same tag.
                                TaskTimer.of(TIMER_TAG_GAG_TIME)
                                    .totalTime(
                                        session!!.intervalTime * 1000 - (DateUtils.getTimeStamp() - session!!.lastSendTime)
                                    )
                                    .interval(1000L).onTick {
                                        mChatInputView?.muteHint(
                                            mActivity.getString(
                                                R.string.message_sent_time,
                                                DateUtils.formatMs(
                                                    mActivity,
                                                    it + 1000
                                                )
                                            )
                                        )
                                        fragment.isMuteState = true
                                    }.task {
                                        fragment.isMuteState = false
                                        mChatInputView?.muteClear()
                                    }.start()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the banner change through ShowNoticeLayoutAction 500 ms later, under a tag that
     * finish cancels.
     */
    private fun showNoticeLayout(isNeedVisible: Boolean) {
        AppLauncher.of(getHandlerTag(HANDLER_TAG_NOTICE_VISIBLE)).delay(500L)
            .task(ShowNoticeLayoutAction(isNeedVisible, this)).start()
    }

    /**
     * Releases everything this page registered: the mention listener, the unread observer, the
     * keyboard provider, the conversation record set in onResume, the gag timer and each
     * target-suffixed AppLauncher tag.
     */
    override fun finish() {
        super.finish()
        RongMentionManager.getInstance()
            .removeMentionedMemberListener(mTargetId)
        // finish() may run from initView before the fragment is created
        if (::fragment.isInitialized) {
            // A draft saved while muted is dropped so it is not restored on the next open.
            if (fragment.isMuteState) IMCenter.getInstance()
                .clearTextMessageDraft(mConversationType, mTargetId, null)
            fragment.pageFinish()
        }
        ActivityUtils.get().remove(this)
        if (mKeyboardHeightManager != null && mKeyboardHeightManager!!.isShowing) {
            mKeyboardHeightManager!!.dismiss()
        }
        UnReadMessageManager.getInstance()
            .removeObserver(this)
        RongMessageManager.get()
            .clearConversationRecord(mTargetId)
        TaskTimer.of(TIMER_TAG_GAG_TIME).cancel()

        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_KEYBOARD_INIT
            )
        ).cancel()
        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_REEDIT_SHOW
            )
        ).cancel()
        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_NOTICE_VISIBLE
            )
        ).cancel()
        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_FOLLOW_VISIBLE
            )
        ).cancel()
        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_GROUP_TIP_DIALOG
            )
        ).cancel()
        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_MENTION_KEYBOARD
            )
        ).cancel()
        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_MENTION_DIALOG
            )
        ).cancel()
        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_SHOW_DISSOLVE
            )
        ).cancel()
        AppLauncher.of(
            getHandlerTag(
                HANDLER_TAG_SHOW_LOAD_URL
            )
        ).cancel()
    }

    /**
     * Shows or hides the fragment's quote bar. When showing it, the input gets focus with empty
     * text after 200 ms.
     */
    private fun referenceEventObserver() {
        val observer = Observer { t: ReferenceEvent ->
            if (t.targetId == mTargetId) {
                fragment.showReferenceLayout(t.show, t.message)
                if (t.show) {
                    mChatInputView?.postDelayed(
                        { mChatInputView?.showInputState("") }, 200
                    )
                }
            }
        }
        LiveEventBus.get(ReferenceEvent::class.java.simpleName, ReferenceEvent::class.java)
            .observe(
                this,
                observer
            )
    }

    /**
     * Receives the fragment's input bar. Group status is applied, or the private-chat menu when
     * there is no session; the menu height is set, the listeners are attached, and the mute state
     * is applied last so a bar supplied after loadHttpInfo still picks it up.
     */
    fun initInputView(chatInputView: ChatInputView) {
        mChatInputView = chatInputView
        mChatInputView?.init(supportFragmentManager)
        if (session != null) {
            initChatViewStatus()
        } else {
            mChatInputView?.showMoreForPrivateChat()
        }
        // Reads the cached "keyboard_height", falling back to 846 when none is stored.
        val keyboardHeight = CacheManager.get().getInt("keyboard_height", 846)
        mChatInputView?.setMenuContainerHeight(keyboardHeight ?: 846)
        mChatInputView?.setOnSelectEmojiGifClickListener {
            RongSendMessageManager.get()
                .sendEmojiGif(
                    mConversationType, mTargetId, it.id.toString(),
                    it.path, it.width, it.height
                )
        }
        // Each entry opens its target page or URL with mTargetId; any other item is ignored.
        mChatInputView?.setOnMoreItemClickListener { item ->
            when (item) {
                MenuMoreEnum.LUCKY_BOX -> {
                    mConversationType
                        ?.let {
                            UserRouter.toLuckyBox(mTargetId, it)
                        }
                }

                MenuMoreEnum.VOTE -> {
                    LinkNavigator.openLink(
                        UrlConfig.getVoteUrl() + mTargetId,
                        mActivity.getString(R.string.vote)
                    )
                }

                MenuMoreEnum.SOLITAIRE -> {
                    UserRouter.toSolitaire(mTargetId, "")
                }

                // The manage flag is passed through, and opening tickets clears the ticket badge.
                MenuMoreEnum.TICKET -> {
                    UserRouter.toTicket(mTargetId, (isAdmin || (session != null && session!!.builder == 1)))
                    setTicketCount(0)
                }

                MenuMoreEnum.LUCKY_DRAW -> {
                    LinkNavigator.openLink(
                        UrlConfig.getLuckyDrawUrl() + mTargetId,
                        mActivity.getString(R.string.lucky_draw)
                    )
                }

                MenuMoreEnum.TRANSFER -> {
                    // Transfer needs the peer profile loaded by queryUser; it uses the peer's
                    // address and the current wallet id.
                    mUserInfoEntity ?: return@setOnMoreItemClickListener
                    val wallet = SessionHolder.get().currentWallet!!
                    ImportNavigator.toTransferSubmit(wallet.id, 0L, mUserInfoEntity?.address.toString(), ""
                    )
                }

                else -> {}
            }
        }

        // On delete-key down it passes the cursor position to the mention manager. Returning false
        // leaves the key unconsumed, so the EditText still deletes normally.
        mChatInputView?.inputView?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                val end = mChatInputView?.inputView?.selectionStart
                if (end != null) RongMentionManager.getInstance()
                    .onDeleteClick(
                        mConversationType, mTargetId,
                        mChatInputView?.inputView, end
                    )
            }
            false
        }
        // Each switch returns true to let the bar change mode. It returns false while a permission
        // request is pending, and on grant the callback performs the action itself; on refusal a
        // toast points to settings.
        mChatInputView?.setMenuClickListener(object : OnMenuClickListener {

            override fun switchToMicrophoneMode(): Boolean {
                val permissions = arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!PermissionHelper.hasPermissions(mActivity, permissions)) {
                    RxPermissions(mActivity).request(*permissions)
                        .subscribe { granted ->
                            if (!granted) {
                                ToastUtil.showMessage(getString(R.string.permission_setting_open))
                            } else {
                                mChatInputView?.onClickVoiceClick()
                            }
                        }
                    return false
                }
                return true
            }

            override fun switchToGalleryMode(): Boolean {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (!PermissionHelper.hasPermissions(mActivity, permissions)) {
                    RxPermissions(mActivity).request(*permissions)
                        .subscribe { granted ->
                            if (!granted) {
                                ToastUtil.showMessage(getString(R.string.permission_setting_open))
                            } else {
                                mChatInputView?.selectPhotoView?.updateData()
                                mChatInputView?.onClickGalleryClick()
                            }
                        }
                    return false
                }
                mChatInputView?.selectPhotoView?.updateData()
                return true
            }

            // Video mode is never entered through this listener.
            override fun switchToVideoMode(): Boolean {
                return false
            }

            override fun switchToCameraMode(): Boolean {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                if (!PermissionHelper.hasPermissions(mActivity, permissions)) {
                    RxPermissions(mActivity).request(*permissions)
                        .subscribe { granted ->
                            if (!granted) {
                                ToastUtil.showMessage(getString(R.string.permission_setting_open))
                            } else {
                                onPickCamera()
                            }
                        }
                    return false
                }
                onPickCamera()
                return true
            }

            override fun switchToRedPackMode(): Boolean {
                return true
            }

            // Any mode other than "send" or "emoji" hides the quote view for this target.
            override fun switchMode(mode: String?) {
                if (mode != "send" && mode != "emoji") {
                    ReferenceManager.getInstance()
                        .hideReferenceView(mTargetId)
                }
            }

            override fun switchToEmojiMode(): Boolean {
                return true
            }

            override fun switchToMoreMode(): Boolean {
                return true
            }

            // Empty input is refused; the fragment reads and sends the text itself.
            override fun onSendTextMessage(input: CharSequence?): Boolean {
                if (input.toString().isEmpty()) {
                    return false
                }
                fragment.sendTextMessage()
                return true
            }

            // Each file is sent as its own message; a null or empty list does nothing.
            override fun onSendFiles(list: kotlin.collections.MutableList<FileItem>?) {
                if (list == null || list.isEmpty()) return
                list.forEach {
                    RongSendMessageManager.get()
                        .sendLocalMedia(mTargetId, mConversationType, it)
                }
            }
        })
        mChatInputView?.setRecordVoiceListener(object : RecordVoiceListener {
            // The voice file is named "<userId>_<timestamp>" in the music path. Private chats also
            // send a typing status of type "RC:VcMsg".
            override fun onStartRecord() {
                val voiceFilePath = FileUtils.fileMusicPath()
                if (mChatInputView != null) {
                    mChatInputView?.recordVoiceButton?.setVoiceFilePath(
                        voiceFilePath, UserManager.getUserId() + "_" + DateUtils.getTimeStamp()
                    )
                }
                if (mConversationType === ConversationType.PRIVATE) {
                    RongIMClient.getInstance()
                        .sendTypingStatus(mConversationType, mTargetId, "RC:VcMsg")
                }
            }

            // Only a non-null file is sent, together with its duration.
            override fun onFinishRecord(voiceFile: File?, duration: Int) {
                if (voiceFile != null) {
                    RongSendMessageManager.get()
                        .sendVoiceMessage(mTargetId, mConversationType, voiceFile, duration)
                }
            }

            override fun onCancelRecord() {}
            override fun onPreviewSend() {}
            override fun onPreviewCancel() {}
        })
        mChatInputView?.setOnEditTextChangedListener(
            object : OnEditTextChangedListener {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int, i1: Int, i2: Int
                ) {
                }

                // Saves the draft on every change except when the whole text is exactly "@". For
                // example, "@" alone is not saved, while "@a" is.
                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int, i1: Int, i2: Int
                ) {
                    val inputString = EditTextHelper.getText(mChatInputView?.inputView!!)
                    if (!TextUtils.equals(inputString, "@")) {
                        IMCenter.getInstance()
                            .saveTextMessageDraft(
                                mConversationType,
                                mTargetId,
                                EditTextHelper.getText(mChatInputView?.inputView!!),
                                null
                            )
                    }
                }

                // When the whole text is an HTTP URL, UrlMsgAction runs 200 ms later under the URL
                // tag.
                override fun afterTextChanged(editable: Editable?) {
                    if (StringUtils.isHttpUrl(editable.toString())) {
                        AppLauncher.of(
                            getHandlerTag(
                                HANDLER_TAG_SHOW_LOAD_URL
                            )
                        ).delay(200L).task(UrlMsgAction(this@MessageListActivity, editable)).start()
                    }
                }
            })
        // The album button always requests permissions before opening the gallery for all media
        // types. It passes mPhotoList as the current selection and converts the result to an
        // ArrayList for PhotoListAction.
        val photoView = mChatInputView?.selectAlbumBtn
        photoView?.setOnClickListener {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            RxPermissions(mActivity).request(*permissions)
                .subscribe { granted ->
                    if (!granted) {
                        ToastUtil.showMessage(getString(R.string.permission_setting_open))
                    } else {
                        PictureSelectorHelper.openGallery(
                            topActivity(),
                            mPhotoList, true, SelectMimeType.ofAll(),
                            9, false, 1024
                        ) { result -> PhotoListAction(this)(result?.let { ArrayList<LocalMedia?>(it) }) }
                    }
                }
        }
        showInputForMuteTime()
    }

    /**
     * The order matters: the conversation type must be resolved before isGroup, and the fragment
     * must exist before initChatViewStatus. The view model is wired 200 ms after the rest.
     */
    override fun initView() {
        // finish() only marks the page finishing; the rest of initView still runs afterwards.
        if (SessionHolder.get().currentWallet == null) {
            finish()
        }
        SessionManager.get().initImConnect()
        // Plain intent extras override the routed values when "ConversationType" is present.
        if (intent.hasExtra("ConversationType")) {
            mSessionTypeStr = intent.getStringExtra("ConversationType").toString()
            mTargetId = intent.getStringExtra("targetId").toString()
            title = intent.getStringExtra("title").toString()
        }
        mConversationType = ConversationType.valueOf(
            mSessionTypeStr.uppercase(Locale.US)
        )
        val share = isGroup()
        binding.ivShareOut.visibility = if (share) View.VISIBLE else View.GONE
        if (isGroup()) {
            // Shows the join-group tip 500 ms after opening a group.
            AppLauncher.of(HANDLER_TAG_GROUP_TIP_DIALOG).delay(500L).task {
                JoinGroupTipDialogFragment.show(topActivity())
            }.start()
            session = GroupInfoManager.get().getGroupInfo(mTargetId)
            if (session != null) {
                title = session?.name.toString()
            }
            // The initial admin state comes from the cached role until the server level arrives.
            isAdmin = (session != null && session!!.role == RoleType.ADMIN.code)
            // An empty or missing member count is treated as 0, so titleText shows no count.
            mMemberCount = if (session?.memberCount.isNullOrEmpty()) 0 else session?.memberCount!!.toInt()
            // Group pages use a custom right view. Its left icon is configured by
            // initChatViewStatus, and its right icon opens the group page.
            val viewBinding = LayoutMessagePageRightBinding.inflate(
                LayoutInflater.from(mActivity), null, false
            )
            mIvChatLeft = viewBinding.ivChatLeft
            viewBinding.ivChatRight.onClick {
                UserRouter.openGroup(mTargetId)
            }
            titleBar
                .setTitle(titleText)
                .setRightView(viewBinding.root)
        } else {
            // Private chats hide the push button and use a single more icon that opens user
            // settings.
            binding.ivPush.visibility = View.GONE
            titleBar.setTitle(title)
                .setRightIcon(R.mipmap.icon_right_more_big).setOnRightClick {
                    onRightIvOnClick()
                }
        }
        titleBar.setLineVisibility(View.VISIBLE)
        // Back goes to the fragment first, and the page finishes only when the fragment does not
        // handle it.
        titleBar.setOnBackClick {
            if (!fragment.onBackPressed()) {
                finish()
            }
        }
        initClick()
        initEvent()
        initKeyboard()
        initFragment()
        initChatViewStatus()
        loadHttpInfo()
        AppLauncher.of(getHandlerTag(tag)).delay(200L).task { initViewModel() }.start()
    }

    /**
     * Handles the back key like the title-bar back button; always returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.keyCode) {
            if (!fragment.onBackPressed()) {
                finish()
            }
        }
        return false
    }

    /**
     * Records this conversation as the last one each time the page resumes; finish clears the
     * record.
     */
    override fun onResume() {
        super.onResume()
        RongMessageManager.get()
            .setLastConversationRecord(mTargetId, mConversationType)
    }

    /**
     * Any OK result hides the quote view. A forward result must carry a serializable
     * "conversations" list and a "forwardType" int, which defaults to 0; the selected messages are
     * then forwarded and edit and destruct modes are left.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            ReferenceManager.getInstance()
                .hideReferenceView(mTargetId)
            if (requestCode == RESULT_FORWARD_CODE) {
                val list = mMessageViewModel?.getSelectedUiMessages()
                if (data != null && list != null && list.size > 0) {
                    val messageList: ArrayList<Message> = java.util.ArrayList()
                    val messageIds = java.util.ArrayList<Int>()
                    for (uiMessage in mMessageViewModel!!.selectedUiMessages) {
                        messageList.add(uiMessage.message)
                        messageIds.add(uiMessage.message.messageId)
                    }
                    val conversations = data.getSerializableExtra("conversations")
                    ForwardManager.getInstance().forwardMessages(
                        data.getIntExtra("forwardType", 0),
                        conversations as ArrayList<*>, messageIds, messageList
                    )
                    mMessageViewModel?.quitEditMode()
                    ForwardManager.getInstance().exitDestructMode()
                }
            }
        }
    }

    /**
     * Example: tag "handler_tag_notice_visible" and target "g1" give
     * "handler_tag_notice_visible_g1", so the tasks of two chats do not share a tag.
     */
    fun getHandlerTag(tag: String) = "${tag}_$mTargetId"

    private fun isGroup(): Boolean {
        return mConversationType == ConversationType.GROUP
    }

    /**
     * Acts only when exactly one item comes back. An "video/mp4" item goes through a confirm
     * dialog before it is sent; anything else goes to MessageListPickCameraAction.
     */
    private fun onPickCamera() {
        PictureSelectorHelper.openCamera(topActivity(), mPhotoList, false) {
            if (it != null && it.size == 1) {
                if (it[0].mimeType == "video/mp4") {
                    val pickedList = it
                    VideoSendDialogFragment.show(topActivity(), pickedList[0]) {
                        RongSendMessageManager.get()
                            .sendLocalMedia(mTargetId, mConversationType, pickedList[0])
                    }
                } else {
                    MessageListPickCameraAction(this, it).invoke()
                }
            }
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityMessageListBinding =
        ActivityMessageListBinding.inflate(inflater)

    /**
     * Unread count changes from the observer registered in initEvent are not used on this page.
     */
    override fun onCountChanged(count: Int) {

    }

    /**
     * Sets the badge count on the ticket item of the more-menu.
     */
    fun setTicketCount(count: Int) {
        mChatInputView?.setMoreViewItemCount(MenuMoreEnum.TICKET, count)
    }

    /**
     * RESULT_FORWARD_CODE is matched in onActivityResult, and the task names are queued in
     * mTaskList. The handler tags are suffixed with the target by getHandlerTag; the timer tag is
     * used as is.
     */
    companion object {
        private const val RESULT_FORWARD_CODE = 105
        private const val TASK_PLEDGE = "task_pledge"
        private const val TASK_NOTICE = "task_notice"

        private const val HANDLER_TAG_SHOW_DISSOLVE = "handler_show_dissolve"
        private const val HANDLER_TAG_REEDIT_SHOW = "handler_tag_reedit_show"
        private const val HANDLER_TAG_NOTICE_VISIBLE = "handler_tag_notice_visible"
        private const val HANDLER_TAG_FOLLOW_VISIBLE = "handler_tag_follow_visible"
        private const val HANDLER_TAG_GROUP_TIP_DIALOG = "handler_tag_group_tip_dialog"
        private const val HANDLER_TAG_KEYBOARD_INIT = "handler_tag_keyboard_init"
        private const val HANDLER_TAG_MENTION_KEYBOARD = "handler_tag_mention_keyboard"
        private const val HANDLER_TAG_MENTION_DIALOG = "handler_tag_mention_dialog"
        private const val HANDLER_TAG_SHOW_LOAD_URL = "handler_tag_show_load_url"
        private const val TIMER_TAG_GAG_TIME = "timer_tag_gag_time"
    }
}
