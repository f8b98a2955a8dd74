// Stand-in for RongCloud IMKit's io.rong.imkit.config.RongConfigCenter: the kit's configuration singletons.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION_CONFIG = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST_CONFIG = new ConversationListConfig();
    private static final FeatureConfig FEATURE_CONFIG = new FeatureConfig();
    private static final GatheredConversationConfig GATHERED_CONVERSATION_CONFIG = new GatheredConversationConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION_CONFIG;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST_CONFIG;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE_CONFIG;
    }

    public static GatheredConversationConfig gatheredConversationConfig() {
        return GATHERED_CONVERSATION_CONFIG;
    }
}
