/*
 * Binds the dialog_confirm_qrcode_scan layout and exposes a profile ImageView and five TextViews,
 * tvCancel, tvEmail, tvMsg, tvName and tvSend. inflate produces the view tree and hands it to
 * bind. bind resolves the six children in that order and returns a binding only when all exist.
 * Otherwise it throws a NullPointerException that names the first missing ID.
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

/**
 * This class is a View Binding for 'dialog_confirm_qrcode_scan' layout file.
 */
public final class DialogConfirmQrcodeScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProf;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSend;

    private DialogConfirmQrcodeScanBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivProf, @NonNull TextView tvCancel, @NonNull TextView tvEmail,
            @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.ivProf = ivProf;
        this.tvCancel = tvCancel;
        this.tvEmail = tvEmail;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmQrcodeScanBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Parentless inflation: the root is not attached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false. A true attachToParent is honoured by addView
        // below and fails unless parent is non-null.
        View root = inflater.inflate(R.layout.dialog_confirm_qrcode_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmQrcodeScanBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Every lookup first stores its ID in id, so the break leaves id on the one that
            // returned null. If tv_email is missing, id is R.id.tv_email, and tv_msg, tv_name and
            // tv_send are not searched.
            id = R.id.iv_prof;
            ImageView ivProf = ViewBindings.findChildViewById(rootView, id);
            if (ivProf == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // tv_name is checked after tv_msg. When both are missing, the exception names tv_msg.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // Runs only after all six lookups returned non-null. The cast requires a LinearLayout
            // root.
            return new DialogConfirmQrcodeScanBinding((LinearLayout) rootView, ivProf, tvCancel,
                    tvEmail, tvMsg, tvName, tvSend);
        }
        // Maps the failing ID to its resource name so the exception identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
