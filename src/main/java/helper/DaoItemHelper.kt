/*
 * Fills one list row's avatar, title and introduction from a DaoList, preferring the row's own
 * name and falling back to its nested info.
 */
package helper

import android.app.Activity
import android.widget.ImageView
import com.app.base.business.network.entity.dao.DaoList
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.dao.R
import image.ImageLoader

/**
 * Binds a DAO row (layout item_dao_list): the group's avatar, its name and its introduction.
 */
object DaoItemHelper {

    fun bind(activity: Activity, holder: BaseViewHolder, item: DaoList) {
        ImageLoader.loadAvatar(activity, item.info?.pic, holder.getView<ImageView>(R.id.rivAvatar))
        // An empty name falls back to info's name, and a missing info gives an empty title, so
        // null never reaches the view.
        holder.setText(R.id.tvTitle, item.name.ifEmpty { item.info?.name.orEmpty() })
        holder.setText(R.id.tvContent, item.info?.note.orEmpty())
    }
}
