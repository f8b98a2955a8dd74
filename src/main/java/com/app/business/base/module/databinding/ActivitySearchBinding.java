/*
 * Binding for the activity_search layout. bind resolves nine children under a LinearLayout root,
 * among them a RecyclerView, a BGAFlowLayout and an included header. The header is wrapped in its
 * own HeadSearchTopBinding. inflate builds the tree and delegates to bind, which throws naming the
 * first id it cannot find.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.BGAFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAFlowLayout flowLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout toDAppLayout;

  /**
   * Nested binding for the included header, built from the view with id topLayout.
   */
  @NonNull
  public final HeadSearchTopBinding topLayout;

  @NonNull
  public final TextView tvInput;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull BGAFlowLayout flowLayout, @NonNull RelativeLayout historyLayout,
      @NonNull ImageView ivDelete, @NonNull TextView left, @NonNull ImageView right,
      @NonNull RecyclerView rvList, @NonNull RelativeLayout toDAppLayout,
      @NonNull HeadSearchTopBinding topLayout, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.historyLayout = historyLayout;
    this.ivDelete = ivDelete;
    this.left = left;
    this.right = right;
    this.rvList = rvList;
    this.toDAppLayout = toDAppLayout;
    this.topLayout = topLayout;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root passed to bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Views are looked up in a fixed order; the first null breaks out to the throw.
    missingId: {
      id = R.id.flowLayout;
      BGAFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toDAppLayout;
      RelativeLayout toDAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDAppLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // Found as a plain View because its children are resolved by HeadSearchTopBinding.bind, not
      // here.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs before tvInput is checked, so a failure inside the header's own bind surfaces before
      // a missing tvInput would.
      HeadSearchTopBinding binding_topLayout = HeadSearchTopBinding.bind(topLayout);

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, flowLayout, historyLayout,
          ivDelete, left, right, rvList, toDAppLayout, binding_topLayout, tvInput);
    }
    // The message carries the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
