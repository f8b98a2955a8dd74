/*
 * Binds the head_user_avatar layout: a LinearLayout root containing an arrow ImageView, a
 * LinearLayoutCompat, an avatar RoundView and a RelativeLayout. Both inflate overloads feed the
 * new tree to bind, which finds the four children by id in field order. bind returns a fully set,
 * immutable instance or throws NullPointerException naming the first missing id.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;

import io.rong.imkit.debox.R;

public final class HeadUserAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as the appcompat LinearLayoutCompat, so the view carrying this id must be that class
   * or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat layoutIntent;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * Private; bind supplies only non-null views here.
   */
  private HeadUserAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayoutCompat layoutIntent, @NonNull RoundView rivAvatar,
      @NonNull RelativeLayout rlAvatar) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutIntent = layoutIntent;
    this.rivAvatar = rivAvatar;
    this.rlAvatar = rlAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; the root returned here is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.head_user_avatar, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null; the root remains attached if bind later
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadUserAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first failed lookup ends the search, so if both ivArrow and rlAvatar are missing, only
      // ivArrow is reported.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutIntent;
      LinearLayoutCompat layoutIntent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntent == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      // rlAvatar is found as a descendant, unlike a root-level id, because findChildViewById never
      // matches rootView itself.
      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root throws ClassCastException here.
      return new HeadUserAvatarBinding((LinearLayout) rootView, ivArrow, layoutIntent, rivAvatar,
          rlAvatar);
    }
    // Resolves the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
