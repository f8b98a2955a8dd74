/*
 * Drives a paged pull-to-refresh list: pull-down or first load resets to page 1 and requests data,
 * and scrolling to the end requests the current page through onCallback. The subclass answers with
 * one of the onHttpSuccess overloads or onHttpFail. Those replace or append rows, advance page
 * only when more data is expected, and switch between the list, empty, error and no-network views.
 * The page counter is shared across all paths, so page is always the page the next request should
 * fetch. Subclasses supply the item layout, the row binding and the request.
 */
package com.app.base.business.base.pull

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.business.R
import com.app.base.business.base.BaseFragment
import com.app.base.business.databinding.BasePullListBinding
import com.app.base.business.databinding.LayoutFootViewBinding
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.common.utils.DisplayUtils
import com.app.common.utils.FastClickUtils
import com.app.common.utils.NetworkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import refresh.onRefresh
import launcher.AppLauncher
import state.StateViewFactory

/**
 * 分页上拉加载列表公共父类
 */
abstract class BaseListPullLoadFragment<T> : BaseFragment<BasePullListBinding>() {

    /**
     * Stays null until initView runs, which is why the callbacks guard every use with null checks.
     */
    var mItemAdapter: BaseItemAdapter<T, BaseViewHolder>? = null

    /**
     * 分页参数
     */
    var page = 1//当前页数
    /**
     * Besides being passed to onCallback, this is used by onHttpSuccess(List) to guess whether a
     * full page means more data exists.
     */
    var pageSize = 20//每页个数
    /**
     * A value of 1 or less gives a vertical linear list, and anything larger gives a grid with
     * that many columns; setGridSpacingItem reuses it.
     */
    open fun getColumn(): Int {
        return 1
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): BasePullListBinding {
        // Inflates with the activity's inflater and no parent, ignoring the inflater and container
        // passed in.
        return BasePullListBinding.inflate(LayoutInflater.from(mActivity))
    }

