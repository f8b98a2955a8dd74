/*
 * Displays link messages as a card with a title, a description and an optional icon, in a separate
 * layout for each direction. Binding shows the layout that matches the sender and hides the other
 * one, then sets the card's width and attaches click and long-press handlers to both layouts. A
 * tap hands the link to onClick, which opens it or raises a whitelist event. Tapping the whole row
 * does nothing, because the layouts handle clicks themselves.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import config.TrustedHostChecker;

import com.app.common.utils.DisplayUtils;
import com.app.common.utils.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import link.LinkNavigator;

import io.rong.debox.message.LinkMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import image.ImageLoader;

import event.WhiteUrlEvent;

/**
 * 链接消息显示
 */
public class LinkMessageItemProvider
        extends BaseMessageItemProvider<LinkMessage> {

    public LinkMessageItemProvider() {
        // Link cards are drawn inside the content bubble.
        mConfig.showContentBubble = true;
    }

    private void onClick(String link, String title) {
        // Links to hosts accepted by TrustedHostChecker open directly in the app. All other links
        // are posted as a WhiteUrlEvent, which offers to add the host.
        if (TrustedHostChecker.Companion.getInstance().isTrusted(StringUtils.Companion.getHost(link))) {
            LinkNavigator.INSTANCE.openLink(link, title);
        } else {
            LiveEventBus.get(WhiteUrlEvent.class.getSimpleName()).post(new WhiteUrlEvent(link));
        }
    }

    /**
     * The cast needs the layout's parent to be a LinearLayout. The card is 200dp wide in edit mode
     * and 230dp otherwise, perhaps to make room for the selection control.
     */
    public void initLayoutWidth(UiMessage message,LinearLayout linkLayoutLL) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linkLayoutLL.getLayoutParams();

        if (message.isEdit()) {
            layoutParams.width = DisplayUtils.INSTANCE.dp2px(linkLayoutLL.getContext(), 200);
        } else {
            layoutParams.width = DisplayUtils.INSTANCE.dp2px(linkLayoutLL.getContext(), 230);
        }

        linkLayoutLL.setLayoutParams(layoutParams);
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_link_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LinkMessage linkMessage, UiMessage message, int position,
                                             List<UiMessage> messageList, IViewProviderListener<UiMessage> listener) {
        // The right-hand corner image is reset on every bind; only its visibility depends on
        // direction.
        parentHolder.setImageResource(R.id.ivContentRight, R.drawable.chat_rectangle_corner_right_white);
        // Each branch sets the visibility of both layouts and both corner images, so a recycled
        // holder never keeps the other side's card visible.
        if (isSender(message)) {
            parentHolder.setVisible(R.id.ivContentRight, true);
            parentHolder.setVisible(R.id.ivContentLeft, false);
            holder.setVisible(R.id.receiveLinkLayout, false);
            holder.setVisible(R.id.sentLinkLayout, true);
            holder.setText(R.id.tvSendTitle, linkMessage.getTitle());
            holder.setText(R.id.tvSendContent, linkMessage.getContent());
            // With no icon URL the image view is hidden instead of loading a placeholder.
            if (TextUtils.isEmpty(linkMessage.getIcon())) {
                holder.setVisible(R.id.ivSent, false);
            } else {
                holder.setVisible(R.id.ivSent, true);
                ImageLoader.INSTANCE.loadImage(holder.getContext(), linkMessage.getIcon(), holder.getView(R.id.ivSent), R.mipmap.default_photo);
            }
            initLayoutWidth(message, holder.getView(R.id.sentLinkLayout));
        } else {
            parentHolder.setVisible(R.id.ivContentRight, false);
            parentHolder.setVisible(R.id.ivContentLeft, true);
            holder.setVisible(R.id.receiveLinkLayout, true);
            holder.setVisible(R.id.sentLinkLayout, false);
            holder.setText(R.id.tvReceiveTitle, linkMessage.getTitle());
            holder.setText(R.id.tvReceiveContent, linkMessage.getContent());
            if (TextUtils.isEmpty(linkMessage.getIcon())) {
                holder.setVisible(R.id.ivReceive, false);
            } else {
                holder.setVisible(R.id.ivReceive, true);
                ImageLoader.INSTANCE.loadImage(holder.getContext(), linkMessage.getIcon(), holder.getView(R.id.ivReceive), R.mipmap.default_photo);
            }
            initLayoutWidth(message, holder.getView(R.id.receiveLinkLayout));
        }
        // Listeners go on both layouts whatever the direction, since only the visible one can get
        // touches.
        holder.setOnClickListener(R.id.receiveLinkLayout, (v) ->
                onClick(linkMessage.getLink(), linkMessage.getTitle())
        );
        holder.setOnClickListener(R.id.sentLinkLayout, (v) ->
                onClick(linkMessage.getLink(), linkMessage.getTitle())
        );
        // Long presses on the card go to the base class's longClick with the outer holder, so the
        // usual message menu still appears even though the card consumes touches.
        holder.setOnLongClickListener(R.id.receiveLinkLayout, v -> longClick(v, parentHolder, message, position, listener, messageList));
        holder.setOnLongClickListener(R.id.sentLinkLayout, v -> longClick(v, parentHolder, message, position, listener, messageList));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LinkMessage content, UiMessage message, int position, List<UiMessage> messageList, IViewProviderListener<UiMessage> listener) {
        // Row-level taps are not handled, so only a tap on the card itself opens the link.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LinkMessage message) {
        return new SpannableString(context.getString(R.string.msg_reference_link));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Destructing link messages are excluded and left to another provider.
        return (messageContent instanceof LinkMessage && !messageContent.isDestruct());
    }
}
