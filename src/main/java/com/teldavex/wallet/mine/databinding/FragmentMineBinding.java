/*
 * Gives typed access to the views of the fragment_mine layout. inflate turns the layout resource
 * into a view tree, bind walks that tree once and looks up each required child by its resource ID,
 * and the private constructor stores the results in final fields. Callers either call inflate, or
 * call bind on a tree they inflated themselves; both paths end in bind, so the same checks apply.
 * The root must be a LinearLayout and every looked-up ID must be present below it. Otherwise
 * binding fails with an exception instead of returning a partly filled object. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.widget.SwitchWalletView;
import com.app.common.widget.MsgView;
import com.app.common.widget.RoundView;
import com.teldavex.wallet.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot without knowing
 * this layout's children.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineCard;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llPraise;

  /**
   * refreshLayout is a SmartRefreshLayout, yet bind finds it by ID exactly like the plain platform
   * views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlMineInfo;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * The three RecyclerViews are stored as bare references; this class sets no adapter or layout
   * manager on them, so the caller must.
   */
  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final RecyclerView rvLaboratory;

  @NonNull
  public final RecyclerView rvMineContent;

  @NonNull
  public final SwitchWalletView switchWalletView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFeatureCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFriendCount;

  /**
   * tvMsgCount and tvMsgTip are typed as MsgView rather than TextView, so a layout that declares
   * another class under these IDs fails with a ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final MsgView tvMsgCount;

  @NonNull
  public final MsgView tvMsgTip;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPraiseCount;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null. The parameter order must match the call in bind exactly: many neighbours share a
   * type, so a swapped pair would still compile and silently bind the wrong views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMineCard,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivSan, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFeature, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llPraise,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RoundView rivAvatar,
      @NonNull RelativeLayout rlGuide, @NonNull RelativeLayout rlMineInfo,
      @NonNull RelativeLayout rlShare, @NonNull RecyclerView rvAsset,
      @NonNull RecyclerView rvLaboratory, @NonNull RecyclerView rvMineContent,
      @NonNull SwitchWalletView switchWalletView, @NonNull TextView tvAddress,
      @NonNull TextView tvFansCount, @NonNull TextView tvFeatureCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvFriendCount, @NonNull MsgView tvMsgCount,
      @NonNull MsgView tvMsgTip, @NonNull TextView tvNickName, @NonNull TextView tvPraiseCount) {
    this.rootView = rootView;
    this.ivMineCard = ivMineCard;
    this.ivRightArrow = ivRightArrow;
    this.ivSan = ivSan;
    this.ivSetting = ivSetting;
    this.llFans = llFans;
    this.llFeature = llFeature;
    this.llFollow = llFollow;
    this.llFriend = llFriend;
    this.llPraise = llPraise;
    this.refreshLayout = refreshLayout;
    this.rivAvatar = rivAvatar;
    this.rlGuide = rlGuide;
    this.rlMineInfo = rlMineInfo;
    this.rlShare = rlShare;
    this.rvAsset = rvAsset;
    this.rvLaboratory = rvLaboratory;
    this.rvMineContent = rvMineContent;
    this.switchWalletView = switchWalletView;
    this.tvAddress = tvAddress;
    this.tvFansCount = tvFansCount;
    this.tvFeatureCount = tvFeatureCount;
    this.tvFollowCount = tvFollowCount;
    this.tvFriendCount = tvFriendCount;
    this.tvMsgCount = tvMsgCount;
    this.tvMsgTip = tvMsgTip;
    this.tvNickName = tvNickName;
    this.tvPraiseCount = tvPraiseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for that container. Attaching is done by hand below so
    // that inflate returns the layout's own root rather than parent, and bind runs on that root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All lookups share this labeled block. Each step first writes the ID it is about to search
    // for into id, so a break leaves id naming exactly the view that was not found. Only the first
    // absent view in this order is reported, and later ones are not checked.
    missingId: {
      id = R.id.ivMineCard;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the ID, which triggers the break.
      ImageView ivMineCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCard == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivSan;
      ImageView ivSan = ViewBindings.findChildViewById(rootView, id);
      if (ivSan == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llFans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFeature;
      LinearLayout llFeature = ViewBindings.findChildViewById(rootView, id);
      if (llFeature == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llFriend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.llPraise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rlGuide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rlMineInfo;
      RelativeLayout rlMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMineInfo == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rvAsset;
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.rvLaboratory;
      RecyclerView rvLaboratory = ViewBindings.findChildViewById(rootView, id);
      if (rvLaboratory == null) {
        break missingId;
      }

      id = R.id.rvMineContent;
      RecyclerView rvMineContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMineContent == null) {
        break missingId;
      }

      id = R.id.switchWalletView;
      SwitchWalletView switchWalletView = ViewBindings.findChildViewById(rootView, id);
      if (switchWalletView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFeatureCount;
      TextView tvFeatureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureCount == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvFriendCount;
      TextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCount == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      MsgView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvMsgTip;
      MsgView tvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPraiseCount;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, ivMineCard, ivRightArrow, ivSan,
          ivSetting, llFans, llFeature, llFollow, llFriend, llPraise, refreshLayout, rivAvatar,
          rlGuide, rlMineInfo, rlShare, rvAsset, rvLaboratory, rvMineContent, switchWalletView,
          tvAddress, tvFansCount, tvFeatureCount, tvFollowCount, tvFriendCount, tvMsgCount,
          tvMsgTip, tvNickName, tvPraiseCount);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:id/entry name. For example, a tree that holds every earlier view but lacks tvMsgTip
    // yields the message Missing required view with ID: followed by a name ending in id/tvMsgTip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never holds a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
