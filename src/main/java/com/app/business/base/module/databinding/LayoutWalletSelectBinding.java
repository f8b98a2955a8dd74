/*
 * Binds the views of the wallet-select layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called on a view that
 * is already inflated. bind looks up each required child by ID and throws if one is absent. The
 * root LinearLayout is also exposed as switchWallet, so both fields refer to the same view.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.RoundView;

public final class LayoutWalletSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final LinearLayout switchWallet;

  @NonNull
  public final TextView tvWalletName;

  private LayoutWalletSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull RoundView rivLogo, @NonNull LinearLayout switchWallet,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.rivLogo = rivLogo;
    this.switchWallet = switchWallet;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without a parent's layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the result is the layout's own
    // root and not the parent; it is then added by hand. When attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_wallet_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that was not found.
    // The code after the block turns that ID into a resource name for the error message.
    missingId: {
      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rivLogo;
      RoundView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
        break missingId;
      }

      // The root itself serves as switchWallet and is cast without a lookup, so a root that is not
      // a LinearLayout causes a ClassCastException rather than the missing-view error.
      LinearLayout switchWallet = (LinearLayout) rootView;

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      return new LayoutWalletSelectBinding((LinearLayout) rootView, ivState, rivLogo, switchWallet,
          tvWalletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
