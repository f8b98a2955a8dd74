/*
 * Shows a paged list of blocked users, each row with a button that switches its block state. The
 * base class calls onCallback with the page and page size and takes the results through
 * onHttpSuccess or onHttpFail. bindItemLayout draws the button from item.block. A button tap sends
 * a block or unblock request and, on success, flips the flag and redraws the row. Tapping the row
 * itself opens that user's profile.
 */
package com.teldavex.wallet.mine.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadActivity
import com.app.base.business.network.entity.mine.BlockListEntity
import com.app.base.business.network.request.HttpDaoRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R
import router.UserRouter
import image.ImageLoader

@Route(path = "/mine/BlockListActivity")
class BlockListActivity : BaseListPullLoadActivity<BlockListEntity>() {

    override fun getTitleLabel(): String = mActivity.getString(R.string.blocked_user)

    override fun getItemLayout(): Int = R.layout.item_block_list

    override fun onCallback(page: Int, pageSize: Int) {
        // Only the failure message is forwarded, and the error code is dropped.
        HttpDaoRequest.userBlockList(mActivity.lifecycleScope, page, pageSize, onSuccess = {
            this.onHttpSuccess(it)
        }, onFail = { errorcode, msg ->
            this.onHttpFail(msg)
        })
    }


    override fun initView() {
        super.initView()
        // Registering blockBtn is what routes its taps to onAdapterItemChildClick instead of the
        // row click.
        addChildClickViewIds(R.id.blockBtn)
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: BlockListEntity) {
        ImageLoader.loadImage(mActivity, item.pic, holder.getView<ImageView>(R.id.rivAvatar))
        holder.setText(R.id.tvNickName, item.name)
        holder.setText(R.id.tvAddress, item.address)
        // Each branch sets the text, the color and the background, so a recycled view never keeps
        // the previous row's style. A blocked user gets the follow_masked label in red, and any
        // other user gets follow_block in grey.
        if (item.block) {
            holder.setText(R.id.blockBtn, mActivity.getString(R.string.follow_masked))
            holder.setTextColor(R.id.blockBtn, Color.parseColor("#F93666"))
                .setBackgroundResource(R.id.blockBtn, R.drawable.round_block_btn)
        } else {
            holder.setText(R.id.blockBtn, mActivity.getString(R.string.follow_block))
            holder.setTextColor(
                R.id.blockBtn,
                ContextCompat.getColor(mActivity, R.color.color_666666)
            )
                .setBackgroundResource(R.id.blockBtn, R.drawable.round_tip_line_6_3)
        }
    }

    override fun onAdapterItemChildClick(view: View, position: Int, item: BlockListEntity) {
        super.onAdapterItemChildClick(view, position, item)
        if (view.id == R.id.blockBtn) {
            if (item.block) {
                // Only onSuccess is passed, so the item and the row change only after the request
                // succeeds.
                HttpDaoRequest.userUnBlock(mActivity.lifecycleScope, item.user_id.toString(), onSuccess = {
                    item.block = false
                    setData(position, item)
                })
            } else {
                HttpDaoRequest.userBlock(mActivity.lifecycleScope, item.user_id.toString(), onSuccess = {
                    item.block = true
                    setData(position, item)
                })
            }
        }
    }

    override fun onAdapterItemClick(position: Int, item: BlockListEntity) {
        super.onAdapterItemClick(position, item)
        // The numeric user_id is converted to a string for the router.
        UserRouter.openUser(item.user_id.toString())
    }
}
