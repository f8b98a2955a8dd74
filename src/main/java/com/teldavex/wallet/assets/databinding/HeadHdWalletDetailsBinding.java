/*
 * Binds the head_hd_wallet_details layout, a LinearLayout root with a RelativeLayout, a RoundView
 * and a TextView, to final fields. Callers use an inflate overload, which builds the tree and
 * passes it to bind. They can also call bind directly on a tree they already have. bind returns an
 * instance only when all three IDs resolve, and otherwise throws naming the first missing one.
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

public final class HeadHdWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout hdWalletLayout;

  /**
   * RoundView comes from com.app.common.widget, so the view at rivLogo in the layout must be that
   * class for the typed lookup to match.
   */
  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final TextView tvName;

  private HeadHdWalletDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout hdWalletLayout, @NonNull RoundView rivLogo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.hdWalletLayout = hdWalletLayout;
    this.rivLogo = rivLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadHdWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadHdWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment, and the following addView attaches
    // only when asked. That path therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.head_hd_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadHdWalletDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup so that the failure branch below knows which view was
    // missing. If rivLogo is absent, tvName is never looked up and the error reads rivLogo.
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new HeadHdWalletDetailsBinding((LinearLayout) rootView, hdWalletLayout, rivLogo,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
