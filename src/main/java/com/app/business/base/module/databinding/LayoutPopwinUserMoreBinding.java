/*
 * Binds layout_popwin_user_more, built like the session popup: a FrameLayout root holding a
 * LinearLayout baseLayout and a RecyclerView rvList. getRoot returns rootLayout, and the public
 * rootView field refers to the same view. bind checks baseLayout, casts the root, then checks
 * rvList. It throws NullPointerException naming whichever required id it could not find.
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

public final class LayoutPopwinUserMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout baseLayout;

  /**
   * Same object as rootLayout, because bind passes the root in for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private LayoutPopwinUserMoreBinding(@NonNull FrameLayout rootLayout,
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
  public static LayoutPopwinUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Since attachToRoot is false, the parent only determines layout parameters. addView does the
   * attaching, and a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static LayoutPopwinUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popwin_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwinUserMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at the break it names the view that was missing:
    // for example R.id.baseLayout if the first lookup fails.
    missingId: {
      id = R.id.baseLayout;
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after baseLayout was
      // found and before rvList is checked.
      FrameLayout rootView1 = (FrameLayout) rootView;
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutPopwinUserMoreBinding((FrameLayout) rootView, baseLayout, rootView1, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
