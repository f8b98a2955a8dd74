/*
 * Binds the layout from R.layout.item_feature_comment into an object with twelve typed child
 * views, among them a RecyclerView, a ProgressWheel and a RoundView. A caller gets an instance
 * either from inflate, which inflates and then calls bind, or from bind on an existing root. bind
 * finds each child by id in a fixed order and passes them all to the private constructor. If any
 * child is absent, bind throws instead of returning a partly filled object, so every field of a
 * returned instance refers to a real view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.app.common.widget.progress.ProgressWheel;
import com.teldavex.wallet.feature.R;

public final class ItemFeatureCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutMoreComment;

  @NonNull
  public final ProgressWheel progressMore;

  @NonNull
  public final RoundView rivAvatar;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager on it, so
   * the caller has to supply them.
   */
  @NonNull
  public final RecyclerView rvSecondComments;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout showMoreLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreClose;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * All twelve views arrive already checked by bind; the root stays private and is exposed only
   * through getRoot.
   */
  private ItemFeatureCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutMoreComment, @NonNull ProgressWheel progressMore,
      @NonNull RoundView rivAvatar, @NonNull RecyclerView rvSecondComments,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout showMoreLayout,
      @NonNull TextView tvComment, @NonNull TextView tvDatetime, @NonNull TextView tvMore,
      @NonNull TextView tvMoreClose, @NonNull TextView tvUserName,
      @NonNull RelativeLayout userInfoLayout) {
    this.rootView = rootView;
    this.layoutMoreComment = layoutMoreComment;
    this.progressMore = progressMore;
    this.rivAvatar = rivAvatar;
    this.rvSecondComments = rvSecondComments;
    this.secondLayout = secondLayout;
    this.showMoreLayout = showMoreLayout;
    this.tvComment = tvComment;
    this.tvDatetime = tvDatetime;
    this.tvMore = tvMore;
    this.tvMoreClose = tvMoreClose;
    this.tvUserName = tvUserName;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind expects;
    // attaching, if asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.item_feature_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twelve lookups from layoutMoreComment to userInfoLayout; with, say, tvMore and
   * tvMoreClose both missing, the block is left at tvMore, and that is the id reported.
   */
  @NonNull
  public static ItemFeatureCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.layoutMoreComment;
      RelativeLayout layoutMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreComment == null) {
        break missingId;
      }

      id = R.id.progressMore;
      ProgressWheel progressMore = ViewBindings.findChildViewById(rootView, id);
      if (progressMore == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rvSecondComments;
      // The lookup is cast to RecyclerView on assignment, so a view of another type with this id
      // throws ClassCastException before the null check.
      RecyclerView rvSecondComments = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondComments == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.showMoreLayout;
      LinearLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLayout == null) {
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

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreClose;
      TextView tvMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreClose == null) {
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

      // The cast needs rootView to be a LinearLayout; arguments follow the constructor's parameter
      // order, where many share a type and a misplacement would not be caught at compile time.
      return new ItemFeatureCommentBinding((LinearLayout) rootView, layoutMoreComment, progressMore,
          rivAvatar, rvSecondComments, secondLayout, showMoreLayout, tvComment, tvDatetime, tvMore,
          tvMoreClose, tvUserName, userInfoLayout);
    }
    // Looks up the resource name of the id left by the break; the thrown type is
    // NullPointerException, so callers handling the missing-view case must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
