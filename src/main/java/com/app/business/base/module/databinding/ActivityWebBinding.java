/*
 * Binding for the activity_web layout, whose root FrameLayout is also exposed as the fragment
 * field. bind does no child lookups, so it only checks for null and casts.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.business.base.module.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only null guard on rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragment and rootView are the same object, so both fields refer to the layout root.
    FrameLayout fragment = (FrameLayout) rootView;

    return new ActivityWebBinding((FrameLayout) rootView, fragment);
  }
}
