// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.ScrollEvent: scroll the message list to a data position.
package io.rong.imkit.event.uievent;

public class ScrollEvent implements PageEvent {
    private final int position;

    public ScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
