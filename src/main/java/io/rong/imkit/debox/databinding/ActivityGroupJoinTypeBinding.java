/*
 * Holds typed references to the views of the activity_group_join_type layout. The inflate
 * overloads load the layout without attaching it, optionally add it to a parent, and then pass the
 * root to bind. bind looks up six child views by id in a fixed order and stops at the first one
 * that is absent, throwing an error that names that id. A binding is built only when every lookup
 * succeeds, with the root cast to LinearLayout.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

public final class ActivityGroupJoinTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivSelectFree;

  @NonNull
  public final ImageView ivSelectPay;

  @NonNull
  public final RelativeLayout rlFree;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tvFee;

  private ActivityGroupJoinTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivSelectFree, @NonNull ImageView ivSelectPay,
      @NonNull RelativeLayout rlFree, @NonNull RelativeLayout rlPay, @NonNull TextView tvFee) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivSelectFree = ivSelectFree;
    this.ivSelectPay = ivSelectPay;
    this.rlFree = rlFree;
    this.rlPay = rlPay;
    this.tvFee = tvFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupJoinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupJoinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attaching is left to the addView call
    // below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_join_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupJoinTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Every break in this labeled block skips the return and falls through to the error path, with
    // id still holding the view that was not found.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivSelectFree;
      ImageView ivSelectFree = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFree == null) {
        break missingId;
      }

      id = R.id.ivSelectPay;
      ImageView ivSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPay == null) {
        break missingId;
      }

      id = R.id.rlFree;
      RelativeLayout rlFree = ViewBindings.findChildViewById(rootView, id);
      if (rlFree == null) {
        break missingId;
      }

      id = R.id.rlPay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityGroupJoinTypeBinding((LinearLayout) rootView, btnSave, ivSelectFree,
          ivSelectPay, rlFree, rlPay, tvFee);
    }
    // For example, if btnSave through rlFree are found but rlPay is not, id is R.id.rlPay and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
