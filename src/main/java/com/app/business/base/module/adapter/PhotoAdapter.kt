/*
 * Shows a list of picture URLs as CENTER_CROP square cells, building each cell in code instead of
 * from a layout.
 */
package com.app.business.base.module.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.ImageLoader

/** Square picture cells of a post's image grid, one per URL. */
class PhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(0) {

    /**
     * The layout id given to the adapter is 0, so this override creates the item view itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val image = SquareImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // The WRAP_CONTENT height is not used as given: SquareImageView measures its height with
        // the width's spec.
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return createBaseViewHolder(image)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The cast holds because onCreateDefViewHolder makes the ImageView itself the item view.
        ImageLoader.loadImage(context, item, holder.itemView as ImageView)
    }

    /** As tall as it is wide. */
    private class SquareImageView(context: Context) : AppCompatImageView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Passing the width spec for both dimensions gives the height the same constraint;
            // with a cell width fixed at 120 px the cell is 120 px tall.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
