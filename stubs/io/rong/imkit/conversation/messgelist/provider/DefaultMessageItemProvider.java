// Stand-in for RongCloud IMKit's built-in message rows (text, recall notice and any type without a provider of its
// own): shows the message's text, or its summary.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

/**
 * Unlike IMKit, which gives image, voice and video messages their own providers and takes their
 * summaries from localized string resources, this stub returns fixed English labels from one
 * method and ignores the Context it is passed.
 */
public class DefaultMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
    private static final int ID_TEXT = android.R.id.text1;

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setId(ID_TEXT);
        return new ViewHolder(parent.getContext(), text);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(ID_TEXT, getSummarySpannable(holder.getContext(), content));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        if (content instanceof TextMessage) return new SpannableString(((TextMessage) content).getContent());
        if (content instanceof RecallNotificationMessage) {
            RecallNotificationMessage recall = (RecallNotificationMessage) content;
            String who = recall.getUserInfo() != null && recall.getUserInfo().getName() != null
                    ? recall.getUserInfo().getName() : recall.getOperatorId();
            return new SpannableString(who + " recalled a message");
        }
        if (content instanceof GroupNotificationMessage) {
            String message = ((GroupNotificationMessage) content).getMessage();
            return new SpannableString(message == null ? "" : message);
        }
        if (content instanceof ReferenceMessage) {
            ReferenceMessage reply = (ReferenceMessage) content;
            return new SpannableString("\u201C" + getSummarySpannable(context, reply.getReferMsg()) + "\u201D\n" + reply.getEditSendText());
        }
        if (content instanceof ImageMessage) return new SpannableString("[Image]");
        if (content instanceof VoiceMessage || content instanceof HQVoiceMessage) return new SpannableString("[Voice]");
        if (content instanceof SightMessage) return new SpannableString("[Video]");
        List<String> words = content == null ? null : content.getSearchableWord();
        if (words != null && !words.isEmpty() && words.get(0) != null) return new SpannableString(words.get(0));
        return new SpannableString("");
    }
}
