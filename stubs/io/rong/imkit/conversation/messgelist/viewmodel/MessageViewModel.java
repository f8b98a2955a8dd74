// Stand-in for RongCloud IMKit's (forked) io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel: the message
// page's state — the conversation's messages paged from the store, new and history unread bars, edit (multi-select)
// mode, clicks and the long-press menu — with page events as live data.
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageEventListener;
import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.MessageClickType;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.InputBarEvent;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.event.uievent.ShowLongClickDialogEvent;
import io.rong.imkit.event.uievent.SmoothScrollEvent;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.model.MessageItemLongClickBean;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

public class MessageViewModel extends AndroidViewModel {
    private static final int PAGE_COUNT = 20;

    private final MutableLiveData<PageEvent> pageEventLiveData = new MutableLiveData<>();
    private final MediatorLiveData<List<UiMessage>> uiMessageLiveData = new MediatorLiveData<>();
    private final MutableLiveData<Integer> newMessageUnreadLiveData = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> historyMessageUnreadLiveData = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> newMentionMessageUnreadLiveData = new MutableLiveData<>(0);
    private final List<UiMessage> uiMessages = new ArrayList<>();
    private final List<UiMessage> newMentions = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Conversation.ConversationType conversationType;
    private String targetId;
    private boolean editMode;
    private boolean visible;
    private boolean atBottom = true;
    private int unreadAtOpen;
    private final MessageEventListener listener = new MessageEventListener() {
        @Override
        public void onMessage(Message message, boolean isNew) {
            onMain(() -> onMessageEvent(message, isNew));
        }

        @Override
        public void onDeleteMessages(Conversation.ConversationType type, String target, int[] messageIds) {
            if (!isCurrent(type, target)) return;
            onMain(() -> {
                for (int id : messageIds) removeById(id);
                publish();
            });
        }

        @Override
        public void onClearMessages(Conversation.ConversationType type, String target) {
            if (!isCurrent(type, target)) return;
            onMain(() -> {
                uiMessages.clear();
                publish();
            });
        }
    };

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    private void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main.post(task);
        }
    }

    private void post(PageEvent event) {
        onMain(() -> pageEventLiveData.setValue(event));
    }

    private boolean isCurrent(Conversation.ConversationType type, String target) {
        return conversationType == type && targetId != null && targetId.equals(target);
    }

    private void publish() {
        uiMessageLiveData.setValue(new ArrayList<>(uiMessages));
    }

    private UiMessage wrap(Message message) {
        UiMessage ui = new UiMessage(message);
        ui.setEdit(editMode);
        return ui;
    }

    private int indexOf(int messageId) {
        for (int i = 0; i < uiMessages.size(); i++) if (uiMessages.get(i).getMessageId() == messageId) return i;
        return -1;
    }

    private void removeById(int messageId) {
        int index = indexOf(messageId);
        if (index >= 0) uiMessages.remove(index);
    }

    private boolean mentionsMe(Message message) {
        MessageContent content = message.getContent();
        if (content == null || content.getMentionedInfo() == null) return false;
        String me = RongIMClient.getInstance().getCurrentUserId();
        return content.getMentionedInfo().getType() == io.rong.imlib.model.MentionedInfo.MentionedType.ALL
                || content.getMentionedInfo().getMentionedUserIdList().contains(me);
    }

    // ---- binding and paging ----

    public void bindConversation(Conversation.ConversationType type, String targetId, Bundle bundle) {
        this.conversationType = type;
        this.targetId = targetId;
        IMCenter.getInstance().addMessageEventListener(listener);
        Conversation conversation = null;
        for (Conversation c : RongIMClient.getInstance().getConversationListSync(type)) {
            if (targetId.equals(c.getTargetId())) conversation = c;
        }
        unreadAtOpen = conversation == null ? 0 : conversation.getUnreadMessageCount();
        // The stub fetches history with the synchronous client calls on whatever thread invokes
        // it. IMKit loads message pages through asynchronous callbacks instead.
        List<Message> page = RongIMClient.getInstance().getHistoryMessagesSync(type, targetId, -1, PAGE_COUNT);
        uiMessages.clear();
        for (int i = page.size() - 1; i >= 0; i--) uiMessages.add(wrap(page.get(i)));
        publish();
        if (unreadAtOpen > uiMessages.size() && RongConfigCenter.conversationConfig().isShowHistoryMessageBar()) {
            historyMessageUnreadLiveData.setValue(unreadAtOpen);
        }
        long indexTime = bundle == null ? 0 : bundle.getLong("indexTime", 0);
        if (indexTime > 0) {
            indexMsg(indexTime);
        } else {
            post(new ScrollToEndEvent());
        }
        markRead();
    }

    /** Marks the conversation read and answers read receipts. */
    private void markRead() {
        if (conversationType == null) return;
        IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        if (!RongConfigCenter.featureConfig().isReadReceiptConversationType(conversationType)) return;
        List<Message> received = new ArrayList<>();
        long last = 0;
        for (UiMessage ui : uiMessages) {
            Message m = ui.getMessage();
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                received.add(m);
                last = Math.max(last, m.getSentTime());
            }
        }
        if (received.isEmpty()) return;
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            RongIMClient.getInstance().sendReadReceiptMessage(conversationType, targetId, last);
        } else {
            RongIMClient.getInstance().sendReadReceiptResponse(received);
        }
    }

    /** Loads older messages above the list (pull down). */
    public void onRefresh() {
        if (conversationType == null) return;
        int oldest = uiMessages.isEmpty() ? -1 : uiMessages.get(0).getMessageId();
        List<Message> page = RongIMClient.getInstance().getHistoryMessagesSync(conversationType, targetId, oldest, PAGE_COUNT);
        for (Message m : page) uiMessages.add(0, wrap(m));
        publish();
        post(new Event.RefreshEvent(RefreshState.RefreshFinish));
    }

    /** Loads newer messages below the list (when it was opened at an older message). */
    public void onLoadMore() {
        if (conversationType == null) return;
        if (!uiMessages.isEmpty()) {
            int newest = uiMessages.get(uiMessages.size() - 1).getMessageId();
            for (Message m : RongIMClient.getInstance().getNewerMessagesSync(conversationType, targetId, newest, PAGE_COUNT)) {
                if (indexOf(m.getMessageId()) < 0) uiMessages.add(wrap(m));
            }
            publish();
        }
        post(new Event.RefreshEvent(RefreshState.LoadFinish));
    }

    /** Shows the message sent at the given time, loading history until it is in the list. */
    public void indexMsg(long sentTime) {
        if (conversationType == null) return;
        while (true) {
            for (int i = 0; i < uiMessages.size(); i++) {
                if (uiMessages.get(i).getSentTime() == sentTime) {
                    publish();
                    post(new ScrollEvent(i));
                    return;
                }
            }
            int oldest = uiMessages.isEmpty() ? -1 : uiMessages.get(0).getMessageId();
            List<Message> page = RongIMClient.getInstance().getHistoryMessagesSync(conversationType, targetId, oldest, PAGE_COUNT);
            if (page.isEmpty() || (!uiMessages.isEmpty() && page.get(page.size() - 1).getSentTime() < sentTime && uiMessages.get(0).getSentTime() < sentTime)) {
                publish();
                return;
            }
            for (Message m : page) uiMessages.add(0, wrap(m));
        }
    }

    private void onMessageEvent(Message message, boolean isNew) {
        if (!isCurrent(message.getConversationType(), message.getTargetId())) return;
        int index = indexOf(message.getMessageId());
        if (index >= 0) {
            UiMessage ui = uiMessages.get(index);
            ui.setMessage(message);
            publish();
            return;
        }
        if (!isNew) return;
        UiMessage ui = wrap(message);
        uiMessages.add(ui);
        publish();
        boolean received = message.getMessageDirection() == Message.MessageDirection.RECEIVE;
        if (!received || atBottom) {
            post(new ScrollToEndEvent());
        } else if (RongConfigCenter.conversationConfig().isShowNewMessageBar()) {
            Integer count = newMessageUnreadLiveData.getValue();
            newMessageUnreadLiveData.setValue((count == null ? 0 : count) + 1);
            if (mentionsMe(message)) {
                newMentions.add(ui);
                newMentionMessageUnreadLiveData.setValue(newMentions.size());
            }
        }
        if (received && visible) markRead();
    }

    // ---- bars and scrolling ----

    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int headersCount, int footersCount) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        int total = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        atBottom = last < 0 || last >= total - 1 - footersCount;
        if (atBottom) {
            newMessageUnreadLiveData.setValue(0);
            newMentions.clear();
            newMentionMessageUnreadLiveData.setValue(0);
        }
    }

    public void newMessageBarClick() {
        newMessageUnreadLiveData.setValue(0);
        newMentions.clear();
        newMentionMessageUnreadLiveData.setValue(0);
        post(new ScrollToEndEvent());
    }

    /** Loads history back to the first unread message of the opening and scrolls to it. */
    public void unreadBarClick() {
        if (conversationType == null) return;
        while (uiMessages.size() < unreadAtOpen) {
            int oldest = uiMessages.isEmpty() ? -1 : uiMessages.get(0).getMessageId();
            List<Message> page = RongIMClient.getInstance().getHistoryMessagesSync(conversationType, targetId, oldest, PAGE_COUNT);
            if (page.isEmpty()) break;
            for (Message m : page) uiMessages.add(0, wrap(m));
        }
        publish();
        historyMessageUnreadLiveData.setValue(0);
        post(new SmoothScrollEvent(Math.max(0, uiMessages.size() - unreadAtOpen)));
    }

    public void newMentionMessageBarClick() {
        if (newMentions.isEmpty()) return;
        UiMessage first = newMentions.remove(0);
        newMentionMessageUnreadLiveData.setValue(newMentions.size());
        int index = indexOf(first.getMessageId());
        if (index >= 0) post(new SmoothScrollEvent(index));
    }

    // ---- clicks ----

    public void onViewClick(int clickType, UiMessage data) {
        if (data == null) return;
        ConversationClickListener clickListener = RongConfigCenter.conversationConfig().getConversationClickListener();
        if (clickType == MessageClickType.EDIT_CLICK || (editMode && clickType == MessageClickType.CONTENT_CLICK)) {
            data.setSelected(!data.isSelected());
            publish();
            return;
        }
        if (clickType == MessageClickType.USER_PORTRAIT_CLICK) {
            UserInfo user = data.getUserInfo();
            if (user == null) user = new UserInfo(data.getSenderUserId(), null, null);
            if (clickListener != null) clickListener.onUserPortraitClick(getApplication(), conversationType, user, targetId);
            return;
        }
        if (clickType == MessageClickType.READ_RECEIPT_CLICK) {
            if (clickListener != null) clickListener.onReadReceiptStateClick(getApplication(), data.getMessage());
            return;
        }
        if (clickType == MessageClickType.CONTENT_CLICK) {
            MessageContent content = data.getContent();
            if (content instanceof RecallNotificationMessage
                    && data.getMessage().getMessageDirection() == Message.MessageDirection.SEND
                    && ((RecallNotificationMessage) content).getOriginalMessageContent() instanceof TextMessage) {
                post(new InputBarEvent(InputBarEvent.Type.ReEdit,
                        ((TextMessage) ((RecallNotificationMessage) content).getOriginalMessageContent()).getContent()));
            }
        }
    }

    /**
     * Long press: the app's listener first, then the menu — the kit's actions, quote and translate (unless muted for
     * quote), favourite for a GIF sticker, select; an admin may recall others' group messages.
     */
    public boolean onViewLongClick(View view, boolean isMute, int clickType, boolean isAdmin, UiMessage data, EditText editText) {
        if (data == null || editMode) return false;
        ConversationClickListener clickListener = RongConfigCenter.conversationConfig().getConversationClickListener();
        if (clickType == MessageClickType.USER_PORTRAIT_LONG_CLICK) {
            UserInfo user = data.getUserInfo();
            return clickListener != null && user != null
                    && clickListener.onUserPortraitLongClick(getApplication(), conversationType, user, targetId);
        }
        if (clickListener != null && clickListener.onMessageLongClick(getApplication(), view, data.getMessage())) return true;
        List<MessageItemLongClickAction> actions = new ArrayList<>(
                MessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(data));
        boolean recallable = !(data.getContent() instanceof RecallNotificationMessage);
        if (isAdmin && recallable && conversationType == Conversation.ConversationType.GROUP
                && data.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            actions.add(new MessageItemLongClickAction("Recall", 0, null, (context, m) -> {
                IMCenter.getInstance().recallMessage(m.getMessage(), null, null);
                return true;
            }));
        }
        if (!isMute && recallable) {
            actions.add(new MessageItemLongClickAction("Quote", 0, null, (context, m) -> {
                postAppEvent("io.rong.debox.livebus.ReferenceEvent", new Class<?>[]{String.class, boolean.class, UiMessage.class},
                        targetId, true, m);
                return true;
            }));
        }
        if (data.getContent() instanceof TextMessage || hasText(data.getContent())) {
            actions.add(new MessageItemLongClickAction("Translate", 0, null, (context, m) -> {
                List<String> words = m.getContent().getSearchableWord();
                String text = words == null || words.isEmpty() ? "" : words.get(0);
                m.setTranslateStatus(2);
                postAppEvent("io.rong.debox.livebus.TranslationEvent", new Class<?>[]{UiMessage.class, String.class, String.class},
                        m, text, Locale.getDefault().getLanguage());
                return true;
            }));
        }
        if ("RCD:EmojiGif".equals(data.getObjectName())) {
            actions.add(new MessageItemLongClickAction("Favourite", 0, null, (context, m) -> {
                postAppEvent("io.rong.debox.livebus.EmojiGifCollect", new Class<?>[]{m.getContent().getClass()}, m.getContent());
                return true;
            }));
        }
        actions.add(new MessageItemLongClickAction("Select", 0, null, (context, m) -> {
            enterEditMode(m);
            return true;
        }));
        post(new ShowLongClickDialogEvent(new MessageItemLongClickBean(actions, data), view));
        return true;
    }

    private static boolean hasText(MessageContent content) {
        List<String> words = content == null ? null : content.getSearchableWord();
        return words != null && !words.isEmpty() && words.get(0) != null;
    }

    /** Posts one of the app's LiveEventBus events (keyed by class name), as the kit's actions do. */
    private static void postAppEvent(String className, Class<?>[] types, Object... args) {
        try {
            Class<?> type = Class.forName(className);
            Object event = type.getConstructor(types).newInstance(args);
            LiveEventBus.get(type.getSimpleName()).post(event);
        } catch (ReflectiveOperationException e) {
            // the app's event type is not part of this build
        }
    }

    // ---- edit mode ----

    private void enterEditMode(UiMessage selected) {
        editMode = true;
        for (UiMessage ui : uiMessages) {
            ui.setEdit(true);
            ui.setSelected(ui == selected || (selected != null && ui.getMessageId() == selected.getMessageId()));
        }
        publish();
        post(new InputBarEvent(InputBarEvent.Type.ShowMoreMenu, null));
    }

    public boolean isNormalState() {
        return !editMode;
    }

    public void quitEditMode() {
        if (!editMode) return;
        editMode = false;
        for (UiMessage ui : uiMessages) {
            ui.setEdit(false);
            ui.setSelected(false);
        }
        publish();
        post(new InputBarEvent(InputBarEvent.Type.HideMoreMenu, null));
    }

    public List<UiMessage> getSelectedUiMessages() {
        List<UiMessage> selected = new ArrayList<>();
        for (UiMessage ui : uiMessages) if (ui.isSelected()) selected.add(ui);
        return selected;
    }

    /** Forwards the selected messages to the conversations picked on the forward screen. */
    public void forwardMessage(Intent data) {
        if (data == null) return;
        Serializable conversations = data.getSerializableExtra("conversations");
        if (!(conversations instanceof ArrayList)) return;
        List<Message> messages = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (UiMessage ui : getSelectedUiMessages()) {
            messages.add(ui.getMessage());
            ids.add(ui.getMessageId());
        }
        ForwardManager.getInstance().forwardMessages(data.getIntExtra("forwardType", 0), (ArrayList<?>) conversations, ids, messages);
        quitEditMode();
    }

    // ---- state ----

    public Conversation.ConversationType getCurConversationType() {
        return conversationType;
    }

    public String getCurTargetId() {
        return targetId;
    }

    public LiveData<PageEvent> getPageEventLiveData() {
        return pageEventLiveData;
    }

    public MediatorLiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessageLiveData;
    }

    public LiveData<Integer> getNewMessageUnreadLiveData() {
        return newMessageUnreadLiveData;
    }

    public LiveData<Integer> getHistoryMessageUnreadLiveData() {
        return historyMessageUnreadLiveData;
    }

    public LiveData<Integer> getNewMentionMessageUnreadLiveData() {
        return newMentionMessageUnreadLiveData;
    }

    public boolean onBackPressed() {
        if (editMode) {
            quitEditMode();
            return true;
        }
        return false;
    }

    public void onResume() {
        visible = true;
        markRead();
    }

    public void onPause() {
        visible = false;
    }

    public void onStop() {
        visible = false;
    }

    public void onDestroy() {
        IMCenter.getInstance().removeMessageEventListener(listener);
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeMessageEventListener(listener);
    }
}
