// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.PageEvent: base of the events a message page reacts to.
package io.rong.imkit.event.uievent;

public interface PageEvent {
}
