/*
 * Lists users from a follow list request and lets the user follow or unfollow each one from its
 * row. A page 1 success posts a DAppRepository event before passing the page on, so listeners hear
 * of each fresh first load. Each row shows the avatar, the alias or name, the address with a chain
 * icon, and a follow button styled by is_follow. Unfollowing asks for confirmation in a bottom
 * dialog, while following runs at once; both go through toggleFollow, which changes the row only
 * after the request succeeds.
 */
package com.teldavex.wallet.friend

import android.graphics.Color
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
import extension.onClick
import image.ImageLoader
import text.ColorTextHelper
import event.DAppRepository

class FansListFragment : BaseListPullLoadFragment<FriendInfo>() {

    override fun onCallback(page: Int, pageSize: Int) {
        HttpDaoRequest.userFollowList(mActivity.lifecycleScope, "", "0","", page, pageSize, {
            if (page == 1) {
                LiveEventBus.get(DAppRepository::class.simpleName.toString(), DAppRepository::class.java).post(DAppRepository())
            }
            onHttpSuccess(it)
        }, { code, msg ->
            onHttpFail(msg)
        })
    }

    override fun getItemLayout(): Int = R.layout.item_friend_list

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: FriendInfo) {
        ImageLoader.loadImage(mActivity, item.pic, holder.getView(R.id.rivAvatar), R.mipmap.icon_avatar, 80, 80)
        // The alias wins when it is non-empty; otherwise the plain name is shown.
        holder.setText(R.id.tvName, if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name)
        ColorTextHelper.applyColors(holder.getView(R.id.tvName), mActivity, item.colors, R.color.color_000000)
        val tvAddress = holder.getView<TextView>(R.id.tvAddress)
        tvAddress.text = item.address
        var res = R.mipmap.icon_user_bsc
        // A chain_id of 1 selects the eth icon, and any other value keeps the bsc icon.
        if (item.chain_id == 1L) {
            res = R.mipmap.icon_user_eth
        }
        val nftDrawable = ResourcesCompat.getDrawable(resources, res, null)
        // setCompoundDrawables draws a drawable within its own bounds, so without these bounds the
        // icon would not show.
        nftDrawable?.setBounds(
            0, 0,
            nftDrawable.minimumWidth,
            nftDrawable.minimumHeight
        )

        tvAddress.setCompoundDrawables(nftDrawable, null, null, null)
        val btnStatus = holder.getView<TextView>(R.id.btnStatus)
        // An is_follow of 1 means already followed, shown as grey "following"; any other value
        // shows the green "follow" button.
        if (item.is_follow == 1) {
            btnStatus.setBackgroundResource(R.drawable.round_follow_bg)
            btnStatus.setTextColor(Color.parseColor("#999999"))
            btnStatus.text = mActivity.getString(R.string.following)
        } else {
            btnStatus.setBackgroundResource(R.drawable.round_follow_bg_normal)
            btnStatus.setTextColor(Color.parseColor("#21C161"))
            btnStatus.text = mActivity.getString(R.string.follow)
        }
        // The listener keeps the position and item from bind time, and toggleFollow then rebinds
        // that same row.
        btnStatus.onClick {
            if (item.is_follow == 1) {
                val msg = getString(R.string.cancel_follow_tip)
                AlertBtmDialog.showWithConfirmText(mActivity,msg,getString(R.string.confirm), {
                    toggleFollow(position, item)
                })
            } else {
                toggleFollow(position, item)
            }
        }

    }

    private fun toggleFollow(i: Int, info: FriendInfo) {
        // Sends the target state: 0 when is_follow is 1, else 1. The local flag flips and the row
        // is rebound only in the success callback, so a failed request leaves the row unchanged.
        HttpDaoRequest.userFollow(mActivity.lifecycleScope, info.user_id, if (info.is_follow == 1) 0 else 1, {
            info.is_follow = if (info.is_follow == 1) 0 else 1
            mItemAdapter?.setData(i, info)
        })
    }

    override fun onAdapterItemClick(position: Int, item: FriendInfo) {
        super.onAdapterItemClick(position, item)
        UserRouter.openUser(item.user_id)
    }

    companion object {
        fun newInstance(): FansListFragment {
            return FansListFragment()
        }
    }
}
