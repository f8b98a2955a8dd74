/*
 * Gives typed access to the nine required views of the dialog_fragment_transfer layout, eight
 * TextViews and one ImageView, with a LinearLayout as root. The inflate methods inflate the layout
 * and pass it to bind. bind looks up each id in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.teldavex.wallet.assets.R;

public final class DialogFragmentTransferBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so any other root class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasFeeLabel;

  @NonNull
  public final TextView tvMoneyName;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvToAddress;

  /**
   * Apart from ivDialogClose, every argument is a TextView, so a swap between any two of them
   * compiles. The order must therefore be kept in step with the call at the end of bind.
   */
  private DialogFragmentTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView ivDialogClose, @NonNull TextView tvAccount, @NonNull TextView tvGasFee,
      @NonNull TextView tvGasFeeLabel, @NonNull TextView tvMoneyName,
      @NonNull TextView tvSendAddress, @NonNull TextView tvSymbol, @NonNull TextView tvToAddress) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivDialogClose = ivDialogClose;
    this.tvAccount = tvAccount;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeLabel = tvGasFeeLabel;
    this.tvMoneyName = tvMoneyName;
    this.tvSendAddress = tvSendAddress;
    this.tvSymbol = tvSymbol;
    this.tvToAddress = tvToAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters while inflating; it must be non-null when
   * attachToParent is true, since the root is then added with addView.
   */
  @NonNull
  public static DialogFragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // The lookup order sets which id the error names; with tvGasFee and tvSymbol both absent, only
    // tvGasFee is reported.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvGasFee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tvGasFeeLabel;
      TextView tvGasFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvMoneyName;
      TextView tvMoneyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyName == null) {
        break missingId;
      }

      id = R.id.tvSendAddress;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new DialogFragmentTransferBinding((LinearLayout) rootView, btnSubmit, ivDialogClose,
          tvAccount, tvGasFee, tvGasFeeLabel, tvMoneyName, tvSendAddress, tvSymbol, tvToAddress);
    }
    // The int id becomes its full resource name, so a missing tvSymbol gives a message ending in
    // ":id/tvSymbol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
