/*
 * Holds typed references to the views of the item_sheet layout: a LinearLayout root, a divider
 * view and a TextView. inflate builds the views and passes them to bind, which looks up both
 * children by ID and throws a NullPointerException naming the first one missing.
 */
package com.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.R;

public final class ItemSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line is typed as a plain View, so a view of any class with that ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSheet;

  private ItemSheetBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvSheet) {
    this.rootView = rootView;
    this.line = line;
    this.tvSheet = tvSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvSheet;
      TextView tvSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvSheet == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new ItemSheetBinding((LinearLayout) rootView, line, tvSheet);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
