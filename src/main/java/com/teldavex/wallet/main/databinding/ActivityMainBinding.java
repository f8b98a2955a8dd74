/*
 * Gives typed access to the activity_main layout, whose root is a RelativeLayout. It holds two
 * LinearLayouts, a RoundView, four ImageViews, a MsgView and a ViewPager. Both inflate overloads
 * build that layout and pass the root to bind. bind resolves the nine child ids in a fixed order
 * and returns a holder only when all exist; otherwise it throws, naming the first absent id. The
 * holder's fields are final, so it stays tied to the single tree it was bound to.
 */
package com.teldavex.wallet.main.databinding;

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

import com.app.common.widget.MsgView;
import com.app.common.widget.RoundView;
import com.teldavex.wallet.main.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RoundView ivDAppLogo;

  @NonNull
  public final LinearLayout showDAppLayout;

  @NonNull
  public final ImageView tvBrowse;

  @NonNull
  public final ImageView tvDao;

  @NonNull
  public final ImageView tvHome;

  @NonNull
  public final ImageView tvMine;

  @NonNull
  public final MsgView tvMsgCount;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull RoundView ivDAppLogo, @NonNull LinearLayout showDAppLayout,
      @NonNull ImageView tvBrowse, @NonNull ImageView tvDao, @NonNull ImageView tvHome,
      @NonNull ImageView tvMine, @NonNull MsgView tvMsgCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.ivDAppLogo = ivDAppLogo;
    this.showDAppLayout = showDAppLayout;
    this.tvBrowse = tvBrowse;
    this.tvDao = tvDao;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvMsgCount = tvMsgCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    // Attachment happens before bind, so a failed child lookup leaves the view already added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // The nine lookups run in this order; for example, with tvDao and viewPager both absent, the
      // message names tvDao because its break comes first.
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.ivDAppLogo;
      RoundView ivDAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDAppLogo == null) {
        break missingId;
      }

      id = R.id.showDAppLayout;
      LinearLayout showDAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (showDAppLayout == null) {
        break missingId;
      }

      id = R.id.tvBrowse;
      ImageView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tvDao;
      ImageView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      id = R.id.tvHome;
      ImageView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      ImageView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      MsgView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast needs the root to be a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, btnLayout, ivDAppLogo,
          showDAppLayout, tvBrowse, tvDao, tvHome, tvMine, tvMsgCount, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
