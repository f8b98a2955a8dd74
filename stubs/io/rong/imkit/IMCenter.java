// Stand-in for RongCloud IMKit's io.rong.imkit.IMCenter: the kit's entry point over RongIMClient — connection, the
// app's message interceptor and listeners, sending/inserting/deleting messages, and telling the kit's screens.
package io.rong.imkit;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.cloud.ImCloud;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

public class IMCenter {
    public enum VoiceMessageType {
        Ordinary, HighQuality
    }

    private static final IMCenter INSTANCE = new IMCenter();
    private boolean initialized;
    private Application application;
    private MessageInterceptor interceptor;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<MessageEventListener> eventListeners = new CopyOnWriteArrayList<>();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey, boolean enablePush) {
        INSTANCE.application = application;
        RongIMClient.init(application, appKey, enablePush);
        RongExtensionManager.getInstance().init(application, appKey);
        RongNotificationManager.getInstance().init(application);
        if (INSTANCE.initialized) return;
        INSTANCE.initialized = true;
        RongIMClient.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return INSTANCE.dispatchReceived(message, left, hasPackage, offline);
            }
        });
        RongIMClient.getInstance().addMessageChangeListener(new ImCloud.Endpoint() {
            @Override
            public void onReceived(Message message, int left, boolean offline) {
            }

            @Override
            public void onChanged(Message message) {
                INSTANCE.notifyMessage(message, false);
            }
        });
        RongIMClient.getInstance().addConnectionStatusListener(status -> INSTANCE.notifyConversations());
    }

    public Application getContext() {
        return application;
    }

    public boolean isInitialized() {
        return initialized;
    }

    private boolean dispatchReceived(Message message, int left, boolean hasPackage, boolean offline) {
        if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) return true;
        for (RongIMClient.OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(message, left, hasPackage, offline);
        RongExtensionManager.getInstance().onReceivedMessage(message);
        notifyMessage(message, true);
        RongNotificationManager.getInstance().onReceived(message, offline);
        return false;
    }

    public void addMessageEventListener(MessageEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        eventListeners.remove(listener);
    }

    void notifyMessage(Message message, boolean isNew) {
        for (MessageEventListener l : eventListeners) l.onMessage(message, isNew);
    }

    public void notifyConversations() {
        for (MessageEventListener l : eventListeners) l.onConversationsChanged();
    }

    // ---- connection ----

    public void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, timeLimit, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().addConnectionStatusListener(listener);
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void setMessageInterceptor(MessageInterceptor messageInterceptor) {
        interceptor = messageInterceptor;
    }

    // ---- sending ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are never used in this stub. RongCloud's IMCenter passes them
        // on as the text and payload of the offline push notification.
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        message.setSentStatus(Message.SentStatus.SENDING);
        Message sent = RongIMClient.getInstance().sendMessage(message);
        if (sent == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            RongIMClient.runOnMain(() -> {
                // A failed send always reports RC_NET_CHANNEL_INVALID here, whatever made it fail,
                // whereas RongCloud's kit reports the error code the client or server gave.
                if (callback != null) callback.onError(message, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
            });
            return;
        }
        RongIMClient.runOnMain(() -> {
            if (callback != null) callback.onAttached(sent);
            notifyMessage(sent, true);
            if (interceptor != null) interceptor.interceptOnSentMessage(sent);
            if (callback != null) callback.onSuccess(sent);
        });
    }

    /** Media travels inside the message here (no upload step), so it is sent like any message, with progress 100. */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback == null ? null : new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                callback.onAttached(m);
                callback.onProgress(m, 100);
            }

            @Override
            public void onSuccess(Message m) {
                callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                callback.onError(m, errorCode);
            }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        long time = System.currentTimeMillis();
        if (interceptor != null && interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, time)) return;
        Message message = Message.obtain(targetId, type, content);
        message.setSentStatus(sentStatus);
        message.setSentTime(time);
        Message inserted = RongIMClient.getInstance().insertOutgoingMessage(message);
        RongIMClient.runOnMain(() -> {
            if (inserted == null) {
                if (callback != null) callback.onError(RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            notifyMessage(inserted, true);
            if (callback != null) callback.onSuccess(inserted);
        });
    }

    /** Asks the screens to redraw a message whose content, extra or state changed. */
    public void refreshMessage(Message message) {
        notifyMessage(message, false);
    }

    public void recallMessage(Message message, String pushContent, RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        // pushContent is ignored here; in RongCloud's kit it becomes the push text shown for the
        // recall.
        String operator = RongIMClient.getInstance().getCurrentUserId();
        RecallNotificationMessage notice = new RecallNotificationMessage(operator, System.currentTimeMillis(),
                message.getObjectName(), message.getContent());
        Message recalled = RongIMClient.getInstance().recallMessage(message, notice);
        RongIMClient.runOnMain(() -> {
            if (recalled == null) {
                if (callback != null) callback.onError(RongIMClient.ErrorCode.RC_MESSAGE_NOT_FOUND);
                return;
            }
            notifyMessage(recalled, false);
            if (callback != null) callback.onSuccess(notice);
        });
    }

    // ---- deleting ----

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     RongIMClient.OperationCallback callback) {
        // cleanRemote is ignored, so only local history up to recordTime is cleared; RongCloud's
        // kit also clears the server-side history when it is true.
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, recordTime);
        RongIMClient.runOnMain(() -> {
            for (MessageEventListener l : eventListeners) l.onClearMessages(type, targetId);
            notifyConversations();
            if (callback != null) callback.onSuccess();
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed = RongIMClient.getInstance().removeConversation(type, targetId);
        RongIMClient.runOnMain(() -> {
            notifyConversations();
            if (callback != null) callback.onSuccess(removed);
        });
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds);
        RongIMClient.runOnMain(() -> {
            for (MessageEventListener l : eventListeners) l.onDeleteMessages(type, targetId, messageIds);
            notifyConversations();
            if (callback != null) callback.onSuccess(true);
        });
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     RongIMClient.OperationCallback callback) {
        int[] ids = new int[messages.length];
        for (int i = 0; i < messages.length; i++) ids[i] = messages[i].getMessageId();
        // Only the local copies are deleted, by message id; RongCloud's deleteRemoteMessages
        // removes the messages on the server as well.
        RongIMClient.getInstance().deleteMessages(ids);
        RongIMClient.runOnMain(() -> {
            for (MessageEventListener l : eventListeners) l.onDeleteMessages(type, targetId, ids);
            notifyConversations();
            if (callback != null) callback.onSuccess();
        });
    }

    // ---- drafts ----

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().saveTextMessageDraft(type, targetId, content);
        RongIMClient.runOnMain(() -> {
            notifyConversations();
            if (callback != null) callback.onSuccess(true);
        });
    }

    public void clearTextMessageDraft(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        saveTextMessageDraft(type, targetId, null, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        RongIMClient.runOnMain(this::notifyConversations);
    }
}
