/*
 * Binds the activity_share_app layout, whose root is a NestedScrollView, to typed fields for its
 * two child views. Both inflate overloads end in bind, which builds the binding only if both views
 * are found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.mine.R;

public final class ActivityShareAppBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Non-null on any built binding, because bind checks both lookups before calling the private
   * constructor.
   */
  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivShareBg;

  private ActivityShareAppBinding(@NonNull NestedScrollView rootView, @NonNull Button btnShare,
      @NonNull ImageView ivShareBg) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivShareBg = ivShareBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the LayoutParams here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAppBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so if btnShare is found but ivShareBg is not, the thrown message
    // names ivShareBg.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivShareBg;
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityShareAppBinding((NestedScrollView) rootView, btnShare, ivShareBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
