/*
 * Lets callers reach the dialog_fragment_reward layout's reward button, coin-count field, close
 * icon and list as typed fields. Both inflate overloads end in bind. bind resolves btnReward,
 * etCoinCount, ivClose and rvList in that order, returning a full holder or throwing with the
 * first missing id. getRoot returns the LinearLayout to show as the dialog's content.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.feature.R;

/**
 * Holds the views of dialog_fragment_reward: btnReward, etCoinCount, ivClose, rvList, each looked
 * up once in bind and never null afterwards.
 */
public final class DialogFragmentRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnReward;

  @NonNull
  public final EditText etCoinCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  private DialogFragmentRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReward,
      @NonNull EditText etCoinCount, @NonNull ImageView ivClose, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnReward = btnReward;
    this.etCoinCount = etCoinCount;
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching. The root is added to parent below only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRewardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // Lookup order is field order. If ivClose is missing, btnReward and etCoinCount were found,
    // rvList is skipped, and the message names ivClose.
    missingId: {
      id = R.id.btnReward;
      TextView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.etCoinCount;
      EditText etCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (etCoinCount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogFragmentRewardBinding((LinearLayout) rootView, btnReward, etCoinCount,
          ivClose, rvList);
    }
    // id holds the failing id at this point; getResourceName gives its package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
