/*
 * Wraps a header layout's view tree in one object whose public fields give typed access to each
 * named child, so callers skip repeated id lookups. Creation runs inflate, then bind, then the
 * private constructor: inflate builds the tree from the layout resource, bind finds every required
 * child by id and hands them over, and getRoot returns the top view. Three children are held not
 * as views but as nested binding objects built by their own classes' bind calls. Any missing child
 * stops bind with an exception, so a returned instance has every field set.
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
import com.app.common.widget.RoundView;
import com.app.common.widget.progress.ProgressWheel;
import com.teldavex.wallet.feature.R;

public final class FeatureDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View: it is built from the included child view, and that
   * layout's own children are reached through its fields.
   */
  @NonNull
  public final FeatureImContentBinding imContentView;

  @NonNull
  public final FeatureImageTextBinding imageTextView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final ProgressWheel progressComment;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final FeatureUrlContentBinding urlContentView;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * Private so that instances come only from bind, which calls this once every lookup has
   * succeeded; the fields are final and never reassigned.
   */
  private FeatureDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FeatureImContentBinding imContentView,
      @NonNull FeatureImageTextBinding imageTextView, @NonNull ImageView ivMore,
      @NonNull View line, @NonNull FrameLayout loadingLayout, @NonNull FrameLayout moreLayout,
      @NonNull ProgressWheel progressComment, @NonNull RoundView rivAvatar,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDatetime, @NonNull TextView tvLike,
      @NonNull TextView tvShare, @NonNull TextView tvUserName,
      @NonNull FeatureUrlContentBinding urlContentView, @NonNull RelativeLayout userInfoLayout) {
    this.rootView = rootView;
    this.imContentView = imContentView;
    this.imageTextView = imageTextView;
    this.ivMore = ivMore;
    this.line = line;
    this.loadingLayout = loadingLayout;
    this.moreLayout = moreLayout;
    this.progressComment = progressComment;
    this.rivAvatar = rivAvatar;
    this.tvCommentCount = tvCommentCount;
    this.tvDatetime = tvDatetime;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
    this.urlContentView = urlContentView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, narrowed from View to LinearLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FeatureDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere,
    // so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still lets the
    // inflater build layout params that fit it, and inflate then returns the layout's own root,
    // which bind expects.
    View root = inflater.inflate(R.layout.feature_details_header, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView in a fixed order and throws on the first one
   * absent; that order decides which id is reported when several are missing, e.g. with both
   * ivMore and line absent the message names ivMore.
   */
  @NonNull
  public static FeatureDetailsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.imContentView;
      View imContentView = ViewBindings.findChildViewById(rootView, id);
      if (imContentView == null) {
        break missingId;
      }
      // The included view is bound at once by its own class; if a later lookup fails, this nested
      // binding is dropped with the rest.
      FeatureImContentBinding binding_imContentView = FeatureImContentBinding.bind(imContentView);

      id = R.id.imageTextView;
      View imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }
      FeatureImageTextBinding binding_imageTextView = FeatureImageTextBinding.bind(imageTextView);

      id = R.id.ivMore;
      // The lookup is generic, so its result is cast to ImageView on assignment; a child with this
      // id but another view type fails here with a ClassCastException, not the missing-view error.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.progressComment;
      ProgressWheel progressComment = ViewBindings.findChildViewById(rootView, id);
      if (progressComment == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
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

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.urlContentView;
      View urlContentView = ViewBindings.findChildViewById(rootView, id);
      if (urlContentView == null) {
        break missingId;
      }
      FeatureUrlContentBinding binding_urlContentView = FeatureUrlContentBinding.bind(urlContentView);

      id = R.id.userInfoLayout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; rootView must be a LinearLayout or this
      // cast throws.
      return new FeatureDetailsHeaderBinding((LinearLayout) rootView, binding_imContentView,
          binding_imageTextView, ivMore, line, loadingLayout, moreLayout, progressComment, rivAvatar,
          tvCommentCount, tvDatetime, tvLike, tvShare, tvUserName, binding_urlContentView,
          userInfoLayout);
    }
    // Turns the numeric id left by the break into its full resource name in package:type/entry
    // form, e.g. ending in id/tvShare when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
