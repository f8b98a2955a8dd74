/*
 * View binding for one layout whose root is a LinearLayout. inflate creates the view tree and
 * hands it to bind, which finds btnClose under the root and keeps both. bind can also wrap a tree
 * inflated elsewhere, as long as its root is a LinearLayout holding a TextView with that id.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

/**
 * Holds the views of dialog_fragment_join_group_tip: btnClose, each looked up once in bind and
 * never null afterwards.
 */
public final class DialogFragmentJoinGroupTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  private DialogFragmentJoinGroupTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJoinGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJoinGroupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and attaching is done by
    // hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_join_group_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJoinGroupTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new DialogFragmentJoinGroupTipBinding((LinearLayout) rootView, btnClose);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