    override fun initView() {
        super.initView()
        //上下拉加载刷新控件
        binding.refreshLayout.onRefresh(mActivity) {
            // Pull-down always restarts paging from the first page before asking for data.
            page = 1
            refreshListener()
            //刷新接口
            onRefreshNet()
        }
        if (getColumn() <= 1) {
            binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        } else {
            binding.listRv.layoutManager = GridLayoutManager(mActivity, getColumn())
        }

        (binding.listRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        //列表适配器初始化
        mItemAdapter = BaseItemAdapter<T, BaseViewHolder>(getItemLayout())

        //列表设置适配器
        binding.listRv.adapter = mItemAdapter
        // Each bound row is forwarded to the subclass's bindItemLayout.
        mItemAdapter?.setBindListener { holder, position, item ->
            bindItemLayout(holder, position, item)
        }
        //加载更多监听
        mItemAdapter?.loadMoreModule?.setOnLoadMoreListener {
            //加载更多监听事件
            onCallback(page, pageSize)
        }
        //条目点击监听
        mItemAdapter?.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick(view.id)) {
                // Clicks repeated too quickly on the same view id are dropped.
                return@setOnItemClickListener
            }
            // The adapter item is cast unchecked to T before it reaches the subclass.
            onAdapterItemClick(position, adapter.getItem(position) as T)
        }
        //条目子控件点击监听
        mItemAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick(view.id)) {
                return@setOnItemChildClickListener
            }
            onAdapterItemChildClick(view, position, adapter.getItem(position) as T)
        }
        //条目长按监听
        mItemAdapter?.setOnItemLongClickListener { adapter, view, position ->
            onAdapterItemLongClick(position, adapter.getItem(position) as T)
            // Returning true consumes the long press.
            true
        }

        // Lets adapter headers stay visible while the empty or error view is showing.
        mItemAdapter?.headerWithEmptyEnable = true
        mItemAdapter?.animationEnable = false
    }

    /**
     * 上下拉刷新监听
     */
    open fun refreshListener() {
    }

    //条目内容绑定
    abstract fun bindItemLayout(holder: BaseViewHolder, position: Int, item: T)

    open fun setData(position: Int, item: T) {
        mItemAdapter?.setData(position, item)
    }

    //设置条目布局编号
    abstract fun getItemLayout(): Int

    /**
     * 列表数据源
     */
    open fun getDataList(): List<T>? {
        return mItemAdapter?.data
    }

    /**
     * 加载列表数据
     */
    abstract fun onCallback(page: Int, pageSize: Int)

    open fun loadCacheData() {}

    /**
     * First visible load: shows the loading state, resets to page 1, lets the subclass show cached
     * rows, then checks the network before requesting.
     */
    override fun lazyInit() {
        showLoadingView()
        page = 1
        loadCacheData()
        onRefreshNet()
    }

    /**
     * 列表条目点击事件监听
     */
    open fun onAdapterItemClick(position: Int, item: T) {
    }


    /**
     * viewId 列表条目内部控件点击事件监听
     */
    open fun onAdapterItemChildClick(view: View, position: Int, item: T) {
    }

    /**
     * 列表条目长按事件监听
     */
    open fun onAdapterItemLongClick(position: Int, item: T) {
    }

    /**
     * 手动调起 第一步刷新布局
     */
    open fun onRefresh() {
        // Starts the refresh layout's own refresh, so the pull-down callback in initView runs the
        // real reload.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 刷新数据源接口请求
     */
    open fun onRefreshNet() {
        // When offline no request is made. The no-network view appears only if this is the first
        // page and the list is empty, and the spinner is stopped either way.
        if (!NetworkUtils.isConnect()) {
            if (page == 1) {
                if (mItemAdapter != null && mItemAdapter!!.data != null && mItemAdapter?.data!!.size == 0) {
                    showDefaultView()
                    mItemAdapter?.setEmptyView(
                        StateViewFactory.createNetErrorView(mActivity, getString(R.string.net_not))
                    )
                }
            }
            binding.refreshLayout.finishRefresh()
        } else {
            onCallback(page, pageSize)
        }
    }

    /**
     * 列表接口请求成功
     */
    open fun onHttpSuccess(data: List<T>?) {
        // Without a total count, a non-empty page whose size is a multiple of pageSize counts as
        // "more may follow". With pageSize 20, 20 or 40 rows means more, while 15 or 0 rows means
        // the end.
        if (!isViewInitiated || null == mItemAdapter) {
            return
        }
        if (null == data) {
            onHttpSuccess(ArrayList(), false)
        } else {
            onHttpSuccess(data, !(data.isEmpty() || data.size % pageSize != 0))
        }
    }

    /**
     * 已加载条数少于总数时还有更多数据
     */
    open fun onHttpSuccess(data: List<T>?, totalCount: Int) {
        if (!isViewInitiated) {
            return
        }
        if (null == mItemAdapter) {
            return
        }
        // On later pages the rows already shown count toward the total. For example, page 3 with
        // 40 rows shown, 15 new rows and totalCount 60 gives 55, which is less than 60, so
        // load-more stays on.
        val existCount = if (page == 1) 0 else mItemAdapter?.data?.size ?: 0
        val currentLoadCount = (data?.size ?: 0) + existCount
        // Nothing at all was loaded, so the list is treated as finished whatever totalCount says.
        if (currentLoadCount == 0) {
            onHttpSuccess(data, false)
            return
        }
        onHttpSuccess(data, currentLoadCount < totalCount)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun onHttpSuccess(data: List<T>?, loadMoreFlag: Boolean) {
        if (!isViewInitiated) {
            return
        }
        if (null == mItemAdapter) {
            return
        }
        // All success paths end here. This stops the refresh, marks the fragment loaded, and
        // replaces the list on page 1 or appends to it on later pages.
        showDefaultView()
        isLoaded = true
        binding.refreshLayout.finishRefresh()

        if (page == 1) {
            mItemAdapter?.setList(data)
            // After a first-page reload the list jumps back to the top.
            binding.listRv.scrollToPosition(0)
        } else if (data != null) {
            mItemAdapter?.addData(data)
        }
        if (mItemAdapter!!.data.size > 0) {
            //清除空列表图
            mItemAdapter?.removeEmptyView()
        }
        mItemAdapter?.loadMoreModule?.loadMoreComplete()
        // page is advanced only when more data is expected, so the next load-more request asks for
        // the following page.
        if (loadMoreFlag) {
            page++
            mItemAdapter?.loadMoreModule?.isEnableLoadMore = true
        } else {
            if (null == data) {
                if (page == 1) {
                    mItemAdapter?.loadMoreModule?.isEnableLoadMore = false
                }
            } else {
                // A first page no larger than pageSize turns load-more off completely. Larger
                // first pages, and every later page, only mark the load-more footer as ended.
                if (page == 1 && data.size <= pageSize) {
                    mItemAdapter?.loadMoreModule?.isEnableLoadMore = false
                }
            }
            mItemAdapter?.loadMoreModule?.loadMoreEnd(false)
        }
        // An empty list gets its empty view from a delayed task keyed by BIND_HANDLER_TAG, which
        // onDestroy cancels.
        if (mItemAdapter != null && mItemAdapter?.data != null && mItemAdapter?.data!!.size == 0) {
            AppLauncher.of(BIND_HANDLER_TAG)
                .launch(mActivity, 200) {
                    mItemAdapter?.setEmptyView(getEmptyLayout(getEmptyViewLabel()))
                    mItemAdapter?.notifyDataSetChanged()
                }
        }
    }

    open fun onHttpFail(error: String) {
        if (!isViewInitiated || null == mItemAdapter) {
            return
        }
        showDefaultView()
        // A failed first page leaves isLoaded false, while a failure on a later page keeps it
        // true.
        isLoaded = page != 1
        binding.refreshLayout.finishRefresh()
        mItemAdapter?.loadMoreModule?.loadMoreComplete()
        // The first page shows the full error view. Later pages keep their rows and only mark the
        // load-more footer as failed, so the same page can be requested again.
        if (page <= 1) {
            //为空或者没有数据加载异常
            mItemAdapter?.setEmptyView(getErrorLayout(error))
        } else {
            mItemAdapter?.loadMoreModule?.loadMoreFail()//加载更多按钮异常
        }
    }

    /**
     * 列表空数据时 默认布局
     */
    open fun getEmptyLayout(emptyLabel: String): View {
        // An empty label falls back to getEmptyViewLabel.
        return StateViewFactory.createEmptyView(
            mActivity,
            getEmptyViewDrawableId(),
            if (TextUtils.isEmpty(emptyLabel)) getEmptyViewLabel() else emptyLabel
        )
    }

    /**
     * 列表数据加载异常时 默认异常布局
     */
    open fun getErrorLayout(error: String): View {
        return StateViewFactory.createErrorView(
            mActivity,
            getErrorViewDrawableId(),
            if (TextUtils.isEmpty(error)) getErrorViewLabel() else error
        )
    }

    open fun getEmptyViewDrawableId(): Int {
        return R.mipmap.icon_default_empty
    }

    open fun getErrorViewDrawableId(): Int {
        // The icon reflects connectivity at the moment the error view is built.
        return if (!NetworkUtils.isConnect()) {
            R.mipmap.icon_default_net
        } else {
            R.mipmap.icon_default_fail
        }
    }

    open fun getEmptyViewLabel(): String {
        return mActivity.getString(R.string.page_empty)
    }

    open fun getErrorViewLabel(): String {
        return mActivity.getString(R.string.page_error)
    }

    /**
     * Header views go into the fragment's own header container, outside the adapter, and replace
     * whatever was there.
     */
    open fun addHeaderLayout(view: View) {
        binding.layoutHeader.removeAllViews()
        binding.layoutHeader.addView(view)
    }

    open fun addHeaderLayout(layoutId: Int): View {
        val headView = LayoutInflater.from(mActivity).inflate(layoutId, null)
        binding.layoutHeader.removeAllViews()
        binding.layoutHeader.addView(headView)
        return headView
    }

    open fun addHeaderHeight(headerHeight: Int): View {
        return addHeaderHeight(headerHeight, -1)
    }

    open fun addHeaderHeight(headerHeight: Int, colorBg: Int): View {
        // This local binding shadows the fragment's binding. The code below uses this.binding to
        // reach the fragment's header container.
        val binding = LayoutFootViewBinding.inflate(LayoutInflater.from(mActivity), binding.listRv, false)
        // Any colour value other than the default -1 is applied; -1 keeps the layout's own
        // background.
        if (colorBg != -1) {
            binding.footView.setBackgroundColor(colorBg)
        }
        val params = binding.footView.layoutParams
        // Sizes the spacer to the full display width and to headerHeight converted from dp to
        // pixels.
        params.width = DisplayUtils.getDisplayPxWidth()
        params.height = DisplayUtils.dp2px(mActivity, headerHeight.toFloat())
        binding.footView.layoutParams = params
        this.binding.layoutHeader.removeAllViews()
        this.binding.layoutHeader.addView(binding.root)
        return binding.root
    }

    open fun addFootViewHeight(footHeight: Int) {
        // A spacer footer is added only when the adapter exists and has no footer yet.
        if (mItemAdapter == null || mItemAdapter!!.hasFooterLayout()) {
            return
        }
        val binding = LayoutFootViewBinding.inflate(LayoutInflater.from(mActivity), binding.listRv, false)
        val params = binding.footView.layoutParams
        params.width = DisplayUtils.getDisplayPxWidth()
        params.height = DisplayUtils.dp2px(mActivity, footHeight.toFloat())
        binding.footView.layoutParams = params
        mItemAdapter?.addFooterView(binding.root)
    }

    open fun addFootView(view: View) {
        // An existing footer blocks this call, so the first footer added wins.
        if (mItemAdapter != null && mItemAdapter!!.hasFooterLayout()) {
            return
        }
        mItemAdapter?.addFooterView(view)
    }

    /**
     * Tag shared by the delayed empty-view task and its cancellation in onDestroy.
     */
    private var BIND_HANDLER_TAG = "bind_list_success"


    open fun addHeadView(view: View) {
        try {
            // Removing the view first keeps the same view from being added twice as a header.
            mItemAdapter?.removeHeaderView(view)//防止重复处理
            mItemAdapter?.addHeaderView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike addHeadView, this clears every adapter header before adding the new one.
     */
    open fun addHeadView2(view: View) {
        mItemAdapter?.removeAllHeaderView()
        mItemAdapter?.addHeaderView(view)
    }

    open fun setGridSpacingItem(spacingItemDp: Float, includeEddge: Boolean) {
        // The decoration is added only when the list has none, so repeated calls do not stack
        // spacing. Any other decoration already present also prevents it.
        if (binding.listRv.itemDecorationCount <= 0) {
            val decoration = GridSpacingItemDecoration(
                getColumn(),
                DisplayUtils.dp2px(mActivity, spacingItemDp), includeEddge
            )
            binding.listRv.addItemDecoration(decoration)
        }
    }

    open fun addBtmView(view: View) {
        binding.btmLayout.removeAllViews()
        binding.btmLayout.addView(view)
    }

    open fun addChildClickViewIds(vararg viewId: Int) {
        // The adapter reports clicks only for these child ids to onAdapterItemChildClick.
        mItemAdapter?.addChildClickViewIds(*viewId)
    }

    open fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending empty-view task so it cannot run after the fragment is gone.
        AppLauncher.of(BIND_HANDLER_TAG)
            .cancel()
    }
}
