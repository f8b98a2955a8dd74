/*
 * Gives typed access to the views of the password-input dialog layout. Both inflate overloads
 * build the tree from R.layout.dialog_fragment_pwd_input and pass it to bind. bind finds each
 * required child by ID and either returns a binding that holds those views or throws, naming the
 * first ID it could not find. The fields are fixed at construction, so callers read views from
 * them without repeating the lookups.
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

public final class DialogFragmentPwdInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView ivLookPwd;

  @NonNull
  public final LinearLayout layoutBtm;

  @NonNull
  public final TextView titleTv;

  private DialogFragmentPwdInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull EditText etPwd, @NonNull ImageView imgLine,
      @NonNull ImageView ivLookPwd, @NonNull LinearLayout layoutBtm, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.etPwd = etPwd;
    this.imgLine = imgLine;
    this.ivLookPwd = ivLookPwd;
    this.layoutBtm = layoutBtm;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and the attach happens separately through addView; the parent only
    // supplies layout params here. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPwdInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was missing. Lookups run in order and stop at the first failure.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.ivLookPwd;
      ImageView ivLookPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPwd == null) {
        break missingId;
      }

      // layoutBtm is not looked up by ID. It is the root cast to LinearLayout, so layoutBtm and
      // getRoot() are the same view, and a root of any other type throws ClassCastException here.
      LinearLayout layoutBtm = (LinearLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogFragmentPwdInputBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          etPwd, imgLine, ivLookPwd, layoutBtm, titleTv);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID back into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
