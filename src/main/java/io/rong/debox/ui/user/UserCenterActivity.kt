/*
 * Shows one user's profile page, optionally inside a group identified by `targetId`. ARouter fills
 * `targetId`, `userId` and `index`. `initView` draws any cached entry keyed `targetId + "_" +
 * userId`, and `loadBindData` then fetches fresh data through `HttpDaoRequest.queryUser`. Every
 * result goes through `bindUserInfo`, which fills the header, follow buttons, alias, badges and
 * admin mute control, builds the tab pager once and schedules the group row. Follow, block, alias,
 * mute and avatar actions call the server and mostly reload through `loadHttp`. The `self` flag,
 * fixed in `initView`, switches the page between the owner's editable view and a visitor's view.
 */
package io.rong.debox.ui.user

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contact.GroupInfoManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.GroupInfoItem
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.dialog.AvatarDialogFragment
import com.app.business.base.module.dialog.InputContentDialogFragment
import com.app.business.base.module.enums.FeatureUserEnum
import com.app.business.base.module.enums.FollowStatusEnum
import com.app.business.base.module.enums.RoleType
import com.app.business.base.module.enums.UserPopMoreType
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.AnimationUtil
import com.app.common.utils.DateUtils
import com.app.common.utils.DisplayUtils
import com.app.common.utils.ToastUtil
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import picture.PictureSelectorHelper
import cache.CacheStore
import cache.UserInfoCache
import io.rong.debox.IMExtraUserUtils
import io.rong.debox.RongSendMessageManager
import io.rong.debox.livebus.FollowStateEvent
import io.rong.imkit.RongIM
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityUserCenterBinding
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import clipboard.ClipboardHelper
import helper.ColorUtils
import user.UserManager
import router.ActivityRouter
import router.UserRouter
import ui.ViewUtils
import image.ImageLoader
import text.ColorTextHelper
import event.AvatarUpdateEvent
import entity.AssetsVO
import event.GroupSelectEvent
import event.TabTitleEvent
import kotlin.math.abs

@Route(path = "/im/UserCenterActivity")
class UserCenterActivity : BaseActivity<ActivityUserCenterBinding>() {
    /**
     * Latest profile shown on the page. It is set from the cache in `initView` and replaced by
     * each `bindUserInfo`. The follow, chat and menu handlers read it at click time, and the
     * follow and chat buttons do nothing while it is null.
     */
    private var mUserInfo: UserInfoEntity? = null

    /**
     * Group id from the `"targetId"` extra. When it is empty the level, rank and mod badges and
     * the mute control stay hidden. It also prefixes the cache key, so without a group the key for
     * user `u7` is `"_u7"`.
     */
    @Autowired
    @JvmField
    var targetId: String = ""

    /**
     * Id of the profile owner from the `"userId"` extra. It is compared with the logged-in id to
     * set `self`, and it is the subject of every follow, block, alias and mute request.
     */
    @Autowired
    @JvmField
    var userId: String = ""

    /**
     * Tab to open first, from the `"index"` extra. It is applied by `setCurrentItem` after the
     * pager is built. A visitor has 1 tab and the owner 4, and ViewPager clamps larger values to
     * the last tab.
     */
    @Autowired
    @JvmField
    var index: Int = 0

    /**
     * Kept as a field so the select listener can dismiss the popup after handling a choice.
     */
    private var mUserMorePopWindow: UserMorePopWindow? = null
    /**
     * True when the viewed user is the logged-in user. It is decided once in `initView`, before
     * `initClick`, because `initClick` reads it for the push button's visibility.
     */
    private var self = false
    /**
     * Request code for the mute settings screen. A `RESULT_OK` reply with this code reloads the
     * page in `onActivityResult`.
     */
    private val RESULT_MUTE = 100
    /**
     * Mute value copied from the last network load seen by an admin. Above zero, the mute button
     * offers to unmute instead of opening the settings screen. Unmuting resets it to 0.
     */
    private var gagTime = 0
    /**
     * Whether the current user's stored role in the `targetId` group is ADMIN. It is set only in
     * `initView`, so it gates the mute control for the life of this page.
     */
    private var isAdmin = false

    /**
     * Titles and pages are filled together in `initFragments`, one title per page in the same
     * order. A non-empty fragments list marks the pager as already built.
     */
    private val titleList: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()


