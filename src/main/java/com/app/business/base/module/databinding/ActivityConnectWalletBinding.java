/*
 * View binding for the activity_connect_wallet layout. inflate builds the view tree and hands its
 * root to bind, which finds each required child by id and stores it in a final field. getRoot
 * returns the root. bind checks the views in a fixed order and throws naming the first id it
 * cannot find.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.RoundView;
import com.app.common.widget.progress.ProgressWheel;

/**
 * Holds the RelativeLayout root and 15 child views, all resolved once at bind time.
 */
public final class ActivityConnectWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btmLayout;

  @NonNull
  public final LinearLayoutCompat loadLayout;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final Button switchWallet;

  @NonNull
  public final FrameLayout tipLayout;

  @NonNull
  public final LinearLayoutCompat topLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvDAppInfo;

  @NonNull
  public final Button tvSures;

  @NonNull
  public final TextView tvTipLabel;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final LinearLayoutCompat walletLayout;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityConnectWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btmLayout, @NonNull LinearLayoutCompat loadLayout,
      @NonNull ProgressWheel progress, @NonNull RoundView rivLogo, @NonNull Button switchWallet,
      @NonNull FrameLayout tipLayout, @NonNull LinearLayoutCompat topLayout,
      @NonNull TextView tvAddress, @NonNull Button tvCancel, @NonNull TextView tvDAppInfo,
      @NonNull Button tvSures, @NonNull TextView tvTipLabel, @NonNull TextView tvUrl,
      @NonNull TextView tvWalletName, @NonNull LinearLayoutCompat walletLayout) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.loadLayout = loadLayout;
    this.progress = progress;
    this.rivLogo = rivLogo;
    this.switchWallet = switchWallet;
    this.tipLayout = tipLayout;
    this.topLayout = topLayout;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvDAppInfo = tvDAppInfo;
    this.tvSures = tvSures;
    this.tvTipLabel = tvTipLabel;
    this.tvUrl = tvUrl;
    this.tvWalletName = tvWalletName;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns a binding whose root is not attached.
   */
  @NonNull
  public static ActivityConnectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, which is what bind expects. Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_connect_wallet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the final cast. Each child is searched among rootView's
   * descendants by id.
   */
  @NonNull
  public static ActivityConnectWalletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null leaves this block, skipping construction, and reaches the
    // throw.
    missingId: {
      id = R.id.btmLayout;
      LinearLayoutCompat btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.loadLayout;
      LinearLayoutCompat loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rivLogo;
      RoundView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
        break missingId;
      }

      id = R.id.switchWallet;
      Button switchWallet = ViewBindings.findChildViewById(rootView, id);
      if (switchWallet == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      FrameLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDAppInfo;
      TextView tvDAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDAppInfo == null) {
        break missingId;
      }

      id = R.id.tvSures;
      Button tvSures = ViewBindings.findChildViewById(rootView, id);
      if (tvSures == null) {
        break missingId;
      }

      id = R.id.tvTipLabel;
      TextView tvTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLabel == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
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

      // Reached only when all 15 lookups succeed.
      return new ActivityConnectWalletBinding((RelativeLayout) rootView, btmLayout, loadLayout,
          progress, rivLogo, switchWallet, tipLayout, topLayout, tvAddress, tvCancel, tvDAppInfo,
          tvSures, tvTipLabel, tvUrl, tvWalletName, walletLayout);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
