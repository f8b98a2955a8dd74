/*
 * Shows one paged list of records for the given type, drawing each row as an incoming or outgoing
 * entry. The base pull-to-load fragment drives the paging, and each page response also pushes its
 * reported total up to the hosting activity.
 */
package com.teldavex.wallet.mine.activity

import android.graphics.Color

import androidx.lifecycle.lifecycleScope

import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.mine.VDBXList
import com.app.base.business.network.request.HttpDataRequest
import com.app.business.base.module.enums.FeaturePageType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R

import router.ActivityRouter

class VDBXListFragment : BaseListPullLoadFragment<VDBXList>() {


    companion object {
        /**
         * The type is set right after construction, so it is in place before onCallback reads it.
         */
        fun newInstance(type: Int) = VDBXListFragment().also { it.type = type }
    }

    var type: Int = 0

    override fun getItemLayout() = R.layout.item_vdbx_list

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: VDBXList) {
        // Item type 0 gets the received icon, a plus sign and green, and any other value gets the
        // send icon, a minus sign and amber.
        if (item.type == 0) {
            holder.setImageResource(R.id.ivType, R.mipmap.icon_vdbx_received)
            holder.setText(R.id.tvCost, "+${item.vDBX}")
            holder.setTextColor(R.id.tvCost, Color.parseColor("#58BE6B"))
        } else {
            holder.setImageResource(R.id.ivType, R.mipmap.icon_vdbx_send)
            holder.setText(R.id.tvCost, "-${item.vDBX}")
            holder.setTextColor(R.id.tvCost, Color.parseColor("#F5C25D"))
        }
        holder.setText(R.id.tvTitle, item.name)
        holder.setText(R.id.tvDateTime, item.time)
        holder.setText(R.id.tvBalance,
            mActivity.getString(R.string.balance_str, item.vDBXBalance))
    }

    override fun onCallback(page: Int, pageSize: Int) {
        // The total is forwarded only when the response and its total are non-null, while the row
        // list is passed on even if null; the host must be a VDBXListActivity for the cast to
        // hold.
        HttpDataRequest.vDBXList(mActivity.lifecycleScope, type, page, pageSize, onSuccess = {
            it?.totalvDBX?.let {
                (mActivity as VDBXListActivity).setTotalAsset(it)
            }
            onHttpSuccess(it?.data)
        }, onFail = { _, msg ->
            onHttpFail(msg)
        })
    }

    override fun onAdapterItemClick(position: Int, item: VDBXList) {
        super.onAdapterItemClick(position, item)
        // Only intentType 12 opens the item's redirect; other taps get just the base behaviour.
        if (item.intentType == 12) {
            ActivityRouter.openFeature(mActivity, "", FeaturePageType.PUBLIC, false, -1, item.redirect, 0)
        }
    }


}
