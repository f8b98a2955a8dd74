// Stand-in for RongCloud IMKit's io.rong.imkit.picture.tools.ToastUtils: a short toast.
package io.rong.imkit.picture.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void s(Context context, String message) {
        if (context != null) Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
