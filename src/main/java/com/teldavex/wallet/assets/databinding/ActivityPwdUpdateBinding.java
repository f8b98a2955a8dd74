/*
 * Binds the activity_pwd_update layout to a Button and three EditTexts under a LinearLayout root.
 * inflate turns the layout resource into views and passes the root to bind. bind resolves
 * btnSubmit, etWalletNewPwd, etWalletNewPwdAgain and etWalletPwd in that order, then either
 * returns a fully populated binding or throws, naming the first view it could not find.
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
 * View binding for activity_pwd_update.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityPwdUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * id为btnSubmit的控件.
   * <p>Original id: {@code btnSubmit}
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * id为etWalletNewPwd的控件.
   * <p>Original id: {@code etWalletNewPwd}
   */
  @NonNull
  public final EditText etWalletNewPwd;

  /**
   * id为etWalletNewPwdAgain的控件.
   * <p>Original id: {@code etWalletNewPwdAgain}
   */
  @NonNull
  public final EditText etWalletNewPwdAgain;

  /**
   * id为etWalletPwd的控件.
   * <p>Original id: {@code etWalletPwd}
   */
  @NonNull
  public final EditText etWalletPwd;

  private ActivityPwdUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etWalletNewPwd, @NonNull EditText etWalletNewPwdAgain,
      @NonNull EditText etWalletPwd) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etWalletNewPwd = etWalletNewPwd;
    this.etWalletNewPwdAgain = etWalletNewPwdAgain;
    this.etWalletPwd = etWalletPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and false: the root is neither
    // attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pwd_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view inflated elsewhere, but rootView must be this layout's LinearLayout root
   * and each required id must appear below it.
   */
  @NonNull
  public static ActivityPwdUpdateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The four lookups do not depend on each other; their order only decides which id is reported
    // when several are missing. With both etWalletNewPwd and etWalletPwd absent, the message names
    // etWalletNewPwd.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.etWalletNewPwd;
      EditText etWalletNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWalletNewPwd == null) {
        break missingId;
      }
      id = R.id.etWalletNewPwdAgain;
      EditText etWalletNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etWalletNewPwdAgain == null) {
        break missingId;
      }
      id = R.id.etWalletPwd;
      EditText etWalletPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWalletPwd == null) {
        break missingId;
      }
      return new ActivityPwdUpdateBinding((LinearLayout) rootView, btnSubmit, etWalletNewPwd,
          etWalletNewPwdAgain, etWalletPwd);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
