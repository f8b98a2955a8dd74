/*
 * Binds the rc_item_location_message layout, whose root is an RCMessageFrameLayout, to an image
 * view and a location text view. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the two children by id and builds the holder, or throws with the missing id's
 * resource name. rcLocation and getRoot return the same root object.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class RcItemLocationMessageBinding implements ViewBinding {
  @NonNull
  private final RCMessageFrameLayout rootView;

  @NonNull
  public final ImageView rcImg;

  /**
   * Not a child: bind assigns the root itself here, so it is the same object as rootView.
   */
  @NonNull
  public final RCMessageFrameLayout rcLocation;

  @NonNull
  public final TextView rcLocationContent;

  private RcItemLocationMessageBinding(@NonNull RCMessageFrameLayout rootView,
      @NonNull ImageView rcImg, @NonNull RCMessageFrameLayout rcLocation,
      @NonNull TextView rcLocationContent) {
    this.rootView = rootView;
    this.rcImg = rcImg;
    this.rcLocation = rcLocation;
    this.rcLocationContent = rcLocationContent;
  }

  @Override
  @NonNull
  public RCMessageFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it;
    // attaching, if requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_location_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLocationMessageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root of another type fails here with ClassCastException
      // after rcImg has been found.
      RCMessageFrameLayout rcLocation = (RCMessageFrameLayout) rootView;

      id = R.id.rc_location_content;
      TextView rcLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationContent == null) {
        break missingId;
      }

      return new RcItemLocationMessageBinding((RCMessageFrameLayout) rootView, rcImg, rcLocation,
          rcLocationContent);
    }
    // id names the view whose lookup failed, e.g. rc_location_content when the image was found but
    // the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
