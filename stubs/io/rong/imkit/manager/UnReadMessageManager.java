// Stand-in for RongCloud IMKit's io.rong.imkit.manager.UnReadMessageManager: tells observers the current user's unread
// count (of the given conversation types, all when null) now and whenever it changes.
package io.rong.imkit.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageEventListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();
    private boolean listening;

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        if (observer == null) return;
        observers.put(observer, types == null ? new Conversation.ConversationType[0] : types);
        if (!listening) {
            listening = true;
            IMCenter.getInstance().addMessageEventListener(new MessageEventListener() {
                @Override
                public void onMessage(Message message, boolean isNew) {
                    notifyObservers(null);
                }

                @Override
                public void onDeleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds) {
                    notifyObservers(null);
                }

                @Override
                public void onClearMessages(Conversation.ConversationType type, String targetId) {
                    notifyObservers(null);
                }

                @Override
                public void onConversationsChanged() {
                    notifyObservers(null);
                }
            });
        }
        notifyObservers(observer);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        if (observer != null) observers.remove(observer);
    }

    private void notifyObservers(IUnReadMessageObserver only) {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : observers.entrySet()) {
            if (only != null && e.getKey() != only) continue;
            e.getKey().onCountChanged(RongIMClient.getInstance().getUnreadCountSync(e.getValue()));
        }
    }
}
