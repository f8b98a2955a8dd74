/*
 * Renders a lucky-box chat message in one of two layouts: the right-hand sender layout when
 * isSender is true, otherwise the left-hand receiver layout. Images, backgrounds and bubble
 * corners come from the open state stored in the message's extra data, not from the
 * LuckyBoxMessage content. Tapping either layout posts a LuckyBoxOpenEvent on the LiveEventBus
 * channel named after the event class, so the channel's observer handles the opening. The
 * item-level click returns false, and messages marked destruct are not matched.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.business.base.module.enums.LuckyBoxOpenStateEnum;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.debox.IMExtraUserUtils;
import io.rong.debox.livebus.LuckyBoxOpenEvent;
import io.rong.debox.message.LuckyBoxMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import appcontext.AppContextHolder;

public class LuckyBoxMessageItemProvider extends BaseMessageItemProvider<LuckyBoxMessage> {

    public LuckyBoxMessageItemProvider() {
        // The bubble stays enabled, but bind replaces its background with round_tran and sets the
        // corner image views in parentHolder.
        mConfig.showContentBubble = true;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rc_item_lucky_box_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LuckyBoxMessage content, UiMessage message,
            int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        parentHolder.setBackgroundRes(R.id.rc_content, R.drawable.round_tran);
        // The state is read through IMExtraUserUtils from the UiMessage and compared with
        // LuckyBoxOpenStateEnum codes below.
        int openState = IMExtraUserUtils.getRongExtra(message).getLuckyBoxOpenState();
        if (isSender(message)) {
            //右侧
            holder.setVisible(R.id.toLuckBoxLayout, false);
            // Both layouts sit in one inflated view, and every bind sets both visibilities, so a
            // holder that last showed the other side is corrected.
            holder.setVisible(R.id.formLuckBoxLayout, true);

            // The sender side treats both OPEN_END and OPEN_OUT_TIME as finished. The receiver
            // branch below checks only OPEN_END, so an expired box keeps the unopened look there.
            if (openState == LuckyBoxOpenStateEnum.OPEN_END.getCode() || openState == LuckyBoxOpenStateEnum.OPEN_OUT_TIME.getCode()) {
                holder.setImageResource(R.id.ivSentLuckyBoxState, R.mipmap.icon_lucky_box_close);
                holder.setBackgroundRes(R.id.formLuckBoxLayout, R.mipmap.icon_lucky_box_bg_open);
                parentHolder.setImageResource(R.id.ivContentRight, R.drawable.chat_rectangle_corner_right_lucky_open);
                // The title color is white in both branches; only images and backgrounds depend on
                // the state.
                holder.setTextColor(R.id.tvSendGood, ContextCompat.getColor(holder.getContext(), R.color.white));
            } else {
                holder.setImageResource(R.id.ivSentLuckyBoxState, R.mipmap.icon_lucky_box_open);
                holder.setBackgroundRes(R.id.formLuckBoxLayout, R.mipmap.icon_lucky_box_bg_close);
                parentHolder.setImageResource(R.id.ivContentRight, R.drawable.chat_rectangle_corner_right_lucky);
                holder.setTextColor(R.id.tvSendGood, ContextCompat.getColor(holder.getContext(), R.color.white));
            }

            //设置标题
            if (!TextUtils.isEmpty(content.getTitle())) {
                holder.setText(R.id.tvSendGood, content.getTitle());
            } else {
                holder.setText(R.id.tvSendGood, AppContextHolder.app.getString(R.string.lucky_box_dialog_tip));
            }
        } else {
            //左侧
            holder.setVisible(R.id.toLuckBoxLayout, true);
            holder.setVisible(R.id.formLuckBoxLayout, false);
            if (openState == LuckyBoxOpenStateEnum.OPEN_END.getCode()) {
                holder.setImageResource(R.id.ivGetLuckyBoxState, R.mipmap.icon_lucky_box_close);
                holder.setBackgroundRes(R.id.toLuckBoxLayout, R.mipmap.icon_lucky_box_bg_open);
                parentHolder.setImageResource(R.id.ivContentLeft, R.drawable.chat_rectangle_corner_left_lucky_open);
                holder.setTextColor(R.id.tvGetGood, ContextCompat.getColor(holder.getContext(), R.color.white));
            } else {
                holder.setImageResource(R.id.ivGetLuckyBoxState, R.mipmap.icon_lucky_box_open);
                holder.setBackgroundRes(R.id.toLuckBoxLayout, R.mipmap.icon_lucky_box_bg_close);
                parentHolder.setImageResource(R.id.ivContentLeft, R.drawable.chat_rectangle_corner_left_lucky);
                holder.setTextColor(R.id.tvGetGood, ContextCompat.getColor(holder.getContext(), R.color.white));
            }
            if (!TextUtils.isEmpty(content.getTitle())) {
                holder.setText(R.id.tvGetGood, content.getTitle());
            } else {
                holder.setText(R.id.tvGetGood, AppContextHolder.app.getString(R.string.lucky_box_dialog_tip));
            }
        }

        // Listeners go on both layouts on every bind, but only the visible one can be tapped. Each
        // event carries the target id, the content and the UiMessage captured by this bind.
        holder.setOnClickListener(R.id.toLuckBoxLayout, view ->
                LiveEventBus.get(LuckyBoxOpenEvent.class.getSimpleName(), LuckyBoxOpenEvent.class)
                        .post(new LuckyBoxOpenEvent(message.getTargetId(), content, message)));


        holder.setOnClickListener(R.id.formLuckBoxLayout, view ->
                LiveEventBus.get(LuckyBoxOpenEvent.class.getSimpleName(), LuckyBoxOpenEvent.class)
                        .post(new LuckyBoxOpenEvent(message.getTargetId(), content, message)));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LuckyBoxMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps are handled by the layout listeners set in bind, and this method consumes nothing.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LuckyBoxMessage content) {
        return new SpannableString(context.getString(R.string.rc_conversation_summary_content_luckybox));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // A LuckyBoxMessage with isDestruct true is not matched by this provider.
        return messageContent instanceof LuckyBoxMessage && !messageContent.isDestruct();
    }
}
