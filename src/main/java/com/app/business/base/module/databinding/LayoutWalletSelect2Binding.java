/*
 * Binds layout_wallet_select2, a LinearLayout root holding an ImageView, a RoundView and a
 * TextView, all of them required. switchWallet is not a child: it is the root itself, so
 * switchWallet and getRoot return the same view. inflate passes the tree to bind. bind looks up
 * ivState, rivLogo and tvWalletName in that order and throws NullPointerException naming the first
 * one absent.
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

public final class LayoutWalletSelect2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RoundView rivLogo;

  /**
   * Holds the root view, the same object as rootView.
   */
  @NonNull
  public final LinearLayout switchWallet;

  @NonNull
  public final TextView tvWalletName;

  private LayoutWalletSelect2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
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
  public static LayoutWalletSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so parent only lends layout parameters. addView attaches when asked,
   * and a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static LayoutWalletSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletSelect2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first. With ivState and rivLogo present but tvWalletName missing,
    // id holds R.id.tvWalletName at the break and the message names it.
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

      // Cast rather than looked up, and placed after the rivLogo check, so a root that is not a
      // LinearLayout throws ClassCastException only once the first two views are found.
      LinearLayout switchWallet = (LinearLayout) rootView;

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      return new LayoutWalletSelect2Binding((LinearLayout) rootView, ivState, rivLogo, switchWallet,
          tvWalletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
