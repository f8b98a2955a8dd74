/*
 * Binds the activity_dapp_search layout: a FrameLayout named fragment and an included header held
 * as a nested HeadSearchTopBinding. inflate inflates without attaching and passes the root to
 * bind. bind finds fragment first, then topLayout, and either wraps both or throws with the first
 * id it could not find.
 */
package com.teldavex.wallet.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.databinding.HeadSearchTopBinding;
import com.teldavex.wallet.browse.R;

/**
 * Binds R.layout.activity_dapp_search: the search row and the container of the results.
 */
public final class ActivityDappSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  /**
   * This field is the header's own binding object, not a view. Its child views are reached through
   * it.
   */
  @NonNull
  public final HeadSearchTopBinding topLayout;

  private ActivityDappSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull HeadSearchTopBinding topLayout) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dapp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the message after the block names whichever view broke
    // out.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.topLayout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The included header is handed to its own binding, which resolves the views inside it. This
      // binding only checks that the include's root exists.
      HeadSearchTopBinding bindingTopLayout = HeadSearchTopBinding.bind(topLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDappSearchBinding((LinearLayout) rootView, fragment, bindingTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
