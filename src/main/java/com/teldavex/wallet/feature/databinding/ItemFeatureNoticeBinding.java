/*
 * Binds the item_feature_notice layout: a LinearLayout root whose nine required children are found
 * by id in bind and kept as final fields. inflate creates the tree without attaching it during
 * inflation, optionally adds it to parent, and then binds it. Lookups run in field order. The
 * first id not found is turned into its resource name and reported in a NullPointerException, so
 * no binding exists with a child missing.
 */
package com.teldavex.wallet.feature.databinding;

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
import com.teldavex.wallet.feature.R;

public final class ItemFeatureNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivLike;

  /**
   * Held as RoundView, as is rivFeatureAvatar; a child of another class under this id fails the
   * cast in bind.
   */
  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RoundView rivFeatureAvatar;

  @NonNull
  public final TextView tvAvatarContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickType;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ItemFeatureNoticeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRight,
      @NonNull ImageView ivLike, @NonNull RoundView rivAvatar, @NonNull RoundView rivFeatureAvatar,
      @NonNull TextView tvAvatarContent, @NonNull TextView tvComment, @NonNull TextView tvDateTime,
      @NonNull TextView tvNickName, @NonNull TextView tvNickType) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivLike = ivLike;
    this.rivAvatar = rivAvatar;
    this.rivFeatureAvatar = rivFeatureAvatar;
    this.tvAvatarContent = tvAvatarContent;
    this.tvComment = tvComment;
    this.tvDateTime = tvDateTime;
    this.tvNickName = tvNickName;
    this.tvNickType = tvNickType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets the inflater apply parent's layout params without adding the root.
    // addView below does the adding, so the root passed to bind is this layout's own.
    View root = inflater.inflate(R.layout.item_feature_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureNoticeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // flRight is checked first, so when several ids are absent the message names whichever comes
      // earliest in this order.
      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // ItemFeatureListBinding binds the same id as a RoundImageView; here the child must be a
      // RoundView.
      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rivFeatureAvatar;
      RoundView rivFeatureAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivFeatureAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatarContent;
      TextView tvAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNickType;
      TextView tvNickType = ViewBindings.findChildViewById(rootView, id);
      if (tvNickType == null) {
        break missingId;
      }

      // The root cast is unchecked, so a non-LinearLayout root throws ClassCastException even
      // after all lookups have passed.
      return new ItemFeatureNoticeBinding((LinearLayout) rootView, flRight, ivLike, rivAvatar,
          rivFeatureAvatar, tvAvatarContent, tvComment, tvDateTime, tvNickName, tvNickType);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tvComment when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
