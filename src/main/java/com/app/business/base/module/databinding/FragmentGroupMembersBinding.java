/*
 * Binds the group members fragment layout to typed fields: a LinearLayout root holding two
 * RecyclerViews, a FrameLayout and a nested search header. Both inflate overloads lead into bind.
 * bind resolves each child by id in a fixed order and wraps the header view in its own
 * HeadSearchTopBinding. An instance is only built once every required view has been found, so
 * callers can read the public fields without null checks.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

/**
 * All fields are final and set once in the private constructor, and bind is the only code here
 * that calls that constructor.
 */
public final class FragmentGroupMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final RecyclerView listSearchRv;

  @NonNull
  public final FrameLayout searchLayout;

  /**
   * Holds a binding rather than a raw view, so the header's own children are reached through this
   * field's public fields.
   */
  @NonNull
  public final HeadSearchTopBinding topLayout;

  private FragmentGroupMembersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listRv,
      @NonNull RecyclerView listSearchRv, @NonNull FrameLayout searchLayout,
      @NonNull HeadSearchTopBinding topLayout) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.listSearchRv = listSearchRv;
    this.searchLayout = searchLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply only layout parameters.
    // Attaching is done separately below, so the returned root is always the inflated layout
    // itself. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMembersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error path after it. A
    // successful pass always leaves through the return at its end.
    missingId: {
      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.listSearchRv;
      RecyclerView listSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (listSearchRv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and throws its own exception naming the
      // first one it cannot find there.
      HeadSearchTopBinding bindingTopLayout = HeadSearchTopBinding.bind(topLayout);

      return new FragmentGroupMembersBinding((LinearLayout) rootView, listRv, listSearchRv,
          searchLayout, bindingTopLayout);
    }
    // Suppose listRv is found but listSearchRv is not: id still holds R.id.listSearchRv, so the
    // message ends with the full resource name, in the form package:id/listSearchRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
