package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding class for the layout file activity_find_qrinstruction.xml.
 * Provides direct reference to views in the layout by IDs (no findViewById needed) and
 * operations like {@link #getRoot()}.
 */
public final class ActivityFindQrinstructionBinding implements ViewBinding {

    /**
     * The root view of the binding.
     * - Always the actual root view of XML layout.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * View binding for 'tvBackScan'.
     *
     * @see TextView
     */
    @NonNull
    public final TextView tvBackScan;

    /**
     * View binding for 'tvContent'.
     *
     * @see TextView
     */
    @NonNull
    public final TextView tvContent;

    /**
     * View binding for 'tvTitle'.
     *
     * @see TextView
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances only come from bind(), which checks all three views before
     * construction.
     */
    private ActivityFindQrinstructionBinding(@NonNull ScrollView rootView, @NonNull TextView tvBackScan,
                                             @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        // Assign non-null variables.
        this.rootView = rootView;
        this.tvBackScan = tvBackScan;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * @return The reference to the root view of this binding object.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Return the constant reference to the root view.
        return this.rootView;
    }


    /**
     * Same as inflate(inflater, null, false): the view comes back detached, and the caller adds it
     * to a container.
     */
    @NonNull
    public static ActivityFindQrinstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates and binds the layout in parent without attaching.
        return inflate(inflater, null, false);
    }


    /**
     * The view is inflated detached and then added by hand, so bind() always gets the layout's own
     * root and never the parent.
     */
    @NonNull
    public static ActivityFindQrinstructionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate layout with parent, but attach later or not attach.
        View view = inflater.inflate(R.layout.activity_find_qrinstruction, parent, false);
        // Check flag to determine attach view to parent.
        if (attachToParent)
            // Attach view to the given parent.
            parent.addView(view);
        // Return generated binding for current view.
        return bind(view);
    }

    /**
     * Binds the views of the given root, looked up by ID with {@link ViewBindings}.
     */
    @NonNull
    public static ActivityFindQrinstructionBinding bind(@NonNull View rootView) {
        // The views are checked in the order tv_back_scan, tv_content, tv_title, and the first one
        // missing is the only one reported.
        int id = R.id.tv_back_scan;
        TextView tvBackScan = ViewBindings.findChildViewById(rootView, id);
        if (tvBackScan == null) {
            // View not found report the error and throws exception to the binder.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // id is reused, so every error message names the view whose lookup just failed.
        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            // View not found report the error and throws exception to the binder.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            // View not found report the error and throws exception to the binder.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Return ActivityFindQrinstructionBinding for the given view.
        return new ActivityFindQrinstructionBinding((ScrollView) rootView, tvBackScan, tvContent, tvTitle);
    }
}
