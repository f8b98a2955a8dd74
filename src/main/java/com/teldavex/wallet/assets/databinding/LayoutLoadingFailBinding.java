/*
 * Binds the tree of R.layout.layout_loading_fail, a LinearLayout root with two TextView children.
 * inflate creates the tree and passes it to bind, which finds both children by ID. bind either
 * returns a binding with both fields set or throws, naming the first ID it could not find.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class LayoutLoadingFailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFailMessage;

    @NonNull
    public final TextView tvRefresh;

    private LayoutLoadingFailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFailMessage,
                                     @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.tvFailMessage = tvFailMessage;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and with no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingFailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand below rather than by the inflater, so that bind receives
        // the inflated layout and not the parent.
        View root = inflater.inflate(R.layout.layout_loading_fail, parent, false);
        // parent must be non-null when this branch runs, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingFailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // tvFailMessage is checked before tvRefresh, so when both are absent the error names
            // tvFailMessage.
            id = R.id.tvFailMessage;
            TextView tvFailMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvFailMessage == null) {
                break missingId;
            }

            id = R.id.tvRefresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other view type throws
            // ClassCastException.
            return new LayoutLoadingFailBinding((LinearLayout) rootView, tvFailMessage, tvRefresh);
        }
        // The break leaves id unchanged, so it still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
