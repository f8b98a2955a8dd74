/*
 * Binds the guide banner layout, a LinearLayout root holding an image plus a title and a content
 * text, to a typed holder. Inflation goes through bind, which checks the three children in turn
 * and reports the first one it cannot find by its resource name. The root doubles as the bannerRiv
 * field.
 */
package com.app.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.R;

public final class LayoutGuideBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerRiv;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutGuideBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerRiv, @NonNull ImageView ivBanner, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerRiv = bannerRiv;
    this.ivBanner = ivBanner;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_banner, parent, false);
    // The view is added only after inflation, so the returned binding wraps the banner itself and
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as bannerRiv, so no lookup is made for it and it can never be
      // reported missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout bannerRiv = (LinearLayout) rootView;

      // Lookups run ivBanner, tvContent, tvTitle; if both text views were missing, only tvContent
      // would be named, because id holds the ID of the failed lookup.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id = R.id.ivBanner);
      if (ivBanner == null) {
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, id = R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutGuideBannerBinding((LinearLayout) rootView, bannerRiv, ivBanner, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
