/*
 * Binds the invite success popup, whose CardView root holds three required TextViews for a
 * description, a label and an OK control. Both inflate overloads funnel into bind, which checks
 * the three children in that order. It builds the instance only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public final class VolunteerInviteSuccessPopupBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLabel;

    // Typed as TextView rather than Button, so only TextView members are available on the OK
    // control through this field.
    @NonNull
    public final TextView tvOkBtn;

    private VolunteerInviteSuccessPopupBinding(@NonNull CardView rootView,
            @NonNull TextView tvDescription, @NonNull TextView tvLabel, @NonNull TextView tvOkBtn) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvLabel = tvLabel;
        this.tvOkBtn = tvOkBtn;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VolunteerInviteSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolunteerInviteSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the attach flag below decides whether the card
        // is added to it.
        View root = inflater.inflate(R.layout.volunteer_invite_success_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolunteerInviteSuccessPopupBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A missing tv_description ends the block at once, so the message names tv_description
        // even if the other two exist. The order of lookups decides which id gets reported.
        missingId: {
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_ok_btn;
            TextView tvOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvOkBtn == null) {
                break missingId;
            }

            // The CardView cast throws ClassCastException if bind is handed a root of another
            // type.
            return new VolunteerInviteSuccessPopupBinding((CardView) rootView, tvDescription,
                    tvLabel, tvOkBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
