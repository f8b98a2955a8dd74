/*
 * Flows children left to right and wraps to a new row when the next child would overflow the width
 * inside the padding. onMeasure sorts children into Row objects kept in rows, and onLayout then
 * places those rows top to bottom, stretching children in every row but the last to fill spare
 * width when distributeWhitespace is set. setList and setLists replace the children and tag each
 * with its index. Clicks report that index and the content description through
 * OnSelectClickListener. Gaps start at 10dp, and XML attributes can override them.
 */
package com.app.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.common.R;

import java.util.ArrayList;
import java.util.List;

public class BGAFlowLayout extends ViewGroup {
    public int horizontalGap;
    public int verticalGap;
    public boolean distributeWhitespace;
    /**
     * Rebuilt by each onMeasure and read by onLayout, so layout depends on a measure pass having
     * run first.
     */
    public List<Row> rows = new ArrayList();
    public OnSelectClickListener selectClickListener;

    public BGAFlowLayout(Context context) {
        this(context, (AttributeSet)null);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.distributeWhitespace = true;
        // Defaults are set before the attributes are read, so XML values override the 10dp gaps.
        this.initGaps(context);
        this.readAttributes(context, attrs);
    }

    public void addChildView(final View childView) {
        // Children get a click listener here only if a listener is already set; otherwise
        // setOnSelectClickListener attaches one later to the existing children.
        if (this.selectClickListener != null) {
            childView.setOnClickListener((v) -> {
                this.onChildClick(childView, v);
            });
        }

        // -2 is WRAP_CONTENT for both width and height.
        ViewGroup.MarginLayoutParams params = new MarginLayoutParams(-2, -2);
        this.addView(childView, params);
    }

    public static int dp2px(Context context, float dpVal) {
        // Unit 1 is dip; 10dp at density 2.0 gives 20px.
        return (int)TypedValue.applyDimension(1, dpVal, context.getResources().getDisplayMetrics());
    }

    public final void applyAttribute(int attr, TypedArray a) {
        if (attr == R.styleable.BGAFlowLayout_fl_horizontalChildGap) {
            // Each attribute falls back to the current field value, so an absent attribute keeps
            // the initGaps default.
            this.horizontalGap = a.getDimensionPixelOffset(attr, this.horizontalGap);
        } else if (attr == R.styleable.BGAFlowLayout_fl_verticalChildGap) {
            this.verticalGap = a.getDimensionPixelOffset(attr, this.verticalGap);
        } else if (attr == R.styleable.BGAFlowLayout_fl_isDistributionWhiteSpacing) {
            this.distributeWhitespace = a.getBoolean(attr, this.distributeWhitespace);
        }

    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGAFlowLayout);
        int n = a.getIndexCount();

