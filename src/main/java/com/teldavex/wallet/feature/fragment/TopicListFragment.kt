/*
 * Shows a pull-to-load list of feature items for one moment ID, topic and page type, loaded page
 * by page in onCallback, with the first page cached as JSON under a key per user and page type.
 * newInstance sets momentId, pageType and topic right after construction, so initView and every
 * request read the values given there. Two LiveEventBus subscriptions keep the list current: a
 * refresh event reloads it, and an update event patches one row in place. Tapping a row opens the
 * feature screen for a result, and a successful result removes that row.
 */
package com.teldavex.wallet.feature.fragment

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.enums.FeaturePageType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import cache.UserInfoCache
import featureitem.FeatureItemHelper
import user.UserManager
import router.ActivityRouter
import event.FeatureUpdateEvent
import event.RefreshEvent2

/**
 * 话题列表
 */
class TopicListFragment : BaseListPullLoadFragment<FeatureList>() {

    private var params: HashMap<String, String>? = null
    private val requestCode = 100 //请求码

    private var itemDelegate: FeatureItemHelper? = null
    private var pageType=FeaturePageType.PUBLIC //页面类型

    private var momentId = "" //动态ID
    private var topic = "" //话题ID

    override fun initView() {
        super.initView()
        // With no item animator, setData on a changed row redraws it without animation.
        binding.listRv.itemAnimator = null
        // Built only if the adapter already exists, so every later bindItem call is skipped when
        // it is null; the callback lets the helper trigger a reload.
        itemDelegate = mItemAdapter?.let { FeatureItemHelper(mActivity, it, pageType) { onRefresh() } }

        LiveEventBus.get(RefreshEvent2::class.simpleName.toString(), RefreshEvent2::class.java).observe(this) {
            onRefreshEvent(it)
        }
        LiveEventBus.get(FeatureUpdateEvent::class.simpleName.toString(), FeatureUpdateEvent::class.java).observe(this) {
            applyItemUpdate(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                this.requestCode -> {
                    // With null data nothing is removed; if the extra is missing, the default 0
                    // removes the first row.
                    val index = data?.getIntExtra("intent_index", 0)
                    index?.let {
                        mItemAdapter?.removeAt(it)
                        // Removing the last row would leave an empty list, so the list is reloaded
                        // instead.
                        if(mItemAdapter?.data?.isEmpty() == true){
                            onRefresh()
                        }
                    }
                }
            }
        }
    }

    override fun onCallback(page: Int, pageSize: Int) {
        HttpFeatureRequest.momentTopic (mActivity.lifecycleScope, momentId,topic,pageType.code,page, pageSize, {
            onHttpSuccess(it)
            if (page == 1) {
                // For user 42 this gives "42_topic_" followed by the page type code; only page 1
                // is cached, so the cache holds the newest first page.
                val key = "${UserManager.getUserId()}_topic_${pageType.code}"
                UserInfoCache.put(key, JSON.toJSONString(it))
            }
        }, {
            params = it
        },{ code, msg ->
            onHttpFail(msg ?: "")
        })
    }

    override fun onAdapterItemClick(position: Int, item: FeatureList) {
        super.onAdapterItemClick(position, item)
        ActivityRouter.openFeature(mActivity, "", pageType,true,position, item.id, requestCode)
    }

    override fun getItemLayout(): Int = FeatureItemHelper.itemLayout()

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: FeatureList) {
        itemDelegate?.bindItem(holder, position, item)
    }

    private fun onRefreshEvent(event: RefreshEvent2) {
        // A null page type reaches every list, while a set one reaches only lists of that type.
        if (event.pageType == null || event.pageType == pageType) {
            onRefresh()
        }
    }

    private fun applyItemUpdate(event: FeatureUpdateEvent) {
        // Copies the four counters onto the first row whose id matches, rebinds it and stops; with
        // no match or no adapter, nothing changes.
        val list = mItemAdapter?.data ?: return
        list.forEachIndexed { index, item ->
            if (item.id == event.id) {
                item.praise = event.praise
                item.praise_count = event.praiseCount
                item.collect = event.collect
                item.comment_count = event.commentCount
                mItemAdapter?.setData(index, item)
                return
            }
        }
    }

    companion object {

        fun newInstance(type: FeaturePageType, momentId: String, topic: String): TopicListFragment {
            return TopicListFragment().apply {
                this.momentId = momentId
                this.pageType = type
                this.topic = topic
            }
        }
    }
}
