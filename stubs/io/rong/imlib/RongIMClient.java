// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient: the client of the (in-process) IM cloud
// io.rong.imlib.cloud.ImCloud. One client per process, connected as at most one user at a time; results and
// received messages are handed over on the main thread, as the SDK does.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.cloud.ImCloud;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIMClient {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1),
            CONNECTED(0),
            CONNECTING(1),
            UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4),
            CONN_USER_BLOCKED(6),
            SIGN_OUT(12),
            SUSPEND(13),
            TIMEOUT(14);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "channel invalid"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_MSG_RESPONSE_TIMEOUT(30003, "response timeout"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(33001, "network is down or unreachable"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MESSAGE_NOT_FOUND(33004, "message not found");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONNECT_TIMEOUT(34006),
        RC_CONN_USER_BLOCKED(31009),
        RC_CONNECTION_EXIST(34001);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Handler mainHandler;
    private static Context appContext;
    private static String appKey;

    private final ImCloud cloud = ImCloud.getInstance();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<ImCloud.Endpoint> changeListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUserId;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private ImCloud.Endpoint endpoint;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The enablePush argument is ignored here, while the SDK uses it to turn push on or off.
     */
    public static void init(Context context, String key, boolean enablePush) {
        appContext = context.getApplicationContext();
        appKey = key;
        registerMessageType(Arrays.asList(TextMessage.class, ImageMessage.class, VoiceMessage.class,
                HQVoiceMessage.class, SightMessage.class, ContactNotificationMessage.class,
                GroupNotificationMessage.class, RecallNotificationMessage.class, ReferenceMessage.class));
    }

    public static Context getContext() {
        return appContext;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) ImCloud.getInstance().registerType(type);
    }

    /** The cloud runs in this process, so the navigation and file server addresses are only noted. */
    public static void setServerInfo(String naviServer, String fileServer) {
    }

    public static void runOnMain(Runnable task) {
        synchronized (RongIMClient.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    private static <T> void success(ResultCallback<T> callback, T value) {
        if (callback != null) runOnMain(() -> callback.onSuccess(value));
    }

    private static void error(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) runOnMain(() -> callback.onError(code));
    }

    private static void done(OperationCallback callback) {
        if (callback != null) runOnMain(callback::onSuccess);
    }

    private static void fail(OperationCallback callback, ErrorCode code) {
        if (callback != null) runOnMain(() -> callback.onError(code));
    }

    // ---- connection ----

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void addConnectionStatusListener(ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        runOnMain(() -> {
            for (ConnectionStatusListener l : statusListeners) l.onChanged(newStatus);
        });
    }

    /** Connects as the user the token belongs to; a token the cloud does not know fails with a token error. */
    public void connect(String token, int timeLimit, ConnectCallback callback) {
        // timeLimit is never read, so a connect here succeeds or fails at once; in the SDK it
        // bounds how long a connect attempt keeps trying.
        String userId = cloud.userIdForToken(token);
        if (userId == null) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) runOnMain(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        if (userId.equals(currentUserId) && status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) runOnMain(() -> callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST));
            return;
        }
        if (currentUserId != null) detach();
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = userId;
        if (callback != null) runOnMain(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) runOnMain(() -> callback.onSuccess(userId));
        ImCloud.Endpoint ep = new ImCloud.Endpoint() {
            @Override
            public void onReceived(Message message, int left, boolean offline) {
                runOnMain(() -> {
                    if (endpoint != this) return;
                    for (OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(message, left, false, offline);
                });
            }

            @Override
            public void onChanged(Message message) {
                runOnMain(() -> {
                    if (endpoint != this) return;
                    for (ImCloud.Endpoint l : changeListeners) l.onChanged(message);
                });
            }
        };
        endpoint = ep;
        runOnMain(() -> cloud.connect(userId, ep));
    }

    private void detach() {
        if (currentUserId != null && endpoint != null) cloud.disconnect(currentUserId, endpoint);
        endpoint = null;
        currentUserId = null;
    }

    public void logout() {
        detach();
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public void disconnect() {
        detach();
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    /** Kit-side hook: stored messages of the current user changed on the cloud side (recall, read receipt). */
    public void addMessageChangeListener(ImCloud.Endpoint listener) {
        changeListeners.add(listener);
    }

    private boolean connected() {
        return currentUserId != null;
    }

    // ---- messages ----

    public Message sendMessage(Message message) {
        if (!connected()) return null;
        return cloud.send(currentUserId, message);
    }

    public Message insertOutgoingMessage(Message message) {
        return connected() ? cloud.insert(currentUserId, message, true) : null;
    }

    public Message getMessageSync(int messageId) {
        return connected() ? cloud.getMessage(currentUserId, messageId) : null;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        if (!connected()) {
            error(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        success(callback, cloud.history(currentUserId, type, targetId, oldestMessageId, count));
    }

    public List<Message> getHistoryMessagesSync(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        return connected() ? cloud.history(currentUserId, type, targetId, oldestMessageId, count) : new ArrayList<>();
    }

    public List<Message> getNewerMessagesSync(Conversation.ConversationType type, String targetId, int messageId, int count) {
        return connected() ? cloud.newer(currentUserId, type, targetId, messageId, count) : new ArrayList<>();
    }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        if (connected() && cloud.setMessageExtra(currentUserId, messageId, value)) {
            success(callback, true);
        } else {
            error(callback, ErrorCode.RC_MESSAGE_NOT_FOUND);
        }
    }

    public void deleteMessages(int[] messageIds) {
        if (connected()) cloud.deleteMessages(currentUserId, messageIds);
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime) {
        if (connected()) cloud.clearHistory(currentUserId, type, targetId, recordTime);
    }

    public Message recallMessage(Message message, MessageContent notice) {
        return connected() ? cloud.recall(currentUserId, message, notice) : null;
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
        if (connected() && type == Conversation.ConversationType.PRIVATE) cloud.privateReadReceipt(currentUserId, targetId, timestamp);
    }

    public void sendReadReceiptResponse(List<Message> messages) {
        if (connected()) cloud.readReceiptResponse(currentUserId, messages);
    }

    /**
     * Empty body: nothing is sent, unlike the SDK, which sends the typing state to the other side.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        // Typing status is transient and shown by no receiver here.
    }

    // ---- conversations ----

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        if (!connected()) {
            error(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        success(callback, cloud.getConversation(currentUserId, type, targetId));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        if (!connected()) {
            error(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        success(callback, cloud.conversations(currentUserId, types));
    }

    public List<Conversation> getConversationListSync(Conversation.ConversationType... types) {
        return connected() ? cloud.conversations(currentUserId, types) : new ArrayList<>();
    }

    public int getUnreadCountSync(Conversation.ConversationType... types) {
        return connected() ? cloud.unreadCount(currentUserId, types) : 0;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (connected()) cloud.markRead(currentUserId, type, targetId);
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return connected() && cloud.removeConversation(currentUserId, type, targetId);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content) {
        if (connected()) cloud.setDraft(currentUserId, type, targetId, content);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        if (!connected()) {
            error(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        success(callback, cloud.getDraft(currentUserId, type, targetId));
    }

    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        if (!connected()) {
            error(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        success(callback, cloud.searchConversations(currentUserId, keyword, types, objectNames));
    }

    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        if (!connected()) {
            error(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        success(callback, cloud.searchMessages(currentUserId, type, targetId, keyword, count, beginTime));
    }

    public Conversation.ConversationNotificationStatus getConversationNotificationStatusSync(Conversation.ConversationType type, String targetId) {
        return connected() ? cloud.getNotificationStatus(currentUserId, type, targetId) : Conversation.ConversationNotificationStatus.NOTIFY;
    }

    public boolean setConversationNotificationStatusSync(Conversation.ConversationType type, String targetId,
                                                         Conversation.ConversationNotificationStatus status) {
        if (!connected()) return false;
        cloud.setNotificationStatus(currentUserId, type, targetId, status);
        return true;
    }

    // ---- push settings ----

    public void setPushLanguageCode(String language, OperationCallback callback) {
        if (!connected()) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        cloud.setPushLanguage(currentUserId, language);
        done(callback);
    }

    public void getPushContentShowStatus(ResultCallback<Boolean> callback) {
        if (!connected()) {
            error(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        success(callback, cloud.getPushContentShow(currentUserId));
    }

    public void setPushContentShowStatus(boolean show, OperationCallback callback) {
        if (!connected()) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        cloud.setPushContentShow(currentUserId, show);
        done(callback);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        if (!connected() || spanMinutes <= 0 || spanMinutes >= 1440 || startTime == null || !startTime.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
            fail(callback, connected() ? ErrorCode.PARAMETER_ERROR : ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        cloud.setQuietHours(currentUserId, startTime, spanMinutes);
        done(callback);
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        if (!connected()) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        cloud.removeQuietHours(currentUserId);
        done(callback);
    }
}
