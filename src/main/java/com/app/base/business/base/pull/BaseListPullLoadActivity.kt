/*
 * Base screen for a list with pull-to-refresh and load-more. initView builds the layout manager
 * and BaseItemAdapter and routes row binding and click events to overridable hooks, while both the
 * pull gesture and load-more call the subclass's onCallback with the shared page and pageSize. The
 * subclass fetches data and reports back through onHttpSuccess or onHttpFail, which fill or append
 * the list, advance page when more data is expected and switch between list, empty, error and
 * offline views. Helpers place extra views either in fixed containers around the list or inside
 * the adapter as headers and footers.
 */
package com.app.base.business.base.pull

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.business.base.BaseActivity
import com.app.base.business.databinding.BasePullListBinding
import com.app.base.business.databinding.LayoutFootViewBinding
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.common.utils.DisplayUtils
import com.app.common.utils.FastClickUtils
import com.app.common.utils.NetworkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import state.StateViewFactory
import com.app.base.business.base.pull.ItemBindListener
import refresh.onRefresh

abstract class BaseListPullLoadActivity<T> : BaseActivity<BasePullListBinding>() {
    open lateinit var mItemAdapter: BaseItemAdapter<T, BaseViewHolder>
    /**
     * 1-based number of the next page to request; reset to 1 on refresh and advanced only by
     * onHttpSuccess when more data is expected.
     */
    var page = 1
    var pageSize = 20

    abstract fun getItemLayout(): Int

    /**
     * Values of 1 or less give a linear list; larger values give a grid with that many columns.
     */
    open fun getColumn(): Int {
        return 1
    }

    abstract fun getTitleLabel(): String?

    abstract fun bindItemLayout(holder: BaseViewHolder, position: Int, item: T)

    open fun getEmptyViewDrawableId(): Int {
        return com.app.base.business.R.mipmap.icon_default_empty
    }

    open fun getEmptyViewLabel(): String {
        return getString(com.app.base.business.R.string.page_empty)
    }

    open fun getErrorViewDrawableId(): Int {
        // Chooses the offline icon when there is no connection, otherwise the generic failure
        // icon.
        return if (!NetworkUtils.isConnect()) {
            com.app.base.business.R.mipmap.icon_default_net
        } else {
            com.app.base.business.R.mipmap.icon_default_fail
        }
    }

    open fun getErrorViewLabel(): String {
        return getString(com.app.base.business.R.string.page_error)
    }

    override fun getViewBind(inflater: LayoutInflater): BasePullListBinding {
        return BasePullListBinding.inflate(inflater)
    }

    open fun addHeaderLayout(layoutId: Int): View {
        // These views go into the layoutHeader container outside the RecyclerView, so they do not
        // scroll with the rows, and each call replaces the previous one.
        val inflate = LayoutInflater.from(mActivity).inflate(layoutId, null)
        binding.layoutHeader.removeAllViews()
        binding.layoutHeader.addView(inflate)
        return inflate
    }

    open fun addHeaderLayout(view: View) {
        binding.layoutHeader.removeAllViews()
        binding.layoutHeader.addView(view)
    }

    open fun addHeaderHeight(height: Int): View {
        // Builds a blank spacer, full screen width and the given height in dp, and puts it in the
        // fixed header container in place of its contents.
        var binding = LayoutFootViewBinding.inflate(LayoutInflater.from(mActivity), this.binding.listRv, false)
        val params = binding.footView.layoutParams
        params.width = DisplayUtils.getDisplayPxWidth()
        params.height = DisplayUtils.dp2px(mActivity, height.toFloat())
        binding.footView.layoutParams = params
        this.binding.layoutHeader.removeAllViews()
        this.binding.layoutHeader.addView(binding.root)
        return binding.root
    }

    open fun addHeaderHeightRv(height: Int) {
        var binding = LayoutFootViewBinding.inflate(LayoutInflater.from(mActivity), this.binding.listRv, false)
        val params = binding.footView.layoutParams
        params.width = DisplayUtils.getDisplayPxWidth()
        params.height = DisplayUtils.dp2px(mActivity, height.toFloat())
        binding.footView.layoutParams = params

        // Unlike addHeaderHeight, the spacer becomes an adapter header that scrolls with the list,
        // and each call appends another one.
        mItemAdapter.addHeaderView(binding.root)
    }

