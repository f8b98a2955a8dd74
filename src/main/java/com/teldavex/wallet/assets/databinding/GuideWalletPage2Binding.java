/*
 * Wraps the guide_wallet_page2 layout as typed fields: a RelativeLayout root holding one Button
 * and one ImageView. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each child by ID and either returns a filled instance or throws, naming the first ID it could
 * not find.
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

public final class GuideWalletPage2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivGuide;

  private GuideWalletPage2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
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
  public static GuideWalletPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWalletPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params for root
    // without attaching it. The flag is then honoured by an explicit addView, so a true flag with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.guide_wallet_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWalletPage2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. For example,
    // if btnNext is found but ivGuide is absent, id ends as R.id.ivGuide and the message names
    // ivGuide.
    missingId: {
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

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new GuideWalletPage2Binding((RelativeLayout) rootView, btnNext, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
