/*
 * Binds the item_emoji_manager view tree, whose root must be a FrameLayout, to typed fields for an
 * item holder. Inflation always goes through bind. bind first casts the root to use as fLayout,
 * then finds the remaining children by id in order. If any lookup returns null it throws, naming
 * the missing id. fLayout and rootView therefore refer to the same view.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

public final class ItemEmojiManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final FrameLayout itemIvLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  private ItemEmojiManagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fLayout,
      @NonNull FrameLayout itemIvLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.fLayout = fLayout;
    this.itemIvLayout = itemIvLayout;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.item_emoji_manager, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that a break from this block carries the missing view's id
    // to the exception below.
    missingId: {
      // No id lookup: the root doubles as fLayout, and a root that is not a FrameLayout throws
      // ClassCastException before any child is checked.
      FrameLayout fLayout = (FrameLayout) rootView;

      id = R.id.itemIvLayout;
      FrameLayout itemIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemIvLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemEmojiManagerBinding((FrameLayout) rootView, fLayout, itemIvLayout, itemLayout,
          ivIcon, ivSelect);
    }
    // Converts the recorded integer id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
