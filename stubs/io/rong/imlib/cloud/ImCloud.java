// Stand-in for the RongCloud IM cloud (its servers), run in-process: resolves connect tokens to users, keeps every user's
// conversations and messages, fans sent messages out to the other members of a conversation and pushes them to the
// receiving user's connected client. Seam for the app's backend stand-in: setTokenResolver (token -> user id, null when
// the token is not valid; default: the token is the user id) and setGroupMembersProvider (group id -> member user ids).
package io.rong.imlib.cloud;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.model.SearchConversationResult;

public final class ImCloud {

    /** A connected client: receives messages that reach its user. */
    public interface Endpoint {
        void onReceived(Message message, int left, boolean offline);

        /** A message of this user's store changed on the cloud side (recall, read receipt, expansion). */
        void onChanged(Message message);
    }

    /** One user's copy of a conversation. */
    static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        String draft;
        boolean top;
        Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;
        boolean removed = true;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    /** Everything the cloud keeps for one user. */
    static final class Box {
        final Map<String, Conv> convs = new LinkedHashMap<>();
        final List<Message> offline = new ArrayList<>();
        String quietStart;
        int quietSpanMinutes;
        boolean pushContentShow = true;
        String pushLanguage;
    }

    private static final ImCloud INSTANCE = new ImCloud();

    public static ImCloud getInstance() {
        return INSTANCE;
    }

    /**
     * Until a resolver is set, any non-empty token counts as the user id itself, whereas the real
     * cloud only accepts tokens issued by its server API.
     */
    private volatile Function<String, String> tokenResolver = token -> token;
    private volatile Function<String, List<String>> groupMembersProvider = groupId -> Collections.emptyList();
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, Endpoint> online = new HashMap<>();
    private final Map<String, String> translations = new HashMap<>();
    /**
     * One counter numbers the messages of every user here, while in the SDK a message id is the
     * row id of the local database on each device.
     */
    private final AtomicInteger nextMessageId = new AtomicInteger(1);
    private final AtomicLong nextUid = new AtomicLong(1);
    private long lastTime;

    private ImCloud() {
    }

    // ---- seam for the backend stand-in ----

    public void setTokenResolver(Function<String, String> resolver) {
        tokenResolver = resolver == null ? token -> token : resolver;
    }

    public void setGroupMembersProvider(Function<String, List<String>> provider) {
        groupMembersProvider = provider == null ? groupId -> Collections.emptyList() : provider;
    }

    /** Forgets every user's conversations, connections and translations (a fresh cloud, e.g. between test runs). */
    public synchronized void reset() {
        boxes.clear();
        online.clear();
        translations.clear();
    }

