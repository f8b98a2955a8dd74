/*
 * Gives typed access to the twenty-one views of the transfer details layout plus its
 * RelativeLayout root, so callers reach its inputs, labels, progress wheels and list directly.
 * Either inflate overload builds the layout and passes its root to bind. Bind is the only caller
 * of the private constructor and looks up each view by ID in a fixed order. It returns a filled
 * holder only when every lookup succeeds, so no holder exists with a null field. A missing view
 * instead ends binding with a NullPointerException naming that view's resource ID.
 */
package com.teldavex.wallet.assets.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.common.widget.progress.ProgressWheel;
import com.teldavex.wallet.assets.R;

public final class ActivityTransferDetailsBinding implements ViewBinding {

    /**
     * Held privately and returned by getRoot; bind casts the inflated root to RelativeLayout, so
     * the layout's top element must be one or the cast throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ProgressWheel cProgress;

    @NonNull
    public final LinearLayoutCompat customLayout;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etGasLimit;

    @NonNull
    public final EditText etGasPrice;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final LinearLayoutCompat feeLayout;

    @NonNull
    public final ImageView ivAddressBook;

    @NonNull
    public final TextView leftTv;

    @NonNull
    public final ProgressWheel progress;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAllAmount;

    @NonNull
    public final TextView tvGasLimit;

    @NonNull
    public final TextView tvGasLimitLabel;

    @NonNull
    public final TextView tvGasPrice;

    @NonNull
    public final TextView tvGasPriceLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTipShow;

    @NonNull
    public final TextView tvToken;

    /**
     * Private and called only from bind after every lookup has returned non-null, which is what
     * backs the NonNull marks on the public fields; it just stores the references and does no
     * checking itself.
     */
    private ActivityTransferDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
            @NonNull ProgressWheel cProgress, @NonNull LinearLayoutCompat customLayout, @NonNull EditText etAddress,
            @NonNull EditText etAmount, @NonNull EditText etGasLimit, @NonNull EditText etGasPrice,
            @NonNull EditText etRemark, @NonNull LinearLayoutCompat feeLayout, @NonNull ImageView ivAddressBook,
            @NonNull TextView leftTv, @NonNull ProgressWheel progress, @NonNull RecyclerView rvList,
            @NonNull TextView tvAllAmount, @NonNull TextView tvGasLimit, @NonNull TextView tvGasLimitLabel,
            @NonNull TextView tvGasPrice, @NonNull TextView tvGasPriceLabel, @NonNull TextView tvTime,
            @NonNull TextView tvTipShow, @NonNull TextView tvToken) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cProgress = cProgress;
        this.customLayout = customLayout;
        this.etAddress = etAddress;
        this.etAmount = etAmount;
        this.etGasLimit = etGasLimit;
        this.etGasPrice = etGasPrice;
        this.etRemark = etRemark;
        this.feeLayout = feeLayout;
        this.ivAddressBook = ivAddressBook;
        this.leftTv = leftTv;
        this.progress = progress;
        this.rvList = rvList;
        this.tvAllAmount = tvAllAmount;
        this.tvGasLimit = tvGasLimit;
        this.tvGasLimitLabel = tvGasLimitLabel;
        this.tvGasPrice = tvGasPrice;
        this.tvGasPriceLabel = tvGasPriceLabel;
        this.tvTime = tvTime;
        this.tvTipShow = tvTipShow;
        this.tvToken = tvToken;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout is inflated without parent-derived layout params and is
        // left unattached to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which bind
        // needs, while parent still supplies layout params; attaching is done next by hand, so
        // attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_transfer_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a shared failure exit: each null lookup breaks out with id
        // still holding the ID just searched, and only the success path returns from inside it.
        missingId: {
            // Lookups run in field order and stop at the first miss, so the error names only the
            // earliest absent view; if both etGasLimit and tvToken were missing, the message would
            // cite etGasLimit alone.
            id = R.id.btnSubmit;
            // findChildViewById returns null when no view under rootView has this ID; a view of a
            // different type under the ID fails with ClassCastException at this assignment rather
            // than with the missing-view error.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cProgress;
            ProgressWheel cProgress = ViewBindings.findChildViewById(rootView, id);
            if (cProgress == null) {
                break missingId;
            }

            id = R.id.customLayout;
            LinearLayoutCompat customLayout = ViewBindings.findChildViewById(rootView, id);
            if (customLayout == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etAmount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.etGasLimit;
            EditText etGasLimit = ViewBindings.findChildViewById(rootView, id);
            if (etGasLimit == null) {
                break missingId;
            }

            id = R.id.etGasPrice;
            EditText etGasPrice = ViewBindings.findChildViewById(rootView, id);
            if (etGasPrice == null) {
                break missingId;
            }

            id = R.id.etRemark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.feeLayout;
            LinearLayoutCompat feeLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) {
                break missingId;
            }

            id = R.id.ivAddressBook;
            ImageView ivAddressBook = ViewBindings.findChildViewById(rootView, id);
            if (ivAddressBook == null) {
                break missingId;
            }

            id = R.id.leftTv;
            TextView leftTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }

            // Two separate ProgressWheel views are required, under the IDs progress and cProgress,
            // and binding fails unless both are present.
            id = R.id.progress;
            ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvAllAmount;
            TextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAllAmount == null) {
                break missingId;
            }

            id = R.id.tvGasLimit;
            TextView tvGasLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvGasLimit == null) {
                break missingId;
            }

            id = R.id.tvGasLimitLabel;
            TextView tvGasLimitLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGasLimitLabel == null) {
                break missingId;
            }

            id = R.id.tvGasPrice;
            TextView tvGasPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGasPrice == null) {
                break missingId;
            }

            id = R.id.tvGasPriceLabel;
            TextView tvGasPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGasPriceLabel == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTipShow;
            TextView tvTipShow = ViewBindings.findChildViewById(rootView, id);
            if (tvTipShow == null) {
                break missingId;
            }

            id = R.id.tvToken;
            TextView tvToken = ViewBindings.findChildViewById(rootView, id);
            if (tvToken == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the arguments follow the
            // constructor's parameter order, so adding a view means changing the fields, the
            // constructor, the lookups and this call together.
            return new ActivityTransferDetailsBinding((RelativeLayout) rootView, btnSubmit, cProgress, customLayout,
                    etAddress, etAmount, etGasLimit, etGasPrice, etRemark, feeLayout, ivAddressBook, leftTv, progress,
                    rvList, tvAllAmount, tvGasLimit, tvGasLimitLabel, tvGasPrice, tvGasPriceLabel, tvTime, tvTipShow,
                    tvToken);
        }
        // getResourceName turns the numeric ID into its full resource name so the message is
        // readable, and the failure is thrown instead of returning a partly bound holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
