/*
 * Shows a user's profile as a pull-to-refresh list under an avatar header. The signed-in user can
 * edit their own avatar, nickname and gender, and an admin of the targetId group can see and
 * change another member's mute state. initView works out whether the viewed user is self and
 * whether the viewer is a group admin, then builds empty rows. loadBindData fills those rows from
 * UserInfoCache, keyed by targetId_userId, and onCallback queries the server again. Fetched or
 * edited profiles are written back to UserInfoCache and RongIM's user cache, and edits also go to
 * UserManager. Rows are found by their integer id, not by position, whenever they are updated.
 */
package io.rong.debox.ui.user

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.app.base.business.base.pull.BaseListPullLoadActivity
import com.app.base.business.network.entity.dao.AvatarFace
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.base.business.network.entity.mine.ItemManager
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.AvatarDialogFragment
import com.app.business.base.module.dialog.InputContentDialogFragment
import com.app.business.base.module.enums.RoleType
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DateUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import io.rong.debox.IMExtraUserUtils
import io.rong.debox.RongSendMessageManager
import io.rong.imkit.RongIM
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.HeadUserAvatarBinding
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imlib.model.Conversation
import java.util.ArrayList
import java.util.Locale
import contact.GroupInfoManager
import group.GroupInfo2
import picture.PictureSelectorHelper
import cache.UserInfoCache
import session.SessionHolder
import user.UserManager
import sheet.ActionSheetDialog
import sheet.SheetItemColor
import sheet.SheetItem
import binder.ItemBinder
import router.UserRouter
import extension.onClick
import image.ImageLoader
import event.TitleEvent
import com.app.business.base.module.dialog.AlertBtmDialog as AlertDialog

