/*
 * Binds the vote apply dialog item layout to typed fields: a RelativeLayout root with an ImageView
 * and a TextView. The root is reachable both from getRoot and from the item field. inflate creates
 * the views and hands the root to bind. bind takes item from the root directly and requires the
 * two children, throwing with the resource name of the first one missing.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class ItemDialogVoteApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, as bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogVoteApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull ImageView right, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.right = right;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogVoteApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogVoteApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. The explicit
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_vote_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogVoteApplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // findChildViewById looks only among descendants of rootView, so the root itself is taken by
      // cast rather than by id. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Reached only after right was found. A null here reports tvTitle's id, in the form
      // package:id/tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogVoteApplyBinding((RelativeLayout) rootView, item, right, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
