/*
 * Renders a change to a group conversation's settings as a centred notification line that names
 * the operator and the operation. Binding and the conversation-list summary both go through
 * getSummarySpannable, so they show the same text. The operator's name is looked up in the kit's
 * user-info cache each time the text is built; it is not stored in the message.
 */
package io.rong.debox.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.debox.message.SealGroupConNtfMessage;
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Draws a change of a group conversation's settings as a centred line: who made it and the change.
 */
public class SealGroupConNtfMessageProvider extends BaseNotificationMessageItemProvider<SealGroupConNtfMessage> {

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                             SealGroupConNtfMessage message, UiMessage uiMessage, int position,
                                             List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The text is built fresh on each bind, so it always matches the current summary.
        holder.setText(R.id.rc_msg, getSummarySpannable(holder.getContext(), message));
    }

    @Override
    public Spannable getSummarySpannable(Context context, SealGroupConNtfMessage message) {
        // The operator is named as the IM user cache knows them; an unknown operator shows by id.
        UserInfo operator = RongUserInfoManager.getInstance().getUserInfo(message.getOperatorUserId());
        // Example: if the cache does not know operator id u1, operation X gives "u1 X"; if the
        // cache knows u1 as Ann, it gives "Ann X".
        String name = operator != null ? operator.getName() : message.getOperatorUserId();
        return new SpannableString(name + " " + message.getOperation());
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SealGroupConNtfMessage;
    }
}
