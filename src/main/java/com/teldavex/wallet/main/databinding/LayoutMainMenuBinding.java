/*
 * Binds the layout_main_menu layout to five required child views, including a RecyclerView and a
 * nested LinearLayout. Callers either inflate it, optionally attaching it to a parent, or pass an
 * existing view to bind. Both paths go through the same ordered id lookups, which end in a fully
 * built binding or an exception naming the first absent id.
 */
package com.teldavex.wallet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.main.R;

public final class LayoutMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNickName;

  /**
   * All six arguments are stored as given; this private constructor is called only from bind,
   * after every lookup has succeeded.
   */
  private LayoutMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull LinearLayout detailLayout,
      @NonNull RoundView rivAvatar, @NonNull RecyclerView rvList, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.detailLayout = detailLayout;
    this.rivAvatar = rivAvatar;
    this.rvList = rvList;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind casts; a
    // true value would return the parent.
    View root = inflater.inflate(R.layout.layout_main_menu, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Constructs the binding only after all five checks; the cast on rootView is the one step
      // not verified before it.
      return new LayoutMainMenuBinding((LinearLayout) rootView, avatarLayout, detailLayout,
          rivAvatar, rvList, tvNickName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, a missing rvList is reported only after avatarLayout, detailLayout and rivAvatar
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
