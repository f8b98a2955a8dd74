// Stand-in for RongCloud IMLib's io.rong.imlib.ChannelClient: per-conversation push notification level, kept by the
// in-process cloud (a mention-only level is the conversation's do-not-disturb state).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only two states are kept: the mention and blocked levels both become do-not-disturb here,
     * while the SDK keeps each level apart.
     */
    public void setConversationNotificationLevel(Conversation.ConversationType type, String targetId,
                                                 IRongCoreEnum.PushNotificationLevel level,
                                                 IRongCoreCallback.OperationCallback callback) {
        Conversation.ConversationNotificationStatus status = level == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT
                || level == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE
                ? Conversation.ConversationNotificationStatus.NOTIFY
                : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        boolean ok = RongIMClient.getInstance().setConversationNotificationStatusSync(type, targetId, status);
        if (callback == null) return;
        RongIMClient.runOnMain(() -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID);
            }
        });
    }
}
