/*
 * Binds the activity_group_info_edit layout, a RelativeLayout root, to a Button, an EditText, an
 * AvatarGroupView, an ImageView and two TextViews. inflate loads the layout and passes the root to
 * bind. bind finds each child in declaration order and either constructs the binding or throws for
 * the first missing id.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.widget.AvatarGroupView;

import io.rong.imkit.debox.R;

public final class ActivityGroupInfoEditBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type, and bind's cast fails with
   * ClassCastException if the layout root is another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * EditText found by R.id.etDaoName; bind only checks that it is present, not its text, so the
   * text may be empty.
   */
  @NonNull
  public final EditText etDaoName;

  @NonNull
  public final AvatarGroupView groupAvatar;

  @NonNull
  public final ImageView ivPhotoEdit;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvContractAddress;

  /**
   * Private: instances exist only after bind has confirmed every view.
   */
  private ActivityGroupInfoEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etDaoName, @NonNull AvatarGroupView groupAvatar,
      @NonNull ImageView ivPhotoEdit, @NonNull TextView tvContract,
      @NonNull TextView tvContractAddress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDaoName = etDaoName;
    this.groupAvatar = groupAvatar;
    this.ivPhotoEdit = ivPhotoEdit;
    this.tvContract = tvContract;
    this.tvContractAddress = tvContractAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even if requested, so parent only lends its layout parameters; addView
    // then attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // If btnSave and tvContract are both missing, the break at btnSave ends the block first, so id
    // is R.id.btnSave and only that name is reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDaoName;
      EditText etDaoName = ViewBindings.findChildViewById(rootView, id);
      if (etDaoName == null) {
        break missingId;
      }

      id = R.id.groupAvatar;
      AvatarGroupView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.ivPhotoEdit;
      ImageView ivPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoEdit == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvContractAddress;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      return new ActivityGroupInfoEditBinding((RelativeLayout) rootView, btnSave, etDaoName,
          groupAvatar, ivPhotoEdit, tvContract, tvContractAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
