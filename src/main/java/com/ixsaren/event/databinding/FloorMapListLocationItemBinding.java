/*
 * Wraps one inflated floor_map_list_location_item row and holds typed references to its divider
 * view and name label, so callers reach them without repeated id lookups. Callers get an instance
 * from inflate, which builds the view tree and passes it to bind, or from bind directly for a tree
 * inflated elsewhere. bind resolves each child once, and the fields never change afterwards.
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

public final class FloorMapListLocationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView name;

    private FloorMapListLocationItemBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerLine, @NonNull TextView name) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloorMapListLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloorMapListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it, and attaching
        // is left to the next step. If attachToParent is true while the parent is null, addView
        // throws.
        View root = inflater.inflate(R.layout.floor_map_list_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloorMapListLocationItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // This line runs only after both lookups succeed. The cast assumes the layout's root
            // is a LinearLayout.
            return new FloorMapListLocationItemBinding((LinearLayout) rootView, dividerLine, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
