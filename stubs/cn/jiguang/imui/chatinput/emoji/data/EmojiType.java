// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.emoji.data.EmojiType (cn.jiguang.imui:chatinput, not on Maven Central).
package cn.jiguang.imui.chatinput.emoji.data;

/**
 * The page an emoji tab opens: the grid of text emojis or the grid of GIF stickers.
 */
public enum EmojiType {
    EMOJI,
    GIF
}
