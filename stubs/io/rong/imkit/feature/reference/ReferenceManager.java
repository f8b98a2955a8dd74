// Stand-in for RongCloud IMKit's (forked) io.rong.imkit.feature.reference.ReferenceManager: the message being quoted in
// each conversation's input, and its quote text.
package io.rong.imkit.feature.reference;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.debox.livebus.ReferenceEvent;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;

public class ReferenceManager {
    private static final ReferenceManager INSTANCE = new ReferenceManager();
    private final Map<String, UiMessage> referenced = new ConcurrentHashMap<>();

    public static ReferenceManager getInstance() {
        return INSTANCE;
    }

    /** Quotes a message: remembers it for its conversation and shows "name: summary" in the view. */
    @SuppressWarnings("unchecked")
    public void setReferenceTv(UiMessage message, TextView textView) {
        if (message == null) return;
        referenced.put(message.getTargetId(), message);
        CharSequence summary = RongConfigCenter.conversationConfig().getMessageProvider(message)
                .getSummarySpannable(textView.getContext(), message.getContent());
        SpannableStringBuilder text = new SpannableStringBuilder();
        String name = message.getDisplayName();
        if (name != null) text.append(name).append(": ");
        if (summary != null) text.append(summary);
        textView.setText(text);
    }

    public UiMessage getReferenceMessage(String targetId) {
        return targetId == null ? null : referenced.get(targetId);
    }

    /** Forgets the quote and tells the chat to hide its quote bar. */
    public void hideReferenceView(String targetId) {
        if (targetId == null) return;
        referenced.remove(targetId);
        LiveEventBus.get(ReferenceEvent.class.getSimpleName()).post(new ReferenceEvent(targetId, false, null));
    }
}
