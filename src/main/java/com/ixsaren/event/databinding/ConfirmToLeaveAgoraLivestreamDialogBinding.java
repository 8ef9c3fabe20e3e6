/*
 * Binds a leave-confirmation dialog layout with cancel and leave text views and a confirmation
 * message under a root LinearLayout. inflate produces or attaches the root, and bind resolves the
 * three children in order. bind stops at the first missing one and throws, naming its resource ID.
 * A returned binding therefore always holds all four references.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding for the "confirm_to_leave_agora_livestream_dialog" layout.
 */
public final class ConfirmToLeaveAgoraLivestreamDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; the three public fields are descendants of this view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnLeave;

    @NonNull
    public final TextView tvLeaveRoundTableConfirmation;

    private ConfirmToLeaveAgoraLivestreamDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnLeave,
            @NonNull TextView tvLeaveRoundTableConfirmation
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnLeave = btnLeave;
        this.tvLeaveRoundTableConfirmation = tvLeaveRoundTableConfirmation;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmToLeaveAgoraLivestreamDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, giving a standalone view for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmToLeaveAgoraLivestreamDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated unattached even when a parent is given, so that the returned view
        // is the layout root; it is then added only if attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.confirm_to_leave_agora_livestream_dialog, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmToLeaveAgoraLivestreamDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each check that fails leaves id on that ID and jumps past the return to the throw.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_leave;
            TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }

            id = R.id.tv_leave_round_table_confirmation;
            TextView tvLeaveRoundTableConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveRoundTableConfirmation == null) {
                break missingId;
            }

            // The cast runs only after btn_cancel, btn_leave and the confirmation text are all
            // found; a root of another type throws ClassCastException.
            return new ConfirmToLeaveAgoraLivestreamDialogBinding((LinearLayout) rootView, btnCancel,
                    btnLeave, tvLeaveRoundTableConfirmation);
        }
        // Example: if btn_leave is missing, id is R.id.btn_leave and the message ends with its
        // "package:id/btn_leave" resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
