/*
 * Binds the job candidate form layout, whose RelativeLayout root holds a horizontal progress bar
 * and a RecyclerView list. inflate produces the detached tree, optionally attaches it, and calls
 * bind, which finds both children by ID and throws a NullPointerException naming the first one
 * absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityJobCandidateFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;

    @NonNull
    public final RecyclerView rvList;

    private ActivityJobCandidateFormBinding(@NonNull RelativeLayout rootView,
            @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobCandidateFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobCandidateFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false lets the root take layout parameters from parent but
        // keeps the returned view the layout root, not parent.
        View root = inflater.inflate(R.layout.activity_job_candidate_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobCandidateFormBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // progress_bar is looked up first, so if neither child exists the reported ID is
        // progress_bar; rv_list is reported only when the progress bar was found.
        missingId: {
            id = R.id.progress_bar;
            IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The binding keeps the views bind found; later changes to the tree do not refresh
            // these fields.
            return new ActivityJobCandidateFormBinding((RelativeLayout) rootView, progressBar,
                    rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
