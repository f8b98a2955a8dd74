/*
 * Binds the item_lucky_box_sent layout, a LinearLayout root, to typed child views. It looks up the
 * same ids as the receive item's binding in the same order, except that there is no rivAvatar
 * lookup. Inflation goes through bind. bind throws a NullPointerException naming the first id it
 * cannot find and otherwise returns a holder whose fields are never reassigned.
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

import io.rong.imkit.debox.R;

public final class ItemLuckyBoxSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLuckyGood;

  @NonNull
  public final TextView tvName;

  private ItemLuckyBoxSentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout right,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvLuckyGood,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.right = right;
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
  public static ItemLuckyBoxSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyBoxSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_lucky_box_sent, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyBoxSentBinding bind(@NonNull View rootView) {
    int id;
    // id is recorded before each search so the exception below can name the first missing view;
    // e.g. if tvDate is absent, right and tvCount are found, tvDate breaks out and the message
    // names tvDate.
    missingId: {
      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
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

      // The root is cast without a check, so the layout's root must be a LinearLayout.
      return new ItemLuckyBoxSentBinding((LinearLayout) rootView, right, tvCount, tvDate,
          tvLuckyGood, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
