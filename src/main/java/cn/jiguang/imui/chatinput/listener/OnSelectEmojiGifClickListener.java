/*
 * Callback that receives the EmojiGifItem picked from the GIF emoji list.
 */
package cn.jiguang.imui.chatinput.listener;

import emoji.EmojiGifItem;

public interface OnSelectEmojiGifClickListener {

    //选择gif
    void onEmojiGifItemListener(EmojiGifItem item);
}
