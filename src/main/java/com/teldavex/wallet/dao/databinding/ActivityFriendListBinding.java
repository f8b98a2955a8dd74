/*
 * Binds the activity_friend_list layout, rooted at a LinearLayout, to five required children,
 * including a TabLayout and a ViewPager. inflate creates the tree, and bind resolves the ids in a
 * fixed order. A binding exists only when all five were found; otherwise bind throws, naming the
 * first id that was absent.
 */
package com.teldavex.wallet.dao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldavex.wallet.dao.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private ActivityFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leftLayout, @NonNull View lineView, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.lineView = lineView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the add below is the only attach path. A parent still helps with
    // layout params, but attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // leftLayout is tried first, so a layout lacking it reports leftLayout even if later ids such
    // as viewPager are missing too.
    missingId: {
      id = R.id.leftLayout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityFriendListBinding((LinearLayout) rootView, leftLayout, lineView, tabLayout,
          titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
