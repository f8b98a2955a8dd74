/*
 * Binds the head_lucky_box_record layout: a LinearLayout root holding an avatar RoundView and
 * three TextViews for count, tip and user name. inflate passes the new tree to bind, which finds
 * the four children by id in field order. bind returns an instance with every field set, or throws
 * NullPointerException naming the first child it could not find.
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

public final class HeadLuckyBoxRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, with values it has already checked for null.
   */
  private HeadLuckyBoxRecordBinding(@NonNull LinearLayout rootView, @NonNull RoundView rivAvatar,
      @NonNull TextView tvCount, @NonNull TextView tvTip, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLuckyBoxRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLuckyBoxRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the layout root suitable layout params
    // while still returning that root to bind.
    View root = inflater.inflate(R.layout.head_lucky_box_record, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLuckyBoxRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Search covers only descendants of rootView, so these ids must sit below the root, not on
      // it. The first miss ends the search, for example a missing rivAvatar is reported even if
      // tvTip is missing too.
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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for any other root type.
      return new HeadLuckyBoxRecordBinding((LinearLayout) rootView, rivAvatar, tvCount, tvTip,
          tvUserName);
    }
    // getResourceName converts the failed numeric id into its readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
