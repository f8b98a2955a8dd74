/*
 * Wraps the inflated emoji item layout, a ConstraintLayout root with one ImageView ivIcon. inflate
 * builds the view tree, adds it to the given parent if asked, and always ends in bind. bind finds
 * ivIcon or throws a NullPointerException carrying the resource name of the missing id.
 */
package cn.jiguang.imui.chatinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jiguang.imui.chatinput.R;

public final class ItemEmojiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  private ItemEmojiListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching is requested. The parent is used only for layout
    // parameters and addView attaches afterwards, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ItemEmojiListBinding((ConstraintLayout) rootView, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
