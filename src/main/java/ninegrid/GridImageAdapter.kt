/*
 * Supplies nine-grid cells as rounded image views and loads each cell's item through
 * ImageLoader.loadAvatar. The radius is truncated to an Int when applied, so 4.8 becomes 4.
 */
package ninegrid

import android.content.Context
import android.widget.ImageView
import com.app.common.widget.RoundView
import image.ImageLoader

/** Nine-grid cells showing image URLs in rounded cells with corner [radius] in dp. */
class GridImageAdapter<T>(private val radius: Float) : NineGridAdapter<T>() {

    override fun createView(context: Context): ImageView {
        return RoundView(context, null).also { it.setRadius(radius.toInt()) }
    }

    override fun bindView(context: Context, view: ImageView, data: T) {
        ImageLoader.loadAvatar(context, data, view)
    }
}
