// Stand-in for RongCloud IMKit's io.rong.imkit.conversationlist.model.BaseUiConversation: a conversation list row —
// the conversation, its title and portrait, and the summary of its latest message (or draft).
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class BaseUiConversation {
    public Conversation mCore;
    public Spannable mConversationContent;
    public String mConversationTitle;
    public String mPortraitUri;

    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        onConversationUpdate(context);
    }

    @SuppressWarnings("unchecked")
    public void onConversationUpdate(Context context) {
        Conversation c = mCore;
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
            mConversationTitle = group != null ? group.getName() : c.getTargetId();
            mPortraitUri = group != null && group.getPortraitUri() != null ? group.getPortraitUri().toString() : null;
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            mConversationTitle = user != null ? (TextUtils.isEmpty(user.getAlias()) ? user.getName() : user.getAlias()) : c.getTargetId();
            mPortraitUri = user != null && user.getPortraitUri() != null ? user.getPortraitUri().toString() : null;
        }
        if (!TextUtils.isEmpty(c.getConversationTitle())) mConversationTitle = c.getConversationTitle();
        if (!TextUtils.isEmpty(c.getDraft())) {
            mConversationContent = new SpannableString(c.getDraft());
            return;
        }
        if (c.getLatestMessage() == null) {
            mConversationContent = new SpannableString("");
            return;
        }
        Message latest = Message.obtain(c.getTargetId(), c.getConversationType(), c.getLatestMessage());
        latest.setSenderUserId(c.getSenderUserId());
        IMessageProvider provider = RongConfigCenter.conversationConfig().getMessageProvider(new UiMessage(latest));
        Spannable summary = provider.getSummarySpannable(context, c.getLatestMessage());
        if (summary == null) summary = new SpannableString("");
        if (c.getConversationType() == Conversation.ConversationType.GROUP && c.getSenderUserId() != null) {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(c.getSenderUserId());
            String name = sender != null ? sender.getName() : c.getLatestMessage().getUserInfo() != null
                    ? c.getLatestMessage().getUserInfo().getName() : null;
            if (!TextUtils.isEmpty(name)) {
                summary = new SpannableStringBuilder(name).append(": ").append(summary);
            }
        }
        mConversationContent = summary;
    }
}
