/*
 * Binds the switch layout, whose root is a single JellyToggleButton, so the toggle is reached both
 * through getRoot and through switchBtn without any lookup.
 */
package com.app.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.business.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;

public final class LayoutSwitchViewBinding implements ViewBinding {
  @NonNull
  private final JellyToggleButton rootView;

  @NonNull
  public final JellyToggleButton switchBtn;

  private LayoutSwitchViewBinding(@NonNull JellyToggleButton rootView,
      @NonNull JellyToggleButton switchBtn) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public JellyToggleButton getRoot() {
    // Returns the toggle typed as JellyToggleButton, narrower than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchViewBinding bind(@NonNull View rootView) {
    // Null is checked by hand because the @NonNull annotation does not stop a null argument at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in was inflated from a layout whose
    // root is some other type.
    JellyToggleButton switchBtn = (JellyToggleButton) rootView;

    return new LayoutSwitchViewBinding((JellyToggleButton) rootView, switchBtn);
  }
}
