/*
 * Binds the dialog_career_fair_enter_no_resume layout and exposes its two TextViews, tvLater and
 * tvUpload. inflate creates the views and delegates to bind. bind checks each ID in turn and
 * throws a NullPointerException naming the first one absent, so no binding is built from an
 * incomplete layout.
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
 * This class is a View Binding for 'dialog_career_fair_enter_no_resume' layout file.
 */
public final class DialogCareerFairEnterNoResumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLater;

    @NonNull
    public final TextView tvUpload;

    private DialogCareerFairEnterNoResumeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLater, @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.tvLater = tvLater;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCareerFairEnterNoResumeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so nothing is attached and no container layout params
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCareerFairEnterNoResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. When attachToParent is true, addView below
        // attaches the root and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_career_fair_enter_no_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCareerFairEnterNoResumeBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // id is reassigned before each lookup. If tv_later exists but tv_upload does not, id
            // equals R.id.tv_upload at the break.
            id = R.id.tv_later;
            TextView tvLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // Reached only when both TextViews were found. The root must be a LinearLayout or the
            // cast throws.
            return new DialogCareerFairEnterNoResumeBinding((LinearLayout) rootView, tvLater,
                    tvUpload);
        }
        // Converts the failing ID to its resource name so the exception text identifies the view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
