// Stand-in for RongCloud IMKit's io.rong.imkit.model.UiMessage: a message as the message list shows it (sender info,
// cached spannable, edit/selection state, translation).
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private Message message;
    private SpannableStringBuilder contentSpannable;
    private boolean edit;
    private boolean selected;
    private String translatedContent;
    private int translateStatus;
    private int progress;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
        contentSpannable = null;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public String getObjectName() {
        return message.getObjectName();
    }

    /**
     * The sender as the user info provider knows them, else as the message carries them, else (as the kit fills it)
     * by the sender's id, which stands for the name too.
     */
    public UserInfo getUserInfo() {
        UserInfo info = message.getSenderUserId() == null ? null
                : RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        if (info == null && message.getContent() != null) info = message.getContent().getUserInfo();
        if (info == null && message.getSenderUserId() != null) info = new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
        return info;
    }

    public String getDisplayName() {
        UserInfo info = getUserInfo();
        if (info == null) return message.getSenderUserId();
        if (!TextUtils.isEmpty(info.getAlias())) return info.getAlias();
        return TextUtils.isEmpty(info.getName()) ? info.getUserId() : info.getName();
    }

    public String getExtra() {
        return message.getExtra();
    }

    public void setExtra(String extra) {
        message.setExtra(extra);
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    /** Whether the list is in multi-select (edit) mode. */
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }

    public int getTranslateStatus() {
        return translateStatus;
    }

    public void setTranslateStatus(int translateStatus) {
        this.translateStatus = translateStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
