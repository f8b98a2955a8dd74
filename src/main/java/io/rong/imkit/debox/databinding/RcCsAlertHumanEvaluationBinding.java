/*
 * Binds the rc_cs_alert_human_evaluation layout: a LinearLayout root holding cancel and OK
 * TextViews and a LinearLayout stars container. The inflate overloads produce the view tree and
 * delegate to bind. bind finds the three children by id in a fixed order and either returns a
 * holder of final references or throws naming the first absent id.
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

public final class RcCsAlertHumanEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnCancel;

  @NonNull
  public final TextView rcBtnOk;

  @NonNull
  public final LinearLayout rcCsStars;

  private RcCsAlertHumanEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcBtnCancel, @NonNull TextView rcBtnOk,
      @NonNull LinearLayout rcCsStars) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcCsStars = rcCsStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_cs_alert_human_evaluation, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The order cancel, OK, stars decides which id a failure reports. id is reassigned before
      // each lookup, so the exit below always names the view just searched.
      id = R.id.rc_btn_cancel;
      TextView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_btn_ok;
      TextView rcBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_stars;
      LinearLayout rcCsStars = ViewBindings.findChildViewById(rootView, id);
      if (rcCsStars == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so no field of the holder is null.
      return new RcCsAlertHumanEvaluationBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcCsStars);
    }
    // id holds its last assigned value when the block was left, e.g. rc_cs_stars if both buttons
    // were found but the stars layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
