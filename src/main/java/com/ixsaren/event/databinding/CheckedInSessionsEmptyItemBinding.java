/*
 * Binds the empty-state layout, whose root is itself a single TextView, so the binding has no
 * child fields to look up.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

/**
 * A view binding for the "checked_in_sessions_empty_item" layout.
 */
public final class CheckedInSessionsEmptyItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CheckedInSessionsEmptyItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedInSessionsEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the TextView is created detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedInSessionsEmptyItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.checked_in_sessions_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedInSessionsEmptyItemBinding bind(@NonNull View rootView) {
        // Keeps the same NullPointerException contract as the other bindings, even though the
        // parameter is annotated non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child lookups, so the only failure after the null check is a
        // ClassCastException when the layout root is not a TextView.
        return new CheckedInSessionsEmptyItemBinding((TextView) rootView);
    }
}
