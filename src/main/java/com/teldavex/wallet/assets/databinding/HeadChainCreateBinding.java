/*
 * Maps the head_chain_create layout to five typed child fields under a LinearLayout root: two
 * ImageViews, two TextViews and a RelativeLayout container. The inflate overloads produce the view
 * tree, then bind walks the five IDs in declaration order. bind constructs the binding only if
 * every lookup succeeds. Otherwise it throws with the resource name of the first view it could not
 * find.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class HeadChainCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hdIcon;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView label;

  /**
   * The field is a RelativeLayout container rather than a leaf widget, so its own children are
   * reached through it and are not bound here.
   */
  @NonNull
  public final RelativeLayout layoutCreate;

  @NonNull
  public final TextView tvHasCreate;

  private HeadChainCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView hdIcon,
      @NonNull ImageView ivQuestion, @NonNull TextView label,
      @NonNull RelativeLayout layoutCreate, @NonNull TextView tvHasCreate) {
    this.rootView = rootView;
    this.hdIcon = hdIcon;
    this.ivQuestion = ivQuestion;
    this.label = label;
    this.layoutCreate = layoutCreate;
    this.tvHasCreate = tvHasCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadChainCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadChainCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives root the parent's layout params. The explicit
    // addView then attaches it only on request, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.head_chain_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadChainCreateBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence, and each one overwrites id first. For example, if hd_icon,
    // ivQuestion and label resolve but layoutCreate does not, id is R.id.layoutCreate when the
    // block breaks, and tvHasCreate is never searched.
    missingId: {
      // The resource ID hd_icon feeds the field hdIcon, so renaming it in the layout means
      // changing this lookup too.
      id = R.id.hd_icon;
      ImageView hdIcon = ViewBindings.findChildViewById(rootView, id);
      if (hdIcon == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layoutCreate;
      RelativeLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.tvHasCreate;
      TextView tvHasCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvHasCreate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new HeadChainCreateBinding((LinearLayout) rootView, hdIcon, ivQuestion, label,
          layoutCreate, tvHasCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
