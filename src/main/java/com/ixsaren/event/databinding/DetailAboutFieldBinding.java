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

/**
 * Binding for detail_about_field. Its root LinearLayout doubles as llAboutFields, so only the
 * RecyclerView is looked up.
 */
public final class DetailAboutFieldBinding implements ViewBinding {
// Public fields
@NonNull public final RecyclerView rvAboutFields;
/**
 * This is the same object as the root returned by getRoot(), not a separate child.
 */
@NonNull public final LinearLayout llAboutFields;

// Private field
@NonNull private final LinearLayout rootView;

// Constructor
private DetailAboutFieldBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout llAboutFields,
                                @NonNull RecyclerView rvAboutFields) {
    // rootView and llAboutFields receive the same instance from bind(). Changing one changes what
    // the other sees.
    this.rootView = rootView;
    this.llAboutFields = llAboutFields;
    this.rvAboutFields = rvAboutFields;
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
 * @return A new instance of this {@link DetailAboutFieldBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailAboutFieldBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Delegates with a null parent and no attach, so the caller must add the root to a hierarchy.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailAboutFieldBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailAboutFieldBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_about_field, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // Attaching is done after inflation with addView. A true attachToParent with a null parent
    // throws before bind() runs.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailAboutFieldBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailAboutFieldBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailAboutFieldBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.rv_about_fields;

    // The only required child is rv_about_fields. If it is absent, the break leads to the
    // exception below.
    missingId: {
        // Initialize and check all views
        RecyclerView rvAboutFields = ViewBindings.findChildViewById(rootView, R.id.rv_about_fields);
        if (rvAboutFields == null) {
            id = R.id.rv_about_fields;
            break missingId;
        }

        // The root is passed twice, once as the root and once as llAboutFields. It must be a
        // LinearLayout or the cast fails.
        return new DetailAboutFieldBinding((LinearLayout)rootView, (LinearLayout)rootView,
                rvAboutFields);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing ID by its resource name, resolved through the root's
    // Resources.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
