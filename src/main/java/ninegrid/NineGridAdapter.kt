/*
 * Subclasses choose the cell view through createView and fill each cell with its item through
 * bindView.
 */
package ninegrid

import android.content.Context
import android.widget.ImageView

/** Creates and fills the cells of a nine-grid image view. */
abstract class NineGridAdapter<T> {

    abstract fun createView(context: Context): ImageView

    abstract fun bindView(context: Context, view: ImageView, data: T)
}
