/*
 * Binds the date row of the session assignment list, whose root is a RelativeLayout holding one
 * date text view. Inflation delegates to bind. bind throws a NullPointerException naming tv_date
 * when that view is absent.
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

public final class AssignSessionsListDateItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDate;

    private AssignSessionsListDateItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout type rather than View, so callers can use it without a cast.
        return rootView;
    }

    @NonNull
    public static AssignSessionsListDateItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssignSessionsListDateItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.assign_sessions_list_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssignSessionsListDateItemBinding bind(@NonNull View rootView) {
        // Only one child is required, so the id is fixed here and reused in the error message.
        int id = R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a RelativeLayout fails this cast even when tv_date is present.
        return new AssignSessionsListDateItemBinding((RelativeLayout) rootView, tvDate);
    }
}
