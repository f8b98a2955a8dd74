/*
 * Gives typed access to the one TextView of the foot_trad_record layout under a LinearLayout root.
 * The inflate methods inflate the layout and hand it to bind. bind returns a binding when
 * tvLookMore is found and otherwise throws a NullPointerException whose message carries that id's
 * full resource name.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class FootTradRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLookMore;

  /**
   * Only bind calls this, once the lookup has found tvLookMore.
   */
  private FootTradRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootTradRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; a true attachToParent adds the root with addView afterwards, so
   * it needs a non-null parent.
   */
  @NonNull
  public static FootTradRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foot_trad_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootTradRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Only one id is looked up, so the error, when thrown, always names tvLookMore.
      id = R.id.tvLookMore;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new FootTradRecordBinding((LinearLayout) rootView, tvLookMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
