// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.RongExtensionViewModel: state of the chat input
// (board open or not, input mode) and sending the typed text.
package io.rong.imkit.conversation.extension;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.IMCenter;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.debox.message.TextAltMessage;
import io.rong.imkit.feature.destruct.DestructManager;
import io.rong.imkit.feature.reference.ReferenceManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;

public class RongExtensionViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> extensionBoardState = new MutableLiveData<>(false);
    private final MutableLiveData<InputMode> inputModeLiveData = new MutableLiveData<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private EditText editText;

    public RongExtensionViewModel(@NonNull Application application) {
        super(application);
    }

    void setAttachedInfo(Conversation.ConversationType type, String targetId, EditText editText) {
        this.conversationType = type;
        this.targetId = targetId;
        this.editText = editText;
        inputModeLiveData.setValue(InputMode.NormalMode);
    }

    public LiveData<Boolean> getExtensionBoardState() {
        return extensionBoardState;
    }

    public MutableLiveData<InputMode> getInputModeLiveData() {
        return inputModeLiveData;
    }

    public void setExtensionBoardState(boolean open) {
        extensionBoardState.setValue(open);
    }

    public void collapseExtensionBoard() {
        if (Boolean.TRUE.equals(extensionBoardState.getValue())) extensionBoardState.setValue(false);
    }

    public void exitMoreInputMode(Context context) {
        if (inputModeLiveData.getValue() == InputMode.MoreInputMode) inputModeLiveData.setValue(InputMode.NormalMode);
    }

    /**
     * Sends the typed text as the app's text message type (RCD:AltText, with its mentions), or, while a message is
     * quoted, as a reply quoting it (RC:ReferenceMsg), and clears the input.
     */
    public void onSendClick() {
        if (editText == null || conversationType == null) return;
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            editText.setText("");
            return;
        }
        UiMessage quoted = ReferenceManager.getInstance().getReferenceMessage(targetId);
        MessageContent content = TextAltMessage.obtain(text);
        if (quoted != null) {
            content = ReferenceMessage.obtainMessage(quoted.getSenderUserId(), quoted.getContent(), quoted.getMessage().getUId());
            ((ReferenceMessage) content).setEditSendText(text);
        }
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().takeMentionedInfo(editText, text);
        if (mentionedInfo != null) content.setMentionedInfo(mentionedInfo);
        if (DestructManager.isActive()) {
            // burn time: 10 s, plus half a second per character beyond 20
            content.setDestruct(true);
            content.setDestructTime(text.length() > 20 ? Math.round((text.length() - 20) * 0.5 + 10) : 10);
        }
        Message message = Message.obtain(targetId, conversationType, content);
        for (IExtensionEventWatcher watcher : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
            watcher.onSendToggleClick(message);
        }
        IMCenter.getInstance().sendMessage(message, null, null, null);
        ReferenceManager.getInstance().hideReferenceView(targetId);
        editText.setText("");
    }
}
