/*
 * Inflates or wraps the activity_guide layout and keeps its FrameLayout root and eight child views
 * as final fields. Both inflate overloads inflate without attaching, add the root to parent
 * themselves when asked, and hand it to bind, which does every lookup. bind resolves the children
 * in field order and throws on the first one it cannot find. A returned binding therefore always
 * has every view set.
 */
package com.teldavex.wallet.app.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.teldavex.wallet.app.R;

/**
 * Holds the views of activity_guide: gotLayout, gotoPage, ivTip1, ivTip2, ivTip3, ivTip4, tvSkip,
 * viewPager, each looked up once in bind and never null afterwards.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout gotLayout;

  @NonNull
  public final TextView gotoPage;

  @NonNull
  public final ImageView ivTip1;

  @NonNull
  public final ImageView ivTip2;

  @NonNull
  public final ImageView ivTip3;

  @NonNull
  public final ImageView ivTip4;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout gotLayout,
      @NonNull TextView gotoPage, @NonNull ImageView ivTip1, @NonNull ImageView ivTip2,
      @NonNull ImageView ivTip3, @NonNull ImageView ivTip4, @NonNull TextView tvSkip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.gotLayout = gotLayout;
    this.gotoPage = gotoPage;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.ivTip3 = ivTip3;
    this.ivTip4 = ivTip4;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and attaching is done by addView below. So
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported. For example, with
    // gotoPage and tvSkip both absent the message names gotoPage.
    missingId: {
      id = R.id.gotLayout;
      // findChildViewById searches under rootView. The generic result is cast on assignment, so a
      // view of another class under this id throws ClassCastException.
      LinearLayout gotLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotLayout == null) {
        break missingId;
      }

      id = R.id.gotoPage;
      TextView gotoPage = ViewBindings.findChildViewById(rootView, id);
      if (gotoPage == null) {
        break missingId;
      }

      id = R.id.ivTip1;
      ImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.ivTip2;
      ImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R.id.ivTip3;
      ImageView ivTip3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip3 == null) {
        break missingId;
      }

      id = R.id.ivTip4;
      ImageView ivTip4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip4 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found; a root of another class
      // throws ClassCastException here.
      return new ActivityGuideBinding((FrameLayout) rootView, gotLayout, gotoPage, ivTip1, ivTip2,
          ivTip3, ivTip4, tvSkip, viewPager);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
