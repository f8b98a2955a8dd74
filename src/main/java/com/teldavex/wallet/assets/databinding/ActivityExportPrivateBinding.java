/*
 * Binds activity_export_private, which has a NestedScrollView root and five children: btnCopy,
 * ivQrCode, rivQrPrivateKey, showLayout and tvPrivateKey. Both inflate overloads end in bind,
 * which finds each child in that order. On the first null it breaks out of the labeled block and
 * throws NullPointerException with the resource name of the ID then held in id. A fully resolved
 * set of views is stored in final fields that callers read directly.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

public final class ActivityExportPrivateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RoundView rivQrPrivateKey;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView tvPrivateKey;

  private ActivityExportPrivateBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCopy, @NonNull ImageView ivQrCode,
      @NonNull RoundView rivQrPrivateKey, @NonNull LinearLayout showLayout,
      @NonNull TextView tvPrivateKey) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivQrCode = ivQrCode;
    this.rivQrPrivateKey = rivQrPrivateKey;
    this.showLayout = showLayout;
    this.tvPrivateKey = tvPrivateKey;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere and gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, inflation still does not attach; the parent only shapes the root's
    // layout parameters until the explicit addView.
    View root = inflater.inflate(R.layout.activity_export_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportPrivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rivQrPrivateKey;
      RoundView rivQrPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (rivQrPrivateKey == null) {
        break missingId;
      }

      id = R.id.showLayout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tvPrivateKey;
      TextView tvPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateKey == null) {
        break missingId;
      }

      return new ActivityExportPrivateBinding((NestedScrollView) rootView, btnCopy, ivQrCode,
          rivQrPrivateKey, showLayout, tvPrivateKey);
    }
    // getResourceName gives the package:id/name form of the int ID. It runs only on the failure
    // path, after id was set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
