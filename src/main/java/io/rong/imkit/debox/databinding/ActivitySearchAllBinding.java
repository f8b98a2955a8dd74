/*
 * Binds the search-all screen, a LinearLayout root, to typed fields: result and user lists, their
 * "more" links, an empty-state group, a scroll container and an included search header. The
 * inflate overloads build the tree from the layout resource and then defer to bind. bind walks a
 * fixed list of ids and stops at the first one it cannot find. A constructed instance therefore
 * holds a non-null reference for every field. The header is exposed as its own binding object
 * rather than as a raw view.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.databinding.HeadSearchTopBinding;

import io.rong.imkit.debox.R;

public final class ActivitySearchAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatHistoryLayout;

  /**
   * Holds the included header's binding, so its children are reached through this object, not
   * through findViewById on this layout.
   */
  @NonNull
  public final HeadSearchTopBinding headLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final RecyclerView listUserRv;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMoreHistory;

  @NonNull
  public final TextView tvMoreUser;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private, so bind is the only path here and runs only after every lookup has succeeded.
   */
  private ActivitySearchAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatHistoryLayout, @NonNull HeadSearchTopBinding headLayout,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView listRv, @NonNull RecyclerView listUserRv,
      @NonNull LinearLayout llEmpty, @NonNull NestedScrollView scView, @NonNull TextView tvEmpty,
      @NonNull TextView tvMoreHistory, @NonNull TextView tvMoreUser,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.chatHistoryLayout = chatHistoryLayout;
    this.headLayout = headLayout;
    this.ivEmpty = ivEmpty;
    this.listRv = listRv;
    this.listUserRv = listUserRv;
    this.llEmpty = llEmpty;
    this.scView = scView;
    this.tvEmpty = tvEmpty;
    this.tvMoreHistory = tvMoreHistory;
    this.tvMoreUser = tvMoreUser;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params; the explicit
    // addView then attaches. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAllBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in "id".
    int id;
    // Each failed lookup breaks out with "id" still naming that view, so the code after the block
    // can build the message. Order matters: if both ivEmpty and tvEmpty are absent, ivEmpty is the
    // one reported.
    missingId: {
      id = R.id.chatHistoryLayout;
      LinearLayout chatHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryLayout == null) {
        break missingId;
      }

      id = R.id.headLayout;
      // Fetched as a plain View because its concrete type is left to HeadSearchTopBinding.bind.
      View headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so a nested failure surfaces ahead of
      // any later missing id.
      HeadSearchTopBinding binding_headLayout = HeadSearchTopBinding.bind(headLayout);

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.listUserRv;
      RecyclerView listUserRv = ViewBindings.findChildViewById(rootView, id);
      if (listUserRv == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.scView;
      NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMoreHistory;
      TextView tvMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHistory == null) {
        break missingId;
      }

      id = R.id.tvMoreUser;
      TextView tvMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreUser == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivitySearchAllBinding((LinearLayout) rootView, chatHistoryLayout,
          binding_headLayout, ivEmpty, listRv, listUserRv, llEmpty, scView, tvEmpty, tvMoreHistory,
          tvMoreUser, userLayout);
    }
    // Converts the numeric id into its full resource name so the message names the absent entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
