/*
 * Binds feed rows and runs their row actions. bindItem fills the author block, badges, the content
 * block chosen by status and the counts, then attaches throttled listeners for like, collect and
 * more. Like and collect send a toggle request and write the answer into the same FeatureList
 * object and only that row's views, so later rebinds show the new state. Menu actions either
 * rebind just the row through the adapter or call onRefresh to reload the list. Subclasses
 * override isAdmin and groupId, which only the menu and the pin request read.
 */
package featureitem

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.enums.FeatureMoreType
import com.app.business.base.module.enums.FeaturePageType
import com.app.business.base.module.enums.FeaturePushType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.feature.FeatureMorePopup
import com.teldavex.wallet.feature.R
import com.varunest.sparkbutton.SparkButton
import extension.onClick
import image.ImageLoader
import menu.FeatureMenuHelper
import router.ActivityRouter
import text.ColorTextHelper

/**
 * Binds a post (moment) row of a feed list (layout item_feature_list): who posted it, its text,
 * images, link or forwarded messages, its counts, and the like and collect toggles; the "more" button
 * offers the row's actions from FeatureMenuHelper (sharing and deleting are on the details page).
 * [onRefresh] reloads the list after an action that changes which posts it shows or their order.
 */
open class FeatureItemHelper(
    protected val activity: FragmentActivity,
    private val adapter: BaseQuickAdapter<FeatureList, BaseViewHolder>,
    private val pageType: FeaturePageType,
    private val onRefresh: () -> Unit
) {

    companion object {
        @JvmStatic
        fun itemLayout(): Int = R.layout.item_feature_list
    }

    /** Whether the user administers the group whose feed this is. */
    protected open val isAdmin: Boolean = false

    /** The group whose feed this is, 0 outside a group's feed. */
    protected open val groupId: Int = 0

    /**
     * Every visibility is set both ways and every listener replaced on each call, because a
     * recycled row still carries the last post's state.
     */
    fun bindItem(holder: BaseViewHolder, position: Int, item: FeatureList) {
        val avatar = holder.getView<ImageView>(R.id.rivAvatar)
        val userName = holder.getView<TextView>(R.id.tvUserName)
        // A group's post shows the group, except on the group's own feed, where its author is shown.
        if (item.group_id > 0 && pageType != FeaturePageType.GROUP) {
            ImageLoader.loadAvatar(activity, item.dao_avatar, avatar, R.mipmap.icon_default_dao)
            userName.text = item.dao_name
            holder.setGone(R.id.ivType, false)
        } else {
            ImageLoader.loadAvatar(activity, item.avatar, avatar, R.mipmap.icon_avatar)
            userName.text = if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name
            ColorTextHelper.applyColors(userName, activity, item.colors, R.color.color_000000)
            holder.setGone(R.id.ivType, true)
        }
        // The badge shows only for a level of 1 or more; the number is set even when hidden.
        holder.setGone(R.id.flAuthorLevel, item.creator_level <= 0)
        holder.setText(R.id.tvLevel, "${item.creator_level}")
        holder.setText(R.id.tvDatetime, item.datetime)
        // Only the value 1 shows the pin or private icon; 0 or any other value hides it.
        holder.setGone(R.id.ivTop, item.is_top != 1)
        holder.setGone(R.id.ivPrivate, item.is_private != 1)
        bindContent(holder, item)

        holder.setText(R.id.tvLikeCount, "${item.praise_count}")
        holder.setText(R.id.tvCommentCount, "${item.comment_count}")
        val like = holder.getView<SparkButton>(R.id.tvLike)
        // The checked state mirrors the cached flag, which praise later reads to choose between
        // liking and unliking.
        like.isChecked = item.praise
        // onClick drops taps within 500 ms, and praise also disables the button until its request
        // finishes.
        like.onClick { praise(like, holder, item) }
        val collect = holder.getView<SparkButton>(R.id.tvCollect)
        collect.isChecked = item.collect
        collect.onClick { collect(collect, item) }
        val more = holder.getView<View>(R.id.ivMore)
        more.onClick { showMore(more, holder, item) }
    }

    /**
     * status picks the one visible block of image-text, link or forwarded messages; the else
     * branch fills the image-text views.
     */
    private fun bindContent(holder: BaseViewHolder, item: FeatureList) {
        val type = item.status
        holder.setGone(R.id.ImageTextView, type != FeaturePushType.TYPE_IMAGE_TEXT.code)
        holder.setGone(R.id.UrlContentView, type != FeaturePushType.TYPE_URL.code)
        holder.setGone(R.id.ImContentView, type != FeaturePushType.TYPE_MESSAGE.code)
        when (type) {
            FeaturePushType.TYPE_URL.code -> {
                // A link post's own words are in comment; content is the link's description.
                setText(holder, R.id.tvContentUrl, item.comment)
                holder.setText(R.id.tvUrlTitle, item.title)
                holder.setText(R.id.tvUrlContent, item.content)
                val icon = holder.getView<ImageView>(R.id.rivIcon)
                // Only the first image is shown; the icon hides when the list is null or empty,
                // which also keeps index 0 from being read then.
                icon.isVisible = !item.img.isNullOrEmpty()
                if (!item.img.isNullOrEmpty()) ImageLoader.loadImage(activity, item.img!![0], icon)
            }
            FeaturePushType.TYPE_MESSAGE.code -> setText(holder, R.id.tvContentIm, item.content)
            else -> {
                setText(holder, R.id.tvContentImageText, item.content)
                val image = holder.getView<ImageView>(R.id.rivImage)
                image.isVisible = !item.img.isNullOrEmpty()
                if (!item.img.isNullOrEmpty()) ImageLoader.loadImage(activity, item.img!![0], image)
            }
        }
    }

    /**
     * Hides the view for null or empty text so an absent part leaves no gap; the text is set
     * either way.
     */
    private fun setText(holder: BaseViewHolder, id: Int, text: String?) {
        holder.setGone(id, TextUtils.isEmpty(text))
        holder.setText(id, text)
    }

    /**
     * Sends 0 when the post is already liked and 1 otherwise; on success the flag and count come
     * from the response rather than a local flip, and only this row's views change.
     */
    private fun praise(like: SparkButton, holder: BaseViewHolder, item: FeatureList) {
        like.playAnimation()
        // Disabled until onFinish so a second tap cannot send another request while the first
        // runs.
        like.isEnabled = false
        HttpFeatureRequest.featurePraise(activity.lifecycleScope, item.id, if (item.praise) 0 else 1, onSuccess = {
            item.praise = it.praise
            item.praise_count = it.praise_count
            like.isChecked = item.praise
            holder.setText(R.id.tvLikeCount, "${item.praise_count}")
        }, onFinish = { like.isEnabled = true })
    }

    /**
     * Sends the opposite of the cached flag and, on success, flips it locally since the response
     * is not read: a collected post sends 0 and ends uncollected.
     */
    private fun collect(collect: SparkButton, item: FeatureList) {
        collect.playAnimation()
        collect.isEnabled = false
        HttpFeatureRequest.featureCollect(activity.lifecycleScope, item.id, if (item.collect) 0 else 1, onSuccess = {
            item.collect = !item.collect
            collect.isChecked = item.collect
        }, onFinish = { collect.isEnabled = true })
    }

    /**
     * Menu choices come from FeatureMenuHelper for this page, the post's source, group, author and
     * flags, and the admin flag.
     */
    private fun showMore(anchor: View, holder: BaseViewHolder, item: FeatureList) {
        val types = FeatureMenuHelper.getMoreTypes(
            pageType, item.source, item.group_id, item.user_id, isAdmin, item.is_private, item.is_top
        ).filter { it != FeatureMoreType.SHARED && it != FeatureMoreType.DELETE }
        val popup = FeatureMorePopup(activity, types)
        popup.setOnSelectListener { type ->
            popup.dismiss()
            val scope = activity.lifecycleScope
            when (type) {
                // Forwarded-message posts open the message editor, others the post editor; the
                // group id goes as text only when above 0, so group_id 0 passes an empty string.
                FeatureMoreType.EDIT ->
                    if (item.status == FeaturePushType.TYPE_MESSAGE.code) {
                        ActivityRouter.toEditMessage(item.id, item.group_id.takeIf { it > 0 }?.toString().orEmpty())
                    } else {
                        ActivityRouter.openPush(item.id, item.group_id.takeIf { it > 0 }?.toString().orEmpty())
                    }
                FeatureMoreType.REPORT -> ActivityRouter.openReport(item.id, 0)
                // The post stays in the list, so only the flag is updated and the row rebound at
                // its current position.
                FeatureMoreType.PRIVATE, FeatureMoreType.PUBLIC ->
                    HttpFeatureRequest.featureTurnPrivate(scope, item.id, onSuccess = {
                        item.is_private = if (type == FeatureMoreType.PRIVATE) 1 else 0
                        adapter.notifyItemChanged(holder.layoutPosition)
                    })
                // Sets source to 1 or 0, then reloads the list, since which posts it shows can
                // change.
                FeatureMoreType.PUBLISH, FeatureMoreType.WITHDRAW ->
                    HttpFeatureRequest.featurePublishWithdraw(scope, type == FeatureMoreType.PUBLISH, item.id, onSuccess = {
                        item.source = if (type == FeatureMoreType.PUBLISH) 1 else 0
                        onRefresh()
                    })
                // Pins when is_top is not 1 and unpins otherwise, with groupId 0 outside a group
                // feed; is_top is left as is and the reload brings the new flag and order.
                FeatureMoreType.TOP, FeatureMoreType.CANCEL_TOP ->
                    HttpFeatureRequest.featureTop(scope, item.id, if (item.is_top == 1) 0 else 1, groupId, onSuccess = {
                        onRefresh()
                    })
                else -> {}
            }
        }
        popup.showAsDropDown(anchor)
    }
}
