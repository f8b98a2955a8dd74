/*
 * Binds the dialog_fragment_white_url layout to three typed TextView fields under a LinearLayout
 * root. inflate builds the view tree and hands its root to bind, which finds each child or throws,
 * so a returned binding always holds all three views.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentWhiteUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView urlTv;

  private DialogFragmentWhiteUrlBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView confirmBtn, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.confirmBtn = confirmBtn;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWhiteUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWhiteUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching. Attaching is done only by the addView that
    // follows when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_white_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWhiteUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order btnCancel, confirmBtn, urlTv. If both confirmBtn and urlTv are
    // missing, the block exits at confirmBtn and only that name reaches the exception.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.urlTv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFragmentWhiteUrlBinding((LinearLayout) rootView, btnCancel, confirmBtn,
          urlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
