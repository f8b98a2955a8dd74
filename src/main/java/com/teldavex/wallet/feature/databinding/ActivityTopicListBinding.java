/*
 * Lets callers reach the activity_topic_list layout's app bar, back icon, tabs, toolbar, two
 * titles and pager as typed fields. Both inflate overloads lead into bind, and bind is the only
 * path that builds an instance. bind either fills all seven fields or throws, naming the first
 * child id it did not find. getRoot returns the CoordinatorLayout, which is what a caller passes
 * to setContentView or adds to a parent.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teldavex.wallet.feature.R;

/**
 * Holds the views of activity_topic_list: appBarLayout, ivBack, tabLayout, toolbar, tvTitleTopic,
 * tvTopTopic, viewPager, each looked up once in bind and never null afterwards.
 */
public final class ActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleTopic;

  @NonNull
  public final TextView tvTopTopic;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so an instance exists only once bind has found every view; the fields are final and
   * keep those views for the holder's life.
   */
  private ActivityTopicListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleTopic, @NonNull TextView tvTopTopic,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitleTopic = tvTitleTopic;
    this.tvTopTopic = tvTopTopic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the code adds root to parent
    // itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the same bind step resolves the children.
    return bind(root);
  }

  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // Seven lookups in field order. If toolbar is absent, appBarLayout, ivBack and tabLayout were
    // found, the block is left at once, tvTitleTopic onward is never tried, and the exception
    // names toolbar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleTopic;
      TextView tvTitleTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopic == null) {
        break missingId;
      }

      id = R.id.tvTopTopic;
      TextView tvTopTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTopic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityTopicListBinding((CoordinatorLayout) rootView, appBarLayout, ivBack,
          tabLayout, toolbar, tvTitleTopic, tvTopTopic, viewPager);
    }
    // id is still the id that failed, because each step assigns it before its lookup.
    // getResourceName turns it into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
