/*
 * Holds direct references to the views of the fragment_message_list layout, so callers reach the
 * chat input, the message RecyclerView, the refresh layout, the banners and the counters without
 * repeated lookups. Either inflate overload turns the layout into a view tree and passes it to
 * bind. bind finds each of the 23 child views by id, stops at the first absent one, and otherwise
 * builds the instance through the private constructor. Every field is final, and getRoot returns
 * the RelativeLayout the fields were found under; the caller attaches that root itself unless
 * attachToParent was true.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jiguang.imui.chatinput.ChatInputView;

import com.app.common.widget.RoundView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.debox.R;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatInputView chatInputView;

  @NonNull
  public final ImageView closeReference;

  @NonNull
  public final ImageView ivUrlMsgClose;

  @NonNull
  public final FrameLayout messageView;

  /**
   * Typed as a plain View, so bind accepts whatever widget class carries this id in the layout,
   * and callers get only View methods from it.
   */
  @NonNull
  public final View msgLayout;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final RelativeLayout referenceLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RoundView rivUrlMsgIcon;

  @NonNull
  public final RongExtension rongExtension;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final LinearLayout showLuckyLayout;

  @NonNull
  public final LinearLayout showVoteLayout;

  @NonNull
  public final TextView tvLuckyCount;

  @NonNull
  public final TextView tvMentionMsgCount;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvReferenceContent;

  @NonNull
  public final TextView tvUnReadMsgCount;

  @NonNull
  public final TextView tvUrlMsgContent;

  @NonNull
  public final TextView tvUrlMsgTitle;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final LinearLayout urlMessageLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor just stores them.
   */
  private FragmentMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatInputView chatInputView, @NonNull ImageView closeReference,
      @NonNull ImageView ivUrlMsgClose, @NonNull FrameLayout messageView, @NonNull View msgLayout,
      @NonNull LinearLayout notificationContainer, @NonNull RelativeLayout referenceLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView right,
      @NonNull RoundView rivUrlMsgIcon, @NonNull RongExtension rongExtension,
      @NonNull RecyclerView rvMessageList, @NonNull LinearLayout showLuckyLayout,
      @NonNull LinearLayout showVoteLayout, @NonNull TextView tvLuckyCount,
      @NonNull TextView tvMentionMsgCount, @NonNull TextView tvMessageCount,
      @NonNull TextView tvReferenceContent, @NonNull TextView tvUnReadMsgCount,
      @NonNull TextView tvUrlMsgContent, @NonNull TextView tvUrlMsgTitle,
      @NonNull TextView tvVoteCount, @NonNull LinearLayout urlMessageLayout) {
    this.rootView = rootView;
    this.chatInputView = chatInputView;
    this.closeReference = closeReference;
    this.ivUrlMsgClose = ivUrlMsgClose;
    this.messageView = messageView;
    this.msgLayout = msgLayout;
    this.notificationContainer = notificationContainer;
    this.referenceLayout = referenceLayout;
    this.refreshLayout = refreshLayout;
    this.right = right;
    this.rivUrlMsgIcon = rivUrlMsgIcon;
    this.rongExtension = rongExtension;
    this.rvMessageList = rvMessageList;
    this.showLuckyLayout = showLuckyLayout;
    this.showVoteLayout = showVoteLayout;
    this.tvLuckyCount = tvLuckyCount;
    this.tvMentionMsgCount = tvMentionMsgCount;
    this.tvMessageCount = tvMessageCount;
    this.tvReferenceContent = tvReferenceContent;
    this.tvUnReadMsgCount = tvUnReadMsgCount;
    this.tvUrlMsgContent = tvUrlMsgContent;
    this.tvUrlMsgTitle = tvUrlMsgTitle;
    this.tvVoteCount = tvVoteCount;
    this.urlMessageLayout = urlMessageLayout;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attachment
    // is false here and done separately below, so the inflater returns the layout's own root
    // rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays in parent.
    return bind(root);
  }

  /**
   * Looks up each required child through ViewBindings.findChildViewById, which searches the root's
   * descendants rather than the root itself. A null result breaks out of the labelled block with
   * id still holding the view just tried.
   */
  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss, so only one id is reported. For
      // example, if both closeReference and right are absent, the exception names closeReference
      // and right is never looked up.
      id = R.id.chatInputView;
      ChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      id = R.id.closeReference;
      ImageView closeReference = ViewBindings.findChildViewById(rootView, id);
      if (closeReference == null) {
        break missingId;
      }

      id = R.id.ivUrlMsgClose;
      ImageView ivUrlMsgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlMsgClose == null) {
        break missingId;
      }

      id = R.id.messageView;
      FrameLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      // Any view class passes this lookup because the local is a plain View.
      View msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.referenceLayout;
      RelativeLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rivUrlMsgIcon;
      RoundView rivUrlMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivUrlMsgIcon == null) {
        break missingId;
      }

      id = R.id.rongExtension;
      RongExtension rongExtension = ViewBindings.findChildViewById(rootView, id);
      if (rongExtension == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.showLuckyLayout;
      LinearLayout showLuckyLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLuckyLayout == null) {
        break missingId;
      }

      id = R.id.showVoteLayout;
      LinearLayout showVoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (showVoteLayout == null) {
        break missingId;
      }

      id = R.id.tvLuckyCount;
      TextView tvLuckyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCount == null) {
        break missingId;
      }

      id = R.id.tvMentionMsgCount;
      TextView tvMentionMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMentionMsgCount == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvReferenceContent;
      TextView tvReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceContent == null) {
        break missingId;
      }

      id = R.id.tvUnReadMsgCount;
      TextView tvUnReadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMsgCount == null) {
        break missingId;
      }

      id = R.id.tvUrlMsgContent;
      TextView tvUrlMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlMsgContent == null) {
        break missingId;
      }

      id = R.id.tvUrlMsgTitle;
      TextView tvUrlMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvVoteCount;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      id = R.id.urlMessageLayout;
      LinearLayout urlMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlMessageLayout == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The cast requires the layout root to be a
      // RelativeLayout; a different root type throws ClassCastException even though every child
      // was found.
      return new FragmentMessageListBinding((RelativeLayout) rootView, chatInputView, closeReference,
          ivUrlMsgClose, messageView, msgLayout, notificationContainer, referenceLayout,
          refreshLayout, right, rivUrlMsgIcon, rongExtension, rvMessageList, showLuckyLayout,
          showVoteLayout, tvLuckyCount, tvMentionMsgCount, tvMessageCount, tvReferenceContent,
          tvUnReadMsgCount, tvUrlMsgContent, tvUrlMsgTitle, tvVoteCount, urlMessageLayout);
    }
    // Runs only on the failure path, after a break. getResourceName turns the numeric id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view ends in an exception rather than a partial binding, so no
    // field of a built instance is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
