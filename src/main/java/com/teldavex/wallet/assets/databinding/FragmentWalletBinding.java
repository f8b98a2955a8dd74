/*
 * Binds the fragment_wallet layout, whose root is a RelativeLayout, to thirty-one public final
 * view fields. Control runs from either inflate overload into bind, and from bind into the private
 * constructor. bind resolves each view by ID in a fixed order and stops at the first one that is
 * absent, so a binding is either complete or never created. The object keeps no state beyond these
 * references, which point into the inflated view tree and are set once.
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

import com.app.business.base.module.widget.SwitchWalletView;
import com.app.common.widget.MsgView;
import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nightonke.jellytogglebutton.JellyToggleButton;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which exposes it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is assigned once by the constructor from a lookup in bind
   * that returned non-null, so none is null on a constructed binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView closePage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout dAppLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddWallet;

  @NonNull
  public final ImageView ivLookBalance;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout llLookBalance;

  @NonNull
  public final SwitchWalletView mSwitchWalletView;

  @NonNull
  public final FrameLayout receiveLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RoundView rivAvatar;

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
  public final TextView tvAssetType;

  @NonNull
  public final MsgView tvMsgCount;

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
   * Argument order must match the call at the end of bind. Several parameters share a type, such
   * as seven ImageViews, five FrameLayouts and four LinearLayouts. Swapping two of the same type
   * still compiles but binds a field to the wrong view.
   */
  private FragmentWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout avatarLayout,
      @NonNull ImageView closePage, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout dAppLayout, @NonNull FrameLayout emptyLayout,
      @NonNull EditText etSearch, @NonNull ImageView ivAddWallet,
      @NonNull ImageView ivLookBalance, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout llLookBalance, @NonNull SwitchWalletView mSwitchWalletView,
      @NonNull FrameLayout receiveLayout, @NonNull ImageView rightArrow,
      @NonNull RoundView rivAvatar, @NonNull JellyToggleButton switchBtn,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull FrameLayout transferLayout, @NonNull ImageView tvAssetAdd,
      @NonNull TextView tvAssetAll, @NonNull TextView tvAssetType, @NonNull MsgView tvMsgCount,
      @NonNull TextView tvUnit, @NonNull ViewPager viewPager,
      @NonNull LinearLayoutCompat visibleZero, @NonNull LinearLayout walletDetails,
      @NonNull LinearLayoutCompat walletGoTo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarLayout = avatarLayout;
    this.closePage = closePage;
    this.collapsingToolbar = collapsingToolbar;
    this.dAppLayout = dAppLayout;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.ivAddWallet = ivAddWallet;
    this.ivLookBalance = ivLookBalance;
    this.ivSetting = ivSetting;
    this.ivSwitch = ivSwitch;
    this.layoutDetails = layoutDetails;
    this.llLookBalance = llLookBalance;
    this.mSwitchWalletView = mSwitchWalletView;
    this.receiveLayout = receiveLayout;
    this.rightArrow = rightArrow;
    this.rivAvatar = rivAvatar;
    this.switchBtn = switchBtn;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.transferLayout = transferLayout;
    this.tvAssetAdd = tvAssetAdd;
    this.tvAssetAll = tvAssetAll;
    this.tvAssetType = tvAssetType;
    this.tvMsgCount = tvMsgCount;
    this.tvUnit = tvUnit;
    this.viewPager = viewPager;
    this.visibleZero = visibleZero;
    this.walletDetails = walletDetails;
    this.walletGoTo = walletGoTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML are not turned into
    // LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent,
    // which is what bind needs. The parent, if given, only supplies LayoutParams, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      // Attaching after inflation leaves root unchanged, so bind still receives the layout's own
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup fails and control leaves the block, it
    // still holds the ID of the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing view ends the search, so only that one
      // ID is reported even when later views are also absent. For example, if appBarLayout and
      // avatarLayout are found but closePage is absent, the block breaks with id equal to
      // R.id.closePage and the other twenty-eight lookups never run.
      id = R.id.appBarLayout;
      // findChildViewById searches only the descendants of rootView, so the root itself never
      // matches any of these IDs.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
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

      id = R.id.dAppLayout;
      FrameLayout dAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (dAppLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivAddWallet;
      ImageView ivAddWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWallet == null) {
        break missingId;
      }

      id = R.id.ivLookBalance;
      ImageView ivLookBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivLookBalance == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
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

      id = R.id.mSwitchWalletView;
      // findChildViewById is generic, so the declared type here decides the cast. A view with this
      // ID but of another type raises ClassCastException instead of yielding null, and the
      // missing-ID message is not produced. The same holds for every lookup in this block.
      SwitchWalletView mSwitchWalletView = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchWalletView == null) {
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

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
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
      // tvAssetAdd is bound as an ImageView, so the layout view with this ID must be an ImageView
      // or a subclass for the cast to pass.
      ImageView tvAssetAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetAdd == null) {
        break missingId;
      }

      id = R.id.tvAssetAll;
      TextView tvAssetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetAll == null) {
        break missingId;
      }

      id = R.id.tvAssetType;
      TextView tvAssetType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetType == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      MsgView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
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

      // Reached only when all thirty-one lookups returned non-null. The cast assumes the layout
      // root is a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentWalletBinding((RelativeLayout) rootView, appBarLayout, avatarLayout,
          closePage, collapsingToolbar, dAppLayout, emptyLayout, etSearch, ivAddWallet,
          ivLookBalance, ivSetting, ivSwitch, layoutDetails, llLookBalance, mSwitchWalletView,
          receiveLayout, rightArrow, rivAvatar, switchBtn, tabLayout, titleLayout, toolbar,
          transferLayout, tvAssetAdd, tvAssetAll, tvAssetType, tvMsgCount, tvUnit, viewPager,
          visibleZero, walletDetails, walletGoTo);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. So if etSearch was
    // the first view missing, the message ends in id/etSearch rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract, so callers never get a null or partial
    // binding to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
