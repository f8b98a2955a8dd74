/*
 * Binds the item_share_session_dialog layout, exposing four required children as public fields.
 * Both inflate overloads inflate the layout and call bind. bind checks the children in declaration
 * order and throws on the first one it cannot find, so a binding is never half-filled.
 */
package com.teldavex.wallet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.main.R;

public final class ItemShareSessionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final RoundView rivBg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final FrameLayout videoLayout;

  private ItemShareSessionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcSightTag, @NonNull RoundView rivBg, @NonNull TextView tvDuration,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.rcSightTag = rcSightTag;
    this.rivBg = rivBg;
    this.tvDuration = tvDuration;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSessionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSessionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; inflate returns the parent
    // instead when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_share_session_dialog, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSessionDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // This id's resource name uses underscores, unlike the field, so getResourceName reports
      // rc_sight_tag if this view is missing.
      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.rivBg;
      RoundView rivBg = ViewBindings.findChildViewById(rootView, id);
      if (rivBg == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast has no check; the lookups above prove only that the children exist, not that the
      // root is a LinearLayout.
      return new ItemShareSessionDialogBinding((LinearLayout) rootView, rcSightTag, rivBg,
          tvDuration, videoLayout);
    }
    // id keeps the last value set before the break, so a missing videoLayout is reported only
    // after the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
