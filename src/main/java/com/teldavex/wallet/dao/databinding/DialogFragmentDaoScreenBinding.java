/*
 * Wraps the dialog_fragment_dao_screen layout in a binding that exposes only its LinearLayout
 * root. There are no child ids to resolve, so bind cannot fail on a missing view.
 */
package com.teldavex.wallet.dao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldavex.wallet.dao.R;

public final class DialogFragmentDaoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFragmentDaoScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDaoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDaoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_dao_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDaoScreenBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here. This check is what makes a null argument throw
    // NullPointerException instead of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DialogFragmentDaoScreenBinding((LinearLayout) rootView);
  }
}
