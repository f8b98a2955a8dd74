/*
 * Binds the search-result layout, a RelativeLayout root holding a RecyclerView, to typed fields.
 * Both inflate overloads end in bind, which checks for the list by ID and throws if it is absent.
 * The root is also exposed as baseView, so that field and getRoot return the same view.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class SearchResultViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseView;

  @NonNull
  public final RecyclerView listSearchRv;

  private SearchResultViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseView, @NonNull RecyclerView listSearchRv) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.listSearchRv = listSearchRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout root; when attachToParent
    // is true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before the missing-view check.
      RelativeLayout baseView = (RelativeLayout) rootView;

      // listSearchRv is the only looked-up view, so it is the only ID this method can report as
      // missing.
      id = R.id.listSearchRv;
      RecyclerView listSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (listSearchRv == null) {
        break missingId;
      }

      return new SearchResultViewBinding((RelativeLayout) rootView, baseView, listSearchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
