/*
 * Draws a spinner of twelve rounded spokes around the center of a square view, fading from faint
 * to opaque around the circle, and turns the whole figure 30 degrees per frame. A ValueAnimator
 * steps frame from 0 to 11 every 600 ms without end, and each update triggers a redraw. Attaching
 * or becoming visible starts the animation; detaching or hiding tears it down. The side comes from
 * an attribute (default 32dp) or from the constructor.
 */
package com.app.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.app.common.R;
import com.app.common.utils.DisplayUtils;

public class LoadingView extends View {
    public static final int dotCount = 12;
    public static final int anglePerStep = 30;
    public Paint paint;
    public int   size;
    public int   color;
    /**
     * Ranges over 0..11; onDraw rotates by frame * 30 degrees.
     */
    public int   frame    = 0;
    public ValueAnimator animator;

    public LoadingView(Context context) {
        this(context,(AttributeSet)null);
    }

    private void updateFrame(ValueAnimator animator) {
        this.frame = (Integer)animator.getAnimatedValue();
        this.invalidate();
    }

    public final void drawSpokes(Canvas canvas, int rotate) {
        // For size 96: stroke 8, spoke length 16, each drawn from 44 to 28 pixels above the
        // center.
        int step = this.size / 12;
        int length = this.size / 6;
        this.paint.setStrokeWidth((float)step);
        canvas.rotate((float)rotate, (float)(this.size >> 1), (float)(this.size >> 1));
        canvas.translate((float)(this.size >> 1), (float)(this.size >> 1));

        for(int i = 0; i < dotCount; ++i) {
            canvas.rotate((float)anglePerStep);
            // Alpha rises with the index: spoke 0 gets 21 and spoke 11 gets 255.
            this.paint.setAlpha((int)((float)(i + 1) * 255.0F / dotCount));
            canvas.translate(0.0F, (float)(-this.size >> 1) + (float)(step >> 1));
            canvas.drawLine(0.0F, 0.0F, 0.0F, (float)length, this.paint);
            // Moves back to the center so the next rotate pivots there.
            canvas.translate(0.0F, (float)(this.size >> 1) - (float)(step >> 1));
        }

    }

    public final void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnimation() {
        // An existing animator is only restarted if it is not running; otherwise a new one is
        // built. Repeat mode 1 is RESTART and count -1 is INFINITE.
        if (this.animator == null) {
            this.animator = ValueAnimator.ofInt(new int[]{0, 11});
            this.animator.addUpdateListener(this.updateListener);
            this.animator.setDuration(600L);
            this.animator.setRepeatMode(1);
            this.animator.setRepeatCount(-1);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.start();
        } else if (!this.animator.isStarted()) {
            this.animator.start();
        }

    }

    public void stopAnimation() {
        if (this.animator != null) {
            this.animator.removeUpdateListener(this.updateListener);
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
            // Clearing the field makes the next startAnimation build a fresh animator with the
            // listener attached again.
            this.animator = null;
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stopAnimation();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and is always size by size.
        this.setMeasuredDimension(this.size, this.size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // restoreToCount undoes the rotate and translate calls made in drawSpokes.
        int count = canvas.saveLayer(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), (Paint)null, Canvas.ALL_SAVE_FLAG);
        this.drawSpokes(canvas, this.frame * anglePerStep);
        canvas.restoreToCount(count);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 0 is View.VISIBLE.
        if (visibility == 0) {
            this.startAnimation();
        } else {
            this.stopAnimation();
        }

    }

    public void setColor(int color) {
        this.color = color;
        // Relies on initPaint having run, which every constructor does.
        this.paint.setColor(color);
        this.invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        this.requestLayout();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.QMUILoadingStyle);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before the view attaches, since onAttachedToWindow starts an animator that
        // registers this listener.
        this.updateListener = (animation) -> {
            this.updateFrame(animation);
        };
        TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.QMUILoadingView, defStyleAttr, 0);
        this.size = array.getDimensionPixelSize(R.styleable.QMUILoadingView_qmui_loading_view_size, DisplayUtils.INSTANCE.dp2px(context, 32.0F));
        // Falls back to -1, opaque white.
        this.color = array.getInt(R.styleable.QMUILoadingView_android_color, -1);
        array.recycle();
        this.initPaint();
    }

    public LoadingView(Context context, int size, int color) {
        super(context);
        this.frame = 0;
        this.updateListener = (animation) -> {
            this.updateFrame(animation);
        };
        this.size = size;
        this.color = color;
        this.initPaint();
    }

    public ValueAnimator.AnimatorUpdateListener updateListener;
}
