// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.ShowWarningDialogEvent: a page event carrying a message text.
package io.rong.imkit.event.uievent;

public class ShowWarningDialogEvent implements PageEvent {
    private final String message;

    public ShowWarningDialogEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
