// Stand-in for RongCloud IMKit's io.rong.imkit.MessageItemLongClickActionManager: the long-press actions of messages —
// copy, delete and recall — and the message the menu is open for.
package io.rong.imkit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

public class MessageItemLongClickActionManager {
    /** A message can be recalled by its sender within this time. */
    static final long RECALL_TIME_LIMIT_MS = 2 * 60 * 1000L;

    private static final MessageItemLongClickActionManager INSTANCE = new MessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new CopyOnWriteArrayList<>();
    private Message longClickMessage;

    private MessageItemLongClickActionManager() {
        actions.add(new MessageItemLongClickAction("Copy", 0,
                m -> m.getContent() instanceof TextMessage,
                (context, m) -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextMessage) m.getContent()).getContent()));
                    }
                    return true;
                }));
        actions.add(new MessageItemLongClickAction("Delete", 0, null,
                (context, m) -> {
                    IMCenter.getInstance().deleteMessages(m.getMessage().getConversationType(), m.getTargetId(),
                            new int[]{m.getMessageId()}, null);
                    return true;
                }));
        actions.add(new MessageItemLongClickAction("Recall", 0,
                m -> m.getMessage().getMessageDirection() == Message.MessageDirection.SEND
                        && !(m.getContent() instanceof RecallNotificationMessage)
                        && System.currentTimeMillis() - m.getSentTime() <= RECALL_TIME_LIMIT_MS,
                (context, m) -> {
                    IMCenter.getInstance().recallMessage(m.getMessage(), null, null);
                    return true;
                }));
    }

    public static MessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.add(action);
    }

    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.remove(action);
    }

    /** The actions offered for a message. */
    public List<MessageItemLongClickAction> getMessageItemLongClickActions(UiMessage message) {
        List<MessageItemLongClickAction> result = new ArrayList<>();
        for (MessageItemLongClickAction action : actions) if (action.filter(message)) result.add(action);
        return result;
    }

    public void setLongClickMessage(Message message) {
        longClickMessage = message;
    }

    public Message getLongClickMessage() {
        return longClickMessage;
    }
}
