/*
 * Binds the activity_attendee_see_more_browsing_types layout, a LinearLayout root with one
 * required FlexboxLayout child. inflate builds the tree and calls bind, which finds the child by
 * id, throws if it is absent, and otherwise casts the root and builds the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;

public final class ActivityAttendeeSeeMoreBrowsingTypesBinding implements ViewBinding {
    /**
     * The LinearLayout root, returned by getRoot; the FlexboxLayout is a separate descendant.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout browsingTypesList;

    private ActivityAttendeeSeeMoreBrowsingTypesBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout browsingTypesList) {
        this.rootView = rootView;
        this.browsingTypesList = browsingTypesList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendeeSeeMoreBrowsingTypesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and nothing attached; the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendeeSeeMoreBrowsingTypesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true triggers the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_attendee_see_more_browsing_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendeeSeeMoreBrowsingTypesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, the only id this block can report as missing is
        // browsing_types_list.
        missingId: {
            id = R.id.browsing_types_list;
            FlexboxLayout browsingTypesList = ViewBindings.findChildViewById(rootView, id);
            if (browsingTypesList == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a root of another class throws
            // ClassCastException here.
            return new ActivityAttendeeSeeMoreBrowsingTypesBinding((LinearLayout) rootView,
                    browsingTypesList);
        }
        // Reached only when the FlexboxLayout is absent; the message then ends with
        // browsing_types_list's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
