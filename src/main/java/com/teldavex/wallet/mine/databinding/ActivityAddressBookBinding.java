/*
 * Wraps the address-book screen layout, whose root is a FrameLayout, and exposes its six child
 * views as final fields so callers skip repeated lookups. Callers use inflate, which builds the
 * view tree and passes it to bind, or call bind directly on a tree that is already inflated. bind
 * looks up every required child and either builds the binding or throws, naming the first absent
 * view. The constructor is private, so a binding exists only once all six views have been found.
 */
package com.teldavex.wallet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.mine.R;

public final class ActivityAddressBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout when it constructs the
   * binding, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddContact;

  @NonNull
  public final Button btnAddContactList;

  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout notDataLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityAddressBookBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddContact,
      @NonNull Button btnAddContactList, @NonNull NestedScrollView dataLayout,
      @NonNull TextView emptyTv, @NonNull LinearLayout notDataLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnAddContactList = btnAddContactList;
    this.dataLayout = dataLayout;
    this.emptyTv = emptyTv;
    this.notDataLayout = notDataLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so the root's layout
    // parameters are generated from that parent while attaching happens separately below;
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed; e.g. if btnAddContact is found but btnAddContactList
    // is not, the message names btnAddContactList and the last four lookups never run.
    missingId: {
      id = R.id.btnAddContact;
      Button btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnAddContactList;
      Button btnAddContactList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContactList == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      NestedScrollView dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.notDataLayout;
      LinearLayout notDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDataLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityAddressBookBinding((FrameLayout) rootView, btnAddContact,
          btnAddContactList, dataLayout, emptyTv, notDataLayout, rvList);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
