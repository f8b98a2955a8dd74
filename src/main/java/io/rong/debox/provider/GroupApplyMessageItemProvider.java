/*
 * Builds the conversation-list summary text for group apply messages by parsing the message's JSON
 * payload with Gson and picking one of two localized tip strings based on the payload's type. The
 * provider draws no bubble of its own: it creates no view holder, binding does nothing, and
 * onItemClick returns false. It claims a message by instanceof on its content.
 */
package io.rong.debox.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;

import com.google.gson.Gson;

import io.rong.debox.message.GroupApplyMessage;
import io.rong.debox.model.GroupApplyMessageData;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import appcontext.AppContextHolder;

public class GroupApplyMessageItemProvider extends BaseMessageItemProvider<GroupApplyMessage> {
    @Override
    public Spannable getSummarySpannable(Context context, GroupApplyMessage content) {
        Gson gson = new Gson();
        String tips = "";
        // A null message gives an empty summary before any parsing starts.
        if (content == null) {
            return new SpannableString("");
        }

        GroupApplyMessageData data = gson.fromJson(content.getData(), GroupApplyMessageData.class);
        // Gson returns null for a null or empty payload, so the summary stays an empty string.
        if(data!=null) {
            // For type 2, the summary is the add tip followed by the target group name, so a group
            // named "G" gives "<add tip> G". Any other type puts the operator's nickname before
            // the generic group tip.
            if(data.getType()==2) {
                tips = AppContextHolder.app.getString(R.string.seal_conversation_notification_group_tips_add)+" "+data.getTargetGroupName();
            } else{
                tips = data.getOperatorNickname()+" "+ AppContextHolder.app.getString(R.string.seal_conversation_notification_group_tips);
            }
        }
        return new SpannableString(tips);
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, GroupApplyMessage groupApplyMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GroupApplyMessage;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, GroupApplyMessage groupRequestMessageMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

}
