/*
 * Gives typed access to the views of the wallet-selection dialog layout. inflate builds the tree
 * from R.layout.dialog_fragment_select_wallet and passes the root to bind. bind looks up ten
 * required children by ID, in the order the fields are declared, and builds the binding only if
 * every one is found. Otherwise it throws, naming the first missing ID. The views are read from
 * the public final fields, which do not change after bind returns.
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

public final class DialogFragmentSelectWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createLayout;

  @NonNull
  public final RelativeLayout importLayout;

  @NonNull
  public final ImageView leftIvAccount;

  @NonNull
  public final ImageView leftIvCreate;

  @NonNull
  public final ImageView leftIvMk;

  @NonNull
  public final ImageView leftIvTp;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final RelativeLayout mkLayout;

  @NonNull
  public final RelativeLayout tpLayout;

  @NonNull
  public final TextView tvCancel;

  private DialogFragmentSelectWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createLayout, @NonNull RelativeLayout importLayout,
      @NonNull ImageView leftIvAccount, @NonNull ImageView leftIvCreate,
      @NonNull ImageView leftIvMk, @NonNull ImageView leftIvTp, @NonNull LinearLayout llConnect,
      @NonNull RelativeLayout mkLayout, @NonNull RelativeLayout tpLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.createLayout = createLayout;
    this.importLayout = importLayout;
    this.leftIvAccount = leftIvAccount;
    this.leftIvCreate = leftIvCreate;
    this.leftIvMk = leftIvMk;
    this.leftIvTp = leftIvTp;
    this.llConnect = llConnect;
    this.mkLayout = mkLayout;
    this.tpLayout = tpLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so inflation itself never attaches the root; with attachToParent
    // true, addView does that and needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_select_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is
    // updated before each search, it still holds the ID that was not found. For example, if
    // leftIvMk is absent, the first four lookups succeed and id is left at R.id.leftIvMk.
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

      id = R.id.leftIvMk;
      ImageView leftIvMk = ViewBindings.findChildViewById(rootView, id);
      if (leftIvMk == null) {
        break missingId;
      }

      id = R.id.leftIvTp;
      ImageView leftIvTp = ViewBindings.findChildViewById(rootView, id);
      if (leftIvTp == null) {
        break missingId;
      }

      // Unlike the root, llConnect is found as a child by its own ID, so it is a separate
      // LinearLayout inside the tree.
      id = R.id.llConnect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.mkLayout;
      RelativeLayout mkLayout = ViewBindings.findChildViewById(rootView, id);
      if (mkLayout == null) {
        break missingId;
      }

      id = R.id.tpLayout;
      RelativeLayout tpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type throws ClassCastException,
      // not the missing-view exception.
      return new DialogFragmentSelectWalletBinding((LinearLayout) rootView, createLayout,
          importLayout, leftIvAccount, leftIvCreate, leftIvMk, leftIvTp, llConnect, mkLayout,
          tpLayout, tvCancel);
    }
    // Only a break gets here. The numeric ID is turned into its resource name so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
