/*
 * Shows and edits the settings of one group chat, whose id arrives through routing in mTargetId.
 * Group data comes first from the local cache and then from the network. Each result is stored in
 * mGroupInfo, and bindData turns it into the screen: which rows show depends on the group's source
 * type and on whether the current user is an administrator, founder or builder. Click handlers
 * either call the server directly or open other screens with request codes. onActivityResult then
 * patches mGroupInfo and rebinds, or reloads everything. Event-bus observers and the unread-count
 * observer keep the title bar and header in sync with changes made elsewhere.
 */
package io.rong.debox.ui.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.entity.dao.GroupInfoMember
import com.app.base.business.network.entity.dao.GroupMemberType
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.enums.PageCloseType
import com.app.common.utils.ActivityUtils
import com.app.common.utils.FastClickUtils
import com.app.common.utils.ToastUtil
import com.app.common.widget.RoundView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import contact.GroupInfoManager
import picture.PictureSelectorHelper
import cache.UserInfoCache
import link.LinkNavigator
import io.rong.debox.RongSendMessageManager
import io.rong.debox.livebus.RefreshSessionInfoEvent
import io.rong.debox.viewmodel.NewMessageViewModel
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.ConversationSettingViewModel
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityGroupSettingBinding
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imkit.manager.UnReadMessageManager.IUnReadMessageObserver
import io.rong.imkit.model.OperationResult
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreEnum.PushNotificationLevel
import io.rong.imlib.model.Conversation.ConversationNotificationStatus
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Group
import conversation.ConversationHelper
import clipboard.ClipboardHelper
import user.UserManager
import router.UserRouter
import ui.ViewUtils
import image.ImageLoader
import config.UrlConfig
import group.GroupSourceType.CLUB
import group.GroupSourceType.NFT
import group.GroupSourceType.SMALL_GROUP
import group.GroupSourceType.SUB_CHANNEL
import group.GroupSourceType.TOKEN
import text.ColorTextHelper
import event.GroupExitEvent
import event.GroupInfoChangedEvent
import event.GroupRefreshEvent
import event.PageCloseEvent
import event.TitleChangedEvent
import java.util.ArrayList

/**
 * 群设置
 */
@Route(path = "/im/GroupDaoSettingActivity")
class GroupSettingActivity : BaseActivity<ActivityGroupSettingBinding>(), IUnReadMessageObserver {

    /**
     * Request codes for screens opened from here; onActivityResult matches on them, so each must
     * stay distinct.
     */
    private val resultNoticeCode = 104
    private val resultNoteCode = 105
    private val resultJoinTypeCode = 106
    private val resultGroupMemberCode = 107
    private val resultSetModCode = 108
    private val resultSetBuilderCode = 109

    /**
     * Routed group id. It is used as the conversation target and as the group id in every request,
     * so it must be filled before initView creates the view models.
     */
    @JvmField
    @Autowired
    var mTargetId = ""
    /**
     * Always GROUP here; it is passed to the conversation view model, search, text editing and
     * notification calls.
     */
    private var mConversationType: ConversationType? = ConversationType.GROUP
    private var mUserItemAdapter: ListItemAdapter? = null
    /**
     * The member grid uses 5 columns. The adapter also uses this value to tell first-row cells
     * apart.
     */
    private val mColumnCount = 5

    /**
     * Null until the cache or the network supplies data, which is why most click handlers check it
     * before acting.
     */
    private var mGroupInfo: GroupInfo? = null
    /**
     * Recomputed on every bindData call from the group's administrator list, so it reflects the
     * latest fetched data.
     */
    private var isAdmin = false

    private var conversationSettingViewModel: ConversationSettingViewModel? = null
    private var newMessageViewModel: NewMessageViewModel? = null

