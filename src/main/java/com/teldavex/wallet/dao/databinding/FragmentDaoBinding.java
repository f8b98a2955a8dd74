/*
 * Binds the fragment_dao layout, rooted at a LinearLayout, to ten required children. These include
 * an app bar with a collapsing toolbar and a toolbar, a banner, a tab layout, a view pager, and
 * several containers and views. inflate builds the tree, and bind resolves every id in a fixed
 * order. It constructs the binding only if all ten are found and otherwise throws with the
 * resource name of the first one missing. The fields are final and public, so callers read views
 * straight from the binding.
 */
package com.teldavex.wallet.dao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldavex.wallet.dao.R;
import com.teldavex.wallet.widget.IMNetStateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class FragmentDaoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, not from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final IMNetStateView netStateView;

  @NonNull
  public final RelativeLayout rlGuideView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScreening;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so each instance comes from bind with all ten views non-null.
   */
  private FragmentDaoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout layoutDetails, @NonNull IMNetStateView netStateView,
      @NonNull RelativeLayout rlGuideView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvScreening, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutDetails = layoutDetails;
    this.netStateView = netStateView;
    this.rlGuideView = rlGuideView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvScreening = tvScreening;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only shapes the layout params, and the add is done
    // explicitly, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDaoBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups search beneath rootView in the order below. A tree lacking both collapsingToolbar
    // and tvScreening breaks at collapsingToolbar, the third check, and only that name is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.netStateView;
      IMNetStateView netStateView = ViewBindings.findChildViewById(rootView, id);
      if (netStateView == null) {
        break missingId;
      }

      id = R.id.rlGuideView;
      RelativeLayout rlGuideView = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideView == null) {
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

      id = R.id.tvScreening;
      TextView tvScreening = ViewBindings.findChildViewById(rootView, id);
      if (tvScreening == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten views were found. The LinearLayout cast throws ClassCastException if the root has
      // another type.
      return new FragmentDaoBinding((LinearLayout) rootView, appBarLayout, banner,
          collapsingToolbar, layoutDetails, netStateView, rlGuideView, tabLayout, toolbar,
          tvScreening, viewPager);
    }
    // getResourceName gives the full package:type/name form, so the message names the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
