/*
 * Renders a poke message as text inside an ordinary message bubble and gives the same text as its
 * conversation-list summary. The kit selects this provider through isMessageViewType and inflates
 * the standard text-message layout. Binding then puts the poke's content string into that layout's
 * text view. Taps get no handling of their own.
 */
package io.rong.debox.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.debox.message.PokeMessage;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Draws a poke in a bubble with its text; the conversation list shows the same text.
 */
public class PokeMessageItemProvider extends BaseMessageItemProvider<PokeMessage> {

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, PokeMessage message,
                                             UiMessage uiMessage, int position, List<UiMessage> list,
                                             IViewProviderListener<UiMessage> listener) {
        // Content is set as given; only the summary below maps null to empty.
        holder.setText(R.id.rc_text, message.getContent());
    }

    @Override
    public boolean onItemClick(ViewHolder holder, PokeMessage message, UiMessage uiMessage, int position,
                               List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false and does nothing on a tap.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, PokeMessage message) {
        // Null content gives an empty summary instead of a null source for the spannable.
        return new SpannableString(message.getContent() == null ? "" : message.getContent());
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof PokeMessage;
    }
}
