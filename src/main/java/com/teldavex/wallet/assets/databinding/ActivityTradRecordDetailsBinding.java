/*
 * Binds the activity_trad_record_details layout, whose top view is a NestedScrollView, to fifteen
 * typed view fields. Both inflate overloads create the view tree and then delegate to bind, which
 * resolves the ids one after another. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.app.common.widget.progress.ProgressWheel;
import com.teldavex.wallet.assets.R;

/**
 * Every instance comes out of bind, which guarantees that all fifteen public views were found
 * under rootView.
 */
public final class ActivityTradRecordDetailsBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; its type matches the cast in bind, so a root of any
   * other type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are fixed at construction and each refers to the descendant whose id has the
   * same name.
   */
  @NonNull
  public final RoundView ivQrCode;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayoutCompat layoutDApp;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final LinearLayoutCompat qrCodeLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBlNo;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvRemarked;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvState;

  /**
   * Reached only once bind has found every view, so no argument here can be null.
   */
  private ActivityTradRecordDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundView ivQrCode, @NonNull ImageView ivState,
      @NonNull LinearLayoutCompat layoutDApp, @NonNull ProgressWheel progress,
      @NonNull LinearLayoutCompat qrCodeLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvBlNo, @NonNull TextView tvCopyUrl, @NonNull TextView tvCost,
      @NonNull TextView tvDateTime, @NonNull TextView tvHash,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvRemarked,
      @NonNull TextView tvSendAddress, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivState = ivState;
    this.layoutDApp = layoutDApp;
    this.progress = progress;
    this.qrCodeLayout = qrCodeLayout;
    this.tvAmount = tvAmount;
    this.tvBlNo = tvBlNo;
    this.tvCopyUrl = tvCopyUrl;
    this.tvCost = tvCost;
    this.tvDateTime = tvDateTime;
    this.tvHash = tvHash;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvRemarked = tvRemarked;
    this.tvSendAddress = tvSendAddress;
    this.tvState = tvState;
  }

  /**
   * Gives back the same NestedScrollView that bind received, which is the view to place on screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root without parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityTradRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must supply
   * the parent.
   */
  @NonNull
  public static ActivityTradRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout's own root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_trad_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_trad_record_details tree, not only one created by the
   * inflate methods above.
   */
  @NonNull
  public static ActivityTradRecordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through break is the failure path; the return at its end runs
    // only when all fifteen checks passed.
    missingId: {
      // The ids are checked in declaration order, from ivQrCode through tvState, and that order
      // decides which id gets reported when several are missing.
      id = R.id.ivQrCode;
      RoundView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }
      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }
      id = R.id.layoutDApp;
      LinearLayoutCompat layoutDApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDApp == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.qrCodeLayout;
      LinearLayoutCompat qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.tvBlNo;
      TextView tvBlNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBlNo == null) {
        break missingId;
      }
      id = R.id.tvCopyUrl;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }
      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }
      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }
      id = R.id.tvHash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }
      id = R.id.tvReceiverAddress;
      TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }
      id = R.id.tvRemarked;
      TextView tvRemarked = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarked == null) {
        break missingId;
      }
      id = R.id.tvSendAddress;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }
      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, even when every id
      // resolved.
      return new ActivityTradRecordDetailsBinding((NestedScrollView) rootView, ivQrCode, ivState,
          layoutDApp, progress, qrCodeLayout, tvAmount, tvBlNo, tvCopyUrl, tvCost, tvDateTime,
          tvHash, tvReceiverAddress, tvRemarked, tvSendAddress, tvState);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name. For
    // example, a missing tvHash yields a message ending in that name, and the lookups after it are
    // never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
