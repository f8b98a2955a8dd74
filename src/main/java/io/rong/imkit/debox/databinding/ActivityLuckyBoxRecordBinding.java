/*
 * Gives typed access to five views of the activity_lucky_box_record layout: an ImageView, two
 * RelativeLayouts, a SegmentTabLayout from the FlycoTabLayout library and an androidx ViewPager.
 * The inflate overloads create the tree and hand it to bind. bind checks the views in declaration
 * order and builds the object only when every one is present. Each field of a returned binding is
 * therefore a non-null view.
 */
package io.rong.imkit.debox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;

import io.rong.imkit.debox.R;

public final class ActivityLuckyBoxRecordBinding implements ViewBinding {
  /**
   * Top view, typed as LinearLayout to match the cast in bind and the type getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, passing views it has already checked against null, in the same order as
   * the parameters.
   */
  private ActivityLuckyBoxRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout leftLayout, @NonNull SegmentTabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.leftLayout = leftLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyBoxRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyBoxRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its LayoutParams. attachToRoot stays false, so
    // root is the layout's top view, and attaching it is left to addView. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_lucky_box_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyBoxRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // names that view. If ivLeft and viewPager were both absent, only ivLeft would be reported,
    // because it is checked first.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Fails with ClassCastException if the top view of the tree is not a LinearLayout.
      return new ActivityLuckyBoxRecordBinding((LinearLayout) rootView, ivLeft, leftLayout,
          tabLayout, titleLayout, viewPager);
    }
    // Builds the exception text from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
