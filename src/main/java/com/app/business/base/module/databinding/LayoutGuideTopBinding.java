/*
 * Binds layout_guide_top, which has the same shape as the bottom guide: a FrameLayout root with a
 * Banner, a TextView and a LinearLayout, each required. inflate passes the new view tree to bind.
 * bind checks the children one by one and throws NullPointerException as soon as one is absent.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.youth.banner.Banner;

public final class LayoutGuideTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout rlGuideBase;

  private LayoutGuideTopBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnOk, @NonNull LinearLayout rlGuideBase) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnOk = btnOk;
    this.rlGuideBase = rlGuideBase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, since attachToRoot is false.
   * Attaching happens through addView afterward, which throws NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static LayoutGuideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideTopBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: with banner and btn_ok present but
    // rlGuideBase absent, id equals R.id.rlGuideBase when the block breaks.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rlGuideBase;
      LinearLayout rlGuideBase = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideBase == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, and it throws ClassCastException if
      // the root is not a FrameLayout.
      return new LayoutGuideTopBinding((FrameLayout) rootView, banner, btnOk, rlGuideBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
