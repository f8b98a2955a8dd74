/*
 * Base for dialogs anchored to the left. It swaps in a left theme, then in onStart reshapes the
 * window that BaseDialogFragment.onStart set up: white background, three quarters of the screen
 * width, and the height from getHeight. Finally it dims the background by half.
 */
package com.app.common.bt.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.app.common.R
import com.app.common.utils.DisplayUtils

/**
 * 左边弹出的弹窗
 */
abstract class BaseLeftDialogFragment<VB : ViewBinding> : BtDialogFragment<VB>() {

    override val gravityStyle: Int get() = Gravity.LEFT
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogLeftCustomerStyle)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            //去掉Dialog默认的padding
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            val lp = window.attributes
            lp.gravity = Gravity.LEFT
            // Division runs first: 1080 px gives 1080/4 = 270, times 3 = 810.
            lp.width = DisplayUtils.getDisplayPxWidth()/4*3
            lp.height = getHeight()
            window.attributes = lp
        }
        dialogTransparent(0.5f)
    }
    open fun getHeight() = WindowManager.LayoutParams.WRAP_CONTENT
}
