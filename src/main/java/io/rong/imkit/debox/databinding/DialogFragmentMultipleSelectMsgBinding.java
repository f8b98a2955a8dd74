/*
 * Binds the dialog_fragment_multiple_select_msg layout, which exposes no child views, only its
 * LinearLayout root. inflate creates the view tree and bind wraps it, so getRoot is the only way
 * to reach the layout's contents through this class.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.debox.R;

import java.util.Objects;

public final class DialogFragmentMultipleSelectMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFragmentMultipleSelectMsgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMultipleSelectMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMultipleSelectMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_multiple_select_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMultipleSelectMsgBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null check is the only validation. It throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new DialogFragmentMultipleSelectMsgBinding((LinearLayout) rootView);
  }
}
