/*
 * Turns the inflated dialog_fragment_join_group layout into typed references: inflate builds the
 * view tree and passes the root to bind, which finds avatarView, the two buttons and tvGroupName
 * by id. A binding exists only once all four are found; otherwise bind throws with the id of the
 * first that is absent.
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

import com.app.base.business.widget.AvatarGroupView;
import com.app.business.base.module.R;

/**
 * Holds the views of dialog_fragment_join_group: avatarView, cancelBtn, confirmBtn, tvGroupName,
 * each looked up once in bind and never null afterwards.
 */
public final class DialogFragmentJoinGroupBinding implements ViewBinding {
  /**
   * The root given to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * AvatarGroupView comes from com.app.base.business.widget, so the lookup below is typed to that
   * class.
   */
  @NonNull
  public final AvatarGroupView avatarView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private, so bind is the only caller and runs it only after every lookup succeeded.
   */
  private DialogFragmentJoinGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarGroupView avatarView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating; with a null parent, true throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_fragment_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJoinGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // A break jumps past the return to the throw; only a full run builds the binding.
    missingId: {
      // id is set before every lookup, so at the throw it still names the view that failed.
      id = R.id.avatarView;
      // The generic lookup takes its type from the variable, so a different view class under
      // avatarView fails at this assignment.
      AvatarGroupView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogFragmentJoinGroupBinding((LinearLayout) rootView, avatarView, cancelBtn,
          confirmBtn, tvGroupName);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/tvGroupName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
