/*
 * Shows a paged, pull-to-refresh feed of moments for one source, on top of
 * BaseListPullLoadFragment, with rows drawn by FeatureItemHelper. Each page request in onCallback
 * sends the ids of rows already loaded, plus any parameters the server returned with the previous
 * page. The first page's result is also cached as JSON per user and source. LiveEventBus events
 * either reload the list or patch one row's counters, and a RESULT_OK reply from an opened moment
 * removes that row.
 */
package com.teldavex.wallet.feature.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.enums.FeaturePageType
import com.app.business.base.module.enums.SwitchWalletEnum
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import cache.UserInfoCache
import featureitem.FeatureItemHelper
import user.UserManager
import router.ActivityRouter
import scroll.RecyclerScroller
import event.FeatureRefreshEvent
import event.FeatureStateEvent
import event.RefreshEvent2
import event.WalletSwitchEvent

class FeatureListFragment : BaseListPullLoadFragment<FeatureList>() {
    private var featureHelper: FeatureItemHelper? = null
    /**
     * Read from the arguments in initView. Wallet switches reload only the list whose source is 0.
     */
    private var source = 0
    private val requestCode = 100
    /**
     * Parameters handed back by the server's second callback. They are sent with the next page
     * request and cleared in place before a page-1 request.
     */
    private var listParams: HashMap<String, String>? = null

    /**
     * Passed to FeatureItemHelper when it is built in initView, so later changes affect clicks and
     * RefreshEvent2 filtering but not the helper.
     */
    var pageType = FeaturePageType.PUBLIC
    /*** 预加载页数 **/
    private var prefetchPages: Int = 2

