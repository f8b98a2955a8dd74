// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.PageDestroyEvent: a page event without data.
package io.rong.imkit.event.uievent;

public class PageDestroyEvent implements PageEvent {
}
