/*
 * Binds the fragment_export_keystore_qrcode layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up four required descendants by
 * ID and wraps them with the LinearLayout root. A binding object exists only when all four are
 * found; otherwise bind throws a NullPointerException naming the first missing ID.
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

public final class FragmentExportKeystoreQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RoundView rivQrKeystore;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView tvQrcodeShow;

  /**
   * Private, so bind is the only caller, and each argument has already passed its null check.
   */
  private FragmentExportKeystoreQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull RoundView rivQrKeystore,
      @NonNull LinearLayout showLayout, @NonNull TextView tvQrcodeShow) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.rivQrKeystore = rivQrKeystore;
    this.showLayout = showLayout;
    this.tvQrcodeShow = tvQrcodeShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportKeystoreQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportKeystoreQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root rather than the
    // parent. The parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_export_keystore_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportKeystoreQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rivQrKeystore;
      RoundView rivQrKeystore = ViewBindings.findChildViewById(rootView, id);
      if (rivQrKeystore == null) {
        break missingId;
      }

      id = R.id.showLayout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tvQrcodeShow;
      TextView tvQrcodeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeShow == null) {
        break missingId;
      }

      return new FragmentExportKeystoreQrcodeBinding((LinearLayout) rootView, ivQrCode,
          rivQrKeystore, showLayout, tvQrcodeShow);
    }
    // For example, if only rivQrKeystore is absent, id equals R.id.rivQrKeystore here and the
    // message ends in id/rivQrKeystore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
