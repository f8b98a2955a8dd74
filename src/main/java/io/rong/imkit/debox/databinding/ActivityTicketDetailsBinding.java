/*
 * Wraps the views of activity_ticket_details for typed access: callers get them from inflate,
 * which inflates the layout, or from bind, which takes an already inflated root. bind checks the
 * ten children in field order and stops at the first one absent; only a complete set builds an
 * instance, so every public field is usable right after creation. The included image-text block is
 * exposed as its own binding rather than as a raw view.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.business.base.module.databinding.FeatureImageTextBinding;
import com.app.common.widget.RoundView;
import com.google.android.material.tabs.TabLayout;
import io.rong.imkit.debox.R;

/**
 * Holds the views of activity_ticket_details: btnSubmit, etComment, imageTextView, line, rivAvatar,
 * tabLayout, tvDatetime, tvUserName, userInfoLayout, viewPager, each looked up once in bind and
 * never null afterwards.
 */
public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  /**
   * Binding of the included block, not the include's root view; its inner views are reached
   * through it.
   */
  @NonNull
  public final FeatureImageTextBinding imageTextView;

  /**
   * Held only as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * RoundView comes from com.app.common.widget.
   */
  @NonNull
  public final RoundView rivAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * The androidx.viewpager ViewPager class, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityTicketDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etComment, @NonNull FeatureImageTextBinding imageTextView,
      @NonNull View line, @NonNull RoundView rivAvatar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDatetime, @NonNull TextView tvUserName,
      @NonNull RelativeLayout userInfoLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.imageTextView = imageTextView;
    this.line = line;
    this.rivAvatar = rivAvatar;
    this.tabLayout = tabLayout;
    this.tvDatetime = tvDatetime;
    this.tvUserName = tvUserName;
    this.userInfoLayout = userInfoLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to the constructor, the same view that was given to
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by addView below, so bind
    // always receives the inflated root itself. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to throw with the id that was not found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imageTextView;
      // Found as a plain View first, so the null check covers the include before its binding is
      // made.
      View imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }
      // Wraps the include's root; FeatureImageTextBinding.bind does its own child lookups.
      FeatureImageTextBinding binding_imageTextView = FeatureImageTextBinding.bind(imageTextView);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout for the cast.
      return new ActivityTicketDetailsBinding((LinearLayout) rootView, btnSubmit, etComment,
          binding_imageTextView, line, rivAvatar, tabLayout, tvDatetime, tvUserName, userInfoLayout,
          viewPager);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
