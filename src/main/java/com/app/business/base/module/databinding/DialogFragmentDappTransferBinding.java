/*
 * Inflates or wraps the dialog_fragment_dapp_transfer layout and keeps its twelve required views
 * in final fields: submit and cancel buttons, a fee row and a fee selector, arrow and close icons,
 * a progress wheel and five text views under a LinearLayout root. inflate hands the new tree to
 * bind, which looks up the views one at a time in a fixed order. bind either returns a binding
 * holding all twelve views or throws NullPointerException naming the first ID it could not find,
 * so code holding an instance can use every field without a null check.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.progress.ProgressWheel;

public final class DialogFragmentDappTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as RelativeLayout, so the view with this ID in the layout must be a RelativeLayout or a
   * subclass; bind's assignment casts it.
   */
  @NonNull
  public final RelativeLayout feeLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ProgressWheel progress;

  /**
   * Typed as LinearLayoutCompat, so its ID must point to that class or a subclass; any other view
   * type fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayoutCompat selectFee;

  /**
   * A Button despite the tv prefix, so the layout's view with this ID must be a Button or a
   * subclass.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasFeeLabel;

  @NonNull
  public final TextView tvMoneyName;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvToAddress;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private DialogFragmentDappTransferBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull RelativeLayout feeLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDialogClose, @NonNull ProgressWheel progress,
      @NonNull LinearLayoutCompat selectFee, @NonNull Button tvCancel, @NonNull TextView tvGasFee,
      @NonNull TextView tvGasFeeLabel, @NonNull TextView tvMoneyName,
      @NonNull TextView tvSendAddress, @NonNull TextView tvToAddress) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.feeLayout = feeLayout;
    this.ivArrow = ivArrow;
    this.ivDialogClose = ivDialogClose;
    this.progress = progress;
    this.selectFee = selectFee;
    this.tvCancel = tvCancel;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeLabel = tvGasFeeLabel;
    this.tvMoneyName = tvMoneyName;
    this.tvSendAddress = tvSendAddress;
    this.tvToAddress = tvToAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDappTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDappTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LinearLayout layout params that suit that
    // parent; the addView below runs only when attachToParent is true, so the root is added once
    // at most.
    View root = inflater.inflate(R.layout.dialog_fragment_dapp_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDappTransferBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, from btnSubmit down to tvToAddress, decides which ID is reported. Each
    // step writes id before searching, so a break leaves id on the first failure. For example, if
    // feeLayout, tvGasFee and tvToAddress were all missing, bind would stop at feeLayout, the
    // second lookup, and never search for the later two.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.feeLayout;
      RelativeLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.progress;
      // The assignment casts the found view to ProgressWheel; a different view type with this ID
      // throws ClassCastException, not the missing-view error.
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectFee;
      LinearLayoutCompat selectFee = ViewBindings.findChildViewById(rootView, id);
      if (selectFee == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGasFee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tvGasFeeLabel;
      TextView tvGasFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvMoneyName;
      TextView tvMoneyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyName == null) {
        break missingId;
      }

      id = R.id.tvSendAddress;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the arguments follow the constructor's
      // parameter order exactly, so reordering one side without the other would pair views with
      // the wrong fields.
      return new DialogFragmentDappTransferBinding((LinearLayout) rootView, btnSubmit, feeLayout,
          ivArrow, ivDialogClose, progress, selectFee, tvCancel, tvGasFee, tvGasFeeLabel,
          tvMoneyName, tvSendAddress, tvToAddress);
    }
    // Only a break reaches this point, so id always holds a resource ID that was really looked up,
    // and getResourceName can resolve it to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
