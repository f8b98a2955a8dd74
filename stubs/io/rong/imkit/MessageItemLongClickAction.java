// Stand-in for RongCloud IMKit's io.rong.imkit.MessageItemLongClickAction: one entry of a message's long-press menu.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.model.UiMessage;

public class MessageItemLongClickAction {
    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UiMessage message);
    }

    /** Decides whether the action is offered for a message. */
    public interface Filter {
        boolean filter(UiMessage message);
    }

    private final String title;
    public int iconResId;
    public MessageItemLongClickListener listener;
    final Filter filter;

    public MessageItemLongClickAction(String title, int iconResId, Filter filter, MessageItemLongClickListener listener) {
        this.title = title;
        this.iconResId = iconResId;
        this.filter = filter;
        this.listener = listener;
    }

    /**
     * The context is ignored here and the title given to the constructor is returned as it is,
     * whereas IMKit's class can use the context to load a title stored as a string resource.
     */
    public String getTitle(Context context) {
        return title;
    }

    public boolean filter(UiMessage message) {
        return filter == null || filter.filter(message);
    }
}
