/*
 * Lets callers reach the dialog_fragment_feature_link layout's two icons, URL field and text view
 * as typed fields. inflate builds the view tree and hands it to bind. bind looks up closeDialog,
 * delete, etUrl and urlComplete in that order and builds the holder only when all four exist;
 * otherwise it throws, naming the missing id. getRoot gives the LinearLayout root a dialog
 * fragment would return as its view.
 */
package com.teldavex.wallet.feature.databinding;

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

import com.teldavex.wallet.feature.R;

/**
 * Holds the views of dialog_fragment_feature_link: closeDialog, delete, etUrl, urlComplete, each
 * looked up once in bind and never null afterwards.
 */
public final class DialogFragmentFeatureLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView urlComplete;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private DialogFragmentFeatureLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDialog, @NonNull ImageView delete, @NonNull EditText etUrl,
      @NonNull TextView urlComplete) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.delete = delete;
    this.etUrl = etUrl;
    this.urlComplete = urlComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFeatureLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFeatureLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching is done by
    // hand below when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_feature_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFeatureLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // Each failed lookup leaves the labelled block with id set to the view it wanted. If
    // urlComplete alone is missing, the other three were found and the message names urlComplete.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.etUrl;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.urlComplete;
      TextView urlComplete = ViewBindings.findChildViewById(rootView, id);
      if (urlComplete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentFeatureLinkBinding((LinearLayout) rootView, closeDialog, delete,
          etUrl, urlComplete);
    }
    // Built only on the failing path; getResourceName gives the package:type/name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
