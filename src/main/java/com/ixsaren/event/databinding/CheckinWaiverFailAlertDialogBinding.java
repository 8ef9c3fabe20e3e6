/*
 * Binds a dialog layout with a check box, three text views used as buttons, a body text and a
 * title under a root LinearLayout. inflate either returns a detached root or adds it to the given
 * parent, then passes it to bind. bind resolves the six children in declaration order and fails
 * fast on the first missing one. The binding keeps no state beyond these final references, which
 * are set once in the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding for the "checkin_waiver_fail_alert_dialog" layout.
 */
public final class CheckinWaiverFailAlertDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; the caller places this view in whatever container displays the dialog.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbDontAskAgain;

    @NonNull
    public final TextView tvCheckinBtn;

    @NonNull
    public final TextView tvDontCheckinBtn;

    @NonNull
    public final TextView tvEmailBtn;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    private CheckinWaiverFailAlertDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox cbDontAskAgain,
            @NonNull TextView tvCheckinBtn,
            @NonNull TextView tvDontCheckinBtn,
            @NonNull TextView tvEmailBtn,
            @NonNull TextView tvText,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.cbDontAskAgain = cbDontAskAgain;
        this.tvCheckinBtn = tvCheckinBtn;
        this.tvDontCheckinBtn = tvDontCheckinBtn;
        this.tvEmailBtn = tvEmailBtn;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckinWaiverFailAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached hierarchy with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckinWaiverFailAlertDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params here; attaching happens through addView so
        // that bind always gets the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.checkin_waiver_fail_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckinWaiverFailAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and the first null breaks to the throw, so later views are
        // never checked once one is missing.
        missingId: {
            id = R.id.cb_dont_ask_again;
            CheckBox cbDontAskAgain = ViewBindings.findChildViewById(rootView, id);
            if (cbDontAskAgain == null) {
                break missingId;
            }

            id = R.id.tv_checkin_btn;
            TextView tvCheckinBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinBtn == null) {
                break missingId;
            }

            id = R.id.tv_dont_checkin_btn;
            TextView tvDontCheckinBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvDontCheckinBtn == null) {
                break missingId;
            }

            id = R.id.tv_email_btn;
            TextView tvEmailBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailBtn == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast is done only after all six children exist; a root of another type
            // throws ClassCastException.
            return new CheckinWaiverFailAlertDialogBinding((LinearLayout) rootView, cbDontAskAgain,
                    tvCheckinBtn, tvDontCheckinBtn, tvEmailBtn, tvText, tvTitle);
        }
        // id still holds the failed lookup, e.g. R.id.tv_email_btn if that was the first absent
        // view, and getResourceName turns it into a readable "package:id/name" string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
