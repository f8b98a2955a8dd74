// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.ScrollToEndEvent: a page event without data.
package io.rong.imkit.event.uievent;

public class ScrollToEndEvent implements PageEvent {
}
