/*
 * Binds activity_ticket_push and keeps its six child views in final fields, so callers reach them
 * without findViewById. inflate builds the view tree and defers to bind; bind checks each id in
 * turn and throws at the first missing one, reporting its resource name. A binding object
 * therefore never exists with a field unset.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import io.rong.imkit.debox.R;

/**
 * Holds the views of activity_ticket_push: etContent, ivImageText, rivAvatar, rvPhoto,
 * tvContentNum, tvName, each looked up once in bind and never null afterwards.
 */
public final class ActivityTicketPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Looked up and held as a TextView, so only TextView methods apply.
   */
  @NonNull
  public final TextView ivImageText;

  /**
   * A RoundView from com.app.common.widget.
   */
  @NonNull
  public final RoundView rivAvatar;

  /**
   * Only found here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvName;

  private ActivityTicketPushBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView ivImageText, @NonNull RoundView rivAvatar, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvContentNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivImageText = ivImageText;
    this.rivAvatar = rivAvatar;
    this.rvPhoto = rvPhoto;
    this.tvContentNum = tvContentNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent, which is what bind needs;
    // addView does the attaching when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_ticket_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketPushBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    // id is updated before each lookup, so after a break it names the view that was absent.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivImageText;
      TextView ivImageText = ViewBindings.findChildViewById(rootView, id);
      if (ivImageText == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvContentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six were found; the root must be a LinearLayout or this cast throws.
      return new ActivityTicketPushBinding((LinearLayout) rootView, etContent, ivImageText,
          rivAvatar, rvPhoto, tvContentNum, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the id's resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
