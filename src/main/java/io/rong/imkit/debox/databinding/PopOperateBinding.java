/*
 * Binds the pop_operate layout to typed fields. The inflate overloads build the view tree and hand
 * its root to bind, which looks up each required child by id and builds one holder of final
 * references, or throws naming the first id it could not find. The root LinearLayout is exposed
 * twice, through getRoot and as easyAlertDialogLayout.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

public final class PopOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes the root itself here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout easyAlertDialogLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final RecyclerView rvContent;

  private PopOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout easyAlertDialogLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowUp, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.easyAlertDialogLayout = easyAlertDialogLayout;
    this.ivArrow = ivArrow;
    this.ivArrowUp = ivArrowUp;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it. Attaching happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.pop_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOperateBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before any child
      // lookup runs.
      LinearLayout easyAlertDialogLayout = (LinearLayout) rootView;
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PopOperateBinding((LinearLayout) rootView, easyAlertDialogLayout, ivArrow,
          ivArrowUp, rvContent);
    }
    // Turns the id left by the failed lookup into its resource name, such as one ending in
    // id/rv_content when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
