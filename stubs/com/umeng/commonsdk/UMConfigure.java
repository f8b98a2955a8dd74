// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (com.umeng.umsdk:common); the real SDK starts threads
// that report to Umeng's cloud. This one only logs its set-up, when logging is on.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";

    private static boolean logEnabled;
    private static boolean policyGranted;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Takes the app key and channel ahead of the user's consent; nothing is collected yet. */
    public static void preInit(Context context, String appKey, String channel) {
        log("preInit appKey=" + appKey + " channel=" + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
        log("policy granted: " + granted);
    }

    /** Starts the SDK, only once the user has granted the privacy policy. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (!policyGranted) {
            log("init ignored: the privacy policy has not been granted");
            return;
        }
        log("init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    private static void log(String message) {
        if (logEnabled) Log.i(TAG, message);
    }
}
