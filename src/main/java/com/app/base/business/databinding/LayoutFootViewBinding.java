/*
 * Gives typed access to the footer layout, whose root is a single plain View with no children to
 * look up.
 */
package com.app.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.business.R;

public final class LayoutFootViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View footView;

  private LayoutFootViewBinding(@NonNull View rootView, @NonNull View footView) {
    this.rootView = rootView;
    this.footView = footView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null view is rejected here
    // explicitly, before it reaches the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the footer view, so the same object fills both fields.
    return new LayoutFootViewBinding(rootView, rootView);
  }
}
