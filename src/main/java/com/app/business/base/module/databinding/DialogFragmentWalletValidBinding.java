/*
 * Binds the views of the dialog_fragment_wallet_valid layout to typed, non-null fields: two
 * TextViews used as buttons, two ImageViews, a LinearLayout, a RelativeLayout and two more
 * TextViews. The inflate methods create the tree and pass it to bind. bind looks up all eight ids
 * in a fixed order and only then calls the private constructor. A missing id makes bind throw with
 * that id's name, so a returned object never holds null.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentWalletValidBinding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayout and returned by getRoot; llWalletInfo below is a separate
   * LinearLayout found by id inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnCheck are declared as TextView, so only TextView methods are available on
   * them without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llWalletInfo;

  @NonNull
  public final RelativeLayout rlSwitchWallet;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it once every lookup has succeeded, and it only assigns the fields.
   */
  private DialogFragmentWalletValidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnCheck, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llWalletInfo,
      @NonNull RelativeLayout rlSwitchWallet, @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheck = btnCheck;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llWalletInfo = llWalletInfo;
    this.rlSwitchWallet = rlSwitchWallet;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams and have no
   * effect.
   */
  @NonNull
  public static DialogFragmentWalletValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWalletValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent, which bind needs as its search
    // root.
    View root = inflater.inflate(R.layout.dialog_fragment_wallet_valid, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWalletValidBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A null lookup breaks out here to the throw, leaving id set to the view that was missing.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The id must belong to a LinearLayout in the layout, since the result is assigned to a
      // LinearLayout variable.
      id = R.id.llWalletInfo;
      LinearLayout llWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWalletInfo == null) {
        break missingId;
      }

      id = R.id.rlSwitchWallet;
      RelativeLayout rlSwitchWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchWallet == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentWalletValidBinding((LinearLayout) rootView, btnCancel, btnCheck,
          ivArrow, ivIcon, llWalletInfo, rlSwitchWallet, tvAddress, tvName);
    }
    // Example: if btnCancel, btnCheck and ivArrow are found but ivIcon is not, id is R.id.ivIcon
    // and the message ends with its package:id/ivIcon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
