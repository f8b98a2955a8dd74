/*
 * Defines the default toast style and the shared text-view builder it uses, which WhiteToastStyle
 * also calls with its own colours.
 */
package toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.config.IToastStyle

/**
 * The app's usual toast: white text on a dark rounded box, centred on the screen.
 */
class DefaultToastStyle : IToastStyle<TextView> {
    /**
     * The hex literal exceeds the Int range, so it is a Long and needs toInt to become an ARGB
     * colour Int.
     */
    override fun createView(context: Context): TextView = toastText(context, Color.WHITE, 0xCC000000.toInt())

    override fun getGravity(): Int = Gravity.CENTER
}

/**
 * The toast text view: 14sp text in a rounded box with padding.
 */
internal fun toastText(context: Context, textColor: Int, backgroundColor: Int): TextView {
    // Padding and corner radius are given in dp and multiplied by density to get pixels, e.g. 16
    // dp at density 2.0 is 32 px.
    val density = context.resources.displayMetrics.density
    val view = TextView(context)
    view.setTextColor(textColor)
    view.textSize = 14f
    view.gravity = Gravity.CENTER
    val horizontal = (16 * density).toInt()
    val vertical = (10 * density).toInt()
    view.setPadding(horizontal, vertical, horizontal, vertical)
    // A fresh drawable per view, so toasts never share mutable background state.
    view.background = GradientDrawable().apply {
        setColor(backgroundColor)
        cornerRadius = 8 * density
    }
    return view
}
