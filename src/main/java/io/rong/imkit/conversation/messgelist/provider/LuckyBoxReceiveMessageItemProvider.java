/*
 * Shows a received-lucky-box notice as a bare tip line without a content bubble, filling
 * lucky_box_receive_tip with the name from LuckyBoxReceiveMessage. The conversation summary reuses
 * the same formatted tip.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.debox.message.LuckyBoxReceiveMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import appcontext.AppContextHolder;

public class LuckyBoxReceiveMessageItemProvider extends BaseMessageItemProvider<LuckyBoxReceiveMessage> {

    public LuckyBoxReceiveMessageItemProvider() {
        // With the bubble off, the inflated layout appears as a plain line in the list.
        mConfig.showContentBubble = false;

    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rc_item_lucky_box_receive_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LuckyBoxReceiveMessage content, UiMessage message,
            int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The tip is formatted with the application context, not the holder's context, and the
        // name is its only format argument.
        holder.setText(R.id.tvReceiveTip, AppContextHolder.app.getString(R.string.lucky_box_receive_tip, content.getName()));

    }

    @Override
    public boolean onItemClick(ViewHolder holder, LuckyBoxReceiveMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LuckyBoxReceiveMessage content) {
        // The summary joins three pieces with no separators. If the tip formats to T and lucky_box
        // reads B, the result is "Hint:" + T + B.
        String text = "Hint:" + AppContextHolder.app.getString(R.string.lucky_box_receive_tip, content.getName())
                + AppContextHolder.app.getString(R.string.lucky_box);
        return new SpannableString(text);
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Destruct receive messages are not matched by this provider.
        return messageContent instanceof LuckyBoxReceiveMessage && !messageContent.isDestruct();
    }
}
