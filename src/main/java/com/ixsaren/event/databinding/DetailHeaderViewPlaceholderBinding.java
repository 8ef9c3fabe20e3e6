package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

/**
 * Binding for detail_header_view_placeholder. It holds only the root LinearLayout and exposes no
 * child views.
 */
public final class DetailHeaderViewPlaceholderBinding implements ViewBinding {
// Private fields
@NonNull private final LinearLayout rootView;

// Constructor
private DetailHeaderViewPlaceholderBinding(@NonNull LinearLayout rootView) {
    // The root is the only state this binding keeps.
    this.rootView = rootView;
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
 * @return A new instance of this {@link DetailHeaderViewPlaceholderBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailHeaderViewPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Returns an unattached placeholder root.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailHeaderViewPlaceholderBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailHeaderViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_header_view_placeholder, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // A true attachToParent with a null parent throws NullPointerException before bind() runs.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailHeaderViewPlaceholderBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailHeaderViewPlaceholderBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailHeaderViewPlaceholderBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message "rootView".
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    // No children are required, so the only failure past the null check is a root that is not a
    // LinearLayout.
    return new DetailHeaderViewPlaceholderBinding((LinearLayout) rootView);
}
}
