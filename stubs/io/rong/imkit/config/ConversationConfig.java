// Stand-in for RongCloud IMKit's io.rong.imkit.config.ConversationConfig: the conversation page's message providers
// (the kit's own plus the app's), click listener, page add-ons and unread/new-message bars.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.conversation.IConversationUIRenderer;
import io.rong.imkit.conversation.messgelist.provider.DefaultMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;

public class ConversationConfig {
    /** Providers of the kit's message package, built in when present. */
    private static final String[] KIT_PROVIDERS = {
            "TextAltMessageItemProvider", "LinkMessageItemProvider", "EmojiGifMessageItemProvider",
            "LuckyBoxMessageItemProvider", "LuckyBoxReceiveMessageItemProvider", "LuckyDrawMessageItemProvider",
            "ShareGroupMessageItemProvider", "ShareMomentMessageItemProvider", "VoteMessageItemProvider",
            "GroupJoinNotificationMessageItemProvider"};

    private final List<IMessageProvider> providers = new CopyOnWriteArrayList<>();
    private final IMessageProvider defaultProvider = new DefaultMessageItemProvider();
    private final List<IConversationUIRenderer> viewProcessors = new ArrayList<>();
    private ConversationClickListener conversationClickListener;
    private boolean showNewMessageBar = true;
    private boolean showHistoryMessageBar = true;

    public ConversationConfig() {
        String pkg = IMessageProvider.class.getPackage().getName();
        for (String name : KIT_PROVIDERS) {
            try {
                providers.add((IMessageProvider) Class.forName(pkg + "." + name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                // not part of this build
            }
        }
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void addMessageProvider(IMessageProvider provider) {
        if (provider != null) providers.add(provider);
    }

    public void replaceMessageProvider(Class<? extends IMessageProvider> oldProviderClass, IMessageProvider provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public List<IMessageProvider> getMessageListProvider() {
        return providers;
    }

    /** The provider drawing a message: the last registered one that accepts it, else the kit's default row. */
    public IMessageProvider getMessageProvider(UiMessage message) {
        if (message == null || message.getContent() == null) return defaultProvider;
        for (int i = providers.size() - 1; i >= 0; i--) {
            if (providers.get(i).isItemViewType(message)) return providers.get(i);
        }
        return defaultProvider;
    }

    public List<IConversationUIRenderer> getViewProcessors() {
        return viewProcessors;
    }

    public void setShowNewMessageBar(boolean show) {
        showNewMessageBar = show;
    }

    public boolean isShowNewMessageBar() {
        return showNewMessageBar;
    }

    public void setShowHistoryMessageBar(boolean show) {
        showHistoryMessageBar = show;
    }

    public boolean isShowHistoryMessageBar() {
        return showHistoryMessageBar;
    }
}
