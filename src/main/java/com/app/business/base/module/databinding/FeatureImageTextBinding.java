/*
 * Binds the feature_image_text layout: a LinearLayout root with a FrameLayout, a RoundView, a
 * RecyclerView and an ExpandableTextView, each exposed as a final field. Callers get an instance
 * from inflate, which inflates and then calls bind, or from bind on an existing root. bind
 * verifies all four children before constructing anything.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.widget.ExpandableTextView;
import com.app.business.base.module.R;
import com.app.common.widget.RoundView;

public final class FeatureImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avatarView;

  @NonNull
  public final RoundView rivImage;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final ExpandableTextView tvContentImageText;

  private FeatureImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avatarView, @NonNull RoundView rivImage, @NonNull RecyclerView rvImage,
      @NonNull ExpandableTextView tvContentImageText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.rivImage = rivImage;
    this.rvImage = rvImage;
    this.tvContentImageText = tvContentImageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind needs. The root is then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.feature_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so it always names the view being looked up. With
    // avatarView and rivImage present but rvImage missing, the block is left holding R.id.rvImage.
    missingId: {
      id = R.id.avatarView;
      FrameLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.rivImage;
      RoundView rivImage = ViewBindings.findChildViewById(rootView, id);
      if (rivImage == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvContentImageText;
      ExpandableTextView tvContentImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentImageText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, after all four lookups have passed.
      return new FeatureImageTextBinding((LinearLayout) rootView, avatarView, rivImage, rvImage,
          tvContentImageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
