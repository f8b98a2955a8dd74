/*
 * Hands each row's binding to a swappable listener and adds load-more support; with no listener
 * set, rows are left unbound.
 */
package com.app.base.business.base.pull

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.app.base.business.base.pull.ItemBindListener

 class BaseItemAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId), LoadMoreModule {

    @JvmField
    var bindListener: ItemBindListener<T, VH>? = null

    override fun convert(holder: VH, item: T) {
        // Subtracting headerLayoutCount makes position a data index: with one header, the first
        // item at layout position 1 is reported as 0.
        bindListener?.onBind(holder,holder.layoutPosition-headerLayoutCount,item)
    }

    fun getListener(): ItemBindListener<T, VH>? {
        return bindListener
    }

    fun setBindListener(l: ItemBindListener<T, VH>) {
        bindListener = l
    }

    fun setListener(listener: ItemBindListener<T, VH>?) {
        bindListener = listener
    }


}
