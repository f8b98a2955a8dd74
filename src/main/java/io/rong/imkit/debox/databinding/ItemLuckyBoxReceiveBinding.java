/*
 * Turns the item_lucky_box_receive view tree into a holder of typed child views under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind finds each
 * required child by id in a fixed order, assigning each id before its search so that a failed
 * lookup reports that id in a NullPointerException. Only when all are found does it construct the
 * immutable holder.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;

import io.rong.imkit.debox.R;

public final class ItemLuckyBoxReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a descendant, so it is a separate view from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLuckyGood;

  @NonNull
  public final TextView tvName;

  private ItemLuckyBoxReceiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout right,
      @NonNull RoundView rivAvatar, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvLuckyGood, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.right = right;
    this.rivAvatar = rivAvatar;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvLuckyGood = tvLuckyGood;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyBoxReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyBoxReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item root, not parent; parent still determines
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_lucky_box_receive, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyBoxReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the failed lookup; e.g. with right and rivAvatar present but
    // tvCount absent, the message names tvCount and tvDate onward are skipped.
    missingId: {
      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLuckyGood;
      TextView tvLuckyGood = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGood == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Cast happens only after every child is found; a non-LinearLayout root then fails with
      // ClassCastException.
      return new ItemLuckyBoxReceiveBinding((LinearLayout) rootView, right, rivAvatar, tvCount,
          tvDate, tvLuckyGood, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
