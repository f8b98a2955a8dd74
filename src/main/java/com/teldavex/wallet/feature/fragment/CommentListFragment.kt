/*
 * Shows a paged, pull-to-refresh list of comments, each with its author and the moment it belongs
 * to, on top of BaseListPullLoadFragment. The base class asks for pages through onCallback, whose
 * HTTP result goes back through onHttpSuccess or onHttpFail, and it draws rows through
 * bindItemLayout. Tapping a row opens its moment with request code 100, and a RESULT_OK reply
 * removes that row by the index it carries. A CommentRefreshEvent posted on LiveEventBus calls
 * onRefresh.
 */
package com.teldavex.wallet.feature.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.feature.CommentMineList
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.enums.FeaturePageType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.feature.R
import com.jeremyliao.liveeventbus.LiveEventBus
import user.UserManager
import router.ActivityRouter
import image.ImageLoader
import text.ColorTextHelper
import event.CommentRefreshEvent

/**
 * 我关联的评论-列表
 */
@Route(path = "/feature/CommentListFragment")
class CommentListFragment : BaseListPullLoadFragment<CommentMineList>() {
    /**
     * Sent with openFeature in onAdapterItemClick; onActivityResult acts only on replies that
     * carry this same value.
     */
    private val requestCode = 100

    override fun initView() {
        super.initView()
        val self = this
        // The bus channel is keyed by the event class's simple name, and observing with the
        // fragment as owner ties the subscription to the fragment's lifecycle.
        LiveEventBus.get(CommentRefreshEvent::class.simpleName.toString(), CommentRefreshEvent::class.java)
          .observe(self) {
              refreshOnEvent(self, it)
          }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == this.requestCode) {
            // The index is the adapter position that onAdapterItemClick passed to openFeature. A
            // null Intent yields null here, so no row is removed.
            val intentIndex = data?.getIntExtra("intent_index", 0)
            intentIndex?.let {
                mItemAdapter?.removeAt(it)
                // Once the last row is removed, onRefresh asks the base class to load again rather
                // than leave an empty page.
                if (mItemAdapter?.data?.isEmpty() == true) {
                    onRefresh()
                }
            }
        }
    }

    override fun onCallback(page: Int, pageSize: Int) {
        val self = this
        // Runs in the hosting activity's lifecycleScope. The first lambda gets the page's rows,
        // and the second gets the failure, whose null message becomes an empty string.
        HttpFeatureRequest.featureMyCommentList(mActivity.lifecycleScope, page, pageSize, {
            notifyListSuccess(self, it)
        }, { _, msg ->
            onHttpFail(msg ?: "")
        })
    }

    override fun getItemLayout(): Int {
        return R.layout.fragment_comment_list
    }

    override fun bindItemLayout(helper: BaseViewHolder, position: Int, item: CommentMineList) {
        helper.run {
            ImageLoader.loadAvatar(mActivity, item.pic, getView(R.id.rivAvatar))
            setText(R.id.tvName, item.name)
            // The name colours come from the logged-in user's stored info, not from the row, and
            // "#5B6A91" is passed alongside them. Missing user info passes null colours.
            ColorTextHelper.applyColors(
                getView(R.id.tvName),
                mActivity,
                UserManager.getUserInfo(UserManager.getUserId())?.colors,
                "#5B6A91"
            )
            setText(R.id.tvDate, item.time)
            setText(R.id.tvComment, item.commentContent)
            val feature = item.moment
            // The preview shows either the moment's picture or its text, never both. With no
            // picture, including a null moment, the text is shown; otherwise the image loads with
            // R.mipmap.icon_avatar passed in.
            if (TextUtils.isEmpty(feature?.momentPic)) {
                setGone(R.id.rivFeatureAvatar, true)
                setGone(R.id.tvAvatarContent, false)
                setText(R.id.tvAvatarContent, feature?.content)
            } else {
                setGone(R.id.rivFeatureAvatar, false)
                setGone(R.id.tvAvatarContent, true)
                ImageLoader.loadImage(
                    mActivity,
                    feature?.momentPic,
                    getView(R.id.rivFeatureAvatar),
                    R.mipmap.icon_avatar
                )
            }
            setText(R.id.tvFeatureName, if (TextUtils.isEmpty(feature?.aliasName)) feature?.name else feature?.aliasName)
            ColorTextHelper.applyColors(
                getView(R.id.tvFeatureName),
                mActivity,
                feature?.colors,
                R.color.color_000000
            )
            setText(R.id.tvFeatureContent, feature?.content)
        }
    }

    override fun onAdapterItemClick(position: Int, item: CommentMineList) {
        super.onAdapterItemClick(position, item)
        // A row whose moment is null opens nothing. Only the moment id is passed on, together with
        // the position that comes back as "intent_index".
        val feature = item.moment ?: return
        ActivityRouter.openFeature(
            mActivity,
            "",
            FeaturePageType.USER,
            false,
            position,
            feature.id,
            requestCode
        )
    }

    companion object {
        private fun notifyListSuccess(self: CommentListFragment, list: List<CommentMineList>?) {
            self.onHttpSuccess(list)
        }

        private fun refreshOnEvent(self: CommentListFragment, event: CommentRefreshEvent) {
            self.onRefresh()
        }
    }
}