    override fun initView() {
        setFitsImmersionBar(false)
        // Must run before `initClick`, which sets the push button's visibility from `self`.
        self = userId == UserManager.getUserId()

        // Role lookup uses the locally stored group info. With no group or no stored entry,
        // `isAdmin` is false.
        val groupInfo = GroupInfoManager.get().getGroupInfo(targetId)
        isAdmin = groupInfo != null && groupInfo.role == RoleType.ADMIN.code

        // The layout and click handlers are wired before any data. The loading view then stays up
        // until a `bindUserInfo` call replaces it through `showDefaultView`.
        initLayout()
        initClick()
        showLoadingView()
        // A cache hit is drawn at once with `isCache` true. The page shows immediately but the
        // mute control waits for the network copy. The same user therefore has a separate entry
        // per group, for example `"g1_u7"` and `"_u7"`.
        val cachedInfo = UserInfoCache.getUserInfo(targetId + "_" + userId)
        mUserInfo = cachedInfo
        if (cachedInfo != null) {
            bindUserInfo(cachedInfo, true)
        }
        // Only on the owner's own page, an `AvatarUpdateEvent` from anywhere reloads the avatar
        // from UserManager's saved copy. Visitors ignore it.
        LiveEventBus.get(AvatarUpdateEvent::class.simpleName.toString(), AvatarUpdateEvent::class.java)
            .observe(this) { value: AvatarUpdateEvent? ->
                if (self) {
                    val userInfo = UserManager.getUserInfo(userId)
                    if (userInfo != null) {
                        initAvatar(userInfo.pic)
                    }
                }
            }
    }


    /**
     * The base class setup runs first, then the network load. `onRefresh` and most action
     * callbacks reload through `loadHttp` as well.
     */
    override fun loadBindData() {
        super.loadBindData()
        loadHttp()
    }

    /**
     * Slides the mute layout out before each request. Only `setMuteState` brings it back, so it
     * stays hidden unless the fresh data passes the admin checks in `bindUserInfo`.
     */
    fun loadHttp() {
        AnimationUtil.get().leftMoveRightToGone(binding.muteLayout, 100)
        HttpDaoRequest.queryUser(mActivity.lifecycleScope, targetId, userId, { data: UserInfoEntity? ->
            data?.let {
                // On success the page is rebound with `isCache` false. The IM SDK's user cache is
                // then refreshed with name, alias and colors (the colors as JSON in the extra
                // field). Finally the response JSON overwrites the local cache entry.
                bindUserInfo(it, false)
                val userInfo = UserInfo(data.user_id, data.name, Uri.parse(data.pic))
                userInfo.setAlias(data.alias_name)
                userInfo.setExtra(JSON.toJSONString(data.colors))
                RongIM.getInstance().refreshUserInfoCache(userInfo)
                UserInfoCache.put(
                    targetId + "_" + userId,
                    JSON.toJSONString(it)
                )
            }
        }, { errCode: Int, errMsg: String ->
            if (UserInfoCache.getUserInfo(targetId + "_" + userId) == null) {
                setFitsImmersionBar(true)
                showErrorView(errMsg)
            }
        })
    }


    /**
     * Draws one profile snapshot. It runs for the cached copy and again for each network result,
     * so every step here is repeatable. The tab pager and the group row guard themselves against
     * being built twice.
     */
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(data: UserInfoEntity, isCache: Boolean) {
        mUserInfo = data

        binding.moreLayout.setVisibility(if (self) View.GONE else View.VISIBLE)

        // On the owner's page, each snapshot, cached or fresh, is also saved as the current user's
        // info.
        if (self) {
            UserManager.saveUserInfo(mUserInfo)
        }

        followState()
        showAlias()

        binding.ivEditName.setVisibility(if (self) View.VISIBLE else View.GONE)

        initAvatar(data.pic)
        binding.lableView.setBigData(data.identity)
        binding.tvTitleNick.setText(data.name)

        binding.tvNickName.text = data.name
        binding.tvAddress.text = data.address

        // `chain_id` 1 selects the ETH icon and any other value the BSC icon. `setBounds` is
        // needed because `setCompoundDrawables` uses the drawable's existing bounds.
        val drawable = ResourcesCompat.getDrawable(
            getResources(),
            if (data.chain_id == 1L) io.rong.imkit.debox.R.mipmap.icon_user_eth else R.mipmap.icon_user_bsc,
            null
        )
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        }
        binding.tvAddress.setCompoundDrawables(drawable, null, null, null)

        ColorTextHelper.applyColors(binding.tvTitleNick, mActivity, data.colors, R.color.white)
        ColorTextHelper.applyColors(binding.tvNickName, mActivity, data.colors, R.color.text_dark)

        binding.tvFollowCount.text = data.follow_num.toString()
        binding.tvFansCount.text = data.fans_num.toString()

