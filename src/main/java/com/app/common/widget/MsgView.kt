/*
 * Text view that draws its own red rounded background and sizes itself from a count. setUnReadNum
 * sets the text, layout size and visibility, while onSizeChanged keeps the corners at half the
 * height so any size reads as a circle or pill.
 */
package com.app.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** Red unread badge: a dot, a count, or hidden. */
class MsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val badge = GradientDrawable().apply { setColor(BADGE_COLOR) }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        // 10 sp is set only when the view is built in code, so a text size given in XML is not
        // overridden.
        if (attrs == null) setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        background = badge
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        badge.cornerRadius = h / 2f
    }

    /** -1 (or less) hides the badge, 0 shows a plain dot, a positive number shows it (99+ above 99). */
    fun setUnReadNum(num: Int) {
        when {
            num < 0 -> visibility = View.GONE
            num == 0 -> {
                text = ""
                val size = dp(8)
                // layoutParams is null until the view has a parent, so the 8 dp square dot size
                // applies only after that; reassigning it triggers a new layout.
                layoutParams?.let { it.width = size; it.height = size; layoutParams = it }
                visibility = View.VISIBLE
            }
            else -> {
                text = if (num > 99) "99+" else num.toString()
                val height = dp(16)
                layoutParams?.let {
                    it.height = height
                    // One digit gets a fixed 16 dp square, which draws as a circle. From 10 on,
                    // the width wraps the text, and minWidth keeps it at least 16 dp wide; for
                    // example, 150 shows "99+" in a pill.
                    it.width = if (num > 9) android.view.ViewGroup.LayoutParams.WRAP_CONTENT else height
                    layoutParams = it
                }
                setPadding(dp(4), 0, dp(4), 0)
                minWidth = height
                visibility = View.VISIBLE
            }
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private companion object {
        val BADGE_COLOR = Color.parseColor("#FF3B30")
    }
}
