/*
 * Binds the item_dapp_list layout to typed references to its views. inflate builds the view tree
 * and hands it to bind. bind looks up five required children by id, then either wraps them with
 * the root in a new instance or throws, naming the first id it could not find. The binding holds
 * no state beyond these final references, so it stays valid for as long as the view tree it was
 * built from.
 */
package com.teldavex.wallet.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.browse.R;

public final class ItemDappListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatu;

  @NonNull
  public final RoundView rivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewHeight;

  /**
   * Private, so bind is the only way to create an instance, and every field is already non-null
   * when set.
   */
  private ItemDappListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatu,
      @NonNull RoundView rivIcon, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.ivStatu = ivStatu;
    this.rivIcon = rivIcon;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params from any container.
   */
  @NonNull
  public static ItemDappListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDappListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view below instead. A given parent still supplies
    // layout params, but it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dapp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDappListBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivStatu;
      ImageView ivStatu = ViewBindings.findChildViewById(rootView, id);
      if (ivStatu == null) {
        break missingId;
      }

      id = R.id.rivIcon;
      RoundView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemDappListBinding((LinearLayout) rootView, ivStatu, rivIcon, tvContent, tvName,
          viewHeight);
    }
    // Only the first absent id is reported. If tvContent and tvName were both missing, the break
    // at tvContent leaves id on R.id.tvContent, and tvName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
