// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCoreEnum: core error codes and push notification levels.
package io.rong.imlib;

public interface IRongCoreEnum {
    /**
     * Only three codes exist in this stub; the SDK's enum lists many more.
     */
    enum CoreErrorCode {
        UNKNOWN(-1), RC_NET_CHANNEL_INVALID(30001), PARAMETER_ERROR(33003);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    enum PushNotificationLevel {
        PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE(-1),
        PUSH_NOTIFICATION_LEVEL_DEFAULT(0),
        PUSH_NOTIFICATION_LEVEL_MENTION(1),
        PUSH_NOTIFICATION_LEVEL_BLOCKED(5);

        private final int value;

        PushNotificationLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
