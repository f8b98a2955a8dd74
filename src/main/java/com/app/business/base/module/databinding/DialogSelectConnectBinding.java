/*
 * Binds the dialog_select_connect layout, whose LinearLayout root holds two RelativeLayout groups,
 * two ImageViews and a cancel TextView, each exposed as a final field. inflate creates the tree
 * and passes its root to bind. bind looks up the five children in a fixed order and builds the
 * binding only once all are found, so callers never get a binding with a missing view.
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

public final class DialogSelectConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deboxLayout;

  @NonNull
  public final ImageView leftIvAccount;

  @NonNull
  public final ImageView leftIvCreate;

  @NonNull
  public final RelativeLayout otherLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogSelectConnectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deboxLayout, @NonNull ImageView leftIvAccount,
      @NonNull ImageView leftIvCreate, @NonNull RelativeLayout otherLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.deboxLayout = deboxLayout;
    this.leftIvAccount = leftIvAccount;
    this.leftIvCreate = leftIvCreate;
    this.otherLayout = otherLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the root's layout params, and
    // adding the root to it happens below.
    View root = inflater.inflate(R.layout.dialog_select_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView. A null result for any id
      // ends the block with that id kept.
      id = R.id.deboxLayout;
      RelativeLayout deboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (deboxLayout == null) {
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

      id = R.id.otherLayout;
      RelativeLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogSelectConnectBinding((LinearLayout) rootView, deboxLayout, leftIvAccount,
          leftIvCreate, otherLayout, tvCancel);
    }
    // getResourceName turns the saved id into a readable name before the NullPointerException is
    // thrown. For example, when only the last lookup failed, the message carries the tvCancel
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
