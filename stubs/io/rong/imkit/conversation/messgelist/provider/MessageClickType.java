// Stand-in for RongCloud IMKit's message click types: what part of a message row was tapped.
package io.rong.imkit.conversation.messgelist.provider;

public final class MessageClickType {
    public static final int CONTENT_CLICK = 1;
    public static final int CONTENT_LONG_CLICK = 2;
    public static final int USER_PORTRAIT_CLICK = 3;
    public static final int USER_PORTRAIT_LONG_CLICK = 4;
    public static final int READ_RECEIPT_CLICK = 5;
    public static final int WARNING_CLICK = 6;
    public static final int EDIT_CLICK = 7;

    private MessageClickType() {
    }
}
