/*
 * Binds the head_session_net layout, whose FrameLayout root holds a LinearLayout named baseLayout
 * plus a fail icon and fail text. inflate inflates the layout unattached, adds the root to parent
 * only when asked, and calls bind. bind resolves baseLayout, ivFail and tvFail in that order and
 * either returns them together or throws naming the first absent id.
 */
package com.teldavex.wallet.dao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.dao.R;

/**
 * Holds the views of head_session_net: baseLayout, ivFail, tvFail, each looked up once in bind and
 * never null afterwards.
 */
public final class HeadSessionNetBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the LinearLayout roots of the other bindings. getRoot
   * returns this type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * baseLayout is a child LinearLayout found by id and is distinct from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final TextView tvFail;

  private HeadSessionNetBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull ImageView ivFail, @NonNull TextView tvFail) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.ivFail = ivFail;
    this.tvFail = tvFail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSessionNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSessionNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.head_session_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSessionNetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // id is updated before each lookup, so a break leaves the failing id in place for the message
    // below.
    missingId: {
      id = R.id.baseLayout;
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      // This line is reached only with all three views found. The cast fails unless
      // head_session_net's root is a FrameLayout.
      return new HeadSessionNetBinding((FrameLayout) rootView, baseLayout, ivFail, tvFail);
    }
    // getResourceName gives the readable name of the missing view for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
