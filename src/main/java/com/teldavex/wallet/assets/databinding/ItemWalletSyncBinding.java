/*
 * Binds item_wallet_sync using the same three child IDs and field types as ItemWalletHdAddBinding,
 * but inflates its own layout resource. bind looks up ivSelect, rivNetLogo and tvNetName in that
 * order and throws with the name of the first absent one. Otherwise it builds the binding through
 * the private constructor, so no field is ever null.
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

public final class ItemWalletSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundView rivNetLogo;

  @NonNull
  public final TextView tvNetName;

  /**
   * Private; bind calls it only after all three lookups have succeeded.
   */
  private ItemWalletSyncBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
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
  public static ItemWalletSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView after a non-attaching inflate keeps root pointing at the inflated layout
    // rather than at parent, which bind needs.
    View root = inflater.inflate(R.layout.item_wallet_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSyncBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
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

      // A root that is not a LinearLayout fails this cast even if all three children exist.
      return new ItemWalletSyncBinding((LinearLayout) rootView, ivSelect, rivNetLogo, tvNetName);
    }
    // If only tvNetName is missing, id is R.id.tvNetName here and the exception message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
