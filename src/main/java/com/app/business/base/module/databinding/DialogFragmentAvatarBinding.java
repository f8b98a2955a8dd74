/*
 * Inflates or wraps the dialog_fragment_avatar layout and keeps its seven required views in final
 * fields: containers for the default and error states, an error text, a close icon, a progress
 * wheel, a RecyclerView list and a text view. inflate passes the new tree to bind, which looks up
 * every view in a fixed order and stops at the first one that is absent. A caller gets either a
 * binding in which every view is present or a NullPointerException naming that first missing ID,
 * never a half-filled binding.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.progress.ProgressWheel;

public final class DialogFragmentAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout defaultLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView selectNFt;

  /**
   * Private, so the only way in is through bind, after every argument has passed its null check.
   */
  private DialogFragmentAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout defaultLayout, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorTv, @NonNull ImageView icClose, @NonNull ProgressWheel progress,
      @NonNull RecyclerView rvList, @NonNull TextView selectNFt) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.errorLayout = errorLayout;
    this.errorTv = errorTv;
    this.icClose = icClose;
    this.progress = progress;
    this.rvList = rvList;
    this.selectNFt = selectNFt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides what gets reported. If errorTv and rvList were both missing, the
    // loop breaks at errorTv, the third lookup, leaving id equal to R.id.errorTv, and rvList is
    // never searched for.
    missingId: {
      id = R.id.defaultLayout;
      FrameLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.progress;
      // The found view must be a ProgressWheel or a subclass of it; the generic result of
      // findChildViewById is cast on assignment, so any other view type throws ClassCastException
      // here instead of returning null.
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.selectNFt;
      TextView selectNFt = ViewBindings.findChildViewById(rootView, id);
      if (selectNFt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogFragmentAvatarBinding((LinearLayout) rootView, defaultLayout, errorLayout,
          errorTv, icClose, progress, rvList, selectNFt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
