/*
 * Gives typed access to the views of the send-video dialog layout, including a RoundView from the
 * common widget package. inflate builds the tree from R.layout.dialog_fragment_send_video and
 * passes the root to bind. bind resolves the eight required children by ID in order and returns a
 * binding holding them. It throws on the first ID it cannot find.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;
import com.app.common.widget.RoundView;

public final class DialogFragmentSendVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final RoundView rivBg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final FrameLayout videoLayout;

  private DialogFragmentSendVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull ImageView imgLine,
      @NonNull ImageView rcSightTag, @NonNull RoundView rivBg, @NonNull TextView titleTv,
      @NonNull TextView tvDuration, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.imgLine = imgLine;
    this.rcSightTag = rcSightTag;
    this.rivBg = rivBg;
    this.titleTv = titleTv;
    this.tvDuration = tvDuration;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true, addView attaches it
    // and needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_send_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSendVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching, so breaking out leaves id pointing at the view
    // that could not be found. Later lookups are skipped.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.imgLine;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The resource ID is rc_sight_tag while the field is rcSightTag; renaming the ID in the
      // layout means changing this lookup too.
      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.rivBg;
      // findChildViewById is generic, so the type comes from this assignment. A view with this ID
      // that is not a RoundView throws ClassCastException here rather than being treated as
      // missing.
      RoundView rivBg = ViewBindings.findChildViewById(rootView, id);
      if (rivBg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails with ClassCastException
      // after all eight lookups succeed.
      return new DialogFragmentSendVideoBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          imgLine, rcSightTag, rivBg, titleTv, tvDuration, videoLayout);
    }
    // Reached only through a break. getResourceName gives the ID's resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
