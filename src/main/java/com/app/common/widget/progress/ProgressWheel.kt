/*
 * Self-animating view. onSizeChanged fits a square stroke box into the padded content area, and
 * onDraw paints a fixed 270-degree arc, then advances its start angle and schedules the next
 * frame.
 */
package com.app.common.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Indeterminate spinner: an arc turning round while the view is shown. */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val barWidth = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#037BFF")
    }
    private val bounds = RectF()
    private var startAngle = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The square side is the shorter content side, centred along the longer one and inset by
        // half the stroke so the stroke stays inside. At 100x60 px with no padding and density 2,
        // barWidth is 6 and bounds run from 23,3 to 77,57.
        val size = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (w - paddingLeft - paddingRight - size) / 2 + barWidth / 2
        val top = paddingTop + (h - paddingTop - paddingBottom - size) / 2 + barWidth / 2
        bounds.set(left, top, left + size - barWidth, top + size - barWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(bounds, startAngle, 270f, false, paint)
        // Only a visible view schedules the next frame, 8 degrees further on and wrapped below
        // 360, so a hidden or gone view stops the loop.
        if (visibility == VISIBLE) {
            startAngle = (startAngle + 8f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
