/*
 * Binds the conversation_view_annouce layout, whose RelativeLayout root holds two images and a
 * message text, and keeps each view in a final field. inflate builds the tree and hands it to
 * bind, which finds the three children in order and returns a complete instance or throws naming
 * the first ID it could not find.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class ConversationViewAnnouceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final ImageView ivAnnounceArrow;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout llAnnouce;

  @NonNull
  public final TextView tvAnnounceMsg;

  private ConversationViewAnnouceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnnounce, @NonNull ImageView ivAnnounceArrow,
      @NonNull RelativeLayout llAnnouce, @NonNull TextView tvAnnounceMsg) {
    this.rootView = rootView;
    this.ivAnnounce = ivAnnounce;
    this.ivAnnounceArrow = ivAnnounceArrow;
    this.llAnnouce = llAnnouce;
    this.tvAnnounceMsg = tvAnnounceMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationViewAnnouceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationViewAnnouceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that suit it; attaching is left to
    // the branch below.
    View root = inflater.inflate(R.layout.conversation_view_annouce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationViewAnnouceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID that failed, which is what the
    // error message reports.
    missingId: {
      id = R.id.iv_announce;
      ImageView ivAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_announce_arrow;
      ImageView ivAnnounceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounceArrow == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root's own ID
      // could not match; the root is used directly, and since nothing can fail here, id is not
      // updated.
      RelativeLayout llAnnouce = (RelativeLayout) rootView;

      id = R.id.tv_announce_msg;
      TextView tvAnnounceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceMsg == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root has another type; both
      // rootView and llAnnouce receive that one object.
      return new ConversationViewAnnouceBinding((RelativeLayout) rootView, ivAnnounce,
          ivAnnounceArrow, llAnnouce, tvAnnounceMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names a child that was really missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
