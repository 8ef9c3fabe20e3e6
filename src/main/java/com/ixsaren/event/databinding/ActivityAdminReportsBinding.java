/*
 * Wraps the admin reports layout, a LinearLayout root holding one RecyclerView. inflate creates
 * R.layout.activity_admin_reports and calls bind, which looks up rv_reports and either returns the
 * binding or throws a NullPointerException with that id's resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityAdminReportsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvReports;

    private ActivityAdminReportsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvReports) {
        this.rootView = rootView;
        this.rvReports = rvReports;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_admin_reports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminReportsBinding bind(@NonNull View rootView) {
        // Looks up the required child; if missing, it is reported by name.
        int id;
        missingId: {
            id = R.id.rv_reports;
            // A missing list is the only failure path; with a single lookup, id can only be
            // R.id.rv_reports when the throw runs.
            RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
            if (rvReports == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is another type.
            return new ActivityAdminReportsBinding((LinearLayout) rootView, rvReports);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