    open fun addHeadView(view: View) {
        mItemAdapter.removeAllHeaderView()
        mItemAdapter.addHeaderView(view)
    }

    /**
     * Appends a full-width spacer of the given dp height as an adapter footer and returns its
     * binding so callers can reach footView.
     */
    open fun addFootViewHeight(height: Int): LayoutFootViewBinding {
        var binding = LayoutFootViewBinding.inflate(LayoutInflater.from(mActivity), this.binding.listRv, false)
        val params = binding.footView.layoutParams
        params.width = DisplayUtils.getDisplayPxWidth()
        params.height = DisplayUtils.dp2px(mActivity, height.toFloat())
        binding.footView.layoutParams = params
        mItemAdapter.addFooterView(binding.root)
        return binding
    }

    open fun addFootView(view: View) {
        // Returns early when any footer exists, so only the first view passed in is ever added;
        // addHeadViews applies the same rule to headers.
        if (mItemAdapter.hasFooterLayout()) {
            return
        }
        mItemAdapter.removeAllFooterView()
        mItemAdapter.addFooterView(view)
    }

    open fun addHeadViews(view: View) {
        if (mItemAdapter.hasHeaderLayout()) {
            return
        }
        mItemAdapter.addHeaderView(view)
    }

    open fun addBtmView(view: View) {
        binding.btmLayout.removeAllViews()
        binding.btmLayout.addView(view)
    }

    open fun getEmptyLayout(emptyLabel: String): View {
        return StateViewFactory.createEmptyView(
            mActivity,
            getEmptyViewDrawableId(),
            if (TextUtils.isEmpty(emptyLabel)) getEmptyViewLabel() else emptyLabel
        )
    }

    open fun getErrorLayout(error: String): View {
        return StateViewFactory.createErrorView(
            mActivity,
            getErrorViewDrawableId(),
            if (TextUtils.isEmpty(error)) getErrorViewLabel() else error
        )
    }

