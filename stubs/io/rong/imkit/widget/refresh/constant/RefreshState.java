// Stand-in for RongCloud IMKit's io.rong.imkit.widget.refresh.constant.RefreshState: pull-refresh / load-more states.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, RefreshFinish, PullUpToLoad, Loading, LoadFinish
}
