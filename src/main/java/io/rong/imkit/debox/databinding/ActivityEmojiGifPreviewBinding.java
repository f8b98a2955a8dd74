/*
 * Binds the activity_emoji_gif_preview layout, whose FrameLayout root holds a ProgressWheel and an
 * ImageView. inflate loads the layout and hands the root to bind. bind checks both children in
 * order and either returns the binding or throws NullPointerException naming the absent id.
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

import com.app.common.widget.progress.ProgressWheel;

import io.rong.imkit.debox.R;

public final class ActivityEmojiGifPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final ImageView rcGifPreview;

  private ActivityEmojiGifPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainLayout, @NonNull ProgressWheel progress,
      @NonNull ImageView rcGifPreview) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.progress = progress;
    this.rcGifPreview = rcGifPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiGifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiGifPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emoji_gif_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiGifPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before any child id is checked.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The resource name is rc_gif_preview; the field takes the camel-case form rcGifPreview.
      id = R.id.rc_gif_preview;
      ImageView rcGifPreview = ViewBindings.findChildViewById(rootView, id);
      if (rcGifPreview == null) {
        break missingId;
      }

      return new ActivityEmojiGifPreviewBinding((FrameLayout) rootView, mainLayout, progress,
          rcGifPreview);
    }
    // Reached only by a break, when id holds the last id tried, the one whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
