/*
 * Renders a group-share invitation on the sender's right or the receiver's left layout. An
 * AvatarGroupView gets the group avatar and picture list, and invite_join_group_content is filled
 * with the user and group names. Tapping either layout posts a GroupSelectEvent carrying the group
 * id, and long-pressing forwards to the base longClick. The item-level click returns false. The
 * layout width is 200dp in edit mode and 230dp otherwise.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.base.business.widget.AvatarGroupView;
import com.app.common.utils.DisplayUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.debox.message.ShareGroupMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import event.GroupSelectEvent;

public class ShareGroupMessageItemProvider extends BaseMessageItemProvider<ShareGroupMessage> {


    private void onClick(Context context, ShareGroupMessage content) {
        // The event goes to the channel named after GroupSelectEvent, with the group id and a null
        // second argument.
        LiveEventBus.get(GroupSelectEvent.class.getSimpleName(), GroupSelectEvent.class).post(new GroupSelectEvent(content.getGroupId(), null));
    }

    public void initLayoutWidth(UiMessage message, LinearLayout linearLayout) {
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The parent of the passed layout must be a LinearLayout for this cast to succeed.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        if (message.isEdit()) {
            linearLayoutParams.width = DisplayUtils.INSTANCE.dp2px(linearLayout.getContext(), 200f);
        } else {
            linearLayoutParams.width = DisplayUtils.INSTANCE.dp2px(linearLayout.getContext(), 230f);
        }
        linearLayout.setLayoutParams(linearLayoutParams);
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_share_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ShareGroupMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The right corner is always set to the white drawable. The visibility calls below then
        // show it for sent rows and hide it on received ones, where the left corner shows instead.
        parentHolder.setImageResource(R.id.ivContentRight, R.drawable.chat_rectangle_corner_right_white);
        if (isSender(message)) {
            parentHolder.setVisible(R.id.ivContentRight, true);
            parentHolder.setVisible(R.id.ivContentLeft, false);
            holder.setVisible(R.id.receiveShareLayout, false);
            holder.setVisible(R.id.sentShareLayout, true);

            // The cast requires ivSent to be declared as an AvatarGroupView in
            // rc_item_share_message.
            AvatarGroupView ivSend = (AvatarGroupView) holder.getView(R.id.ivSent);
            ivSend.bindAvatar(content.getAvatar(), content.getPicList());

            holder.setText(R.id.tvSendContent, holder.getContext().getString(R.string.invite_join_group_content,
                    content.getUserName(), content.getGroupName()));

            // Only the visible side's width is set, unlike the lucky-draw provider, which sets
            // both.
            initLayoutWidth(message, holder.getView(R.id.sentShareLayout));
        } else {
            parentHolder.setVisible(R.id.ivContentRight, false);
            parentHolder.setVisible(R.id.ivContentLeft, true);
            holder.setVisible(R.id.receiveShareLayout, true);
            holder.setVisible(R.id.sentShareLayout, false);

            AvatarGroupView ivReceive = (AvatarGroupView) holder.getView(R.id.ivReceive);
            ivReceive.bindAvatar(content.getAvatar(), content.getPicList());

            holder.setText(R.id.tvReceiveContent, holder.getContext().getString(R.string.invite_join_group_content,
                    content.getUserName(), content.getGroupName()));

            initLayoutWidth(message, holder.getView(R.id.receiveShareLayout));
        }

        // Listeners are reattached on every bind and capture this bind's content, so a reused
        // holder opens the current message's group.
        holder.setOnClickListener(R.id.receiveShareLayout, (v) -> onClick(holder.getContext(), content));
        holder.setOnClickListener(R.id.sentShareLayout, (v) -> onClick(holder.getContext(), content));
        // Long-presses go to the base longClick with the same arguments the framework passes to
        // bind.
        holder.setOnLongClickListener(R.id.receiveShareLayout, (v) -> longClick(v, parentHolder, message, position, listener, list));
        holder.setOnLongClickListener(R.id.sentShareLayout, (v) -> longClick(v, parentHolder, message, position, listener, list));
    }

    @Override
    public Spannable getSummarySpannable(Context context, ShareGroupMessage content) {
        return new SpannableString(context.getString(R.string.msg_share_group));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Share messages marked destruct are not matched by this provider.
        return messageContent instanceof ShareGroupMessage && !messageContent.isDestruct();
    }

    @Override
    public boolean onItemClick(ViewHolder view, ShareGroupMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps are handled by the layout listeners, so the root click consumes nothing.
        return false;
    }
}
