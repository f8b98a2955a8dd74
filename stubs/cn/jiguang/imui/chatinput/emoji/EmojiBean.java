// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.emoji.EmojiBean (cn.jiguang.imui:chatinput, not on Maven Central).
package cn.jiguang.imui.chatinput.emoji;

/**
 * One text emoji of the emoji grid: the characters it puts into the input, and the picture the
 * grid shows for it.
 */
public class EmojiBean {
    private final String emoji;
    private final Object icon;

    public EmojiBean(String emoji, Object icon) {
        this.emoji = emoji;
        this.icon = icon;
    }

    public String getEmoji() {
        return emoji;
    }

    public Object getIcon() {
        return icon;
    }
}
