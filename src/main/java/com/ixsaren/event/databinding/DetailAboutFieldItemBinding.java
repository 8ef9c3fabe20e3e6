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
 * Binding for detail_about_field_item. llAboutFields is the root view itself, and the three
 * TextViews are required children.
 */
public final class DetailAboutFieldItemBinding implements ViewBinding {
// Public fields
@NonNull public final LinearLayout llAboutFields;
/**
 * tvDesc, tvSeeMore and tvTitle are all guaranteed non-null once a binding exists.
 */
@NonNull public final TextView tvDesc;
@NonNull public final TextView tvSeeMore;
@NonNull public final TextView tvTitle;

// Private field
@NonNull private final LinearLayout rootView;

// Constructor
private DetailAboutFieldItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout llAboutFields,
                                    @NonNull TextView tvDesc,
                                    @NonNull TextView tvSeeMore,
                                    @NonNull TextView tvTitle) {
    // llAboutFields is given the same object as rootView by bind().
    this.rootView = rootView;
    this.llAboutFields = llAboutFields;
    this.tvDesc = tvDesc;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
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
 * @return A new instance of this {@link DetailAboutFieldItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailAboutFieldItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Creates a detached item view, for example for an adapter that adds it later.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailAboutFieldItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailAboutFieldItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_about_field_item, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // The inflater never attaches the view itself, so bind() receives the item root. With
    // attachToParent true, parent must be non-null.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailAboutFieldItemBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailAboutFieldItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailAboutFieldItemBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.tv_desc;

    // The checks run in the order tvDesc, tvSeeMore, tvTitle. The first absent view stops the
    // search and is the one reported.
    missingId: {
        // Initialize and check all views
        TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        if (tvDesc == null) {
            id = R.id.tv_desc;
            break missingId;
        }

        TextView tvSeeMore = ViewBindings.findChildViewById(rootView, R.id.tv_see_more);
        if (tvSeeMore == null) {
            id = R.id.tv_see_more;
            break missingId;
        }

        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            id = R.id.tv_title;
            break missingId;
        }

        // The root cast to LinearLayout is used both as the root and as llAboutFields. A root of
        // another type throws ClassCastException.
        return new DetailAboutFieldItemBinding((LinearLayout)rootView, (LinearLayout)rootView,
                tvDesc, tvSeeMore, tvTitle);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child surfaces as a NullPointerException with the resource name of that ID.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
