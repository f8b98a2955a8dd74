/*
 * Binds the activity_push_feature layout, whose LinearLayout root holds a TopicEditText, a photo
 * RecyclerView and four TextViews. inflate inflates unattached, adds the root to parent if asked,
 * and passes it to bind. bind looks up the six ids in a fixed order, setting id before each
 * lookup, and either builds the binding with all six or throws naming the first that failed. The
 * object holds only these references and no state of its own.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.widget.topic.TopicEditText;
import com.teldavex.wallet.feature.R;

/**
 * Holds the views of activity_push_feature: etContent, ivImageText, rvPhoto, tvContentNum,
 * tvLookStatus, tvRewardStatus, each looked up once in bind and never null afterwards.
 */
public final class ActivityPushFeatureBinding implements ViewBinding {
  /**
   * getRoot returns this view, which bind obtains by casting the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopicEditText etContent;

  /**
   * ivImageText is typed as a TextView here, so it offers TextView methods, not ImageView ones.
   */
  @NonNull
  public final TextView ivImageText;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvLookStatus;

  @NonNull
  public final TextView tvRewardStatus;

  /**
   * The constructor is private, so instances come only from bind with all six views present.
   */
  private ActivityPushFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TopicEditText etContent, @NonNull TextView ivImageText,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvContentNum, @NonNull TextView tvLookStatus,
      @NonNull TextView tvRewardStatus) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivImageText = ivImageText;
    this.rvPhoto = rvPhoto;
    this.tvContentNum = tvContentNum;
    this.tvLookStatus = tvLookStatus;
    this.tvRewardStatus = tvRewardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload never attaches the root, because it passes a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView returns the same root in both cases. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushFeatureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // A break jumps past the return to the throw, with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.etContent;
      TopicEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // If ivImageText is missing, id is already R.id.ivImageText when the break exits, and the
      // message names it.
      id = R.id.ivImageText;
      TextView ivImageText = ViewBindings.findChildViewById(rootView, id);
      if (ivImageText == null) {
        break missingId;
      }

      // rvPhoto must be a RecyclerView in the layout, since the lookup result is assigned to that
      // type.
      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvContentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tvLookStatus;
      TextView tvLookStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLookStatus == null) {
        break missingId;
      }

      id = R.id.tvRewardStatus;
      TextView tvRewardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardStatus == null) {
        break missingId;
      }

      // This line runs only when all six lookups returned views, so every public field is
      // non-null.
      return new ActivityPushFeatureBinding((LinearLayout) rootView, etContent, ivImageText,
          rvPhoto, tvContentNum, tvLookStatus, tvRewardStatus);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
