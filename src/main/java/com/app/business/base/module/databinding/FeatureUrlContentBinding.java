/*
 * Binds the feature_url_content layout to six typed fields under a LinearLayout root: a
 * FrameLayout, a RoundView, an ExpandableTextView, two TextViews and an inner LinearLayout.
 * inflate produces the root and passes it to bind, which resolves each field by id in declaration
 * order. Only a fully resolved set reaches the private constructor. Otherwise the first id that
 * resolves to null is named in a NullPointerException.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.widget.ExpandableTextView;
import com.app.business.base.module.R;
import com.app.common.widget.RoundView;

public final class FeatureUrlContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout leftAvatar;

  @NonNull
  public final RoundView rivIcon;

  @NonNull
  public final ExpandableTextView tvContentUrl;

  @NonNull
  public final TextView tvUrlContent;

  @NonNull
  public final TextView tvUrlTitle;

  /**
   * A LinearLayout nested inside the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout urlLayout;

  private FeatureUrlContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout leftAvatar, @NonNull RoundView rivIcon,
      @NonNull ExpandableTextView tvContentUrl, @NonNull TextView tvUrlContent,
      @NonNull TextView tvUrlTitle, @NonNull LinearLayout urlLayout) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.rivIcon = rivIcon;
    this.tvContentUrl = tvContentUrl;
    this.tvUrlContent = tvUrlContent;
    this.tvUrlTitle = tvUrlTitle;
    this.urlLayout = urlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureUrlContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureUrlContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root. Attaching happens only in the next
    // step, and a true attachToParent needs a non-null parent there.
    View root = inflater.inflate(R.layout.feature_url_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureUrlContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in order. A failure at urlLayout, the last one, means the first five all
    // succeeded, and id holds R.id.urlLayout when the block is left.
    missingId: {
      id = R.id.leftAvatar;
      FrameLayout leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.rivIcon;
      RoundView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tvContentUrl;
      ExpandableTextView tvContentUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUrl == null) {
        break missingId;
      }

      id = R.id.tvUrlContent;
      TextView tvUrlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlContent == null) {
        break missingId;
      }

      id = R.id.tvUrlTitle;
      TextView tvUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlTitle == null) {
        break missingId;
      }

      id = R.id.urlLayout;
      LinearLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlLayout == null) {
        break missingId;
      }

      return new FeatureUrlContentBinding((LinearLayout) rootView, leftAvatar, rivIcon,
          tvContentUrl, tvUrlContent, tvUrlTitle, urlLayout);
    }
    // Reached only through a break, so id is always one of the six ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
