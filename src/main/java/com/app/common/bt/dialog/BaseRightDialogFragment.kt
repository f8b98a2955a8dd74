/*
 * Counterpart of the left base for dialogs on the right. After BaseDialogFragment.onStart it
 * applies a right theme, a translucent colour, full screen width and the height from getHeight,
 * which defaults to full screen. Then it dims the background by half.
 */
package com.app.common.bt.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.app.common.R
import com.app.common.utils.DisplayUtils

abstract class BaseRightDialogFragment<VB : ViewBinding> : BtDialogFragment<VB>() {

    override val gravityStyle: Int get() = Gravity.RIGHT
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogRightCustomerStyle)
    }

    /**
     * A Long literal, narrowed with toInt() to the ARGB int that ColorDrawable takes.
     */
    private val white = 0xB3FFFFFF

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            //去掉Dialog默认的padding
            window.setBackgroundDrawable(ColorDrawable(white.toInt()))
            val lp = window.attributes
            lp.gravity = Gravity.RIGHT
            lp.width = DisplayUtils.getDisplayPxWidth()
            lp.height = getHeight()
            window.attributes = lp
        }
        dialogTransparent(0.5f)
    }


    open fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT
}
