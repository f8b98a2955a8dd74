/*
 * Reports keyboard changes through one listener: start() shows a zero-width popup, each global
 * layout of that popup calls onLayout, and onLayout reports only when the height differs from the
 * last one. Call setListener before start, because a change seen while no listener is set still
 * updates lastHeight and is not reported again.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Measures the soft keyboard's height: an invisible full-height popup resizes with the keyboard,
 * and the part of the screen it loses is the keyboard.
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    private val popupView = FrameLayout(activity)
    private val parentView: View = activity.window.decorView
    private var listener: ((Boolean, Int, Int, Int) -> Unit)? = null
    /**
     * -1 can never equal a measured height, which is at least 0, so the first layout always
     * reports.
     */
    private var lastHeight = -1

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering any of the activity's content.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        popupView.viewTreeObserver.addOnGlobalLayoutListener { onLayout() }
    }

    /** Shows the measuring popup once the activity's window is attached. */
    fun start() {
        // A call made before the window has a token does nothing and has to be made again later;
        // isShowing stops a second show.
        if (!isShowing && parentView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * [listener] gets, on every change of the keyboard height: whether it shows, then the status
     * bar's, the keyboard's (0 when it is hidden) and the navigation bar's heights in pixels.
     */
    fun setListener(listener: (Boolean, Int, Int, Int) -> Unit) {
        this.listener = listener
    }

    private fun onLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        // The visible frame's bottom moves up by the keyboard: with heightPixels 2400 and
        // rect.bottom 1500 the height is 900, and coerceAtLeast keeps it 0 when the bottom lies
        // below heightPixels.
        val height = (screenHeight - rect.bottom).coerceAtLeast(0)
        if (height == lastHeight) return
        lastHeight = height
        // 0 when the root has no insets yet.
        val navigationBar = ViewCompat.getRootWindowInsets(parentView)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        listener?.invoke(height > 0, rect.top, height, navigationBar)
    }
}
