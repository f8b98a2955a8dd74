/*
 * Binds the views of the dialog_fragment_web_more layout so callers reach nine child views through
 * typed final fields instead of looking them up by id. A caller either calls inflate, which
 * inflates the layout and passes the new root to bind, or calls bind directly on a root that is
 * already inflated. bind resolves every child before the constructor runs. An instance therefore
 * exists only when all nine were found; otherwise bind throws and no binding is returned.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentWebMoreBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot hands back this same object on every call, and the cast in bind
   * requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat browserLayout;

  @NonNull
  public final LinearLayoutCompat copyLayout;

  @NonNull
  public final LinearLayoutCompat favorLayout;

  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final LinearLayoutCompat refreshLayout;

  @NonNull
  public final LinearLayoutCompat sharedLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFavor;

  @NonNull
  public final TextView tvTip;

  private DialogFragmentWebMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat browserLayout, @NonNull LinearLayoutCompat copyLayout,
      @NonNull LinearLayoutCompat favorLayout, @NonNull ImageView ivFavor,
      @NonNull LinearLayoutCompat refreshLayout, @NonNull LinearLayoutCompat sharedLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvFavor, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.browserLayout = browserLayout;
    this.copyLayout = copyLayout;
    this.favorLayout = favorLayout;
    this.ivFavor = ivFavor;
    this.refreshLayout = refreshLayout;
    this.sharedLayout = sharedLayout;
    this.tvCancel = tvCancel;
    this.tvFavor = tvFavor;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogFragmentWebMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is never
    // left to the inflater; it is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_web_more, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWebMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so when a view is null and the block is left, id
    // still names that view. For example, if browserLayout is found but copyLayout is not, id
    // holds R.id.copyLayout and the later lookups never run.
    missingId: {
      id = R.id.browserLayout;
      LinearLayoutCompat browserLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserLayout == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      LinearLayoutCompat copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.favorLayout;
      LinearLayoutCompat favorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorLayout == null) {
        break missingId;
      }

      id = R.id.ivFavor;
      ImageView ivFavor = ViewBindings.findChildViewById(rootView, id);
      if (ivFavor == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LinearLayoutCompat refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sharedLayout;
      LinearLayoutCompat sharedLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFavor;
      TextView tvFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvFavor == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new DialogFragmentWebMoreBinding((LinearLayoutCompat) rootView, browserLayout,
          copyLayout, favorLayout, ivFavor, refreshLayout, sharedLayout, tvCancel, tvFavor, tvTip);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
