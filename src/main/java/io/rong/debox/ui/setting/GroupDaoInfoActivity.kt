/*
 * Shows a group's profile page: it fetches the group by targetId, refreshes the RongIM and
 * GroupInfoManager caches, then fills the header, intro, member count and action buttons. loadData
 * runs on every onResume, on pull-refresh and when a GroupInfoUpdateEvent for this group arrives.
 * Each successful load calls bindData, then initFragments, which builds its single tab only once.
 * Token and NFT groups with a wallet in the session also load a horizontal sub-channel list.
 * mGroupInfo is the state that binding and click handlers share, and tapping Join or a channel
 * posts a GroupSelectEvent on LiveEventBus instead of opening a screen.
 */
package io.rong.debox.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contact.GroupInfoManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.DaoSubChannel
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.common.utils.DisplayUtils
import com.app.common.utils.ToastUtil
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.GroupShareUtils
import io.rong.imkit.RongIM
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityGroupInfoBinding
import io.rong.imkit.widget.linkTextViewMovementMethod
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import java.util.ArrayList
import clipboard.ClipboardHelper
import helper.ColorUtils
import helper.DaoAccessHelper
import session.SessionHolder
import user.UserManager
import router.ActivityRouter
import router.UserRouter
import extension.onClick
import image.ImageLoader
import group.GroupSourceType
import event.GroupSelectEvent
import event.GroupInfoUpdateEvent

/**
 * Registered under this route; targetId and shareCode are filled from intent extras of the same
 * names by GroupDaoInfoActivity$$ARouter$$Autowired.
 */
@Route(path = "/im/GroupDaoInfoActivity")
class GroupDaoInfoActivity : BaseActivity<ActivityGroupInfoBinding>() {
    /**
     * Group id used for the info and sub-channel requests, the settings, push and fragment routes,
     * and for matching update events; it stays empty when no extra is given.
     */
    @Autowired
    @JvmField
    var targetId = ""

    //邀请码id
    @JvmField
    @Autowired
    var shareCode = ""
    /**
     * Recomputed on each bindData; true only when the current user id is in the administrators
     * list.
     */
    private var isAdmin = false

    private var mConversationType: Conversation.ConversationType? = Conversation.ConversationType.GROUP
    /**
     * Null until the first groupInfo success; bindData returns early while it is null, so its
     * later !! reads cannot hit null.
     */
    private var mGroupInfo: GroupInfo? = null
    /**
     * Request code for the note editor; onActivityResult matches it to pick up the edited note.
     */
    private val resultNoteCode = 105
    /**
     * Parallel to fragments, one title per page; both are created as java.util.ArrayList, so the
     * casts in initFragments hold.
     */
    private var titleList: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        if (mGroupInfo == null) return
        // The == true comparison makes a null administrators list count as not admin.
        isAdmin = mGroupInfo!!.administrators?.contains(UserManager.getUserId()) == true
        // Push is offered to admins and builders (is_builder == 1) but still hidden for small
        // groups, e.g. the builder of a small group gets GONE.
        binding.ivPush.visibility =
            if (isAdmin || mGroupInfo!!.is_builder == 1) {
                if (mGroupInfo!!.source == GroupSourceType.SMALL_GROUP.value) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                 View.GONE
            }
        binding.btnJoin.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
        // is_join == 1 shows the chat label; any other value, including 0, shows the join label.
        binding.btnJoin.text = if (mGroupInfo!!.is_join == 1) {
            mActivity.getString(R.string.chat)
        } else {
            mActivity.getString(R.string.join_or_open)
        }
        binding.tvTitleName.text = mGroupInfo!!.groupName
        binding.tvNickName.text = mGroupInfo!!.groupName

