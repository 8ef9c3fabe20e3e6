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
 * Binding for detail_custom_field_item. Its LinearLayout root also serves as llSpeakerFields, and
 * four TextViews are required.
 */
public final class DetailCustomFieldItemBinding implements ViewBinding {
// Public fields
@NonNull public final TextView tvDesc;
/**
 * tvEmpty is required just like the others, so a layout without it cannot be bound.
 */
@NonNull public final TextView tvEmpty;
@NonNull public final TextView tvSeeMore;
@NonNull public final TextView tvTitle;
/**
 * This field holds the same object as the root view.
 */
@NonNull public final LinearLayout llSpeakerFields;

// Private field
@NonNull private final LinearLayout rootView;

// Constructor
private DetailCustomFieldItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout llSpeakerFields,
                                     @NonNull TextView tvDesc,
                                     @NonNull TextView tvEmpty,
                                     @NonNull TextView tvSeeMore,
                                     @NonNull TextView tvTitle) {
    // bind() passes rootView for both rootView and llSpeakerFields.
    this.rootView = rootView;
    this.llSpeakerFields = llSpeakerFields;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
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
 * @return A new instance of this {@link DetailCustomFieldItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailCustomFieldItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Produces an unattached item root.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailCustomFieldItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailCustomFieldItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_custom_field_item, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // A true attachToParent with a null parent throws NullPointerException at addView.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailCustomFieldItemBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailCustomFieldItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailCustomFieldItemBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.tv_desc;

    // The checks run in the order tvDesc, tvEmpty, tvSeeMore, tvTitle, and the first absent view
    // is the one reported.
    missingId: {
        // Initialize and check all views
        TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        if (tvDesc == null) {
            id = R.id.tv_desc;
            break missingId;
        }

        TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
        if (tvEmpty == null) {
            id = R.id.tv_empty;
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

        // The root is cast to LinearLayout once for each of its two roles. A different root type
        // throws ClassCastException.
        return new DetailCustomFieldItemBinding((LinearLayout)rootView, (LinearLayout)rootView,
                tvDesc, tvEmpty, tvSeeMore, tvTitle);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child ends in a NullPointerException naming that ID's resource.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
