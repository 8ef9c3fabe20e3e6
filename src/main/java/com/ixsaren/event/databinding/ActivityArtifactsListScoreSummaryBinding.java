/*
 * Binds the activity_artifacts_list_score_summary layout, whose root is a SwipeRefreshLayout
 * holding a progress bar and a RecyclerView. inflate builds the tree and calls bind, which finds
 * the two children by id in order and throws on the first one missing. It then casts the root and
 * passes it twice, as rootView and as swipeRefreshLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityArtifactsListScoreSummaryBinding implements ViewBinding {
    /**
     * Same object as swipeRefreshLayout, since bind passes the cast root for both.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityArtifactsListScoreSummaryBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArtifactsListScoreSummaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller is responsible for adding getRoot()
        // to a window or view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArtifactsListScoreSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and a true attachToParent is honoured by the manual
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_artifacts_list_score_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArtifactsListScoreSummaryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Only two lookups are checked; the root is not searched for, so this block can report
        // only progress_bar or rv_list as missing.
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

            // A root of any class other than SwipeRefreshLayout throws ClassCastException here,
            // after both children were found.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new ActivityArtifactsListScoreSummaryBinding((SwipeRefreshLayout) rootView,
                    progressBar, rvList, swipeRefreshLayout);
        }
        // Example: a layout without rv_list passes the progress_bar lookup, leaves id at
        // R.id.rv_list, and the exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
