/*
 * Binds the vote dialog layout, whose FrameLayout root must hold one RecyclerView. bind casts the
 * root and looks up rvList beneath it. It then either returns the binding or throws an exception
 * naming the missing id. inflate creates the layout and passes it through bind.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentVoteApplyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, exposed publicly with its FrameLayout type.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView rvList;

    private DialogFragmentVoteApplyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentVoteApplyBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // even when rvList is present.
        FrameLayout rootLayout = (FrameLayout) rootView;

        int id;
        missingId: {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // rootView fills both root fields, so getRoot() and rootLayout return the same object.
            return new DialogFragmentVoteApplyBinding((FrameLayout) rootView, rootLayout, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogFragmentVoteApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentVoteApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; when attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.dialog_fragment_vote_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
