/*
 * Inflates or wraps the refresh footer layout and hands back just its LinearLayout root; bind has
 * no children to check.
 */
package com.app.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.business.R;

/**
 * Holds the root of im_foot_refresh, which has no views with ids.
 */
public final class ImFootRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImFootRefreshBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFootRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFootRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the footer root rather than the parent before
    // bind casts it.
    View root = inflater.inflate(R.layout.im_foot_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFootRefreshBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure besides the cast; a null view
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImFootRefreshBinding((LinearLayout) rootView);
  }
}
