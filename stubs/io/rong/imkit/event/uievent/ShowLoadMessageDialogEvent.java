// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.ShowLoadMessageDialogEvent: asks whether to show messages
// that are only on this device; the answer goes to the callback.
package io.rong.imkit.event.uievent;

import java.util.List;

import io.rong.imlib.model.Message;

public class ShowLoadMessageDialogEvent implements PageEvent {
    public interface MessageLoadCallback {
        void onSuccess(List<Message> list, boolean loadLocal);

        void onErrorAsk(List<Message> list);
    }

    private final MessageLoadCallback callback;
    private final List<Message> list;

    public ShowLoadMessageDialogEvent(MessageLoadCallback callback, List<Message> list) {
        this.callback = callback;
        this.list = list;
    }

    public MessageLoadCallback getCallback() {
        return callback;
    }

    public List<Message> getList() {
        return list;
    }
}
