/*
 * Inflates the item_asset_nft layout, or wraps a view already built from it, and exposes its root
 * LinearLayout and twelve named child views as final fields, including a nested RecyclerView in
 * rvList. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance holds every child as non-null. bind looks the children up in a
 * fixed order and fails fast with the resource name of the first one it cannot find. A layout edit
 * that drops or renames an ID therefore shows up at bind time, not later as a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

public final class ItemAssetNftBinding implements ViewBinding {
  /**
   * The view that bind received, typed as LinearLayout because bind casts it to that; getRoot
   * hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivOpenState;

  @NonNull
  public final LinearLayout llNFTList;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final RelativeLayout rlNFTInfo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFloorPrice;

  @NonNull
  public final TextView tvHaveCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private and reached only from bind, after each argument has been checked for null.
   */
  private ItemAssetNftBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemView,
      @NonNull ImageView ivOpenState, @NonNull LinearLayout llNFTList, @NonNull RoundView rivAvatar,
      @NonNull RelativeLayout rlNFTInfo, @NonNull RecyclerView rvList, @NonNull TextView tvAddress,
      @NonNull TextView tvCount, @NonNull TextView tvFloorPrice, @NonNull TextView tvHaveCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivOpenState = ivOpenState;
    this.llNFTList = llNFTList;
    this.rivAvatar = rivAvatar;
    this.rlNFTInfo = rlNFTInfo;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvFloorPrice = tvFloorPrice;
    this.tvHaveCount = tvHaveCount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params derived from a
   * container.
   */
  @NonNull
  public static ItemAssetNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. attachToRoot stays
    // false because true would make inflate return the parent instead of the new root, and bind
    // needs the new root; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_asset_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetNftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the ID that came
      // back null. For example, if itemView and ivOpenState are found but llNFTList is not, id
      // equals R.id.llNFTList and the two found views are dropped.
      id = R.id.itemView;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivOpenState;
      ImageView ivOpenState = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenState == null) {
        break missingId;
      }

      id = R.id.llNFTList;
      LinearLayout llNFTList = ViewBindings.findChildViewById(rootView, id);
      if (llNFTList == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rlNFTInfo;
      RelativeLayout rlNFTInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlNFTInfo == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFloorPrice;
      TextView tvFloorPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorPrice == null) {
        break missingId;
      }

      id = R.id.tvHaveCount;
      TextView tvHaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all twelve
      // children were found.
      return new ItemAssetNftBinding((LinearLayout) rootView, itemView, ivOpenState, llNFTList,
          rivAvatar, rlNFTInfo, rvList, tvAddress, tvCount, tvFloorPrice, tvHaveCount, tvTitle,
          tvTotal);
    }
    // Reached only through a break; getResourceName turns the stored integer into its full
    // resource name, so the message names the ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
