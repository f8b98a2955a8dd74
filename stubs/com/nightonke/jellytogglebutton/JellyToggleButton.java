// Stand-in for com.nightonke.jellytogglebutton.JellyToggleButton (com.nightonke:jellytogglebutton, not on Maven
// Central): a plain two-state switch, without the jelly animation.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A tap flips the checked state before the click listener runs.
 */
public class JellyToggleButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public JellyToggleButton(Context context) {
        this(context, null);
    }

    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Sets the state without the animation the library would play; here both are the same. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (h <= 0 || w <= 0) return;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(isChecked() ? Color.rgb(0x2E, 0x7D, 0xF6) : Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        float radius = h / 2 - h / 10;
        float cx = isChecked() ? track.right - h / 2 : track.left + h / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius, paint);
    }
}
