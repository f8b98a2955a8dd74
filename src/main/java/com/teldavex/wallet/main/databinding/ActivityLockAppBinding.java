/*
 * Holds typed references into the activity_lock_app layout: a root LinearLayout plus a button, a
 * nested LinearLayout, a RoundView, four TextViews and a LinearLayoutCompat. The inflate overloads
 * build the tree from that layout and route its root through bind. bind looks up each of the eight
 * child ids in turn and constructs the holder only once all are found. The constructor is private
 * and every field is final, so bind is the only way to get an instance. Its references stay fixed
 * to that one view tree.
 */
package com.teldavex.wallet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.main.R;

public final class ActivityLockAppBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final LinearLayoutCompat walletLayout;

  private ActivityLockAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull LinearLayout llLock, @NonNull RoundView rivLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvError, @NonNull TextView tvHint, @NonNull TextView tvWalletName,
      @NonNull LinearLayoutCompat walletLayout) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.llLock = llLock;
    this.rivLogo = rivLogo;
    this.tvAddress = tvAddress;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.tvWalletName = tvWalletName;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; the parent, if any, only shapes
    // its layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_lock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockAppBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both btnCheck and tvError are missing, only
      // btnCheck is named.
      id = R.id.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.llLock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.rivLogo;
      RoundView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayoutCompat walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top-level view is another type fails here
      // with ClassCastException.
      return new ActivityLockAppBinding((LinearLayout) rootView, btnCheck, llLock, rivLogo,
          tvAddress, tvError, tvHint, tvWalletName, walletLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
