/*
 * Binds the three child views of the dialog_fragment_wallet_import_type layout to typed fields: a
 * close ImageView, a RecyclerView and a title TextView. The inflate methods create the tree and
 * hand it to bind, which checks the ids in order. bind throws, naming the first id it cannot find,
 * instead of returning a partly filled object.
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

public final class DialogFragmentWalletImportTypeBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogFragmentWalletImportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView listRv, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.listRv = listRv;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes cannot become LayoutParams and are dropped.
   */
  @NonNull
  public static DialogFragmentWalletImportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWalletImportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root, so bind searches from it rather than from
    // parent.
    View root = inflater.inflate(R.layout.dialog_fragment_wallet_import_type, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWalletImportTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw with id still naming that view; all three must be found to
    // reach the return.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentWalletImportTypeBinding((LinearLayout) rootView, ivClose, listRv,
          tvDialogTitle);
    }
    // Example: with ivClose found but listRv missing, the message names R.id.listRv in
    // package:id/listRv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
