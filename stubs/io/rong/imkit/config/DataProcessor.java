// Stand-in for RongCloud IMKit's io.rong.imkit.config.DataProcessor: which conversation types the list shows, how it
// filters them and which types are gathered into one row.
package io.rong.imkit.config;

import java.util.List;

import io.rong.imlib.model.Conversation;

public interface DataProcessor<T> {
    Conversation.ConversationType[] supportedTypes();

    List<T> filtered(List<T> data);

    boolean isGathered(Conversation.ConversationType type);
}
