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

/**
 * Binding for detail_group_view. It requires one TextView, text, under a RelativeLayout root.
 */
public final class DetailGroupViewBinding implements ViewBinding {
// Public field
@NonNull public final TextView text;

// Private field
@NonNull private final RelativeLayout rootView;

// Constructor
private DetailGroupViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    // Both references stay fixed, and text is never null.
    this.rootView = rootView;
    this.text = text;
}

/**
 * Returns the root layout of this binding
 * @return The root {@link RelativeLayout}
 */
@Override
@NonNull
public RelativeLayout getRoot() { return rootView; }

/**
 * Inflates the layout manually from a {@link LayoutInflater} without attaching anything to a parent
 * @param layoutInflater The {@link LayoutInflater} to inflate the view from
 * @return A new instance of this {@link DetailGroupViewBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailGroupViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Delegates with a null parent and no attachment.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailGroupViewBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailGroupViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_group_view, parent, false);

    // Attach to the parent view if needed
    if(attachToParent){ parent.addView(rootView); }

    // With attachToParent true, parent must be non-null. bind() always receives the inflated root.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailGroupViewBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailGroupViewBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailGroupViewBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.text;

    // When text is missing, the break jumps to the throw, and id already names R.id.text.
    missingId: {
        // Initialize and cast the views
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            id = R.id.text;
            break missingId;
        }

        // The root must be a RelativeLayout, otherwise a ClassCastException is thrown here.
        return new DetailGroupViewBinding((RelativeLayout)rootView, text);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name inside a NullPointerException.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
