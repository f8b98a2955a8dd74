/*
 * Runs Rong IM text searches and publishes the hits as SearchModel lists through LiveData.
 * searchConversation stores the term and searches private and group conversations for four message
 * object names. On success the results are moved to a worker thread, given a display name and
 * portrait from RongUserInfoManager, and posted to conversationSearch. searchMessage searches one
 * given conversation and posts up to 50 messages to messageSearch, reusing the name and portrait
 * the caller passes in. Errors post nothing, so observers keep their previous value. Both streams
 * use postValue because results arrive off the main thread.
 */
package io.rong.debox.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.debox.adapter.models.SearchMessageModel;
import io.rong.debox.adapter.models.SearchModel;
import io.rong.debox.adapter.models.SearchType;
import io.rong.debox.common.ThreadManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchViewModel extends AndroidViewModel {
    private static final String TAG = "SealSearchViewModel";

    /**
     * Holds the term of the latest conversation search; it is attached to every converted
     * conversation result.
     */
    private String conversationMatch;
    private MutableLiveData<List<SearchModel>> messageSearch = new MutableLiveData<>();
    private MutableLiveData<List<SearchModel>> conversationSearch = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds one CONVERSATION-typed SearchModel per result, in result order. For example, a
     * private result whose user is not cached gets an empty name and an empty portrait but is
     * still listed.
     */
    private void convertConversationAndSetValue(List<SearchConversationResult> searchConversationResults) {
        List<SearchModel> searchList = new ArrayList<>();
        for (int i = 0; i < searchConversationResults.size(); i++) {
            String name = "";
            String portrait = "";
            SearchConversationResult searchConversationResult = searchConversationResults.get(i);
            // Private chats take name and portrait from the cached user info for the target ID.
            if (searchConversationResult.getConversation().getConversationType() == Conversation.ConversationType.PRIVATE) {
                String targetId = searchConversationResult.getConversation().getTargetId();
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                if (userInfo != null) {
                    name = userInfo.getName();
                    // A user with no portrait URI keeps the empty portrait.
                    if (userInfo.getPortraitUri() != null) {
                        portrait = userInfo.getPortraitUri().toString();
                    }
                }
            } else if (searchConversationResult.getConversation().getConversationType() == Conversation.ConversationType.GROUP) {
                Group group = RongUserInfoManager.getInstance().getGroupInfo(searchConversationResult
                        .getConversation()
                        .getTargetId());
                if (group != null) {
                    name = group.getName();
                    if (group.getPortraitUri() != null) {
                        portrait = group.getPortraitUri().toString();
                    }
                }
            } else {
                // Any other conversation type keeps an empty name and portrait.
                name = "";
            }
            SearchModel searchModel = new SearchModel();
            searchModel.setType(SearchType.CONVERSATION);
            searchModel.setModel(new SearchMessageModel(name, portrait, conversationMatch, searchConversationResult));
            searchList.add(searchModel);
        }
        // postValue is needed here because this runs on a worker thread.
        conversationSearch.postValue(searchList);
    }

    public void searchConversation(String match) {
        conversationMatch = match;
        // Only private and group conversations are searched, and only messages of these four
        // object names are matched.
        RongIMClient.getInstance().searchConversations(match, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg", // 设置消息类型为文本消息。
                "RCD:AltText", // 设置消息类型为文字复合消息、图文消息。
                "RC:ImgTextMsg", // 设置消息类型为文字复合消息、图文消息。
                "RC:FileMsg" // 设置消息类型为文件消息。
        }, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
            @Override
            public void onSuccess(final List<SearchConversationResult> searchConversationResults) {
                // The conversion does several cache lookups per result, so it runs on a worker
                // thread rather than in the callback.
                ThreadManager.getInstance().runOnWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        convertConversationAndSetValue(searchConversationResults);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Every returned message shares the caller's name and portrait, since all the messages come
     * from the one target conversation.
     */
    private void searchIMClientMessage(String targetId, Conversation.ConversationType conversationType, String name, String portrait, String match) {
        // Requests at most 50 matching messages, passing 0 as the time argument.
        RongIMClient.getInstance().searchMessages(conversationType, targetId, match, 50, 0L,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<SearchModel> searchList = new ArrayList<>();
                        for (Message message : messages) {
                            SearchModel searchModel = new SearchModel();
                            searchModel.setType(SearchType.CHATRECORDS);
                            searchModel.setModel(new SearchMessageModel(name, portrait, match, message));
                            searchList.add(searchModel);
                        }

                        // An empty result still posts an empty list, which clears earlier hits for
                        // observers.
                        messageSearch.postValue(searchList);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }

    /**
     * Exposes the conversation results as read-only LiveData.
     */
    public LiveData<List<SearchModel>> getConversationSearch() {
        return conversationSearch;
    }

    /**
     * Returns the mutable message stream, so callers can also set its value.
     */
    public MutableLiveData<List<SearchModel>> getMessageSearch() {
        return messageSearch;
    }

    /**
     * 搜索会话和消息
     */
    public void searchAll(String math) {
        // Runs only the conversation search with the given term.
        searchConversation(math);
    }

    /**
     * 搜索单个指定会话中的消息
     */
    public void searchMessage(String targetId, Conversation.ConversationType conversationType, String name, String portrait, String match) {
        // Hands straight to the private search method, which calls RongIMClient.searchMessages.
        searchIMClientMessage(targetId, conversationType, name, portrait, match);
    }

}
