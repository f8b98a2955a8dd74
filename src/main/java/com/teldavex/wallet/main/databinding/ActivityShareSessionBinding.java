/*
 * Holds the activity_share_session layout's root LinearLayout, a RecyclerView and a
 * SmartRefreshLayout. Inflation and direct binding both end in bind. bind looks up the two ids,
 * listRv first and then refreshLayout, and throws naming the first one that is absent.
 */
package com.teldavex.wallet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShareSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityShareSessionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent params and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the return is the layout root; the parent, when given, only supplies
    // layout params. If attachToParent asks for addView, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_share_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareSessionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // Checked before refreshLayout, so if both are missing only listRv is named.
      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast.
      return new ActivityShareSessionBinding((LinearLayout) rootView, listRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
