/*
 * Holds typed references to the views of the job application submitted screen: a RelativeLayout
 * root with a back button and a text view. inflate builds the layout tree without attaching it,
 * optionally adds it to a parent, then hands the root to bind, which looks up both children by ID
 * and throws if either is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityJobApplicationSubmittedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IxsarenButton btnBack;

    @NonNull
    public final TextView tvSubmitted;

    private ActivityJobApplicationSubmittedBinding(@NonNull RelativeLayout rootView,
            @NonNull IxsarenButton btnBack, @NonNull TextView tvSubmitted) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvSubmitted = tvSubmitted;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobApplicationSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobApplicationSubmittedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout parameters, and false makes inflate return the new root
        // instead of parent, so bind receives the layout's top view.
        View root = inflater.inflate(R.layout.activity_job_application_submitted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobApplicationSubmittedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // btn_back is checked first, so when both views are absent the message names btn_back; the
        // RelativeLayout cast in the return assumes the root view has that type.
        missingId: {
            id = R.id.btn_back;
            IxsarenButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_submitted;
            TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitted == null) {
                break missingId;
            }

            return new ActivityJobApplicationSubmittedBinding((RelativeLayout) rootView, btnBack,
                    tvSubmitted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
