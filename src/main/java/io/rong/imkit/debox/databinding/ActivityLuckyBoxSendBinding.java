/*
 * Binds the seven views of the activity_lucky_box_send layout, namely a Button, three EditTexts, a
 * RelativeLayout and two TextViews, to public final fields. inflate creates the tree from the
 * layout and, if asked, attaches it to a parent, then calls bind. bind resolves each id in a fixed
 * order and stops at the first one not found, throwing with that id's name. Only a complete set of
 * views reaches the private constructor.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

public final class ActivityLuckyBoxSendBinding implements ViewBinding {
  /**
   * Top view, exposed through getRoot as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCoinCount;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etGood;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRedCount;

  /**
   * The argument order here must match the call in bind, since several parameters share a type.
   * Three are EditText and two are TextView, so a swapped pair would compile but bind the wrong
   * views.
   */
  private ActivityLuckyBoxSendBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCoinCount, @NonNull EditText etCount, @NonNull EditText etGood,
      @NonNull RelativeLayout totalLayout, @NonNull TextView tvCount,
      @NonNull TextView tvRedCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCoinCount = etCoinCount;
    this.etCount = etCount;
    this.etGood = etGood;
    this.totalLayout = totalLayout;
    this.tvCount = tvCount;
    this.tvRedCount = tvRedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyBoxSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyBoxSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the layout's top view, which
    // bind and getRoot expect. When attachToParent is true the caller must supply a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_lucky_box_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyBoxSendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Seven lookups run in order: btnSubmit, etCoinCount, etCount, etGood, totalLayout, tvCount,
    // tvRedCount. Before each one, id is set so that a break leaves the failing id behind. With no
    // break, control reaches the return inside the block.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCoinCount;
      EditText etCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (etCoinCount == null) {
        break missingId;
      }

      id = R.id.etCount;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.etGood;
      EditText etGood = ViewBindings.findChildViewById(rootView, id);
      if (etGood == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRedCount;
      TextView tvRedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's top view has another
      // type.
      return new ActivityLuckyBoxSendBinding((RelativeLayout) rootView, btnSubmit, etCoinCount,
          etCount, etGood, totalLayout, tvCount, tvRedCount);
    }
    // Converts the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
