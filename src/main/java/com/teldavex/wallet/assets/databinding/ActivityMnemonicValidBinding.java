/*
 * Binds the activity_mnemonic_valid layout: two RecyclerViews, a Button and a TextView, each held
 * in a public final field beside the private LinearLayout root. The fields are set once, in the
 * private constructor, which only bind calls after all four lookups succeed, so every field stays
 * non-null for the binding's life. Both inflate overloads funnel into bind, and getRoot gives back
 * the root the views were found under.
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
 * View binding for activity_mnemonic_valid.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityMnemonicValidBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * id为rvList的控件.
   * <p>Original id: {@code rvList}
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * id为rvSelectList的控件.
   * <p>Original id: {@code rvSelectList}
   */
  @NonNull
  public final RecyclerView rvSelectList;

  /**
   * id为submitBtn的控件.
   * <p>Original id: {@code submitBtn}
   */
  @NonNull
  public final Button submitBtn;

  /**
   * id为tvValid的控件.
   * <p>Original id: {@code tvValid}
   */
  @NonNull
  public final TextView tvValid;

  private ActivityMnemonicValidBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSelectList,
      @NonNull Button submitBtn, @NonNull TextView tvValid) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvSelectList = rvSelectList;
    this.submitBtn = submitBtn;
    this.tvValid = tvValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnemonicValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnemonicValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mnemonic_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMnemonicValidBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out with id still set to the
    // view being searched for, which skips the constructor and lands on the throw below.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.rvSelectList;
      RecyclerView rvSelectList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectList == null) {
        break missingId;
      }
      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      id = R.id.tvValid;
      TextView tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }
      return new ActivityMnemonicValidBinding((LinearLayout) rootView, rvList, rvSelectList,
          submitBtn, tvValid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returned as null. A layout
    // that lacks, for example, submitBtn therefore fails at bind time instead of at the first use
    // of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
