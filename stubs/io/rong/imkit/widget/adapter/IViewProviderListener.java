// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.IViewProviderListener: where item views report clicks.
package io.rong.imkit.widget.adapter;

import android.view.View;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(View view, int clickType, T data);
}
