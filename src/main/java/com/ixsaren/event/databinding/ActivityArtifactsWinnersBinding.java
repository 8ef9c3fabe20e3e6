/*
 * Holds typed references to the three views of the activity_artifacts_winners layout under a
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind. bind looks
 * up the progress bar, the list and the SwipeRefreshLayout by id in that order, throws on the
 * first one missing, then casts the root and builds the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityArtifactsWinnersBinding implements ViewBinding {
    /**
     * The RelativeLayout root, distinct from swipeRefreshLayout, which here is a child found by
     * id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IxsarenHorizontalProgressBar horizontalProgressBar;

    @NonNull
    public final RecyclerView rvArtifactsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so every instance comes from bind with all three children confirmed non-null.
     */
    private ActivityArtifactsWinnersBinding(@NonNull RelativeLayout rootView,
            @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
            @NonNull RecyclerView rvArtifactsList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.horizontalProgressBar = horizontalProgressBar;
        this.rvArtifactsList = rvArtifactsList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArtifactsWinnersBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false); the root is neither parented nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArtifactsWinnersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; the root is added by hand below, so
        // attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_artifacts_winners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArtifactsWinnersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A null result from any of the three lookups breaks here with id naming that view, and
        // the throw after the block reports it.
        missingId: {
            id = R.id.horizontal_progress_bar;
            IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgressBar == null) {
                break missingId;
            }

            id = R.id.rv_artifacts_list;
            RecyclerView rvArtifactsList = ViewBindings.findChildViewById(rootView, id);
            if (rvArtifactsList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // Unlike the score summary layout, the SwipeRefreshLayout is looked up as a
            // descendant; if it is absent, the binding fails even though the list and progress bar
            // exist.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups pass; another root class
            // gives ClassCastException rather than the missing-view message.
            return new ActivityArtifactsWinnersBinding((RelativeLayout) rootView,
                    horizontalProgressBar, rvArtifactsList, swipeRefreshLayout);
        }
        // Example: if only swipeRefreshLayout is absent, the first two lookups succeed, id holds
        // R.id.swipeRefreshLayout, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
