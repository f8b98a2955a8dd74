/*
 * Wraps an inflated activity_dapp_page tree and keeps its child views as final fields, so callers
 * skip repeated view lookups. Both inflate overloads end in bind. bind resolves eleven child ids
 * in a fixed order and either builds the binding with all of them or throws naming the first id it
 * could not find. The binding holds only view references, so it stays usable for as long as the
 * inflated tree does.
 */
package com.teldavex.wallet.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teldavex.wallet.browse.R;

/**
 * Holds the views of activity_dapp_page: ivCreate, ivScan, ivSearch, leftLayout, notWalletLayout,
 * rvCollection, searchLayout, tabLayout, tvMoreCollection, tvNotCollection, viewPager, each looked
 * up once in bind and never null afterwards.
 */
public final class ActivityDappPageBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout. A layout whose root is another type fails with
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View leftLayout;

  @NonNull
  public final FrameLayout notWalletLayout;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final View searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMoreCollection;

  @NonNull
  public final TextView tvNotCollection;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, after every child view has been
   * found.
   */
  private ActivityDappPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCreate,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull View leftLayout,
      @NonNull FrameLayout notWalletLayout, @NonNull RecyclerView rvCollection,
      @NonNull View searchLayout, @NonNull TabLayout tabLayout, @NonNull TextView tvMoreCollection,
      @NonNull TextView tvNotCollection, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCreate = ivCreate;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.leftLayout = leftLayout;
    this.notWalletLayout = notWalletLayout;
    this.rvCollection = rvCollection;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.tvMoreCollection = tvMoreCollection;
    this.tvNotCollection = tvNotCollection;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand below, so the same root view
    // reaches bind either way.
    View root = inflater.inflate(R.layout.activity_dapp_page, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failing one. If ivScan
    // is absent, the break after its check exits with id equal to R.id.ivScan.
    missingId: {
      id = R.id.ivCreate;
      // findChildViewById searches the children under rootView, not rootView itself.
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      View leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.notWalletLayout;
      FrameLayout notWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (notWalletLayout == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMoreCollection;
      TextView tvMoreCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCollection == null) {
        break missingId;
      }

      id = R.id.tvNotCollection;
      TextView tvNotCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCollection == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned a view, so no field of the
      // binding is ever null.
      return new ActivityDappPageBinding((LinearLayout) rootView, ivCreate, ivScan, ivSearch,
          leftLayout, notWalletLayout, rvCollection, searchLayout, tabLayout, tvMoreCollection,
          tvNotCollection, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding. The NullPointerException carries the name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
