/*
 * Binds the item_address_book layout: a LinearLayout root holding a RelativeLayout contactLayout,
 * a RecyclerView rvList and two TextViews for nickname and remark. inflate builds the tree and
 * passes its root to bind. bind looks each child up by ID in a fixed order and either returns a
 * binding with all four set or throws, naming the first ID it cannot find. Use the three-argument
 * inflate when a parent container is available, so the root receives that container's layout
 * params.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.mine.R;

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactLayout;

  /**
   * Found like any other child; this class sets no adapter or layout manager on it, so the caller
   * must.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemark;

  private ItemAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvNickName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.rvList = rvList;
    this.tvNickName = tvNickName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the return value the item root. When the flag is set,
    // addView attaches the root afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is contactLayout, rvList, tvNickName, tvRemark. id is updated before each
    // lookup, so the break leaves it on the absent view: a tree lacking only tvRemark reports
    // R.id.tvRemark after the first three succeed.
    missingId: {
      id = R.id.contactLayout;
      RelativeLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item root is not a LinearLayout.
      return new ItemAddressBookBinding((LinearLayout) rootView, contactLayout, rvList, tvNickName,
          tvRemark);
    }
    // getResourceName maps the numeric ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
