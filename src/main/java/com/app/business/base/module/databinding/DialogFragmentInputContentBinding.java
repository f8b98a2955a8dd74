/*
 * Turns the inflated dialog_fragment_input_content layout into typed references: inflate creates
 * the views and hands the root to bind, which looks up cancelBtn, confirmBtn and etInput in that
 * order and throws, naming the id, at the first one that is absent.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

/**
 * Holds the views of dialog_fragment_input_content: cancelBtn, confirmBtn, etInput, each looked up
 * once in bind and never null afterwards.
 */
public final class DialogFragmentInputContentBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText etInput;

  /**
   * Only bind calls this, after all three lookups found a view.
   */
  private DialogFragmentInputContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of by the inflater; true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_input_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInputContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // A break from this labelled block skips the return and reaches the throw.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the failing id.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The generic lookup is typed by the variable, so another view class under etInput fails at
      // this assignment.
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogFragmentInputContentBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          etInput);
    }
    // The full resource name, such as package:id/etInput, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
