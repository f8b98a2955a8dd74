/*
 * Turns the inflated dialog_fragment_group_cost_join layout into typed references: inflate creates
 * the view tree and passes its root to bind, which finds the two buttons, the avatar and the two
 * texts by id. A binding exists only when all five were found; otherwise bind throws with the
 * first missing id.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.RoundView;

/**
 * Holds the views of dialog_fragment_group_cost_join: btnCancel, btnJoin, rivAvatar, tvContent,
 * tvName, each looked up once in bind and never null afterwards.
 */
public final class DialogFragmentGroupCostJoinBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnJoin;

  /**
   * RoundView is the app's common widget class, so the lookup below is typed to it.
   */
  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after every lookup returned a view.
   */
  private DialogFragmentGroupCostJoinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnJoin, @NonNull RoundView rivAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.rivAvatar = rivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGroupCostJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds getRoot to its container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGroupCostJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_group_cost_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGroupCostJoinBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw; only a full run reaches the
    // return.
    missingId: {
      // id is updated before every lookup, so at the throw it names the view that broke the block.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new DialogFragmentGroupCostJoinBinding((LinearLayout) rootView, btnCancel, btnJoin,
          rivAvatar, tvContent, tvName);
    }
    // getResourceName turns the numeric id into a readable form, such as package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
