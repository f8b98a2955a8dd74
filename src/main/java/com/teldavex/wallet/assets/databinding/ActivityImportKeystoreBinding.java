/*
 * Binds activity_import_keystore: a LinearLayout root with six children, namely two EditTexts, an
 * ImageView, an AgreeLayout, a Button and a TextView. inflate produces the detached tree, and bind
 * resolves each child by ID in declaration order. The binding object exists only when every child
 * was found. A missing child aborts with NullPointerException naming its ID, so callers never see
 * partly filled fields.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.widget.AgreeLayout;
import com.teldavex.wallet.assets.R;

public final class ActivityImportKeystoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etWalletPwd;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final AgreeLayout mAgreeLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvWhatKeystore;

  private ActivityImportKeystoreBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull EditText etWalletPwd, @NonNull ImageView ivLook,
      @NonNull AgreeLayout mAgreeLayout, @NonNull Button submitBtn,
      @NonNull TextView tvWhatKeystore) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etWalletPwd = etWalletPwd;
    this.ivLook = ivLook;
    this.mAgreeLayout = mAgreeLayout;
    this.submitBtn = submitBtn;
    this.tvWhatKeystore = tvWhatKeystore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportKeystoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportKeystoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent contributes layout parameters only; attaching is
    // done explicitly below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_import_keystore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportKeystoreBinding bind(@NonNull View rootView) {
    int id;
    // Because each lookup sets id first, the thrown message points at the exact missing child. For
    // example, if mAgreeLayout is absent, the checks for etInput, etWalletPwd and ivLook have
    // already passed, submitBtn and tvWhatKeystore are skipped, and the message names
    // mAgreeLayout.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etWalletPwd;
      EditText etWalletPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWalletPwd == null) {
        break missingId;
      }

      id = R.id.ivLook;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.mAgreeLayout;
      // findChildViewById is generic in its return type, so its result is assigned to AgreeLayout
      // with no visible cast; a view of another type under this ID would fail with
      // ClassCastException at this assignment.
      AgreeLayout mAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvWhatKeystore;
      TextView tvWhatKeystore = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatKeystore == null) {
        break missingId;
      }

      return new ActivityImportKeystoreBinding((LinearLayout) rootView, etInput, etWalletPwd, ivLook,
          mAgreeLayout, submitBtn, tvWhatKeystore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
