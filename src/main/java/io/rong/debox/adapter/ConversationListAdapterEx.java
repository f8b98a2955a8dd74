/*
 * Extends the conversation-list adapter to relabel contact-notification conversations before
 * display. setDataCollection rewrites their title to a friend-message string. For accepted friend
 * requests it also sets their summary to the requester's nickname, read from Gson-parsed extra
 * JSON, plus a localized phrase. It then compares the incoming list with the current mDataList
 * through DiffUtil when one exists, stores the new list and redraws every row.
 */
package io.rong.debox.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.rong.debox.model.ContactNotificationMessageData;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.debox.R;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;

import java.util.List;

import appcontext.AppContextHolder;

public class ConversationListAdapterEx extends ConversationListAdapter {

    /**
     * Mutates the conversation objects in the incoming list in place before they become the
     * adapter's data. A null list skips the rewrite step.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void setDataCollection(final List<BaseUiConversation> data) {
        if (data != null) {
            for (BaseUiConversation baseUiConversation : data) {
                Conversation conversation = baseUiConversation.mCore;
                MessageContent content = conversation.getLatestMessage();
                // Only conversations whose latest message is a contact notification are rewritten,
                // and every other entry is left as received.
                if (content instanceof ContactNotificationMessage) {
                    ContactNotificationMessage message = (ContactNotificationMessage) content;
                    // Stays empty unless the notification is an AcceptResponse with a source
                    // nickname in its extra. An empty value leaves the existing summary untouched.
                    String realContent = "";
                    if (!TextUtils.isEmpty(message.getExtra())) {
                        try {
                            ContactNotificationMessageData messageData =
                                    new Gson().fromJson(
                                            message.getExtra(),
                                            ContactNotificationMessageData.class);
                            if (messageData != null
                                    && !TextUtils.isEmpty(messageData.getSourceUserNickname())) {
                                // Other operations produce no custom summary, though the title
                                // below is still replaced.
                                if (message.getOperation()
                                        .equals("AcceptResponse")) {
                                    realContent =
                                            messageData.getSourceUserNickname()
                                                    + " "
                                                    + AppContextHolder.app.getString(
                                                    R.string
                                                            .msg_contact_notification_someone_agree_your_request);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Only JSON syntax errors are caught here, and the summary then keeps
                            // its original text.
                            e.printStackTrace();
                        }
                    }

                    ((Conversation) baseUiConversation.mCore)
                            .setConversationTitle(
                                    AppContextHolder.app.getString(
                                            R.string.seal_friend_message));
                    // The title change applies to every contact notification, while the content is
                    // swapped only when a summary was built.
                    if (!TextUtils.isEmpty(realContent)) {
                        baseUiConversation.mConversationContent =
                                new SpannableString((CharSequence) realContent);
                    }
                }
            }
        }

        // Diffing runs only when a previous non-empty list exists.
        if (mDataList != null && mDataList.size() != 0) {

            DiffUtil.calculateDiff(
                    new DiffUtil.Callback() {
                        @Override
                        public int getOldListSize() {

                            return mDataList.size();
                        }

                        @Override
                        public int getNewListSize() {
                            // A null incoming list counts as empty.
                            return data == null ? 0 : data.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            // Rows match when both the target id and the conversation type are
                            // equal.
                            boolean isSameId =
                                    mDataList
                                            .get(oldItemPosition)
                                            .mCore
                                            .getTargetId()
                                            .equals(data.get(newItemPosition).mCore.getTargetId());

                            boolean isSameType =
                                    mDataList
                                            .get(oldItemPosition)
                                            .mCore
                                            .getConversationType()
                                            .equals(
                                                    data.get(newItemPosition)
                                                            .mCore
                                                            .getConversationType());
                            return isSameId && isSameType;
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            // Matching rows are always reported as changed in content.
                            return false;
                        }
                    });
        }

        // Stores the caller's list reference itself rather than a copy, then redraws all rows.
        this.mDataList = data;
        notifyDataSetChanged();
    }
}
