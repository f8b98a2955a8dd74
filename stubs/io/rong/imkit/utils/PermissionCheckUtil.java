// Stand-in for RongCloud IMKit's io.rong.imkit.utils.PermissionCheckUtil: permission result checks and the
// "permission refused" notice.
package io.rong.imkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class PermissionCheckUtil {
    /** True when a result is unusable: lengths differ or nothing came back. */
    public static boolean checkPermissionResultIncompatible(String[] permissions, int[] grantResults) {
        return permissions == null || grantResults == null || permissions.length == 0 || permissions.length != grantResults.length;
    }

    public static void showRequestPermissionFailedAlter(Context context, String[] permissions, int[] grantResults) {
        if (context == null || permissions == null || grantResults == null) return;
        StringBuilder denied = new StringBuilder();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (denied.length() > 0) denied.append(", ");
                String p = permissions[i];
                denied.append(p.substring(p.lastIndexOf('.') + 1));
            }
        }
        // The refused permissions show as a long toast in this stub, unlike IMKit, which shows an
        // alert dialog.
        if (denied.length() > 0) Toast.makeText(context, denied, Toast.LENGTH_LONG).show();
    }
}
