/*
 * Shows one page of a user's social list, either mutual follows or the users being followed, as
 * chosen by the mode stored in the arguments. The pull-load base calls onCallback with a page
 * index and size. The matching request hands its result to onHttpSuccess or onHttpFail, and
 * bindItemLayout draws each FriendInfo row. The same mode also sets the row button label. A
 * RefreshEvent, or unfollowing the last row, triggers onRefresh.
 */
package com.teldavex.wallet.friend

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.friend.FriendInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.dao.R
import com.jeremyliao.liveeventbus.LiveEventBus
import router.UserRouter
import ui.ViewUtils
import image.ImageLoader
import text.ColorTextHelper
import event.RefreshEvent

class FollowListFragment : BaseListPullLoadFragment<FriendInfo>() {

    companion object {
        /**
         * Set the mode only through this factory (it is kept in the arguments); a fragment built
         * any other way keeps mode 0 and loads the mutual list.
         */
        fun newInstance(type: Int): FollowListFragment {
            val followListFragment = FollowListFragment()
            followListFragment.arguments = Bundle().apply { putInt("type", type) }
            return followListFragment
        }
    }

    /**
     * This is read from the arguments on every access, so missing arguments or a missing key give
     * 0.
     */
    private val followMode get() = arguments?.getInt("type") ?: 0

    override fun initView() {
        super.initView()
        // The observer is bound to this fragment's lifecycle and keyed by the event class's simple
        // name, so any RefreshEvent posted under that key reloads the list.
        LiveEventBus.get(RefreshEvent::class.simpleName.toString(), RefreshEvent::class.java).observe(this) {
            onRefresh()
        }
    }

    override fun onCallback(currentPageIndex: Int, currentPageSize: Int) {
        // Both branches pass the page index and size straight through and report only the failure
        // message, dropping the first failure argument.
        if(followMode == 0) {
            //get friend list
            HttpDaoRequest.mutualFollowList(mActivity.lifecycleScope,
                "", "", currentPageIndex, currentPageSize, { list ->
                    onHttpSuccess(list)
                }, { _, msg ->
                    onHttpFail(msg)
                })
        }else{
            //get following list
            HttpDaoRequest.userFollowList(mActivity.lifecycleScope, "","1", "", currentPageIndex, currentPageSize, { list ->
                onHttpSuccess(list)
            }, { _, msg ->
                onHttpFail(msg)
            })
        }
    }

    override fun getItemLayout(): Int {
        return R.layout.item_friend_list
    }

    override fun bindItemLayout(helper: BaseViewHolder, index: Int, item: FriendInfo) {
        ImageLoader.loadImage(
            mActivity, item.pic, helper.getView(R.id.rivAvatar),
            R.mipmap.icon_avatar, 80, 80
        )
        helper.setText(
            R.id.tvName,
            if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name
        )
        //set color
        ColorTextHelper.applyColors(
            helper.getView(R.id.tvName),
            mActivity,
            item.colors,
            R.color.color_000000
        )
        //set address
        val tvAddress = helper.getView<TextView>(R.id.tvAddress)
        tvAddress.text = item.address
        val addressEthBscRes =
            if (item.chain_id == 1L) R.mipmap.icon_user_eth else R.mipmap.icon_user_bsc
        var drawable = ResourcesCompat.getDrawable(
            resources,
            addressEthBscRes,
            null
        )
        // setCompoundDrawables draws with the bounds already set, so the bounds are sized here to
        // the drawable's minimum size; a null drawable leaves no left icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvAddress.setCompoundDrawables(drawable, null, null, null)

        val btnStatus = helper.getView<TextView>(R.id.btnStatus)
        if(followMode == 0){
            btnStatus.text = mActivity.getString(R.string.follow_each_other_label)
        }else{
            btnStatus.text = mActivity.getString(R.string.following)
        }
        ViewUtils.onClick(btnStatus) {
            // The unfollow request is sent only after the dialog is confirmed.
            AlertBtmDialog.showWithConfirmText(
                mActivity,
                getString(R.string.cancel_follow_tip),
                getString(R.string.confirm),
                onConfirm = {
                //取消关注
                HttpDaoRequest.userFollow(mActivity.lifecycleScope, item.user_id, 0, {
                    // On success the row is removed locally instead of the page being reloaded.
                    mItemAdapter?.removeAt(index)
                    if(mItemAdapter?.data?.size == 0){
                        // no items left, reload the list
                        onRefresh()
                    }
                })
            })
        }
    }

    override fun onAdapterItemClick(index: Int, item: FriendInfo) {
        super.onAdapterItemClick(index, item)
        UserRouter.openUser(item.user_id)
    }

}
