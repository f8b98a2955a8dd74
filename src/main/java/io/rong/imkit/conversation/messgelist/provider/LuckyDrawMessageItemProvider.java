/*
 * Renders a lucky-draw message on the sender's right or the receiver's left layout. Its text
 * depends on whether the draw time is still ahead of DateUtils.getTimeStamp(). Both layouts get a
 * width from the message's edit state and a long-click handler that forwards to the base
 * longClick. A tap on the item root posts a LuckyDrawOpenEvent. All binding runs in one try block,
 * so a failure stops binding part-way and only prints the stack trace.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.common.utils.DateUtils;
import com.app.common.utils.DisplayUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.debox.livebus.LuckyDrawOpenEvent;
import io.rong.debox.message.LuckyDrawMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class LuckyDrawMessageItemProvider extends BaseMessageItemProvider<LuckyDrawMessage> {

    public LuckyDrawMessageItemProvider() {
        mConfig.showContentBubble = true;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rc_item_lucky_draw_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * The cast to LinearLayout.LayoutParams requires the view's parent to be a LinearLayout,
     * otherwise a ClassCastException is thrown. The width is 200dp while the message is in edit
     * mode and 240dp otherwise.
     */
    public void initLayoutWidth(UiMessage message, LinearLayout linearLayout) {
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        if (message.isEdit()) {
            linearLayoutParams.width = DisplayUtils.INSTANCE.dp2px(linearLayout.getContext(), 200f);
        } else {
            linearLayoutParams.width = DisplayUtils.INSTANCE.dp2px(linearLayout.getContext(), 240f);
        }
        // Setting the params again makes the view lay out with the new width.
        linearLayout.setLayoutParams(linearLayoutParams);
    }


    /**
     * 业务层添加布局绑定
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LuckyDrawMessage content, UiMessage message,
            int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
       
        // A NumberFormatException from the time parse, or a failed cast, lands in the catch below.
        // The widths and long-click listeners after that point are then left as a reused holder
        // had them.
        try {
            if (this.isSender(message)) {
                holder.setVisible(R.id.toLuckDrawLayout, false);
                holder.setVisible(R.id.formLuckDrawLayout, true);

                holder.setText(R.id.tvRightLuckyTitle, content.getTitle());
                holder.setBackgroundRes(R.id.formLuckDrawLayout, R.drawable.round_lucky_draw_right_bg);
                parentHolder.setImageResource(R.id.ivContentRight, R.drawable.chat_rectangle_corner_right_lucky_draw);

                // The time string is parsed as a long and subtracted from the current timestamp,
                // assumed to be in the same unit. For example, time 1000 and now 400 give 600, so
                // the draw shows as open. Equal values give 0 and count as drawn.
                long instance = Long.parseLong(content.getTime()) - DateUtils.getTimeStamp();
                if (instance > 0) {
                    holder.setText(R.id.tvRightContent, content.getContent());
                    // While the draw is pending, the content text and click_participate appear;
                    // once drawn, both are replaced with lottery_drawn and click_look.
                    holder.setText(R.id.tvRightOpen, holder.getContext().getString(R.string.click_participate));
                } else {
                    holder.setText(R.id.tvRightContent, holder.getContext().getString(R.string.lottery_drawn));
                    holder.setText(R.id.tvRightOpen, holder.getContext().getString(R.string.click_look));
                }
                
            } else {
                holder.setVisible(R.id.toLuckDrawLayout, true);
                holder.setVisible(R.id.formLuckDrawLayout, false);

                holder.setText(R.id.tvLeftLuckyTitle, content.getTitle());
                holder.setBackgroundRes(R.id.toLuckDrawLayout, R.drawable.round_lucky_draw_left_bg);
                parentHolder.setImageResource(R.id.ivContentLeft, R.drawable.chat_rectangle_corner_left_lucky_draw);
                // This is the same pending-or-drawn test as the sender branch, applied to the
                // left-hand views.
                long instance = Long.parseLong(content.getTime()) - DateUtils.getTimeStamp();
                if (instance > 0) {
                    holder.setText(R.id.tvLeftOpen, holder.getContext().getString(R.string.click_participate));
                    holder.setText(R.id.tvLeftContent, content.getContent());
                } else {
                    holder.setText(R.id.tvLeftContent, holder.getContext().getString(R.string.lottery_drawn));
                    holder.setText(R.id.tvLeftOpen, holder.getContext().getString(R.string.click_look));
                }
            }

            // Both layouts get a width even though only one is visible, so a holder that switches
            // sides keeps consistent widths.
            initLayoutWidth(message, holder.getView(R.id.formLuckDrawLayout));
            initLayoutWidth(message, holder.getView(R.id.toLuckDrawLayout));

            // Long-presses on the content layouts are forwarded to the base class longClick with
            // parentHolder, position, listener and list.
            holder.setOnLongClickListener(R.id.toLuckDrawLayout, (v) -> longClick(v, parentHolder, message, position, listener, list));
            holder.setOnLongClickListener(R.id.formLuckDrawLayout, (v) -> longClick(v, parentHolder, message, position, listener, list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, LuckyDrawMessage content) {
        return new SpannableString(context.getString(R.string.rc_conversation_summary_content_luckydraw));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LuckyDrawMessage && !messageContent.isDestruct();
    }

    /**
     * item的 “根布局" 点击回调
     */
    @Override
    public boolean onItemClick(ViewHolder view, LuckyDrawMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The event is posted only when a listener is present, and true reports the click as
        // consumed. With a null listener nothing is posted and false is returned.
        if (listener != null) {
            LiveEventBus.get(LuckyDrawOpenEvent.class.getSimpleName(), LuckyDrawOpenEvent.class)
                    .post(new LuckyDrawOpenEvent(content, message));
            return true;
        }
        return false;
    }
}
