/*
 * Gives typed access to the views of the activity_wallet layout, so callers reach them without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind on a tree they already inflated. bind looks up the
 * required ids in a fixed order, one per public field. It builds the object through the private
 * constructor only when all of them are found, and the first id it cannot find ends the call with
 * a NullPointerException naming that id. Every field is final, so a binding reflects exactly one
 * inflated tree.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldavex.wallet.assets.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nightonke.jellytogglebutton.JellyToggleButton;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Root of the tree, typed as RelativeLayout because bind casts the view it was given to that
   * class; it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name, and bind rejects the
   * layout rather than leave any of them null, so callers can use them without null checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ImageView ivLookBalance;

  @NonNull
  public final LinearLayout ivSwitchUnit;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout llLookBalance;

  @NonNull
  public final FrameLayout receiveLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final JellyToggleButton switchBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout transferLayout;

  @NonNull
  public final ImageView tvAssetAdd;

  @NonNull
  public final TextView tvAssetAll;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayoutCompat visibleZero;

  @NonNull
  public final LinearLayout walletDetails;

  @NonNull
  public final LinearLayoutCompat walletGoTo;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * call at the end of bind, because neighbours often share a type (two ImageViews, then three
   * LinearLayouts) and a swapped pair would still compile.
   */
  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText etSearch,
      @NonNull ImageView ivClosePage, @NonNull ImageView ivLookBalance,
      @NonNull LinearLayout ivSwitchUnit, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout llLookBalance, @NonNull FrameLayout receiveLayout,
      @NonNull ImageView rightArrow, @NonNull JellyToggleButton switchBtn,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull FrameLayout transferLayout, @NonNull ImageView tvAssetAdd,
      @NonNull TextView tvAssetAll, @NonNull TextView tvUnit, @NonNull ViewPager viewPager,
      @NonNull LinearLayoutCompat visibleZero, @NonNull LinearLayout walletDetails,
      @NonNull LinearLayoutCompat walletGoTo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.etSearch = etSearch;
    this.ivClosePage = ivClosePage;
    this.ivLookBalance = ivLookBalance;
    this.ivSwitchUnit = ivSwitchUnit;
    this.layoutDetails = layoutDetails;
    this.llLookBalance = llLookBalance;
    this.receiveLayout = receiveLayout;
    this.rightArrow = rightArrow;
    this.switchBtn = switchBtn;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.transferLayout = transferLayout;
    this.tvAssetAdd = tvAssetAdd;
    this.tvAssetAll = tvAssetAll;
    this.tvUnit = tvUnit;
    this.viewPager = viewPager;
    this.visibleZero = visibleZero;
    this.walletDetails = walletDetails;
    this.walletGoTo = walletGoTo;
  }

  /**
   * Returns the same view that was passed to bind, which is the view to put on screen, for example
   * with setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true, the root is added with
   * addView afterwards, so parent must not be null in that case. The result always comes from
   * bind, so a layout that lacks a required id fails here.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the root's layout attributes be turned into layout parameters
    // for that container, even though attaching is done separately.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is cached: each call repeats every lookup and returns a new binding. rootView must be
   * a RelativeLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, and this order decides which name the error reports
      // when several views are missing; with both etSearch and tvUnit absent, only etSearch is
      // named.
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns null when no view carries the id. A
      // view of a different class under this id is not treated as missing; it throws
      // ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClosePage;
      ImageView ivClosePage = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePage == null) {
        break missingId;
      }

      id = R.id.ivLookBalance;
      ImageView ivLookBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivLookBalance == null) {
        break missingId;
      }

      id = R.id.ivSwitchUnit;
      LinearLayout ivSwitchUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchUnit == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.llLookBalance;
      LinearLayout llLookBalance = ViewBindings.findChildViewById(rootView, id);
      if (llLookBalance == null) {
        break missingId;
      }

      id = R.id.receiveLayout;
      FrameLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      JellyToggleButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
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

      id = R.id.transferLayout;
      FrameLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.tvAssetAdd;
      ImageView tvAssetAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetAdd == null) {
        break missingId;
      }

      id = R.id.tvAssetAll;
      TextView tvAssetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetAll == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.visibleZero;
      LinearLayoutCompat visibleZero = ViewBindings.findChildViewById(rootView, id);
      if (visibleZero == null) {
        break missingId;
      }

      id = R.id.walletDetails;
      LinearLayout walletDetails = ViewBindings.findChildViewById(rootView, id);
      if (walletDetails == null) {
        break missingId;
      }

      id = R.id.walletGoTo;
      LinearLayoutCompat walletGoTo = ViewBindings.findChildViewById(rootView, id);
      if (walletGoTo == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null.
      return new ActivityWalletBinding((RelativeLayout) rootView, appBarLayout, collapsingToolbar,
          etSearch, ivClosePage, ivLookBalance, ivSwitchUnit, layoutDetails, llLookBalance,
          receiveLayout, rightArrow, switchBtn, tabLayout, titleLayout, toolbar, transferLayout,
          tvAssetAdd, tvAssetAll, tvUnit, viewPager, visibleZero, walletDetails, walletGoTo);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvUnit yields a message
    // ending in ":id/tvUnit". The local may share the label's name because Java keeps labels and
    // variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout missing a view fails on
    // its first inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
