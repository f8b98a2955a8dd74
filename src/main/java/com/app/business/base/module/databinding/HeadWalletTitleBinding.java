/*
 * Binds the wallet title header layout to typed fields: a FrameLayout root holding an ImageView
 * and a TextView. inflate creates the tree and then calls bind. bind requires both children and
 * throws a NullPointerException naming the first missing one. The returned object only keeps
 * references to views it did not create; the layout itself owns them.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class HeadWalletTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddWallet;

  @NonNull
  public final TextView tvWalletName;

  private HeadWalletTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddWallet,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.ivAddWallet = ivAddWallet;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadWalletTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadWalletTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters because attachToRoot is false. Adding to it is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.head_wallet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadWalletTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // ivAddWallet is checked before tvWalletName. If both are missing, only ivAddWallet's id
    // reaches the error message.
    missingId: {
      id = R.id.ivAddWallet;
      ImageView ivAddWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new HeadWalletTitleBinding((FrameLayout) rootView, ivAddWallet, tvWalletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
