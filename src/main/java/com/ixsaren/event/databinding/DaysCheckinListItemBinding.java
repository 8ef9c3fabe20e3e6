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
 * ViewBinding class for the `days_checkin_list_item.xml` layout file.
 */
public final class DaysCheckinListItemBinding implements ViewBinding {
// Public fields
@NonNull public final TextView checkinCount;
/**
 * Every view field is set once in the constructor and is never null, because bind() fails before
 * construction if any of them is missing.
 */
@NonNull public final TextView checkinDate;
@NonNull public final LinearLayout countComponent;
@NonNull public final LinearLayout dayCheckinRoot;
@NonNull public final TextView textToday;

// Private field
@NonNull private final LinearLayout rootView;

// Constructor
private DaysCheckinListItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView checkinCount,
                                   @NonNull TextView checkinDate,
                                   @NonNull LinearLayout countComponent,
                                   @NonNull LinearLayout dayCheckinRoot,
                                   @NonNull TextView textToday) {
    // The root is stored separately from the child views so that getRoot() returns the layout's
    // outermost LinearLayout.
    this.rootView = rootView;
    this.checkinCount = checkinCount;
    this.checkinDate = checkinDate;
    this.countComponent = countComponent;
    this.dayCheckinRoot = dayCheckinRoot;
    this.textToday = textToday;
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
 * @return A new instance of this {@link DaysCheckinListItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DaysCheckinListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Delegates with no parent and attachToParent false, so the returned root has no parent and no
    // parent layout params.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DaysCheckinListItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DaysCheckinListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.days_checkin_list_item, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // Inflation passes false to the inflater and attaches by hand, so bind() always gets the
    // inflated root itself rather than the parent. If attachToParent is true, parent must not be
    // null or addView throws.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DaysCheckinListItemBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DaysCheckinListItemBinding} class for referencing
 * the layout views
 */
@NonNull
public static DaysCheckinListItemBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.checkin_count;

    // A break from this labeled block skips the constructor and goes straight to the throw below.
    // At that point id holds the first view found missing.
    missingId: {
        // Initialize and check all views
        TextView checkinCount = ViewBindings.findChildViewById(rootView, R.id.checkin_count);
        // The checks run in field order, so when several views are missing only the first one,
        // checkin_count, is reported.
        if (checkinCount == null) {
            id = R.id.checkin_count;
            break missingId;
        }

        TextView checkinDate = ViewBindings.findChildViewById(rootView, R.id.checkin_date);
        if (checkinDate == null) {
            id = R.id.checkin_date;
            break missingId;
        }

        // countComponent and dayCheckinRoot are both looked up as children, so neither is the root
        // view here.
        LinearLayout countComponent = ViewBindings.findChildViewById(rootView, R.id.count_component);
        if (countComponent == null) {
            id = R.id.count_component;
            break missingId;
        }

        LinearLayout dayCheckinRoot = ViewBindings.findChildViewById(rootView, R.id.day_checkin_root);
        if (dayCheckinRoot == null) {
            id = R.id.day_checkin_root;
            break missingId;
        }

        TextView textToday = ViewBindings.findChildViewById(rootView, R.id.text_today);
        if (textToday == null) {
            id = R.id.text_today;
            break missingId;
        }

        // The cast requires the root of the inflated or supplied view to be a LinearLayout. Any
        // other root throws ClassCastException instead of the missing-view error.
        return new DaysCheckinListItemBinding((LinearLayout)rootView, checkinCount,
                checkinDate, countComponent, dayCheckinRoot, textToday);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, for
    // example "package:id/checkin_count", not the numeric ID.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
