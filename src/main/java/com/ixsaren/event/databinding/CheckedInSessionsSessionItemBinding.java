/*
 * Binds a session row made of a root LinearLayout, a check-in time, a name and a separator view.
 * The inflate overloads feed bind. bind reuses the root as llRoot and looks up the other three
 * children in order, throwing with the resource name of the first one it cannot find.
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
 * A view binding for the "checked_in_sessions_session_item" layout.
 */
public final class CheckedInSessionsSessionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView; it is not a separate child.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvCheckinTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewSeparator;

    private CheckedInSessionsSessionItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot,
            @NonNull TextView tvCheckinTime,
            @NonNull TextView tvName,
            @NonNull View viewSeparator
    ) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvCheckinTime = tvCheckinTime;
        this.tvName = tvName;
        this.viewSeparator = viewSeparator;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedInSessionsSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedInSessionsSessionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent true, a null parent makes addView throw; with false, the parent only
        // shapes the layout params.
        View root = inflater.inflate(R.layout.checked_in_sessions_session_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedInSessionsSessionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as llRoot, so no lookup can fail here; a non-LinearLayout
            // root fails the cast with ClassCastException, not the missing-view error.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_checkin_time;
            TextView tvCheckinTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_separator;
            // Typed as plain View, so any view class carrying this ID is accepted.
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // The root appears twice in the constructor call, once as rootView and once as llRoot.
            return new CheckedInSessionsSessionItemBinding((LinearLayout) rootView, llRoot,
                    tvCheckinTime, tvName, viewSeparator);
        }
        // Example: if tv_name is absent, id is left at R.id.tv_name and the exception names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
