/*
 * Binds layout_top_btn_right, a LinearLayout root that holds one required TextView, tvComplete.
 * The inflate overloads inflate the layout and delegate to bind, which finds tvComplete or throws
 * NullPointerException with its resource name.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class LayoutTopBtnRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComplete;

  private LayoutTopBtnRightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBtnRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view, so the parent only contributes layout parameters. addView
   * attaches it if attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static LayoutTopBtnRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_btn_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBtnRightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a missing tvComplete is reported by its resource name.
    missingId: {
      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after tvComplete is found, and it throws
      // ClassCastException for any other root type.
      return new LayoutTopBtnRightBinding((LinearLayout) rootView, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
