/*
 * Inflates or wraps the avatar group layout and exposes its two image views as typed fields.
 * inflate always goes through bind, which checks every required child before building the holder,
 * so any constructed binding is complete.
 */
package com.app.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.R;
import com.app.base.business.widget.group.NineGridImageView;
import com.app.common.widget.RoundView;

/**
 * Holds the views of avatar_group_view: rivAvatar, rivGridImage, each looked up once in bind and
 * never null afterwards.
 */
public final class AvatarGroupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final NineGridImageView rivGridImage;

  private AvatarGroupViewBinding(@NonNull FrameLayout rootView, @NonNull RoundView rivAvatar,
      @NonNull NineGridImageView rivGridImage) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.rivGridImage = rivGridImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // then casts. Attaching by hand afterwards gives the same tree.
    View root = inflater.inflate(R.layout.avatar_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarGroupViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      id = R.id.rivAvatar;
      // findChildViewById searches below rootView, so each id must sit on a child of the root.
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rivGridImage;
      NineGridImageView rivGridImage = ViewBindings.findChildViewById(rootView, id);
      if (rivGridImage == null) {
        break missingId;
      }

      // The cast expects this layout's FrameLayout root, and binding any other view type throws
      // ClassCastException.
      return new AvatarGroupViewBinding((FrameLayout) rootView, rivAvatar, rivGridImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
