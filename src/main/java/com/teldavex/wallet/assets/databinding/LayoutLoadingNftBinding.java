/*
 * Binds the tree of R.layout.layout_loading_nft, a FrameLayout root holding one ProgressWheel
 * child. inflate builds the tree and delegates to bind, which either returns a binding with that
 * child set or throws if the child cannot be found.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.progress.ProgressWheel;
import com.teldavex.wallet.assets.R;

public final class LayoutLoadingNftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressWheel progressWheel;

    private LayoutLoadingNftBinding(@NonNull FrameLayout rootView,
                                    @NonNull ProgressWheel progressWheel) {
        this.rootView = rootView;
        this.progressWheel = progressWheel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingNftBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingNftBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView below, so bind always gets the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.layout_loading_nft, parent, false);
        // attachToParent set to true with a null parent makes the addView call throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingNftBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing, it is reported by its ID.
        int id;
        missingId: {
            // With only one lookup, id can only hold R.id.progressWheel when the error path runs.
            id = R.id.progressWheel;
            ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a FrameLayout.
            return new LayoutLoadingNftBinding((FrameLayout) rootView, progressWheel);
        }
        // The numeric ID is turned into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
