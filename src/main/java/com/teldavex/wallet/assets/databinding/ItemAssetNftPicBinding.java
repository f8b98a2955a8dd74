/*
 * Inflates item_asset_nft_pic, or wraps a view already inflated from it, and exposes the root
 * LinearLayout with one RoundImageView and four TextView children as final fields. bind checks the
 * five children in declaration order and is the only path to the private constructor, so a
 * returned binding never holds a null view. A missing child aborts the bind with that child's
 * resource name.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundImageView;
import com.teldavex.wallet.assets.R;

public final class ItemAssetNftPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvNFTType;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSetAvatar;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private ItemAssetNftPicBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivIcon,
      @NonNull TextView tvNFTType, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvSetAvatar) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNFTType = tvNFTType;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSetAvatar = tvSetAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetNftPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetNftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned View as the layout's own root,
    // which bind requires; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_asset_nft_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetNftPicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If tvNum is the first absent child, id still equals R.id.tvNum when the block is left, and
      // that is the ID reported below.
      id = R.id.ivIcon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvNFTType;
      TextView tvNFTType = ViewBindings.findChildViewById(rootView, id);
      if (tvNFTType == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSetAvatar;
      TextView tvSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAssetNftPicBinding((LinearLayout) rootView, ivIcon, tvNFTType, tvNum, tvPrice,
          tvSetAvatar);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
