/*
 * Turns the item_feature_list layout into a typed holder of its views. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id, checks that it
 * exists, and stores it in a final field. Three children are wrapped by other binding classes, so
 * the views inside them are checked by those classes' own bind calls. The root LinearLayout also
 * serves as itemLayout. A missing child stops binding with a NullPointerException naming that
 * child, so an instance is never built with some views absent.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.databinding.FeatureImContentBinding;
import com.app.business.base.module.databinding.FeatureImageTextBinding;
import com.app.business.base.module.databinding.FeatureUrlContentBinding;
import com.app.common.widget.RoundImageView;
import com.teldavex.wallet.feature.R;
import com.varunest.sparkbutton.SparkButton;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ItemFeatureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by FeatureImContentBinding.bind over the child with id ImContentView; the views inside
   * it are reached through that object's fields.
   */
  @NonNull
  public final FeatureImContentBinding ImContentView;

  @NonNull
  public final FeatureImageTextBinding ImageTextView;

  @NonNull
  public final FeatureUrlContentBinding UrlContentView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final FrameLayout flAuthorLevel;

  /**
   * Not looked up by id: bind stores the root itself here, so itemLayout and getRoot() are the
   * same object.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivSubChannel;

  /**
   * Held as a TextView, so the child with this id must be a TextView or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivTop;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RoundImageView rivAvatar;

  /**
   * Held as a SparkButton, as is tvLike, so the child under this id must be that class or bind
   * fails on the cast.
   */
  @NonNull
  public final SparkButton tvCollect;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final SparkButton tvLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * Only stores references; every null check happens in bind before this runs.
   */
  private ItemFeatureListBinding(@NonNull LinearLayout rootView,
      @NonNull FeatureImContentBinding ImContentView, @NonNull FeatureImageTextBinding ImageTextView,
      @NonNull FeatureUrlContentBinding UrlContentView, @NonNull FrameLayout avatarLayout,
      @NonNull FrameLayout flAuthorLevel, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivMore, @NonNull ImageView ivPrivate, @NonNull ImageView ivSubChannel,
      @NonNull TextView ivTop, @NonNull ImageView ivType, @NonNull FrameLayout moreLayout,
      @NonNull LinearLayout right, @NonNull RoundImageView rivAvatar,
      @NonNull SparkButton tvCollect, @NonNull TextView tvCommentCount, @NonNull TextView tvDatetime,
      @NonNull TextView tvLevel, @NonNull SparkButton tvLike, @NonNull TextView tvLikeCount,
      @NonNull TextView tvUserName, @NonNull RelativeLayout userInfoLayout) {
    this.rootView = rootView;
    this.ImContentView = ImContentView;
    this.ImageTextView = ImageTextView;
    this.UrlContentView = UrlContentView;
    this.avatarLayout = avatarLayout;
    this.flAuthorLevel = flAuthorLevel;
    this.itemLayout = itemLayout;
    this.ivMore = ivMore;
    this.ivPrivate = ivPrivate;
    this.ivSubChannel = ivSubChannel;
    this.ivTop = ivTop;
    this.ivType = ivType;
    this.moreLayout = moreLayout;
    this.right = right;
    this.rivAvatar = rivAvatar;
    this.tvCollect = tvCollect;
    this.tvCommentCount = tvCommentCount;
    this.tvDatetime = tvDatetime;
    this.tvLevel = tvLevel;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params. The inflater would
    // otherwise return parent, while bind needs the layout's own root, so attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.item_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout with the required children, not only one
   * made by inflate. Lookups run in field order, so the first missing id is the one reported.
   */
  @NonNull
  public static ItemFeatureListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ImContentView;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      View ImContentView = ViewBindings.findChildViewById(rootView, id);
      if (ImContentView == null) {
        break missingId;
      }
      // The nested bind checks the block's own children and throws its own missing-view exception
      // if one is absent, before any later id here is tried.
      FeatureImContentBinding binding_ImContentView = FeatureImContentBinding.bind(ImContentView);

      id = R.id.ImageTextView;
      View ImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ImageTextView == null) {
        break missingId;
      }
      FeatureImageTextBinding binding_ImageTextView = FeatureImageTextBinding.bind(ImageTextView);

      id = R.id.UrlContentView;
      View UrlContentView = ViewBindings.findChildViewById(rootView, id);
      if (UrlContentView == null) {
        break missingId;
      }
      FeatureUrlContentBinding binding_UrlContentView = FeatureUrlContentBinding.bind(UrlContentView);

      id = R.id.avatarLayout;
      // The returned view is cast to the variable's type, so a child of another class under this
      // id raises ClassCastException instead of the missing-view error.
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.flAuthorLevel;
      FrameLayout flAuthorLevel = ViewBindings.findChildViewById(rootView, id);
      if (flAuthorLevel == null) {
        break missingId;
      }

      // Cast with no null check, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPrivate;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.ivSubChannel;
      ImageView ivSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubChannel == null) {
        break missingId;
      }

      id = R.id.ivTop;
      TextView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      SparkButton tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLike;
      SparkButton tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      return new ItemFeatureListBinding((LinearLayout) rootView, binding_ImContentView,
          binding_ImageTextView, binding_UrlContentView, avatarLayout, flAuthorLevel, itemLayout,
          ivMore, ivPrivate, ivSubChannel, ivTop, ivType, moreLayout, right, rivAvatar, tvCollect,
          tvCommentCount, tvDatetime, tvLevel, tvLike, tvLikeCount, tvUserName, userInfoLayout);
    }
    // This is reached only through a break, so id holds the lookup that failed. getResourceName
    // turns it into a full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvLevel is absent, the message is this prefix followed by the full name of
    // tvLevel, and the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
