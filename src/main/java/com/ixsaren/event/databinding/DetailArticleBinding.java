package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * Binding for detail_article. It requires an ImageView indicator and a TextView title under a
 * LinearLayout root.
 */
public final class DetailArticleBinding implements ViewBinding {
// Public fields
@NonNull public final ImageView indicator;
/**
 * Both public views are non-null for any constructed binding.
 */
@NonNull public final TextView title;

// Private field
@NonNull private final LinearLayout rootView;

// Constructor
private DetailArticleBinding(@NonNull LinearLayout rootView,
                             @NonNull ImageView indicator,
                             @NonNull TextView title) {
    // Only bind() calls this private constructor, after both children have been found.
    this.rootView = rootView;
    this.indicator = indicator;
    this.title = title;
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
 * @return A new instance of this {@link DetailArticleBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailArticleBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailArticleBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailArticleBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_article, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // Manual attachment keeps the returned root equal to the inflated view. attachToParent true
    // with a null parent throws NullPointerException.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailArticleBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailArticleBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailArticleBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.indicator;

    // If indicator is missing, id already equals R.id.indicator, so the reported ID is correct
    // even before the first assignment.
    missingId: {
        // Initialize and check all views
        ImageView indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
        if (indicator == null) {
            id = R.id.indicator;
            break missingId;
        }

        // If title is not a TextView, the generic lookup fails with a cast error rather than a
        // missing-view error.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            id = R.id.title;
            break missingId;
        }

        // The root must be a LinearLayout for this cast to succeed.
        return new DetailArticleBinding((LinearLayout)rootView, indicator, title);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException naming the first missing resource ID.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
