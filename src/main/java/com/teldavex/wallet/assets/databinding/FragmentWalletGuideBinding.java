/*
 * Binds the fragment_wallet_guide layout, whose root is a FrameLayout, to typed fields: inflate
 * builds the view tree and hands its root to bind. bind resolves seven descendants by ID in a
 * fixed order and throws on the first one missing. closePage is not looked up, because it is the
 * root view itself, so the closePage field and getRoot return the same object.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class FragmentWalletGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnAccount;

  @NonNull
  public final RelativeLayout btnCreate;

  @NonNull
  public final FrameLayout closePage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRoot;

  @NonNull
  public final FrameLayout leftIvAccount;

  @NonNull
  public final FrameLayout leftIvCreate;

  @NonNull
  public final FrameLayout tipLayout;

  /**
   * bind passes the same object as rootView and closePage, so any change made through either field
   * affects one view.
   */
  private FragmentWalletGuideBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnAccount, @NonNull RelativeLayout btnCreate,
      @NonNull FrameLayout closePage, @NonNull ImageView ivClose, @NonNull ImageView ivRoot,
      @NonNull FrameLayout leftIvAccount, @NonNull FrameLayout leftIvCreate,
      @NonNull FrameLayout tipLayout) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnCreate = btnCreate;
    this.closePage = closePage;
    this.ivClose = ivClose;
    this.ivRoot = ivRoot;
    this.leftIvAccount = leftIvAccount;
    this.leftIvCreate = leftIvCreate;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout root. The parent, if given, only
    // supplies LayoutParams until the root is added below.
    View root = inflater.inflate(R.layout.fragment_wallet_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAccount;
      RelativeLayout btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      // Right after this lookup, closePage is taken from the root by a cast instead of by ID,
      // because findChildViewById searches only descendants and would not find the root. id is not
      // updated for it, so the missing-ID message can never name closePage.
      id = R.id.btnCreate;
      RelativeLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // The root view itself is the closePage layout
      FrameLayout closePage = (FrameLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRoot;
      ImageView ivRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoot == null) {
        break missingId;
      }

      id = R.id.leftIvAccount;
      FrameLayout leftIvAccount = ViewBindings.findChildViewById(rootView, id);
      if (leftIvAccount == null) {
        break missingId;
      }

      id = R.id.leftIvCreate;
      FrameLayout leftIvCreate = ViewBindings.findChildViewById(rootView, id);
      if (leftIvCreate == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      FrameLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes a FrameLayout root, and
      // closePage here is that same root.
      return new FragmentWalletGuideBinding((FrameLayout) rootView, btnAccount, btnCreate,
          closePage, ivClose, ivRoot, leftIvAccount, leftIvCreate, tipLayout);
    }
    // For example, if only tipLayout is absent, id still equals R.id.tipLayout here and the
    // message ends in id/tipLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
