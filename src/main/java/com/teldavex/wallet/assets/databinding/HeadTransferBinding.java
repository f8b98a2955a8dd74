/*
 * Gives typed access to the three TextViews of the head_transfer layout, which sits under a
 * LinearLayout root. inflate builds the views and forwards them to bind. bind finds tvDirectly,
 * tvNoteBook and tvQrCode in that order and fails fast on the first missing ID.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class HeadTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDirectly;

  @NonNull
  public final TextView tvNoteBook;

  @NonNull
  public final TextView tvQrCode;

  private HeadTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDirectly,
      @NonNull TextView tvNoteBook, @NonNull TextView tvQrCode) {
    this.rootView = rootView;
    this.tvDirectly = tvDirectly;
    this.tvNoteBook = tvNoteBook;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the explicit addView below is the only place the root joins
    // parent. Calling with attachToParent true and no parent throws.
    View root = inflater.inflate(R.layout.head_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTransferBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first null lookup, carrying its ID in id. For example, a
    // layout lacking tvNoteBook and tvQrCode reports only tvNoteBook.
    missingId: {
      id = R.id.tvDirectly;
      TextView tvDirectly = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectly == null) {
        break missingId;
      }

      id = R.id.tvNoteBook;
      TextView tvNoteBook = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteBook == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      return new HeadTransferBinding((LinearLayout) rootView, tvDirectly, tvNoteBook, tvQrCode);
    }
    // The numeric ID is turned back into its resource name so the exception message is readable.
    // It is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
