/*
 * Wraps the views of the activity_group_share layout in typed fields so callers avoid their own
 * findViewById calls. A caller gets an instance from one of the inflate overloads, which builds
 * the view tree, or from bind, which works on a tree that already exists. Both paths end in bind.
 * bind looks up all seven child views and only then calls the private constructor, so every field
 * of a returned object holds a view. A missing view makes bind throw instead of returning.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;

import io.rong.imkit.debox.R;

public final class ActivityGroupShareBinding implements ViewBinding {
  /**
   * Top view of the layout. getRoot returns it typed as RelativeLayout, the same type bind casts
   * it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout qrLayout;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RoundView rivQrShare;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all seven
   * lookups have found a view.
   */
  private ActivityGroupShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout qrLayout, @NonNull RoundView rivAvatar, @NonNull RoundView rivQrShare,
      @NonNull TextView tvAddress, @NonNull TextView tvGroupCount, @NonNull TextView tvGroupName,
      @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.qrLayout = qrLayout;
    this.rivAvatar = rivAvatar;
    this.rivQrShare = rivQrShare;
    this.tvAddress = tvAddress;
    this.tvGroupCount = tvGroupCount;
    this.tvGroupName = tvGroupName;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree gets no LayoutParams from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own top view rather
    // than the parent, and addView attaches it afterwards. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_group_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, and the first null result breaks out to the throw below. For
    // example, if rivAvatar is absent, id still holds R.id.rivAvatar when control leaves the
    // block, and no later view is searched.
    missingId: {
      id = R.id.qrLayout;
      FrameLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rivQrShare;
      RoundView rivQrShare = ViewBindings.findChildViewById(rootView, id);
      if (rivQrShare == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvGroupCount;
      TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a RelativeLayout. Any other type throws
      // ClassCastException even when all seven children were found.
      return new ActivityGroupShareBinding((RelativeLayout) rootView, qrLayout, rivAvatar,
          rivQrShare, tvAddress, tvGroupCount, tvGroupName, tvWebsite);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/rivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
