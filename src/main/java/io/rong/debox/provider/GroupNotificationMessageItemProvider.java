/*
 * Turns a group notification into one line of text, used both for the chat item and for the
 * conversation-list summary. Binding calls getSummarySpannable, which hands the message's
 * operation, data and text to the static text helper. SealGroupNotificationMessageItemProvider
 * calls that helper too, so its wording rules apply to both providers. The helper prefers the
 * message's own text and otherwise builds a sentence from the operation and the JSON data, which
 * Gson parses.
 */
package io.rong.debox.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.GroupNotificationMessageData;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;

import java.util.List;

/**
 * Draws a group event as a centred line: its text, or else who did what to whom, read from the
 * event's JSON data.
 */
public class GroupNotificationMessageItemProvider extends BaseNotificationMessageItemProvider<GroupNotificationMessage> {

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                             GroupNotificationMessage message, UiMessage uiMessage, int position,
                                             List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Reuses the summary, so the item and the conversation list always show the same text.
        holder.setText(R.id.rc_msg, getSummarySpannable(holder.getContext(), message));
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupNotificationMessage message) {
        return new SpannableString(text(message.getOperation(), message.getData(), message.getMessage()));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GroupNotificationMessage;
    }

    /**
     * The event's own text when it has one; else the operator's nickname, the operation and the target
     * members (or, for a rename, the new group name).
     */
    static String text(String operation, String data, String message) {
        // A non-empty message short-circuits, and data is not parsed at all.
        if (!TextUtils.isEmpty(message)) return message;
        GroupNotificationMessageData messageData = null;
        try {
            // Gson returns null for null or empty input and throws on malformed JSON; in both
            // cases messageData stays null.
            messageData = new Gson().fromJson(data, GroupNotificationMessageData.class);
        } catch (Exception e) {
            // unreadable data leaves the operation alone
        }
        // Without usable data the raw operation is shown, or an empty string when it is null as
        // well.
        if (messageData == null) return operation == null ? "" : operation;
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(messageData.getOperatorNickname())) sb.append(messageData.getOperatorNickname()).append(' ');
        // The operation string is appended exactly as received, with no translation.
        sb.append(operation);
        // Only the exact string Rename takes the group-name branch; every other operation lists
        // the target users. Example: operator Bob, operation Add and targets [Ann, Cy] give "Bob
        // Add Ann, Cy"; Bob, Rename and group Team give "Bob Rename Team".
        if ("Rename".equals(operation)) {
            if (!TextUtils.isEmpty(messageData.getTargetGroupName())) sb.append(' ').append(messageData.getTargetGroupName());
        } else if (messageData.getTargetUserDisplayNames() != null && !messageData.getTargetUserDisplayNames().isEmpty()) {
            // A null or empty target list adds nothing, so the line ends at the operation.
            sb.append(' ').append(TextUtils.join(", ", messageData.getTargetUserDisplayNames()));
        }
        return sb.toString();
    }
}
