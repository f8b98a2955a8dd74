/*
 * Holds typed references to the eighteen views of the activity_message_list layout, whose top view
 * is a FrameLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing tree to bind. Both routes go through bind, which searches for each id in turn,
 * throws at the first one absent, and otherwise builds one object holding all eighteen views.
 * Because the fields are final and set only there, a binding object never holds a null view.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.debox.R;

public final class ActivityMessageListBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView despite its name, so only TextView and View methods apply to it.
   */
  @NonNull
  public final TextView btnFollow;

  /**
   * A child FrameLayout, separate from both the root and the fragment field.
   */
  @NonNull
  public final FrameLayout fLNotice;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivCloseFollow;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final ImageView ivClosePledge;

  /**
   * ivDelete, ivPush, ivShareMessage and ivShareOut are LinearLayouts, not ImageViews. Casting any
   * of them to ImageView throws.
   */
  @NonNull
  public final LinearLayout ivDelete;

  @NonNull
  public final ImageView ivNoticeLeft;

  @NonNull
  public final ImageView ivNoticeRight;

  @NonNull
  public final LinearLayout ivPush;

  @NonNull
  public final LinearLayout ivShareMessage;

  @NonNull
  public final LinearLayout ivShareOut;

  @NonNull
  public final LinearLayout moreMenuLayout;

  @NonNull
  public final RelativeLayout pledgeLayout;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPledge;

  @NonNull
  public final TextView userWarning;

  /**
   * Nineteen parameters, many of the same type, filled only by the call at the end of bind.
   * Reordering either side without the other would bind views to the wrong fields without any
   * compile error.
   */
  private ActivityMessageListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFollow,
      @NonNull FrameLayout fLNotice, @NonNull LinearLayout followLayout,
      @NonNull FrameLayout fragment, @NonNull ImageView ivCloseFollow,
      @NonNull ImageView ivCloseNotice, @NonNull ImageView ivClosePledge,
      @NonNull LinearLayout ivDelete, @NonNull ImageView ivNoticeLeft,
      @NonNull ImageView ivNoticeRight, @NonNull LinearLayout ivPush,
      @NonNull LinearLayout ivShareMessage, @NonNull LinearLayout ivShareOut,
      @NonNull LinearLayout moreMenuLayout, @NonNull RelativeLayout pledgeLayout,
      @NonNull TextView tvNotice, @NonNull TextView tvPledge, @NonNull TextView userWarning) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.fLNotice = fLNotice;
    this.followLayout = followLayout;
    this.fragment = fragment;
    this.ivCloseFollow = ivCloseFollow;
    this.ivCloseNotice = ivCloseNotice;
    this.ivClosePledge = ivClosePledge;
    this.ivDelete = ivDelete;
    this.ivNoticeLeft = ivNoticeLeft;
    this.ivNoticeRight = ivNoticeRight;
    this.ivPush = ivPush;
    this.ivShareMessage = ivShareMessage;
    this.ivShareOut = ivShareOut;
    this.moreMenuLayout = moreMenuLayout;
    this.pledgeLayout = pledgeLayout;
    this.tvNotice = tvNotice;
    this.tvPledge = tvPledge;
    this.userWarning = userWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so no parent LayoutParams are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the returned view is the
    // FrameLayout root and not parent. addView then attaches it, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The eighteen checks run in field order, from btnFollow to userWarning. Only the first absent
    // view is reported. If tvNotice and userWarning were both missing, the message would name
    // tvNotice, and fixing it would then expose userWarning on the next call.
    missingId: {
      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.fLNotice;
      FrameLayout fLNotice = ViewBindings.findChildViewById(rootView, id);
      if (fLNotice == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.ivCloseFollow;
      ImageView ivCloseFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFollow == null) {
        break missingId;
      }

      id = R.id.ivCloseNotice;
      ImageView ivCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.ivClosePledge;
      ImageView ivClosePledge = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePledge == null) {
        break missingId;
      }

      // The lookup's result type comes from the local variable, so ivDelete is found as a
      // LinearLayout like the field it fills.
      id = R.id.ivDelete;
      LinearLayout ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNoticeLeft;
      ImageView ivNoticeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeLeft == null) {
        break missingId;
      }

      id = R.id.ivNoticeRight;
      ImageView ivNoticeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeRight == null) {
        break missingId;
      }

      id = R.id.ivPush;
      LinearLayout ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.ivShareMessage;
      LinearLayout ivShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMessage == null) {
        break missingId;
      }

      id = R.id.ivShareOut;
      LinearLayout ivShareOut = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOut == null) {
        break missingId;
      }

      id = R.id.moreMenuLayout;
      LinearLayout moreMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuLayout == null) {
        break missingId;
      }

      id = R.id.pledgeLayout;
      RelativeLayout pledgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pledgeLayout == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPledge;
      TextView tvPledge = ViewBindings.findChildViewById(rootView, id);
      if (tvPledge == null) {
        break missingId;
      }

      id = R.id.userWarning;
      TextView userWarning = ViewBindings.findChildViewById(rootView, id);
      if (userWarning == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast requires the layout's top view
      // to be a FrameLayout.
      return new ActivityMessageListBinding((FrameLayout) rootView, btnFollow, fLNotice,
          followLayout, fragment, ivCloseFollow, ivCloseNotice, ivClosePledge, ivDelete,
          ivNoticeLeft, ivNoticeRight, ivPush, ivShareMessage, ivShareOut, moreMenuLayout,
          pledgeLayout, tvNotice, tvPledge, userWarning);
    }
    // Resolves the id left in id by the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
