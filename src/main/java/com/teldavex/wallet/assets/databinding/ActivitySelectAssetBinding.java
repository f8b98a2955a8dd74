/*
 * Binds the activity_select_asset layout to two RelativeLayouts, a Material TabLayout and an
 * androidx ViewPager under a LinearLayout root. bind finds leftLayout, tabLayout, top and
 * viewPager in turn and constructs the binding only if all of them exist. The inflate overloads
 * produce the view tree and delegate to bind. The binding only holds references and links nothing
 * together, so any pairing of tabLayout with viewPager happens in the code that uses it.
 */
package com.teldavex.wallet.assets.databinding;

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

import com.teldavex.wallet.assets.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_select_asset.xml.
 */
@SuppressWarnings("ALL")
public final class ActivitySelectAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * id为leftLayout的控件.
   * <p>Original id: {@code leftLayout}
   */
  @NonNull
  public final RelativeLayout leftLayout;

  /**
   * id为tabLayout的控件.
   * <p>Original id: {@code tabLayout}
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * id为top的控件.
   * <p>Original id: {@code top}
   */
  @NonNull
  public final RelativeLayout top;

  /**
   * id为viewPager的控件.
   * <p>Original id: {@code viewPager}
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * leftLayout and top share the RelativeLayout type, so argument order matters: swapping them
   * would still compile but store each view in the other's field.
   */
  private ActivitySelectAssetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leftLayout, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout top, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.tabLayout = tabLayout;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent only after inflation, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_select_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAssetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.leftLayout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      id = R.id.viewPager;
      // ViewPager here is the androidx.viewpager class from the imports. A layout using another
      // pager class under this id would fail the cast on assignment.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ActivitySelectAssetBinding((LinearLayout) rootView, leftLayout, tabLayout, top,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tabLayout stops right after leftLayout is found and reports
    // tabLayout, leaving top and viewPager unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
