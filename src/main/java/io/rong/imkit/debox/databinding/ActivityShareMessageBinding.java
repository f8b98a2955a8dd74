/*
 * Binds the share-message screen, a RelativeLayout root, to typed fields: close button, logo and
 * avatar group, QR image, several section containers, three RecyclerViews and a message-name
 * label. The inflate overloads create the tree and hand it to bind. bind resolves each child by id
 * in a fixed order and throws on the first one absent. rlBase is not looked up; it is taken from
 * the root itself, so it and getRoot return the same object.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.common.widget.RoundView;

import io.rong.imkit.debox.R;

public final class ActivityShareMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btmLayout;

  /**
   * Custom view class; the generic lookup is cast to it on assignment, so a view of another class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final AvatarGroupView ivAvatarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundView ivLogo;

  @NonNull
  public final ImageView ivMomentQrCode;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMsgCard;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final NestedScrollView llShareImg;

  /**
   * Same object as rootView, filled in bind from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvSessionList;

  @NonNull
  public final TextView tvMsgName;

  /**
   * Private, so only bind creates instances, and only after every lookup has passed.
   */
  private ActivityShareMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btmLayout, @NonNull AvatarGroupView ivAvatarView,
      @NonNull ImageView ivClose, @NonNull RoundView ivLogo, @NonNull ImageView ivMomentQrCode,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llMsgCard,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llSession,
      @NonNull NestedScrollView llShareImg, @NonNull RelativeLayout rlBase,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvMessage,
      @NonNull RecyclerView rvSessionList, @NonNull TextView tvMsgName) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.ivAvatarView = ivAvatarView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivMomentQrCode = ivMomentQrCode;
    this.llMessage = llMessage;
    this.llMsgCard = llMsgCard;
    this.llOther = llOther;
    this.llSession = llSession;
    this.llShareImg = llShareImg;
    this.rlBase = rlBase;
    this.rvList = rvList;
    this.rvMessage = rvMessage;
    this.rvSessionList = rvSessionList;
    this.tvMsgName = tvMsgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout params only; the addView below attaches when asked
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMessageBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in "id".
    int id;
    // On a failed lookup "id" still holds that view's id, which the code after the block turns
    // into the message. The first absent id in this order is the only one reported.
    missingId: {
      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatarView;
      // Resolved through the generic lookup like the standard widgets, so the only type check is
      // the cast on assignment.
      AvatarGroupView ivAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      RoundView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMomentQrCode;
      ImageView ivMomentQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentQrCode == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMsgCard;
      LinearLayout llMsgCard = ViewBindings.findChildViewById(rootView, id);
      if (llMsgCard == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llSession;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.llShareImg;
      NestedScrollView llShareImg = ViewBindings.findChildViewById(rootView, id);
      if (llShareImg == null) {
        break missingId;
      }

      // The root is cast here, between lookups. If llShareImg is absent the missing-view exception
      // wins; if all earlier views exist but the root is not a RelativeLayout, ClassCastException
      // is thrown before rvList is checked.
      RelativeLayout rlBase = (RelativeLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.rvSessionList;
      RecyclerView rvSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionList == null) {
        break missingId;
      }

      id = R.id.tvMsgName;
      TextView tvMsgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgName == null) {
        break missingId;
      }

      // The root cast is repeated here, so rootView and rlBase refer to the same view.
      return new ActivityShareMessageBinding((RelativeLayout) rootView, btmLayout, ivAvatarView,
          ivClose, ivLogo, ivMomentQrCode, llMessage, llMsgCard, llOther, llSession, llShareImg,
          rlBase, rvList, rvMessage, rvSessionList, tvMsgName);
    }
    // Maps the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
