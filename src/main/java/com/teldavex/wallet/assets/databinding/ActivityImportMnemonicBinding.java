/*
 * Binds activity_import_mnemonic, pairing an EditText with an included layout whose own
 * LayoutImportStyleBinding is built inside bind. inflate inflates detached and forwards to bind.
 * bind finds etInput first, then inLayout, and only when both exist does it create the nested
 * binding and store it with the LinearLayout root.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class ActivityImportMnemonicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LayoutImportStyleBinding inLayout;

  private ActivityImportMnemonicBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LayoutImportStyleBinding inLayout) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inLayout = inLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportMnemonicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inLayout;
      // inLayout is fetched as a plain View because it is the root of the included layout. Lookups
      // of its children are left to LayoutImportStyleBinding.bind, which this block calls only
      // after the null check passes.
      View inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }
      LayoutImportStyleBinding binding_inLayout = LayoutImportStyleBinding.bind(inLayout);

      return new ActivityImportMnemonicBinding((LinearLayout) rootView, etInput, binding_inLayout);
    }
    // Reached only by a break, with id holding whichever of etInput or inLayout was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