    override fun initView() {
        setBackgroundColor(R.color.white_tip_page)
        titleBar.setTitle(mActivity.getString(R.string.group_setting))

        // Passes the event's title value straight to the title bar's unread state.
        LiveEventBus.get(TitleChangedEvent::class.simpleName.toString(), TitleChangedEvent::class.java)
            .observe(this) { event: TitleChangedEvent ->
                titleBar.setUnreadState(event.title)
            }

        // Replaces the whole group object with the one another screen broadcast, but only
        // refreshes the avatar and name, not the other rows.
        LiveEventBus.get(GroupInfoChangedEvent::class.simpleName.toString(), GroupInfoChangedEvent::class.java)
            .observe(this) { groupInfoChangedEvent: GroupInfoChangedEvent ->
                mGroupInfo = groupInfoChangedEvent.groupInfo
                binding.groupAvatar.setData(mGroupInfo)
                binding.tvName.text = mGroupInfo!!.groupName
            }

        // Reloads without isRefresh, so this reload does not post a RefreshSessionInfoEvent.
        LiveEventBus.get(GroupRefreshEvent::class.simpleName.toString(), GroupRefreshEvent::class.java)
            .observe(this) { groupRefreshEvent: GroupRefreshEvent? ->
                loadData(false)
            }

        mUserItemAdapter = ListItemAdapter()
        binding.rvList.setLayoutManager(GridLayoutManager(mActivity, mColumnCount))
        // Checks the count first so that running this setup again on the same RecyclerView does
        // not stack a second spacing decoration.
        if (binding.rvList.getItemDecorationCount() == 0) {
            binding.rvList.addItemDecoration(GridSpacingItemDecoration(mColumnCount, 0, false))
        }
        binding.rvList.setAdapter(mUserItemAdapter)
        // Dispatches a cell tap by its type. Invite and kick-out cells open the member list in
        // that mode, passing whether the user is the founder. Their result returns under
        // resultGroupMemberCode, which triggers a full reload.
        mUserItemAdapter?.setOnItemClickListener(OnItemClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (FastClickUtils.isFastClick(view.id)) {
                return@OnItemClickListener
            }
            val item = mUserItemAdapter?.getItem(position)
            if (FastClickUtils.isFastClick()) {
                return@OnItemClickListener
            }
            if (item != null) {
                // Relies on mGroupInfo being loaded, because invite and kick-out cells are only
                // added by bindUserList after group data is bound.
                when (item.type) {
                    GroupMemberType.INVITE ->                             //邀请成员
                        UserRouter.openMemberList(
                            mActivity,
                            mTargetId,
                            mGroupInfo!!.is_founder == 1,
                            GroupMemberType.INVITE,
                            resultGroupMemberCode
                        )

                    GroupMemberType.KICK_OUT ->                             //踢出成员
                        UserRouter.openMemberList(
                            mActivity,
                            mTargetId,
                            mGroupInfo!!.is_founder == 1,
                            GroupMemberType.KICK_OUT,
                            resultGroupMemberCode
                        )

                    // A plain avatar cell opens that member's info in the group.
                    GroupMemberType.DEFAULT ->
                        UserRouter.openGroupMemberInfo(mTargetId, item.id)

                    else -> {}
                }
            }
        })

        // Must run after the adapter setup and before any data arrives, so the observers exist
        // when loadBindData triggers the first load.
        initViewModel()
        initEvent()

