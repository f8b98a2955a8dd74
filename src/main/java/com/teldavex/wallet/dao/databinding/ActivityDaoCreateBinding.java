/*
 * Binds the activity_dao_create layout, whose root is a RelativeLayout, to sixteen typed child
 * references. inflate creates the tree detached, optionally adds it to a parent, and passes it to
 * bind. bind looks up the sixteen ids one after another. It either builds the binding from them or
 * throws an exception naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a binding always reflects one fixed view tree.
 */
package com.teldavex.wallet.dao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.dao.R;

public final class ActivityDaoCreateBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. It is not looked up by id but cast from the
   * view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etAsset;

  @NonNull
  public final EditText etDaoName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final RelativeLayout selectNetLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final RelativeLayout walletAvatarLayout;

  @NonNull
  public final LinearLayoutCompat walletNameLayout;

  /**
   * Private, so bind is the only caller, and each argument has already been checked non-null.
   */
  private ActivityDaoCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull Button btnCreate, @NonNull EditText etAsset,
      @NonNull EditText etDaoName, @NonNull EditText etRemark, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivScanCode, @NonNull ImageView ivSelect, @NonNull RoundView rivAvatar,
      @NonNull RoundView rivLogo, @NonNull RelativeLayout selectNetLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel, @NonNull TextView tvSelect,
      @NonNull RelativeLayout walletAvatarLayout,
      @NonNull LinearLayoutCompat walletNameLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.btnCreate = btnCreate;
    this.etAsset = etAsset;
    this.etDaoName = etDaoName;
    this.etRemark = etRemark;
    this.ivQuestion = ivQuestion;
    this.ivScanCode = ivScanCode;
    this.ivSelect = ivSelect;
    this.rivAvatar = rivAvatar;
    this.rivLogo = rivLogo;
    this.selectNetLayout = selectNetLayout;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvSelect = tvSelect;
    this.walletAvatarLayout = walletAvatarLayout;
    this.walletNameLayout = walletNameLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with no parent and no attach, so the root carries no layout params from any
   * container.
   */
  @NonNull
  public static ActivityDaoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing the parent only lets the inflater build matching
    // layout params, and the add is done explicitly below. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dao_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add. If a required child is missing, the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDaoCreateBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so on any break id is exactly the id that came back
    // null. The order below decides which name the exception reports when more than one child is
    // absent.
    missingId: {
      id = R.id.addressLayout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etAsset;
      EditText etAsset = ViewBindings.findChildViewById(rootView, id);
      if (etAsset == null) {
        break missingId;
      }

      id = R.id.etDaoName;
      EditText etDaoName = ViewBindings.findChildViewById(rootView, id);
      if (etDaoName == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivScanCode;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rivLogo;
      RoundView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
        break missingId;
      }

      id = R.id.selectNetLayout;
      RelativeLayout selectNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectNetLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.walletAvatarLayout;
      RelativeLayout walletAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletAvatarLayout == null) {
        break missingId;
      }

      id = R.id.walletNameLayout;
      LinearLayoutCompat walletNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletNameLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return views. The cast expects the layout root to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityDaoCreateBinding((RelativeLayout) rootView, addressLayout, btnCreate,
          etAsset, etDaoName, etRemark, ivQuestion, ivScanCode, ivSelect, rivAvatar, rivLogo,
          selectNetLayout, tvAddress, tvAddressLabel, tvSelect, walletAvatarLayout,
          walletNameLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number. For example, a layout lacking etRemark but holding the four ids
    // checked before it reports etRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
