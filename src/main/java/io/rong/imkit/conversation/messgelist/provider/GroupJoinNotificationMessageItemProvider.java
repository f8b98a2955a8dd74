/*
 * Shows the system notice for group membership events in the chat list and in the conversation
 * summary. A type field on the message picks the text: 0 means the user joined the group and 1
 * means the user created it. Both the list row and the summary use that same mapping.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.debox.message.JoinGroupNoticeMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 加入群组通知消息
 */
public class GroupJoinNotificationMessageItemProvider
        extends BaseNotificationMessageItemProvider<JoinGroupNoticeMessage> {
    private static final String TAG = "GroupNotificationMessageItemProvider";

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_notification_message, parent, false);
        return new ViewHolder(parent.getContext(),view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                             JoinGroupNoticeMessage groupMsg, UiMessage message, int position,
                                             List<UiMessage> messageList,
                                             IViewProviderListener<UiMessage> listener) {
        // Types other than 0 and 1 set no text, so the TextView keeps whatever it already held.
        if (groupMsg.getType() == 0) {
            holder.setText(R.id.rc_msg, holder.getContext().getString(R.string.rc_item_join_group_you));
        } else if (groupMsg.getType() == 1) {
            holder.setText(R.id.rc_msg, holder.getContext().getString(R.string.rc_item_you_created_group));
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, JoinGroupNoticeMessage groupMsg) {
        // Any type other than 1 falls back to the joined-group text, so the summary is never
        // empty.
        int resId = R.string.rc_item_join_group_you;
        if (groupMsg.getType() == 0) {
            resId = R.string.rc_item_join_group_you;
        } else if (groupMsg.getType() == 1) {
            resId = R.string.rc_item_you_created_group;
        }
        return new SpannableString(context.getString(resId));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Unlike the other providers, destructing messages are accepted here too.
        return messageContent instanceof JoinGroupNoticeMessage;
    }
}
