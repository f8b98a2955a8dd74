/*
 * Holds typed references to the views of the activity_import_private_key layout: an EditText and a
 * nested binding for another layout under a LinearLayout root. Both inflate overloads create the
 * view tree and pass its root to bind. bind looks up each required child, throws if one is absent,
 * and otherwise builds the instance through the private constructor. getRoot then returns that
 * same root.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

/**
 * View binding for activity_import_private_key.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityImportPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * id为etInput的控件.
   * <p>Original id: {@code etInput}
   */
  @NonNull
  public final EditText etInput;

  /**
   * id为inLayout的LayoutImportStyleBinding控件.
   * <p>Original id: {@code inLayout}
   */
  @NonNull
  public final LayoutImportStyleBinding inLayout;

  private ActivityImportPrivateKeyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull LayoutImportStyleBinding inLayout) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inLayout = inLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done separately below. The inflater returns the inflated root only when attachToRoot is
    // false, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_import_private_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportPrivateKeyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.inLayout;
      View inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding object, so callers reach the nested layout's
      // children through inLayout rather than through a raw View.
      LayoutImportStyleBinding binding_inLayout = LayoutImportStyleBinding.bind(inLayout);

      return new ActivityImportPrivateKeyBinding((LinearLayout) rootView, etInput,
          binding_inLayout);
    }
    // Reached only by a break. Here id names the first lookup that failed: if etInput is found but
    // inLayout is not, id is R.id.inLayout and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
