/*
 * Binds the guide_wallet_page1 layout. inflate builds the view tree with a RelativeLayout root,
 * and bind resolves its two required descendants, btnNext and ivGuide. If either is missing, bind
 * throws a NullPointerException that names the first one missing.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class GuideWalletPage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivGuide;

  private GuideWalletPage1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWalletPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWalletPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout root that bind expects, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.guide_wallet_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWalletPage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnNext is checked first, so when both views are missing the message names btnNext and
      // ivGuide is never looked up.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes the layout root is a
      // RelativeLayout.
      return new GuideWalletPage1Binding((RelativeLayout) rootView, btnNext, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
