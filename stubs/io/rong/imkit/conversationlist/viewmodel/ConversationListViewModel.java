// Stand-in for RongCloud IMKit's io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel: the current user's
// conversation list (types and filter from the list config), reloaded whenever messages or conversations change.
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageEventListener;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<BaseUiConversation>> conversations = new MutableLiveData<>();
    private final MessageEventListener listener = new MessageEventListener() {
        @Override
        public void onMessage(Message message, boolean isNew) {
            refresh();
        }

        @Override
        public void onDeleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds) {
            refresh();
        }

        @Override
        public void onClearMessages(Conversation.ConversationType type, String targetId) {
            refresh();
        }

        @Override
        public void onConversationsChanged() {
            refresh();
        }
    };
    private final RongUserInfoManager.UserDataObserver userObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            refresh();
        }

        @Override
        public void onGroupUpdate(Group group) {
            refresh();
        }
    };

    public ConversationListViewModel(@NonNull Application application) {
        super(application);
        IMCenter.getInstance().addMessageEventListener(listener);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
        refresh();
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversations;
    }

    public void refresh() {
        DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        List<Conversation> list = RongIMClient.getInstance().getConversationListSync(processor.supportedTypes());
        list = processor.filtered(list);
        List<BaseUiConversation> rows = new ArrayList<>();
        for (Conversation c : list) rows.add(new BaseUiConversation(getApplication(), c));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            conversations.setValue(rows);
        } else {
            conversations.postValue(rows);
        }
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeMessageEventListener(listener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
    }
}
