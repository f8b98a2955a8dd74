/*
 * Image view that uses CENTER_CROP and clips its drawing to an ellipse fitted to its bounds or to
 * a rounded rectangle before the image is drawn. The init block reads the mode and radius once
 * from the AppRoundView attributes. After that, setRadius and resetMode change them, and onDraw
 * reads both on every draw.
 */
package com.app.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.app.common.R
import com.app.common.utils.DisplayUtils

/**
 * 圆角或者圆形View
 */
@SuppressLint("CustomViewStyleable")

class RoundView @JvmOverloads constructor(
    var ctx: Context,
    attrs: AttributeSet?
) :
    AppCompatImageView(ctx, attrs) {

    //不设置裁剪
    private val modeNone = 0

    //圆
    private val modeCircle = 1

    //半径矩形
    private val modeRadius = 2

    //当前模式
    private var mode: Int = modeRadius

    //半径矩形，默认半径
    private var radius: Int = 20

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppRoundView, 0, 0)
        // If the type attribute is missing, the mode becomes 0 (no clip), which replaces the
        // modeRadius default set on the field.
        mode = if (ta.hasValue(R.styleable.AppRoundView_type)){
            ta.getInt(R.styleable.AppRoundView_type, modeNone)
        }else{
            modeNone
        }
        // If roundRadius is missing, radius stays at 20 and is used as pixels.
        radius = if (ta.hasValue(R.styleable.AppRoundView_roundRadius)) {
            ta.getDimensionPixelSize(R.styleable.AppRoundView_roundRadius, radius)
        } else {
            radius
        }
        ta.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The clip must be set before super.onDraw so the image is drawn inside the path.
        if (mode != modeNone) {
            val path = Path()
            if (mode == modeCircle) {
                // Corner radii of half the width and half the height turn the rectangle into a
                // fitted ellipse. A 100x60 view gives rx 50 and ry 30, so the shape is a circle
                // only when the view is square.
                path.addRoundRect(
                    RectF(
                        0f, 0f, width.toFloat(), height.toFloat()
                    ), (width / 2).toFloat(), (height / 2).toFloat(), Path.Direction.CW
                )
            } else {
                // Every mode other than 0 and 1 ends up here, including 2 and any other integer
                // from XML, and radius is used in pixels.
                path.addRoundRect(
                    RectF(
                        0f, 0f, width.toFloat(), height.toFloat()
                    ), radius.toFloat(), radius.toFloat(), Path.Direction.CW
                )
            }
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }

    //半径矩形，半径单位dp
    fun setRadius(roundRadius: Int) {
        // This switches to rounded-rectangle mode even if XML chose none or circle, and both
        // values are picked up on the next onDraw.
        mode = modeRadius
        radius = DisplayUtils.dp2px(ctx, roundRadius.toFloat())
    }


    fun resetMode() {
        // Clipping stops from the next onDraw, and radius is left unchanged.
        mode = modeNone
    }

}
