/*
 * Binds the avatar item layout to typed fields: a ConstraintLayout root with a single RoundView.
 * inflate turns the layout into views and then calls bind, which checks that the one child is
 * present before building the object.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.RoundView;

public final class ItemAvatarSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundView ivIcon;

  private ItemAvatarSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RoundView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters. Attaching happens next
    // only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // With a single lookup, a missing ivIcon is the only way to reach the error path, so the
    // message always names ivIcon.
    missingId: {
      id = R.id.ivIcon;
      RoundView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemAvatarSelectBinding((ConstraintLayout) rootView, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
