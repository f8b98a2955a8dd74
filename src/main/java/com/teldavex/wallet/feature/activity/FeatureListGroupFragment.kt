/*
 * Shows a paged, pull-to-refresh list of posts for the group in targetId. The base class calls
 * onCallback with a page and size, and the fetched list is handed back through onHttpSuccess. Row
 * drawing is delegated to a GroupAdapterHelper built in initView. While the fragment lives, two
 * LiveEventBus events keep the list current: RefreshEvent2 reloads it, and FeatureUpdateEvent
 * patches the counters of one row. Opening a row starts the details screen with requestCode, and a
 * RESULT_OK reply removes the returned index.
 */
package com.teldavex.wallet.feature.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.enums.FeaturePageType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.feature.R
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.JvmField
import featurehelper.GroupAdapterHelper
import featureitem.FeatureItemHelper
import router.ActivityRouter
import event.FeatureUpdateEvent
import event.RefreshEvent2

/**
 * 圈子动态列表
 */
@Route(path = "/feature/FeatureListGroupFragment")
class FeatureListGroupFragment : BaseListPullLoadFragment<FeatureList>() {
    @Autowired
    @JvmField
    var targetId = ""// 圈子ID

    @Autowired
    @JvmField
    var isAdmin: Boolean = false // 是否是圈主

    /**
     * Passed to ActivityRouter.openFeature and matched again in onActivityResult, so the two uses
     * must stay equal.
     */
    private val requestCode = 100

    // 页面类型
    private var pageType: FeaturePageType = FeaturePageType.GROUP

    private var groupHelper: GroupAdapterHelper? = null

    private fun handleRefreshEvent(event: RefreshEvent2) {
        // A null pageType reaches every list. Otherwise only lists whose pageType matches, here
        // GROUP, reload.
        if (event.pageType == null || event.pageType == pageType)//刷新所有item
            onRefresh()
    }

    /**
     * 更新 id 对应的条目
     */
    private fun handleFeatureUpdate(event: FeatureUpdateEvent) {
        val modelAdapter = mItemAdapter ?: return
        val data = modelAdapter.data ?: return
        if (data.isEmpty()) return
        // Linear scan by id. Only the first match is patched before the loop stops, and an id that
        // is not loaded changes nothing.
        for (position in data.indices)
            if (data[position].id == event.id) {
                data[position].praise = event.praise
                data[position].praise_count = event.praiseCount
                data[position].collect = event.collect
                data[position].comment_count = event.commentCount
                // Writing the item back through the adapter lets this one row redraw with the new
                // praise, collect and counts.
                modelAdapter.setData(position, data[position])
                break
            }
    }

    override fun initView() {
        super.initView()
        setBackgroundColor(R.color.white)
        binding.listRv.itemAnimator = null

        // Built only when the base class has already created mItemAdapter; otherwise
        // bindItemLayout draws nothing. targetId and isAdmin are read once here, so they must
        // already be injected.
        groupHelper = mItemAdapter?.let {
            GroupAdapterHelper(mActivity, it, pageType, targetId, isAdmin) {
                onRefresh()
            }
        }

        // observe(this) ties both subscriptions to this fragment's lifecycle, so no handler runs
        // after it is destroyed.
        LiveEventBus.get(RefreshEvent2::class.simpleName.toString(), RefreshEvent2::class.java)
            .observe(this) { handleRefreshEvent(it) }

        LiveEventBus.get(FeatureUpdateEvent::class.simpleName.toString(), FeatureUpdateEvent::class.java)
            .observe(this) { handleFeatureUpdate(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                this.requestCode -> {
                    // A null Intent skips removal, and a missing extra yields 0. For example,
                    // index 3 removes the fourth row, and a list left empty triggers a reload.
                    val index = data?.getIntExtra("intent_index", 0)
                    if (index != null) {
                        mItemAdapter?.removeAt(index)
                        val ds = mItemAdapter?.data
                        if (ds != null && ds.isEmpty())
                            onRefresh()
                    }
                }
            }
        }
    }

    override fun onCallback(page: Int, pageSize: Int) {
        HttpFeatureRequest.featureList(
            mActivity.lifecycleScope,
            targetId,
            page,
            pageSize,
            { list -> notifySuccess(list) },
            { _, msg -> onHttpFail(msg ?: "") }
        )
    }

    override fun onAdapterItemClick(position: Int, item: FeatureList) {
        super.onAdapterItemClick(position, item)
        // The row position, the post id and requestCode go to the details screen, which can reply
        // with the index to remove.
        ActivityRouter.openFeature(mActivity, targetId, pageType, isAdmin, position, item.id, requestCode)
    }

    private fun notifySuccess(list: List<FeatureList>?) {
        onHttpSuccess(list)
    }

    /**
     * item layout
     */
    override fun getItemLayout(): Int {
        return FeatureItemHelper.itemLayout()
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: FeatureList) {
        groupHelper?.bindItem(holder, position, item)
    }
}
