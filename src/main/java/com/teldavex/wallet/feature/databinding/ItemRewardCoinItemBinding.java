/*
 * Binds the item_reward_coin_item layout, whose LinearLayout root holds the TextViews tvCoinCount
 * and tvCoinUnit. inflate creates the tree and passes its root to bind. bind finds those two
 * children by id and throws a NullPointerException naming the first one missing. The root is
 * exposed twice, through getRoot and as itemLayout.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.feature.R;

public final class ItemRewardCoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinUnit;

  private ItemRewardCoinItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvCoinCount,
      @NonNull TextView tvCoinUnit) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinUnit = tvCoinUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCoinItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Runs before any lookup and outside any null check, so a root that is not a LinearLayout
      // fails with ClassCastException before tvCoinCount is tried. id is first set below, and no
      // break can come before that.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvCoinUnit;
      TextView tvCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnit == null) {
        break missingId;
      }

      return new ItemRewardCoinItemBinding((LinearLayout) rootView, itemLayout, tvCoinCount,
          tvCoinUnit);
    }
    // Builds the message from the id of the failed lookup. For example, when only tvCoinUnit is
    // absent, the text is the prefix plus tvCoinUnit's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
