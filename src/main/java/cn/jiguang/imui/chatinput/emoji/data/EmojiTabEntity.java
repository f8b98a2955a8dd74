/*
 * Holds one emoji tab's icon, its checked flag and its EmojiType, and all three can be changed
 * after construction.
 */
package cn.jiguang.imui.chatinput.emoji.data;

public class EmojiTabEntity {


    private boolean check;
    private EmojiType type;

    public EmojiTabEntity(Object icon,boolean check, EmojiType type) {
        this.icon = icon;
        this.check = check;
        this.type = type;
    }

    /**
     * It is typed Object, so it keeps whatever value the caller passes, and readers must know
     * which type they stored.
     */
    private Object icon;

    public Object getIcon() {
        return icon;
    }

    public EmojiType getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }
    public void setCheck(boolean check) {
        this.check = check;
    }
    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setType(EmojiType type) {
        this.type = type;
    }
}
