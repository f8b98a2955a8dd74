/*
 * Binds the activity_mnemonic_back_up layout to three typed fields (a Button, a RecyclerView and a
 * TextView) under a LinearLayout root. Callers either inflate through one of the inflate overloads
 * or pass an already inflated view to bind. Both paths end in bind, which resolves every field
 * before constructing, so a returned instance never holds a null view.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

/**
 * View binding for activity_mnemonic_back_up.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityMnemonicBackUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * id为btnValid的控件.
   * <p>Original id: {@code btnValid}
   */
  @NonNull
  public final Button btnValid;

  /**
   * id为rvList的控件.
   * <p>Original id: {@code rvList}
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * id为tvCopy的控件.
   * <p>Original id: {@code tvCopy}
   */
  @NonNull
  public final TextView tvCopy;

  private ActivityMnemonicBackUpBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnValid, @NonNull RecyclerView rvList, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.rvList = rvList;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnemonicBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's own layout_ attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnemonicBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mnemonic_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMnemonicBackUpBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in field order: btnValid, rvList, tvCopy. The first miss breaks out, so if both
    // rvList and tvCopy were absent, only rvList would be reported.
    missingId: {
      id = R.id.btnValid;
      Button btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout. Any other root type makes this line
      // throw ClassCastException instead of building the binding.
      return new ActivityMnemonicBackUpBinding((LinearLayout) rootView, btnValid, rvList,
          tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
