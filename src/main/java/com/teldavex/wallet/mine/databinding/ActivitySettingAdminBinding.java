/*
 * Wraps the view tree of the activity_setting_admin layout, whose root is a LinearLayout, and
 * exposes each named child view as a typed final field. Both inflate overloads end in bind, which
 * finds every child by its R.id, and the private constructor runs only once all of them have been
 * found. A view missing from the layout stops bind with a NullPointerException naming the
 * resource, so any instance a caller holds has every field set. Fields are assigned once and never
 * change, so a binding stays tied to the one tree it was built from.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.mine.R;

public final class ActivitySettingAdminBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out only through getRoot; bind casts
   * it to LinearLayout, so the layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked against null, so none of them is ever null on a built binding.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddWallet;

  @NonNull
  public final Button btnAvatar;

  @NonNull
  public final Button btnClearBlock;

  @NonNull
  public final Button btnClearGroup;

  @NonNull
  public final Button btnClearImg;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnShowBlock;

  @NonNull
  public final EditText etAvatar;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final EditText etWallet;

  @NonNull
  public final EditText etWebLink;

  @NonNull
  public final Button importWallet;

  @NonNull
  public final Button openLink;

  @NonNull
  public final Button openWebLink;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RecyclerView rvHttp;

  @NonNull
  public final Button time;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private so that bind is the only way to build a binding; it just stores the views it is given,
   * with parameters in the same order as the fields.
   */
  private ActivitySettingAdminBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnAddWallet, @NonNull Button btnAvatar, @NonNull Button btnClearBlock,
      @NonNull Button btnClearGroup, @NonNull Button btnClearImg, @NonNull Button btnOpen,
      @NonNull Button btnShowBlock, @NonNull EditText etAvatar, @NonNull EditText etLink,
      @NonNull EditText etWallet, @NonNull EditText etWebLink, @NonNull Button importWallet,
      @NonNull Button openLink, @NonNull Button openWebLink, @NonNull RoundView rivAvatar,
      @NonNull RecyclerView rvHttp, @NonNull Button time, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddWallet = btnAddWallet;
    this.btnAvatar = btnAvatar;
    this.btnClearBlock = btnClearBlock;
    this.btnClearGroup = btnClearGroup;
    this.btnClearImg = btnClearImg;
    this.btnOpen = btnOpen;
    this.btnShowBlock = btnShowBlock;
    this.etAvatar = etAvatar;
    this.etLink = etLink;
    this.etWallet = etWallet;
    this.etWebLink = etWebLink;
    this.importWallet = importWallet;
    this.openLink = openLink;
    this.openWebLink = openWebLink;
    this.rivAvatar = rivAvatar;
    this.rvHttp = rvHttp;
    this.time = time;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds the root without LayoutParams from a container, so
   * whoever adds the root must supply them.
   */
  @NonNull
  public static ActivitySettingAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and bind then fails, the root has already been added to parent
   * before the exception.
   */
  @NonNull
  public static ActivitySettingAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build LayoutParams that fit it; attaching is left
    // false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_setting_admin, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAdminBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in field order and the first null breaks out; e.g. if btnAdd is found but
    // btnAddWallet is not, id is R.id.btnAddWallet at the break and later views are never
    // searched.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddWallet;
      Button btnAddWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWallet == null) {
        break missingId;
      }

      id = R.id.btnAvatar;
      Button btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btnClearBlock;
      Button btnClearBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnClearBlock == null) {
        break missingId;
      }

      id = R.id.btnClearGroup;
      Button btnClearGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnClearGroup == null) {
        break missingId;
      }

      id = R.id.btnClearImg;
      Button btnClearImg = ViewBindings.findChildViewById(rootView, id);
      if (btnClearImg == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnShowBlock;
      Button btnShowBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBlock == null) {
        break missingId;
      }

      id = R.id.etAvatar;
      EditText etAvatar = ViewBindings.findChildViewById(rootView, id);
      if (etAvatar == null) {
        break missingId;
      }

      id = R.id.etLink;
      EditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.etWallet;
      EditText etWallet = ViewBindings.findChildViewById(rootView, id);
      if (etWallet == null) {
        break missingId;
      }

      id = R.id.etWebLink;
      EditText etWebLink = ViewBindings.findChildViewById(rootView, id);
      if (etWebLink == null) {
        break missingId;
      }

      id = R.id.importWallet;
      Button importWallet = ViewBindings.findChildViewById(rootView, id);
      if (importWallet == null) {
        break missingId;
      }

      id = R.id.openLink;
      Button openLink = ViewBindings.findChildViewById(rootView, id);
      if (openLink == null) {
        break missingId;
      }

      id = R.id.openWebLink;
      Button openWebLink = ViewBindings.findChildViewById(rootView, id);
      if (openWebLink == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rvHttp;
      RecyclerView rvHttp = ViewBindings.findChildViewById(rootView, id);
      if (rvHttp == null) {
        break missingId;
      }

      id = R.id.time;
      Button time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySettingAdminBinding((LinearLayout) rootView, btnAdd, btnAddWallet,
          btnAvatar, btnClearBlock, btnClearGroup, btnClearImg, btnOpen, btnShowBlock, etAvatar,
          etLink, etWallet, etWebLink, importWallet, openLink, openWebLink, rivAvatar, rvHttp, time,
          tvUserInfo);
    }
    // Turns the failed int id into its full resource name, so the message can be matched to the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
