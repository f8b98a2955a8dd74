/*
 * Wraps the empty-state layout, a LinearLayout root holding an image and a text view, in a typed
 * holder. Both inflate overloads end in bind, which looks up the two children by ID and throws if
 * either is absent, so a returned binding always has non-null fields that callers can set
 * directly.
 */
package com.app.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.R;

public final class LayoutEmptyViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView textEmpty;

  private LayoutEmptyViewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEmpty,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root pointing at the
    // inflated layout while parent still supplies its layout params; attaching through inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.layout_empty_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its ID in id before the null check, so after a break id names the view
      // that was missing.
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id = R.id.imageEmpty);
      if (imageEmpty == null) {
        break missingId;
      }

      TextView textEmpty = ViewBindings.findChildViewById(rootView, id = R.id.textEmpty);
      if (textEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutEmptyViewsBinding((LinearLayout) rootView, imageEmpty, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
