/*
 * Inflates or wraps the base pull-list layout and hands out its refresh layout, list and two
 * LinearLayout containers as typed fields. Both inflate overloads end in bind, which looks up all
 * four children in a fixed order. It builds the holder only if none of them is missing.
 */
package com.app.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of base_pull_list: btmLayout, layoutHeader, listRv, refreshLayout, each looked up
 * once in bind and never null afterwards.
 */
public final class BasePullListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private BasePullListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btmLayout,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView listRv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.layoutHeader = layoutHeader;
    this.listRv = listRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePullListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attach set to false, so the root is left detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the call returns the layout root rather than the parent; the
    // parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.base_pull_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePullListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      // Checks run in the order btmLayout, layoutHeader, listRv, refreshLayout; when several are
      // missing, the first in this order is reported.
      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the root of base_pull_list, and binding another view
      // throws ClassCastException.
      return new BasePullListBinding((LinearLayout) rootView, btmLayout, layoutHeader, listRv,
          refreshLayout);
    }
    // getResourceName gives the package-qualified entry name, so the message ends in a form like
    // :id/listRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
