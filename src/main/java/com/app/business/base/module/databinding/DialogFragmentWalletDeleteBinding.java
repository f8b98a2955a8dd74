/*
 * Wraps the views of the dialog_fragment_wallet_delete layout in typed, non-null fields: one
 * Button, a close ImageView, three RelativeLayouts, three check ImageViews and three TextViews.
 * Callers can then use them without calling findViewById. Both inflate methods build the view tree
 * and pass it to bind. bind looks up all eleven ids in a fixed order and is the only caller of the
 * private constructor. If the layout lacks any id, bind throws an exception naming the first
 * missing one, so a built object never holds a null field.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentWalletDeleteBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot with its FrameLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivCheck3;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final TextView tvShow1;

  @NonNull
  public final TextView tvShow2;

  @NonNull
  public final TextView tvShow3;

  /**
   * Private, so an instance exists only after bind has found every view; it only stores the
   * references it receives.
   */
  private DialogFragmentWalletDeleteBinding(@NonNull FrameLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView closeDialog, @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2,
      @NonNull ImageView ivCheck3, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull TextView tvShow1, @NonNull TextView tvShow2,
      @NonNull TextView tvShow3) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.closeDialog = closeDialog;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.tvShow1 = tvShow1;
    this.tvShow2 = tvShow2;
    this.tvShow3 = tvShow3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to build LayoutParams from,
   * so the inflater drops them.
   */
  @NonNull
  public static DialogFragmentWalletDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWalletDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the new root and bind would search from the wrong view; the parent still
    // supplies the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_fragment_wallet_delete, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWalletDeleteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below with id still holding the failing id; the return
    // inside is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.ivCheck1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.ivCheck2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.ivCheck3;
      ImageView ivCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck3 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.tvShow1;
      TextView tvShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow1 == null) {
        break missingId;
      }

      id = R.id.tvShow2;
      TextView tvShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow2 == null) {
        break missingId;
      }

      id = R.id.tvShow3;
      TextView tvShow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogFragmentWalletDeleteBinding((FrameLayout) rootView, btnDelete, closeDialog,
          ivCheck1, ivCheck2, ivCheck3, layout1, layout2, layout3, tvShow1, tvShow2, tvShow3);
    }
    // Example: if btnDelete and closeDialog are found but ivCheck1 is not, id is R.id.ivCheck1
    // here and the message ends with its name in package:id/ivCheck1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
