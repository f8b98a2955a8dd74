/*
 * Holds typed references into the item_forward_session_list view tree for a list row. The inflate
 * overloads create the tree and hand it to bind. bind searches for each child id in a fixed order
 * under a FrameLayout root and returns a holder only when every one is present. A missing child
 * aborts with a NullPointerException naming its id, so a layout edit that drops or renames one of
 * these ids fails at bind time, not later when the field is used.
 */
package io.rong.imkit.debox.databinding;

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

import com.app.base.business.widget.AvatarGroupView;

import io.rong.imkit.debox.R;

public final class ItemForwardSessionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id as a descendant, so unlike some sibling bindings it is a separate view from the
   * root.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivEnabled;

  @NonNull
  public final ImageView ivSubChannel;

  @NonNull
  public final AvatarGroupView rivAvatar;

  @NonNull
  public final TextView tvNickName;

  private ItemForwardSessionListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView ivCheckbox, @NonNull ImageView ivEnabled,
      @NonNull ImageView ivSubChannel, @NonNull AvatarGroupView rivAvatar,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivCheckbox = ivCheckbox;
    this.ivEnabled = ivEnabled;
    this.ivSubChannel = ivSubChannel;
    this.rivAvatar = rivAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_forward_session_list, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardSessionListBinding bind(@NonNull View rootView) {
    int id;
    // The search order is itemView, ivCheckbox, ivEnabled, ivSubChannel, rivAvatar, tvNickName; if
    // both ivEnabled and tvNickName are absent, only ivEnabled is reported because the first break
    // ends the block.
    missingId: {
      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivCheckbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.ivEnabled;
      ImageView ivEnabled = ViewBindings.findChildViewById(rootView, id);
      if (ivEnabled == null) {
        break missingId;
      }

      id = R.id.ivSubChannel;
      ImageView ivSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubChannel == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      AvatarGroupView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new ItemForwardSessionListBinding((FrameLayout) rootView, itemView, ivCheckbox,
          ivEnabled, ivSubChannel, rivAvatar, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
