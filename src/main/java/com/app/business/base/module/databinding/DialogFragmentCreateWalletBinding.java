/*
 * Inflates or wraps the dialog_fragment_create_wallet layout and holds its Button and title
 * FrameLayout in final fields, with a LinearLayoutCompat as the root. bind finds both children in
 * order and either builds the binding or throws NullPointerException naming the first ID it did
 * not find.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentCreateWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final FrameLayout layoutTitle;

  private DialogFragmentCreateWalletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnKnow, @NonNull FrameLayout layoutTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; the root joins parent in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_create_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCreateWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failed view; with btnKnow
    // found and layoutTitle missing, the message names layoutTitle.
    missingId: {
      id = R.id.btnKnow;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; getRoot returns that same
      // typed reference.
      return new DialogFragmentCreateWalletBinding((LinearLayoutCompat) rootView, btnKnow,
          layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
