// Stand-in for RongCloud push's io.rong.push.RongPushClient: holds the push config and the app's push event listener,
// and records arrival events. No push service runs here; the IM cloud delivers messages directly.
package io.rong.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;
    private static PushEventListener pushEventListener;
    private static final List<PushNotificationMessage> arrived = new ArrayList<>();

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static void setPushEventListener(PushEventListener listener) {
        pushEventListener = listener;
    }

    public static PushEventListener getPushEventListener() {
        return pushEventListener;
    }

    /**
     * Arrivals are only appended to an in-memory list that nothing reads or clears, and the
     * context and push type are ignored. RongCloud's client reports the arrival to its own servers
     * instead.
     */
    public static synchronized void recordPushArriveEvent(Context context, PushType pushType, PushNotificationMessage message) {
        if (message != null) arrived.add(message);
    }
}
