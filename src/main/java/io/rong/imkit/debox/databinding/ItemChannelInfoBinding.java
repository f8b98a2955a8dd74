/*
 * Inflates or adopts the item_channel_info view tree and exposes its required child views as typed
 * final fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. The root
 * must be a LinearLayout because bind casts it without checking. itemLayout is that same root
 * object, not a separate child. Fields are never reassigned after construction, and getRoot
 * returns the view to place in an adapter or container.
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

import com.app.common.widget.MsgView;
import com.app.common.widget.RoundView;

import io.rong.imkit.debox.R;

public final class ItemChannelInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it refers to the same object as itemLayout, since
   * bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivSubChannel;

  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TextView tvDaoName;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final MsgView tvMsgCount;

  @NonNull
  public final TextView tvUserCount;

  private ItemChannelInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoin,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivSubChannel,
      @NonNull RoundView rivAvatar, @NonNull TextView tvDaoName, @NonNull TextView tvIntroduce,
      @NonNull MsgView tvMsgCount, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.itemLayout = itemLayout;
    this.ivSubChannel = ivSubChannel;
    this.rivAvatar = rivAvatar;
    this.tvDaoName = tvDaoName;
    this.tvIntroduce = tvIntroduce;
    this.tvMsgCount = tvMsgCount;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_channel_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first missing view; for example, if ivSubChannel is absent the search stops there
    // and tvDaoName onward are never checked.
    missingId: {
      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      // The root itself serves as itemLayout, so there is no lookup or null check here; a root of
      // another type fails with ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.ivSubChannel;
      ImageView ivSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubChannel == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDaoName;
      TextView tvDaoName = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoName == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      MsgView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      return new ItemChannelInfoBinding((LinearLayout) rootView, btnJoin, itemLayout, ivSubChannel,
          rivAvatar, tvDaoName, tvIntroduce, tvMsgCount, tvUserCount);
    }
    // Reached only by a break; getResourceName turns the recorded integer into a qualified name
    // such as package:id/ivSubChannel, so the message identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
