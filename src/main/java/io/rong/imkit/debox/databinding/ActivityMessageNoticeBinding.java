/*
 * Binds the activity_message_notice layout, whose top view is a NestedScrollView holding one
 * EditText and one TextView. inflate builds the tree and passes it to bind. bind finds both
 * children or throws, naming the first one absent.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

public final class ActivityMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Editable notice field, found by bind under R.id.etNotice.
   */
  @NonNull
  public final EditText etNotice;

  @NonNull
  public final TextView tvShowNotice;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private ActivityMessageNoticeBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etNotice, @NonNull TextView tvShowNotice) {
    this.rootView = rootView;
    this.etNotice = etNotice;
    this.tvShowNotice = tvShowNotice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the NestedScrollView itself, then adds it to parent only
    // on request. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Two checks in order, etNotice then tvShowNotice. A break leaves id at the one not found, so
    // if etNotice is absent, tvShowNotice is never searched.
    missingId: {
      id = R.id.etNotice;
      EditText etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.tvShowNotice;
      TextView tvShowNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNotice == null) {
        break missingId;
      }

      // The cast requires the top view to be a NestedScrollView, else ClassCastException.
      return new ActivityMessageNoticeBinding((NestedScrollView) rootView, etNotice, tvShowNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
