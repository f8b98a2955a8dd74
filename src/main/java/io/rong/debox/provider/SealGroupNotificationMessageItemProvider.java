/*
 * Renders two kinds of group event, the app's SealGroupNotificationMessage and the kit's
 * GroupNotificationMessage, with one provider typed on MessageContent. isMessageViewType accepts
 * either class. getSummarySpannable casts the content to the matching class and feeds its
 * operation, data and message into GroupNotificationMessageItemProvider.text, so both kinds follow
 * the same wording rules. Binding reuses that summary.
 */
package io.rong.debox.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.debox.message.SealGroupNotificationMessage;
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;

import java.util.List;

/**
 * Draws group events, both the kit's group notifications and the app's own, as a centred line
 * (see GroupNotificationMessageItemProvider.text).
 */
public class SealGroupNotificationMessageItemProvider extends BaseNotificationMessageItemProvider<MessageContent> {

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content,
                                             UiMessage uiMessage, int position, List<UiMessage> list,
                                             IViewProviderListener<UiMessage> listener) {
        // The item shows exactly the summary text, whichever of the two classes the content is.
        holder.setText(R.id.rc_msg, getSummarySpannable(holder.getContext(), content));
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        // The app's type is checked first; any other content is treated as the kit's
        // GroupNotificationMessage.
        if (content instanceof SealGroupNotificationMessage) {
            SealGroupNotificationMessage message = (SealGroupNotificationMessage) content;
            return new SpannableString(GroupNotificationMessageItemProvider.text(
                    message.getOperation(), message.getData(), message.getMessage()));
        }
        // This cast depends on isMessageViewType admitting only the two classes; any other content
        // would throw ClassCastException here.
        GroupNotificationMessage message = (GroupNotificationMessage) content;
        return new SpannableString(GroupNotificationMessageItemProvider.text(
                message.getOperation(), message.getData(), message.getMessage()));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // This check overlaps GroupNotificationMessageItemProvider's check for the kit's class.
        return messageContent instanceof SealGroupNotificationMessage
                || messageContent instanceof GroupNotificationMessage;
    }
}
