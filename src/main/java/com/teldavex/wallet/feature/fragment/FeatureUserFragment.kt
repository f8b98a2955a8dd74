/*
 * Lists a user's posts through the pull-to-refresh base list. onCallback picks the request type
 * from mineType and passes the base class's page and pageSize to featureListForUser, then reports
 * success or failure back to the base. FeatureItemHelper binds each row and can ask for a refresh.
 * Opening a post uses requestCode, and a delete reported back removes that row. A USER-page edit
 * event also refreshes the list.
 */
package com.teldavex.wallet.feature.fragment

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.enums.FeaturePageType
import com.app.business.base.module.enums.FeatureUserEnum
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import event.RefreshEvent2
import featureitem.FeatureItemHelper
import router.ActivityRouter

/**
 * A user's posts on the user home: their own posts (DEFAULT, feature/personal_list for userId), or,
 * for the signed-in user, the posts they liked (LIKE, feature/my_praise_list) or collected
 * (COLLECTION, feature/my_collect_list).
 */
@Route(path = "/feature/FeatureUserFragment")
class FeatureUserFragment : BaseListPullLoadFragment<FeatureList>() {

    @Autowired
    @JvmField
    var userId = ""

    /**
     * Chooses the request type in onCallback; any value other than LIKE or COLLECTION lists the
     * user's own posts.
     */
    @Autowired
    @JvmField
    var mineType: FeatureUserEnum = FeatureUserEnum.DEFAULT

    private var featureHelper: FeatureItemHelper? = null
    /**
     * Sent with every post opened from this list, and matched again in onActivityResult.
     */
    private val requestCode = 100

    override fun initView() {
        super.initView()
        // Each page asks the server for 10 posts.
        pageSize = 10
        val rv: RecyclerView = binding.listRv
        // With no item animator, removals and changes redraw at once instead of animating.
        rv.itemAnimator = null
        // Stays null if the base adapter is not yet created, and then bindItemLayout binds
        // nothing. The helper's callback reloads the list from the first page.
        featureHelper = mItemAdapter?.let { FeatureItemHelper(mActivity, it, FeaturePageType.USER) { this.onRefresh() } }
        // A post edited in the composer is listed again with its new text.
        LiveEventBus.get(RefreshEvent2::class.simpleName.toString(), RefreshEvent2::class.java)
            .observe(this) { if (it.pageType == null || it.pageType == FeaturePageType.USER) onRefresh() }
    }

    override fun getItemLayout(): Int {
        return FeatureItemHelper.itemLayout()
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: FeatureList) {
        featureHelper?.bindItem(holder, position, item)
    }

    /** The request's type: 0 personal, 1 praise, 2 collect. */
    override fun onCallback(page: Int, pageSize: Int) {
        val type = when (mineType) {
            FeatureUserEnum.LIKE -> 1
            FeatureUserEnum.COLLECTION -> 2
            else -> 0
        }
        // A success hands the page's data to the base list. A failure with a null message still
        // reports, with an empty one.
        HttpFeatureRequest.featureListForUser(mActivity.lifecycleScope, type, userId, page, pageSize, {
            onHttpSuccess(it.data)
        }, { _, msg ->
            onHttpFail(msg ?: "")
        })
    }

    override fun onAdapterItemClick(position: Int, item: FeatureList) {
        super.onAdapterItemClick(position, item)
        // position goes along so the result can name the row to remove.
        ActivityRouter.openFeature(mActivity, "", FeaturePageType.USER, false, position, item.id, requestCode)
    }

    /** A post deleted on its details page leaves the list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == this.requestCode) {
            // Returns when there is no Intent. An Intent without the extra gives index 0, so the
            // first row is removed.
            val intentIndex = data?.getIntExtra("intent_index", 0) ?: return
            mItemAdapter?.removeAt(intentIndex)
            // When the last row was removed, a reload shows whatever the server now has, or the
            // empty state.
            if (mItemAdapter?.data?.isEmpty() == true) onRefresh()
        }
    }
}
