// Stand-in for RongCloud IMKit's io.rong.imkit.feature.forward.ForwardClickActions: one-by-one or combined forwarding.
package io.rong.imkit.feature.forward;

public class ForwardClickActions {
    public enum ForwardType {
        SINGLE, MULTI
    }
}
