// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.emoji.listener.EmoticonClickListener (cn.jiguang.imui:chatinput,
// not on Maven Central).
package cn.jiguang.imui.chatinput.emoji.listener;

/**
 * Told which emoticon was tapped in an emoji grid, with the kind of grid (emoji.Constants) it
 * came from.
 */
public interface EmoticonClickListener<T> {
    void onEmoticonClick(T emoticon, int actionType, boolean isDelBtn);
}
