// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.BGAQRCodeUtil (cn.bingoogolapple:bga-qrcode-core, not on Maven Central).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

public class BGAQRCodeUtil {
    /** Density-independent pixels to whole pixels on this screen. */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
