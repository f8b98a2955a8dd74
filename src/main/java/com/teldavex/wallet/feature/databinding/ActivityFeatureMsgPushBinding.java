/*
 * Binds the activity_feature_msg_push layout: a TopicEditText named etContent and an included
 * block held as a FeatureImContentBinding. Both inflate overloads end in bind. bind finds
 * etContent, then the include's root, wraps the include in its own binding, and returns both, or
 * throws naming the first id it could not find. Callers read the editor and the included content
 * through the fields of the returned object.
 */
package com.teldavex.wallet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.databinding.FeatureImContentBinding;
import com.app.business.base.module.widget.topic.TopicEditText;
import com.teldavex.wallet.feature.R;

/**
 * Holds the views of activity_feature_msg_push: etContent, imContentView, each looked up once in
 * bind and never null afterwards.
 */
public final class ActivityFeatureMsgPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopicEditText etContent;

  /**
   * This field is the nested binding of the included imContentView layout, not a View.
   */
  @NonNull
  public final FeatureImContentBinding imContentView;

  /**
   * The constructor is private, so a binding exists only after bind has found both pieces.
   */
  private ActivityFeatureMsgPushBinding(@NonNull LinearLayout rootView,
      @NonNull TopicEditText etContent, @NonNull FeatureImContentBinding imContentView) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imContentView = imContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureMsgPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureMsgPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feature_msg_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureMsgPushBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      // etContent is looked up typed as TopicEditText, so the layout's view with this id must be
      // that class.
      id = R.id.etContent;
      TopicEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imContentView;
      View imContentView = ViewBindings.findChildViewById(rootView, id);
      if (imContentView == null) {
        break missingId;
      }
      // The included root is passed to FeatureImContentBinding.bind, which resolves the views
      // inside it.
      FeatureImContentBinding binding_imContentView = FeatureImContentBinding.bind(imContentView);

      // This line is reached only after both lookups succeeded. The root must be a LinearLayout
      // for the cast.
      return new ActivityFeatureMsgPushBinding((LinearLayout) rootView, etContent,
          binding_imContentView);
    }
    // getResourceName converts the stored id into its name, so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
