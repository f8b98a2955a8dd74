/*
 * Binds the head_assets_total layout, a LinearLayout root with two TextViews, tvAssetLabel and
 * tvAssetTotal. Both inflate overloads end in bind. bind finds each child by ID and either returns
 * a fully filled binding or throws.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.mine.R;

public final class HeadAssetsTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssetLabel;

  @NonNull
  public final TextView tvAssetTotal;

  private HeadAssetsTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAssetLabel,
      @NonNull TextView tvAssetTotal) {
    this.rootView = rootView;
    this.tvAssetLabel = tvAssetLabel;
    this.tvAssetTotal = tvAssetTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadAssetsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadAssetsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that container
    // while keeping the returned view the layout root. Attaching is done by hand next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.head_assets_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadAssetsTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvAssetLabel is missing, id still holds R.id.tvAssetLabel at the break and tvAssetTotal
    // is never searched. If only tvAssetTotal is missing, id holds its ID instead.
    missingId: {
      id = R.id.tvAssetLabel;
      TextView tvAssetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetLabel == null) {
        break missingId;
      }

      id = R.id.tvAssetTotal;
      TextView tvAssetTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTotal == null) {
        break missingId;
      }

      return new HeadAssetsTotalBinding((LinearLayout) rootView, tvAssetLabel, tvAssetTotal);
    }
    // Converts the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
