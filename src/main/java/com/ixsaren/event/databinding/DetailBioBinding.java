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
 * Binding for detail_bio. It holds a LinearLayout root with one required TextView, text.
 */
public final class DetailBioBinding implements ViewBinding {
// Public field
@NonNull public final TextView text;

// Private field
@NonNull private final LinearLayout rootView;

// Constructor
private DetailBioBinding(@NonNull LinearLayout rootView,
                         @NonNull TextView text) {
    // Both references are fixed for the lifetime of the binding.
    this.rootView = rootView;
    this.text = text;
}

/**
 * Returns the root layout of this binding
 * @return The root {@link LinearLayout}
 */
@Override
@NonNull
public LinearLayout getRoot() { return rootView; }

/**
 * Inflates the layout manually from a {@link LayoutInflater} without attaching anything to a parent
 * @param layoutInflater The {@link LayoutInflater} to inflate the view from
 * @return A new instance of this {@link DetailBioBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBioBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Convenience overload that neither uses nor attaches to a parent.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailBioBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBioBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_bio, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // If attachToParent is true, parent must be non-null. The view is added with addView after
    // inflation.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailBioBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailBioBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBioBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.text;

    // There is a single check. When text is missing, control jumps to the throw with id set to
    // R.id.text.
    missingId: {
        // Initialize and check all views
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            id = R.id.text;
            break missingId;
        }

        // The root is cast to LinearLayout, and any other root type throws ClassCastException.
        return new DetailBioBinding((LinearLayout)rootView, text);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is looked up only on failure, so a successful bind costs no resource
    // lookup.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
