/*
 * Renders a shared-moment chat message as a card, using a sent or a received layout depending on
 * whether the current user sent it. bindMessageContentViewHolder fills the visible card with an
 * avatar, a coloured name, the text and the first image, then sizes the card through
 * initLayoutWidth. A tap opens the moment by its id, and a long press goes to the inherited
 * longClick handler. getSummarySpannable returns a fixed localized string whatever the content is.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.business.base.module.enums.FeaturePageType;
import com.app.common.utils.DisplayUtils;

import io.rong.debox.message.ShareMomentMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import text.ColorTextHelper;

import router.ActivityRouter;

import image.ImageLoader;

public class ShareMomentMessageItemProvider extends BaseMessageItemProvider<ShareMomentMessage> {

    /**
     * Only ShareMomentMessage content is accepted, and even then a message flagged as destruct is
     * rejected, so this provider never draws destruct messages.
     */
    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof ShareMomentMessage && !messageContent.isDestruct()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * One layout holds both the sent card and the received card; bind decides each time which of
     * them is visible.
     */
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rc_item_share_moment_message, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    /**
     * Opens the moment whose id the message carries. The context is cast to Activity, so the
     * holder's context must be an Activity or the cast throws.
     */
    private void onClick(Context context, ShareMomentMessage message) {
        ActivityRouter.openFeature((Activity) context, "", FeaturePageType.PUBLIC, false, 0, message.getMomentId(),
                100);
    }

    @Override
    public void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            ShareMomentMessage content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // The right bubble image is reset before the branch runs. Each branch then sets both
        // bubble sides and both cards explicitly, so a reused holder keeps no visibility from the
        // message it showed before.
        parentHolder.setImageResource(R.id.ivContentRight, R.drawable.chat_rectangle_corner_right_white);
        if (isSender(message)) {
            parentHolder.setVisible(R.id.ivContentRight, true);
            parentHolder.setVisible(R.id.ivContentLeft, false);
            holder.setVisible(R.id.receiveShareLayout, false);
            holder.setVisible(R.id.sentShareLayout, true);
            ImageLoader.INSTANCE.loadAvatar(
                    holder.getContext(), content.getAvatar(), (ImageView) holder.getView(R.id.rivSentAvatar));
            holder.setText(R.id.tvSentName, content.getName());
            ColorTextHelper.INSTANCE.applyColors(
                    (TextView) holder.getView(R.id.tvSentName), holder.getContext(), content.getColorList(), R.color.color_000000);
            holder.setText(R.id.tvSentContent, content.getContent());
            // Only the first image of the list is shown. A null or empty list hides the image
            // view, so a picture from an earlier bind does not stay on screen.
            if (content.getImgList() != null && content.getImgList().size() != 0) {
                holder.setVisible(R.id.ivSent, true);
                ImageLoader.INSTANCE.loadImage(
                        holder.getContext(),
                        content.getImgList().get(0),
                        (ImageView) holder.getView(R.id.ivSent),
                        R.mipmap.default_photo);
            } else {
                holder.setVisible(R.id.ivSent, false);
            }
            // The width is reapplied on every bind because it depends on the message's edit state;
            // see initLayoutWidth.
            LinearLayout llSentName = holder.getView(R.id.sentShareLayout);
            initLayoutWidth(message, llSentName);
        } else {
            parentHolder.setVisible(R.id.ivContentRight, false);
            parentHolder.setVisible(R.id.ivContentLeft, true);
            holder.setVisible(R.id.receiveShareLayout, true);
            holder.setVisible(R.id.sentShareLayout, false);
            ImageLoader.INSTANCE.loadAvatar(
                    holder.getContext(), content.getAvatar(), (ImageView) holder.getView(R.id.rivAvatar));
            holder.setText(R.id.tvReceiveName, content.getName());
            ColorTextHelper.INSTANCE.applyColors(
                    (TextView) holder.getView(R.id.tvReceiveName), holder.getContext(), content.getColorList(), R.color.color_000000);
            holder.setText(R.id.tvReceiveContent, content.getContent());
            if (content.getImgList() != null && content.getImgList().size() != 0) {
                holder.setVisible(R.id.ivReceive, true);
                ImageLoader.INSTANCE.loadImage(
                        holder.getContext(),
                        content.getImgList().get(0),
                        (ImageView) holder.getView(R.id.ivReceive),
                        R.mipmap.default_photo);
            } else {
                holder.setVisible(R.id.ivReceive, false);
            }
            LinearLayout llReceiveName = holder.getView(R.id.receiveShareLayout);
            initLayoutWidth(message, llReceiveName);
        }

        // Listeners are attached to both cards on every bind, whichever card is visible. Each
        // listener captures this bind's content, message, position and list.
        holder.setOnClickListener(R.id.receiveShareLayout, v -> {
            onClick(holder.getContext(), content);
        });
        holder.setOnClickListener(R.id.sentShareLayout, v -> {
            onClick(holder.getContext(), content);
        });

        holder.setOnLongClickListener(R.id.receiveShareLayout, view -> {
            return longClick(view, parentHolder, message, position, listener, list);
        });
        holder.setOnLongClickListener(R.id.sentShareLayout, view -> {
            return longClick(view, parentHolder, message, position, listener, list);
        });
    }

    /**
     * Returns false for every tap; taps on the card are handled by the listeners set in bind.
     */
    @Override
    public boolean onItemClick(
            ViewHolder holder,
            ShareMomentMessage content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        return false;
    }

    /**
     * Sets the card to 200dp wide while message.isEdit() is true and to 230dp otherwise, converted
     * to pixels with the card's context. The cast requires the card's layout params to be
     * LinearLayout.LayoutParams, which means its parent must be a LinearLayout.
     */
    public void initLayoutWidth(UiMessage message, LinearLayout mLinearLayout) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
        if (message.isEdit()) {
            params.width = DisplayUtils.INSTANCE.dp2px(mLinearLayout.getContext(), 200);
        } else {
            params.width = DisplayUtils.INSTANCE.dp2px(mLinearLayout.getContext(), 230);
        }
        // Setting the params again makes the view request a new layout with the changed width.
        mLinearLayout.setLayoutParams(params);
    }

    @Override
    public Spannable getSummarySpannable(Context context, ShareMomentMessage shareMomentMessage) {
        return new SpannableString(context.getString(R.string.msg_share_moment));
    }
}
