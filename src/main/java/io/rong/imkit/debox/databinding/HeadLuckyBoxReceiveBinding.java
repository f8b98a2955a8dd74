/*
 * Binds the head_lucky_box_receive layout, holding its avatar RoundView and five TextViews under a
 * LinearLayout root. Both inflate overloads go through bind. bind looks up the six children in
 * declaration order and builds the immutable instance only when all are present; otherwise it
 * throws NullPointerException naming the first absent id.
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

public final class HeadLuckyBoxReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvBlessing;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiveTip;

  @NonNull
  public final TextView tvVDBX;

  /**
   * Private: bind is the only caller, and only after each lookup has returned non-null.
   */
  private HeadLuckyBoxReceiveBinding(@NonNull LinearLayout rootView, @NonNull RoundView rivAvatar,
      @NonNull TextView tvBlessing, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvReceiveTip, @NonNull TextView tvVDBX) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvBlessing = tvBlessing;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvReceiveTip = tvReceiveTip;
    this.tvVDBX = tvVDBX;
  }

  /**
   * Returns the LinearLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLuckyBoxReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLuckyBoxReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.head_lucky_box_receive, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a root added here stays added
      // even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLuckyBoxReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If tvCount and tvVDBX are both missing, the
      // message names tvCount and the tvVDBX lookup never runs.
      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBlessing;
      TextView tvBlessing = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessing == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReceiveTip;
      TextView tvReceiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTip == null) {
        break missingId;
      }

      id = R.id.tvVDBX;
      TextView tvVDBX = ViewBindings.findChildViewById(rootView, id);
      if (tvVDBX == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new HeadLuckyBoxReceiveBinding((LinearLayout) rootView, rivAvatar, tvBlessing, tvCount,
          tvName, tvReceiveTip, tvVDBX);
    }
    // Builds the message from the resource name of the id that failed, resolved through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
