/*
 * Styles a toast with dark text on a white box, centred on screen, by reusing the toastText
 * builder.
 */
package toast

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.config.IToastStyle

/**
 * The light toast: dark text on a white rounded box, centred on the screen.
 */
class WhiteToastStyle : IToastStyle<TextView> {
    override fun createView(context: Context): TextView = toastText(context, Color.parseColor("#333333"), Color.WHITE)

    override fun getGravity(): Int = Gravity.CENTER
}
