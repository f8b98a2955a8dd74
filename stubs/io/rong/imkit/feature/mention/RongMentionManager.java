// Stand-in for RongCloud IMKit's io.rong.imkit.feature.mention.RongMentionManager: @-mentions typed in the chat input —
// inserts "@name ", remembers who was mentioned, deletes a mention whole, and builds the MentionedInfo of a sent text.
package io.rong.imkit.feature.mention;

import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    /** Told when "@" is typed in a conversation's input; returning true means the app handles the picking. */
    public interface OnMentionedInputListener {
        boolean onMentionedInput(Conversation.ConversationType type, String targetId);
    }

    private static final class Mention {
        final String userId;
        final String text;

        Mention(String userId, String text) {
            this.userId = userId;
            this.text = text;
        }
    }

    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private final Map<String, OnMentionedInputListener> inputListeners = new ConcurrentHashMap<>();
    private final Map<EditText, List<Mention>> mentions = new ConcurrentHashMap<>();
    private IGroupMembersProvider groupMembersProvider;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public void getGroupMembers(String groupId, IGroupMemberCallback callback) {
        if (groupMembersProvider != null) {
            groupMembersProvider.getGroupMembers(groupId, callback);
        } else {
            callback.onGetGroupMembersResult(new ArrayList<>());
        }
    }

    public void addMentionedInputListener(String targetId, OnMentionedInputListener listener) {
        inputListeners.put(targetId, listener);
    }

    public void removeMentionedMemberListener(String targetId) {
        inputListeners.remove(targetId);
    }

    /** Called by the input when text is typed: an "@" in a group asks the conversation's listener. */
    public void onTextChanged(Conversation.ConversationType type, String targetId, int cursorPos, int count, String text) {
        if (type != Conversation.ConversationType.GROUP || count != 1 || text == null) return;
        if (cursorPos < 0 || cursorPos >= text.length() || text.charAt(cursorPos) != '@') return;
        OnMentionedInputListener listener = inputListeners.get(targetId);
        if (listener != null) listener.onMentionedInput(type, targetId);
    }

    /** Puts "@name " at the cursor (replacing a just-typed "@") and remembers the mention. */
    public void mentionMember(UserInfo userInfo, EditText editText) {
        if (userInfo == null || editText == null) return;
        String name = userInfo.getAlias() != null && !userInfo.getAlias().isEmpty() ? userInfo.getAlias() : userInfo.getName();
        String mentionText = "@" + name + " ";
        Editable editable = editText.getText();
        int cursor = Math.max(0, editText.getSelectionStart());
        if (cursor > 0 && editable.charAt(cursor - 1) == '@') {
            editable.replace(cursor - 1, cursor, mentionText);
        } else {
            editable.insert(cursor, mentionText);
        }
        List<Mention> list = mentions.get(editText);
        if (list == null) {
            list = new ArrayList<>();
            mentions.put(editText, list);
        }
        list.add(new Mention(userInfo.getUserId(), mentionText));
    }

    /** Deleting right after a mention removes the whole "@name ". */
    public void onDeleteClick(Conversation.ConversationType type, String targetId, EditText editText, int cursorPos) {
        List<Mention> list = mentions.get(editText);
        if (list == null || editText == null) return;
        Editable editable = editText.getText();
        String text = editable.toString();
        for (Iterator<Mention> it = list.iterator(); it.hasNext(); ) {
            Mention m = it.next();
            int start = cursorPos - m.text.length();
            if (start >= 0 && text.startsWith(m.text, start)) {
                editable.delete(start, cursorPos - 1);
                it.remove();
                return;
            }
        }
    }

    /** The mentions still present in the text about to be sent; null when there are none. Forgets them. */
    public MentionedInfo takeMentionedInfo(EditText editText, String text) {
        List<Mention> list = mentions.remove(editText);
        if (list == null) return null;
        List<String> ids = new ArrayList<>();
        for (Mention m : list) {
            if (text.contains(m.text.trim()) && !ids.contains(m.userId)) ids.add(m.userId);
        }
        if (ids.isEmpty()) return null;
        return new MentionedInfo(MentionedInfo.MentionedType.PART, ids, null);
    }
}
