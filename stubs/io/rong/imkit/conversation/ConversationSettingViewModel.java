// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.ConversationSettingViewModel: a conversation's
// do-not-disturb state and clearing its messages, with the outcome as live data.
package io.rong.imkit.conversation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.OperationResult;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationSettingViewModel extends AndroidViewModel {
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final Conversation.ConversationType type;
        private final String targetId;

        public Factory(Application application, Conversation.ConversationType type, String targetId) {
            this.application = application;
            this.type = type;
            this.targetId = targetId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ConversationSettingViewModel(application, type, targetId);
        }
    }

    private final Conversation.ConversationType type;
    private final String targetId;
    private final MutableLiveData<Conversation.ConversationNotificationStatus> notificationStatus = new MutableLiveData<>();
    private final MutableLiveData<OperationResult> operationResult = new MutableLiveData<>();

    public ConversationSettingViewModel(@NonNull Application application, Conversation.ConversationType type, String targetId) {
        super(application);
        this.type = type;
        this.targetId = targetId;
        notificationStatus.setValue(RongIMClient.getInstance().getConversationNotificationStatusSync(type, targetId));
    }

    public LiveData<Conversation.ConversationNotificationStatus> getNotificationStatus() {
        return notificationStatus;
    }

    public LiveData<OperationResult> getOperationResult() {
        return operationResult;
    }

    public void setNotificationStatus(Conversation.ConversationNotificationStatus status) {
        boolean ok = RongIMClient.getInstance().setConversationNotificationStatusSync(type, targetId, status);
        if (ok) {
            notificationStatus.postValue(status);
        }
        operationResult.postValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS,
                ok ? OperationResult.SUCCESS : RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID.getValue()));
    }

    public void clearMessages(long recordTime, boolean clearRemote) {
        IMCenter.getInstance().cleanHistoryMessages(type, targetId, recordTime, clearRemote, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                operationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, OperationResult.SUCCESS));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                operationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, errorCode.getValue()));
            }
        });
    }
}