        for(int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);
            this.applyAttribute(attr, a);
        }

        a.recycle();
    }

    public final void initGaps(Context context) {
        this.horizontalGap = dp2px(context, 10.0F);
        this.verticalGap = dp2px(context, 10.0F);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int rowSize = this.rows.size();
        int rowTop = this.getPaddingTop();

        for(int i = 0; i < rowSize; ++i) {
            Row row = (Row)this.rows.get(i);
            // The last row is never stretched, so it stays packed to the left.
            if (this.distributeWhitespace && i != rowSize - 1) {
                row.layoutChildren(true, rowTop);
            } else {
                row.layoutChildren(false, rowTop);
            }

            rowTop += Row.getLineHeight(row) + this.verticalGap;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec size whatever the width mode.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int exactHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        this.rows.clear();
        Row row = new Row(maxWidth);
        int childCount = this.getChildCount();

        int size;
        for(size = 0; size < childCount; ++size) {
            View child = this.getChildAt(size);
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (!row.tryAddChild(child)) {
                this.rows.add(row);
                row = new Row(maxWidth);
                // A child wider than an empty row fails here as well, so it joins no row and
                // onLayout never places it.
                row.tryAddChild(child);
            }
        }

        // The row in progress is still open after the loop and is added here; with no children the
        // result is one empty row of height 0.
        if (!this.rows.contains(row)) {
            this.rows.add(row);
        }

        size = this.rows.size();
        int height = 0;

        for(int i = 0; i < size; ++i) {
            Row r = (Row)this.rows.get(i);
            height += Row.getLineHeight(r);
            if (i != size - 1) {
                height += this.verticalGap;
            }
        }

        // 1073741824 is MeasureSpec.EXACTLY. Otherwise two rows of 40 and 30, gap 20 and padding 8
        // top and bottom give 40+20+30+16=106.
        if (mode != 1073741824) {
            height += this.getPaddingTop() + this.getPaddingBottom();
        } else {
            height = exactHeight;
        }

        this.setMeasuredDimension(maxWidth, height);
    }

    /**
     * The tag index becomes the reported position and the trimmed text becomes the reported
     * string. A null list just clears the children.
     */
    public void setList(List<TextView> list) {
        this.removeAllViews();
        if (list != null) {
            int i = 0;

            for(int k = list.size(); i < k; ++i) {
                TextView atv = (TextView)list.get(i);
                atv.setTag(i);
                atv.setContentDescription(atv.getText().toString().trim());
                this.addChildView(atv);
            }
        }
    }

    public void setLists(List<View> list) {
        this.removeAllViews();

        for(int i = 0; i < list.size(); ++i) {
            View atv = (View)list.get(i);
            atv.setTag(i);
            // An existing content description is kept and a null one becomes "", so a later
            // click's toString() has a value.
            atv.setContentDescription(atv.getContentDescription() == null ? "" : atv.getContentDescription());
            this.addChildView(atv);
        }

    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        this.selectClickListener = listener;
        if (this.selectClickListener != null) {
            // The listener is captured per child; passing null leaves earlier click listeners in
            // place.
            for(int i = 0; i < this.getChildCount(); ++i) {
                View child = this.getChildAt(i);
                child.setOnClickListener((v) -> {
                    dispatchClick(listener, v);
                });
            }
        }

    }

    public static int getHorizontalGap(BGAFlowLayout layout) {
        return layout.horizontalGap;
    }

    // Reports the child's position tag and content description to the current listener
    private void onChildClick(View childView, View clicked) {
        this.selectClickListener.onSelected(Integer.parseInt(childView.getTag().toString()), childView.getContentDescription().toString());
    }

    public static void dispatchClick(OnSelectClickListener listener, View view) {
        // The position comes from parsing the tag's string, so any child added without an integer
        // tag makes parseInt throw.
        listener.onSelected(Integer.parseInt(view.getTag().toString()), view.getContentDescription().toString());
    }

    public interface OnSelectClickListener {
        void onSelected(int position, String text);
    }

    /**
     * Collects one line of children; lineWidth is their widths plus the gaps between them.
     */
    public class Row {
        public List<View> children = new ArrayList();
        public int lineWidth;
        public int lineHeight;
        public int widthWithChild;
        public int maxWidth;

        public Row(int maxWidth) {
            // Content width: the measured width minus horizontal padding.
            this.maxWidth = maxWidth - BGAFlowLayout.this.getPaddingLeft() - BGAFlowLayout.this.getPaddingRight();
        }

        public boolean tryAddChild(View child) {
            int childWidth = child.getMeasuredWidth();
            // exceedsWidth stores widthWithChild as a side effect, and that value is committed to
            // lineWidth only when the child fits.
            if (this.exceedsWidth(childWidth)) {
                return false;
            } else {
                this.children.add(child);
                this.lineWidth = this.widthWithChild;
                int childHeight = child.getMeasuredHeight();
                this.lineHeight = Math.max(this.lineHeight, childHeight);
                return true;
            }
        }

        public final boolean exceedsWidth(int childWidth) {
            int childCount = this.children.size();
            if (childCount == 0) {
                this.widthWithChild = this.lineWidth + childWidth;
            } else {
                // A gap is added only between children. With max 300, gap 10 and widths of 100:
                // 100, 210, then 320 > 300 wraps.
                this.widthWithChild = this.lineWidth + BGAFlowLayout.this.horizontalGap + childWidth;
            }

            return this.widthWithChild > this.maxWidth;
        }

        public void layoutChildren(boolean stretch, int rowTop) {
            int lefts = BGAFlowLayout.this.getPaddingLeft();
            int size = this.children.size();
            if (size == 0) {
                return;
            }

            int extraWidth = this.maxWidth - this.lineWidth;
            // Spare width is shared equally. Max 300, lineWidth 220 and three children give 26
            // each, and the 2 leftover pixels stay at the right edge.
            int average = extraWidth / size;

            for(int i = 0; i < size; ++i) {
                View child = (View)this.children.get(i);
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                if (stretch) {
                    width += average;
                    LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.width = width;
                    // Layout params always take the stretched width, but the child is re-measured
                    // at exact sizes only when it actually grows.
                    if (average > 0) {
                        int widthSpec = MeasureSpec.makeMeasureSpec(width, 1073741824);
                        int heightSpec = MeasureSpec.makeMeasureSpec(height, 1073741824);
                        child.measure(widthSpec, heightSpec);
                    }
                }

                int padding = (int)((double)(this.lineHeight - height) / 2.0D + 0.5D);
                int top = rowTop + padding;
                int left = lefts;
                int right = lefts + width;
                int bottom = top + height;
                child.layout(left, top, right, bottom);
                lefts += width + BGAFlowLayout.this.horizontalGap;
            }

        }

        public static int getLineHeight(Row row) {
            return row.lineHeight;
        }
    }
}
