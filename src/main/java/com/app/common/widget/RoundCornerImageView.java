/*
 * Clips an image view's drawing to a rounded rectangle with a radius for each corner. init reads
 * the corner radii from XML, and any corner left at 0 takes the shared radius. onLayout stores the
 * view size, and onDraw builds a path with curves at the corners and clips to it before the image
 * draws. Clipping is skipped when the radii do not fit the view.
 */
package com.app.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.common.R;

public class RoundCornerImageView extends AppCompatImageView {
    public int     leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;
    public int     defaultRadius = 0;
    public float   viewWidth;
    public float   viewHeight;
    public int     radius;

    public final void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        radius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_radius1, defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_left_top_radius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_right_top_radius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_right_bottom_radius, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_left_bottom_radius, defaultRadius);
        // A corner equal to defaultRadius (0) counts as unset, so an explicit 0 still takes
        // radius. With radius 16 and left_top 8, the top-left corner is 8 and the others 16.
        if (defaultRadius == leftTopRadius)
            leftTopRadius = radius;
        if (defaultRadius == rightTopRadius)
            rightTopRadius = radius;
        if (defaultRadius == rightBottomRadius)
            rightBottomRadius = radius;
        if (defaultRadius == leftBottomRadius)
            leftBottomRadius = radius;
        typedArray.recycle();
    }

    public RoundCornerImageView(Context context) {
        // Chains through the other constructors, which each call init, so init runs three times
        // with the same attributes.
        this(context,null);
        init(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sums the larger radius on each side; all radii at 16 give 32 each way, so clipping needs
        // width >= 32 and height > 32.
        int xDiff = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int yDiff = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
        if (viewWidth >= xDiff && viewHeight > yDiff) {
            Path path = new Path();
            // Traces the outline clockwise from the top-left. Each quadTo uses the real corner as
            // its control point to curve between the edges.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    /**
     * 获取view的真实宽高
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stays 0 before the first layout, so onDraw never clips until then.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        // init has already run in the three-argument constructor, so it runs twice here.
        init(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
