/*
 * Binds the activity_create_hd_wallet layout, whose only bound child is the included view
 * inLayout. Both inflate overloads funnel into bind. bind looks up that child, builds a nested
 * LayoutImportStyleBinding from it, and keeps it beside the LinearLayout root. If the child is
 * absent, the code throws a NullPointerException carrying its resource name instead of returning a
 * partly filled binding.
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

public final class ActivityCreateHdWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutImportStyleBinding inLayout;

  private ActivityCreateHdWalletBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCreateHdWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateHdWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout parameters; attaching
    // happens explicitly, so passing true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_create_hd_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateHdWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inLayout;
      View inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }
      LayoutImportStyleBinding binding_inLayout = LayoutImportStyleBinding.bind(inLayout);

      return new ActivityCreateHdWalletBinding((LinearLayout) rootView, binding_inLayout);
    }
    // getResourceName turns the int ID into its full package:id/name form, so the message shows
    // the view's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
