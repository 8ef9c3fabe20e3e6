/*
 * Binds a bottom menu layout whose RelativeLayout root holds two LinearLayout rows and three
 * TextViews. inflate creates the tree detached, optionally adds it to the parent, and bind then
 * finds all five children before constructing the binding. A layout lacking any one of these IDs
 * under the root makes bind throw instead of returning.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityJobCandidateEditResumeBottomMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llRemove;

    @NonNull
    public final LinearLayout llReselect;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tvReselect;

    private ActivityJobCandidateEditResumeBottomMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llRemove, @NonNull LinearLayout llReselect,
            @NonNull TextView tvCancel, @NonNull TextView tvRemove, @NonNull TextView tvReselect) {
        this.rootView = rootView;
        this.llRemove = llRemove;
        this.llReselect = llReselect;
        this.tvCancel = tvCancel;
        this.tvRemove = tvRemove;
        this.tvReselect = tvReselect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobCandidateEditResumeBottomMenuBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same flow as the other overload but with a caller-chosen parent; a non-null parent is
     * required whenever attachToParent is true.
     */
    @NonNull
    public static ActivityJobCandidateEditResumeBottomMenuBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the layout's own root even
        // when parent is given; adding it to parent is done separately.
        View root = inflater.inflate(R.layout.activity_job_candidate_edit_resume_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobCandidateEditResumeBottomMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, ll_remove through tv_reselect, and the first miss breaks out
        // with id still holding that view's ID, skipping the later lookups.
        missingId: {
            id = R.id.ll_remove;
            LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
            if (llRemove == null) {
                break missingId;
            }

            id = R.id.ll_reselect;
            LinearLayout llReselect = ViewBindings.findChildViewById(rootView, id);
            if (llReselect == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tv_reselect;
            TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
            if (tvReselect == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException here after all children were found.
            return new ActivityJobCandidateEditResumeBottomMenuBinding((RelativeLayout) rootView,
                    llRemove, llReselect, tvCancel, tvRemove, tvReselect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
