/*
 * Binds the dialog_fragment_http_add layout, whose root is a LinearLayout, to typed fields for its
 * three child views. Both inflate forms end in bind, which finds the views in order and builds the
 * binding only when all exist; otherwise it throws NullPointerException with the missing view's
 * resource name.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.mine.R;

public final class DialogFragmentHttpAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView tvHttp;

  @NonNull
  public final EditText tvIp;

  private DialogFragmentHttpAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView tvHttp, @NonNull EditText tvIp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.tvHttp = tvHttp;
    this.tvIp = tvIp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHttpAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHttpAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams; the root is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_http_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHttpAddBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a missing tvHttp after a found btnSave yields a message
    // naming tvHttp.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tvHttp;
      TextView tvHttp = ViewBindings.findChildViewById(rootView, id);
      if (tvHttp == null) {
        break missingId;
      }

      id = R.id.tvIp;
      // findChildViewById is generic, so assigning its result to EditText adds a cast; a view with
      // this id of another type throws ClassCastException rather than breaking out.
      EditText tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      return new DialogFragmentHttpAddBinding((LinearLayout) rootView, btnSave, tvHttp, tvIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
