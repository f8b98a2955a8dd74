/*
 * Binds the activity_wallet_address_add layout, whose root is a RelativeLayout, exposing its eight
 * named child views as typed fields. The inflate overloads create the tree and pass it to bind,
 * which searches for the views in order and builds the binding through the private constructor
 * only when every search succeeds. A missing view throws NullPointerException with its resource
 * name, so a caller never holds a partly filled binding.
 */
package com.teldavex.wallet.mine.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.widget.SwitchView;
import com.app.common.widget.RoundView;
import com.teldavex.wallet.mine.R;

public final class ActivityWalletAddressAddBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the tree; it is a different view from selectNetLayout, which is a
   * RelativeLayout found inside it by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null once built, since bind breaks out before construction when any
   * lookup returns null.
   */
  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final RoundView rivLogo;

  @NonNull
  public final RelativeLayout selectNetLayout;

  @NonNull
  public final SwitchView toggleBtn;

  @NonNull
  public final TextView tvSelect;

  private ActivityWalletAddressAddBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddAddress, @NonNull EditText etAddress, @NonNull EditText etRemark,
      @NonNull ImageView ivScanCode, @NonNull RoundView rivLogo,
      @NonNull RelativeLayout selectNetLayout, @NonNull SwitchView toggleBtn,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.etAddress = etAddress;
    this.etRemark = etRemark;
    this.ivScanCode = ivScanCode;
    this.rivLogo = rivLogo;
    this.selectNetLayout = selectNetLayout;
    this.toggleBtn = toggleBtn;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and bind then fails, the root has already been added to parent
   * before the exception.
   */
  @NonNull
  public static ActivityWalletAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_address_add, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAddressAddBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can report which lookup failed.
    int id;
    // e.g. if btnAddAddress, etAddress and etRemark exist but ivScanCode does not, the break
    // happens with id equal to R.id.ivScanCode and the remaining four lookups are skipped.
    missingId: {
      id = R.id.btnAddAddress;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivScanCode;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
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

      id = R.id.toggleBtn;
      SwitchView toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityWalletAddressAddBinding((RelativeLayout) rootView, btnAddAddress,
          etAddress, etRemark, ivScanCode, rivLogo, selectNetLayout, toggleBtn, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
