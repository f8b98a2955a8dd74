// Stand-in for RongCloud IMKit's io.rong.imkit.conversationlist.ConversationListAdapter: the conversation list's rows
// (title, latest message summary, unread count), built in code; taps go to the behaviour listener, else open the chat.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;

public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int ID_TITLE = android.R.id.title;
    private static final int ID_CONTENT = android.R.id.summary;
    private static final int ID_UNREAD = android.R.id.text2;

    protected List<BaseUiConversation> mDataList = new ArrayList<>();

    public ConversationListAdapter() {
    }

    public void setDataCollection(List<BaseUiConversation> data) {
        mDataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public BaseUiConversation getItem(int position) {
        return mDataList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Unlike IMKit, whose conversation rows are inflated from layout resources through
        // per-type providers, this stub builds a plain vertical row of three TextViews in code.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setId(ID_TITLE);
        row.addView(title);
        TextView content = new TextView(context);
        content.setId(ID_CONTENT);
        row.addView(content);
        TextView unread = new TextView(context);
        unread.setId(ID_UNREAD);
        row.addView(unread);
        return new ViewHolder(context, row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseUiConversation item = mDataList.get(position);
        holder.setText(ID_TITLE, item.mConversationTitle);
        holder.setText(ID_CONTENT, item.mConversationContent);
        int unread = item.mCore.getUnreadMessageCount();
        holder.setVisible(ID_UNREAD, unread > 0);
        holder.setText(ID_UNREAD, String.valueOf(unread));
        holder.itemView.setOnClickListener(v -> {
            ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getBehaviorListener();
            if (listener != null && listener.onConversationClick(v.getContext(), v, item)) return;
            RouteUtils.routeToConversationActivity(v.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId(), null);
        });
        holder.itemView.setOnLongClickListener(v -> {
            ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getBehaviorListener();
            return listener != null && listener.onConversationLongClick(v.getContext(), v, item);
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
