/*
 * Holds typed references to the views of the layout_alter_sheet layout: a LinearLayout root, a
 * content LinearLayout, a ScrollView, and cancel and title TextViews. inflate builds the view tree
 * and passes it to bind, which looks up all four children by ID and throws a NullPointerException
 * naming the first one missing.
 */
package com.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.R;

public final class LayoutAlterSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * layoutSv is found by its own ID, so nothing here ties it to layoutContent.
   */
  @NonNull
  public final ScrollView layoutSv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private LayoutAlterSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ScrollView layoutSv, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutSv = layoutSv;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params; when attachToParent is true it must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.layout_alter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlterSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookups run in field order from layoutContent to tvTitle, and the first missing ID ends the
    // block.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSv;
      ScrollView layoutSv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new LayoutAlterSheetBinding((LinearLayout) rootView, layoutContent, layoutSv, tvCancel,
          tvTitle);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
