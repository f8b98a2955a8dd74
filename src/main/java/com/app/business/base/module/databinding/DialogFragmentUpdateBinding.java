/*
 * Binds the update dialog layout to nine typed fields found under a LinearLayout root. inflate
 * creates the layout and passes its root to bind. bind looks up each id in turn; it either builds
 * the binding through the private constructor or, at the first null, throws an exception naming
 * that id, so nothing is returned with a missing view.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.R;

public final class DialogFragmentUpdateBinding implements ViewBinding {

    /**
     * The same object bind received, cast to LinearLayout, and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as plain View, so a view of any class under the ivLine id satisfies the lookup.
     */
    @NonNull
    public final View ivLine;

    @NonNull
    public final ImageView ivUpdateDialogTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvReLoad;

    @NonNull
    public final TextView tvVersionCode;

    @NonNull
    public final TextView websiteLoad;

    /**
     * Called only from bind, after all nine lookups have succeeded.
     */
    private DialogFragmentUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
            @NonNull ImageView ivClose, @NonNull View ivLine, @NonNull ImageView ivUpdateDialogTitle,
            @NonNull ProgressBar progressBar, @NonNull TextView tvContent, @NonNull TextView tvReLoad,
            @NonNull TextView tvVersionCode, @NonNull TextView websiteLoad) {
       this.rootView = rootView;
       this.btnUpdate = btnUpdate;
       this.ivClose = ivClose;
       this.ivLine = ivLine;
       this.ivUpdateDialogTitle = ivUpdateDialogTitle;
       this.progressBar = progressBar;
       this.tvContent = tvContent;
       this.tvReLoad = tvReLoad;
       this.tvVersionCode = tvVersionCode;
       this.websiteLoad = websiteLoad;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout holding all nine ids among its descendants. Lookups run in
     * field order, so with ivClose and websiteLoad both absent, the message names ivClose.
     */
    @NonNull
    public static DialogFragmentUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.btnUpdate;
            TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLine;
            // The lookup is assigned to a plain View here, so this step fails only on a missing
            // id, never on the view's class.
            View ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.ivUpdateDialogTitle;
            ImageView ivUpdateDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateDialogTitle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvReLoad;
            TextView tvReLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvReLoad == null) {
                break missingId;
            }

            id = R.id.tvVersionCode;
            TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionCode == null) {
                break missingId;
            }

            id = R.id.websiteLoad;
            TextView websiteLoad = ViewBindings.findChildViewById(rootView, id);
            if (websiteLoad == null) {
                break missingId;
            }

            // The LinearLayout cast comes after every lookup, so a wrongly typed root with all ids
            // present throws ClassCastException here instead of the missing-view error.
            return new DialogFragmentUpdateBinding((LinearLayout) rootView, btnUpdate, ivClose, ivLine,
                    ivUpdateDialogTitle, progressBar, tvContent, tvReLoad, tvVersionCode, websiteLoad);
        }
        // When control reaches this line by break, id still holds the value that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no parent-derived layout
     * params.
     */
    @NonNull
    public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root itself, which is what bind
        // expects; attaching happens separately below.
        View root = inflater.inflate(R.layout.dialog_fragment_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
