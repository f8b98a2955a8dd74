/*
 * Arranges children in left-to-right rows in which each child overlaps the one before it by
 * pileWidth pixels, starting a new row when the next child would not fit and leaving verticalSpace
 * between rows. onMeasure measures every visible child with its margins and adds up row widths and
 * heights under the same overlap rule to size the layout. onLayout then uses those measured sizes
 * to place each child. Both passes skip GONE children and read margins through MarginLayoutParams,
 * which the generateLayoutParams overrides supply.
 */
package com.app.business.base.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.app.business.base.module.R;

public class PileLayout extends ViewGroup {

    /**
     * Gap in pixels added between rows; it comes from the styled attribute and defaults to 4dp.
     */
    public float verticalSpace;

    /**
     * Overlap in pixels between neighbouring children in a row; it comes from the styled attribute
     * and defaults to 10dp.
     */
    public float pileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        this.verticalSpace = a.getDimension(R.styleable.PileLayout_PileLayout_vertivalSpace, dpToPx(4));
        this.pileWidth = a.getDimension(R.styleable.PileLayout_PileLayout_pileWidth, dpToPx(10));
        // The TypedArray is recycled as soon as both dimensions are read, so it must not be used
        // after this line.
        a.recycle();
    }


    /**
     * Converts density-independent pixels with the display density; on a screen of density 2,
     * dpToPx(4) returns 8.
     */
    public float dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The available width comes from this view's own bounds, and padding is checked separately
        // in the wrap test.
        int maxW = r - l;
        int curW = getPaddingLeft(), curH = getPaddingTop();
        int lineH = 0;
        final int count = getChildCount();
        for (int i = 0, j = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cW = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            int cH = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
            // The test adds the child's full width with margins and does not subtract pileWidth.
            if (curW + cW + getPaddingRight() > maxW) {
                //到下一行
                curW = getPaddingLeft();
                // The compound assignment truncates the float sum to int, and the next row starts
                // below this row's tallest child plus verticalSpace.
                curH += lineH + verticalSpace;
                lineH = 0;
                j = 0;
            }
            // Child bounds leave out margins; only cW and cH include them.
            int curL = curW + lp.leftMargin, curT = curH + lp.topMargin;
            child.layout(curL, curT, curL + child.getMeasuredWidth(), curT + child.getMeasuredHeight());

            curW += cW;

            if (j != count - 1) {
                // Moves curW back so the next child overlaps this one, and the compound
                // subtraction truncates to int. With 40px children, no margins or padding and a
                // 10px pileWidth, children start at 0, 30 and 60.
                curW -= pileWidth;
            }
            // Row height is the tallest child in the row, vertical margins included.
            lineH = Math.max(lineH, cH);
            j++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size, which the setMeasuredDimension call at the end
        // replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineW = 0, lineH = 0;
        int lineChildCount = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // The row-closing step at the bottom of the loop is skipped for a GONE last child,
                // so the open row is added to the totals here.
                if (i == childCount - 1) {
                    height += lineH;
                    width = Math.max(width, lineW);
                }
                continue;
            }

            // Each child is measured against the full parent specs with no space marked as used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cW = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cH = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //如果加入当前child,则宽度达到换行条件
            if (lineW + cW - (lineChildCount > 0 ? pileWidth : 0) > widthSize - getPaddingLeft() - getPaddingRight()) {
                //记录行最大宽度
                width = Math.max(width, lineW);
                //累加行高至总高
                height += lineH + verticalSpace;
                // The wrapping child opens the new row; lineChildCount resets to 0 and becomes 1
                // at the end of the loop.
                lineW = cW;
                lineH = cH;
                lineChildCount = 0;
            } else {
                // The cast is needed because pileWidth is a float.
                lineW = (int) (lineW + cW - (lineChildCount > 0 ? pileWidth : 0));
                lineH = Math.max(lineH, cH);
            }

            // The last visible child closes the final row, whose height is added with no trailing
            // verticalSpace.
            if (i == childCount - 1) {
                width = Math.max(lineW, width);
                height += lineH;
            }
            lineChildCount++;
        }

        // EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both report content plus padding,
        // with no clamp to the spec size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Every child gets MarginLayoutParams, which the casts in onMeasure and onLayout rely on.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This variant reads the margins a child declares in XML.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
