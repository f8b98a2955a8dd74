/*
 * Base for bottom-anchored dialogs. Once the dialog starts, its window is pinned to the bottom and
 * stretched to full width, and getHeight is the only height hook.
 */
package com.app.common.bt.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * Dialog anchored to the bottom edge at full screen width; height fits the content unless a
 * subclass overrides getHeight.
 */
abstract class BaseBottomDialogFragment<VB : ViewBinding> : BtDialogFragment<VB>() {

    override val gravityStyle: Int get() = Gravity.BOTTOM

    override fun onStart() {
        super.onStart()
        // When no dialog or window is present, the layout step is skipped, but the dim call still
        // runs.
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Subclasses may return MATCH_PARENT or a pixel height here.
            lp.height = getHeight()
            window.attributes = lp
        }
        // Dims behind the window at half strength.
        dialogTransparent(0.5f)
    }

    /**
     * Override to change the window height; defaults to fitting content.
     */
    open fun getHeight() = WindowManager.LayoutParams.WRAP_CONTENT
}
