/*
 * Holds the two image views of layout_message_page_right, created by inflating that layout or by
 * binding an existing root. bind requires both ivChatLeft and ivChatRight below the root and
 * throws at the first one missing, left before right, so an instance always carries both.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

/**
 * Holds the views of layout_message_page_right: ivChatLeft, ivChatRight, each looked up once in
 * bind and never null afterwards.
 */
public final class LayoutMessagePageRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatLeft;

  @NonNull
  public final ImageView ivChatRight;

  private LayoutMessagePageRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatLeft, @NonNull ImageView ivChatRight) {
    this.rootView = rootView;
    this.ivChatLeft = ivChatLeft;
    this.ivChatRight = ivChatRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagePageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessagePageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; the view is added to it separately so
    // bind works on the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_page_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessagePageRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      id = R.id.ivChatLeft;
      // If ivChatLeft is missing, the method throws before ivChatRight is looked up.
      ImageView ivChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLeft == null) {
        break missingId;
      }

      id = R.id.ivChatRight;
      ImageView ivChatRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutMessagePageRightBinding((LinearLayout) rootView, ivChatLeft, ivChatRight);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
