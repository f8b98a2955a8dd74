/*
 * Renders friend-request notifications in a chat as one centred line and gives them a fixed
 * conversation-list summary. The kit uses isMessageViewType to pick this provider and
 * onCreateMessageContentViewHolder to inflate the shared notification layout.
 * bindMessageContentViewHolder then fills that layout with the message body, prefixed by a
 * nickname that Gson reads from the message's JSON extra.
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

import io.rong.debox.model.ContactNotificationMessageData;
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;

import java.util.List;

/**
 * Draws a friend request notice as a centred line: the requester's nickname (from the extra) and the
 * request text. The conversation list shows it as a friend message.
 */
public class ContactNotificationMessageProvider
        extends BaseNotificationMessageItemProvider<ContactNotificationMessage> {

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                             ContactNotificationMessage message, UiMessage uiMessage, int position,
                                             List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        String nickname = null;
        // A null or empty extra skips parsing, so nickname stays null and only the body is shown.
        if (!TextUtils.isEmpty(message.getExtra())) {
            try {
                // Any parse exception is caught below and leaves nickname null, so a malformed
                // extra never stops the row from binding.
                ContactNotificationMessageData data =
                        new Gson().fromJson(message.getExtra(), ContactNotificationMessageData.class);
                if (data != null) nickname = data.getSourceUserNickname();
            } catch (Exception e) {
                // an unreadable extra shows the text alone
            }
        }
        // A null body becomes empty, so the concatenation below never shows the word null.
        String text = message.getMessage() == null ? "" : message.getMessage();
        // Example: nickname Ann and body "wants to add you" give "Ann wants to add you"; an empty
        // nickname gives the body alone, with no leading space.
        holder.setText(R.id.rc_msg, TextUtils.isEmpty(nickname) ? text : nickname + " " + text);
    }

    @Override
    public Spannable getSummarySpannable(Context context, ContactNotificationMessage message) {
        // The summary ignores the message: every contact notification reads as the same string
        // resource.
        return new SpannableString(context.getString(R.string.seal_friend_message));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ContactNotificationMessage;
    }
}
