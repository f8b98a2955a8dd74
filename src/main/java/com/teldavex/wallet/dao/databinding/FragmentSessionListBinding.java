/*
 * Binds the fragment_session_list layout: a RecyclerView named listRv and an included state view
 * held as a SessionStateViewBinding. inflate inflates without attaching and calls bind. bind
 * resolves listRv, then stateLayout, wraps the include in its own binding, and throws naming the
 * first missing id. The returned object keeps these references for as long as the tree lives.
 */
package com.teldavex.wallet.dao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.dao.R;

/**
 * Binds R.layout.fragment_session_list: the connection state header and the conversation list.
 */
public final class FragmentSessionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  /**
   * This field is the nested binding of the included view, not a View. The included layout's
   * children are reached through it.
   */
  @NonNull
  public final SessionStateViewBinding stateLayout;

  private FragmentSessionListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listRv,
      @NonNull SessionStateViewBinding stateLayout) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so after a break the thrown message names the view that failed.
    missingId: {
      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      View stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      // The views inside the include are resolved by SessionStateViewBinding.bind, not checked
      // here.
      SessionStateViewBinding bindingStateLayout = SessionStateViewBinding.bind(stateLayout);

      // The cast requires fragment_session_list's root to be a LinearLayout.
      return new FragmentSessionListBinding((LinearLayout) rootView, listRv, bindingStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
