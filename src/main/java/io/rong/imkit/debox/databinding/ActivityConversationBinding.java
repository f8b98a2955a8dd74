/*
 * Binds the activity_conversation layout: a FrameLayout root holding an ImageView, a FrameLayout
 * and an AnnouceView, each found by id. Both inflate overloads load the layout and pass its root
 * to bind. bind checks each child in a fixed order and either builds the binding or throws for the
 * first id it cannot find.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.debox.widget.AnnouceView;
import io.rong.imkit.debox.R;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final AnnouceView viewAnnouce;

  private ActivityConversationBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull FrameLayout rongContent, @NonNull AnnouceView viewAnnouce) {
    this.rootView = rootView;
    this.img = img;
    this.rongContent = rongContent;
    this.viewAnnouce = viewAnnouce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters, while the addView below
    // does the attach. An attachToParent of true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed; if img is
    // found but rong_content is not, the message names rong_content.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.view_annouce;
      AnnouceView viewAnnouce = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouce == null) {
        break missingId;
      }

      return new ActivityConversationBinding((FrameLayout) rootView, img, rongContent,
          viewAnnouce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
