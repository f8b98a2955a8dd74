/*
 * Binds the dialog_fragment_lucky_box layout: a LinearLayout root plus eight required views found
 * under it by id. These are an ImageView, a nested LinearLayout, a ProgressWheel, a RoundView and
 * four TextViews. inflate builds the view tree and hands it to bind, and bind either fills every
 * field or throws, so callers never receive a binding with a null field.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.app.common.widget.progress.ProgressWheel;

import io.rong.imkit.debox.R;

public final class DialogFragmentLuckyBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final ProgressWheel progressBar;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvBlessing;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvOpenLuckyBox;

  /**
   * Only bind calls this constructor, passing the views in parameter order. The order of the
   * lookups in bind matches this list.
   */
  private DialogFragmentLuckyBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogClose, @NonNull LinearLayout openLayout,
      @NonNull ProgressWheel progressBar, @NonNull RoundView rivAvatar,
      @NonNull TextView tvBlessing, @NonNull TextView tvFrom, @NonNull TextView tvLookDetail,
      @NonNull TextView tvOpenLuckyBox) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.openLayout = openLayout;
    this.progressBar = progressBar;
    this.rivAvatar = rivAvatar;
    this.tvBlessing = tvBlessing;
    this.tvFrom = tvFrom;
    this.tvLookDetail = tvLookDetail;
    this.tvOpenLuckyBox = tvOpenLuckyBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLuckyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root on its own, then adds it to parent only when asked. With attachToParent true
   * and a null parent, addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static DialogFragmentLuckyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_lucky_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLuckyBoxBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order: dialogClose, openLayout, progressBar, rivAvatar,
    // then the four TextViews. The first null ends the block with id naming that view. Example: a
    // layout lacking tvFrom passes the first five checks and breaks at the sixth, and tvLookDetail
    // and tvOpenLuckyBox are never looked up.
    missingId: {
      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.openLayout;
      LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBlessing;
      TextView tvBlessing = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessing == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvLookDetail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = R.id.tvOpenLuckyBox;
      TextView tvOpenLuckyBox = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLuckyBox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight views are found. A root of the wrong
      // type therefore surfaces as ClassCastException rather than as the missing-id message.
      return new DialogFragmentLuckyBoxBinding((LinearLayout) rootView, dialogClose, openLayout,
          progressBar, rivAvatar, tvBlessing, tvFrom, tvLookDetail, tvOpenLuckyBox);
    }
    // Converts the stored id into its full resource name so the exception text names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
