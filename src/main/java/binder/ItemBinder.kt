/*
 * Turns one settings entry into a row's views, picks each view's visibility from the entry, and
 * wires the switch back to the caller. Every view is looked up with getViewOrNull, so a row layout
 * that lacks some of these views still binds.
 */
package binder

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.app.base.business.R
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.base.business.network.entity.mine.ItemType
import com.app.common.widget.MsgView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Fills a settings row from a [DefaultItemEntity]: icon, title, content, then by type an arrow
 * (opens something), a switch (hands the row with its new check state to [onToggle]) or nothing,
 * and the unread badge.
 */
object ItemBinder {

    fun bind(
        holder: BaseViewHolder,
        position: Int,
        item: DefaultItemEntity,
        onToggle: (Int, DefaultItemEntity) -> Unit
    ) {
        holder.getViewOrNull<TextView>(R.id.tvTitle)?.text = item.title
        holder.getViewOrNull<TextView>(R.id.tvContent)?.text = item.content
        holder.getViewOrNull<ImageView>(R.id.ivIcon)?.let {
            // An icon of 0 means there is no resource, so the view is hidden rather than left
            // showing a recycled row's image.
            if (item.icon != 0) {
                it.setImageResource(item.icon)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        holder.getViewOrNull<ImageView>(R.id.ivArrow)?.let {
            // A zero iconRight keeps the layout's own arrow image, and the arrow shows only for
            // TYPE_INTENT rows.
            if (item.iconRight != 0) it.setImageResource(item.iconRight)
            it.visibility = if (item.type == ItemType.TYPE_INTENT) View.VISIBLE else View.GONE
        }
        holder.getViewOrNull<View>(R.id.switchBtn)?.let { switch ->
            switch.visibility = if (item.type == ItemType.TYPE_SWITCH) View.VISIBLE else View.GONE
            if (switch is CompoundButton) {
                switch.isChecked = item.check
                // The listener copies the switch's new state into the entry before calling
                // onToggle, so the callback already sees the updated item.check.
                switch.setOnClickListener { item.check = switch.isChecked; onToggle(position, item) }
            }
        }
        holder.getViewOrNull<MsgView>(R.id.tvMsgCount)?.setUnReadNum(item.unReadCount)
    }
}
