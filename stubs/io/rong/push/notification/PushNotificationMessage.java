// Stand-in for RongCloud push's io.rong.push.notification.PushNotificationMessage: one push notification (its source
// and the conversation it belongs to).
package io.rong.push.notification;

/**
 * Holds only source, target id and content, fixed at construction; RongCloud's class carries more
 * fields with setters.
 */
public class PushNotificationMessage {
    public enum PushSourceType {
        LOCAL_MESSAGE, FROM_OFFLINE_MESSAGE, FROM_ADMIN, UNKNOWN
    }

    private final PushSourceType sourceType;
    private final String targetId;
    private final String pushContent;

    public PushNotificationMessage(PushSourceType sourceType, String targetId, String pushContent) {
        this.sourceType = sourceType;
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    public PushSourceType getSourceType() {
        return sourceType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
