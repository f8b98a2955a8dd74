/*
 * Binds DaoMembers rows into the item_search_conversation layout. Each row shows the avatar from
 * pic and a name tinted by the member's colors, with color_000000 as the fallback. It also shows
 * the address with a chain icon drawn to its left.
 */
package io.rong.debox.ui

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.app.base.business.network.entity.dao.DaoMembers
import com.app.base.business.widget.AvatarGroupView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.rong.imkit.debox.R
import text.ColorTextHelper

class SearchUserAdapter : BaseQuickAdapter<DaoMembers, BaseViewHolder> {

    constructor() : super(R.layout.item_search_conversation);


    override fun convert(holder: BaseViewHolder, item: DaoMembers) {
        holder.getView<AvatarGroupView>(R.id.avatarView).setData(item.pic)
        holder.setText(R.id.tvName,
            if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name)
        ColorTextHelper.applyColors(holder.getView<TextView>(R.id.tvName), context, item.colors,
            com.app.business.base.module.R.color.color_000000)
        // A chain_id of 1 selects icon_user_eth; any other value, for example 2, selects
        // icon_user_bsc.
        val drawable: Drawable? = ResourcesCompat.getDrawable(context.resources,
            if (item.chain_id == 1L) R.mipmap.icon_user_eth else R.mipmap.icon_user_bsc,
            null)
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size. A null drawable leaves the row without an icon.
        drawable?.setBounds(0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight);
        holder.getView<TextView>(R.id.tvContent)
            .setCompoundDrawables(drawable, null, null, null)
        holder.setText(R.id.tvContent, item.address);
    }
}
