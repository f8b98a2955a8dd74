/*
 * Holds the error-state layout's views: a LinearLayout root with a refresh Button, a message
 * TextView and an ImageView. The inflate overloads pass the inflated root to bind, which looks up
 * the three children in a fixed order and returns a binding only when all of them are found.
 */
package com.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView ivBaseError;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh,
      @NonNull TextView errorTv, @NonNull ImageView ivBaseError) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.errorTv = errorTv;
    this.ivBaseError = ivBaseError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the inflated layout.
    // Attaching, when asked for, is a separate addView call and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first view not
    // found. For example, if errorTv is missing, btnRefresh has already passed, the message names
    // errorTv, and ivBaseError is never searched.
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.ivBaseError;
      ImageView ivBaseError = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseError == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view error.
      return new LayoutErrorBinding((LinearLayout) rootView, btnRefresh, errorTv, ivBaseError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
