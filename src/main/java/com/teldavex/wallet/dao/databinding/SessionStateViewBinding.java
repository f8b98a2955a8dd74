/*
 * Holds a typed reference to the single IMNetStateView inside the session_state_view layout, whose
 * root is a LinearLayout. Callers either inflate the layout here or pass an existing root to bind,
 * and both paths go through the same lookup. That lookup fails with a NullPointerException naming
 * netStateView if the child is absent.
 */
package com.teldavex.wallet.dao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.dao.R;
import com.teldavex.wallet.widget.IMNetStateView;

public final class SessionStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMNetStateView netStateView;

  private SessionStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMNetStateView netStateView) {
    this.rootView = rootView;
    this.netStateView = netStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionStateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.netStateView;
      IMNetStateView netStateView = ViewBindings.findChildViewById(rootView, id);
      if (netStateView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after the child lookup has already succeeded.
      return new SessionStateViewBinding((LinearLayout) rootView, netStateView);
    }
    // Reached only by the break, with id still holding R.id.netStateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
