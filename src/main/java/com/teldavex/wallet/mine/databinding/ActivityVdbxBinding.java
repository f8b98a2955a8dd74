/*
 * Holds typed references to the nine named views of the activity_vdbx layout under a
 * RelativeLayout root, among them an AppBarLayout, CollapsingToolbarLayout, Toolbar, TabLayout and
 * ViewPager. inflate produces the view tree and hands it to bind, which looks each view up in a
 * fixed order and creates the binding through the private constructor only when all are present.
 * The first missing view aborts bind with a NullPointerException carrying its resource name, so
 * fields are never null on an instance.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldavex.wallet.mine.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVdbxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a RelativeLayout or a subclass
   * of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public views are final and set once from checked lookups, so they keep pointing at this
   * one inflated tree.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView closePage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssetAll;

  @NonNull
  public final TextView tvTitleAsset;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVdbxBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView closePage, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAssetAll, @NonNull TextView tvTitleAsset, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closePage = closePage;
    this.collapsingToolbar = collapsingToolbar;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvAssetAll = tvAssetAll;
    this.tvTitleAsset = tvTitleAsset;
    this.viewPager = viewPager;
  }

  /**
   * Covariant override of ViewBinding.getRoot, giving the RelativeLayout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVdbxBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so no container LayoutParams are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVdbxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater make LayoutParams for that parent, while
    // the add is done separately below.
    View root = inflater.inflate(R.layout.activity_vdbx, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVdbxBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run top to bottom and the first null one breaks out with id still set to it;
    // e.g. a missing tabLayout leaves id at R.id.tabLayout, and titleLayout onward is not
    // searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.closePage;
      ImageView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssetAll;
      TextView tvAssetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetAll == null) {
        break missingId;
      }

      id = R.id.tvTitleAsset;
      TextView tvTitleAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAsset == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVdbxBinding((RelativeLayout) rootView, appBarLayout, closePage,
          collapsingToolbar, tabLayout, titleLayout, toolbar, tvAssetAll, tvTitleAsset, viewPager);
    }
    // The message uses the resource name rather than the raw int, so the failing view can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
