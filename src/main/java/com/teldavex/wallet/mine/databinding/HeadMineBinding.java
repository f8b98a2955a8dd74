/*
 * Binds the head_mine layout, whose LinearLayout root also serves as detailLayout and contains an
 * avatar RoundView and a nickname TextView. bind takes the root as detailLayout directly and looks
 * up only the two children. It throws a NullPointerException that names the first child it cannot
 * find.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.mine.R;

public final class HeadMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, kept as a separate field so callers can reach the root under this
   * name.
   */
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvNickName;

  private HeadMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailLayout,
      @NonNull RoundView rivAvatar, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.rivAvatar = rivAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout detailLayout = (LinearLayout) rootView;

    int id;
    // Each lookup records its ID in id first, so a break reports rivAvatar when it is missing, and
    // reports tvNickName only when the avatar was found.
    missingId: {
      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the same object is passed twice.
      return new HeadMineBinding((LinearLayout) rootView, detailLayout, rivAvatar, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
