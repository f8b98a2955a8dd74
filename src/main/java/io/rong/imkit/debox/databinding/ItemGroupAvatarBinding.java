/*
 * Exposes the single avatar child of the item_group_avatar layout, whose root is a FrameLayout,
 * after inflating or adopting that view tree. bind finds the avatar by id and throws, naming that
 * id, if it is absent.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;

import io.rong.imkit.debox.R;

public final class ItemGroupAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundView rivAvatar;

  private ItemGroupAvatarBinding(@NonNull FrameLayout rootView, @NonNull RoundView rivAvatar) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_group_avatar, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAvatarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id always holds R.id.rivAvatar when the exception below is reached.
    missingId: {
      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      // The avatar is checked before this cast, so a missing avatar is reported even if the root
      // type is wrong.
      return new ItemGroupAvatarBinding((FrameLayout) rootView, rivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
