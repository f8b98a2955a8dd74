/*
 * Binds the contact list item layout to typed fields: a LinearLayout root with seven children.
 * These are three TextViews, two ImageViews, a LabelView and a RoundView. inflate produces the
 * tree and calls bind. bind checks the seven ids one after another and gives up at the first one
 * not found. Because every child is required, a layout variant that leaves one out cannot be bound
 * with this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.business.base.module.widget.LabelView;
import com.app.common.widget.RoundView;

public final class ItemContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView by its lookup in bind, so callers set text on it, not an image.
   */
  @NonNull
  public final TextView ivAdmin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEnabled;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ItemContactListBinding(@NonNull LinearLayout rootView, @NonNull TextView ivAdmin,
      @NonNull ImageView ivCheck, @NonNull ImageView ivEnabled, @NonNull LabelView labelView,
      @NonNull RoundView rivAvatar, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivCheck = ivCheck;
    this.ivEnabled = ivEnabled;
    this.labelView = labelView;
    this.rivAvatar = rivAvatar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root the parent's layout parameters without
    // adding it. The following addView attaches it only when asked and assumes a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The order is ivAdmin, ivCheck, ivEnabled, labelView, rivAvatar, tvAddress, tvName. When
    // several are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.ivAdmin;
      TextView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivEnabled;
      ImageView ivEnabled = ViewBindings.findChildViewById(rootView, id);
      if (ivEnabled == null) {
        break missingId;
      }

      id = R.id.labelView;
      // Found by id like the platform widgets, then used as the LabelView type from the module's
      // widget package.
      LabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemContactListBinding((LinearLayout) rootView, ivAdmin, ivCheck, ivEnabled,
          labelView, rivAvatar, tvAddress, tvName);
    }
    // For example, with rivAvatar missing and the four before it found, id holds R.id.rivAvatar
    // and the message ends with its package:id/rivAvatar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
