/*
 * Makes the paged list screen static: after the parent's setup it stops and disables
 * pull-to-refresh and load-more, then calls initData, so the paging callback is empty.
 */
package com.app.base.business.base.pull

/**
 * 带数据列表的基本类
 * 默认没有下拉刷新，没有加载更多，默认没有点击Item事件，默认是线性布局
 *
 */
abstract class BaseListNotPullActivity<T> : BaseListPullLoadActivity<T>() {

    override fun initView() {
        super.initView()
        setBackgroundColor(com.app.base.business.R.color.white_tip)

        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setEnableRefresh(false)
        mItemAdapter.loadMoreModule.isEnableLoadMore = false

        initData()
    }

    abstract fun initData()

    open override fun onCallback(page: Int, pageSize: Int) {

    }

}
