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
 * Binding for detail_file. Its root LinearLayout is itself llFile, so there are no child lookups.
 */
public final class DetailFileBinding implements ViewBinding {
// Public field
@NonNull public final LinearLayout llFile;

// Private field
@NonNull private final LinearLayout rootView;

// Constructor
private DetailFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFile) {
    // rootView and llFile are the same instance.
    this.rootView = rootView;
    this.llFile = llFile;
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
 * @return A new instance of this {@link DetailFileBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailFileBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Returns a detached root.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailFileBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailFileBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
    // The inflater is passed false, so rootView is always the layout's own root.
    View rootView = inflater.inflate(R.layout.detail_file, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) { parent.addView(rootView); }
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailFileBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailFileBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailFileBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message "rootView" instead of
    // failing on the cast.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    // The root LinearLayout is itself the llFile view
    LinearLayout id = (LinearLayout) rootView;
    // The same LinearLayout fills both the root and llFile. A root of any other type throws
    // ClassCastException on the cast above.
    return new DetailFileBinding(id, id);
}
}
