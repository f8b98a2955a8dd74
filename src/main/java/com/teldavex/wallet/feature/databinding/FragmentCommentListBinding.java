/*
 * Binds the layout inflated from R.layout.fragment_comment_list, whose root is a RelativeLayout,
 * into an object exposing nine typed child views as public fields. inflate builds the tree and
 * passes its root to bind; bind looks up each child by id and, only when all are present, hands
 * them to the private constructor. getRoot returns the root for a caller to place in its
 * hierarchy, and a missing child ends bind with an exception naming that id.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.feature.R;

public final class FragmentCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RoundView rivFeatureAvatar;

  @NonNull
  public final TextView tvAvatarContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeatureContent;

  @NonNull
  public final TextView tvFeatureName;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup returned a view, which is why each parameter and
   * field can be marked non-null.
   */
  private FragmentCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeft, @NonNull RoundView rivAvatar,
      @NonNull RoundView rivFeatureAvatar, @NonNull TextView tvAvatarContent,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvFeatureContent,
      @NonNull TextView tvFeatureName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.rivAvatar = rivAvatar;
    this.rivFeatureAvatar = rivFeatureAvatar;
    this.tvAvatarContent = tvAvatarContent;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvFeatureContent = tvFeatureContent;
    this.tvFeatureName = tvFeatureName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens through
    // addView just after and only when the flag is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated root, so it serves both inflate and callers that obtained this
   * layout's root some other way; lookups run from flLeft to tvName and the first absent one
   * decides the error.
   */
  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.flLeft;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rivFeatureAvatar;
      RoundView rivFeatureAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivFeatureAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatarContent;
      TextView tvAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFeatureContent;
      TextView tvFeatureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureContent == null) {
        break missingId;
      }

      id = R.id.tvFeatureName;
      TextView tvFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; arguments must follow the constructor's
      // parameter order, because several share a type and a swap would still compile.
      return new FragmentCommentListBinding((RelativeLayout) rootView, flLeft, rivAvatar,
          rivFeatureAvatar, tvAvatarContent, tvComment, tvDate, tvFeatureContent, tvFeatureName,
          tvName);
    }
    // id still holds the value set just before the failed check, e.g. R.id.tvDate when only tvDate
    // is absent, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
