/*
 * Binds the title-bar layout and exposes its image views, text views, sub-layouts, two plain View
 * fields and a MsgView as public fields, so callers can set them directly. Inflation goes through
 * bind, which looks up all fourteen child ids in order and throws with the name of the first one
 * absent. The root LinearLayout is held twice: privately for getRoot and as the public rootView
 * field.
 */
package com.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.R;
import com.app.common.widget.MsgView;

public final class LayoutTitleBarBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field distinct from the public rootView field; once bind
   * builds the binding, both refer to the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout leftOtherLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout rLayoutContentRight;

  @NonNull
  public final RelativeLayout rLayoutLeft;

  @NonNull
  public final RelativeLayout rLayoutRight;

  /**
   * Not looked up by id: bind fills it with the cast root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final MsgView tvMsgCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Several parameters share a type, so swapping two of them in a call still compiles but binds
   * the wrong views to the fields.
   */
  private LayoutTitleBarBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout leftOtherLayout, @NonNull View lineView,
      @NonNull LinearLayout rLayoutContentRight, @NonNull RelativeLayout rLayoutLeft,
      @NonNull RelativeLayout rLayoutRight, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull View topView, @NonNull TextView tvLeft,
      @NonNull TextView tvLeftTitle, @NonNull MsgView tvMsgCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRight) {
    this.rootView_ = rootView_;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.leftOtherLayout = leftOtherLayout;
    this.lineView = lineView;
    this.rLayoutContentRight = rLayoutContentRight;
    this.rLayoutLeft = rLayoutLeft;
    this.rLayoutRight = rLayoutRight;
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.topView = topView;
    this.tvLeft = tvLeft;
    this.tvLeftTitle = tvLeftTitle;
    this.tvMsgCount = tvMsgCount;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the title bar's own LinearLayout. The optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order and each one sets id first, so a break reports the first
    // missing view. For example, if ivRight is absent, the exception names ivRight and the twelve
    // later views are never searched.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.leftOtherLayout;
      LinearLayout leftOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftOtherLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rLayoutContentRight;
      LinearLayout rLayoutContentRight = ViewBindings.findChildViewById(rootView, id);
      if (rLayoutContentRight == null) {
        break missingId;
      }

      id = R.id.rLayoutLeft;
      RelativeLayout rLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (rLayoutLeft == null) {
        break missingId;
      }

      id = R.id.rLayoutRight;
      RelativeLayout rLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (rLayoutRight == null) {
        break missingId;
      }

      // The cast runs only after the first seven lookups succeed, so a missing earlier view is
      // reported before a non-LinearLayout root could raise ClassCastException. The cast result
      // fills both root slots of the constructor.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      MsgView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding(rootLayout, ivLeft, ivRight, leftOtherLayout, lineView,
          rLayoutContentRight, rLayoutLeft, rLayoutRight, rootLayout, titleLayout, topView, tvLeft,
          tvLeftTitle, tvMsgCount, tvTitle, tvTitleRight);
    }
    // getResourceName turns the stored integer id into its full resource name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
