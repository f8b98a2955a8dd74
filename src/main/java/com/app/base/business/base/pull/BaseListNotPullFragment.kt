/*
 * Disables pull-to-refresh before the parent's lazy setup runs, then calls initData; the paging
 * callback is empty.
 */
package com.app.base.business.base.pull

abstract class BaseListNotPullFragment<T> : BaseListPullLoadFragment<T>() {


    override fun lazyInit() {
        binding.refreshLayout.setEnableRefresh(false)
        super.lazyInit()
        initData()
    }

    abstract fun initData()

    open override fun onCallback(page: Int, pageSize: Int) {

    }

}
