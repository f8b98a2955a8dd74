/*
 * Gives typed references to the views of the activity_token_details layout so a screen can reach
 * them without repeated lookups. A caller either goes through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view straight to bind. bind looks up every
 * required id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Otherwise it builds one instance whose fields all point into the same view tree
 * that getRoot returns.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.common.widget.MsgView;
import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so an instance can only come from bind, and therefore every instance
 * has all seventeen public views present.
 */
public final class ActivityTokenDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; its type is RelativeLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once, to the descendant found under the id of the same
   * name; none is null in a built instance, because bind never constructs one with a view missing.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat btmLayout;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout layoutProjectDetail;

  @NonNull
  public final FrameLayout msgView;

  @NonNull
  public final TextView rightArr;

  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final MsgView tvMsgCount;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenCount;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after all seventeen lookups have succeeded; the arguments are stored as
   * given, with no further checks.
   */
  private ActivityTokenDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayoutCompat btmLayout,
      @NonNull Button btnReceive, @NonNull Button btnTransfer,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout layoutProjectDetail, @NonNull FrameLayout msgView,
      @NonNull TextView rightArr, @NonNull RoundView rivLogo, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull MsgView tvMsgCount,
      @NonNull TextView tvTokenBalance, @NonNull TextView tvTokenCount,
      @NonNull TextView tvTokenName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btmLayout = btmLayout;
    this.btnReceive = btnReceive;
    this.btnTransfer = btnTransfer;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutProjectDetail = layoutProjectDetail;
    this.msgView = msgView;
    this.rightArr = rightArr;
    this.rivLogo = rivLogo;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvMsgCount = tvMsgCount;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenCount = tvTokenCount;
    this.tvTokenName = tvTokenName;
    this.viewPager = viewPager;
  }

  /**
   * Returns the very view that was passed to bind, so the caller can hand it to setContentView,
   * and changes made through the fields show up in that tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a standalone layout: there is no parent and nothing is attached, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityTokenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityTokenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build the root's
    // layout params, while attaching is left to the explicit addView below; the inflated root, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_token_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root after any attach, so a missing id surfaces here as an
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityTokenDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, when the labeled block is left early, it still
    // holds the id whose view was absent.
    int id;
    // Breaking out of this block skips the return and falls through to the error; reaching the end
    // of the block means every lookup succeeded.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views inside rootView and yields null when none of them
      // carries the id, which is the only case that breaks out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.btmLayout;
      LinearLayoutCompat btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }
      id = R.id.btnReceive;
      Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }
      id = R.id.btnTransfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.layoutProjectDetail;
      RelativeLayout layoutProjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectDetail == null) {
        break missingId;
      }
      id = R.id.msgView;
      FrameLayout msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }
      id = R.id.rightArr;
      TextView rightArr = ViewBindings.findChildViewById(rootView, id);
      if (rightArr == null) {
        break missingId;
      }
      id = R.id.rivLogo;
      RoundView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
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
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvMsgCount;
      MsgView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }
      id = R.id.tvTokenBalance;
      TextView tvTokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenBalance == null) {
        break missingId;
      }
      id = R.id.tvTokenCount;
      TextView tvTokenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenCount == null) {
        break missingId;
      }
      id = R.id.tvTokenName;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every id was found.
      return new ActivityTokenDetailsBinding((RelativeLayout) rootView, appBarLayout, btmLayout,
          btnReceive, btnTransfer, collapsingToolbar, layoutProjectDetail, msgView, rightArr,
          rivLogo, tabLayout, toolbar, tvAddress, tvMsgCount, tvTokenBalance, tvTokenCount,
          tvTokenName, viewPager);
    }
    // Example: if tvTokenBalance is absent but all earlier ids resolve, id equals
    // R.id.tvTokenBalance here and the message names that resource; tvTokenCount, tvTokenName and
    // viewPager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
