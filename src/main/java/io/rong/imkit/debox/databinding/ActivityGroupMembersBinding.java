/*
 * Binds the activity_group_members layout, whose root FrameLayout is the only bound view: bind
 * does no child lookups and exposes the root both through getRoot and as the fragment field.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.debox.R;

public final class ActivityGroupMembersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  private ActivityGroupMembersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView call below does any attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, naming the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root object itself, not a child, and the cast fails with ClassCastException for
    // any other view type.
    FrameLayout fragment = (FrameLayout) rootView;

    return new ActivityGroupMembersBinding((FrameLayout) rootView, fragment);
  }
}
