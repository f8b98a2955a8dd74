/*
 * Binds each FeatureMsg to item_share_message: the sender name and avatar are always filled, and
 * status chooses whether content is shown as text or loaded as a picture.
 */
package com.app.business.base.module.adapter

import com.app.base.business.network.entity.feature.FeatureMsg
import com.app.business.base.module.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.ImageLoader

/** Chat messages quoted in a post: sender avatar and name, then the text or the picture. */
class MessageAdapter : BaseQuickAdapter<FeatureMsg, BaseViewHolder>(R.layout.item_share_message) {

    override fun convert(holder: BaseViewHolder, item: FeatureMsg) {
        holder.setText(R.id.tvName, item.name)
        ImageLoader.loadAvatar(context, item.avatar, holder.getView(R.id.rivAvatar))
        // Status "0" is a text message; otherwise the content is a picture URL.
        if (item.status == "0") {
            // Both views are set in each branch because holders are recycled: a holder that last
            // showed a picture must hide it again for a text message.
            holder.setGone(R.id.rivImage, true)
            holder.setGone(R.id.tvMessage, false)
            holder.setText(R.id.tvMessage, item.content)
        } else {
            holder.setGone(R.id.tvMessage, true)
            holder.setGone(R.id.rivImage, false)
            // Here content is passed to ImageLoader as the picture source instead of being shown
            // as text.
            ImageLoader.loadImage(context, item.content, holder.getView(R.id.rivImage))
        }
    }
}