        // Registers for unread-count changes (see onCountChanged); onDestroy removes the
        // registration.
        UnReadMessageManager.getInstance().addObserver(null, this)
    }

    /**
     * First load after the view is bound; isRefresh is false, so no session refresh is broadcast.
     */
    override fun loadBindData() {
        super.loadBindData()
        loadData(false)
    }

    /**
     * Creates both view models and wires their live data to the switches and toasts on this
     * screen.
     */
    private fun initViewModel() {
        newMessageViewModel =
            ViewModelProviders.of(this).get(NewMessageViewModel::class.java)

        // The factory captures mTargetId and the conversation type at creation, so the view model
        // always works on this one conversation.
        conversationSettingViewModel =
            ViewModelProviders.of(this,
                ConversationSettingViewModel.Factory(
                    application,
                    mConversationType,
                    mTargetId
                )
            )
                .get<ConversationSettingViewModel>(ConversationSettingViewModel::class.java)

        // Keeps the do-not-disturb switch in step with the stored status; any status other than
        // DO_NOT_DISTURB shows as off.
        conversationSettingViewModel?.notificationStatus?.observe(this) { notificationStatus: ConversationNotificationStatus ->
            binding.swDisturb.isChecked = (
                notificationStatus == ConversationNotificationStatus.DO_NOT_DISTURB
            )
        }

        // A null result or a nonzero result code counts as failure. A failed history clear shows
        // its own message; any other failed action shows the generic failure toast.
        conversationSettingViewModel?.operationResult?.observe(this) { operationResult: OperationResult? ->
            if (operationResult == null || operationResult.mResultCode != 0) {
                if (operationResult?.mAction == OperationResult.Action.CLEAR_CONVERSATION_MESSAGES) {
                    ToastUtil.showMessage(getString(R.string.common_clear_failure))
                } else {
                    ToastUtil.showMessage(getString(R.string.common_set_failed))
                }
                return@observe
            }
            // On success only a history clear shows a toast; other successful actions stay silent.
            if (operationResult.mAction == OperationResult.Action.CLEAR_CONVERSATION_MESSAGES) {
                ToastUtil.showMessage(getString(R.string.common_clear_success))
            }
        }

        newMessageViewModel?.remindStatus?.observe(this) { isChecked: Boolean? ->
            binding.swMessagePush.isChecked = (isChecked!!)
        }
    }

    /**
     * Cache-first loading. A cached copy is bound at once, and the loading view shows only when
     * nothing is cached. The network request is sent in both cases, and its result overwrites
     * mGroupInfo and rebinds.
     */
    private fun loadData(isRefresh: Boolean) {
        mGroupInfo = UserInfoCache.getGroupInfo(mTargetId)
        if (mGroupInfo != null) {
            bindData()
        } else {
            //加载中
            showLoadingView()
        }
        // On success the fetched group is pushed to three places: the IM kit's group cache, the
        // JSON cache read at the top of this method, and the local group store. Later screens and
        // loads then see the same data.
        HttpDaoRequest.groupInfo(
            mActivity.lifecycleScope, mTargetId,
            { groupInfo: GroupInfo? ->
                mGroupInfo = groupInfo
                //群缓存
                RongIM.getInstance().refreshGroupInfoCache(
                    Group(groupInfo?.groupId, groupInfo?.groupName, groupInfo?.groupIcon?.let { Uri.parse(it) })
                )
                // Stored as JSON so the next loadData call can bind immediately from
                // UserInfoCache.getGroupInfo.
                UserInfoCache.put(mTargetId, JSON.toJSONString(mGroupInfo))

                //群信息同步到本地
                GroupInfoManager.get().saveGroup(
                    mTargetId, java.lang.String.valueOf(mGroupInfo?.groupName),
                    java.lang.String.valueOf(mGroupInfo?.groupIcon),
                    mGroupInfo?.ticket_switch, groupInfo?.free_way_to_join,
                    mGroupInfo?.member
                )

                bindData()
                // Set only after member-list changes in onActivityResult, so other screens refresh
                // the session only when membership may have changed.
                if (isRefresh) {
                    LiveEventBus.get(RefreshSessionInfoEvent::class.simpleName.toString(), RefreshSessionInfoEvent::class.java)
                        .post(RefreshSessionInfoEvent(mTargetId))
                }
            },
            { code: Int, msg: String ->
                if (mGroupInfo == null) {
                    // With a cached copy already on screen, a failed request leaves it in place;
                    // the error view appears only when there is nothing to show.
                    showErrorView(msg)
                }
            }
        )
    }

    private fun initEvent() {
        // Opens the full member list in plain view mode; the result reloads the group like invite
        // or kick-out.
        ViewUtils.onClick(binding.lookMoreUser)   //查看更多群成员
        {
            UserRouter.openMemberList(
                mActivity,
                mTargetId,
                false,
                GroupMemberType.DEFAULT,
                resultGroupMemberCode
            )
        }

        // Editing opens only for administrators of groups that are not sub-channels, and only once
        // data is loaded.
        ViewUtils.onClick(binding.editLayout) {
            //群编辑
            if (isCanEdit() && mGroupInfo != null) {
                UserRouter.openGroupEdit(mGroupInfo!!)
            }
        }

        // The join-type screen gets the current group object and returns an updated one under
        // resultJoinTypeCode.
        ViewUtils.onClick(binding.rlJoinType) {
            //入群方式
            if (isAdmin && mGroupInfo != null) {
                UserRouter.openJoinType(mActivity, mGroupInfo!!, resultJoinTypeCode)
            }
        }

        // Previews the group icon full screen, except for small groups. A single media entry is
        // built with every path field set to the icon value and previewed at index 0.
        ViewUtils.onClick(binding.groupAvatar) {
            if (mGroupInfo != null && mGroupInfo!!.source != SMALL_GROUP.value) {
                val selectList = ArrayList<LocalMedia>()
                val media = LocalMedia()
                media.customData = mGroupInfo!!.groupIcon
                media.path = mGroupInfo!!.groupIcon
                media.realPath = mGroupInfo!!.groupIcon
                media.originalPath = mGroupInfo!!.groupIcon
                selectList.add(media)

                PictureSelectorHelper.preview(mActivity, selectList, 0, null, false)
            }
        }

        // Copies the group address and always shows the success toast.
        ViewUtils.onClick(binding.tvAddress)   //复制
        {
            ClipboardHelper.copy("address", mGroupInfo?.address.toString())
            ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
        }

        ViewUtils.onClick(binding.rlSearchContent)   //搜索聊天内容
        {
            if (mGroupInfo == null) return@onClick
            UserRouter.openSearch(
                mTargetId,
                mGroupInfo!!.groupName,
                mGroupInfo!!.groupIcon,
                mConversationType,
                ""
            )
        }

        // Opens the introduction editor; editing is enabled for administrators or builders, and
        // everyone else gets a read-only view. The first argument true selects the introduction as
        // opposed to the notice.
        ViewUtils.onClick(binding.rlIntroduction) {
            //群介绍编辑
            if (mGroupInfo == null) return@onClick
            val isEnable = isAdmin || mGroupInfo!!.is_builder == 1
            UserRouter.openTextEdit(
                true, mActivity, isEnable, mTargetId, mConversationType,
                mGroupInfo!!.note, resultNoteCode
            )
        }

        // Same as the introduction editor but for the notice (first argument false). The result
        // comes back under resultNoticeCode.
        ViewUtils.onClick(binding.rlNotice) {
            //群公告编辑
            if (mGroupInfo == null) return@onClick
            val isEnable = isAdmin || mGroupInfo!!.is_builder == 1
            UserRouter.openTextEdit(
                false, mActivity, isEnable, mTargetId, mConversationType,
                mGroupInfo!!.notice, resultNoticeCode
            )
        }

        // Reachable only when bindData has made this row visible, which happens for founders of
        // club and small groups.
        ViewUtils.onClick(binding.llSetMOD) {
            //设置管理员
            UserRouter.openMemberList(
                mActivity,
                mTargetId,
                false,
                GroupMemberType.SET_MOD,
                resultSetModCode
            )
        }

        ViewUtils.onClick(binding.llSetBuilder) {
            //设置建设者
            UserRouter.openMemberList(
                mActivity,
                mTargetId,
                false,
                GroupMemberType.SET_BUILDER,
                resultSetBuilderCode
            )
        }

        // Only administrators get the upgrade page; the URL is built by inserting mTargetId into
        // the configured format string.
        ViewUtils.onClick(binding.rlGroupMember) {
            if (isAdmin) {
                val H5Url = String.format(UrlConfig.groupUpgradeUrl(), mTargetId)
                LinkNavigator.openLink(
                    H5Url,
                    mActivity.getString(R.string.group_upgrade)
                )
            }
        }

        // After confirmation, clears the conversation's messages; success or failure is reported
        // through the operationResult observer in initViewModel.
        ViewUtils.onClick(binding.tvClearHistory) {
            AlertBtmDialog.showWithConfirmText(
                mActivity,
                getString(R.string.profile_clean_group_chat_history),
                getString(R.string.delete),
                { conversationSettingViewModel?.clearMessages(0L, false) },
                {}
            )
        }

        // Sends the switch's current checked state as 1 or 0. On failure the switch is flipped
        // back, so it matches the server. On success other screens are told to refresh the
        // session.
        ViewUtils.onClick(binding.swOpenTicket) {
            HttpDaoRequest.setTicketOpen(mActivity.lifecycleScope, mTargetId,
                if (binding.swOpenTicket.isChecked) 1 else 0,
                {
                    LiveEventBus.get(RefreshSessionInfoEvent::class.simpleName.toString(), RefreshSessionInfoEvent::class.java)
                        .post(RefreshSessionInfoEvent(mTargetId))
                }, { code: Int, msg: String ->
                    binding.swOpenTicket.isChecked = (!binding.swOpenTicket.isChecked)
                }
            )
        }

        // The status is captured before the request so the failure callback can restore the
        // opposite state. On success a group notice message is sent with 2 when muting everyone
        // and 3 when lifting it.
        ViewUtils.onClick(binding.swAllMute) {
            val status = if (binding.swAllMute.isChecked) 1 else 0
            HttpDaoRequest.setAllEstoppel(mActivity.lifecycleScope, mTargetId, status,
                {
                    //发送群通知消息
                    RongSendMessageManager.get().sendGroupNoticeMessage(
                        ConversationType.GROUP, mTargetId, if (status == 1) 2 else 3, "", "", ""
                    )
                }, { code: Int, msg: String ->
                    binding.swAllMute.isChecked = (status != 1)
                })
        }

        // Same pattern as the ticket switch: send the checked state, broadcast a session refresh
        // on success, flip the switch back on failure.
        ViewUtils.onClick(binding.swJoinVerify) {
            HttpDaoRequest.setJoinVerifyOpen(mActivity.lifecycleScope, mTargetId,
                if (binding.swJoinVerify.isChecked) 1 else 0,
                {
                    LiveEventBus.get(RefreshSessionInfoEvent::class.simpleName.toString(), RefreshSessionInfoEvent::class.java)
                        .post(RefreshSessionInfoEvent(mTargetId))
                }, { code: Int, msg: String ->
                    binding.swJoinVerify.isChecked = (!binding.swJoinVerify.isChecked)
                }
            )
        }

        // Do-not-disturb sets two things: the conversation notification status through the view
        // model, and the push level through the IM client. When on, the level is mention-only;
        // when off, it returns to the default.
        ViewUtils.onClick(binding.swDisturb) {
            conversationSettingViewModel!!.setNotificationStatus(
                if (binding.swDisturb.isChecked)
                    ConversationNotificationStatus.DO_NOT_DISTURB
                else
                    ConversationNotificationStatus.NOTIFY
            )

            val level = if (binding.swDisturb.isChecked)
                PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION
            else
                PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT

            ChannelClient.getInstance().setConversationNotificationLevel(
                mConversationType,
                mTargetId, level, object : IRongCoreCallback.OperationCallback() {
                    override fun onSuccess() {
                    }

                    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
                    }
                })
        }

        // Saves the push-reminder setting; the remindStatus observer then drives the switch state.
        ViewUtils.onClick(binding.swMessagePush)   //消息推送
        {
            newMessageViewModel?.setRemindStatus(binding.swMessagePush.isChecked)
        }

        // After confirmation, shows a progress dialog and asks the server to leave the group. On
        // success the local conversation is removed and the chat page is told to close. The group
        // info screen is then finished, a group-exit event is posted, and this screen closes. The
        // onFinish callback dismisses the progress dialog.
        ViewUtils.onClick(binding.tvExitGroup)   //群退出
        {
            AlertBtmDialog.showWithConfirmText(
                mActivity,
                getString(R.string.exit_dao_tip),
                getString(R.string.confirm),
                {
                    showProgressDialog()
                    HttpDaoRequest.quitInfo(mActivity.lifecycleScope, mTargetId, {
                        //清除当前会话内容
                        ConversationHelper.get().removeConversation(mTargetId)
                        LiveEventBus.get(PageCloseEvent::class.simpleName.toString(), PageCloseEvent::class.java)
                            .post(PageCloseEvent(mTargetId, PageCloseType.CHAT))
                        ActivityUtils.get().finishActivity(GroupDaoInfoActivity::class.java.getName())
                        //发送群退出事件
                        LiveEventBus.get(GroupExitEvent::class.simpleName.toString(), GroupExitEvent::class.java)
                            .post(GroupExitEvent(mTargetId))
                        finish()
                    }, onFinish = { dismissProgress() })
                },
                {}
            )
        }
    }

    /**
     * Inner class so it can use the activity's context and column count when binding cells.
     */
    inner class ListItemAdapter : BaseQuickAdapter<GroupInfoMember, BaseViewHolder>(
        R.layout.item_member_info
    ) {
        override fun convert(holder: BaseViewHolder, item: GroupInfoMember) {
            // Hides the top spacer for cells in the first row. With 5 columns, positions 0 to 4
            // lose it and position 5 onward keep it.
            holder.setGone(R.id.viewHeight, holder.getLayoutPosition() < mColumnCount)
            val ivIcon = holder.getView<RoundView>(R.id.ivIcon)
            when (item.type) {
                GroupMemberType.DEFAULT -> {                    //用户
                    holder.setVisible(R.id.tvName, true)
                    ImageLoader.loadImage(mActivity, item.pic, ivIcon)
                    // A non-empty group alias is shown in place of the member's own name.
                    if (TextUtils.isEmpty(item.alias_name)) {
                        holder.setText(R.id.tvName, item.name)
                    } else {
                        holder.setText(R.id.tvName, item.alias_name)
                    }
                    // Applies the member's name colors, with the gray resource as the fallback.
                    ColorTextHelper.applyColors(
                        holder.getView<TextView>(R.id.tvName), mActivity,
                        item.colors, R.color.color_666666
                    )
                }

                // Action cells show only an icon; the name is hidden, and taps are handled by type
                // in initView.
                GroupMemberType.INVITE -> {                    //邀请成员
                    ivIcon.setImageResource(R.mipmap.icon_member_invite)
                    holder.setVisible(R.id.tvName, false)
                }

                GroupMemberType.KICK_OUT -> {                    //踢出成员
                    ivIcon.setImageResource(R.mipmap.icon_member_kick_out)
                    holder.setVisible(R.id.tvName, false)
                }

                else -> {}
            }
        }
    }

    /**
     * Rebuilds the whole screen from mGroupInfo. isAdmin is computed first because isCanEdit and
     * the per-source branches read it. Optional rows are reset to GONE before the source switch
     * re-shows them, so a rebind after data changes does not leave stale rows. The member grid is
     * bound last.
     */
    private fun bindData() {
        showDefaultView()
        if (mGroupInfo != null) {
            isAdmin = mGroupInfo!!.administrators != null &&
                    mGroupInfo!!.administrators?.contains(UserManager.getUserId()) == true
            binding.groupAvatar.setData(mGroupInfo!!)
            binding.tvName.setText(mGroupInfo!!.groupName)
            // The address starts hidden; only token, NFT and sub-channel groups with a non-empty
            // address show it.
            binding.tvAddress.visibility = View.GONE
            if (mGroupInfo!!.source == TOKEN.value || mGroupInfo!!.source == NFT.value
                || mGroupInfo!!.source == SUB_CHANNEL.value
            ) {
                if (TextUtils.isEmpty(mGroupInfo!!.address)) {
                    binding.tvAddress.visibility = View.GONE
                } else {
                    binding.tvAddress.visibility = View.VISIBLE
                    binding.tvAddress.setText(mGroupInfo!!.address)
                }
            }
            binding.ivEditAvatar.visibility = if (isCanEdit()) View.VISIBLE else View.GONE

            binding.tvIntroduction.setText(mGroupInfo!!.note)
            binding.tvNotice.setText(mGroupInfo!!.notice)

            binding.llClubSetting.visibility = View.GONE
            binding.rlJoinVerify.visibility = View.GONE
            binding.llSetMOD.visibility = View.GONE
            binding.rlAllMute.visibility = View.GONE
            binding.llSetBuilder.visibility =
                if (mGroupInfo!!.is_set_builder == 1) View.VISIBLE else View.GONE
            // Admins see the ticket switch, set from ticket_switch == 1. The small-group branch
            // below hides it again.
            if (isAdmin) {
                binding.llOpenTicket.visibility = View.VISIBLE
                binding.swOpenTicket.isChecked = mGroupInfo!!.ticket_switch == 1
            }

            when (mGroupInfo!!.source) {
                TOKEN.value, NFT.value -> {
                }

                CLUB.value -> {
                    binding.llClubSetting.visibility = View.VISIBLE
                    if (mGroupInfo!!.pay_type == 1) {
                        binding.rlJoinVerify.visibility = View.GONE
                    }
                    // Join text depends on the rule amount. For example, an amount above 0 shows
                    // the paid-join text with that amount, and 0 shows the free-join text.
                    val joinTypeText =
                        if (mGroupInfo!!.rule_amount.toDouble() > 0) mActivity.getString(
                            R.string.charges_join,
                            mGroupInfo!!.rule_amount
                        ) else mActivity.getString(R.string.free_join_group)
                    binding.tvJoinType.text = joinTypeText
                    binding.tvGroupMemberCount.text = mActivity.getString(
                        R.string.people_num,
                        mGroupInfo!!.max_num.toString()
                    )
                    // Admins of a club get the mute-all switch and a clickable member-count row
                    // that leads to the upgrade page. Non-admins get a plain, non-clickable
                    // background.
                    if (isAdmin) {
                        binding.rlAllMute.visibility = View.VISIBLE
                        binding.swAllMute.isChecked = mGroupInfo!!.is_all_estoppel == 1
                        binding.ivMemberCount.visibility = View.VISIBLE
                        binding.rlGroupMember.setBackgroundResource(
                            R.drawable.white_click_selector
                        )
                        // The join-verification switch is offered only when joining is free, that
                        // is when the rule amount is 0 or less.
                        if (mGroupInfo!!.rule_amount.toDouble() <= 0) {
                            binding.rlJoinVerify.visibility = View.VISIBLE
                            binding.swJoinVerify.isChecked = mGroupInfo!!.free_way_to_join == 1
                        }
                    } else {
                        binding.ivMemberCount.visibility = View.GONE
                        binding.rlGroupMember.setBackgroundResource(R.drawable.white_bg)
                    }

                    if (mGroupInfo!!.is_founder == 1) {
                        binding.llSetMOD.visibility = View.VISIBLE
                    }
                }

                // Sub-channels show a name and icon derived from sub_type_id instead of the raw
                // group name.
                SUB_CHANNEL.value -> {
                    val conversationName =
                        UserManager.getSubChannelName(
                            mActivity,
                            mGroupInfo!!.groupName,
                            mGroupInfo!!.sub_type_id
                        )
                    binding.tvName.setText(conversationName)
                    binding.ivSubChannel.visibility = View.VISIBLE
                    binding.ivSubChannel.setImageResource(
                        UserManager.getSubChannelIcon(
                            mGroupInfo!!.sub_type_id
                        )
                    )
                }

                // Small groups never show the ticket row. Admins see the club section with the
                // join-type and member-count rows hidden and only join verification shown.
                SMALL_GROUP.value -> {
                    binding.llOpenTicket.visibility = View.GONE
                    if (isAdmin) {
                        binding.llClubSetting.visibility = View.VISIBLE
                        binding.rlJoinType.visibility = View.GONE
                        binding.rlGroupMember.visibility = View.GONE
                        binding.lineJoinVerify.visibility = View.GONE
                        binding.rlJoinVerify.visibility = View.VISIBLE
                        binding.swJoinVerify.isChecked = mGroupInfo!!.free_way_to_join == 1
                    }
                    if (mGroupInfo!!.is_founder == 1) {
                        binding.llSetMOD.visibility = View.VISIBLE
                    }
                }
            }

            bindUserList()
        }
    }

    /**
     * 展示群成员列表
     */
    private fun bindUserList() {
        // Builds the grid from the fetched members. For admins of small or club groups, invite and
        // kick-out cells are added so the grid holds at most 10 cells, two rows of 5. With 4
        // members there are 6 cells. With exactly 9, the last member cell becomes invite and a
        // kick-out cell is appended. With 10 or more, the last two member cells are retyped
        // instead.
        val list: MutableList<GroupInfoMember> = ArrayList<GroupInfoMember>()
        if (mGroupInfo != null && mGroupInfo!!.member != null) {
            list.addAll(mGroupInfo!!.member!!)
        }
        var isContainsInviteBtn = false
        if (isAdmin && (mGroupInfo?.source == SMALL_GROUP.value || mGroupInfo?.source == CLUB.value)) {
            if (list.size >= 9) {
                // Marks that invite and kick-out took over member slots, which forces the
                // view-more row to show even for small groups.
                isContainsInviteBtn = true
                if (list.size == 9) {
                    list.last()?.setType(GroupMemberType.INVITE)
                    list.add(GroupInfoMember(GroupMemberType.KICK_OUT))
                } else {
                    list[list.size - 2]?.setType(GroupMemberType.INVITE)
                    list.last()?.setType(GroupMemberType.KICK_OUT)
                }
            } else {
                list.add(GroupInfoMember(GroupMemberType.INVITE))              //邀请成员
                list.add(GroupInfoMember(GroupMemberType.KICK_OUT))            //踢出成员
            }
        }
        // setList replaces the adapter's data, so each rebind shows only the current list.
        mUserItemAdapter?.setList(list)

        //显示查看更多成员
        if (Integer.valueOf(mGroupInfo?.peopleNum!!) > 10 || isContainsInviteBtn) {
            // Shown when the group has more than 10 people or member cells were taken by action
            // buttons. For example, peopleNum 12 shows it with 12. Otherwise the spacer view takes
            // its place.
            binding.lookMoreUser.visibility = View.VISIBLE
            binding.heightView.visibility = View.GONE
            binding.tvLookMemberCount.text = mActivity.getString(
                R.string.view_more_members, mGroupInfo?.peopleNum
            )
        } else {
            binding.lookMoreUser.visibility = View.GONE
            binding.heightView.visibility = View.VISIBLE
        }
    }

    /**
     * Pushes local edits outward. It refreshes the IM kit's group cache and, when asked, sends a
     * group update message carrying icon, name, notice and introduction. It then broadcasts
     * GroupInfoChangedEvent, which the observer in initView also listens for.
     */
    private fun updateGroupMessage(isSendMessage: Boolean) {
        RongIM.getInstance().refreshGroupInfoCache(
            Group(
                mTargetId,
                mGroupInfo?.groupName,
                mGroupInfo?.groupIcon?.let { Uri.parse(it) }
            )
        )
        if (mGroupInfo != null) {
            if (isSendMessage) {
                RongSendMessageManager.get().sendGroupUpdateMessage(
                    mConversationType,
                    mTargetId,
                    mGroupInfo!!.groupIcon,
                    mGroupInfo!!.groupName,
                    mGroupInfo!!.notice,
                    mGroupInfo!!.note
                )
            }
            LiveEventBus.get(GroupInfoChangedEvent::class.simpleName.toString(), GroupInfoChangedEvent::class.java)
                .post(GroupInfoChangedEvent(mGroupInfo!!))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results other than RESULT_OK are ignored, so cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == resultNoticeCode) {
                // The notice is patched locally and rebound without sending a group message; the
                // introduction branch below does send one.
                mGroupInfo?.notice = intent?.getStringExtra("intent_content").toString()
                bindData()
                updateGroupMessage(false)
            } else if (requestCode == resultNoteCode) {
                mGroupInfo?.note = intent?.getStringExtra("intent_content").toString()
                bindData()
                updateGroupMessage(true)
            } else if (requestCode == resultJoinTypeCode) {
                // The join-type screen returns a full group object, which replaces the current one
                // before rebinding.
                mGroupInfo = intent?.getSerializableExtra("intent_group_info") as GroupInfo
                bindData()
            } else if (requestCode == resultGroupMemberCode) {
                // Member changes can alter counts and roles, so the group is refetched with
                // isRefresh set, which also tells other screens to refresh the session.
                loadData(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in initView, so the unread manager drops its reference
        // to this activity.
        UnReadMessageManager.getInstance().removeObserver(this)
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityGroupSettingBinding {
        return ActivityGroupSettingBinding.inflate(inflater)
    }

    /**
     * 管理员且不是子频道时可编辑
     */
    private fun isCanEdit(): Boolean {
        // Sub-channel groups are never editable here, even by administrators.
        return isAdmin && mGroupInfo?.source != SUB_CHANNEL.value
    }

    override fun onCountChanged(count: Int) {
        // Maps the unread count to the title bar state: any count above 0 passes 0, and 0 or less
        // passes -1.
        titleBar.setUnreadState(if (count > 0) 0 else -1)
    }
}