        // Sub-channel groups hide sharing, show a sub-type icon, and overwrite both titles set
        // just above with a name built from groupName and sub_type_id.
        if (mGroupInfo!!.source == GroupSourceType.SUB_CHANNEL.value) {
            binding.ivShare.visibility = View.GONE
            binding.ivSubChannel.visibility =
                View.VISIBLE
            binding.ivSubChannel.setImageResource(
                UserManager.getSubChannelIcon(
                    mGroupInfo!!.sub_type_id
                )
            )
            val name = UserManager.getSubChannelName(
                mActivity, mGroupInfo!!.groupName,
                mGroupInfo!!.sub_type_id
            )
            binding.tvTitleName.text = name
            binding.tvNickName.text = name
        } else {
            if (mGroupInfo!!.source == GroupSourceType.SMALL_GROUP.value) {
                binding.ivShare.visibility = View.GONE
            } else {
                binding.ivShare.visibility = View.VISIBLE
            }
        }
        binding.groupAvatar.setData(mGroupInfo)
        // Both are reset to hidden on every bind so a reload cannot leave a stale address; tvFree
        // is never shown again here.
        binding.tvAddress.visibility = View.GONE
        binding.tvFree.visibility = View.GONE
        when {
            // Only token, NFT and sub-channel groups can show the address, and only when it is
            // non-empty.
            mGroupInfo!!.source == GroupSourceType.TOKEN.value
                    || mGroupInfo!!.source == GroupSourceType.NFT.value
                    || mGroupInfo!!.source == GroupSourceType.SUB_CHANNEL.value -> {
                if (TextUtils.isEmpty(mGroupInfo!!.address)) {
                    binding.tvAddress.visibility = View.GONE
                } else {
                    binding.tvAddress.visibility = View.VISIBLE
                    binding.tvAddress.text = mGroupInfo!!.address
                }
            }
            mGroupInfo!!.source == GroupSourceType.CLUB.value -> {
                // club groups keep the address hidden
            }
        }
        // An empty note shows the placeholder text; otherwise the note is set through
        // linkTextViewMovementMethod.
        if (TextUtils.isEmpty(mGroupInfo!!.note)) {
            binding.tvIntroduce.text = getString(R.string.group_introduce_empty)
        } else {
            binding.tvIntroduce.linkTextViewMovementMethod(mGroupInfo!!.note, null)
        }
        binding.tvUserCount.text = getString(
            R.string.group_user_label,
            mGroupInfo!!.peopleNum
        )
    }

    private fun initFragments() {
        // loadData runs on every resume, so without this guard each reload would append another
        // fragment and title.
        if (fragments.size > 0) {
            return
        }
        // The admin-or-builder flag is read once here; since the guard blocks re-creation, later
        // role changes do not reach the fragment.
        fragments.add(
            ActivityRouter.createFragment(
                targetId, isAdmin || mGroupInfo?.is_builder == 1
            )
        )
        titleList.add(mActivity.getString(R.string.featured_str))
        val adapter = TabViewPagerAdapter(
            supportFragmentManager, fragments as ArrayList<Fragment>,
            titleList as ArrayList<String>
        )
        adapter.title = titleList
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Set to the page count (one), so every page is kept alive.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
    }

    /**
     * Created on the first loadDaoChannel call and reused by later calls.
     */
    private var adapter: ListItemAdapter? = null
    fun loadDaoChannel() {
        if (adapter == null) {
            val layoutManager =
                LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.rvGroupList.layoutManager = layoutManager
            adapter = ListItemAdapter()
            binding.rvGroupList.adapter = adapter
        }
        // Each response replaces the list; the channel section is visible only when the list is
        // non-empty.
        HttpDaoRequest.subChannel(mActivity.lifecycleScope, targetId, {
            adapter?.setList(it)
            if (!it.isNullOrEmpty()) {
                binding.channelLayout.visibility = View.VISIBLE
            } else {
                binding.channelLayout.visibility = View.GONE
            }
        })
        // Set again on every call, replacing the previous listener.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.let {
                // Builds a minimal GroupInfo from the sub-channel with an empty address, so
                // listeners get only id, name, icon and join state.
                val info = GroupInfo()
                info.groupId = it.id
                info.groupName = it.name
                info.groupIcon = it.pic
                info.is_join = it.is_join
                info.address = ""
                LiveEventBus
                    .get(GroupSelectEvent::class.simpleName.toString(), GroupSelectEvent::class.java)
                    .post(GroupSelectEvent(true, it.id, info))
            }
        }
    }

    private fun loadData() {
        // The success callback may get a null group, hence the safe calls; caches are refreshed
        // before the UI is bound.
        HttpDaoRequest.groupInfo(mActivity.lifecycleScope, targetId, {
            mGroupInfo = it
            RongIM.getInstance().refreshGroupInfoCache(
                Group(
                    it?.groupId,
                    it?.groupName,
                    it?.groupIcon?.let { icon -> Uri.parse(icon) }
                )
            )
            GroupInfoManager.get().saveGroup(
                targetId, it?.groupName.toString(),
                it?.groupIcon.toString(), it?.ticket_switch,
                it?.free_way_to_join, it?.member
            )
            // Order matters: bindData sets isAdmin before initFragments reads it for the fragment
            // flag.
            bindData()
            initFragments()
            showDefaultView()
            if (mGroupInfo != null) {
                val source = mGroupInfo!!.source
                // Sub-channels are loaded only for token and NFT groups, and return@groupInfo
                // skips them when no wallet is in the session.
                if (source == GroupSourceType.TOKEN.value || source == GroupSourceType.NFT.value) {
                    if (SessionHolder.get().currentWallet == null) {
                        return@groupInfo
                    }
                    // The list is requested right away below and again from
                    // DaoAccessHelper.check's callback.
                    DaoAccessHelper.check(mActivity) {
                        loadDaoChannel()
                    }
                    loadDaoChannel()
                }
            }
        }, { code, msg ->
            showEmptyView(msg!!)
            dismissProgress()
        }, {
            dismissProgress()
        }, false)
    }

    /**
     * Only shows the loading view and wires listeners; content arrives through loadData from
     * onResume or onRefresh.
     */
    override fun initView() {
        setFitsImmersionBar(false)
        initLayout()
        showLoadingView()
        binding.ivSetting.onClick{
            UserRouter.openGroupSetting(targetId)
        }
        binding.ivShare.onClick{
            if (mGroupInfo == null) {
                return@onClick
            }
            // The two callbacks show and then dismiss a progress dialog around the share.
            GroupShareUtils.share(
                mActivity,
                targetId,
                mGroupInfo,
                {
                    showProgressDialog()
                },
                {
                    dismissProgress()
                },
            )
        }
        binding.ivBack.onClick{
            finish()
        }
        // Copies the address under the clip label "address" and confirms with a toast.
        binding.tvAddress.onClick{
            ClipboardHelper.copy("address", mGroupInfo!!.address)
            ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
        }
        binding.ivPush.onClick{
            ActivityRouter.openPush(
                "",
                targetId
            )
        }
        binding.btnJoin.onClick {
            if (mGroupInfo == null) {
                return@onClick
            }
            // Unlike a channel tap, this event also carries shareCode along with the full group
            // info.
            LiveEventBus
                .get(GroupSelectEvent::class.simpleName.toString(), GroupSelectEvent::class.java)
                .post(
                    GroupSelectEvent(
                        true, mGroupInfo!!.groupId, shareCode, mGroupInfo
                    )
                )
        }
        binding.tvIntroduce.onClick{
            // The editor opens only for a non-empty note; it receives isAdmin and returns through
            // resultNoteCode.
            if (mGroupInfo == null || TextUtils.isEmpty(mGroupInfo!!.note)) {
                return@onClick
            }
            UserRouter.openTextEdit(
                true, mActivity, isAdmin, targetId,
                mConversationType, mGroupInfo!!.note, resultNoteCode
            )
        }
        // Bound to this activity's lifecycle, so updates are observed only while it is active.
        LiveEventBus
            .get(GroupInfoUpdateEvent::class.simpleName.toString(), GroupInfoUpdateEvent::class.java)
            .observe(this){
                // Any group's update comes here, often with part of its info: this group's is loaded in full.
                if (it.groupInfo.groupId == targetId) loadData()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The edited note from "intent_content" is written into mGroupInfo and rebound locally,
        // with no server reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == resultNoteCode) {
                val content = data?.getStringExtra("intent_content")
                mGroupInfo?.note= content.toString()
                bindData()
            }
        }
        // Every result, whatever its code, is forwarded to each fragment.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Pull-to-refresh shows the loading view again and refetches.
     */
    override fun onRefresh() {
        super.onRefresh()
        showLoadingView()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume brings in changes made on screens opened from here, such as
        // group settings.
        loadData()
    }

    private fun initLayout() {
        // The toolbar tint follows the collapse fraction |offset| / totalScrollRange: with a range
        // of 400, offset -100 gives 0.25 and full collapse gives 1.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blend(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_333333
                        ),
                        Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
                    )
                )
                // The title appears only past half the range: with range 400, offset -200 keeps it
                // hidden and -201 shows it.
                if (verticalOffset * -1 <= appBarLayout!!.totalScrollRange / 2) {
                    //隐藏
                    binding.tvTitleName.visibility = View.GONE
                } else {
                    binding.tvTitleName.visibility = View.VISIBLE
                }
            })
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityGroupInfoBinding {
        return ActivityGroupInfoBinding.inflate(inflater)
    }

    /**
     * Binds one sub-channel card per DaoSubChannel in the horizontal list.
     */
    inner class ListItemAdapter : BaseQuickAdapter<DaoSubChannel, BaseViewHolder>(R.layout.item_channel_info) {
        override fun convert(holder: BaseViewHolder, item: DaoSubChannel) {
            ImageLoader.loadImage(
                mActivity,
                item.pic,
                holder.getView(R.id.rivAvatar),
                R.mipmap.icon_avatar,
                100,100
            )
            holder.setText(R.id.tvDaoName, item.name)
            holder.setText(R.id.tvUserCount, item.people_num.toString())
            // Overwrites the raw name set above with the name built from name and sub_type_id.
            holder.setText(
                R.id.tvDaoName,
                UserManager.getSubChannelName(
                    mActivity, item.name, item.sub_type_id
                )
            )
            holder.setImageResource(
                R.id.ivSubChannel,
                UserManager.getSubChannelIcon(item.sub_type_id)
            )
            if (TextUtils.isEmpty(item.note)) {
                holder.setText(R.id.tvIntroduce, getString(R.string.group_introduce_empty))
            } else {
                holder.setText(R.id.tvIntroduce, item.note)
            }
            // Despite its name, this is the item's join/chat button, labelled by is_join.
            val tvCreateTime = holder.getView<TextView>(R.id.btnJoin)
            if (item.is_join == 1) {
                tvCreateTime.text = mActivity.getString(R.string.chat)
            } else {
                tvCreateTime.text = mActivity.getString(R.string.join_or_open)
            }
            // Only the last item gets 16dp left and right margins.
            if (data.size - 1 == holder.layoutPosition) {
                val itemLayout = holder.getView<LinearLayout>(R.id.itemLayout)
                val linearParams: ViewGroup.MarginLayoutParams =
                    itemLayout.layoutParams as RecyclerView.LayoutParams
                linearParams.setMargins(
                    DisplayUtils.dp2px(mActivity, 16f), 0,
                    DisplayUtils.dp2px(16f), 0
                )
                itemLayout.layoutParams = linearParams
            }
        }
    }

}
