/*
 * Binds the share dialog layout into one object of typed, final fields, so callers reach each
 * child without their own lookups. Either inflate overload creates the layout and hands its root
 * to bind; a caller can also pass an already inflated root to bind directly. bind looks up 25
 * children under the root one after another, and wraps three of them in nested bindings of their
 * own. If every lookup succeeds, the private constructor stores the results. The first lookup that
 * comes back null ends the search and becomes an exception naming that id, so bind never returns a
 * half-filled binding.
 */
package com.app.business.base.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.business.widget.AvatarGroupView;
import com.app.business.base.module.R;
import com.app.business.base.module.widget.PileLayout;
import com.app.common.widget.RoundView;

public final class DialogFragmentShareBinding implements ViewBinding {

    /**
     * Holds the same object bind was given, cast to ConstraintLayout; it is private and reached
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btmLayout;

    @NonNull
    public final ConstraintLayout flAppShare;

    /**
     * Holds a nested binding built from the view with id imContentView, not the view itself, so
     * callers reach that included layout's children through this object.
     */
    @NonNull
    public final FeatureImContentBinding imContentView;

    /**
     * Also a nested binding, built from the view with id imageTextView rather than stored as the
     * raw view.
     */
    @NonNull
    public final FeatureImageTextBinding imageTextView;

    @NonNull
    public final ImageView ivAppQrCode;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGroupQrCode;

    @NonNull
    public final RoundView ivLogo;

    @NonNull
    public final ImageView ivMomentQrCode;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final LinearLayout llMoment;

    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final LinearLayout llSession;

    @NonNull
    public final NestedScrollView llShareImg;

    @NonNull
    public final PileLayout pileLayout;

    @NonNull
    public final AvatarGroupView rivGroup;

    @NonNull
    public final RoundView rivUserAvatar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvSessionList;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvGroupCount;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvGroupNote;

    @NonNull
    public final TextView tvUserName;

    /**
     * A nested binding built from the view with id urlContentView, created last in bind.
     */
    @NonNull
    public final FeatureUrlContentBinding urlContentView;

