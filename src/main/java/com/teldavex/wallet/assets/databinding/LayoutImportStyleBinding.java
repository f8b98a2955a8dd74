/*
 * Wraps the tree of R.layout.layout_import_style, whose root is a LinearLayout, and exposes eleven
 * of its children as typed public fields. Callers either go through inflate, which builds the tree
 * and hands it to bind, or call bind on a tree they already have. bind resolves every child by ID
 * before the private constructor runs, so a finished instance never holds a null field; if any
 * child is absent, binding fails with an exception instead. All fields are final, so a binding
 * stays tied to the views found when bind ran.
 */
package com.teldavex.wallet.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.business.base.module.widget.AgreeLayout;
import com.teldavex.wallet.assets.R;

public final class LayoutImportStyleBinding implements ViewBinding {
    /**
     * The root of the bound tree; it is private and callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etWalletName;

    @NonNull
    public final EditText etWalletPwd;

    @NonNull
    public final EditText etWalletPwdAgain;

    @NonNull
    public final EditText etWalletPwdTip;

    @NonNull
    public final ImageView ivDeleteName;

    @NonNull
    public final AgreeLayout mAgreeLayout;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView tvPwdStrength;

    @NonNull
    public final TextView tvWalletName;

    @NonNull
    public final LinearLayout tvWalletPwd;

    @NonNull
    public final LinearLayoutCompat walletNameLayout;

    /**
     * Private so that instances come only from bind, after each argument has passed its null
     * check.
     */
    private LayoutImportStyleBinding(@NonNull LinearLayout rootView, @NonNull EditText etWalletName,
                                     @NonNull EditText etWalletPwd, @NonNull EditText etWalletPwdAgain,
                                     @NonNull EditText etWalletPwdTip, @NonNull ImageView ivDeleteName,
                                     @NonNull AgreeLayout mAgreeLayout, @NonNull Button submitBtn,
                                     @NonNull TextView tvPwdStrength, @NonNull TextView tvWalletName,
                                     @NonNull LinearLayout tvWalletPwd,
                                     @NonNull LinearLayoutCompat walletNameLayout) {
        this.rootView = rootView;
        this.etWalletName = etWalletName;
        this.etWalletPwd = etWalletPwd;
        this.etWalletPwdAgain = etWalletPwdAgain;
        this.etWalletPwdTip = etWalletPwdTip;
        this.ivDeleteName = ivDeleteName;
        this.mAgreeLayout = mAgreeLayout;
        this.submitBtn = submitBtn;
        this.tvPwdStrength = tvPwdStrength;
        this.tvWalletName = tvWalletName;
        this.tvWalletPwd = tvWalletPwd;
        this.walletNameLayout = walletNameLayout;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent and no attachment, so the
     * caller must add it to a hierarchy itself.
     */
    @NonNull
    public static LayoutImportStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImportStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given so the inflater can build layout params for the root, but attachToRoot
        // stays false because an attaching inflate returns the parent, not the inflated root that
        // bind needs.
        View root = inflater.inflate(R.layout.layout_import_style, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImportStyleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the error
        // code, with id still holding the ID that failed.
        missingId: {
            // Lookups run in this fixed order, so if both etWalletPwd and submitBtn are absent,
            // the error names etWalletPwd, the earlier one.
            id = R.id.etWalletName;
            // findChildViewById searches the views below rootView and returns null when no view
            // carries the ID.
            EditText etWalletName = ViewBindings.findChildViewById(rootView, id);
            if (etWalletName == null) {
                break missingId;
            }

            id = R.id.etWalletPwd;
            EditText etWalletPwd = ViewBindings.findChildViewById(rootView, id);
            if (etWalletPwd == null) {
                break missingId;
            }

            id = R.id.etWalletPwdAgain;
            EditText etWalletPwdAgain = ViewBindings.findChildViewById(rootView, id);
            if (etWalletPwdAgain == null) {
                break missingId;
            }

            id = R.id.etWalletPwdTip;
            EditText etWalletPwdTip = ViewBindings.findChildViewById(rootView, id);
            if (etWalletPwdTip == null) {
                break missingId;
            }

            id = R.id.ivDeleteName;
            ImageView ivDeleteName = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteName == null) {
                break missingId;
            }

            id = R.id.mAgreeLayout;
            AgreeLayout mAgreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mAgreeLayout == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.tvPwdStrength;
            TextView tvPwdStrength = ViewBindings.findChildViewById(rootView, id);
            if (tvPwdStrength == null) {
                break missingId;
            }

            id = R.id.tvWalletName;
            TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletName == null) {
                break missingId;
            }

            id = R.id.tvWalletPwd;
            LinearLayout tvWalletPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletPwd == null) {
                break missingId;
            }

            id = R.id.walletNameLayout;
            LinearLayoutCompat walletNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletNameLayout == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new LayoutImportStyleBinding((LinearLayout) rootView, etWalletName, etWalletPwd,
                    etWalletPwdAgain, etWalletPwdTip, ivDeleteName, mAgreeLayout, submitBtn, tvPwdStrength,
                    tvWalletName, tvWalletPwd, walletNameLayout);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
        // for example ending in id/submitBtn, so the message shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path; the views already found are dropped along with the
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
