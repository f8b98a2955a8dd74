// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.ScrollMentionEvent: a page event without data.
package io.rong.imkit.event.uievent;

public class ScrollMentionEvent implements PageEvent {
}
