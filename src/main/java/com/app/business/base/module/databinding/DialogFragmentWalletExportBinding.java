/*
 * Holds typed, non-null references to the views of the dialog_fragment_wallet_export layout: an
 * export Button, a close ImageView, three check ImageViews, three RelativeLayouts, three TextViews
 * and a title TextView. The inflate overloads create the tree, then bind looks up the twelve ids
 * in a fixed order. bind is the only path to the private constructor. A missing id stops bind with
 * an exception that names it, so callers never receive an object with a null field.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentWalletExportBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it as LinearLayoutCompat, so it has to be that type in the
   * layout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnExport;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all twelve views exist; it copies the references and does nothing
   * else.
   */
  private DialogFragmentWalletExportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnExport, @NonNull ImageView closeDialog, @NonNull ImageView ivCheck1,
      @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3, @NonNull TextView tvShow1,
      @NonNull TextView tvShow2, @NonNull TextView tvShow3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExport = btnExport;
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout_* attributes are ignored for lack of a
   * parent to make LayoutParams.
   */
  @NonNull
  public static DialogFragmentWalletExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWalletExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root; with true it would return
    // parent, and bind would then look for ids from there.
    View root = inflater.inflate(R.layout.dialog_fragment_wallet_export, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWalletExportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each null lookup leaves this block through break, skipping the return and reaching the throw
    // with id set to the missing view's id.
    missingId: {
      id = R.id.btnExport;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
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

      // tvTitle is checked last, so a layout missing both tvTitle and an earlier id reports only
      // the earlier one.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new DialogFragmentWalletExportBinding((LinearLayoutCompat) rootView, btnExport,
          closeDialog, ivCheck1, ivCheck2, ivCheck3, layout1, layout2, layout3, tvShow1, tvShow2,
          tvShow3, tvTitle);
    }
    // Example: with btnExport present but closeDialog absent, id equals R.id.closeDialog and the
    // message reads "Missing required view with ID: " followed by its package:id/closeDialog name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
