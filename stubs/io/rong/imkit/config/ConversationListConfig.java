// Stand-in for RongCloud IMKit's io.rong.imkit.config.ConversationListConfig: the conversation list's data processor
// and behaviour listener.
package io.rong.imkit.config;

import java.util.List;

import io.rong.imlib.model.Conversation;

public class ConversationListConfig {
    private DataProcessor<Conversation> dataProcessor = new DataProcessor<Conversation>() {
        @Override
        public Conversation.ConversationType[] supportedTypes() {
            return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.SYSTEM};
        }

        @Override
        public List<Conversation> filtered(List<Conversation> data) {
            return data;
        }

        @Override
        public boolean isGathered(Conversation.ConversationType type) {
            return false;
        }
    };
    private ConversationListBehaviorListener behaviorListener;

    public DataProcessor<Conversation> getDataProcessor() {
        return dataProcessor;
    }

    public void setDataProcessor(DataProcessor<Conversation> processor) {
        dataProcessor = processor;
    }

    public ConversationListBehaviorListener getBehaviorListener() {
        return behaviorListener;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        behaviorListener = listener;
    }
}
