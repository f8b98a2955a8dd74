/*
 * Wraps layout_emoji_gif_right, whose only required child is btnManager, in a binding object
 * created through inflate or bind. bind fails with a NullPointerException naming btnManager when
 * the root lacks it, so holding an instance means that view exists.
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

import io.rong.imkit.debox.R;

/**
 * Holds the views of layout_emoji_gif_right: btnManager, each looked up once in bind and never null
 * afterwards.
 */
public final class LayoutEmojiGifRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnManager;

  private LayoutEmojiGifRightBinding(@NonNull LinearLayout rootView, @NonNull TextView btnManager) {
    this.rootView = rootView;
    this.btnManager = btnManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiGifRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiGifRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself reaches bind; attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_emoji_gif_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiGifRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      id = R.id.btnManager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutEmojiGifRightBinding((LinearLayout) rootView, btnManager);
    }
    // Only reached after the break, where id is R.id.btnManager, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
