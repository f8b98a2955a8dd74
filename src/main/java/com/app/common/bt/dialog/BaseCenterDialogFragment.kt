/*
 * Base for centred dialogs. At start the window is centred, its height wraps the content, and its
 * width is the screen width less a per-side margin.
 */
package com.app.common.bt.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.app.common.utils.DisplayUtils

/**
 * Dialog centred on the screen, as wide as the screen less getDialogMarginLr dp on each side.
 */
abstract class BaseCenterDialogFragment<VB : ViewBinding> : BtDialogFragment<VB>() {

    override val gravityStyle: Int get() = Gravity.CENTER

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // The margin is converted from dp and taken off both sides. On a 1080 px wide screen
            // at density 3, the default 30 dp is 90 px, leaving 1080 - 180 = 900 px.
            lp.width = DisplayUtils.getDisplayPxWidth() - 2 * DisplayUtils.dp2px(getDialogMarginLr())
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        // Dims behind the window at half strength.
        dialogTransparent(0.5f)
    }

    /**
     * Left and right margin in dp.
     */
    open fun getDialogMarginLr(): Float = 30f
}
