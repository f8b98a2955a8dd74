/*
 * Binds layout_popwin_more, whose FrameLayout root contains a RecyclerView. The root is exposed
 * twice: getRoot returns the private rootLayout, and the public rootView field holds the same
 * object, so code using either one acts on the same view. inflate hands the inflated tree to bind,
 * which requires rvList.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class LayoutPopwinMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Same object as rootLayout, since bind passes the root in for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private LayoutPopwinMoreBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutPopwinMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so parent only provides layout parameters. addView attaches when asked,
   * and a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static LayoutPopwinMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popwin_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwinMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the list lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing-id check runs.
      FrameLayout rootView1 = (FrameLayout) rootView;
      // If rvList is absent, id still holds R.id.rvList at the break and the message names it.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutPopwinMoreBinding((FrameLayout) rootView, rootView1, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
