// Stand-in for RongCloud IMKit's io.rong.imkit.manager.SendImageManager: sends a picked image as an image message (the
// in-process cloud keeps the local file URI as the media URL).
package io.rong.imkit.manager;

import android.net.Uri;

import java.io.File;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(Conversation.ConversationType type, String targetId, LocalMedia media, boolean isFull) {
        if (media == null || media.getPath() == null) return;
        String path = media.getPath();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        ImageMessage content = ImageMessage.obtain(uri, uri, isFull);
        content.setMediaUrl(uri);
        IMCenter.getInstance().sendMediaMessage(Message.obtain(targetId, type, content), null, null, null);
    }
}
