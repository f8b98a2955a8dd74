/*
 * Gives typed, non-null access to the views of the dialog_fragment_wallet_switch layout: three
 * ImageViews, two RecyclerViews and a title TextView. The inflate overloads build the tree and
 * call bind. bind finds each of the six ids in a fixed order before calling the private
 * constructor. If any id is absent, bind throws and names the first missing one, so an instance
 * always has every field set.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentWalletSwitchBinding implements ViewBinding {
  /**
   * Root view, private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCreateWallet;

  @NonNull
  public final ImageView ivWalletSetting;

  @NonNull
  public final RecyclerView rvBcList;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, and only after all six lookups succeed; it stores the references
   * unchanged.
   */
  private DialogFragmentWalletSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivCreateWallet,
      @NonNull ImageView ivWalletSetting, @NonNull RecyclerView rvBcList,
      @NonNull RecyclerView rvWalletList, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCreateWallet = ivCreateWallet;
    this.ivWalletSetting = ivWalletSetting;
    this.rvBcList = rvBcList;
    this.rvWalletList = rvWalletList;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to produce
   * LayoutParams and are lost.
   */
  @NonNull
  public static DialogFragmentWalletSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWalletSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the call returns the inflated root rather than parent; attaching, when
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_fragment_wallet_switch, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWalletSwitchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw, with id left on the view that was not
    // found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCreateWallet;
      ImageView ivCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateWallet == null) {
        break missingId;
      }

      id = R.id.ivWalletSetting;
      ImageView ivWalletSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletSetting == null) {
        break missingId;
      }

      // rvBcList is checked before rvWalletList, so if both are missing only rvBcList is reported.
      id = R.id.rvBcList;
      RecyclerView rvBcList = ViewBindings.findChildViewById(rootView, id);
      if (rvBcList == null) {
        break missingId;
      }

      id = R.id.rvWalletList;
      RecyclerView rvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletList == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogFragmentWalletSwitchBinding((LinearLayout) rootView, ivClose, ivCreateWallet,
          ivWalletSetting, rvBcList, rvWalletList, tvDialogTitle);
    }
    // Example: if the three ImageViews are found but rvBcList is not, id is R.id.rvBcList and
    // getResourceName gives its package:id/rvBcList name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
