/*
 * Binds one reply row in a comment list. It shows the avatar, a display name (alias first), an
 * optional reply target, a colored name, the time and the comment text. Tapping the avatar opens
 * that user's page. A long press on the comment copies it. Taps on the comment go to the row's own
 * click unless a link inside the text was tapped. The link callbacks and the text click handler
 * tell these cases apart through one shared flag, linkClicked.
 */
package com.teldavex.wallet.feature.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.app.base.business.network.entity.feature.CommentList
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.feature.R
import linktext.listener.LinkClickListener
import io.rong.imkit.widget.linkTextViewMovementMethod
import clipboard.ClipboardHelper
import router.UserRouter
import extension.onClick
import image.ImageLoader
import text.ColorTextHelper

class CommentSecondItemAdapter: BaseQuickAdapter<CommentList, BaseViewHolder>(R.layout.item_second_comment) {

    // Set by the link callbacks so a link tap does not also trigger the item click
    private var linkClicked: Boolean = false


    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: CommentList) {
        // This flag is a single field shared by every row of the adapter. Resetting it on each
        // bind keeps a value left by another row from swallowing the next tap.
        linkClicked = false
        ImageLoader.loadImage(context, item.avatar, holder.getView(R.id.rivAvatar))

        // The alias is used when it is non-null and non-empty; otherwise the account name is
        // shown.
        holder.setText(R.id.tvUserName, if (!TextUtils.isEmpty(item.alias_name)) item.alias_name else item.name)
        if (TextUtils.isEmpty(item.replyName)){
            // Visibility is set in both branches because holders are recycled. A row with no reply
            // target must not keep the previous row's label.
            holder.setGone(R.id.tvReplyUserName, true)
        }else{
            holder.setGone(R.id.tvReplyUserName, false)
            holder.setText(R.id.tvReplyUserName, item.replyName)
        }
        ColorTextHelper.applyColors(holder.getView<TextView>(R.id.tvUserName), context, item.colors, R.color.color_999999)
        holder.setText(R.id.tvDatetime, item.time)
        holder.getView<View>(R.id.rivAvatar).onClick {
            UserRouter.openUser(item.user_id)
        }
        val tempView = holder.getView<TextView>(R.id.tvComment)
        // Both the URL callback and the topic callback store the click value they receive in
        // linkClicked, for the click handler below to read.
        tempView.linkTextViewMovementMethod(item.comment, object : LinkClickListener {
            override fun onClickUrl(click: Boolean, url: String?) {
                linkClicked = click
            }

            override fun onClickUrlTopic(click: Boolean, url: String?) {
                linkClicked = click
            }
        })
        // If a link set the flag, the tap is used up and the flag is cleared. Otherwise the tap is
        // passed to itemView so the adapter's item click runs.
        tempView.onClick { if (linkClicked) {
            linkClicked = false
        } else {
            holder.itemView.performClick()
        }}
        tempView.setOnLongClickListener{
            ClipboardHelper.copy("comment", item.comment)
            ToastUtil.showMessage(context.getString(R.string.copy_success))
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}
