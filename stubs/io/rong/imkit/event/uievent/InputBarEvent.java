// Stand-in for RongCloud IMKit's io.rong.imkit.event.uievent.InputBarEvent: asks the input bar to re-edit text or show
// or hide the more menu.
package io.rong.imkit.event.uievent;

public class InputBarEvent implements PageEvent {
    public enum Type {
        ReEdit, ShowMoreMenu, HideMoreMenu, ActiveReference
    }

    public Type mType;
    public String mExtra;

    public InputBarEvent(Type type, String extra) {
        mType = type;
        mExtra = extra;
    }
}
