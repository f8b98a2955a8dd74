/*
 * Gives typed access to a Button and a TextView in the fragment_export_keystore layout, whose root
 * is a NestedScrollView. The inflate methods inflate the layout and pass it to bind. bind looks up
 * btnCopy first and then tvKeystore. It builds the binding only if both exist and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class FragmentExportKeystoreBinding implements ViewBinding {
  /**
   * Because the root is a NestedScrollView, the content inside can scroll when it is taller than
   * the screen; bind casts the given view to this class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final TextView tvKeystore;

  /**
   * Called only from bind, after both lookups succeeded.
   */
  private FragmentExportKeystoreBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCopy, @NonNull TextView tvKeystore) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.tvKeystore = tvKeystore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportKeystoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added with addView
   * after inflating.
   */
  @NonNull
  public static FragmentExportKeystoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_export_keystore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportKeystoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Looked up first, so if both views are missing, only btnCopy appears in the message.
      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvKeystore;
      TextView tvKeystore = ViewBindings.findChildViewById(rootView, id);
      if (tvKeystore == null) {
        break missingId;
      }

      return new FragmentExportKeystoreBinding((NestedScrollView) rootView, btnCopy, tvKeystore);
    }
    // The int id becomes its full resource name, so a missing tvKeystore gives a message ending in
    // ":id/tvKeystore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
