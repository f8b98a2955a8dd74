// Stand-in for RongCloud IMKit's kit-internal message event listener: how IMCenter tells the kit's view models
// (message list, conversation list, unread counts) that the current user's store changed.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface MessageEventListener {
    /** A message of the current user was sent, inserted or received, or changed (recall, receipt, extra). */
    default void onMessage(Message message, boolean isNew) {
    }

    default void onDeleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds) {
    }

    default void onClearMessages(Conversation.ConversationType type, String targetId) {
    }

    /** The conversation list changed as a whole (connect, removal, read state, draft). */
    default void onConversationsChanged() {
    }
}
