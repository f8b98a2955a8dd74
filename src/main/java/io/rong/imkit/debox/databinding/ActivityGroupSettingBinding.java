/*
 * Binds the views of the activity_group_setting layout to typed, non-null fields. Either inflate
 * method builds the view tree and hands its root to bind. bind then looks up 47 descendants by id,
 * in a fixed order, and stops at the first one it cannot find. If every lookup succeeds, the
 * private constructor stores the root and all 47 views. If one is missing, bind throws an
 * exception that names that view's resource id. Callers read the views through the public final
 * fields and reach the top-level view through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.widget.AvatarGroupView;
import com.app.base.business.widget.SwitchView;

import io.rong.imkit.debox.R;

/**
 * Instances are created only through bind, directly or via inflate, so every instance holds a
 * complete set of views. Each field is final and assigned once, so a binding keeps pointing at the
 * tree it was built from even if that tree is later detached or inflated again.
 */
public final class ActivityGroupSettingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its type is fixed by the cast in bind, so the
   * layout's top-level element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every view field below, it is filled from the child whose id shares the field's name, and
   * bind guarantees it is non-null.
   */
  @NonNull
  public final LinearLayout editLayout;

  /**
   * Typed as AvatarGroupView from com.app.base.business.widget, so the layout must declare that
   * exact class, or a subclass, under this id.
   */
  @NonNull
  public final AvatarGroupView groupAvatar;

  /**
   * Declared as plain View, so any widget class with this id satisfies the lookup and callers get
   * only the View API.
   */
  @NonNull
  public final View heightView;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final ImageView ivJoinType;

  @NonNull
  public final ImageView ivMemberCount;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivSubChannel;

  /**
   * Also declared as plain View, so the lookup accepts whatever class the layout uses for this id.
   */
  @NonNull
  public final View lineJoinVerify;

  @NonNull
  public final LinearLayout llClubSetting;

  @NonNull
  public final LinearLayout llOpenTicket;

  @NonNull
  public final LinearLayout llSetBuilder;

  @NonNull
  public final LinearLayout llSetMOD;

  @NonNull
  public final FrameLayout lookMoreUser;

  @NonNull
  public final LinearLayout rlAllMute;

  @NonNull
  public final LinearLayout rlGroupMember;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlJoinType;

  @NonNull
  public final LinearLayout rlJoinVerify;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlOpenTicket;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final RelativeLayout rlSetBuilder;

  @NonNull
  public final RelativeLayout rlSetMod;

  /**
   * The binding only finds this RecyclerView; attaching a layout manager and an adapter is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * One of five SwitchView fields. The binding reads no checked state and installs no listeners;
   * callers do both on the instance they get here.
   */
  @NonNull
  public final SwitchView swAllMute;

  @NonNull
  public final SwitchView swDisturb;

  @NonNull
  public final SwitchView swJoinVerify;

  @NonNull
  public final SwitchView swMessagePush;

  @NonNull
  public final SwitchView swOpenTicket;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvExitGroup;

  @NonNull
  public final TextView tvGroupMemberCount;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvJoinType;

  @NonNull
  public final TextView tvLookMemberCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOpenTicket;

  @NonNull
  public final TextView tvSetBuilder;

  @NonNull
  public final TextView tvSetMod;

  @NonNull
  public final TextView tvTitleIntroduction;

  @NonNull
  public final TextView tvTitleJoinType;

  @NonNull
  public final TextView tvTitleMemberCount;

  @NonNull
  public final TextView tvTitleNotice;

  /**
   * Every argument has already passed a null check in bind, so the constructor checks nothing and
   * only copies references. The parameter order must match the argument list in bind exactly,
   * because most neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityGroupSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout editLayout, @NonNull AvatarGroupView groupAvatar,
      @NonNull View heightView, @NonNull ImageView ivEditAvatar, @NonNull ImageView ivIntroduction,
      @NonNull ImageView ivJoinType, @NonNull ImageView ivMemberCount, @NonNull ImageView ivNotice,
      @NonNull ImageView ivSubChannel, @NonNull View lineJoinVerify,
      @NonNull LinearLayout llClubSetting, @NonNull LinearLayout llOpenTicket,
      @NonNull LinearLayout llSetBuilder, @NonNull LinearLayout llSetMOD,
      @NonNull FrameLayout lookMoreUser, @NonNull LinearLayout rlAllMute,
      @NonNull LinearLayout rlGroupMember, @NonNull RelativeLayout rlIntroduction,
      @NonNull RelativeLayout rlJoinType, @NonNull LinearLayout rlJoinVerify,
      @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlOpenTicket,
      @NonNull RelativeLayout rlSearchContent, @NonNull RelativeLayout rlSetBuilder,
      @NonNull RelativeLayout rlSetMod, @NonNull RecyclerView rvList, @NonNull SwitchView swAllMute,
      @NonNull SwitchView swDisturb, @NonNull SwitchView swJoinVerify,
      @NonNull SwitchView swMessagePush, @NonNull SwitchView swOpenTicket,
      @NonNull TextView tvAddress, @NonNull TextView tvClearHistory, @NonNull TextView tvExitGroup,
      @NonNull TextView tvGroupMemberCount, @NonNull TextView tvIntroduction,
      @NonNull TextView tvJoinType, @NonNull TextView tvLookMemberCount, @NonNull TextView tvName,
      @NonNull TextView tvNotice, @NonNull TextView tvOpenTicket, @NonNull TextView tvSetBuilder,
      @NonNull TextView tvSetMod, @NonNull TextView tvTitleIntroduction,
      @NonNull TextView tvTitleJoinType, @NonNull TextView tvTitleMemberCount,
      @NonNull TextView tvTitleNotice) {
    // Assignments have no side effects, so their order does not matter; each just makes the view
    // found in bind reachable as a field.
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.groupAvatar = groupAvatar;
    this.heightView = heightView;
    this.ivEditAvatar = ivEditAvatar;
    this.ivIntroduction = ivIntroduction;
    this.ivJoinType = ivJoinType;
    this.ivMemberCount = ivMemberCount;
    this.ivNotice = ivNotice;
    this.ivSubChannel = ivSubChannel;
    this.lineJoinVerify = lineJoinVerify;
    this.llClubSetting = llClubSetting;
    this.llOpenTicket = llOpenTicket;
    this.llSetBuilder = llSetBuilder;
    this.llSetMOD = llSetMOD;
    this.lookMoreUser = lookMoreUser;
    this.rlAllMute = rlAllMute;
    this.rlGroupMember = rlGroupMember;
    this.rlIntroduction = rlIntroduction;
    this.rlJoinType = rlJoinType;
    this.rlJoinVerify = rlJoinVerify;
    this.rlNotice = rlNotice;
    this.rlOpenTicket = rlOpenTicket;
    this.rlSearchContent = rlSearchContent;
    this.rlSetBuilder = rlSetBuilder;
    this.rlSetMod = rlSetMod;
    this.rvList = rvList;
    this.swAllMute = swAllMute;
    this.swDisturb = swDisturb;
    this.swJoinVerify = swJoinVerify;
    this.swMessagePush = swMessagePush;
    this.swOpenTicket = swOpenTicket;
    this.tvAddress = tvAddress;
    this.tvClearHistory = tvClearHistory;
    this.tvExitGroup = tvExitGroup;
    this.tvGroupMemberCount = tvGroupMemberCount;
    this.tvIntroduction = tvIntroduction;
    this.tvJoinType = tvJoinType;
    this.tvLookMemberCount = tvLookMemberCount;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvOpenTicket = tvOpenTicket;
    this.tvSetBuilder = tvSetBuilder;
    this.tvSetMod = tvSetMod;
    this.tvTitleIntroduction = tvTitleIntroduction;
    this.tvTitleJoinType = tvTitleJoinType;
    this.tvTitleMemberCount = tvTitleMemberCount;
    this.tvTitleNotice = tvTitleNotice;
  }

  /**
   * Returns the same NestedScrollView that bind received. Callers pass it to setContentView, or
   * attach it themselves, when inflate was called without a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The new tree stays detached, and the caller must attach
   * getRoot.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate LayoutParams from, so layout
    // attributes on the root element are ignored until the root is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. When it is false, parent
   * may be null and only supplies LayoutParams if present.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the new root rather than the
    // parent. That return value is what bind needs, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    // Attaches the root after inflation with addView, using the LayoutParams the inflater built
    // from parent, so the result matches what the inflater would give with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups that bind runs on externally supplied views, so a layout missing any
    // id fails here right after inflation instead of later when a field is used.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 47 ids. The view itself must be a NestedScrollView,
   * or the cast at the return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so that after a break the code below the
    // block knows which view was missing.
    int id;
    // Any break from this labeled block skips the return and falls through to the exception. The
    // happy path therefore leaves only through the return inside the block.
    missingId: {
      id = R.id.editLayout;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // that id. Its generic return is cast to the declared type on assignment, so a view of the
      // wrong class throws ClassCastException instead of breaking.
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.groupAvatar;
      AvatarGroupView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.heightView;
      // Because the declared type is View, this lookup can fail only on absence, never on class.
      View heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.ivEditAvatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.ivIntroduction;
      ImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.ivJoinType;
      ImageView ivJoinType = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinType == null) {
        break missingId;
      }

      id = R.id.ivMemberCount;
      ImageView ivMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCount == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ivSubChannel;
      ImageView ivSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubChannel == null) {
        break missingId;
      }

      id = R.id.lineJoinVerify;
      View lineJoinVerify = ViewBindings.findChildViewById(rootView, id);
      if (lineJoinVerify == null) {
        break missingId;
      }

      id = R.id.llClubSetting;
      LinearLayout llClubSetting = ViewBindings.findChildViewById(rootView, id);
      if (llClubSetting == null) {
        break missingId;
      }

      id = R.id.llOpenTicket;
      LinearLayout llOpenTicket = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTicket == null) {
        break missingId;
      }

      id = R.id.llSetBuilder;
      LinearLayout llSetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (llSetBuilder == null) {
        break missingId;
      }

      id = R.id.llSetMOD;
      LinearLayout llSetMOD = ViewBindings.findChildViewById(rootView, id);
      if (llSetMOD == null) {
        break missingId;
      }

      id = R.id.lookMoreUser;
      // The layout must use FrameLayout, or a subclass, for this id, or the assignment's implicit
      // cast throws ClassCastException.
      FrameLayout lookMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreUser == null) {
        break missingId;
      }

      id = R.id.rlAllMute;
      LinearLayout rlAllMute = ViewBindings.findChildViewById(rootView, id);
      if (rlAllMute == null) {
        break missingId;
      }

      id = R.id.rlGroupMember;
      LinearLayout rlGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupMember == null) {
        break missingId;
      }

      id = R.id.rlIntroduction;
      RelativeLayout rlIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rlJoinType;
      RelativeLayout rlJoinType = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinType == null) {
        break missingId;
      }

      id = R.id.rlJoinVerify;
      // The name begins with rl, but the declared type is LinearLayout, so the layout must use
      // LinearLayout here. Changing only the XML tag to RelativeLayout would make this cast fail.
      LinearLayout rlJoinVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinVerify == null) {
        break missingId;
      }

      id = R.id.rlNotice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rlOpenTicket;
      RelativeLayout rlOpenTicket = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenTicket == null) {
        break missingId;
      }

      id = R.id.rlSearchContent;
      RelativeLayout rlSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.rlSetBuilder;
      RelativeLayout rlSetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (rlSetBuilder == null) {
        break missingId;
      }

      id = R.id.rlSetMod;
      RelativeLayout rlSetMod = ViewBindings.findChildViewById(rootView, id);
      if (rlSetMod == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The lookup succeeds regardless of the RecyclerView's contents; an empty or unconfigured
      // list still binds.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swAllMute;
      // Each SwitchView lookup runs separately. If the third of the five is missing, the first two
      // have been found but are dropped when the exception is thrown.
      SwitchView swAllMute = ViewBindings.findChildViewById(rootView, id);
      if (swAllMute == null) {
        break missingId;
      }

      id = R.id.swDisturb;
      SwitchView swDisturb = ViewBindings.findChildViewById(rootView, id);
      if (swDisturb == null) {
        break missingId;
      }

      id = R.id.swJoinVerify;
      SwitchView swJoinVerify = ViewBindings.findChildViewById(rootView, id);
      if (swJoinVerify == null) {
        break missingId;
      }

      id = R.id.swMessagePush;
      SwitchView swMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (swMessagePush == null) {
        break missingId;
      }

      id = R.id.swOpenTicket;
      SwitchView swOpenTicket = ViewBindings.findChildViewById(rootView, id);
      if (swOpenTicket == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tvExitGroup;
      TextView tvExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupMemberCount;
      TextView tvGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvJoinType;
      TextView tvJoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinType == null) {
        break missingId;
      }

      id = R.id.tvLookMemberCount;
      TextView tvLookMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMemberCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvOpenTicket;
      TextView tvOpenTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTicket == null) {
        break missingId;
      }

      id = R.id.tvSetBuilder;
      TextView tvSetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (tvSetBuilder == null) {
        break missingId;
      }

      id = R.id.tvSetMod;
      TextView tvSetMod = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMod == null) {
        break missingId;
      }

      id = R.id.tvTitleIntroduction;
      TextView tvTitleIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIntroduction == null) {
        break missingId;
      }

      id = R.id.tvTitleJoinType;
      TextView tvTitleJoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleJoinType == null) {
        break missingId;
      }

      id = R.id.tvTitleMemberCount;
      TextView tvTitleMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMemberCount == null) {
        break missingId;
      }

      id = R.id.tvTitleNotice;
      // The final lookup. Reaching the return below means all 47 were found, with none null and
      // each of its declared type.
      TextView tvTitleNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotice == null) {
        break missingId;
      }

      // The arguments are listed in the constructor's parameter order, starting with rootView cast
      // to NestedScrollView. The cast is the last place where bind can fail.
      return new ActivityGroupSettingBinding((NestedScrollView) rootView, editLayout, groupAvatar,
          heightView, ivEditAvatar, ivIntroduction, ivJoinType, ivMemberCount, ivNotice,
          ivSubChannel, lineJoinVerify, llClubSetting, llOpenTicket, llSetBuilder, llSetMOD,
          lookMoreUser, rlAllMute, rlGroupMember, rlIntroduction, rlJoinType, rlJoinVerify,
          rlNotice, rlOpenTicket, rlSearchContent, rlSetBuilder, rlSetMod, rvList, swAllMute,
          swDisturb, swJoinVerify, swMessagePush, swOpenTicket, tvAddress, tvClearHistory,
          tvExitGroup, tvGroupMemberCount, tvIntroduction, tvJoinType, tvLookMemberCount, tvName,
          tvNotice, tvOpenTicket, tvSetBuilder, tvSetMod, tvTitleIntroduction, tvTitleJoinType,
          tvTitleMemberCount, tvTitleNotice);
    }
    // Reached only after a break, with id set to the missing view's id. getResourceName turns it
    // into a package:type/entry string. For example, if tvName is absent the text ends in
    // id/tvName, and views looked up earlier are not reported. If the id itself is unknown to the
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException with the resource name appended. Callers
    // that catch exceptions by type must catch this one rather than a resource or inflation
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
