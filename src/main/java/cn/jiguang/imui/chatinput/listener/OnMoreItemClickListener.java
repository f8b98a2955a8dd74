/*
 * Callback that receives the MenuMoreEnum of the more-menu item that was tapped.
 */
package cn.jiguang.imui.chatinput.listener;

import cn.jiguang.imui.chatinput.more.MenuMoreEnum;

public interface OnMoreItemClickListener {

    void onItemListener(MenuMoreEnum type);

}
