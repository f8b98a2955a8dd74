// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.listener.OnMenuClickListener (cn.jiguang.imui:chatinput,
// not on Maven Central), in the fork the app uses.
package cn.jiguang.imui.chatinput.listener;

import com.app.base.business.network.entity.model.FileItem;

import java.util.List;

/**
 * Told what the chat input's buttons do. Each switchTo... answers whether the input may open that
 * mode's panel now (false, e.g., while a permission is being asked for).
 */
public interface OnMenuClickListener {
    /** The send button with the field's text; true when it was sent, which empties the field. */
    boolean onSendTextMessage(CharSequence input);

    /** Pictures and videos picked in the photo panel. */
    void onSendFiles(List<FileItem> list);

    boolean switchToMicrophoneMode();

    boolean switchToGalleryMode();

    boolean switchToCameraMode();

    boolean switchToVideoMode();

    boolean switchToEmojiMode();

    boolean switchToMoreMode();

    boolean switchToRedPackMode();

    /** Every button first reports its mode: "send", "voice", "gallery", "camera", "emoji" or "more". */
    void switchMode(String mode);
}
