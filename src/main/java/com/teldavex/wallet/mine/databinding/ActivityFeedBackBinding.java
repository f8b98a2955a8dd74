/*
 * Binds the feedback screen layout, a RelativeLayout root with seven required children, among them
 * two EditText inputs, two TextViews and a RecyclerView. inflate builds the tree from
 * activity_feed_back and passes it to bind, which resolves each child by id in turn. bind either
 * constructs the binding or throws a NullPointerException naming the first absent child. The
 * fields are final and public, so callers read the views directly once binding has succeeded.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.mine.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etInformation;

  /**
   * Typed as TextView; the view under this id must be a TextView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivImageText;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final RelativeLayout typeLayout;

  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btmLayout, @NonNull EditText etContent,
      @NonNull EditText etInformation, @NonNull TextView ivImageText,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvContentNum,
      @NonNull RelativeLayout typeLayout) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.etContent = etContent;
    this.etInformation = etInformation;
    this.ivImageText = ivImageText;
    this.rvPhoto = rvPhoto;
    this.tvContentNum = tvContentNum;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the root take layout parameters
    // suited to that parent; addView below then attaches it only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup exits this block with id unchanged; e.g. if rvPhoto is absent, id still
    // holds R.id.rvPhoto, tvContentNum and typeLayout are never looked up, and the throw below
    // reports rvPhoto's resource name.
    missingId: {
      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etInformation;
      EditText etInformation = ViewBindings.findChildViewById(rootView, id);
      if (etInformation == null) {
        break missingId;
      }

      id = R.id.ivImageText;
      TextView ivImageText = ViewBindings.findChildViewById(rootView, id);
      if (ivImageText == null) {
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

      id = R.id.typeLayout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Built only after all seven children were found; the cast means a root that is not a
      // RelativeLayout fails here with ClassCastException, even though every lookup succeeded.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, btmLayout, etContent,
          etInformation, ivImageText, rvPhoto, tvContentNum, typeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
