/*
 * Turns the inflated dialog_fragment_input_fee layout into typed references: inflate creates the
 * views and passes the root to bind, which finds btnCancel, btnJoin and etVdbxCount by id in that
 * order and builds the binding only when all three exist; the first missing one ends bind with an
 * exception naming it.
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
 * Holds the views of dialog_fragment_input_fee: btnCancel, btnJoin, etVdbxCount, each looked up
 * once in bind and never null afterwards.
 */
public final class DialogFragmentInputFeeBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final EditText etVdbxCount;

  /**
   * Private, so every instance comes from a bind whose lookups all succeeded.
   */
  private DialogFragmentInputFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnJoin, @NonNull EditText etVdbxCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.etVdbxCount = etVdbxCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInputFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the caller adds getRoot wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInputFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_input_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInputFeeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // Any break leaves this block early and goes to the throw; the return is reached only when
    // nothing broke.
    missingId: {
      // Assigned before each lookup, so id names the failing view once the block is left.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.etVdbxCount;
      // Typed by the variable; a view of another class under this id fails at the assignment.
      EditText etVdbxCount = ViewBindings.findChildViewById(rootView, id);
      if (etVdbxCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws for any other root type.
      return new DialogFragmentInputFeeBinding((LinearLayout) rootView, btnCancel, btnJoin,
          etVdbxCount);
    }
    // getResourceName yields a readable name such as package:id/etVdbxCount for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
