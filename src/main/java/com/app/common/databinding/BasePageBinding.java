/*
 * Holds typed references to the views of the base_page layout. The LinearLayout root is also
 * exposed as fBasePage, a FrameLayout and a LinearLayout are found by ID, and three included
 * layouts are wrapped in their own bindings. inflate builds the view tree and passes it to bind.
 * bind looks up each required child by ID and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.R;

public final class BasePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout defaultView;

  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final LayoutErrorBinding errorLayout;

  @NonNull
  public final LinearLayout fBasePage;

  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final LinearLayout otherLayout;

  private BasePageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout defaultView,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull LayoutErrorBinding errorLayout,
      @NonNull LinearLayout fBasePage, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull LinearLayout otherLayout) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.fBasePage = fBasePage;
    this.loadingLayout = loadingLayout;
    this.otherLayout = otherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout params.
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.base_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // IDs are checked in field order, and id always holds the ID being looked up, so the message
    // names the first missing view.
    missingId: {
      id = R.id.defaultView;
      FrameLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Each included view is wrapped in its binding as soon as it is found, before the next
      // lookup runs.
      LayoutEmptyBinding binding_emptyLayout = LayoutEmptyBinding.bind(emptyLayout);

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorLayout = LayoutErrorBinding.bind(errorLayout);

      // The root itself serves as fBasePage, so there is no lookup for it; this cast requires the
      // root to be a LinearLayout.
      LinearLayout fBasePage = (LinearLayout) rootView;

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      return new BasePageBinding((LinearLayout) rootView, defaultView, binding_emptyLayout,
          binding_errorLayout, fBasePage, binding_loadingLayout, otherLayout);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
