/*
 * Gives typed access to the single button of the foot_chain_create layout under a FrameLayout
 * root. Callers either inflate through one of the inflate methods, which finish in bind, or call
 * bind on an existing tree; bind fails with a NullPointerException if btnCreate is absent.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class FootChainCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreate;

  /**
   * Only bind calls this, after the lookup succeeded, so neither argument is null.
   */
  private FootChainCreateBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreate) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootChainCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with addView
   * after inflating.
   */
  @NonNull
  public static FootChainCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foot_chain_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootChainCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // With only one lookup, the break can happen only for btnCreate, so the message always names
    // that id.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FootChainCreateBinding((FrameLayout) rootView, btnCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
