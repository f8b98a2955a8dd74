/*
 * Supplies the row layout and the row binding to BaseListNotPullActivity, leaving only toggleItem
 * to subclasses that handle switch taps.
 */
package com.app.business.base.module.base

import binder.ItemBinder
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.business.base.module.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A page of setting-style rows (DefaultItemEntity: icon, title, content, arrow or switch, unread
 * badge). Switch rows report their taps to toggleItem.
 */
abstract class BaseItemListActivity : BaseListNotPullActivity<DefaultItemEntity>() {

    override fun getItemLayout(): Int = R.layout.item_mine_default_layout

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: DefaultItemEntity) {
        // ItemBinder fills the row; its callback passes the row index and entity straight to
        // toggleItem.
        ItemBinder.bind(holder, position, item) { index, entity ->
            toggleItem(index, entity)
        }
    }

    /**
     * Called when the switch of a row is tapped; the row is not changed here.
     */
    open fun toggleItem(position: Int, item: DefaultItemEntity) {
    }
}
