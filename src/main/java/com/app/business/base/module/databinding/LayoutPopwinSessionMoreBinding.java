/*
 * Binds layout_popwin_session_more: a FrameLayout root with a LinearLayout baseLayout and a
 * RecyclerView rvList, both required. getRoot returns rootLayout, and the public rootView field is
 * that same root object. inflate passes the tree to bind, which looks up baseLayout and then
 * rvList, and throws NullPointerException naming the first one missing.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class LayoutPopwinSessionMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout baseLayout;

  /**
   * Set to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private LayoutPopwinSessionMoreBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout baseLayout, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootLayout = rootLayout;
    this.baseLayout = baseLayout;
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutPopwinSessionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so parent only lends layout parameters. addView attaches
   * the view when asked, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static LayoutPopwinSessionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popwin_session_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwinSessionMoreBinding bind(@NonNull View rootView) {
    int id;
    // baseLayout is checked first, so a layout missing both views reports baseLayout. If
    // baseLayout is found but rvList is not, id holds R.id.rvList and that name is reported.
    missingId: {
      id = R.id.baseLayout;
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-FrameLayout root fails with
      // ClassCastException only after baseLayout is found.
      FrameLayout rootView1 = (FrameLayout) rootView;
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutPopwinSessionMoreBinding((FrameLayout) rootView, baseLayout, rootView1,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