        // Level, rank and mod badges only appear inside a group. With an empty `targetId`, all
        // three are hidden.
        if (!TextUtils.isEmpty(targetId)) {
            // An empty level or the string `"-1"` hides the level icon. Any other value is mapped
            // to an image by `IMExtraUserUtils`.
            if (TextUtils.isEmpty(data.level) || TextUtils.equals(data.level, "-1")) {
                binding.ivLevel.setVisibility(View.GONE)
            } else {
                binding.ivLevel.setVisibility(View.VISIBLE)
                binding.ivLevel.setImageResource(IMExtraUserUtils.getUserLevel(data.level))
            }

            // A negative rank hides the label. Ranks above 1,000,000 are masked: rank 1200000
            // shows `"Top **"`, while rank 57 shows `"Top 57"`.
            if (data.rank < 0) {
                binding.tvRank.setVisibility(View.GONE)
            } else {
                binding.tvRank.setVisibility(View.VISIBLE)
                val rank = data.rank
                if (data.rank > 1000000) {
                    binding.tvRank.setText("Top **")
                } else {
                    binding.tvRank.setText("Top $rank")
                }
            }
            if (data.role == RoleType.ADMIN.code) {
                binding.tvMod.setVisibility(View.VISIBLE)
            } else {
                binding.tvMod.setVisibility(View.GONE)
            }
        } else {
            binding.tvRank.setVisibility(View.GONE)
            binding.ivLevel.setVisibility(View.GONE)
            binding.tvMod.setVisibility(View.GONE)
        }
        // The mute control is shown only from network data, and only when a group admin is viewing
        // someone else.
        if (!TextUtils.isEmpty(targetId) && !isCache) {
            if (isAdmin && !self) {
                setMuteState(data)
            }
        }
        // `initFragments` does nothing after the first bind. The group row is built one second
        // later on the handler and is also built only once.
        initFragments()
        handler.postDelayed({ this.initRvGroup() }, 1000)
        showDefaultView()
    }



    /**
     * Applies the user object returned by an `updateUser` call for a name or avatar change. It
     * writes the object to the cache, then refreshes the avatar, UserManager's saved user and the
     * IM SDK cache. It does not replace `mUserInfo` or redraw the name labels; the rename handler
     * sets those itself.
     */
    fun updateUserInfo(mUserInfo: UserInfoEntity?) {
        // A null server reply leaves everything unchanged.
        if (mUserInfo == null) {
            return
        }
        // Without a group, level and rank are carried over from the cached entry into the reply
        // before it overwrites that same key.
        if (TextUtils.isEmpty(targetId)) {
            val assInfo = UserInfoCache.getUserInfo(
                targetId + "_" + userId
            )
            if (assInfo != null) {
                mUserInfo.level = assInfo.level
                mUserInfo.rank = assInfo.rank
            }
        }
        UserInfoCache.put(
            targetId + "_" + userId,
            JSON.toJSONString(mUserInfo)
        )

        initAvatar(mUserInfo.pic)

        UserManager.saveUserInfo(mUserInfo)

        val userInfo = UserInfo(
            mUserInfo.user_id,
            mUserInfo.name, Uri.parse(mUserInfo.pic)
        )
        userInfo.setAlias(mUserInfo.alias_name)
        userInfo.setExtra(JSON.toJSONString(mUserInfo.colors))
        RongIM.getInstance().refreshUserInfoCache(userInfo)
    }

    /**
     * Builds the pager once. Visitors get only the Featured tab. The owner also gets Comment, Like
     * and Collection tabs, shown in `tabMineLayout`, while `tabLayout` is hidden.
     */
    private fun initFragments() {
        if (fragments.size > 0) {
            return
        }

        titleList.add(mActivity.getString(R.string.featured))
        fragments.add(
            ActivityRouter.featureFragment(
                userId,
                FeatureUserEnum.DEFAULT
            )
        )
        val tabLayout: TabLayout

        if (self) {
            titleList.add(mActivity.getString(R.string.comment))
            titleList.add(mActivity.getString(R.string.like))
            titleList.add(mActivity.getString(R.string.collection))

            fragments.add(ActivityRouter.commentFragment())
            fragments.add(ActivityRouter.featureFragment(userId, FeatureUserEnum.LIKE))
            fragments.add(
                ActivityRouter.featureFragment(
                    userId,
                    FeatureUserEnum.COLLECTION
                )
            )

            binding.tabLayout.setVisibility(View.GONE)
            tabLayout = binding.tabMineLayout
        } else {
            binding.tabMineLayout.setVisibility(View.GONE)
            tabLayout = binding.tabLayout
        }

        // These casts work because both lists are declared as ArrayList instances.
        val viewPagerAdapter = TabViewPagerAdapter(
            getSupportFragmentManager(),
            fragments as ArrayList<Fragment>,
            titleList as ArrayList<String>
        )
        // The title list is set on the adapter as well as passed to the constructor.
        viewPagerAdapter.title = titleList
        binding.viewPager.setAdapter(viewPagerAdapter)
        tabLayout.setupWithViewPager(binding.viewPager)
        // The offscreen limit equals the tab count, so all pages are created and kept alive rather
        // than rebuilt on swipes.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        // Runs after the adapter is attached so the injected index has pages to select.
        binding.viewPager.setCurrentItem(index)

        // Featured item counts arrive by event. Only events whose `targetId` matches this page's
        // update the first tab. A count of 12 shows the featured title followed by `"(12)"`.
        LiveEventBus.get(TabTitleEvent::class.simpleName.toString(), TabTitleEvent::class.java)
            .observe(this) { data: TabTitleEvent? ->
                if (data!!.targetId == targetId) {
                    val tab = tabLayout.getTabAt(0)
                    tab?.setText(
                        mActivity.getString(R.string.featured) + "(" + data.count + ")"
                    )
                }
            }
    }


    /**
     * As the header collapses, the toolbar color is blended from `color_333333` by the fraction
     * `|offset| / totalScrollRange`. With a range of 600, offset -300 gives 0.5. The title
     * nickname stays hidden up to half the range (300) and appears from offset -301 on.
     */
    private fun initLayout() {
        binding.appBarLayout
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout: AppBarLayout?, offset: Int ->
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blend(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_333333
                        ), abs(offset * 1.0f) / layout!!.getTotalScrollRange()
                    )
                )
                if (offset * -1 <= layout.getTotalScrollRange() / 2) {
                    binding.tvTitleNick.setVisibility(View.GONE)
                } else {
                    binding.tvTitleNick.setVisibility(View.VISIBLE)
                }
            })
    }

    /**
     * Holds a single LocalMedia for the current avatar URL. It is rebuilt on every `initAvatar`,
     * so tapping the avatar previews the latest picture.
     */
    private val photoList: MutableList<LocalMedia> = ArrayList()
    /**
     * Every path field of the media item is set to the same URL before the image is loaded.
     */
    private fun initAvatar(userUrl: String) {
        photoList.clear()
        val localMedia = LocalMedia()
        localMedia.setCustomData(userUrl)
        localMedia.setPath(userUrl)
        localMedia.setRealPath(userUrl)
        localMedia.setOriginalPath(userUrl)
        photoList.add(localMedia)
        ImageLoader.loadAvatar(
            mActivity,
            userUrl,
            binding.rivAvatar,
            io.rong.imkit.debox.R.mipmap.icon_avatar
        )
    }

    /**
     * Wires each button once, from `initView`. The handlers read `mUserInfo`, `self`, `isAdmin`
     * and `gagTime` when clicked, so they act on the most recent bind.
     */
    private fun initClick() {
        ViewUtils.onClick(binding.ivBack) { mActivity.finish() }
        ViewUtils.onClick(binding.ivSetBg) {
        }
        // Only the owner sees the push settings entry.
        binding.ivPush.setVisibility(if (self) View.VISIBLE else View.GONE)
        ViewUtils.onClick(
            binding.ivPush
        ) { ActivityRouter.openPush("", "") }
        ViewUtils.onClick(
            binding.moreLayout
        ) { more() }
        ViewUtils.onClick(
            binding.ivLevel
        ) {
            AlertBtmDialog.showMessage(
                mActivity,
                getString(R.string.level_tip)
            )
        }
        ViewUtils.onClick(
            binding.tvRank
        ) {
            AlertBtmDialog.showMessage(
                mActivity,
                getString(R.string.rank_tip)
            )
        }
        ViewUtils.onClick(
            binding.tvAddress
        ) {
            // The address text is copied trimmed, and a toast confirms the copy.
            ClipboardHelper.copy(
                "address",
                binding.tvAddress.text.toString().trim()
            )
            ToastUtil.showMessage(getString(io.rong.imkit.debox.R.string.copy_success))
        }

        ViewUtils.onClick(binding.rivAvatar) {
            // Preview opens at index 0 of the one-item avatar list, and only once `initAvatar` has
            // filled it.
            if (photoList.size > 0) {
                PictureSelectorHelper.preview(mActivity, photoList, 0, null, false)
            }
        }
        ViewUtils.onClick(
            binding.ivEditAvatar
        ) { onPicture() }


        ViewUtils.onClick(
            binding.editNameLayout
        ) {
            // Only the owner can rename. The dialog is prefilled with the current name and limited
            // to 20 characters.
            if (!self) {
                return@onClick
            }

            val inputDialog = BaseDialogFragment.showDialog(
                mActivity,
                InputContentDialogFragment::class.java, Bundle().apply {
                    putString(
                        "intent_content",
                        binding.tvNickName.text.toString().trim()
                    )
                    putInt("intent_length", 20)
                }
            ) as InputContentDialogFragment
            // Both name labels change as soon as the dialog confirms. The server reply then goes
            // through `updateUserInfo` to refresh the caches.
            inputDialog.onConfirm = { content: String ->
                binding.tvTitleNick.setText(content)
                binding.tvNickName.setText(content)
                HttpDaoRequest.updateUser(lifecycleScope, "name", content, { data ->
                    updateUserInfo(data)
                })
            }
        }

        ViewUtils.onClick(binding.muteLayout) {
            // Admin only. With an active mute (`gagTime > 0`), a confirm dialog removes it.
            // Otherwise the mute settings screen opens, and its `RESULT_OK` reply reloads the
            // page.
            if (!isAdmin) return@onClick
            if (gagTime > 0) {
                AlertBtmDialog.showWithConfirmText(
                    mActivity,
                    getString(io.rong.imkit.debox.R.string.whether_unmute),
                    getString(io.rong.imkit.debox.R.string.confirm),
                    {
                        showProgressDialog()
                        HttpDaoRequest.muteRemoveUser(
                            mActivity.lifecycleScope,
                            targetId, userId,
                            {
                                // After removal, `gagTime` is reset and the layout slides out,
                                // switches to the unmuted label and icon, and slides back in. A
                                // group notice for this user is sent through
                                // RongSendMessageManager.
                                gagTime = 0
                                AnimationUtil.get()
                                    .leftMoveRightToGone(binding.muteLayout, 200) {
                                        binding.muteLayout.setVisibility(View.GONE)
                                        binding.tvMute.setVisibility(View.VISIBLE)
                                        binding.tvMute.setText(mActivity.getString(R.string.mute))
                                        binding.ivMute.setImageResource(io.rong.imkit.debox.R.mipmap.icon_mute_open)
                                        AnimationUtil.get()
                                            .rightMoveToLeftLocation(binding.muteLayout, 200)
                                    }
                                RongSendMessageManager.get()
                                    .sendGroupNoticeMessage(
                                        Conversation.ConversationType.GROUP, targetId,
                                        0, userId, "", ""
                                    )
                            }, { _, _ -> }
                        ) { dismissProgress() }
                    }, { })
                return@onClick
            }
            UserRouter.openMuteSetting(
                mActivity,
                targetId, userId, RESULT_MUTE
            )
        }


        ViewUtils.onClick(
            binding.followLayout
        ) {
            if (self) {
                UserRouter.openRelation(1)
            }
        }
        ViewUtils.onClick(
            binding.fansLayout
        ) {
            if (self) {
                UserRouter.openRelation(2)
            }
        }

        //关注
        ViewUtils.onClick(
            binding.btnFollow
        ) {
            // NORMAL and FOLLOW_ME follow at once. FOLLOW_OPPOSITE and FOLLOWING ask before
            // calling `follow`. SHIELD offers to unblock and then reloads. Any other state does
            // nothing.
            if (mUserInfo == null) return@onClick

            val mFollowStateType = mUserInfo?.follow_state
            val isFollow = mFollowStateType == FollowStatusEnum.NORMAL.code
                    || mFollowStateType == FollowStatusEnum.FOLLOW_ME.code

            //未关注
            if (isFollow) {
                // `follow` chooses follow or unfollow from `is_follow`, not from `follow_state`.
                follow(mUserInfo!!)
            } else {
                if ((mFollowStateType == FollowStatusEnum.FOLLOW_OPPOSITE.code)
                    || (mFollowStateType == FollowStatusEnum.FOLLOWING.code)
                ) {
                    AlertBtmDialog.showWithConfirmText(
                        mActivity, getString(R.string.cancel_follow_tip),
                        getString(R.string.confirm),
                        { follow(mUserInfo!!) })
                } else if (mFollowStateType == FollowStatusEnum.SHIELD.code) {
                    val shieldTip = getString(R.string.dialog_user_cancel_shielding)
                    AlertBtmDialog.showConfirmCancel(mActivity, shieldTip, {
                        HttpDaoRequest.userUnBlock(
                            mActivity.lifecycleScope,
                            userId, {
                                loadHttp()
                            }, { _, _ -> }
                        ) {
                            dismissProgress()
                        }
                    })
                }
            }
        }

        ViewUtils.onClick(
            binding.btnChat
        ) {
            // Chat opens only for FOLLOWING or FOLLOW_ME. The conversation title is the alias when
            // one is set, otherwise the name.
            if (mUserInfo == null) return@onClick
            val mFollowStateType = mUserInfo?.follow_state
            val isToChat = (mFollowStateType == FollowStatusEnum.FOLLOWING.code
                    || mFollowStateType == FollowStatusEnum.FOLLOW_ME.code)
            if (isToChat) {
                UserRouter.openChat(
                    mUserInfo!!.user_id,
                    if (TextUtils.isEmpty(
                            mUserInfo?.alias_name
                        )
                    ) mUserInfo!!.name
                    else mUserInfo?.alias_name!!,
                    Conversation.ConversationType.PRIVATE
                )
            }
        }
    }

    /**
     * Styles the chat and follow buttons from `follow_state`; the owner sees neither. A null
     * `mUserInfo` or an unknown state falls to the last branch, which matches NORMAL. FOLLOW_ME
     * keeps the follow label but colors chat with the theme, FOLLOWING shows the mutual label, and
     * SHIELD uses the blocked style.
     */
    fun followState() {
        if (self) {
            binding.chatLayout.setVisibility(View.GONE)
        } else {
            var followTextColor: Int
            var followText: Int
            var followTextResource: Int
            var buttonBg: Int
            var followButtonTextColor: Int
            val mFollowStateType = mUserInfo?.follow_state
            if (mFollowStateType == FollowStatusEnum.NORMAL.code) {//未关注
                followTextColor = R.color.color_999999
                buttonBg = R.drawable.round_follow_bg
                followText = R.string.follow
                followTextResource = R.drawable.round_user_follow_bg_normal
                followButtonTextColor = R.color.white
            } else if (mFollowStateType == FollowStatusEnum.FOLLOW_OPPOSITE.code) {//已关注
                followTextColor = R.color.color_999999
                followTextResource = R.drawable.round_user_follow_bg
                buttonBg = R.drawable.round_follow_bg
                followText = R.string.following
                followButtonTextColor = R.color.color_999999
            } else if (mFollowStateType == FollowStatusEnum.FOLLOW_ME.code) {//回关
                followTextColor = R.color.app_theme_color
                buttonBg = R.drawable.round_follow_bg_normal
                followText = R.string.follow
                followTextResource = R.drawable.round_user_follow_bg_normal
                followButtonTextColor = R.color.white
            } else if (mFollowStateType == FollowStatusEnum.FOLLOWING.code) {//互相关注
                followTextColor = R.color.app_theme_color
                buttonBg = R.drawable.round_follow_bg_normal
                followText = R.string.follow_each_other
                followTextResource = R.drawable.round_user_follow_bg
                followButtonTextColor = R.color.color_999999
            } else if (mFollowStateType == FollowStatusEnum.SHIELD.code) {//已屏蔽
                followText = R.string.follow_masked
                buttonBg = R.drawable.round_follow_bg
                followTextColor = R.color.color_999999
                followTextResource = R.drawable.round_user_block_bg
                followButtonTextColor = R.color.color_F93666
            } else {
                followTextColor = R.color.color_999999
                buttonBg = R.drawable.round_follow_bg
                followText = R.string.follow
                followTextResource = R.drawable.round_user_follow_bg_normal
                followButtonTextColor = R.color.white
            }
            binding.btnChat.setTextColor(ContextCompat.getColor(mActivity, followTextColor))
            binding.btnChat.setBackgroundResource(buttonBg)

            binding.btnFollow.setText(mActivity.getString(followText))
            binding.btnFollow.setBackgroundResource(followTextResource)
            binding.btnFollow.setTextColor(ContextCompat.getColor(mActivity, followButtonTextColor))
            binding.chatLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Sends 0 when `is_follow` is 1 and 1 otherwise. On success it flips `is_follow` and adjusts
     * `fans_num` locally, so 10 fans become 11 after a follow, and shows that count at once. It
     * then reloads and posts FollowStateEvent for this `userId` so other screens can update.
     */
    fun follow(userInfo: UserInfoEntity) {
        HttpDaoRequest.userFollow(
            mActivity.lifecycleScope,
            userId,
            if (userInfo.is_follow == 1) 0 else 1
        ) {
            if (userInfo.is_follow == 1) {
                userInfo.is_follow = 0
                userInfo.fans_num = userInfo.fans_num - 1
            } else {
                userInfo.is_follow = 1
                userInfo.fans_num = userInfo.fans_num + 1
            }
            binding.tvFansCount.setText(userInfo.fans_num.toString())
            loadHttp()
            LiveEventBus.get(FollowStateEvent::class.simpleName.toString(), FollowStateEvent::class.java)
                .post(FollowStateEvent(userId))
            followState()
            showAlias()
        }
    }


    /**
     * Non-null once `initRvGroup` has run, which is how repeated binds avoid rebuilding the row.
     */
    private var mGroupItemAdapter: GroupItemAdapter? = null
    /**
     * Builds a horizontal row of the user's group items, fetched from
     * `HttpDaoRequest.userDaoList`.
     */
    private fun initRvGroup() {
        if (mGroupItemAdapter != null) {
            return
        }
        val linearLayoutManager = LinearLayoutManager(this.mActivity)
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        binding.rvGroupList.setLayoutManager(linearLayoutManager)
        mGroupItemAdapter = GroupItemAdapter()
        binding.rvGroupList.setAdapter(mGroupItemAdapter)
        HttpDaoRequest.userDaoList(mActivity.lifecycleScope, userId, { data ->
            val params =
                binding.groupLayout.layoutParams as FrameLayout.LayoutParams
            // More than four items caps the container at 150dp so the row scrolls inside it. Four
            // or fewer items use WRAP_CONTENT.
            if (data!!.size > 4) {
                params.width = DisplayUtils.dp2px(150f)
            } else {
                params.width = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            binding.groupLayout.setLayoutParams(params)
            if (mGroupItemAdapter != null) {
                mGroupItemAdapter!!.setList(data)
            }
            // The container slides in only when the adapter holds at least one item.
            if (mGroupItemAdapter?.data?.size!! > 0) {
                AnimationUtil.get()
                    .rightMoveToLeftLocation(binding.groupLayout, 300)
            }
        })

        if (mGroupItemAdapter != null) {
            // Tapping an item posts GroupSelectEvent with that item's id for listeners outside
            // this page.
            mGroupItemAdapter!!.setOnItemClickListener { _, _, position: Int ->
                val item = mGroupItemAdapter?.data?.get(position)
                if (item != null) {
                    LiveEventBus.get(GroupSelectEvent::class.simpleName.toString(), GroupSelectEvent::class.java)
                        .post(
                            GroupSelectEvent(
                                item.id, null
                            )
                        )
                }
            }
        }
    }


    /**
     * A manual refresh brings back the loading view until the reload rebinds the page.
     */
    override fun onRefresh() {
        super.onRefresh()
        showLoadingView()
        loadHttp()
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityUserCenterBinding {
        return ActivityUserCenterBinding
            .inflate(inflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is first handed to each tab fragment, whatever its request code.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        if (resultCode == RESULT_OK && requestCode == RESULT_MUTE) {
            loadHttp()
        }
        // The avatar sheet's NFT picker (request 0) hands its pick back under "intent_asset".
        if (resultCode == RESULT_OK && requestCode == 0) {
            // The asset is removed from CacheStore right after it is read. The new avatar shows
            // immediately; the `"pic"` update then refreshes the caches and posts
            // AvatarUpdateEvent.
            val asset = CacheStore.get("intent_asset") as AssetsVO
            CacheStore.remove("intent_asset")
            ImageLoader.loadAvatar(mActivity, asset.icon, binding.rivAvatar)
            HttpDaoRequest.updateUser(lifecycleScope, "pic", asset.icon, { data: UserInfoEntity? ->
                updateUserInfo(data)
                LiveEventBus.get(AvatarUpdateEvent::class.simpleName.toString(), AvatarUpdateEvent::class.java)
                    .post(AvatarUpdateEvent())
            })
        }
    }

    /**
     * Opens the alias dialog with the current alias and a 15-character limit. It is reached only
     * from the menu's SET_ALIAS item, which exists only for FOLLOW_OPPOSITE or FOLLOWING, so
     * `mUserInfo` is non-null here.
     */
    private fun setAlias() {
        val bundle = Bundle()
        bundle.putString(
            "intent_content",
            mUserInfo!!.alias_name
        )
        bundle.putInt("intent_length", 15)
        bundle.putBoolean("intent_empty", true)
        val groupNameDialog = BaseDialogFragment.showDialog(
            mActivity,
            InputContentDialogFragment::class.java,
            bundle
        ) as InputContentDialogFragment
        // The alias is saved by the logged-in user for `userId`, and the page reloads to show it.
        groupNameDialog.onConfirm = { content: String ->
            HttpDaoRequest.updateAlias(
                mActivity.lifecycleScope,
                UserManager.getUserId(),
                userId, content
            ) {
                loadHttp()
            }
        }
    }

    /**
     * Builds the menu from the current state: SET_ALIAS only when following, CANCEL_SHIELD when
     * blocked and SHIELD otherwise, and REPORT always. After any choice runs, the popup is
     * dismissed.
     */
    private fun more() {
        val list: MutableList<UserPopMoreType> =
            ArrayList()

        if (mUserInfo?.follow_state == FollowStatusEnum.FOLLOW_OPPOSITE.code
            || mUserInfo?.follow_state == FollowStatusEnum.FOLLOWING.code
        ) {
            list.add(UserPopMoreType.SET_ALIAS)
        }

        val isShielding =
            mUserInfo != null && mUserInfo!!.follow_state == FollowStatusEnum.SHIELD.code
        //屏蔽，取消屏蔽
        if (isShielding) {
            list.add(UserPopMoreType.CANCEL_SHIELD)
        } else {
            list.add(UserPopMoreType.SHIELD)
        }
        //举报
        list.add(UserPopMoreType.REPORT)
        //弹窗
        mUserMorePopWindow = UserMorePopWindow(mActivity, list)
        mUserMorePopWindow!!.showAsDropDown(binding.moreLayout)
        mUserMorePopWindow?.setOnSelectListener(
            object : UserMorePopWindow.OnSelectListener {
                override fun select(type: UserPopMoreType) {
                    if (type.code == UserPopMoreType.SET_ALIAS.code) {
                        setAlias()
                    } else if (type.code == UserPopMoreType.SHIELD.code) {
                        val shieldTip = getString(R.string.dialog_user_shielding)
                        AlertBtmDialog.showConfirmCancel(mActivity, shieldTip, {
                            HttpDaoRequest.userBlock(mActivity.lifecycleScope, userId, {
                                // Blocking sets SHIELD locally so the buttons change before the
                                // reload returns.
                                mUserInfo?.follow_state = FollowStatusEnum.SHIELD.code
                                followState()
                                loadHttp()
                            }, { _, _ -> }) {
                                dismissProgress()
                            }
                        })
                    } else if (type.code == UserPopMoreType.CANCEL_SHIELD.code) {
                        HttpDaoRequest.userUnBlock(mActivity.lifecycleScope, userId, {
                            loadHttp()
                        }, { _, _ -> }) {
                            dismissProgress()
                        }
                    } else if (type.code == UserPopMoreType.REPORT.code) {
                        ActivityRouter.openReport(userId, 1)
                    }
                    if (mUserMorePopWindow != null) {
                        mUserMorePopWindow!!.dismiss()
                    }
                }
            })
    }


    /**
     * Owner only. It hides the keyboard and opens the avatar picker. A picked URL is shown at
     * once, then saved as `"pic"`. The AvatarUpdateEvent posted afterwards also reaches this
     * page's own observer in `initView`.
     */
    private fun onPicture() {
        if (!self) {
            return
        }
        KeyboardUtils.hideSoftInput(mActivity)
        val fragment: AvatarDialogFragment = BaseDialogFragment.showDialog(
            mActivity,
            AvatarDialogFragment::class.java
        ) as AvatarDialogFragment
        fragment.onItemSelected = { item ->
            ImageLoader.loadAvatar(
                mActivity,
                item.url, binding.rivAvatar
            )
            HttpDaoRequest.updateUser(lifecycleScope, "pic", item.url, { data: UserInfoEntity? ->
                updateUserInfo(data)
                LiveEventBus.get(AvatarUpdateEvent::class.simpleName.toString(), AvatarUpdateEvent::class.java)
                    .post(AvatarUpdateEvent())
            })
        }
    }

    /**
     * The layout is hidden, filled, then slid in. A positive `gagTime` shows the forbidden text,
     * with `DateUtils.format` applied to `gagTime`, and the closed icon. Zero or less shows the
     * mute label and the open icon.
     */
    private fun setMuteState(data: UserInfoEntity) {
        binding.muteLayout.setVisibility(View.GONE)
        gagTime = data.gagTime
        if (gagTime > 0) {
            binding.tvMute.setText(
                mActivity.getString(
                    R.string.forbidden,
                    DateUtils.format(
                        mActivity,
                        gagTime.toLong()
                    )
                )
            )
            binding.tvMute.setVisibility(View.VISIBLE)
            binding.ivMute.setImageResource(R.mipmap.icon_mute_close)
        } else {
            binding.tvMute.setVisibility(View.VISIBLE)

            binding.tvMute.setText(mActivity.getString(R.string.mute))
            binding.ivMute.setImageResource(R.mipmap.icon_mute_open)
        }
        AnimationUtil.get().rightMoveToLeftLocation(binding.muteLayout, 300)
    }

    /**
     * The alias line is shown only to a visitor whose state is FOLLOW_OPPOSITE or FOLLOWING, and
     * only when an alias is set. These are the same states that offer SET_ALIAS in `more`.
     */
    fun showAlias() {
        if (self) {
            binding.tvAlias.setVisibility(View.GONE)
        } else {
            val mFollowStateType = mUserInfo?.follow_state
            val isToChat = (mFollowStateType == FollowStatusEnum.FOLLOW_OPPOSITE.code
                    || mFollowStateType == FollowStatusEnum.FOLLOWING.code)
            if (isToChat) {
                if (!TextUtils.isEmpty(mUserInfo?.alias_name)) {
                    binding.tvAlias.setVisibility(View.VISIBLE)
                    binding.tvAlias.setText(
                        mActivity.getString(
                            R.string.user_alias,
                            mUserInfo?.alias_name
                        )
                    )
                } else {
                    binding.tvAlias.setVisibility(View.GONE)
                }
            } else {
                binding.tvAlias.setVisibility(View.GONE)
            }
        }
    }

    /**
     * An inner class, so `convert` can use the activity's `mActivity`. Each row loads one item's
     * picture into its avatar view.
     */
    inner class GroupItemAdapter :
        BaseQuickAdapter<GroupInfoItem, BaseViewHolder>(R.layout.item_group_avatar) {
        override fun convert(holder: BaseViewHolder, item: GroupInfoItem) {
            ImageLoader.loadImage(
                mActivity, item.pic, holder.getView<ImageView>(
                    R.id.rivAvatar
                )
            )
        }
    }
}
