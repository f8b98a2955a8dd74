// Stand-in for RongCloud IMKit's io.rong.imkit.widget.RCMessageFrameLayout: the FrameLayout a message bubble sits in.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RCMessageFrameLayout extends FrameLayout {
    public RCMessageFrameLayout(Context context) {
        super(context);
    }

    public RCMessageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
