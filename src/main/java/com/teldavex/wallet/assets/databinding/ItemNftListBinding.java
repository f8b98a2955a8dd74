/*
 * Inflates item_nft_list, or binds a view already built from it, and exposes the root LinearLayout
 * with nine children as final fields: a FrameLayout iconLayout, an ImageView, a RoundView and six
 * TextViews. bind resolves them in declaration order and is the only caller of the private
 * constructor, so an instance exists only when every child was found. The first missing child ends
 * the sequence with a NullPointerException naming its resource. A layout that has drifted from
 * this class therefore fails on the first bind.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

public final class ItemNftListBinding implements ViewBinding {
  /**
   * Returned by getRoot as the item's top-level view; it is the object bind was given, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSchemaName;

  @NonNull
  public final TextView tvSetAvatar;

  /**
   * Every argument has already been null-checked by bind, its sole caller.
   */
  private ItemNftListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconLayout,
      @NonNull ImageView ivIcon, @NonNull RoundView rivAvatar, @NonNull TextView tvAddress,
      @NonNull TextView tvDateTime, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvSchemaName, @NonNull TextView tvSetAvatar) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.ivIcon = ivIcon;
    this.rivAvatar = rivAvatar;
    this.tvAddress = tvAddress;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvSchemaName = tvSchemaName;
    this.tvSetAvatar = tvSetAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params derived from a
   * container.
   */
  @NonNull
  public static ItemNftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here is deliberate: with true, inflate would return the parent, and bind would then
    // search and cast the wrong view. The manual addView still attaches the root when asked.
    View root = inflater.inflate(R.layout.item_nft_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked first, so if iconLayout and any later child are both missing, the message names
      // iconLayout.
      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSchemaName;
      TextView tvSchemaName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemaName == null) {
        break missingId;
      }

      id = R.id.tvSetAvatar;
      TextView tvSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAvatar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemNftListBinding((LinearLayout) rootView, iconLayout, ivIcon, rivAvatar,
          tvAddress, tvDateTime, tvName, tvNote, tvSchemaName, tvSetAvatar);
    }
    // Reached only when a break left the block; for a missing tvNote, the message ends with the
    // full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
