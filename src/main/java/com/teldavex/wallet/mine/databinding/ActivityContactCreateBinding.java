/*
 * Binds the contact-creation screen layout, a RelativeLayout root with twelve required children:
 * three EditText inputs, an ImageView, a RecyclerView, a Button, TextViews and several layout
 * containers. inflate builds the tree from activity_contact_create and hands it to bind, and bind
 * may also be called directly on an existing tree. bind looks the children up in a fixed order and
 * stops at the first one absent, throwing a NullPointerException that carries that view's resource
 * name. As a result, a binding is only ever built with all twelve views non-null.
 */
package com.teldavex.wallet.mine.databinding;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.mine.R;

public final class ActivityContactCreateBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; it is also the view under which
   * every child lookup searches.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  /**
   * Declared as a LinearLayout, not a Button, so the layout must hold a LinearLayout under this
   * id. findChildViewById is generic, so a mismatched view type surfaces as ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final LinearLayout btnAddAddress;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout selectNet;

  /**
   * Typed as the AppCompat LinearLayoutCompat rather than a framework LinearLayout; the view under
   * this id must be that type or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat tvNickNameLayout;

  @NonNull
  public final TextView tvWalletNet;

  private ActivityContactCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull LinearLayout btnAddAddress,
      @NonNull Button btnSave, @NonNull TextView emptyTv, @NonNull EditText etAddress,
      @NonNull EditText etName, @NonNull EditText etRemark, @NonNull ImageView ivScanCode,
      @NonNull RecyclerView rvList, @NonNull RelativeLayout selectNet,
      @NonNull LinearLayoutCompat tvNickNameLayout, @NonNull TextView tvWalletNet) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnAddAddress = btnAddAddress;
    this.btnSave = btnSave;
    this.emptyTv = emptyTv;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etRemark = etRemark;
    this.ivScanCode = ivScanCode;
    this.rvList = rvList;
    this.selectNet = selectNet;
    this.tvNickNameLayout = tvNickNameLayout;
    this.tvWalletNet = tvWalletNet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout parameters; attaching
    // is done below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_contact_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCreateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The twelve lookups run in declaration order; e.g. if etName is missing but the five before
    // it are found, id is left at R.id.etName, the remaining six lookups are skipped, and the
    // throw below names that id.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      LinearLayout btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.selectNet;
      RelativeLayout selectNet = ViewBindings.findChildViewById(rootView, id);
      if (selectNet == null) {
        break missingId;
      }

      id = R.id.tvNickNameLayout;
      LinearLayoutCompat tvNickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameLayout == null) {
        break missingId;
      }

      id = R.id.tvWalletNet;
      TextView tvWalletNet = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNet == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root itself to be a
      // RelativeLayout, or a ClassCastException is thrown here.
      return new ActivityContactCreateBinding((RelativeLayout) rootView, bottom, btnAddAddress,
          btnSave, emptyTv, etAddress, etName, etRemark, ivScanCode, rvList, selectNet,
          tvNickNameLayout, tvWalletNet);
    }
    // getResourceName maps the failed id to its resource name, so the exception text identifies
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
