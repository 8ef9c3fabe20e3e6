/*
 * Binds the winners header layout to its single title text view. Inflation and binding follow the
 * same path as the other bindings. bind fails with a NullPointerException naming tv_title when
 * that view is absent, and it casts the root to LinearLayout.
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

public final class ArtifactsCenterAttendeeViewViewWinnersHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ArtifactsCenterAttendeeViewViewWinnersHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewViewWinnersHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller owns placing the returned root and giving
        // it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewViewWinnersHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.artifacts_center_attendee_view_view_winners_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewViewWinnersHeaderBinding bind(@NonNull View rootView) {
        // Only one view is required, so a plain null check replaces the labeled block used where
        // several lookups share one throw.
        int id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing title is reported before a root of the
        // wrong type would be.
        return new ArtifactsCenterAttendeeViewViewWinnersHeaderBinding((LinearLayout) rootView,
                tvTitle);
    }
}
