/*
 * Binds item_hd_wallet_result, whose root is a FrameLayout, to its two child views ivLogo and
 * ivSuccess. Instances are built only through bind, which checks ivLogo and then ivSuccess and
 * throws with the resource name of the first missing ID, so both fields are always non-null.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

public final class ItemHdWalletResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundView ivLogo;

  @NonNull
  public final ImageView ivSuccess;

  private ItemHdWalletResultBinding(@NonNull FrameLayout rootView, @NonNull RoundView ivLogo,
      @NonNull ImageView ivSuccess) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSuccess = ivSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A binding made this way is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemHdWalletResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHdWalletResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the reference passed to bind is the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_hd_wallet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHdWalletResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivLogo;
      RoundView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; any other root type fails this cast.
      return new ItemHdWalletResultBinding((FrameLayout) rootView, ivLogo, ivSuccess);
    }
    // When both children are missing, only ivLogo is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
