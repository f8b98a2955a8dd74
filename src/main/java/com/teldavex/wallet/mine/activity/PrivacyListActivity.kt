/*
 * Static list screen whose one row opens a popup when tapped; each row carries a numeric type that
 * the click handler switches on.
 */
package com.teldavex.wallet.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R
import router.PopupHelper

@Route(path = "/mine/PrivacyListActivity")
class PrivacyListActivity : BaseListNotPullActivity<PrivacyListActivity.PrivacyItem>() {

    override fun getItemLayout() = R.layout.item_privacy_list

    override fun getTitleLabel() = mActivity.getString(R.string.privacy)

    override fun initData() {
        setBackgroundColor(R.color.white_tip_page)
        // Builds the single row of type 0 and passes it to onHttpSuccess, then adds a header
        // height of 10.
        ArrayList<PrivacyItem>().apply {
            add(PrivacyItem(0, mActivity.getString(R.string.blocked_user)))
        }.also {
            onHttpSuccess(it)
        }
        addHeaderHeight(10)
    }

    override fun bindItemLayout(holder: BaseViewHolder, index: Int, item: PrivacyItem) {
        holder.setText(R.id.tvTitle, item.title)
    }

    override fun onAdapterItemClick(i: Int, item: PrivacyItem) {
        super.onAdapterItemClick(i, item)
        // Only type 0 has an action; any other type falls through with nothing done.
        when (item.type) {
            0 -> {
                PopupHelper.show()
            }
        }
    }

    class PrivacyItem(
        var type: Int,
        var title: String
    )
}
