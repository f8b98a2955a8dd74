/*
 * Binds activity_export_mnemonic, whose root is a NestedScrollView, to six child views: a copy
 * button, a QR image, a RoundView, a RecyclerView, a LinearLayout and a TextView. inflate inflates
 * the layout detached and forwards to bind, which resolves every child by ID. bind returns a
 * binding only when all six exist; otherwise it throws NullPointerException naming the first
 * absent ID. Reading the root and fields afterwards is plain field access with no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

public final class ActivityExportMnemonicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RoundView rivQrMnemonic;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView tvMnemonic;

  private ActivityExportMnemonicBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCopy, @NonNull ImageView ivQrCode, @NonNull RoundView rivQrMnemonic,
      @NonNull RecyclerView rvList, @NonNull LinearLayout showLayout,
      @NonNull TextView tvMnemonic) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivQrCode = ivQrCode;
    this.rivQrMnemonic = rivQrMnemonic;
    this.rvList = rvList;
    this.showLayout = showLayout;
    this.tvMnemonic = tvMnemonic;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and the view is not attached here; a true
    // attachToParent relies on the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_export_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportMnemonicBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: btnCopy, ivQrCode, rivQrMnemonic, rvList, showLayout, tvMnemonic.
    // id is reassigned before each lookup. For example, if rvList is absent, the message names
    // rvList and neither showLayout nor tvMnemonic is looked up.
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

      id = R.id.rivQrMnemonic;
      RoundView rivQrMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (rivQrMnemonic == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.showLayout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tvMnemonic;
      TextView tvMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (tvMnemonic == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView, which getRoot then returns
      // with that type.
      return new ActivityExportMnemonicBinding((NestedScrollView) rootView, btnCopy, ivQrCode,
          rivQrMnemonic, rvList, showLayout, tvMnemonic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
