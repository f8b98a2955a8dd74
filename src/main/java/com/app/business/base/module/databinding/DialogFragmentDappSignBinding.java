/*
 * Inflates or wraps the dialog_fragment_dapp_sign layout and keeps its six required views in final
 * fields: two buttons, a close icon and three text views under a LinearLayout root. inflate hands
 * the tree to bind, which looks up each view in a fixed order and stops at the first one it cannot
 * find. The result is either a binding with every field set or a NullPointerException naming the
 * missing ID.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentDappSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Declared as a Button despite the tv prefix, so the layout view with this ID must be a Button
   * or a subclass of it.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRecipient;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentDappSignBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivDialogClose, @NonNull Button tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvRecipient, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivDialogClose = ivDialogClose;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvRecipient = tvRecipient;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDappSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDappSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it; it is attached separately
    // below.
    View root = inflater.inflate(R.layout.dialog_fragment_dapp_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDappSignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnSubmit to tvTitle, and each one sets id first. If tvMessage and tvTitle
    // were both absent, the block would exit at tvMessage, and the error would name only that ID.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // The generic result of findChildViewById is cast to Button on assignment, so a view with
      // this ID of another type throws ClassCastException rather than producing null.
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments follow the constructor's
      // parameter order, which pairs each view with its field.
      return new DialogFragmentDappSignBinding((LinearLayout) rootView, btnSubmit, ivDialogClose,
          tvCancel, tvMessage, tvRecipient, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
