/*
 * Binds the activity_receive layout to ten typed children: four LinearLayouts, a RelativeLayout,
 * an ImageView, a RoundView and three TextViews, all under a LinearLayout root. bind checks the
 * ten ids one after another and builds the instance only when every one is present. A layout
 * change that drops or renames any of them therefore shows up as an exception on the first bind,
 * not as a null field later. inflate and getRoot follow the same path as the other bindings here.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

/**
 * View binding for activity_receive.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityReceiveBinding implements ViewBinding {
  /**
   * This is the outer root. copyLayout, otherLayout, qrCodeLayout and shareLayout share its
   * LinearLayout type but are children found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * id为copyLayout的控件.
   * <p>Original id: {@code copyLayout}
   */
  @NonNull
  public final LinearLayout copyLayout;

  /**
   * id为ivLeft的控件.
   * <p>Original id: {@code ivLeft}
   */
  @NonNull
  public final ImageView ivLeft;

  /**
   * id为leftLayouts的控件.
   * <p>Original id: {@code leftLayouts}
   */
  @NonNull
  public final RelativeLayout leftLayouts;

  /**
   * id为otherLayout的控件.
   * <p>Original id: {@code otherLayout}
   */
  @NonNull
  public final LinearLayout otherLayout;

  /**
   * id为qrCodeLayout的控件.
   * <p>Original id: {@code qrCodeLayout}
   */
  @NonNull
  public final LinearLayout qrCodeLayout;

  /**
   * id为rivQrAddress的控件.
   * <p>Original id: {@code rivQrAddress}
   */
  @NonNull
  public final RoundView rivQrAddress;

  /**
   * id为shareLayout的控件.
   * <p>Original id: {@code shareLayout}
   */
  @NonNull
  public final LinearLayout shareLayout;

  /**
   * id为tvAddress的控件.
   * <p>Original id: {@code tvAddress}
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * id为tvTipLabel的控件.
   * <p>Original id: {@code tvTipLabel}
   */
  @NonNull
  public final TextView tvTipLabel;

  /**
   * id为tvTitle的控件.
   * <p>Original id: {@code tvTitle}
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The ten view parameters follow the order in which bind looks them up. Adding or removing a
   * view means changing the field, this parameter list, the assignments and the call in bind
   * together.
   */
  private ActivityReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyLayout, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout leftLayouts, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout qrCodeLayout, @NonNull RoundView rivQrAddress,
      @NonNull LinearLayout shareLayout, @NonNull TextView tvAddress, @NonNull TextView tvTipLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.copyLayout = copyLayout;
    this.ivLeft = ivLeft;
    this.leftLayouts = leftLayouts;
    this.otherLayout = otherLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.rivQrAddress = rivQrAddress;
    this.shareLayout = shareLayout;
    this.tvAddress = tvAddress;
    this.tvTipLabel = tvTipLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not the parent. The
    // parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Ten lookups in a row. If tvTipLabel alone were missing, the first eight succeed, id becomes
    // R.id.tvTipLabel on the ninth, the break fires, and tvTitle is never searched.
    missingId: {
      id = R.id.copyLayout;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }
      id = R.id.leftLayouts;
      // The type of findChildViewById is inferred from the variable. A view with this id that is
      // not a RelativeLayout fails here with ClassCastException rather than being reported as
      // missing.
      RelativeLayout leftLayouts = ViewBindings.findChildViewById(rootView, id);
      if (leftLayouts == null) {
        break missingId;
      }
      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }
      id = R.id.qrCodeLayout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }
      id = R.id.rivQrAddress;
      // RoundView is found by id like the platform views, with the cast to RoundView applied on
      // assignment.
      RoundView rivQrAddress = ViewBindings.findChildViewById(rootView, id);
      if (rivQrAddress == null) {
        break missingId;
      }
      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvTipLabel;
      TextView tvTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLabel == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all ten lookups have found a view. The cast of the root is the last
      // check before construction.
      return new ActivityReceiveBinding((LinearLayout) rootView, copyLayout, ivLeft,
          leftLayouts, otherLayout, qrCodeLayout, rivQrAddress, shareLayout, tvAddress, tvTipLabel,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever of the ten ids failed first, so a single
    // run shows only one missing view even if several are gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
