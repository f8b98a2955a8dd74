/*
 * Changes only alpha; the RGB channels are kept.
 */
package helper

import android.graphics.Color

/** Colour arithmetic for bars that fade in while a header collapses. */
object ColorUtils {

    /** [color] with its alpha scaled by [fraction] (0 = transparent, 1 = as given). */
    fun blend(color: Int, fraction: Float): Int {
        // Clamped then truncated: alpha 255 at 0.5 gives 127.
        val alpha = (Color.alpha(color) * fraction.coerceIn(0f, 1f)).toInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
