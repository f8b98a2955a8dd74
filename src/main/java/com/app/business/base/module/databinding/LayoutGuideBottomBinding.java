/*
 * Binds layout_guide_bottom, a FrameLayout root holding a Banner, a TextView and an inner
 * LinearLayout, all of them required. inflate creates the view tree and hands it to bind. bind
 * looks up the three views in a fixed order and either builds the binding or throws
 * NullPointerException naming the first view it could not find.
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

public final class LayoutGuideBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout rlGuideBase;

  private LayoutGuideBottomBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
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
  public static LayoutGuideBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so parent only lends layout parameters. addView attaches
   * the view when asked, and a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static LayoutGuideBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner, btn_ok, rlGuideBase, and id is reassigned before each one. If banner is
    // found but btn_ok is not, id still holds R.id.btn_ok at the break, so the message names
    // btn_ok.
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

      return new LayoutGuideBottomBinding((FrameLayout) rootView, banner, btnOk, rlGuideBase);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
