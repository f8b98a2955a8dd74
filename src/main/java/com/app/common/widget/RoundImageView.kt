/*
 * Clips the image drawing to a rounded rectangle whose corner radius is half the shorter side; the
 * shape is rebuilt on each draw from the current size.
 */
package com.app.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Image clipped to a circle (or, in a non-square view, a pill), e.g. an avatar. */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        // The path field is reused and reset on each draw, so onDraw allocates nothing; save and
        // restore keep the clip from reaching later drawing.
        clip.reset()
        clip.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
