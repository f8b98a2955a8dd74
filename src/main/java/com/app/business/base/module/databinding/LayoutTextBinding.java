/*
 * Binds layout_text, whose root view is itself the TextView tvContent. Because there are no child
 * lookups, bind has no missing-id path and only checks for null and casts.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.business.base.module.R;

public final class LayoutTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private LayoutTextBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so parent only supplies layout parameters. addView attaches when
   * requested and throws NullPointerException on a null parent.
   */
  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextBinding bind(@NonNull View rootView) {
    // A null root gets an explicit NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent and getRoot are the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new LayoutTextBinding((TextView) rootView, tvContent);
  }
}
