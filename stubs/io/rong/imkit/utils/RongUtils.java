// Stand-in for RongCloud IMKit's io.rong.imkit.utils.RongUtils: android.resource URIs of drawables.
package io.rong.imkit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class RongUtils {
    public static Uri getUriFromDrawableRes(Context context, int id) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getResources().getResourcePackageName(id)
                + "/" + context.getResources().getResourceTypeName(id) + "/" + context.getResources().getResourceEntryName(id));
    }
}