    fun scrollToTop() {
        try {
            if (mItemAdapter != null && !mItemAdapter?.data.isNullOrEmpty()) {
                val recyclerView = binding.listRv
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstCompletely = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                // When the first fully visible row is 40 or more it jumps at once; otherwise
                // RecyclerScroller moves there. NO_POSITION (-1) also takes this second path.
                if (firstCompletely >= 40) {
                    recyclerView.scrollToPosition(0)
                } else {
                    RecyclerScroller.scrollToPosition(recyclerView, 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        pageSize = 10
        val rv: RecyclerView = binding.listRv
        // With no item animator, row removals and the single-row setData updates redraw without
        // animation.
        rv.itemAnimator = null

        // Throws if the fragment has no arguments, so it must be created with a Bundle such as the
        // one newInstance builds. A Bundle lacking "source" gives 0.
        source = arguments?.getInt("source")!!
        // The helper gets the adapter and a callback that reloads the list. If there is no adapter
        // yet, the helper stays null and rows are not bound.
        featureHelper = mItemAdapter?.let { FeatureItemHelper(mActivity, it, pageType) { this.onRefresh() } }
        val self = this
        LiveEventBus.get(WalletSwitchEvent::class.simpleName.toString(), WalletSwitchEvent::class.java)
            .observe(self) { onWalletSwitched(self, it) }
        LiveEventBus.get(RefreshEvent2::class.simpleName.toString(), RefreshEvent2::class.java)
            .observe(self) { onPageTypeChanged(self, it) }
        LiveEventBus.get(FeatureRefreshEvent::class.simpleName.toString(), FeatureRefreshEvent::class.java)
            .observe(self) { refreshOnFeatureEvent(self, it) }
        LiveEventBus.get(FeatureStateEvent::class.simpleName.toString(), FeatureStateEvent::class.java)
            .observe(self) { updateFeatureStats(self, it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == this.requestCode) {
            val intentIndex = data?.getIntExtra("intent_index", 0)
            intentIndex?.let {
                mItemAdapter?.removeAt(it)
                if (mItemAdapter?.data?.isEmpty() == true) {
                    onRefresh()
                }
            }
        }
    }

    override fun getItemLayout(): Int {
        return FeatureItemHelper.itemLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItemLayout(helper: BaseViewHolder, position: Int, item: FeatureList) {
        featureHelper?.bindItem(helper, position, item)
    }

    override fun onCallback(page: Int, pageSize: Int) {
        val prefetchIds = ArrayList<String>()
        val data = mItemAdapter?.data
        // Pages 2 and 3 send every loaded id. Later pages send only the tail starting at (page -
        // 3) * pageSize: page 5 with pageSize 10 and 40 rows sends rows 20 to 39, the last
        // prefetchPages pages.
        if (page > 1 && !data.isNullOrEmpty()) {
            if (page <= prefetchPages + 1) {
                mItemAdapter?.data?.forEach {
                    prefetchIds.add(it.id)
                }
            } else {
                mItemAdapter?.data!!.subList(
                    (page - (prefetchPages + 1))
                            * pageSize, mItemAdapter?.data!!.size
                )
                    .forEach {
                        prefetchIds.add(it.id)
                    }
            }
        }
        // On a first-page load, prefetchIds is still empty, so it takes the first pageSize rows
        // currently shown. Carried-over listParams are emptied in place, so the request sends an
        // empty map.
        if (page == 1) {
            mItemAdapter?.data?.forEach {
                if (pageSize > prefetchIds.size) prefetchIds.add(it.id)
            }
            listParams?.clear()
        }
        val self = this
        HttpFeatureRequest.featureList(
            mActivity.lifecycleScope,
            source,
            prefetchIds,
            listParams,
            page,
            pageSize, {
                notifyFeatureListSuccess(self, it)
                // Only page 1 is cached, under "<userId>_<source>": user 7 with source 0 gives the
                // key "7_0".
                if (page == 1) {
                    val cacheKey = StringBuilder()
                        .append(UserManager.getUserId())
                        .append("_").append(source).toString()
                    val jsonString = JSON.toJSONString(it)
                    UserInfoCache.put(cacheKey, jsonString)
                }
            }, { listParam ->
                setListParams(self, listParam)
            },
            { _, msg ->
                onHttpFail(msg ?: "")
            })
    }

    override fun onAdapterItemClick(position: Int, item: FeatureList) {
        super.onAdapterItemClick(position, item)
        // The position passed here comes back as intent_index and drives the row removal in
        // onActivityResult.
        ActivityRouter.openFeature(
            mActivity,
            "",
            pageType,
            true,
            position,
            item.id,
            requestCode
        )
    }


    companion object {
        fun newInstance(source: Int): FeatureListFragment {
            val args = Bundle()
            args.putInt("source", source)
            val fragment = FeatureListFragment()
            fragment.arguments = args
            return fragment
        }

        private fun notifyFeatureListSuccess(self: FeatureListFragment, list: List<FeatureList>?) {
            self.onHttpSuccess(list)
        }

        private fun setListParams(
            self: FeatureListFragment,
            params: HashMap<String, String>?
        ) {
            self.listParams = params
        }

        private fun onWalletSwitched(self: FeatureListFragment, event: WalletSwitchEvent) {
            // Reloads only on a successful switch, and only the list whose source is 0.
            if (event.status == SwitchWalletEnum.SUCCESS && self.source == 0) {
                self.onRefresh()
            }
        }

        private fun onPageTypeChanged(self: FeatureListFragment, event: RefreshEvent2) {
            // A null pageType reloads every list; otherwise only the list whose pageType matches
            // reloads.
            if (event.pageType == null || event.pageType == self.pageType) {
                self.onRefresh()
            }
        }

        private fun refreshOnFeatureEvent(self: FeatureListFragment, event: FeatureRefreshEvent) {
            self.onRefresh()
        }

        private fun updateFeatureStats(self: FeatureListFragment, event: FeatureStateEvent) {
            if (self.mItemAdapter == null) {
                return
            }
            val featureUpdateList = self.mItemAdapter?.data
            if (featureUpdateList.isNullOrEmpty()) {
                return
            }
            // Patches only the first row with the event's id. Its four counters are copied, and
            // setData rebinds that one position. If no row matches, the list is unchanged.
            for (i in featureUpdateList.indices) {
                val featureList = featureUpdateList[i]
                if (featureList.id == event.id) {
                    featureList.praise = event.praise
                    featureList.praise_count = event.praiseCount
                    featureList.collect = event.collect
                    featureList.comment_count = event.commentCount
                    self.mItemAdapter?.setData(i, featureList)
                    return
                }
            }
        }
    }
}
