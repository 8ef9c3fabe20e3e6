/*
 * Binds the dialog_career_fair_enter_with_resume layout and exposes four TextViews: tvChange,
 * tvClose, tvText and tvUpload. inflate creates the view tree and passes its root to bind. bind
 * searches for the four children in that order and returns a binding only when every one is
 * present. Otherwise it throws on the first ID it cannot find.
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
 * This class is a View Binding for 'dialog_career_fair_enter_with_resume' layout file.
 */
public final class DialogCareerFairEnterWithResumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvUpload;

    private DialogCareerFairEnterWithResumeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvChange, @NonNull TextView tvClose, @NonNull TextView tvText,
            @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.tvChange = tvChange;
        this.tvClose = tvClose;
        this.tvText = tvText;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCareerFairEnterWithResumeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is detached and its XML layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCareerFairEnterWithResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. attachToParent true triggers the addView below, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.dialog_career_fair_enter_with_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCareerFairEnterWithResumeBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Each id assignment precedes its lookup so the label break keeps the failing ID. With
            // tv_change and tv_close present but tv_text missing, the exception names tv_text and
            // tv_upload is never checked.
            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Checked last, so its absence is reported only when the three earlier views were all
            // found.
            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // Constructed only after all four lookups returned non-null. The root must be a
            // LinearLayout or the cast throws.
            return new DialogCareerFairEnterWithResumeBinding((LinearLayout) rootView, tvChange,
                    tvClose, tvText, tvUpload);
        }
        // Resolves the failing numeric ID to its resource name before building the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
