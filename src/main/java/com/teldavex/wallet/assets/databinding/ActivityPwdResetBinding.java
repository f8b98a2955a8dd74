/*
 * Binds the activity_pwd_reset layout to one Button and three EditTexts under a LinearLayout root.
 * An instance is made only by bind, after each of the four children has been found below the root.
 * inflate first creates the view tree and, when attachToParent is true, also adds it to the given
 * parent before binding.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

/**
 * View binding for activity_pwd_reset.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityPwdResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * id为btnSubmit的控件.
   * <p>Original id: {@code btnSubmit}
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * id为etInput的控件.
   * <p>Original id: {@code etInput}
   */
  @NonNull
  public final EditText etInput;

  /**
   * id为etWalletPwd的控件.
   * <p>Original id: {@code etWalletPwd}
   */
  @NonNull
  public final EditText etWalletPwd;

  /**
   * id为etWalletPwdAgain的控件.
   * <p>Original id: {@code etWalletPwdAgain}
   */
  @NonNull
  public final EditText etWalletPwdAgain;

  /**
   * Private, so the only way to create an instance is through bind, which has already checked
   * every view. The arguments are stored as given.
   */
  private ActivityPwdResetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etInput, @NonNull EditText etWalletPwd,
      @NonNull EditText etWalletPwdAgain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.etWalletPwd = etWalletPwd;
    this.etWalletPwdAgain = etWalletPwdAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With true, the inflater would return
    // the parent instead of the inflated root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_pwd_reset, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this call needs it: attachToParent true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdResetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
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
      id = R.id.etWalletPwdAgain;
      EditText etWalletPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etWalletPwdAgain == null) {
        break missingId;
      }
      return new ActivityPwdResetBinding((LinearLayout) rootView, btnSubmit, etInput,
          etWalletPwd, etWalletPwdAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is overwritten before each lookup, the message names exactly which similar field
    // was absent, for example etWalletPwdAgain rather than etWalletPwd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
