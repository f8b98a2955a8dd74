/*
 * Gives typed access to the single Button of the foot_wallet_sync layout under a FrameLayout root.
 * Callers inflate through one of the inflate methods, which finish in bind, or call bind on an
 * existing tree. bind throws a NullPointerException naming btnSync when that view is absent.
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

public final class FootWalletSyncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSync;

  /**
   * Only bind calls this, after btnSync was found.
   */
  private FootWalletSyncBinding(@NonNull FrameLayout rootView, @NonNull Button btnSync) {
    this.rootView = rootView;
    this.btnSync = btnSync;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootWalletSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters while inflating; it must not be null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FootWalletSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foot_wallet_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootWalletSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // This is the only lookup, so a failure here is the only way to reach the error below.
      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FootWalletSyncBinding((FrameLayout) rootView, btnSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
