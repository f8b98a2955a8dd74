/*
 * Binds item_wallet_hd_add to its root LinearLayout and three children: an ImageView ivSelect, a
 * RoundView rivNetLogo and a TextView tvNetName. The inflate overloads funnel into bind, the only
 * caller of the private constructor. bind checks the children in that order and throws with the
 * resource name of the first missing one.
 */
package com.teldavex.wallet.assets.databinding;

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

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

public final class ItemWalletHdAddBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundView rivNetLogo;

  @NonNull
  public final TextView tvNetName;

  private ItemWalletHdAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RoundView rivNetLogo, @NonNull TextView tvNetName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rivNetLogo = rivNetLogo;
    this.tvNetName = tvNetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletHdAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletHdAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the value passed to bind, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_wallet_hd_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletHdAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // After a break, id holds the ID of the lookup that failed, for example R.id.rivNetLogo when
      // ivSelect was found but rivNetLogo was not.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rivNetLogo;
      RoundView rivNetLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivNetLogo == null) {
        break missingId;
      }

      id = R.id.tvNetName;
      TextView tvNetName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetName == null) {
        break missingId;
      }

      return new ItemWalletHdAddBinding((LinearLayout) rootView, ivSelect, rivNetLogo, tvNetName);
    }
    // Reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
