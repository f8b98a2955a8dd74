/*
 * Binds the foot_wallet_details layout, whose FrameLayout root holds one required TextView.
 * inflate inflates the layout and calls bind, which looks up that view and either builds the
 * binding or throws.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class FootWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDelete;

  private FootWalletDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. The root is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.foot_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootWalletDetailsBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed. The null check throws directly, naming the
    // view by its resource name.
    int id = R.id.btnDelete;
    TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
    if (btnDelete == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FootWalletDetailsBinding((FrameLayout) rootView, btnDelete);
  }
}
