/*
 * Binds the tree of R.layout.activity_dapp_create, whose root is a RelativeLayout, to twelve typed
 * public fields for its children. inflate builds the tree and passes it to bind; bind can also be
 * called on a tree that already exists. bind resolves every child by ID in a fixed order before
 * the private constructor runs, so an instance never holds a null field. If any child is absent,
 * no binding is made and a NullPointerException names the first missing ID.
 */
package com.teldavex.wallet.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.RoundView;
import com.teldavex.wallet.browse.R;

public final class ActivityDappCreateBinding implements ViewBinding {
    /**
     * The root of the bound tree; callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etDAppName;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivScanCode;

    @NonNull
    public final LinearLayoutCompat layoutIntent;

    @NonNull
    public final RoundView rivAvatar;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final RelativeLayout selectTypeLayout;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final LinearLayoutCompat walletNameLayout;

    /**
     * Private so that every instance comes from bind, after each view has passed its null check.
     */
    private ActivityDappCreateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
                                      @NonNull EditText etAddress, @NonNull EditText etDAppName,
                                      @NonNull EditText etRemark, @NonNull ImageView ivArrow,
                                      @NonNull ImageView ivScanCode,
                                      @NonNull LinearLayoutCompat layoutIntent,
                                      @NonNull RoundView rivAvatar, @NonNull RelativeLayout rlAvatar,
                                      @NonNull RelativeLayout selectTypeLayout,
                                      @NonNull TextView tvSelect,
                                      @NonNull LinearLayoutCompat walletNameLayout) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.etAddress = etAddress;
        this.etDAppName = etDAppName;
        this.etRemark = etRemark;
        this.ivArrow = ivArrow;
        this.ivScanCode = ivScanCode;
        this.layoutIntent = layoutIntent;
        this.rivAvatar = rivAvatar;
        this.rlAvatar = rlAvatar;
        this.selectTypeLayout = selectTypeLayout;
        this.tvSelect = tvSelect;
        this.walletNameLayout = walletNameLayout;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDappCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is returned detached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDappCreateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent is given so the inflater can create the root's layout params, but attachToRoot is
        // false because an attaching inflate would return the parent instead of the inflated root.
        View root = inflater.inflate(R.layout.activity_dapp_create, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDappCreateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Any failed lookup breaks out of this block to the error code below, skipping the
        // constructor call, with id left at the ID that failed.
        missingId: {
            // The order of the lookups decides which ID is reported: if etRemark and tvSelect are
            // both absent, the message names etRemark.
            id = R.id.btnCreate;
            // findChildViewById searches the views beneath rootView and gives null when none has
            // the ID.
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etDAppName;
            EditText etDAppName = ViewBindings.findChildViewById(rootView, id);
            if (etDAppName == null) {
                break missingId;
            }

            id = R.id.etRemark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivScanCode;
            ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
            if (ivScanCode == null) {
                break missingId;
            }

            id = R.id.layoutIntent;
            LinearLayoutCompat layoutIntent = ViewBindings.findChildViewById(rootView, id);
            if (layoutIntent == null) {
                break missingId;
            }

            id = R.id.rivAvatar;
            RoundView rivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivAvatar == null) {
                break missingId;
            }

            id = R.id.rlAvatar;
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.selectTypeLayout;
            RelativeLayout selectTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectTypeLayout == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.walletNameLayout;
            LinearLayoutCompat walletNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletNameLayout == null) {
                break missingId;
            }

            // Reached only after all twelve lookups return non-null; the cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new ActivityDappCreateBinding((RelativeLayout) rootView, btnCreate, etAddress,
                    etDAppName, etRemark, ivArrow, ivScanCode, layoutIntent, rivAvatar, rlAvatar,
                    selectTypeLayout, tvSelect, walletNameLayout);
        }
        // getResourceName converts the numeric ID into a name of the form package:id/entry, for
        // example ending in id/btnCreate, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The views found so far are discarded, and the caller gets no binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
