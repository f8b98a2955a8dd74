/*
 * Shows a paged list of feature notices (likes, replies, comment replies and rewards) on top of
 * the pull-to-load list screen from BaseListPullLoadActivity. onCallback requests one page and
 * hands the result to onHttpSuccess or onHttpFail. Each item is then drawn into
 * item_feature_notice by bindItemLayout. A RefreshEvent is posted on the event bus after every
 * successful load, before the list is updated, and tapping a row opens the feature screen for that
 * item's momentId.
 */
package com.teldavex.wallet.feature.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadActivity
import com.app.base.business.network.entity.feature.FeatureNotice
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.enums.FeaturePageType
import com.app.common.widget.RoundView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.feature.R
import com.jeremyliao.liveeventbus.LiveEventBus
import router.ActivityRouter
import image.ImageLoader
import text.ColorTextHelper
import event.RefreshEvent

@Route(path = "/feature/FeatureNoticeActivity")
class FeatureNoticeActivity : BaseListPullLoadActivity<FeatureNotice>() {

    override fun bindItemLayout(
        holder: BaseViewHolder,
        position: Int,
        item: FeatureNotice
    ) {
        ImageLoader.loadAvatar(mActivity, item.pic, holder.getView(R.id.rivAvatar))
        // A null or empty aliasName shows the plain name with the item's own colors. Otherwise the
        // alias is shown, with null colors and the black fallback.
        if (TextUtils.isEmpty(item.aliasName)) {
            holder.setText(R.id.tvNickName, item.name)
            ColorTextHelper.applyColors(holder.getView(R.id.tvNickName), mActivity, item.colors, R.color.color_000000)
        } else {
            holder.setText(R.id.tvNickName, item.aliasName)
            ColorTextHelper.applyColors(holder.getView(R.id.tvNickName), mActivity, null, R.color.color_000000)
        }
        val tvComment = holder.getView<TextView>(R.id.tvComment)
        // This resets the text color and icon on every bind because view holders are reused.
        // Without it, a row last bound as a reward (type 7) would keep the yellow text and reward
        // icon.
        tvComment.run {
            setCompoundDrawables(null, null, null, null)
            setTextColor(mActivity.getColor(R.color.color_000000))
        }
        // 4: like, 5: reply, 6: reply to comment, 7: reward
        when (item.type) {
            4 -> {
                holder.setText(R.id.tvNickType, mActivity.getString(R.string.feature_notice_like))
                holder.setGone(R.id.tvComment, true)
                holder.setGone(R.id.ivLike, false)
            }
            5 -> {
                holder.setText(R.id.tvNickType, mActivity.getString(R.string.feature_notice_reply))
                holder.setGone(R.id.tvComment, false)
                holder.setGone(R.id.ivLike, true)
                holder.setText(R.id.tvComment, item.content)
            }
            6 -> {
                holder.setText(R.id.tvNickType, mActivity.getString(R.string.feature_notice_reply_comment))
                holder.setGone(R.id.tvComment, false)
                holder.setGone(R.id.ivLike, true)
                holder.setText(R.id.tvComment, item.content)
            }
            7 -> {
                tvComment.setTextColor(mActivity.getColor(R.color.yellow))
                val draw = ResourcesCompat.getDrawable(resources, R.mipmap.icon_mopment_reward, null)
                // setCompoundDrawables draws nothing when a drawable has no bounds, so this gives
                // the icon its intrinsic minimum size. If the drawable is null, no icon is set.
                draw?.setBounds(0, 0, draw.minimumWidth, draw.minimumHeight)
                tvComment.setCompoundDrawables(draw, null, null, null)
                holder.setText(R.id.tvNickType, mActivity.getString(R.string.feature_notice_reward))
                holder.setGone(R.id.tvComment, false)
                holder.setGone(R.id.ivLike, true)
                holder.setText(R.id.tvComment, item.content)
            }
        }
        holder.setText(R.id.tvDateTime, item.time)

        val rivFeatureAvatar = holder.getView<RoundView>(R.id.rivFeatureAvatar)
        val tvAvatarContent = holder.getView<TextView>(R.id.tvAvatarContent)

        val momentPic = item.momentPic
        // With no moment pictures (null or empty), the moment's text is shown in place of the
        // thumbnail. Otherwise only the first picture is loaded, so a moment with three pictures
        // shows index 0.
        if (momentPic.isNullOrEmpty()) {
            rivFeatureAvatar.visibility = View.GONE
            tvAvatarContent.visibility = View.VISIBLE
            holder.setText(R.id.tvAvatarContent, item.momentContent)
        } else {
            rivFeatureAvatar.visibility = View.VISIBLE
            tvAvatarContent.visibility = View.GONE
            ImageLoader.loadImage(mActivity, item.momentPic?.get(0), rivFeatureAvatar)
        }
    }

    override fun onCallback(page: Int, pageSize: Int) {
        // On success, a RefreshEvent keyed by its class simple name is posted before the data
        // reaches onHttpSuccess. On failure, the first callback argument is ignored and a null
        // message becomes an empty string for onHttpFail.
        HttpFeatureRequest.featureNotice(mActivity.lifecycleScope, page, pageSize, {
            LiveEventBus
                .get(RefreshEvent::class.simpleName.toString(), RefreshEvent::class.java)
                .post(RefreshEvent())
            onHttpSuccess(it)
        }, { _, msg -> onHttpFail(msg ?: "") })
    }

    override fun getItemLayout(): Int = R.layout.item_feature_notice

    override fun getTitleLabel(): String = mActivity.getString(R.string.message_center)

    override fun onAdapterItemClick(position: Int, item: FeatureNotice) {
        super.onAdapterItemClick(position, item)
        // super runs first so the base handling happens, then the feature screen opens with the
        // tapped position and the item's momentId. All other arguments are fixed.
        ActivityRouter.openFeature(mActivity, "", FeaturePageType.PUBLIC, false, position, item.momentId, 0)
    }

}
