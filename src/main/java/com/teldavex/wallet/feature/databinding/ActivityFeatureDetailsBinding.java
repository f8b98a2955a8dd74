/*
 * Ties the activity_feature_details layout, a RelativeLayout root, to thirty-three final fields,
 * one per named child. Three of those fields hold nested binding objects rather than views. Both
 * inflate overloads produce a view tree that goes through bind. bind looks up every id in the
 * order the fields are declared and wraps the three nested roots in their own bindings as it
 * reaches them. It then either builds the instance in one constructor call or throws naming the
 * first id that was missing.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.base.business.widget.ExpandableTextView;
import com.app.business.base.module.databinding.FeatureImContentBinding;
import com.app.business.base.module.databinding.FeatureImageTextBinding;
import com.app.business.base.module.databinding.FeatureUrlContentBinding;
import com.app.common.widget.RoundImageView;
import com.app.common.widget.progress.ProgressWheel;
import com.teldavex.wallet.feature.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.varunest.sparkbutton.SparkButton;

public final class ActivityFeatureDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as TextView, not Button, so only TextView methods are available on btnTranslation
   * without a cast.
   */
  @NonNull
  public final TextView btnTranslation;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout flAuthorLevel;

  /**
   * Holds the binding built by FeatureImContentBinding.bind from the view with id imContentView,
   * not the view itself; imageTextView and urlContentView are held the same way with their own
   * binding classes.
   */
  @NonNull
  public final FeatureImContentBinding imContentView;

  @NonNull
  public final FeatureImageTextBinding imageTextView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSubChannel;

  @NonNull
  public final ImageView ivType;

  /**
   * A plain View; bind accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout transLayout;

  @NonNull
  public final LinearLayout translation;

  /**
   * tvCollect, tvLike and tvReward are typed as SparkButton, not TextView, despite the tv prefix,
   * so they are used through that class's API.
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
  public final SparkButton tvReward;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ExpandableTextView tvTransContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final FeatureUrlContentBinding urlContentView;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes references that bind has already resolved and checked; it performs no checks itself, so
   * it stays private and bind is its only caller.
   */
  private ActivityFeatureDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout avatarLayout,
      @NonNull LinearLayout btmLayout, @NonNull Button btnSubmit, @NonNull TextView btnTranslation,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText etComment,
      @NonNull FrameLayout flAuthorLevel, @NonNull FeatureImContentBinding imContentView,
      @NonNull FeatureImageTextBinding imageTextView, @NonNull ImageView ivMore,
      @NonNull ImageView ivSubChannel, @NonNull ImageView ivType, @NonNull View line,
      @NonNull FrameLayout moreLayout, @NonNull ProgressWheel progress,
      @NonNull RoundImageView rivAvatar, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout transLayout, @NonNull LinearLayout translation,
      @NonNull SparkButton tvCollect, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDatetime, @NonNull TextView tvLevel, @NonNull SparkButton tvLike,
      @NonNull TextView tvLikeCount, @NonNull SparkButton tvReward, @NonNull TextView tvShare,
      @NonNull ExpandableTextView tvTransContent, @NonNull TextView tvUserName,
      @NonNull FeatureUrlContentBinding urlContentView, @NonNull RelativeLayout userInfoLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarLayout = avatarLayout;
    this.btmLayout = btmLayout;
    this.btnSubmit = btnSubmit;
    this.btnTranslation = btnTranslation;
    this.collapsingToolbar = collapsingToolbar;
    this.etComment = etComment;
    this.flAuthorLevel = flAuthorLevel;
    this.imContentView = imContentView;
    this.imageTextView = imageTextView;
    this.ivMore = ivMore;
    this.ivSubChannel = ivSubChannel;
    this.ivType = ivType;
    this.line = line;
    this.moreLayout = moreLayout;
    this.progress = progress;
    this.rivAvatar = rivAvatar;
    this.tabLayout = tabLayout;
    this.transLayout = transLayout;
    this.translation = translation;
    this.tvCollect = tvCollect;
    this.tvCommentCount = tvCommentCount;
    this.tvDatetime = tvDatetime;
    this.tvLevel = tvLevel;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvReward = tvReward;
    this.tvShare = tvShare;
    this.tvTransContent = tvTransContent;
    this.tvUserName = tvUserName;
    this.urlContentView = urlContentView;
    this.userInfoLayout = userInfoLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same RelativeLayout on every call; the narrower return type saves callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no ViewGroup to be resolved
    // against and are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated RelativeLayout; with true the inflater
    // would return parent, and bind would search and cast the wrong view. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feature_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, when a check breaks out of the missingId block,
    // it names the view that was missing; checks run in declaration order, so only the first
    // absent id is reported even if several are gone.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if rootView is not a ViewGroup. A view found under this id but of another class fails with
      // ClassCastException at this assignment, not through missingId.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTranslation;
      TextView btnTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslation == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flAuthorLevel;
      FrameLayout flAuthorLevel = ViewBindings.findChildViewById(rootView, id);
      if (flAuthorLevel == null) {
        break missingId;
      }

      id = R.id.imContentView;
      // Looked up as a plain View; the typed wrapper is built from it on the next line.
      View imContentView = ViewBindings.findChildViewById(rootView, id);
      if (imContentView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception thrown inside
      // FeatureImContentBinding.bind escapes directly, without the missingId message and before
      // later ids are checked.
      FeatureImContentBinding binding_imContentView = FeatureImContentBinding.bind(imContentView);

      id = R.id.imageTextView;
      View imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }
      // Same pattern as imContentView: the found view is wrapped at once, and a failure inside the
      // nested bind propagates as is.
      FeatureImageTextBinding binding_imageTextView = FeatureImageTextBinding.bind(imageTextView);

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSubChannel;
      ImageView ivSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubChannel == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.transLayout;
      FrameLayout transLayout = ViewBindings.findChildViewById(rootView, id);
      if (transLayout == null) {
        break missingId;
      }

      id = R.id.translation;
      LinearLayout translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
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

      id = R.id.tvReward;
      SparkButton tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTransContent;
      ExpandableTextView tvTransContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTransContent == null) {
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
      // The third nested binding; the binding, not the found view, is what the constructor
      // receives for urlContentView.
      FeatureUrlContentBinding binding_urlContentView = FeatureUrlContentBinding.bind(urlContentView);

      id = R.id.userInfoLayout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout. Argument order must match the constructor's
      // parameter list exactly, since many neighbours share a type and a swap would still compile.
      return new ActivityFeatureDetailsBinding((RelativeLayout) rootView, appBarLayout,
          avatarLayout, btmLayout, btnSubmit, btnTranslation, collapsingToolbar, etComment,
          flAuthorLevel, binding_imContentView, binding_imageTextView, ivMore, ivSubChannel, ivType,
          line, moreLayout, progress, rivAvatar, tabLayout, transLayout, translation, tvCollect,
          tvCommentCount, tvDatetime, tvLevel, tvLike, tvLikeCount, tvReward, tvShare,
          tvTransContent, tvUserName, binding_urlContentView, userInfoLayout, viewPager);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
