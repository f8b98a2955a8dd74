// Stand-in for RongCloud IMKit's io.rong.imkit.config.FeatureConfig: kit features — read receipts per conversation type,
// burn-after-reading, the image engine, the voice message type.
package io.rong.imkit.config;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.KitImageEngine;
import io.rong.imlib.model.Conversation;

public class FeatureConfig {
    private final Set<Conversation.ConversationType> readReceiptTypes = EnumSet.noneOf(Conversation.ConversationType.class);
    private boolean destructEnabled;
    private KitImageEngine kitImageEngine = new GlideKitImageEngine();
    private IMCenter.VoiceMessageType voiceMessageType = IMCenter.VoiceMessageType.Ordinary;

    public void enableReadReceipt(Conversation.ConversationType... types) {
        readReceiptTypes.clear();
        if (types != null) readReceiptTypes.addAll(Arrays.asList(types));
    }

    public boolean isReadReceiptConversationType(Conversation.ConversationType type) {
        return readReceiptTypes.contains(type);
    }

    public void enableDestruct(boolean enable) {
        destructEnabled = enable;
    }

    public boolean isDestructEnable() {
        return destructEnabled;
    }

    public void setKitImageEngine(KitImageEngine engine) {
        kitImageEngine = engine;
    }

    public KitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }

    public IMCenter.VoiceMessageType getVoiceMessageType() {
        return voiceMessageType;
    }

    public void setVoiceMessageType(IMCenter.VoiceMessageType type) {
        voiceMessageType = type;
    }
}
