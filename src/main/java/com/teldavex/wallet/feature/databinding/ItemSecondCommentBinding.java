/*
 * Binds the item_second_comment layout to typed references. Both inflate overloads build the view
 * tree from that layout and hand its root to bind. bind looks up six child views by id and stores
 * them, with the root LinearLayout, in a holder whose fields are all final. A caller that already
 * holds an inflated root can call bind directly. Either path runs the same lookups, so a layout
 * lacking any required id fails the same way.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.feature.R;

public final class ItemSecondCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvReplyUserName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userInfoLayout;

  private ItemSecondCommentBinding(@NonNull LinearLayout rootView, @NonNull RoundView rivAvatar,
      @NonNull TextView tvComment, @NonNull TextView tvDatetime,
      @NonNull TextView tvReplyUserName, @NonNull TextView tvUserName,
      @NonNull RelativeLayout userInfoLayout) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvComment = tvComment;
    this.tvDatetime = tvDatetime;
    this.tvReplyUserName = tvReplyUserName;
    this.tvUserName = tvUserName;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; the parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_second_comment, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly, and it happens
    // before bind checks any child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if both tvComment and tvUserName are missing, only
      // tvComment is named.
      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvReplyUserName;
      TextView tvReplyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUserName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new ItemSecondCommentBinding((LinearLayout) rootView, rivAvatar, tvComment, tvDatetime,
          tvReplyUserName, tvUserName, userInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
