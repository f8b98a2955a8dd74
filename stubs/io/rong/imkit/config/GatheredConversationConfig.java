// Stand-in for RongCloud IMKit's io.rong.imkit.config.GatheredConversationConfig: titles of gathered conversation rows.
package io.rong.imkit.config;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class GatheredConversationConfig {
    private final Map<Conversation.ConversationType, Integer> titles = new HashMap<>();

    public void setConversationTitle(Conversation.ConversationType type, int titleResId) {
        titles.put(type, titleResId);
    }

    /** The title string resource of a gathered type, or 0. */
    public int getConversationTitle(Conversation.ConversationType type) {
        Integer id = titles.get(type);
        return id == null ? 0 : id;
    }
}
