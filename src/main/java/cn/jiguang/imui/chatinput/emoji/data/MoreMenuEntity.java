/*
 * Describes one more-menu item: its icon resource, its display name, the MenuMoreEnum reported on
 * click, and an unread count.
 */
package cn.jiguang.imui.chatinput.emoji.data;

import cn.jiguang.imui.chatinput.more.MenuMoreEnum;

public class MoreMenuEntity {

    private String name;
    private int icon;
    /**
     * Starts at zero and is set by ChatMoreView.setUnReadCount; the adapter turns any value above
     * zero into 0 for its tip view and any other value into -1.
     */
    private int count = 0;

    public int getCount() {
        return count;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoreEnum(MenuMoreEnum moreEnum) {
        this.moreEnum = moreEnum;
    }

    private MenuMoreEnum moreEnum;

    public MoreMenuEntity(int icon, String name, MenuMoreEnum moreEnum) {
        this.name = name;
        this.icon = icon;
        this.moreEnum = moreEnum;
    }

    public MenuMoreEnum getMoreEnum() {
        return moreEnum;
    }

}
