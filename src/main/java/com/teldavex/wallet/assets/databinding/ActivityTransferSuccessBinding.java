/*
 * Binds the transfer success layout, rooted in a NestedScrollView, to a holder with six typed
 * views: an image, a submit button, two LinearLayoutCompat sections and two text views. Inflate
 * builds the layout and forwards its root to bind, which resolves each view by ID in a fixed
 * order. Bind constructs the holder only if all six are found. Otherwise it throws an exception
 * naming the first missing ID.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldavex.wallet.assets.R;

public final class ActivityTransferSuccessBinding implements ViewBinding {

    /**
     * Bind casts the inflated root to NestedScrollView, so the layout's top element must be one or
     * binding throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView backupSeedImage;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayoutCompat layoutDApp;

    @NonNull
    public final LinearLayoutCompat layoutHash;

    @NonNull
    public final TextView textDetail;

    @NonNull
    public final TextView tvHashCode;

    private ActivityTransferSuccessBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backupSeedImage,
            @NonNull Button btnSubmit, @NonNull LinearLayoutCompat layoutDApp, @NonNull LinearLayoutCompat layoutHash,
            @NonNull TextView textDetail, @NonNull TextView tvHashCode) {
        this.rootView = rootView;
        this.backupSeedImage = backupSeedImage;
        this.btnSubmit = btnSubmit;
        this.layoutDApp = layoutDApp;
        this.layoutHash = layoutHash;
        this.textDetail = textDetail;
        this.tvHashCode = tvHashCode;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root rather than the parent;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_transfer_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id set to the ID that failed, and the code
        // after the block turns that ID into the error message.
        missingId: {
            // Layout IDs written with underscores, such as backup_seed_image and text_detail, are
            // exposed as camelCase fields, while the lookup uses the R.id name as written.
            id = R.id.backup_seed_image;
            ImageView backupSeedImage = ViewBindings.findChildViewById(rootView, id);
            if (backupSeedImage == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.layoutDApp;
            LinearLayoutCompat layoutDApp = ViewBindings.findChildViewById(rootView, id);
            if (layoutDApp == null) {
                break missingId;
            }

            id = R.id.layoutHash;
            LinearLayoutCompat layoutHash = ViewBindings.findChildViewById(rootView, id);
            if (layoutHash == null) {
                break missingId;
            }

            id = R.id.text_detail;
            TextView textDetail = ViewBindings.findChildViewById(rootView, id);
            if (textDetail == null) {
                break missingId;
            }

            id = R.id.tvHashCode;
            TextView tvHashCode = ViewBindings.findChildViewById(rootView, id);
            if (tvHashCode == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the arguments must stay in the
            // same order as the private constructor's parameters.
            return new ActivityTransferSuccessBinding((NestedScrollView) rootView, backupSeedImage, btnSubmit,
                    layoutDApp, layoutHash, textDetail, tvHashCode);
        }
        // getResourceName yields the full resource name for the failed ID, so a layout missing
        // tvHashCode, for example, fails with a message naming that ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
