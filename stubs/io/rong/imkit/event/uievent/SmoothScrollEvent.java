// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.SmoothScrollEvent: scroll the message list to a data position.
package io.rong.imkit.event.uievent;

public class SmoothScrollEvent implements PageEvent {
    private final int position;

    public SmoothScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
