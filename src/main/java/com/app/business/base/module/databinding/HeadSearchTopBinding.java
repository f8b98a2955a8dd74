/*
 * Binds the search header layout to typed fields: an input EditText, a delete ImageView, a
 * ProgressWheel, a LinearLayout and a cancel TextView under a LinearLayout root. The header can be
 * inflated on its own through inflate. It can also be bound inside a larger layout, as
 * FragmentGroupMembersBinding does by passing the already inflated header view to bind. Either way
 * bind checks all five children before building the object, so every field is non-null afterwards.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.progress.ProgressWheel;

public final class HeadSearchTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivInputDelete;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final LinearLayout rightSearch;

  @NonNull
  public final TextView tvCancel;

  private HeadSearchTopBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivInputDelete, @NonNull ProgressWheel progress,
      @NonNull LinearLayout rightSearch, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivInputDelete = ivInputDelete;
    this.progress = progress;
    this.rightSearch = rightSearch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.head_search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSearchTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Children are found in the order etInput, ivInputDelete, progress, rightSearch, tvCancel. The
    // first null breaks out with id still set to that child's id.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivInputDelete;
      ImageView ivInputDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivInputDelete == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rightSearch;
      LinearLayout rightSearch = ViewBindings.findChildViewById(rootView, id);
      if (rightSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, which also holds when the header is
      // bound from inside another layout.
      return new HeadSearchTopBinding((LinearLayout) rootView, etInput, ivInputDelete, progress,
          rightSearch, tvCancel);
    }
    // For example, with tvCancel absent, id holds R.id.tvCancel and the message ends with its
    // package:id/tvCancel resource name. When reached from a containing binding, this exception
    // passes up through that binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
