/*
 * Binds the fragment_select_text layout, whose root RelativeLayout is itself exposed as rlSelector
 * alongside the tvMsgContent child. inflate builds the view tree and passes it to bind, which
 * checks only for the text view and throws if it is absent.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

public final class FragmentSelectTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSelector;

  @NonNull
  public final TextView tvMsgContent;

  private FragmentSelectTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSelector, @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.rlSelector = rlSelector;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment happens below so the layout root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rlSelector is the root itself, so it is cast rather than looked up, because
      // findChildViewById searches only descendants. A root that is not a RelativeLayout throws
      // ClassCastException here, before any id check.
      RelativeLayout rlSelector = (RelativeLayout) rootView;

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      // rootView and rlSelector are the same object, so getRoot() and rlSelector refer to one
      // view.
      return new FragmentSelectTextBinding((RelativeLayout) rootView, rlSelector, tvMsgContent);
    }
    // Reachable only when tv_msg_content is missing, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
