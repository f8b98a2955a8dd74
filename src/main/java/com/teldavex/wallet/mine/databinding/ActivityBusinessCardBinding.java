/*
 * Binds the business-card screen layout, which exposes no child views, only its LinearLayout root.
 * bind does no lookups: it rejects a null view and wraps the cast root.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldavex.wallet.mine.R;

public final class ActivityBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBusinessCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null from a Java caller fails here with the
    // message rootView. Without the check, the cast of null would succeed and yield a binding
    // holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBusinessCardBinding((LinearLayout) rootView);
  }
}
