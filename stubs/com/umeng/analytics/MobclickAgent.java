// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (com.umeng.umsdk:common); the real agent sends page and
// session statistics to Umeng's cloud. Nothing is collected or sent here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO,
        MANUAL
    }

    /** Chooses how pages are counted; no pages are counted here. */
    public static void setPageCollectionMode(PageMode mode) {
    }

    /** Called before the process ends so the session is closed; there is no session here. */
    public static void onKillProcess(Context context) {
    }

    /** Ends the signed-in user's statistics profile; there is none here. */
    public static void onProfileSignOff() {
    }
}
