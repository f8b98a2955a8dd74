/*
 * Holds typed references to the views of the layout_banner_top layout, a LinearLayout root with
 * one required Banner inside. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or call bind on a view they already inflated.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.youth.banner.Banner;

public final class LayoutBannerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  private LayoutBannerTopBinding(@NonNull LinearLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters. Attaching is done separately by addView, which throws NullPointerException
   * if attachToParent is true and parent is null.
   */
  @NonNull
  public static LayoutBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerTopBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id looked up last, so leaving the block early lets the exception name the view
    // that was not found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast only after the banner is found, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutBannerTopBinding((LinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
