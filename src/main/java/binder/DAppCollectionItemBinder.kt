/*
 * Binds one favourite-DApp record into a list row through the shared image loader and the
 * adapter's view holder.
 */
package binder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.app.business.base.module.realm.table.RmDAppCollection
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.browse.R
import image.ImageLoader

/**
 * Fills a favourite-DApp row of the browse screens: logo, name, and the divider, which the last
 * row hides.
 */
object DAppCollectionItemBinder {

    fun bind(activity: Activity, holder: BaseViewHolder, item: RmDAppCollection, isLast: Boolean) {
        ImageLoader.loadImage(activity, item.image, holder.getViewOrNull<ImageView>(R.id.rivLogo))
        holder.setText(R.id.tvName, item.name)
        // getViewOrNull lets the row layout omit the divider, and the caller decides isLast, so a
        // one-item list passes true and shows no divider.
        holder.getViewOrNull<View>(R.id.viewLine)?.visibility = if (isLast) View.GONE else View.VISIBLE
    }
}
