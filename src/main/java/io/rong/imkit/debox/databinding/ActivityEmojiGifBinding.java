/*
 * Binds the activity_emoji_gif layout, a FrameLayout root with a RecyclerView and a LinearLayout,
 * into public final fields. inflate loads the layout and delegates to bind, which finds both
 * children or throws NullPointerException naming the missing resource id.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

public final class ActivityEmojiGifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Reachable only through bind, so both view arguments have already been checked as non-null.
   */
  private ActivityEmojiGifBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listRv,
      @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emoji_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiGifBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run with listRv first, then llDelete; when both are missing, only listRv is reported
    // because the block exits at the first null.
    missingId: {
      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new ActivityEmojiGifBinding((FrameLayout) rootView, listRv, llDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
