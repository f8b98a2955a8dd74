/*
 * Turns the inflated dialog_fragment_favor_dapp layout into typed references: inflate builds the
 * view tree and hands its root to bind, which checks the five views in field order and returns a
 * binding only when all exist. Callers then use getRoot as the dialog's content and the public
 * fields for the name input, logo, text and button.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.RoundView;

/**
 * Holds the views of dialog_fragment_favor_dapp: btnSubmit, etDappName, ivCloseDialog, rivLogo,
 * tvUrlContent, each looked up once in bind and never null afterwards.
 */
public final class DialogFragmentFavorDappBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDappName;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * RoundView comes from com.app.common.widget, not from the framework.
   */
  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final TextView tvUrlContent;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private DialogFragmentFavorDappBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etDappName, @NonNull ImageView ivCloseDialog,
      @NonNull RoundView rivLogo, @NonNull TextView tvUrlContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDappName = etDappName;
    this.ivCloseDialog = ivCloseDialog;
    this.rivLogo = rivLogo;
    this.tvUrlContent = tvUrlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFavorDappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFavorDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_favor_dapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFavorDappBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // Labelled block: any break skips the return and falls through to the throw below it.
    missingId: {
      // Lookups run in field order and stop at the first miss: if both etDappName and rivLogo are
      // absent, only etDappName is reported.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDappName;
      EditText etDappName = ViewBindings.findChildViewById(rootView, id);
      if (etDappName == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rivLogo;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id fails at the assignment.
      RoundView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
        break missingId;
      }

      id = R.id.tvUrlContent;
      TextView tvUrlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogFragmentFavorDappBinding((LinearLayout) rootView, btnSubmit, etDappName,
          ivCloseDialog, rivLogo, tvUrlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout without one of these views fails at bind
    // time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
