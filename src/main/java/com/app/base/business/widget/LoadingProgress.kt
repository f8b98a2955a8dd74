/*
 * Draws a spinning ProgressDrawable on top of the children of a RelativeLayout while a loading
 * flag is set. startLoading sets the flag, starts the animation and forces a redraw. setLoading
 * only sets the flag, so clearing it hides the spinner from the next redraw on but neither stops
 * the drawable nor invalidates the view.
 */
package com.app.base.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.layout.util.SmartUtil

class LoadingProgress(ctx: Context, attr: AttributeSet) : RelativeLayout(ctx, attr) {


    var mProgressDrawable: ProgressDrawable? = null
    private var loading: Boolean = false;


    init {
        mProgressDrawable = ProgressDrawable()
        // With this view as callback, animation frames invalidate it; verifyDrawable must accept
        // the drawable for that to work.
        mProgressDrawable!!.setCallback(this)
        // Bounds of 20dp square; the centering in dispatchDraw uses them.
        mProgressDrawable!!.setBounds(0, 0, SmartUtil.dp2px(20f), SmartUtil.dp2px(20f))
    }

    public fun startLoading() {
        loading = true
        mProgressDrawable!!.start()
        invalidate()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return who === mProgressDrawable || super.verifyDrawable(who)
    }


    override fun dispatchDraw(canvas: Canvas) {
        // Drawn after the children so that the spinner sits on top of them.
        super.dispatchDraw(canvas)
        if (loading) {
            val drawable: Drawable = mProgressDrawable!!
            // For a 300px wide view and 60px bounds, the translation is 120px across and 10px
            // down; restore undoes it for later drawing.
            canvas.save()
            // Centered horizontally, centred on y = 40
            canvas.translate(
                width / 2f - drawable.bounds.width() / 2f,
                40 - drawable.bounds.height() / 2f
            )
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    public fun isLoading(): Boolean {
        return loading
    }

    public fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
