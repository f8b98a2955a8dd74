// Stand-in for RongCloud IMKit's io.rong.imkit.manager.SendMediaManager: sends a video as a sight message (duration
// given in milliseconds).
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    public void sendMedia(Context context, Conversation.ConversationType type, String targetId, Uri uri, long duration) {
        SightMessage content = SightMessage.obtain(uri, (int) (duration / 1000));
        content.setMediaUrl(uri);
        IMCenter.getInstance().sendMediaMessage(Message.obtain(targetId, type, content), null, null, null);
    }
}
