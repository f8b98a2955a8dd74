// Stand-in for RongCloud IMKit's io.rong.imkit.feature.destruct.DestructManager: whether burn-after-reading mode is on
// in the open conversation.
package io.rong.imkit.feature.destruct;

public class DestructManager {
    /** Seconds a burn-after-reading voice message lives after it is listened to. */
    public static final int VOICE_DESTRUCT_TIME = 10;
    private static volatile boolean active;

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
