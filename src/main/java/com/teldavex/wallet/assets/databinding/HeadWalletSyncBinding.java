/*
 * Binds the head_wallet_sync layout, whose LinearLayoutCompat root has no ID-bound children, so
 * the binding holds only the root. inflate creates it and bind merely validates and casts it.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.teldavex.wallet.assets.R;

public final class HeadWalletSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private HeadWalletSyncBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadWalletSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadWalletSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_wallet_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadWalletSyncBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException labelled rootView. Without it, the null would pass the cast and surface
    // later at getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups, so any non-null view is accepted as long as it is a
    // LinearLayoutCompat. Any other type throws ClassCastException here.
    return new HeadWalletSyncBinding((LinearLayoutCompat) rootView);
  }
}
