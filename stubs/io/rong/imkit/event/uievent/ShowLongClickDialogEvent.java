// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.ShowLongClickDialogEvent: show the long-press menu of a
// message, anchored at its view.
package io.rong.imkit.event.uievent;

import android.view.View;

import io.rong.imkit.model.MessageItemLongClickBean;

public class ShowLongClickDialogEvent implements PageEvent {
    private final MessageItemLongClickBean bean;
    private final View view;

    public ShowLongClickDialogEvent(MessageItemLongClickBean bean, View view) {
        this.bean = bean;
        this.view = view;
    }

    public MessageItemLongClickBean getBean() {
        return bean;
    }

    public View getView() {
        return view;
    }
}
