/*
 * Colours a TextView from a list of colour strings. Unparseable entries are dropped, then the
 * count of what is left picks the style: the default colour, one plain colour, or a horizontal
 * gradient across the text.
 */
package text

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Paints a user name in the user's NFT colours: one colour, a gradient of several, or a default. */
object ColorTextHelper {

    /**
     * [colors] are colour strings such as "#FF0000"; with none usable the text gets [default],
     * a colour resource id or a colour string.
     */
    fun applyColors(textView: TextView, context: Context, colors: List<String>?, default: Any) {
        // Color.parseColor throws IllegalArgumentException on an unknown colour, so such entries
        // drop out, e.g. ["#FF0000", "x"] leaves one colour.
        val parsed = colors.orEmpty().mapNotNull {
            try {
                Color.parseColor(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        // Clears any gradient from an earlier call, since a shader would override the plain
        // colours set below.
        textView.paint.shader = null
        when {
            // An Int default is taken as a colour resource id; anything else is parsed from its
            // string form.
            parsed.isEmpty() -> textView.setTextColor(
                if (default is Int) ContextCompat.getColor(context, default) else Color.parseColor(default.toString())
            )
            parsed.size == 1 -> textView.setTextColor(parsed[0])
            else -> {
                // The first colour shows until the posted gradient replaces it.
                textView.setTextColor(parsed[0])
                // Spread over the text as drawn, once it is laid out.
                textView.post {
                    val width = textView.paint.measureText(textView.text.toString())
                    // The gradient spans x 0 to the drawn text width with the colours evenly
                    // spaced (null positions); CLAMP extends the end colours past that width.
                    textView.paint.shader = LinearGradient(0f, 0f, width, 0f, parsed.toIntArray(), null, Shader.TileMode.CLAMP)
                    textView.invalidate()
                }
            }
        }
    }
}
