/*
 * Binds the head_dao_mine layout, whose LinearLayout root holds two TextViews, btnCreate and
 * tvError. inflate inflates unattached, adds the root to parent only on request, and calls bind.
 * bind finds btnCreate, then tvError, and throws naming the first one that is missing.
 */
package com.teldavex.wallet.dao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.dao.R;

/**
 * Holds the views of head_dao_mine: btnCreate, tvError, each looked up once in bind and never null
 * afterwards.
 */
public final class HeadDaoMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCreate is a TextView in this layout, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView tvError;

  /**
   * The constructor is private, so every instance comes from bind with both views present.
   */
  private HeadDaoMineBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreate,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDaoMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDaoMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the same root either way. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.head_dao_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDaoMineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded. The root must be a LinearLayout or
      // the cast throws.
      return new HeadDaoMineBinding((LinearLayout) rootView, btnCreate, tvError);
    }
    // The int id is turned into its resource name for the error. If tvError is absent, the message
    // names tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
