/*
 * Shows the cached DApp records of the current wallet's chain that match a search keyword, and
 * opens the one the user taps. initView subscribes to SearchKeywordEvent; each event overwrites
 * searchKeyword and calls initData again, so the list is rebuilt for every new keyword. initData
 * reads the records of one bcId from Realm, copies them out of the realm, filters them in memory
 * and hands the result to the base fragment's onHttpSuccess. Tapping a row sets a cache flag
 * before calling LinkNavigator.
 */
package com.teldavex.wallet.browse

import cache.CacheStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullFragment
import com.app.business.base.module.realm.table.RmDAppAll
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import event.SearchKeywordEvent
import image.ImageLoader
import link.LinkNavigator
import repository.realmQuery
import session.SessionHolder

/**
 * The DApps of the current wallet's chain (the cached DApp lists) whose name or address holds the
 * keyword; a new keyword comes through SearchKeywordEvent. A tap opens the DApp.
 */
@Route(path = "/browse/DAppSearchResultFragment")
class DAppSearchResultFragment : BaseListNotPullFragment<RmDAppAll>() {

    /**
     * Read only by initData. An empty or blank value always yields an empty list.
     */
    @Autowired(name = "search")
    @JvmField
    var searchKeyword: String = ""

    override fun initView() {
        super.initView()
        // observe(this) ties the subscription to this fragment's lifecycle. Events stop arriving
        // once the fragment is destroyed.
        LiveEventBus.get(SearchKeywordEvent::class.java.simpleName, SearchKeywordEvent::class.java)
            .observe(this) {
                searchKeyword = it.keyword
                initData()
            }
    }

    override fun initData() {
        // Trimming makes a blank keyword count as empty. A keyword of " uni " is searched as
        // "uni".
        val keyword = searchKeyword.trim()
        val bcId = SessionHolder.get().currentWallet?.bcId
        // With no keyword or no current wallet, an empty list is still delivered through
        // onHttpSuccess instead of returning with nothing.
        if (keyword.isEmpty() || bcId == null) {
            onHttpSuccess(emptyList())
            return
        }
        // Realm only applies the bcId equality. copyFromRealm detaches the objects so they stay
        // readable outside the query block. The name and url match is done afterwards and ignores
        // case, so "UNI" matches "Uniswap".
        val list = realmQuery { realm ->
            realm.copyFromRealm(realm.where(RmDAppAll::class.java).equalTo("bcId", bcId).findAll())
        }.filter { it.name.contains(keyword, true) || it.url.contains(keyword, true) }
        onHttpSuccess(list)
    }

    override fun getItemLayout(): Int {
        return R.layout.item_dapp_list
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: RmDAppAll) {
        // The viewHeight spacer is shown only above the row at layout position 0.
        holder.setGone(R.id.viewHeight, holder.layoutPosition != 0)
        // The status icon is always hidden in search results.
        holder.setGone(R.id.ivStatu, true)
        ImageLoader.loadImage(mActivity, item.image, holder.getView(R.id.rivIcon))
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvContent, item.remark)
    }

    override fun onAdapterItemClick(position: Int, item: RmDAppAll) {
        super.onAdapterItemClick(position, item)
        // The page opened from search is kept in the DApp search history (WebActivity.addToSearch).
        CacheStore.put("d_app_search", true)
        LinkNavigator.openLink(item.url, item.name)
    }
}
