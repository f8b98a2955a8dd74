/*
 * Binds the feature_im_content layout to a RecyclerView, an ExpandableTextView and a TextView
 * under a LinearLayout root. inflate inflates the layout and passes the root to bind, which
 * resolves every child by id and fails on the first one it cannot find.
 */
package com.app.business.base.module.databinding;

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

import com.app.base.business.widget.ExpandableTextView;
import com.app.business.base.module.R;

public final class FeatureImContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final ExpandableTextView tvContentIm;

  @NonNull
  public final TextView tvMoreList;

  /**
   * Stores views that bind has already verified. The fields are final, so one binding always
   * refers to the same view objects.
   */
  private FeatureImContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMessage, @NonNull ExpandableTextView tvContentIm,
      @NonNull TextView tvMoreList) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.tvContentIm = tvContentIm;
    this.tvMoreList = tvMoreList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureImContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureImContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the root is attached only by the addView call. That
    // call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feature_im_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureImContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tvContentIm;
      // The lookup is typed by the local variable. If the view under this id is of another type,
      // the implicit cast at this assignment throws ClassCastException; a null result still falls
      // through to the missing-id path.
      ExpandableTextView tvContentIm = ViewBindings.findChildViewById(rootView, id);
      if (tvContentIm == null) {
        break missingId;
      }

      id = R.id.tvMoreList;
      TextView tvMoreList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreList == null) {
        break missingId;
      }

      return new FeatureImContentBinding((LinearLayout) rootView, rvMessage, tvContentIm,
          tvMoreList);
    }
    // id holds whichever of the three ids was being looked up when the break happened, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
