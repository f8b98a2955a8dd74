/*
 * Turns the inflated dialog_fragment_dapp_transfer_fee layout into typed references: both inflate
 * overloads inflate it and pass the root to bind, which looks up ivDialogClose and rvList by id
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

/**
 * Holds the views of dialog_fragment_dapp_transfer_fee: ivDialogClose, rvList, each looked up once
 * in bind and never null afterwards.
 */
public final class DialogFragmentDappTransferFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so bind is the only way in and a binding never holds a view that failed its lookup.
   */
  private DialogFragmentDappTransferFeeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDappTransferFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand without a parent: the root's layout_* attributes have no parent to be resolved
    // against, and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDappTransferFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params and the view is added by
    // hand below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_dapp_transfer_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDappTransferFeeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed.
      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFragmentDappTransferFeeBinding((LinearLayout) rootView, ivDialogClose,
          rvList);
    }
    // getResourceName gives the full name, such as package:id/rvList, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
