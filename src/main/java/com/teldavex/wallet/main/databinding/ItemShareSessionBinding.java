/*
 * Binds the item_share_session layout: bind finds its three required children by id and builds the
 * binding, or throws naming the first missing one, and both inflate overloads end in bind.
 */
package com.teldavex.wallet.main.databinding;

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

import com.app.base.business.widget.AvatarGroupView;
import com.teldavex.wallet.main.R;

public final class ItemShareSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubChannel;

  @NonNull
  public final AvatarGroupView rivAvatar;

  @NonNull
  public final TextView tvNickName;

  private ItemShareSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubChannel,
      @NonNull AvatarGroupView rivAvatar, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivSubChannel = ivSubChannel;
    this.rivAvatar = rivAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_share_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSessionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivSubChannel;
      ImageView ivSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubChannel == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      // The type comes from the generic return of findChildViewById, so a view with this id that
      // is not an AvatarGroupView fails with ClassCastException at this assignment.
      AvatarGroupView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemShareSessionBinding((LinearLayout) rootView, ivSubChannel, rivAvatar,
          tvNickName);
    }
    // This is the labelled block's only exit that does not return; id still holds the lookup that
    // broke out, for example tvNickName when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
