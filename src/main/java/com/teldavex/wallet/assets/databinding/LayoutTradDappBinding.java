/*
 * Binds the tree of R.layout.layout_trad_dapp, a FrameLayout root with a RoundView and a TextView
 * child. inflate creates the tree and hands it to bind. bind looks up both children by ID and
 * returns a fully set binding, or throws naming the first ID that was not found, so callers never
 * see a half-filled instance.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.assets.R;

public final class LayoutTradDappBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundView rivIcon;

    @NonNull
    public final TextView tvName;

    private LayoutTradDappBinding(@NonNull FrameLayout rootView, @NonNull RoundView rivIcon,
                                  @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rivIcon = rivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTradDappBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradDappBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so the value
        // passed to bind is the inflated root itself.
        View root = inflater.inflate(R.layout.layout_trad_dapp, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradDappBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // rivIcon is looked up before tvName, so when both are absent the exception names
            // rivIcon.
            id = R.id.rivIcon;
            RoundView rivIcon = ViewBindings.findChildViewById(rootView, id);
            if (rivIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; a root that is not a FrameLayout throws
            // ClassCastException.
            return new LayoutTradDappBinding((FrameLayout) rootView, rivIcon, tvName);
        }
        // id still holds the ID that failed, because the break skips any later assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
