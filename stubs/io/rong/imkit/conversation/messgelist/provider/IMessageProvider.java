// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.messgelist.provider.IMessageProvider: draws one kind of
// message in the message list and summarises it for the conversation list.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

public interface IMessageProvider<T extends MessageContent> {
    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                        IViewProviderListener<UiMessage> listener);

    boolean isItemViewType(UiMessage item);

    boolean isSummaryType(MessageContent content);

    Spannable getSummarySpannable(Context context, T content);
}
