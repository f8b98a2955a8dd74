// Stand-in for RongCloud IMKit's (forked) io.rong.imkit.feature.forward.ForwardManager: which messages may be forwarded
// and forwarding them to chosen conversations.
package io.rong.imkit.feature.forward;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.feature.destruct.DestructManager;
import io.rong.imlib.cloud.ImCloud;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.VoiceMessage;

public class ForwardManager {
    /** Message types that may be pushed on as a post. */
    private static final List<String> PUSHABLE = Arrays.asList("RC:TxtMsg", "RC:ImgMsg", "RCD:AltText");
    private static final ForwardManager INSTANCE = new ForwardManager();

    public static ForwardManager getInstance() {
        return INSTANCE;
    }

    /** Drops what cannot be forwarded: voice, recalled and burn-after-reading messages, failed sends. */
    public static List<Message> filterMessagesList(Context context, List<Message> messages, int selectType) {
        List<Message> result = new ArrayList<>();
        if (messages == null) return result;
        for (Message m : messages) {
            MessageContent c = m.getContent();
            if (c == null || c instanceof VoiceMessage || c instanceof HQVoiceMessage || c instanceof RecallNotificationMessage) continue;
            if (c.isDestruct() || m.getSentStatus() == Message.SentStatus.FAILED) continue;
            result.add(m);
        }
        return result;
    }

    public static boolean allowPushForStep(String objectName) {
        return PUSHABLE.contains(objectName);
    }

    /** Sends a copy of each message (in order) to each chosen conversation. */
    public void forwardMessages(int forwardType, ArrayList<?> conversations, List<Integer> messageIds, List<Message> messages) {
        if (conversations == null || messages == null) return;
        List<Message> sorted = new ArrayList<>(messages);
        sorted.sort((a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
        for (Object target : conversations) {
            if (!(target instanceof Conversation)) continue;
            Conversation conversation = (Conversation) target;
            for (Message m : filterMessagesList(null, sorted, forwardType)) {
                MessageContent copy = ImCloud.getInstance().decode(m.getObjectName(), m.getContent().encode());
                if (copy == null) continue;
                Message message = Message.obtain(conversation.getTargetId(), conversation.getConversationType(), copy);
                IMCenter.getInstance().sendMessage(message, null, null, null);
            }
        }
    }

    public void exitDestructMode() {
        DestructManager.setActive(false);
    }
}