@Route(path = "/im/UserInfoActivity")
class UserInfoActivity : BaseListPullLoadActivity<DefaultItemEntity>(),
    UnReadMessageManager.IUnReadMessageObserver {
    /**
     * Request code passed to UserRouter.openMuteSetting and checked again in onActivityResult.
     */
    private val resultMute: Int = 100
    /**
     * Row ids, which do not follow list order (idTokenAddress is 4, idRank is 5); each must stay
     * unique because bindUserInfo, bindItemLayout, onAdapterItemClick and setMuteState all
     * dispatch on them.
     */
    private val idNickName: Int = 1
    private val idGender: Int = 2
    private val idLevel: Int = 3
    private val idRank: Int = 5
    private val idTokenAddress: Int = 4
    private val idRole: Int = 6
    private val idMuteState: Int = 7

    /**
     * 会话类型
     */
    private var mConversationType: Conversation.ConversationType? = null

    /**
     * 是否被禁言 >0 禁言剩余时间
     */
    private var gagTime: Int = 0

    /**
     * Group id, filled from the intent extra "targetId"; when it is empty, initList leaves out the
     * level, rank and role rows; it is also the first half of the cache key.
     */
    @JvmField
    @Autowired
    var targetId: String = ""

    /**
     * Compared with UserManager.getUserId() in initView to decide self.
     */
    @JvmField
    @Autowired
    var userId: String = ""

    @JvmField
    @Autowired
    var title: String = ""

    /**
     * Parsed into mConversationType in initView after upper-casing with Locale.US; a non-empty
     * name that matches no ConversationType makes valueOf throw.
     */
    @JvmField
    @Autowired
    var mSessionTypeStr: String = ""
    /**
     * self and isAdmin are set once in initView, and every edit or mute path checks them.
     */
    private var self: Boolean = false
    private var isAdmin: Boolean = false
    /**
     * Stays null until initView inflates it; bindUserInfo finishes the activity if it is still
     * null.
     */
    private var headBind: HeadUserAvatarBinding? = null
    /**
     * Holds at most one LocalMedia built by initAvatar, so a tap on the avatar can preview the
     * current picture.
     */
    private var photoList: MutableList<LocalMedia> = ArrayList<LocalMedia>()

    override fun loadBindData() {
        // Cache key example: targetId "g1" and userId "u9" give "g1_u9"; an empty targetId gives
        // "_u9".
        val info = UserInfoCache.getUserInfo(targetId + "_" + userId)
        if (info != null) {
            // Passing true keeps the mute row from being built out of cached data; only the
            // network result in onCallback can add it.
            bindUserInfo(info, true)
            onRefreshNet()
        } else {
            // Cache miss: the rows stay empty until the refresh delivers data.
            onRefresh()
        }
    }

    override fun onCountChanged(countNumber: Int) {

    }

    /**
     * When called, fetches the profile for this group and user, binds it, and mirrors it into the
     * RongIM and local caches.
     */
    override fun onCallback(status: Int, connectionStatus: Int) {
        HttpDaoRequest.queryUser(
            mActivity.lifecycleScope,
            targetId,
            userId,
            { userInfo ->
                if (userInfo != null) {
                    bindUserInfo(userInfo, false)
                    // The RongIM copy carries the name, the avatar URI, the alias and the colors
                    // serialized as JSON in extra.
                    val info = io.rong.imlib.model.UserInfo(
                        userInfo.user_id, userInfo.name,
                        Uri.parse(userInfo.pic)
                    )
                    info.alias = userInfo.alias_name
                    info.extra = JSON.toJSONString(userInfo.colors)
                    RongIM.getInstance().refreshUserInfoCache(info)
                    // The whole entity is stored as JSON so the next loadBindData can show it
                    // before the network answers.
                    UserInfoCache.put(targetId + "_" + userId, JSON.toJSONString(userInfo))
                }
            },
            onFail = { i: Int, s: String ->
                onHttpFail(s)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the mute settings screen returns RESULT_OK, a reload picks up the new gagTime.
        if (resultCode == RESULT_OK && requestCode == resultMute) {
            onRefresh()
        }
    }

    /**
     * Copies entity fields into the matching rows and redraws each row. optionalData true means
     * the data came from cache, so the mute row is left alone.
     */
    private fun bindUserInfo(userInfo: UserInfoEntity, optionalData: Boolean) {
        if (headBind == null) {
            finish()
            return
        }
        finishRefresh()
        // Only the viewer's own profile is saved as the current user.
        if (self) UserManager.saveUserInfo(userInfo)
        initAvatar(userInfo.pic)
        ImageLoader.loadImage(mActivity, userInfo.pic, headBind?.rivAvatar)
        headBind?.ivArrow?.visibility = if (self) View.VISIBLE else View.GONE
        // setData needs a position, so index counts every row, including rows the when below does
        // not match.
        var index = 0
        for (item in mItemAdapter.data) {
            when (item.id) {
                idNickName -> {
                    item.content = userInfo.name
                }

                idGender -> {
                    item.content = userInfo.gender
                }

                idLevel -> {
                    // 解析等级
                    item.iconRight = IMExtraUserUtils.getUserLevel(userInfo.level)
                }

                idRank -> {
                    //解析排名
                    val rank = userInfo.rank
                    // Example: rank 42 shows "Top 42"; 1000001 shows "Top **"; exactly 1000000
                    // still shows "Top 1000000".
                    item.content =
                        if (userInfo.rank > 1000000) "Top **" else "Top $rank"
                }

                idRole -> {
                    // Any role code other than RoleType.ADMIN's is shown as "Member".
                    item.content = if (userInfo.role == RoleType.ADMIN.code) {
                        "MOD"
                    } else {
                        "Member"
                    }
                }

                idTokenAddress -> {
                    item.content = userInfo.address
                }
            }
            setData(index, item)
            index++
        }

        //那么就显示禁言组件
        if (!optionalData && isAdmin && !self) {
            setMuteState(userInfo)
        }

    }

    /**
     * Sets every path field to the same remote URL so the preview can load it whatever path it
     * reads.
     */
    private fun initAvatar(url: String) {
        this.photoList.clear()
        val media = LocalMedia()
        media.customData = url
        media.path = url
        media.realPath = url
        media.originalPath = url
        this.photoList.add(media)
    }

    /**
     * Adds the avatar header, then builds rows in this order: nickname, then level, rank and role
     * if targetId is set, then DID. All rows start with empty content for bindUserInfo to fill.
     */
    private fun initList() {
        headBind?.root?.let {it -> addHeadView(it) }
        val listData: MutableList<DefaultItemEntity> = mutableListOf()
        // For self the nickname row is built with intent(); for others it is built with onlyShow()
        // and the header arrow is hidden.
        if (self) {
            val nicknameItem =
                ItemManager.builder(idNickName).title(getString(R.string.nickname)).content("")
                    .intent().top().get()
            listData.add(nicknameItem)
        } else {
            headBind?.ivArrow?.visibility = View.GONE
            val nicknameItem =
                ItemManager.builder(idNickName).title(getString(R.string.nickname)).content("")
                    .onlyShow().top().get()
            listData.add(nicknameItem)
        }
        if (!TextUtils.isEmpty(targetId)) {
            val levelItem =
                ItemManager.builder(idLevel).title(getString(R.string.level)).content("")
                    .onlyShow().center().get()
            listData.add(levelItem)
            val rankItem =
                ItemManager.builder(idRank).title(getString(R.string.rank)).content("").onlyShow()
                    .center().get()
            listData.add(rankItem)
            val roleItem =
                ItemManager.builder(idRole).title(getString(R.string.role)).content("").onlyShow()
                    .center().get()
            listData.add(roleItem)
        }
        val idTokenAddressItem =
            ItemManager.builder(idTokenAddress).title("DID").content("").onlyShow()
                .bottom().get()
        listData.add(idTokenAddressItem)
        // Hands the rows to the base list; bindUserInfo and setMuteState later edit them in place.
        onHttpSuccess(listData)
    }

    /**
     * 修改头像
     */
    private fun onPicture() {
        // Only the viewer's own avatar can be changed.
        if (!self) {
            return
        }
        KeyboardUtils.hideSoftInput(mActivity)
        val fragment = BaseDialogFragment.showDialog(
            mActivity,
            AvatarDialogFragment::class.java
        ) as AvatarDialogFragment
        // The chosen picture is shown at once, before the server answers; no failure callback is
        // passed, so the header keeps the new image even if the update fails.
        fragment.onItemSelected = { item: AvatarFace ->
            ImageLoader.loadImage(mActivity, item.url, headBind?.rivAvatar)
            HttpDaoRequest.updateUser(
                lifecycleScope,
                "pic",
                item.url,
                onSuccess = { user ->
                    updateUserInfo(user)
                }

            )
        }
    }

    override fun getItemLayout(): Int {
        return R.layout.item_session_default_setting_layout
    }

    override fun getTitleLabel(): String {
        return title
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindItemLayout(holder: BaseViewHolder, index: Int, item: DefaultItemEntity) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        // Drawables are cleared first because view holders are reused, which would otherwise leave
        // stale icons on other rows.
        tvTitle.setCompoundDrawables(null, null, null, null)
        // Level and rank titles get a question icon. setCompoundDrawables draws nothing without
        // bounds, hence setBounds.
        if (item.id == idLevel || item.id == idRank) {
            val drawable =
                ResourcesCompat.getDrawable(resources, R.mipmap.icon_question, null)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            tvTitle.setCompoundDrawables(null, null, drawable, null)
            // Tapping the title shows the matching tip text in a dialog.
            tvTitle.onClick {
                if (item.id == idLevel) {
                    AlertDialog.showMessage(mActivity, getString(R.string.level_tip))
                }else
                if (item.id == idRank) {
                    AlertDialog.showMessage(mActivity, getString(R.string.rank_tip))
                }
            }
        }
        // ItemBinder fills the standard row views; its click callback is left empty because clicks
        // go through onAdapterItemClick.
        ItemBinder.bind(holder, index, item) { _, _ ->
        }
    }

    override fun onAdapterItemClick(index: Int, item: DefaultItemEntity) {
        super.onAdapterItemClick(index, item)
        when (item.id) {
            // Nickname edit, self only. The current name is prefilled through the "intent_content"
            // argument. On confirm the row shows the new name before the request is sent.
            idNickName -> {
                if (!self) {
                    return
                }
                val arg = Bundle()
                arg.putString("intent_content", item.content)
                val fragment = BaseDialogFragment.showDialog(
                    mActivity,
                    InputContentDialogFragment::class.java,
                    arg
                ) as InputContentDialogFragment
                fragment.onConfirm = { name ->
                    item.content = name
                    setData(index, item)
                    HttpDaoRequest.updateUser(
                        lifecycleScope,
                        "name",
                        name,
                        onSuccess = { user ->
                            updateUserInfo(user)
                        }
                    )
                }
            }

            idGender -> {
                // The keyboard is hidden before the self check, so it closes even when the edit is
                // refused.
                KeyboardUtils.hideSoftInput(mActivity)

                if (!self) {
                    return
                }
                val list: MutableList<SheetItem> = ArrayList()
                list.add(SheetItem(getString(R.string.secret), SheetItemColor.Blue))
                list.add(SheetItem(getString(R.string.male), SheetItemColor.Blue))
                list.add(SheetItem(getString(R.string.female), SheetItemColor.Blue))
                ActionSheetDialog(mActivity).builder().addSheetItems(list).setOnItemClickListener {
                    // it is the sheet index, 0 secret, 1 male, 2 female; the displayed string
                    // itself is what is stored and sent.
                    item.content = list[it].value
                    setData(index, item)
                    HttpDaoRequest.updateUser(lifecycleScope, "gender", list[it].value,
                        onSuccess = { user ->
                            updateUserInfo(user)
                        }
                    )
                }.show()
            }

            // Only admins act here. An active mute (gagTime > 0) asks to lift it; otherwise the
            // mute settings screen opens and its result comes back to onActivityResult.
            idMuteState -> {
                if (!isAdmin) {
                    return
                }
                //管理员 才有解禁权限
                if (gagTime > 0) {
                    AlertDialog.showWithConfirmText(mActivity,
                        getString(R.string.whether_unmute),getString(R.string.confirm),
                        {
                            showProgressDialog()
                            // On success the local state is cleared and a group notice with 0 is
                            // sent for this user; onFinish closes the progress dialog whatever the
                            // outcome.
                            HttpDaoRequest.muteRemoveUser(
                                mActivity.lifecycleScope, targetId, userId,
                                onSuccess = {
                                    gagTime = 0
                                    item.content = ""
                                    setData(index, item)
                                    RongSendMessageManager.get().sendGroupNoticeMessage(mConversationType, targetId, 0, userId, "", "")
                                },
                                onFinish = {
                                    dismissProgress()
                                }
                            )
                        },
                        {

                        })
                    return
                }
                UserRouter.openMuteSetting(mActivity, targetId, userId, resultMute)
            }

        }
    }

    /**
     * Updates the mute row in place, or appends it at the end if this is its first time. gagTime 0
     * gives empty content; a positive value is formatted with DateUtils into the "forbidden"
     * string.
     */
    private fun setMuteState(user: UserInfoEntity) {
        gagTime = user.gagTime
        var exist = false
        val muteState = if (gagTime > 0)
            mActivity.getString(R.string.forbidden, DateUtils.format(mActivity, gagTime.toLong())) else ""
        for (index in 0 until mItemAdapter.data.size) {
            var item = mItemAdapter.data[index]
            if (item.id == idMuteState) {
                item.content = muteState
                //重置数据
                setData(index, item)
                exist = true
                break
            }
        }
        if (!exist) {
            mItemAdapter.addData(
                mItemAdapter.data.size, ItemManager.builder(idMuteState)
                    .title(mActivity.getString(R.string.banned_state)).content(muteState).default_()
                    .intent().get()
            )
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(user: UserInfoEntity?) {
        // A null response leaves every cache untouched.
        if (user != null) {
            // With no group, level and rank are copied from the cached entry before it is
            // overwritten, so those two fields survive the update.
            if(TextUtils.isEmpty(targetId)) {
                val getUserInfo = UserInfoCache.getUserInfo(targetId + "_" + userId)
                if(getUserInfo != null) {
                    user.level = getUserInfo.level
                    user.rank = getUserInfo.rank
                }
            }

            UserInfoCache.put(targetId + "_" + userId, JSON.toJSONString(user))
            initAvatar(user.pic)
            // Saved as the current user without checking self; every caller (avatar, nickname,
            // gender) has already returned unless self is true.
            UserManager.saveUserInfo(user)
            val info = io.rong.imlib.model.UserInfo(user.user_id, user.name, Uri.parse(user.pic))
            info.alias = user.alias_name
            info.extra = JSON.toJSONString(user.colors)
            RongIM.getInstance().refreshUserInfoCache(info)
        }
    }

    private fun openPicture() {


    }

    /**
     * The order matters: self and isAdmin must be set and headBind inflated before initList adds
     * the header and picks the row kinds.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // Without a session user the screen closes at once.
        if (SessionHolder.get().user == null) {
            finish()
            return
        }
        self = userId == UserManager.getUserId()
        // 判断用户是否为当前群的管理员
        isAdmin = false
        // Admin status comes only from locally held group info; an unknown group or empty targetId
        // means not admin.
        val groupInfo: GroupInfo2? = GroupInfoManager.get().getGroupInfo(targetId)
        if (groupInfo != null && (groupInfo.role == RoleType.ADMIN.code)) {
            isAdmin = true
        }

        if (!TextUtils.isEmpty(mSessionTypeStr)) {
            // 转换会话类型
            mConversationType = Conversation.ConversationType.valueOf(mSessionTypeStr.uppercase(Locale.US))
        }
        setBackgroundColor(R.color.white_tip)
        titleBar.setRightText("")
        headBind = HeadUserAvatarBinding.inflate(LayoutInflater.from(mActivity), null, false)
        headBind?.rlAvatar?.onClick {
            onPicture()
        }
        // Shows a preview when an avatar URL has been loaded into photoList; otherwise falls back
        // to onPicture, which does nothing for other users.
        headBind?.rivAvatar?.onClick {
            if (photoList.size > 0) {
                PictureSelectorHelper.preview(
                    mActivity,
                    photoList,
                    0,
                    null,
                    false
                )
            } else {
                onPicture()
            }
        }
        // Registered here and removed in onDestroy, so the manager keeps no reference to a
        // destroyed activity.
        UnReadMessageManager.getInstance().addObserver(null, this)
        initList()
        // Title changes arrive as TitleEvent on a channel named by the class's simple name; the
        // observer is tied to this activity's lifecycle.
        LiveEventBus.get(TitleEvent::class.simpleName.toString(), TitleEvent::class.java).observe(this, {
            titleBar.setTitle(it.title)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        UnReadMessageManager.getInstance().removeObserver(this)
    }
}
