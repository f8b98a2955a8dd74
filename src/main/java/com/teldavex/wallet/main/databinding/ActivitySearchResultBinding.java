/*
 * Binds the activity_search_result layout: a root LinearLayout containing an included search
 * header and a ViewPager. bind finds the header's view by id and binds it through
 * HeadSearchTopBinding, keeping that binding as a field, then finds the ViewPager. inflate reaches
 * the same bind after building the layout.
 */
package com.teldavex.wallet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.business.base.module.databinding.HeadSearchTopBinding;
import com.teldavex.wallet.main.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadSearchTopBinding searchLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull HeadSearchTopBinding searchLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the return is the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.searchLayout;
      // Fetched as a plain View because it is handed to another binding rather than stored
      // directly.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // This nested bind runs before the ViewPager lookup, so any exception it raises surfaces
      // before a missing viewPager would be reported.
      HeadSearchTopBinding binding_searchLayout = HeadSearchTopBinding.bind(searchLayout);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivitySearchResultBinding((LinearLayout) rootView, binding_searchLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
