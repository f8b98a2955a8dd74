/*
 * Binds the head_wallet layout, whose only bound view is its LinearLayout root, exposed both
 * through getRoot and as walletLayout. No child lookup is done, so bind can fail only on a null
 * root or one that is not a LinearLayout.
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

public final class HeadWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout walletLayout;

  private HeadWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout walletLayout) {
    this.rootView = rootView;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadWalletBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the @NonNull annotation, so a null root throws
    // NullPointerException with message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // walletLayout and the root field refer to the same view object. The cast throws
    // ClassCastException if the root is some other type.
    LinearLayout walletLayout = (LinearLayout) rootView;

    return new HeadWalletBinding((LinearLayout) rootView, walletLayout);
  }
}
