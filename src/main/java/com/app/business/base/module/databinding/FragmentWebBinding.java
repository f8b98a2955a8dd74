/*
 * Binds the web fragment layout to typed fields: a FrameLayout root with a ProgressBar, a
 * ProgressWheel and a Web3View. inflate builds the view tree and hands it to bind. bind looks up
 * the three children in order and stops at the first one absent, throwing with its resource name.
 * The returned object keeps the root and the three views for the caller's lifetime of that view
 * tree.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.business.base.module.web3.Web3View;
import com.app.common.widget.progress.ProgressWheel;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final Web3View webView;

  private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressWeb,
      @NonNull ProgressWheel progressWheel, @NonNull Web3View webView) {
    this.rootView = rootView;
    this.progressWeb = progressWeb;
    this.progressWheel = progressWheel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters; the view is added
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run progressWeb, progressWheel, webView, and only the first missing id is reported
    // even if several are absent.
    missingId: {
      id = R.id.progressWeb;
      ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.webView;
      Web3View webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, matching the
      // FrameLayout type that getRoot returns.
      return new FragmentWebBinding((FrameLayout) rootView, progressWeb, progressWheel, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
