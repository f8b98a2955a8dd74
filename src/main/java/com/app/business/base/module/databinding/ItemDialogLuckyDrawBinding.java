/*
 * Binds the lucky draw dialog item layout to typed fields: a RelativeLayout root with an ImageView
 * and a TextView. The root is exposed twice, through getRoot and through the item field. inflate
 * creates the tree and calls bind, which takes item from the root directly and looks up the two
 * children by id.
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

public final class ItemDialogLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns both from the passed view.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogLuckyDrawBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull ImageView right, @NonNull TextView tvTitle) {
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
  public static ItemDialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only gives layout parameters. Adding to it happens
    // afterwards, only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogLuckyDrawBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // findChildViewById only searches below the given view, so the root's own id could not be
      // found that way; the root is cast instead. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout item = (RelativeLayout) rootView;

      // right is checked first, so when both children are absent the message names right.
      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogLuckyDrawBinding((RelativeLayout) rootView, item, right, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
