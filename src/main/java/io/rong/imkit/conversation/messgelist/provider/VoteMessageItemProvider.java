/*
 * Renders a vote message as a card inside a content bubble, using a sent or a received layout
 * depending on whether the current user sent it. bindMessageContentViewHolder fills the visible
 * card with a title, the content and an icon. A tap on either card posts a VoteOpenEvent carrying
 * the content and the UiMessage, so opening the vote is left to whichever code observes that
 * event. A long press goes to the inherited longClick handler, and the summary is a fixed
 * localized string.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.debox.livebus.VoteOpenEvent;
import io.rong.debox.message.VoteMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import image.ImageLoader;

public class VoteMessageItemProvider extends BaseMessageItemProvider<VoteMessage> {

    /**
     * Turns on the inherited content-bubble flag for vote messages.
     */
    public VoteMessageItemProvider () {
        mConfig.showContentBubble = true;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rc_item_vote_message, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            VoteMessage content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Both bubble sides and both cards are set on every bind, so a reused holder never keeps
        // the visibility of the other direction.
        parentHolder.setImageResource(R.id.ivContentRight, R.drawable.chat_rectangle_corner_right_white);
        if (isSender(message)) {
            parentHolder.setVisible(R.id.ivContentRight, true);
            parentHolder.setVisible(R.id.ivContentLeft, false);
            holder.setVisible(R.id.receiveVoteLayout, false);
            holder.setVisible(R.id.sentVoteLayout, true);
            holder.setText(R.id.tvSendTitle, content.getTitle());
            holder.setText(R.id.tvSendContent, content.getContent());
            // R.mipmap.icon_vote_default is passed to the loader as the fallback image for the
            // icon.
            ImageLoader.INSTANCE.loadImage(
                    holder.getContext(),
                    content.getIcon(),
                    (ImageView) holder.getView(R.id.ivReceive),
                    R.mipmap.icon_vote_default);
        } else {
            parentHolder.setVisible(R.id.ivContentRight, false);
            parentHolder.setVisible(R.id.ivContentLeft, true);
            holder.setVisible(R.id.receiveVoteLayout, true);
            holder.setVisible(R.id.sentVoteLayout, false);
            holder.setText(R.id.tvReceiveTitle, content.getTitle());
            holder.setText(R.id.tvReceiveContent, content.getContent());
            ImageLoader.INSTANCE.loadImage(
                    holder.getContext(),
                    content.getIcon(),
                    (ImageView) holder.getView(R.id.ivSent),
                    R.mipmap.icon_vote_default);
        }

        // The event is posted on a LiveEventBus channel keyed by the simple name of VoteOpenEvent,
        // so observers must subscribe under that same key to receive it.
        holder.setOnClickListener(R.id.receiveVoteLayout, v -> {
            LiveEventBus.get(VoteOpenEvent.class.getSimpleName(), VoteOpenEvent.class)
                    .post(new VoteOpenEvent(content, message));
        });
        holder.setOnClickListener(R.id.sentVoteLayout, v -> {
            LiveEventBus.get(VoteOpenEvent.class.getSimpleName(), VoteOpenEvent.class)
                    .post(new VoteOpenEvent(content, message));
        });

        // A long press on either card goes to the shared longClick handler with this bind's
        // position and list.
        holder.setOnLongClickListener(R.id.receiveVoteLayout, view -> {
            return longClick(view, parentHolder, message, position, listener, list);
        });
        holder.setOnLongClickListener(R.id.sentVoteLayout, view -> {
            return longClick(view, parentHolder, message, position, listener, list);
        });
    }

    /**
     * Returns false for every tap; the card listeners set in bind do the work.
     */
    @Override
    public boolean onItemClick(
            ViewHolder holder,
            VoteMessage content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, VoteMessage voteMessage) {
        Spannable spannable =
                new SpannableString(context.getString(R.string.rc_conversation_summary_content_vote));
        return spannable;
    }

    /**
     * Accepts VoteMessage content unless it is flagged as destruct.
     */
    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof VoteMessage && !messageContent.isDestruct();
    }
}