    /**
     * Called only from bind, and only after every lookup has returned non-null; all fields are
     * final, so the set of views is fixed once the binding exists.
     */
    private DialogFragmentShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btmLayout,
            @NonNull ConstraintLayout flAppShare, @NonNull FeatureImContentBinding imContentView,
            @NonNull FeatureImageTextBinding imageTextView, @NonNull ImageView ivAppQrCode,
            @NonNull ImageView ivClose, @NonNull ImageView ivGroupQrCode, @NonNull RoundView ivLogo,
            @NonNull ImageView ivMomentQrCode, @NonNull LinearLayout llGroup, @NonNull LinearLayout llMoment,
            @NonNull LinearLayout llOther, @NonNull LinearLayout llSession, @NonNull NestedScrollView llShareImg,
            @NonNull PileLayout pileLayout, @NonNull AvatarGroupView rivGroup, @NonNull RoundView rivUserAvatar,
            @NonNull RecyclerView rvList, @NonNull RecyclerView rvSessionList, @NonNull TextView tvDateTime,
            @NonNull TextView tvGroupCount, @NonNull TextView tvGroupName, @NonNull TextView tvGroupNote,
            @NonNull TextView tvUserName, @NonNull FeatureUrlContentBinding urlContentView) {
        this.rootView = rootView;
        this.btmLayout = btmLayout;
        this.flAppShare = flAppShare;
        this.imContentView = imContentView;
        this.imageTextView = imageTextView;
        this.ivAppQrCode = ivAppQrCode;
        this.ivClose = ivClose;
        this.ivGroupQrCode = ivGroupQrCode;
        this.ivLogo = ivLogo;
        this.ivMomentQrCode = ivMomentQrCode;
        this.llGroup = llGroup;
        this.llMoment = llMoment;
        this.llOther = llOther;
        this.llSession = llSession;
        this.llShareImg = llShareImg;
        this.pileLayout = pileLayout;
        this.rivGroup = rivGroup;
        this.rivUserAvatar = rivUserAvatar;
        this.rvList = rvList;
        this.rvSessionList = rvSessionList;
        this.tvDateTime = tvDateTime;
        this.tvGroupCount = tvGroupCount;
        this.tvGroupName = tvGroupName;
        this.tvGroupNote = tvGroupNote;
        this.tvUserName = tvUserName;
        this.urlContentView = urlContentView;
    }

    /**
     * Returns the root that bind received, with its narrower ConstraintLayout type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose descendants include every id below.
     * If it is not a ConstraintLayout, the cast near the end throws ClassCastException, but only
     * after all lookups pass.
     */
    @NonNull
    public static DialogFragmentShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The ids are checked in the order the fields are declared, so the message reports the
        // first absent one in that order; with both ivClose and tvUserName absent, the search
        // stops at ivClose and the message names ivClose.
        missingId: {
            id = R.id.btmLayout;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and yields null when nothing has the id. The result is cast by the
            // typed assignment, so a view of another class under this id throws ClassCastException
            // rather than giving null.
            LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
            if (btmLayout == null) {
                break missingId;
            }

            id = R.id.flAppShare;
            ConstraintLayout flAppShare = ViewBindings.findChildViewById(rootView, id);
            if (flAppShare == null) {
                break missingId;
            }

            id = R.id.imContentView;
            // Looked up as a plain View because only its nested binding is kept; the null check
            // must come before the nested bind call, which needs a present view.
            View imContentView = ViewBindings.findChildViewById(rootView, id);
            if (imContentView == null) {
                break missingId;
            }
            // Any exception FeatureImContentBinding.bind throws leaves this method here, before
            // the later ids are checked.
            FeatureImContentBinding binding_imContentView = FeatureImContentBinding.bind(imContentView);

            id = R.id.imageTextView;
            View imageTextView = ViewBindings.findChildViewById(rootView, id);
            if (imageTextView == null) {
                break missingId;
            }
            FeatureImageTextBinding binding_imageTextView = FeatureImageTextBinding.bind(imageTextView);

            id = R.id.ivAppQrCode;
            ImageView ivAppQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivAppQrCode == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGroupQrCode;
            ImageView ivGroupQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupQrCode == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            RoundView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivMomentQrCode;
            ImageView ivMomentQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivMomentQrCode == null) {
                break missingId;
            }

            id = R.id.llGroup;
            LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
            if (llGroup == null) {
                break missingId;
            }

            id = R.id.llMoment;
            LinearLayout llMoment = ViewBindings.findChildViewById(rootView, id);
            if (llMoment == null) {
                break missingId;
            }

            id = R.id.llOther;
            LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.llSession;
            LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
            if (llSession == null) {
                break missingId;
            }

            id = R.id.llShareImg;
            NestedScrollView llShareImg = ViewBindings.findChildViewById(rootView, id);
            if (llShareImg == null) {
                break missingId;
            }

            id = R.id.pileLayout;
            PileLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
            if (pileLayout == null) {
                break missingId;
            }

            id = R.id.rivGroup;
            AvatarGroupView rivGroup = ViewBindings.findChildViewById(rootView, id);
            if (rivGroup == null) {
                break missingId;
            }

            id = R.id.rivUserAvatar;
            RoundView rivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivUserAvatar == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rvSessionList;
            RecyclerView rvSessionList = ViewBindings.findChildViewById(rootView, id);
            if (rvSessionList == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvGroupCount;
            TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupCount == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvGroupNote;
            TextView tvGroupNote = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupNote == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.urlContentView;
            View urlContentView = ViewBindings.findChildViewById(rootView, id);
            if (urlContentView == null) {
                break missingId;
            }
            // This is the last lookup; once it succeeds, all 25 children are present and the
            // constructor can run.
            FeatureUrlContentBinding binding_urlContentView = FeatureUrlContentBinding.bind(urlContentView);

            // Because rootView is cast only here, a root of the wrong type is reported only after
            // every child is found.
            return new DialogFragmentShareBinding((ConstraintLayout) rootView, btmLayout, flAppShare,
                    binding_imContentView, binding_imageTextView, ivAppQrCode, ivClose, ivGroupQrCode, ivLogo, ivMomentQrCode,
                    llGroup, llMoment, llOther, llSession, llShareImg, pileLayout, rivGroup, rivUserAvatar, rvList, rvSessionList,
                    tvDateTime, tvGroupCount, tvGroupName, tvGroupNote, tvUserName, binding_urlContentView);
        }
        // Reached only through a break, with id still holding the id that failed; getResourceName
        // turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time as a NullPointerException instead of leaving a null
        // field behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere; the caller must add it.
     */
    @NonNull
    public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
     */
    @NonNull
    public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false, so inflate returns the layout's own root rather than
        // parent; a given parent still supplies that root's layout params.
        View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds the root as the last child of parent; bind then runs
            // on that root either way.
            parent.addView(root);
        }
        // Uses the same bind that callers who inflate for themselves use, so both paths apply the
        // same checks.
        return bind(root);
    }

}
