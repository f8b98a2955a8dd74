/*
 * Binds the wallet dialog layout to nine typed fields under a LinearLayout root. bind looks up
 * each child id in field order. If all are found, it passes them to the private constructor; at
 * the first null, it throws an exception naming that id. The inflate overloads create the layout
 * and route its root through the same bind.
 */
package com.app.business.base.module.databinding;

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

import com.app.business.base.module.R;
import com.app.common.widget.RoundView;

public final class DialogFragmentWalletConnectBinding implements ViewBinding {

    /**
     * The same object passed to bind, cast to LinearLayout and reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etWalletName;

    @NonNull
    public final ImageView ivDeleteName;

    @NonNull
    public final RoundView rivChain;

    @NonNull
    public final Button switchWallet;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvChain;

    @NonNull
    public final TextView tvWalletName;

    /**
     * Typed LinearLayoutCompat, so the view found under walletLayout must be of that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat walletLayout;

    private DialogFragmentWalletConnectBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull EditText etWalletName, @NonNull ImageView ivDeleteName, @NonNull RoundView rivChain,
            @NonNull Button switchWallet, @NonNull TextView tvAddress, @NonNull TextView tvChain,
            @NonNull TextView tvWalletName, @NonNull LinearLayoutCompat walletLayout) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etWalletName = etWalletName;
        this.ivDeleteName = ivDeleteName;
        this.rivChain = rivChain;
        this.switchWallet = switchWallet;
        this.tvAddress = tvAddress;
        this.tvChain = tvChain;
        this.tvWalletName = tvWalletName;
        this.walletLayout = walletLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout that contains every id below among its descendants, not as
     * the root itself. With only etWalletName absent, btnSave is found, the search stops at
     * etWalletName, and the message names it.
     */
    @NonNull
    public static DialogFragmentWalletConnectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSave;
            // The typed assignment casts the found view; a view of another class under btnSave
            // throws ClassCastException here rather than giving null.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etWalletName;
            EditText etWalletName = ViewBindings.findChildViewById(rootView, id);
            if (etWalletName == null) {
                break missingId;
            }

            id = R.id.ivDeleteName;
            ImageView ivDeleteName = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteName == null) {
                break missingId;
            }

            id = R.id.rivChain;
            RoundView rivChain = ViewBindings.findChildViewById(rootView, id);
            if (rivChain == null) {
                break missingId;
            }

            id = R.id.switchWallet;
            Button switchWallet = ViewBindings.findChildViewById(rootView, id);
            if (switchWallet == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvChain;
            TextView tvChain = ViewBindings.findChildViewById(rootView, id);
            if (tvChain == null) {
                break missingId;
            }

            id = R.id.tvWalletName;
            TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletName == null) {
                break missingId;
            }

            id = R.id.walletLayout;
            LinearLayoutCompat walletLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups are non-null; the root cast happens here, after
            // them.
            return new DialogFragmentWalletConnectBinding((LinearLayout) rootView, btnSave, etWalletName, ivDeleteName,
                    rivChain, switchWallet, tvAddress, tvChain, tvWalletName, walletLayout);
        }
        // Reached only by break, with id holding the value that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, nothing is attached and the root gets no layout params from a parent.
     */
    @NonNull
    public static DialogFragmentWalletConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentWalletConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind; a given parent still
        // shapes its layout params, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_wallet_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
