/*
 * Wraps the inflated GIF emoji item layout: a ConstraintLayout root holding a FrameLayout flItem
 * and an ImageView ivIcon. The inflate overloads inflate without attaching, add the root to the
 * parent if asked, and pass it to bind. bind resolves the children in order and either builds the
 * binding or throws, naming the first id it did not find.
 */
package cn.jiguang.imui.chatinput.databinding;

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

import cn.jiguang.imui.chatinput.R;

public final class ItemEmojiGifListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  /**
   * This is the same object as the root view, and bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivIcon;

  private ItemEmojiGifListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItem, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiGifListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiGifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false; attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_emoji_gif_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiGifListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      id = R.id.flItem;
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      // itemLayout needs no lookup because it is the root view itself, so it can never be the
      // missing view.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // This is reached only when flItem was found; if ivIcon is absent, id now holds ivIcon's id
      // for the message.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemEmojiGifListBinding((ConstraintLayout) rootView, flItem, itemLayout, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
