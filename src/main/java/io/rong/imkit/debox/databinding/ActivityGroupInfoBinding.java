/*
 * Binds the activity_group_info layout to typed fields: a FrameLayout root holding an
 * AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a TabLayout, a ViewPager, a RecyclerView, an
 * AvatarGroupView, and several image and text views. The one-argument inflate calls the
 * three-argument one with no parent, which inflates the layout and passes the root to bind. bind
 * looks up every child by id in the order the fields are declared and stops at the first one that
 * is absent, throwing with that id's resource name. Only when all are present does it build the
 * binding through the private constructor.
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

import com.app.base.business.widget.AvatarGroupView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.debox.R;

public final class ActivityGroupInfoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same view bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Material AppBarLayout found by R.id.appBarLayout; like every public field here, it is final
   * and non-null once bind returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AvatarGroupView groupAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSubChannel;

  /**
   * Looked up by R.id.person_title_layout, the only id here in snake case; every other id matches
   * its field name.
   */
  @NonNull
  public final RelativeLayout personTitleLayout;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * An androidx.appcompat Toolbar; the view at R.id.toolbar must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSettingBg;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGroupInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnJoin,
      @NonNull LinearLayout channelLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AvatarGroupView groupAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivPush,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShare, @NonNull ImageView ivSubChannel,
      @NonNull RelativeLayout personTitleLayout, @NonNull RecyclerView rvGroupList,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvFree, @NonNull TextView tvIntroduce, @NonNull TextView tvNickName,
      @NonNull TextView tvSettingBg, @NonNull TextView tvTitleName, @NonNull TextView tvUserCount,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnJoin = btnJoin;
    this.channelLayout = channelLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.groupAvatar = groupAvatar;
    this.ivBack = ivBack;
    this.ivPush = ivPush;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivSubChannel = ivSubChannel;
    this.personTitleLayout = personTitleLayout;
    this.rvGroupList = rvGroupList;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvFree = tvFree;
    this.tvIntroduce = tvIntroduce;
    this.tvNickName = tvNickName;
    this.tvSettingBg = tvSettingBg;
    this.tvTitleName = tvTitleName;
    this.tvUserCount = tvUserCount;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to build parameters from, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, with attach false. The real attach, when
    // requested, is the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is read after the labelled block only when a
    // lookup returned null.
    int id;
    missingId: {
      // The lookups follow field order, so when several views are absent the exception reports the
      // earliest one, for example appBarLayout before btnJoin.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.channelLayout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.groupAvatar;
      // R.id.groupAvatar is also used by ActivityGroupInfoEditBinding; both import the same R
      // class, so both layouts share this numeric id.
      AvatarGroupView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPush;
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSubChannel;
      ImageView ivSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubChannel == null) {
        break missingId;
      }

      id = R.id.person_title_layout;
      RelativeLayout personTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (personTitleLayout == null) {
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

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSettingBg;
      TextView tvSettingBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingBg == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if the layout root is not a
      // FrameLayout.
      return new ActivityGroupInfoBinding((FrameLayout) rootView, appBarLayout, btnJoin,
          channelLayout, collapsingToolbar, groupAvatar, ivBack, ivPush, ivSetting, ivShare,
          ivSubChannel, personTitleLayout, rvGroupList, tabLayout, toolbar, tvAddress, tvFree,
          tvIntroduce, tvNickName, tvSettingBg, tvTitleName, tvUserCount, viewPager);
    }
    // getResourceName gives the full package:type/name form, so a missing tvFree produces a
    // message ending in id/tvFree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
