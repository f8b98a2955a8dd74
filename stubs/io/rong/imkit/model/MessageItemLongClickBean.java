// Stand-in for RongCloud IMKit's io.rong.imkit.model.MessageItemLongClickBean: a long-pressed message with its actions.
package io.rong.imkit.model;

import java.util.List;

import io.rong.imkit.MessageItemLongClickAction;

public class MessageItemLongClickBean {
    private final List<MessageItemLongClickAction> messageItemLongClickActions;
    private final UiMessage uiMessage;

    public MessageItemLongClickBean(List<MessageItemLongClickAction> actions, UiMessage uiMessage) {
        this.messageItemLongClickActions = actions;
        this.uiMessage = uiMessage;
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return messageItemLongClickActions;
    }

    public UiMessage getUiMessage() {
        return uiMessage;
    }
}
