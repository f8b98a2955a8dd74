/*
 * Binds the views of the dialog_fragment_wallet layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id. bind then either
 * constructs the binding or throws, naming the first id it could not find.
 */
package com.teldavex.wallet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.main.R;

public final class DialogFragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createLayout;

  @NonNull
  public final RelativeLayout importLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView leftIvAccount;

  @NonNull
  public final ImageView leftIvCreate;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private DialogFragmentWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createLayout, @NonNull RelativeLayout importLayout,
      @NonNull ImageView ivClose, @NonNull ImageView leftIvAccount,
      @NonNull ImageView leftIvCreate) {
    this.rootView = rootView;
    this.createLayout = createLayout;
    this.importLayout = importLayout;
    this.ivClose = ivClose;
    this.leftIvAccount = leftIvAccount;
    this.leftIvCreate = leftIvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because attaching here would make inflate return the
    // parent instead of the layout root that bind needs; the parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_wallet, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.createLayout;
      RelativeLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.importLayout;
      RelativeLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.leftIvAccount;
      ImageView leftIvAccount = ViewBindings.findChildViewById(rootView, id);
      if (leftIvAccount == null) {
        break missingId;
      }

      id = R.id.leftIvCreate;
      ImageView leftIvCreate = ViewBindings.findChildViewById(rootView, id);
      if (leftIvCreate == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view error.
      return new DialogFragmentWalletBinding((LinearLayout) rootView, createLayout, importLayout,
          ivClose, leftIvAccount, leftIvCreate);
    }
    // Reached only by a break, so id holds the first failed lookup; if ivClose and leftIvCreate
    // are both absent, ivClose is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
