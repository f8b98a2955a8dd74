/*
 * Binds the default popup window layout, whose root LinearLayout is itself the only view exposed.
 * bind therefore needs no child lookups and fails only on a null or wrongly typed root.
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

public final class LayoutPopwindowDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupLayout;

  private LayoutPopwindowDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupLayout) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopwindowDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopwindowDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.layout_popwindow_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwindowDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popupLayout and the root are the same object; a view of another type throws
    // ClassCastException here.
    LinearLayout popupLayout = (LinearLayout) rootView;

    return new LayoutPopwindowDefaultBinding((LinearLayout) rootView, popupLayout);
  }
}
