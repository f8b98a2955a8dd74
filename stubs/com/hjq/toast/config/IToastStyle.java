// Stand-in for the toast library's com.hjq.toast.config.IToastStyle (com.github.getActivity:Toaster, not on Maven Central).
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * The look of the toasts: the view each one shows (a TextView, or a layout holding one with the id
 * android.R.id.message, which gets the text) and where on the screen it goes.
 */
public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() {
        // Bottom centre in this stub, while the library's default is Gravity.CENTER.
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
