/*
 * Binds the dialog_confirm_invite_staff layout and exposes its two IxsarenButtons, a profile
 * ImageView and four TextViews. The inflate overloads create the views and call bind. bind
 * searches for the seven children in declaration order. It builds the binding only when all are
 * present, so every public field of a returned instance is non-null. The first missing ID ends the
 * search with a NullPointerException naming it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * This class is a View Binding for 'dialog_confirm_invite_staff' layout file.
 */
public final class DialogConfirmInviteStaffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnCancel;

    @NonNull
    public final IxsarenButton btnInvite;

    @NonNull
    public final ImageView ivProf;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStaffAff;

    @NonNull
    public final TextView tvStaffTitle;

    @NonNull
    public final TextView tvTitle;

    private DialogConfirmInviteStaffBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnInvite,
            @NonNull ImageView ivProf, @NonNull TextView tvName,
            @NonNull TextView tvStaffAff, @NonNull TextView tvStaffTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnInvite = btnInvite;
        this.ivProf = ivProf;
        this.tvName = tvName;
        this.tvStaffAff = tvStaffAff;
        this.tvStaffTitle = tvStaffTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmInviteStaffBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root to a container or
        // dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmInviteStaffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. The parent only lends layout params, and a true
        // attachToParent requires a non-null parent for addView below.
        View root = inflater.inflate(R.layout.dialog_confirm_invite_staff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmInviteStaffBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.btn_cancel;
            // Both button lookups expect IxsarenButton, so a plain Button under this ID fails the
            // typed assignment.
            IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Looked up second, so a missing btn_invite is reported only when btn_cancel was
            // found.
            id = R.id.btn_invite;
            IxsarenButton btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }

            // id tracks the current lookup. If iv_prof is absent, the break leaves id equal to
            // R.id.iv_prof, and none of the TextViews are searched.
            id = R.id.iv_prof;
            ImageView ivProf = ViewBindings.findChildViewById(rootView, id);
            if (ivProf == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The four TextView lookups run last and in this order. For example, a layout missing
            // both tv_staff_aff and tv_title reports tv_staff_aff.
            id = R.id.tv_staff_aff;
            TextView tvStaffAff = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffAff == null) {
                break missingId;
            }

            id = R.id.tv_staff_title;
            TextView tvStaffTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogConfirmInviteStaffBinding((LinearLayout) rootView, btnCancel, btnInvite,
                    ivProf, tvName, tvStaffAff, tvStaffTitle, tvTitle);
        }
        // Entered solely through a break. getResourceName converts id into the resource name shown
        // in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
