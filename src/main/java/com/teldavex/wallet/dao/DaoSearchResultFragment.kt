/*
 * Lists search results for the keyword injected from the route's "search" argument. That keyword
 * is replaced, and the list refreshed, whenever a SearchKeywordEvent arrives. Each page request
 * sends the keyword, the current wallet address and the group ids of the page loaded before it,
 * tracked through groupIds and lastLoadedPage. When there are no results, a prompt with a create
 * button replaces the base empty layout.
 */
package com.teldavex.wallet.dao

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.dao.DaoList
import com.app.base.business.network.request.HttpDaoRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.dao.databinding.HeadDaoMineBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import helper.DaoItemHelper
import kotlin.jvm.JvmField
import session.SessionHolder
import provider.DaoFragmentFactory
import extension.onClick
import event.GroupSelectEvent
import event.SearchKeywordEvent

@Route(path = "/dao/DaoSearchResultFragment")
class DaoSearchResultFragment : BaseListPullLoadFragment<DaoList>() {
    @Autowired(name = "search")
    @JvmField
    var searchKeyword: String = ""
    private lateinit var mNoDataBind: HeadDaoMineBinding

    private var groupIds: MutableList<String> = mutableListOf()
    /**
     * Int.MIN_VALUE means no page has loaded yet, so the first request never clears groupIds.
     */
    private var lastLoadedPage: Int = Int.MIN_VALUE

    override fun initView() {
        super.initView()
        LiveEventBus.get(SearchKeywordEvent::class.java.simpleName, SearchKeywordEvent::class.java)
            .observe(this) {
                onSearchEvent(it)
            }
        // Inflated against the list without being attached; getEmptyLayout returns this same root
        // view.
        mNoDataBind = HeadDaoMineBinding.inflate(layoutInflater, binding.listRv, false)
        mNoDataBind.tvError.text = getString(R.string.dao_go_create_tv)
        mNoDataBind.btnCreate.onClick {
            DaoFragmentFactory.createDao()
            mActivity.finish()
        }
    }

    private fun onSearchEvent(it: SearchKeywordEvent) {
        searchKeyword = it.keyword
        onRefresh()
    }

    override fun onCallback(page: Int, size: Int) {
        // A page not greater than the last loaded one means a reload: after page 1 loads,
        // lastLoadedPage is 1, and a refresh asking for page 1 again clears the ids before they
        // are sent.
        if (page <= lastLoadedPage) {
            groupIds.clear()
        }
        // An empty address is sent when no wallet is selected.
        HttpDaoRequest.daoSearchList(
            lifecycleScope,
            searchKeyword,
            if (SessionHolder.get().currentWallet != null) SessionHolder.get().currentWallet!!.address else "",
            groupIds,
            page, size,
            {
                // The ids from the previous response are sent with each request and then replaced
                // by the ids of the newest page. A refresh or a new search starts again with no
                // ids.
                groupIds.clear()
                if (it != null) {
                    it.forEach { dao ->
                        groupIds.add(dao.group_id)
                    }
                }
                lastLoadedPage = page
                onHttpSuccess(it)
            },
            { _, msg ->
                onHttpFail(msg)
            })
    }

    override fun onAdapterItemClick(pos: Int, item: DaoList) {
        super.onAdapterItemClick(pos, item)
        // Only results with info and a non-empty token_address post a GroupSelectEvent for their
        // group; other results get only the base click handling.
        if (item.info != null && !TextUtils.isEmpty(item.info?.token_address)) {
            LiveEventBus.get(
                GroupSelectEvent::class.java.simpleName,
                GroupSelectEvent::class.java
            ).post(GroupSelectEvent(item.group_id, null))
        }
    }

    override fun getEmptyLayout(emptyLabel: String): View {
        return mNoDataBind.root
    }

    override fun getItemLayout(): Int {
        return R.layout.item_dao_list
    }

    override fun bindItemLayout(holder: BaseViewHolder, pos: Int, item: DaoList) {
        DaoItemHelper.bind(mActivity, holder, item)
    }
}
