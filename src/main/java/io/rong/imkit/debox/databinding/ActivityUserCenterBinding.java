/*
 * Binds the views of the activity_user_center layout into one object whose public final fields
 * give typed access to each required view by its resource id. Callers reach it through either
 * inflate overload, which inflates the layout and hands the root to bind, or they call bind
 * directly on a view tree that is already inflated. bind looks up every required view under the
 * root and calls the private constructor only when all of them are found, so every field of a
 * built instance is non-null. The root is held separately and is returned by getRoot.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.business.base.module.widget.LabelView;
import com.app.common.widget.RoundView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.debox.R;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root it is given to that type. A root of any other
   * type makes that cast throw ClassCastException, so no binding is ever built around it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds a view found by its id under the root. They are final, so a
   * binding keeps pointing at the same view objects it was built with for its whole life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout editNameLayout;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final FrameLayout groupLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final ImageView ivSetBg;

  /**
   * Matches R.id.lableView as spelled. Renaming the field alone would not change the id that bind
   * looks up.
   */
  @NonNull
  public final LabelView lableView;

  @NonNull
  public final ImageView moreLayout;

  @NonNull
  public final LinearLayout muteLayout;

  /**
   * Found through R.id.person_title_layout. The field name is the camel-case form of that
   * snake_case id, so the two must be kept in step when either changes.
   */
  @NonNull
  public final RelativeLayout personTitleLayout;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabMineLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvMod;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitleNick;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, passing the views in the same order as these parameters.
   * Adding or removing a view means updating the parameter list, the assignments and the call in
   * bind together.
   */
  private ActivityUserCenterBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnChat, @NonNull TextView btnFollow, @NonNull LinearLayout chatLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout editNameLayout,
      @NonNull LinearLayout fansLayout, @NonNull LinearLayout followLayout,
      @NonNull FrameLayout groupLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivEditAvatar, @NonNull ImageView ivEditName, @NonNull ImageView ivLevel,
      @NonNull ImageView ivMute, @NonNull ImageView ivPush, @NonNull ImageView ivSetBg,
      @NonNull LabelView lableView, @NonNull ImageView moreLayout, @NonNull LinearLayout muteLayout,
      @NonNull RelativeLayout personTitleLayout, @NonNull RoundView rivAvatar,
      @NonNull RecyclerView rvGroupList, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabMineLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAlias, @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount,
      @NonNull TextView tvMod, @NonNull TextView tvMute, @NonNull TextView tvNickName,
      @NonNull TextView tvRank, @NonNull TextView tvTitleNick, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChat = btnChat;
    this.btnFollow = btnFollow;
    this.chatLayout = chatLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.editNameLayout = editNameLayout;
    this.fansLayout = fansLayout;
    this.followLayout = followLayout;
    this.groupLayout = groupLayout;
    this.ivBack = ivBack;
    this.ivEditAvatar = ivEditAvatar;
    this.ivEditName = ivEditName;
    this.ivLevel = ivLevel;
    this.ivMute = ivMute;
    this.ivPush = ivPush;
    this.ivSetBg = ivSetBg;
    this.lableView = lableView;
    this.moreLayout = moreLayout;
    this.muteLayout = muteLayout;
    this.personTitleLayout = personTitleLayout;
    this.rivAvatar = rivAvatar;
    this.rvGroupList = rvGroupList;
    this.tabLayout = tabLayout;
    this.tabMineLayout = tabMineLayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAlias = tvAlias;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvMod = tvMod;
    this.tvMute = tvMute;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvTitleNick = tvTitleNick;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same FrameLayout instance that was passed to bind. The FrameLayout return type
   * narrows the View that ViewBinding declares, so callers get the root's real type without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. It passes null and false, so the root gets no layout
   * params resolved from a parent and is left detached for the caller to place.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is then added to parent by hand when
   * requested. When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. As a result, the returned View is the layout's own top view rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps root pointing at the layout's top view, which is what
      // bind needs to cast to FrameLayout.
      parent.addView(root);
    }
    // bind then runs its required-view checks, so a layout missing any of the ids makes inflate
    // throw as well.
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order and stops at the first one that is
   * missing. The labeled block lets every check share the single failure path after it. The method
   * either returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up. It is set before each lookup so that, on
    // a break, it still names the view that was not found.
    int id;
    missingId: {
      // Each step assigns id, searches rootView's descendants for it and breaks out on null; views
      // after the first missing one are never searched. Example: if ivBack is absent, id equals
      // R.id.ivBack at the break, and the checks from ivEditAvatar onward are skipped.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.editNameLayout;
      LinearLayout editNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editNameLayout == null) {
        break missingId;
      }

      id = R.id.fansLayout;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      FrameLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEditAvatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditName;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPush;
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.ivSetBg;
      ImageView ivSetBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSetBg == null) {
        break missingId;
      }

      id = R.id.lableView;
      LabelView lableView = ViewBindings.findChildViewById(rootView, id);
      if (lableView == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      ImageView moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.muteLayout;
      LinearLayout muteLayout = ViewBindings.findChildViewById(rootView, id);
      if (muteLayout == null) {
        break missingId;
      }

      // The id here is person_title_layout, not the camel-case field name, so a miss produces an
      // error message that names person_title_layout.
      id = R.id.person_title_layout;
      RelativeLayout personTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (personTitleLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabMineLayout;
      TabLayout tabMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMineLayout == null) {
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

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvMod;
      TextView tvMod = ViewBindings.findChildViewById(rootView, id);
      if (tvMod == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTitleNick;
      TextView tvTitleNick = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNick == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 35 lookups have found a view. The cast of the root to FrameLayout
      // happens only after every child check has passed, so a wrong root type surfaces as
      // ClassCastException instead of the missing-id message.
      return new ActivityUserCenterBinding((FrameLayout) rootView, appBarLayout, btnChat,
          btnFollow, chatLayout, collapsingToolbar, editNameLayout, fansLayout, followLayout,
          groupLayout, ivBack, ivEditAvatar, ivEditName, ivLevel, ivMute, ivPush, ivSetBg,
          lableView, moreLayout, muteLayout, personTitleLayout, rivAvatar, rvGroupList, tabLayout,
          tabMineLayout, toolbar, tvAddress, tvAlias, tvFansCount, tvFollowCount, tvMod, tvMute,
          tvNickName, tvRank, tvTitleNick, viewPager);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // that id into its full package:type/entry name; for example, the name ends in id/tvRank if
    // tvRank was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a partial binding being
    // returned. This is what keeps the non-null promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
