/*
 * Binds the guide_wallet_page layout, a RelativeLayout root with cancel and next Buttons and one
 * TextView, to public fields. inflate creates the tree and always routes through bind. bind
 * resolves btnCancel, btnNext and text in that order and builds the binding only when all three
 * are found.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class GuideWalletPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView text;

  private GuideWalletPageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWalletPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWalletPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to compute layout params, because the inflater is told not to
    // attach. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.guide_wallet_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWalletPageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which ID an error names when several are missing. If both btnCancel
    // and text are absent, only btnCancel is reported, because the block exits at the first null.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind rejects any other root type with
      // ClassCastException, even when all three children exist.
      return new GuideWalletPageBinding((RelativeLayout) rootView, btnCancel, btnNext, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