    public String userIdForToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return tokenResolver.apply(token);
    }

    public List<String> groupMembers(String groupId) {
        List<String> members = groupMembersProvider.apply(groupId);
        return members == null ? Collections.emptyList() : members;
    }

    /** Sends a message on behalf of a user (or a system account) from the server side, as the cloud's server API does. */
    public Message sendFromServer(String senderUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        return send(senderUserId, message);
    }

    // ---- message types ----

    public synchronized void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) types.put(tag.value(), type);
    }

    public synchronized int flagOf(String objectName) {
        Class<? extends MessageContent> type = types.get(objectName);
        if (type == null) return MessageTag.ISCOUNTED | MessageTag.ISPERSISTED;
        return type.getAnnotation(MessageTag.class).flag();
    }

    /** What crosses the wire: the content's encode(), decoded by the registered type's byte[] constructor. */
    MessageContent transmit(String objectName, MessageContent content) {
        if (content == null) return null;
        MessageContent decoded = decode(objectName, content.encode());
        return decoded == null ? content : decoded;
    }

    /** Builds a message content of a registered type from its encoded bytes; null for an unknown type. */
    public MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (this) {
            type = types.get(objectName);
        }
        if (type == null) return null;
        try {
            Constructor<? extends MessageContent> ctor = type.getConstructor(byte[].class);
            return ctor.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    // ---- connections ----

    /** Attaches a client for the user and hands it the messages that arrived while it was away. */
    public void connect(String userId, Endpoint endpoint) {
        List<Message> pending;
        synchronized (this) {
            online.put(userId, endpoint);
            Box box = box(userId);
            pending = new ArrayList<>(box.offline);
            box.offline.clear();
        }
        for (int i = 0; i < pending.size(); i++) {
            endpoint.onReceived(pending.get(i), pending.size() - 1 - i, true);
        }
    }

    public synchronized void disconnect(String userId, Endpoint endpoint) {
        if (online.get(userId) == endpoint) online.remove(userId);
    }

    // ---- sending ----

    private synchronized long now() {
        long t = System.currentTimeMillis();
        if (t <= lastTime) t = lastTime + 1;
        lastTime = t;
        return t;
    }

    private Box box(String userId) {
        Box box = boxes.get(userId);
        if (box == null) {
            box = new Box();
            boxes.put(userId, box);
        }
        return box;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private Conv conv(String userId, Conversation.ConversationType type, String targetId) {
        Box box = box(userId);
        String k = key(type, targetId);
        Conv conv = box.convs.get(k);
        if (conv == null) {
            conv = new Conv(type, targetId);
            box.convs.put(k, conv);
        }
        return conv;
    }

    private static boolean isMultiUser(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.GROUP || type == Conversation.ConversationType.ULTRA_GROUP
                || type == Conversation.ConversationType.CHATROOM || type == Conversation.ConversationType.DISCUSSION;
    }

    /**
     * Stores a message in the sender's conversation and hands a copy to every other member: the target user of a
     * one-to-one conversation, or the group's members. Returns the sender's stored copy.
     */
    public Message send(String senderUserId, Message message) {
        List<Object[]> deliveries = new ArrayList<>();
        Message stored;
        synchronized (this) {
            int flag = flagOf(message.getObjectName());
            boolean persisted = (flag & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0;
            long time = now();
            String uid = "U" + nextUid.getAndIncrement();
            message.setSenderUserId(senderUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setSentTime(time);
            message.setUId(uid);
            if (message.getMessageId() == 0) message.setMessageId(nextMessageId.getAndIncrement());
            if (isMultiUser(message.getConversationType())) {
                ReadReceiptInfo receipt = new ReadReceiptInfo();
                receipt.setIsReadReceiptMessage(true);
                message.setReadReceiptInfo(receipt);
            }
            stored = message;
            if (persisted && senderUserId != null) {
                Conv own = conv(senderUserId, message.getConversationType(), message.getTargetId());
                own.messages.add(message);
                own.removed = false;
            }
            List<String> recipients = new ArrayList<>();
            if (isMultiUser(message.getConversationType())) {
                // With no members provider set, a group, chat room or discussion has no members
                // here, so its messages reach no other user.
                recipients.addAll(groupMembers(message.getTargetId()));
            } else {
                recipients.add(message.getTargetId());
            }
            for (String userId : recipients) {
                if (userId == null || userId.equals(senderUserId)) continue;
                String convTarget = isMultiUser(message.getConversationType()) ? message.getTargetId() : senderUserId;
                Message copy = message.copy();
                copy.setContent(transmit(message.getObjectName(), message.getContent()));
                copy.setObjectName(message.getObjectName());
                copy.setTargetId(convTarget);
                copy.setMessageId(nextMessageId.getAndIncrement());
                copy.setMessageDirection(Message.MessageDirection.RECEIVE);
                copy.setSentStatus(Message.SentStatus.SENT);
                copy.setReceivedStatus(new Message.ReceivedStatus((flag & MessageTag.ISCOUNTED) != 0 ? 0 : 1));
                copy.setReceivedTime(time);
                copy.setExtra(null);
                copy.setReadReceiptInfo(null);
                if (persisted) {
                    Conv conv = conv(userId, message.getConversationType(), convTarget);
                    conv.messages.add(copy);
                    conv.removed = false;
                }
                Endpoint endpoint = online.get(userId);
                if (endpoint != null) {
                    deliveries.add(new Object[]{endpoint, copy});
                } else {
                    box(userId).offline.add(copy);
                }
            }
        }
        for (Object[] d : deliveries) ((Endpoint) d[0]).onReceived((Message) d[1], 0, false);
        return stored;
    }

    /** Stores a message only in one user's own conversation (no delivery), as an insert does. */
    public synchronized Message insert(String userId, Message message, boolean outgoing) {
        message.setMessageId(nextMessageId.getAndIncrement());
        if (message.getSentTime() == 0) message.setSentTime(now());
        message.setMessageDirection(outgoing ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        if (outgoing) message.setSenderUserId(userId);
        int flag = flagOf(message.getObjectName());
        if ((flag & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0) {
            Conv conv = conv(userId, message.getConversationType(), message.getTargetId());
            conv.messages.add(message);
            conv.removed = false;
        }
        return message;
    }

    // ---- reading the store ----

    public synchronized Message getMessage(String userId, int messageId) {
        for (Conv conv : box(userId).convs.values()) {
            for (Message m : conv.messages) if (m.getMessageId() == messageId) return m;
        }
        return null;
    }

    /** Messages older than oldestMessageId (all when it is -1 or 0), newest first, at most count. */
    public synchronized List<Message> history(String userId, Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        List<Message> result = new ArrayList<>();
        Conv conv = box(userId).convs.get(key(type, targetId));
        if (conv == null) return result;
        int end = conv.messages.size();
        if (oldestMessageId > 0) {
            for (int i = 0; i < conv.messages.size(); i++) {
                if (conv.messages.get(i).getMessageId() == oldestMessageId) {
                    end = i;
                    break;
                }
            }
        }
        for (int i = end - 1; i >= 0 && result.size() < count; i--) result.add(conv.messages.get(i));
        return result;
    }

    /** Messages newer than the given message, oldest first, at most count. */
    public synchronized List<Message> newer(String userId, Conversation.ConversationType type, String targetId, int messageId, int count) {
        List<Message> result = new ArrayList<>();
        Conv conv = box(userId).convs.get(key(type, targetId));
        if (conv == null) return result;
        boolean after = false;
        for (Message m : conv.messages) {
            if (after && result.size() < count) result.add(m);
            if (m.getMessageId() == messageId) after = true;
        }
        return result;
    }

    public synchronized Conversation getConversation(String userId, Conversation.ConversationType type, String targetId) {
        Conv conv = box(userId).convs.get(key(type, targetId));
        return conv == null || conv.removed ? null : toConversation(conv);
    }

    private Conversation toConversation(Conv conv) {
        Conversation c = new Conversation(conv.type, conv.targetId);
        c.setDraft(conv.draft);
        c.setTop(conv.top);
        c.setNotificationStatus(conv.status);
        int unread = 0;
        int mentioned = 0;
        for (Message m : conv.messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) {
                unread++;
                if (m.getContent() != null && m.getContent().getMentionedInfo() != null) mentioned++;
            }
        }
        c.setUnreadMessageCount(unread);
        c.setMentionedCount(mentioned);
        if (!conv.messages.isEmpty()) {
            Message latest = conv.messages.get(conv.messages.size() - 1);
            c.setLatestMessage(latest.getContent());
            c.setLatestMessageId(latest.getMessageId());
            c.setObjectName(latest.getObjectName());
            c.setSenderUserId(latest.getSenderUserId());
            c.setSentTime(latest.getSentTime());
            c.setReceivedTime(latest.getReceivedTime());
        }
        return c;
    }

    /** The user's conversation list of the given types (all when none), top ones first, then latest first. */
    public synchronized List<Conversation> conversations(String userId, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        for (Conv conv : box(userId).convs.values()) {
            if (conv.removed || !ofTypes(conv.type, types)) continue;
            result.add(toConversation(conv));
        }
        result.sort((a, b) -> {
            if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return result;
    }

    private static boolean ofTypes(Conversation.ConversationType type, Conversation.ConversationType[] types) {
        if (types == null || types.length == 0) return true;
        for (Conversation.ConversationType t : types) if (t == type) return true;
        return false;
    }

    public synchronized int unreadCount(String userId, Conversation.ConversationType... types) {
        int total = 0;
        for (Conversation c : conversations(userId, types)) total += c.getUnreadMessageCount();
        return total;
    }

    /** Marks the received messages of a conversation read. */
    public synchronized void markRead(String userId, Conversation.ConversationType type, String targetId) {
        Conv conv = box(userId).convs.get(key(type, targetId));
        if (conv == null) return;
        for (Message m : conv.messages) m.getReceivedStatus().setRead();
    }

    // ---- search ----

    private static boolean matches(MessageContent content, String match) {
        if (content == null || match == null || match.isEmpty()) return false;
        List<String> words = content.getSearchableWord();
        if (words == null) return false;
        String needle = match.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (word != null && word.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    public synchronized List<SearchConversationResult> searchConversations(String userId, String match,
                                                                            Conversation.ConversationType[] types, String[] objectNames) {
        List<SearchConversationResult> result = new ArrayList<>();
        for (Conv conv : box(userId).convs.values()) {
            if (conv.removed || !ofTypes(conv.type, types)) continue;
            int count = 0;
            for (Message m : conv.messages) {
                if (objectNames != null && objectNames.length > 0 && !contains(objectNames, m.getObjectName())) continue;
                if (matches(m.getContent(), match)) count++;
            }
            if (count > 0) result.add(new SearchConversationResult(toConversation(conv), count));
        }
        return result;
    }

    private static boolean contains(String[] names, String name) {
        for (String n : names) if (n.equals(name)) return true;
        return false;
    }

    /** Matching messages of one conversation sent before beginTime (any time when 0), newest first, at most count. */
    public synchronized List<Message> searchMessages(String userId, Conversation.ConversationType type, String targetId,
                                                     String match, int count, long beginTime) {
        List<Message> result = new ArrayList<>();
        Conv conv = box(userId).convs.get(key(type, targetId));
        if (conv == null) return result;
        for (int i = conv.messages.size() - 1; i >= 0 && (count <= 0 || result.size() < count); i--) {
            Message m = conv.messages.get(i);
            if (beginTime > 0 && m.getSentTime() >= beginTime) continue;
            if (matches(m.getContent(), match)) result.add(m);
        }
        return result;
    }

    // ---- changing the store ----

    public synchronized boolean setMessageExtra(String userId, int messageId, String extra) {
        Message m = getMessage(userId, messageId);
        if (m == null) return false;
        m.setExtra(extra);
        return true;
    }

    public synchronized void setDraft(String userId, Conversation.ConversationType type, String targetId, String draft) {
        Conv conv = conv(userId, type, targetId);
        conv.draft = draft == null || draft.isEmpty() ? null : draft;
        if (conv.draft != null) conv.removed = false;
    }

    public synchronized String getDraft(String userId, Conversation.ConversationType type, String targetId) {
        Conv conv = box(userId).convs.get(key(type, targetId));
        return conv == null ? null : conv.draft;
    }

    /** Deletes messages sent at or before recordTime (all when 0) from the user's conversation. */
    public synchronized void clearHistory(String userId, Conversation.ConversationType type, String targetId, long recordTime) {
        Conv conv = box(userId).convs.get(key(type, targetId));
        if (conv == null) return;
        conv.messages.removeIf(m -> recordTime <= 0 || m.getSentTime() <= recordTime);
    }

    public synchronized boolean removeConversation(String userId, Conversation.ConversationType type, String targetId) {
        Conv conv = box(userId).convs.get(key(type, targetId));
        if (conv == null || conv.removed) return false;
        conv.removed = true;
        return true;
    }

    public synchronized void deleteMessages(String userId, int[] messageIds) {
        for (Conv conv : box(userId).convs.values()) {
            Iterator<Message> it = conv.messages.iterator();
            while (it.hasNext()) {
                int id = it.next().getMessageId();
                for (int target : messageIds) {
                    if (id == target) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    public synchronized void setNotificationStatus(String userId, Conversation.ConversationType type, String targetId,
                                                   Conversation.ConversationNotificationStatus status) {
        conv(userId, type, targetId).status = status;
    }

    public synchronized Conversation.ConversationNotificationStatus getNotificationStatus(String userId, Conversation.ConversationType type, String targetId) {
        Conv conv = box(userId).convs.get(key(type, targetId));
        return conv == null ? Conversation.ConversationNotificationStatus.NOTIFY : conv.status;
    }

    public synchronized void setQuietHours(String userId, String start, int spanMinutes) {
        Box box = box(userId);
        box.quietStart = start;
        box.quietSpanMinutes = spanMinutes;
    }

    public synchronized void removeQuietHours(String userId) {
        Box box = box(userId);
        box.quietStart = null;
        box.quietSpanMinutes = 0;
    }

    /** Whether a time of day (minutes since midnight) falls in the user's quiet hours. */
    public synchronized boolean isQuiet(String userId, int minuteOfDay) {
        Box box = box(userId);
        if (box.quietStart == null || box.quietSpanMinutes <= 0) return false;
        String[] parts = box.quietStart.split(":");
        int start = Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        int offset = ((minuteOfDay - start) % 1440 + 1440) % 1440;
        return offset < box.quietSpanMinutes;
    }

    public synchronized void setPushContentShow(String userId, boolean show) {
        box(userId).pushContentShow = show;
    }

    public synchronized boolean getPushContentShow(String userId) {
        return box(userId).pushContentShow;
    }

    public synchronized void setPushLanguage(String userId, String language) {
        box(userId).pushLanguage = language;
    }

    public synchronized void saveTranslation(int messageId, String lang, String text) {
        translations.put(messageId + "/" + lang, text);
    }

    public synchronized String getTranslation(int messageId, String lang) {
        return translations.get(messageId + "/" + lang);
    }

    /** Withdraws a sent message: every copy becomes the given notice content. Returns the sender's changed copy. */
    public Message recall(String userId, Message message, MessageContent notice) {
        List<Object[]> changes = new ArrayList<>();
        Message own = null;
        synchronized (this) {
            String objectName = notice.getClass().getAnnotation(MessageTag.class).value();
            for (Map.Entry<String, Box> entry : boxes.entrySet()) {
                for (Conv conv : entry.getValue().convs.values()) {
                    for (Message m : conv.messages) {
                        if (message.getUId() == null || !message.getUId().equals(m.getUId())) continue;
                        m.setContent(entry.getKey().equals(userId) ? notice : transmit(objectName, notice));
                        m.setObjectName(objectName);
                        if (entry.getKey().equals(userId)) own = m;
                        Endpoint endpoint = online.get(entry.getKey());
                        if (endpoint != null && !entry.getKey().equals(userId)) changes.add(new Object[]{endpoint, m});
                    }
                }
            }
        }
        for (Object[] c : changes) ((Endpoint) c[0]).onChanged((Message) c[1]);
        return own;
    }

    /** A reader answers read receipts: the senders' copies of these messages record who read them and when. */
    public void readReceiptResponse(String readerId, List<Message> messages) {
        List<Object[]> changes = new ArrayList<>();
        synchronized (this) {
            long time = now();
            for (Message read : messages) {
                if (read.getUId() == null || read.getSenderUserId() == null) continue;
                for (Conv conv : box(read.getSenderUserId()).convs.values()) {
                    for (Message m : conv.messages) {
                        if (!read.getUId().equals(m.getUId()) || m.getReadReceiptInfo() == null) continue;
                        m.getReadReceiptInfo().getRespondUserIdList().put(readerId, time);
                        m.getReadReceiptInfo().setHasRespond(true);
                        Endpoint endpoint = online.get(read.getSenderUserId());
                        if (endpoint != null) changes.add(new Object[]{endpoint, m});
                    }
                }
            }
        }
        for (Object[] c : changes) ((Endpoint) c[0]).onChanged((Message) c[1]);
    }

    /** A reader of a one-to-one conversation tells the sender that everything up to a time was read. */
    public void privateReadReceipt(String readerId, String senderId, long lastMessageSentTime) {
        List<Object[]> changes = new ArrayList<>();
        synchronized (this) {
            Conv conv = box(senderId).convs.get(key(Conversation.ConversationType.PRIVATE, readerId));
            if (conv == null) return;
            Endpoint endpoint = online.get(senderId);
            for (Message m : conv.messages) {
                if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getSentTime() <= lastMessageSentTime
                        && m.getSentStatus() != Message.SentStatus.READ) {
                    m.setSentStatus(Message.SentStatus.READ);
                    if (endpoint != null) changes.add(new Object[]{endpoint, m});
                }
            }
        }
        for (Object[] c : changes) ((Endpoint) c[0]).onChanged((Message) c[1]);
    }
}
