/*
 * Maps the activity_transfer layout onto seventeen typed view fields under a RelativeLayout root.
 * The inflate overloads build the tree and pass its root to bind, which checks each id in turn.
 * bind hands back one instance holding every view, or throws with the resource name of the first
 * id it did not find. All fields are final, so an instance reflects the tree it was bound to and
 * cannot be redirected.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.progress.ProgressWheel;
import com.teldavex.wallet.assets.R;

/**
 * Only bind creates instances, so every public view field refers to a view that existed when
 * binding ran.
 */
public final class ActivityTransferBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to RelativeLayout, which fixes this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the fields below, set once from the lookup under the id of the same name; progress and
   * loadProgress are separate views under different ids, even though they share a type.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivChoiceContact;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivTypeChain;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout llGasFee;

  @NonNull
  public final ProgressWheel loadProgress;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final RecyclerView rvGasList;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvChainContent;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvChoiceToken;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipShow;

  /**
   * Private and called from bind alone, after all seventeen views were found; each argument is
   * stored unchanged.
   */
  private ActivityTransferBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etCount, @NonNull ImageView ivChoiceContact,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivTypeChain, @NonNull TextView leftTv,
      @NonNull LinearLayout llGasFee, @NonNull ProgressWheel loadProgress,
      @NonNull ProgressWheel progress, @NonNull RecyclerView rvGasList,
      @NonNull TextView tvAllAmount, @NonNull TextView tvChainContent, @NonNull TextView tvChainName,
      @NonNull TextView tvChoiceToken, @NonNull TextView tvTime, @NonNull TextView tvTipShow) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etCount = etCount;
    this.ivChoiceContact = ivChoiceContact;
    this.ivQrCode = ivQrCode;
    this.ivTypeChain = ivTypeChain;
    this.leftTv = leftTv;
    this.llGasFee = llGasFee;
    this.loadProgress = loadProgress;
    this.progress = progress;
    this.rvGasList = rvGasList;
    this.tvAllAmount = tvAllAmount;
    this.tvChainContent = tvChainContent;
    this.tvChainName = tvChainName;
    this.tvChoiceToken = tvChoiceToken;
    this.tvTime = tvTime;
    this.tvTipShow = tvTipShow;
  }

  /**
   * Returns the root that bind was given, the view a caller attaches or shows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching it anywhere.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root; with parent still
    // given, that root gets matching layout params before the optional addView.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated activity_transfer tree; the result of each lookup decides whether
   * construction is reached.
   */
  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the view that was missing.
    int id;
    // A break leaves this block and skips the constructor call, landing on the error below.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // the signal to stop.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }
      id = R.id.etCount;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }
      id = R.id.ivChoiceContact;
      ImageView ivChoiceContact = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceContact == null) {
        break missingId;
      }
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }
      id = R.id.ivTypeChain;
      ImageView ivTypeChain = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeChain == null) {
        break missingId;
      }
      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }
      id = R.id.llGasFee;
      LinearLayout llGasFee = ViewBindings.findChildViewById(rootView, id);
      if (llGasFee == null) {
        break missingId;
      }
      id = R.id.loadProgress;
      ProgressWheel loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.rvGasList;
      RecyclerView rvGasList = ViewBindings.findChildViewById(rootView, id);
      if (rvGasList == null) {
        break missingId;
      }
      id = R.id.tvAllAmount;
      TextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmount == null) {
        break missingId;
      }
      id = R.id.tvChainContent;
      TextView tvChainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChainContent == null) {
        break missingId;
      }
      id = R.id.tvChainName;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }
      id = R.id.tvChoiceToken;
      TextView tvChoiceToken = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceToken == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvTipShow;
      TextView tvTipShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTipShow == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException when the root has another type, even
      // though every lookup passed.
      return new ActivityTransferBinding((RelativeLayout) rootView, btnSubmit, etAddress, etCount,
          ivChoiceContact, ivQrCode, ivTypeChain, leftTv, llGasFee, loadProgress, progress,
          rvGasList, tvAllAmount, tvChainContent, tvChainName, tvChoiceToken, tvTime, tvTipShow);
    }
    // Example: if etCount is missing, id still holds R.id.etCount, the message names that
    // resource, and the fourteen lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
