/*
 * Holds typed references to the views of the dialog_fragment_progress layout: a FrameLayout root,
 * a LoadingView and a label TextView. inflate builds the views and passes them to bind, which
 * finds both children by ID and throws a NullPointerException naming the first one missing.
 */
package com.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.R;
import com.app.common.widget.LoadingView;

public final class DialogFragmentProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView ivLoadingAnim;

  @NonNull
  public final TextView tvLabel;

  private DialogFragmentProgressBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView ivLoadingAnim, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here; when attachToParent is true it must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProgressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // ivLoadingAnim is looked up before tvLabel, so if both are missing the message names
    // ivLoadingAnim.
    missingId: {
      id = R.id.ivLoadingAnim;
      LoadingView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new DialogFragmentProgressBinding((FrameLayout) rootView, ivLoadingAnim, tvLabel);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