    override fun initView() {
        setStatusBarWhite()
        if (getTitleLabel() != null) {
            titleBar.setTitle(getTitleLabel())
        }
        val refreshLayout = binding.refreshLayout
        // Pulling down restarts from page 1 before loading, so the result replaces the list
        // instead of appending.
        refreshLayout.onRefresh(mActivity) {
            page = 1
            onRefreshNet()
        }


        if (getColumn() <= 1) {
            binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        } else {
            binding.listRv.layoutManager = GridLayoutManager(mActivity, getColumn())
        }

        mItemAdapter = BaseItemAdapter(getItemLayout())
        binding.listRv.adapter = mItemAdapter
        mItemAdapter.setBindListener(object : ItemBindListener<T, BaseViewHolder> {
            override fun onBind(holder: BaseViewHolder, position: Int, item: T) {
                bindItemLayout(holder, position, item)
            }
        })
        // Load-more requests the current page, which onHttpSuccess has already advanced past the
        // last page loaded.
        mItemAdapter.loadMoreModule.setOnLoadMoreListener { onCallback(page, pageSize) }
        mItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick(view.id)) {
                return@setOnItemClickListener
            }
            onAdapterItemClick(position, adapter.getItem(position) as T)
        }
        mItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick(view.id)) {
                return@setOnItemChildClickListener
            }
            onAdapterItemChildClick(
                view,
                position,
                adapter.getItem(position) as T
            )
        }
        mItemAdapter.setOnItemLongClickListener { adapter, _, position ->
            onAdapterItemLongClick(
                position,
                adapter.getItem(position) as T
            )
            // Returning true consumes the long press so it is not also handled as a click.
            true
        }
        // Keeps header views shown while the empty or error view is displayed.
        mItemAdapter.headerWithEmptyEnable = true
        mItemAdapter.animationEnable = true
    }

    open fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    open fun getDataList(): List<T>? {
        return mItemAdapter.data
    }

    open fun setData(position: Int, data: T) {
        mItemAdapter.setData(position, data)
    }

    open fun setGridSpacingItem(spacing: Float, isEdge: Boolean) {
        // Spacing is given in dp and converted to pixels; each call adds another decoration on top
        // of earlier ones.
        binding.listRv.addItemDecoration(GridSpacingItemDecoration(getColumn(), DisplayUtils.dp2px(mActivity, spacing), isEdge))
    }

    open fun addChildClickViewIds(vararg viewId: Int) {
        mItemAdapter.addChildClickViewIds(*viewId)
    }

    override fun onRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    open fun onHttpFail(error: String) {
        binding.refreshLayout.finishRefresh()
        // Load-more is first marked complete; on later pages it is then marked failed, while on
        // the first page the error view replaces the list instead.
        mItemAdapter.loadMoreModule.loadMoreComplete()
        if (page <= 1) {
            mItemAdapter.setEmptyView(getErrorLayout(error))
        } else {
            mItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    open fun onHttpSuccess(list: List<T>?) {
        // A null list counts as empty with no more pages.
        if (list == null) {
            onHttpSuccess(arrayListOf(), false)
        } else {
            // More pages are assumed when the list is non-empty and its size is a multiple of
            // pageSize: with pageSize 20, 20 or 40 items mean more, while 15 or 0 mean the end.
            onHttpSuccess(list, list.isNotEmpty() && list.size % pageSize == 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun onHttpSuccess(list: List<T>?, hasMore: Boolean) {
        showDefaultView()
        binding.refreshLayout.finishRefresh()
        // The first page replaces the data and scrolls to the top; later pages append, and a null
        // list adds nothing.
        if (page == 1) {
            mItemAdapter.setList(list)
            binding.listRv.scrollToPosition(0)
        } else {
            list?.let { mItemAdapter.addData(it) }
        }
        if (mItemAdapter.data.isNotEmpty()) {
            mItemAdapter.removeEmptyView()
        }
        mItemAdapter.loadMoreModule.loadMoreComplete()
        if (hasMore) {
            // Advancing page here is what makes the next load-more request the following page.
            page++
            mItemAdapter.loadMoreModule.isEnableLoadMore = true
        } else {
            if (list == null) {
                if (page == 1) {
                    mItemAdapter.loadMoreModule.isEnableLoadMore = false
                }
            } else {
                // On the first page, load-more is switched off when the list fits in one page;
                // later pages leave it as it is, and every path here ends with loadMoreEnd.
                if (page == 1 && list.size <= pageSize) {
                    mItemAdapter.loadMoreModule.isEnableLoadMore = false
                }
            }
            mItemAdapter.loadMoreModule.loadMoreEnd()
        }
        if (mItemAdapter.data.isEmpty()) {
            // The empty view is set 300 ms later and the whole list redrawn, rather than right
            // away.
            handler.postDelayed({
                mItemAdapter.setEmptyView(getEmptyLayout(getEmptyViewLabel()))
                mItemAdapter.notifyDataSetChanged()
            }, 300)
        }
    }

    // More pages remain while the loaded item count is below total
    open fun onHttpSuccess(list: List<T>?, total: Int) {
        // Counts all items loaded so far: on page 2 with 20 items held and 15 new ones against a
        // total of 35, size is 35, which is not below 35, so loading ends.
        var size = if (page == 1 || mItemAdapter.data.isEmpty()) {
            0
        } else {
            mItemAdapter.data.size
        }
        size += list?.size ?: 0
        if (size == 0) {
            onHttpSuccess(list, false)
        } else {
            onHttpSuccess(list, size < total)
        }
    }

    open fun onRefreshNet() {
        // When offline, no request is made: the progress is dismissed, the offline view is shown
        // only for an empty first page, and the refresh spinner is stopped.
        if (NetworkUtils.isConnect()) {
            onCallback(page, pageSize)
        } else {
            dismissProgress()
            if (page == 1) {
                if (mItemAdapter.data.size == 0) {
                    showDefaultView()
                    mItemAdapter.setEmptyView(StateViewFactory.createNetErrorView(mActivity, getString(com.app.base.business.R.string.net_not)))
                }
            }
            binding.refreshLayout.finishRefresh()
        }
    }

    abstract fun onCallback(page: Int, pageSize: Int)

    open fun onAdapterItemClick(position: Int, item: T) {

    }

    open fun onAdapterItemChildClick(view: View, position: Int, item: T) {
    }

    open fun onAdapterItemLongClick(position: Int, item: T) {
    }

    override fun loadBindData() {
        super.loadBindData()
        // After the parent's loadBindData, starts the first load through onRefresh.
        onRefresh()
    }

}
