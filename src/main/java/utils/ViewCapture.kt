/*
 * Draws a view synchronously into a new ARGB_8888 bitmap on the calling thread, lays the view out
 * at its natural size first if it has no size, and hands the result to a callback.
 */
package utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Draws a view into a bitmap, e.g. a share card or a QR code layout to save or share. */
object ViewCapture {

    /**
     * Calls [onStart], then draws [view] as laid out (measured first if it never was) into a
     * bitmap of its size and hands that to [onEnd]; the view may already be detached.
     */
    fun captureView(view: View, onStart: () -> Unit = {}, onEnd: (Bitmap) -> Unit) {
        onStart()
        run {
            // A view that was never laid out has zero size; measuring it UNSPECIFIED lets it take
            // its content size.
            if (view.width == 0 || view.height == 0) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            // Each side is raised to at least 1 px, because createBitmap throws on a zero width or
            // height.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Runs before captureView returns; the bitmap is passed to the callback and is not
            // recycled here.
            onEnd(bitmap)
        }
    }
}
