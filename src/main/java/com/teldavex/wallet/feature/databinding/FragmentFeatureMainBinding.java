/*
 * Binds the layout from R.layout.fragment_feature_main, with a LinearLayout root, to an object
 * holding seven typed child views, among them a TabLayout, a ViewPager and a MsgView. inflate
 * creates the tree and calls bind, which resolves each child by id and builds the instance through
 * the private constructor only if none is missing.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.common.widget.MsgView;
import com.teldavex.wallet.feature.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFeatureMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFeatureNotice;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final View lineView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final MsgView tvMsgTip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only through bind, so every stored view is known to be present.
   */
  private FragmentFeatureMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFeatureNotice, @NonNull ImageView ivPush, @NonNull View lineView,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout titleLayout,
      @NonNull MsgView tvMsgTip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flFeatureNotice = flFeatureNotice;
    this.ivPush = ivPush;
    this.lineView = lineView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvMsgTip = tvMsgTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is invoked on it; when
   * false, parent may be null and only influences the root's layout params.
   */
  @NonNull
  public static FragmentFeatureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feature_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven children in declaration order and stops at the first null; nothing is kept
   * from the views found before it.
   */
  @NonNull
  public static FragmentFeatureMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.flFeatureNotice;
      FrameLayout flFeatureNotice = ViewBindings.findChildViewById(rootView, id);
      if (flFeatureNotice == null) {
        break missingId;
      }

      id = R.id.ivPush;
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic lookup result is cast to TabLayout on assignment, so a differently typed view
      // carrying this id fails with ClassCastException rather than the missing-view message.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvMsgTip;
      MsgView tvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes bind was given this layout's own root; any other root type
      // throws here even if every id matched.
      return new FragmentFeatureMainBinding((LinearLayout) rootView, flFeatureNotice, ivPush,
          lineView, tabLayout, titleLayout, tvMsgTip, viewPager);
    }
    // Builds the message from the id of the first missing view, e.g. the entry for viewPager when
    // only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
