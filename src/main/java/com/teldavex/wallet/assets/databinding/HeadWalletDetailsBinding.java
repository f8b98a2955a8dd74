/*
 * Wraps the head_wallet_details layout as typed fields: a LinearLayout root with a RelativeLayout,
 * a RoundView and three TextViews. It shares IDs such as hdWalletLayout, rivLogo and tvName with
 * the HD wallet header binding, and adds tvAddress and tvHdIntent. The inflate methods produce the
 * tree and always end in bind. bind checks all five IDs in order before building the object.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

public final class HeadWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout hdWalletLayout;

  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHdIntent;

  @NonNull
  public final TextView tvName;

  private HeadWalletDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout hdWalletLayout, @NonNull RoundView rivLogo,
      @NonNull TextView tvAddress, @NonNull TextView tvHdIntent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.hdWalletLayout = hdWalletLayout;
    this.rivLogo = rivLogo;
    this.tvAddress = tvAddress;
    this.tvHdIntent = tvHdIntent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attachment waits for the explicit addView, which
    // must not receive a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadWalletDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so the failure path reports exactly the first view
    // not found. For example, with tvHdIntent missing, id is R.id.tvHdIntent and tvName goes
    // unchecked.
    missingId: {
      id = R.id.hdWalletLayout;
      RelativeLayout hdWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (hdWalletLayout == null) {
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

      id = R.id.tvHdIntent;
      TextView tvHdIntent = ViewBindings.findChildViewById(rootView, id);
      if (tvHdIntent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All five children are now non-null, which backs the @NonNull field annotations. The root
      // is cast to LinearLayout and throws ClassCastException if it is another type.
      return new HeadWalletDetailsBinding((LinearLayout) rootView, hdWalletLayout, rivLogo,
          tvAddress, tvHdIntent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
