/*
 * Maps the dialog_fragment_share_to_session layout to typed fields. The root LinearLayout holds
 * four TextViews, an EditText, two ImageViews, an AvatarGroupView and a RecyclerView. The inflate
 * overloads build that tree and pass its root to bind, which checks the nine child ids one after
 * another and only then calls the private constructor. A caller that already has the inflated root
 * can call bind directly. Both routes fail the same way, throwing on the first missing id.
 */
package com.teldavex.wallet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.widget.AvatarGroupView;
import com.teldavex.wallet.main.R;

public final class DialogFragmentShareToSessionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText etLeaveMsg;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView ivSubChannel;

  @NonNull
  public final AvatarGroupView rivAvatar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  private DialogFragmentShareToSessionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull EditText etLeaveMsg,
      @NonNull ImageView imgLine, @NonNull ImageView ivSubChannel,
      @NonNull AvatarGroupView rivAvatar, @NonNull RecyclerView rvList,
      @NonNull TextView tvContent, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.etLeaveMsg = etLeaveMsg;
    this.imgLine = imgLine;
    this.ivSubChannel = ivSubChannel;
    this.rivAvatar = rivAvatar;
    this.rvList = rvList;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareToSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no layout params and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareToSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attachment, when requested, is a
    // separate addView that needs a non-null parent and happens before bind checks the children.
    View root = inflater.inflate(R.layout.dialog_fragment_share_to_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareToSessionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // The nine lookups run top to bottom and stop at the first null; for example, with
      // etLeaveMsg and tvNickName both absent, the exception names etLeaveMsg.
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

      id = R.id.etLeaveMsg;
      EditText etLeaveMsg = ViewBindings.findChildViewById(rootView, id);
      if (etLeaveMsg == null) {
        break missingId;
      }

      id = R.id.imgLine;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.ivSubChannel;
      ImageView ivSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubChannel == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      // Found by id like the plain widgets; the view in the layout must be an AvatarGroupView, or
      // this assignment throws ClassCastException.
      AvatarGroupView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only with all nine children non-null; the root must be a LinearLayout for the
      // cast.
      return new DialogFragmentShareToSessionBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          etLeaveMsg, imgLine, ivSubChannel, rivAvatar, rvList, tvContent, tvNickName);
    }
    // Uses the root's Resources to turn the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
