/*
 * Binds the activity_chain_create_wallet layout. inflate builds the tree from the layout resource
 * and hands it to bind, which finds the child with ID inLayout, wraps it in its own
 * LayoutImportStyleBinding, and stores it with the LinearLayout root. A missing child stops
 * binding with a NullPointerException naming the absent ID, so a layout edit that drops or renames
 * it fails at bind time instead of at first use.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class ActivityChainCreateWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutImportStyleBinding inLayout;

  private ActivityChainCreateWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutImportStyleBinding inLayout) {
    this.rootView = rootView;
    this.inLayout = inLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChainCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChainCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chain_create_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChainCreateWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the ID that was not
    // found; only the path where every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.inLayout;
      View inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }
      LayoutImportStyleBinding binding_inLayout = LayoutImportStyleBinding.bind(inLayout);

      return new ActivityChainCreateWalletBinding((LinearLayout) rootView, binding_inLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
