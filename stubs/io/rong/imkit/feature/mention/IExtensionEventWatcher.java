// Stand-in for RongCloud IMKit's io.rong.imkit.feature.mention.IExtensionEventWatcher: hears the chat input's text
// changes, sends and deletes.
package io.rong.imkit.feature.mention;

import android.content.Context;
import android.widget.EditText;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface IExtensionEventWatcher {
    void onTextChanged(Context context, Conversation.ConversationType type, String targetId, int cursorPos, int count, String text);

    void onSendToggleClick(Message message);

    void onDeleteClick(Conversation.ConversationType type, String targetId, EditText editText, int cursorPos);

    void onDestroy(Conversation.ConversationType type, String targetId);
}
