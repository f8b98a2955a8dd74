// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.MessageListAdapter: the message list; each message is drawn
// by the provider that accepts it (RongConfigCenter.conversationConfig()).
package io.rong.imkit.conversation;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

public class MessageListAdapter extends BaseAdapter<UiMessage> {
    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        super(listener);
    }

    private List<IMessageProvider> providers() {
        return RongConfigCenter.conversationConfig().getMessageListProvider();
    }

    @Override
    public int getItemViewType(int position) {
        IMessageProvider provider = RongConfigCenter.conversationConfig().getMessageProvider(mDataList.get(position));
        int index = providers().indexOf(provider);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    private IMessageProvider providerOf(int viewType) {
        List<IMessageProvider> list = providers();
        if (viewType >= 0 && viewType < list.size()) return list.get(viewType);
        return RongConfigCenter.conversationConfig().getMessageProvider(null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = providerOf(viewType).onCreateViewHolder(parent, viewType);
        bindItemClicks(holder);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UiMessage message = mDataList.get(position);
        providerOf(holder.getItemViewType()).bindViewHolder(holder, message, position, mDataList, mListener);
    }
}
