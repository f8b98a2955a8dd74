// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.emoji.Constants (cn.jiguang.imui:chatinput, not on Maven Central).
package cn.jiguang.imui.chatinput.emoji;

/**
 * The kinds of emoticon click passed to EmoticonClickListener.
 */
public class Constants {
    /** A text emoji: its characters go into the input. */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** A GIF sticker: it is sent as a message of its own. */
    public static final int EMOTICON_CLICK_GIF = 3;
}
