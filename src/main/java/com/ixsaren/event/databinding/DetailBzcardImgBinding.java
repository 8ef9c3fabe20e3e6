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
 * Binding for detail_bzcard_img. It requires the imageCard ImageView and the textScanTime TextView
 * under a LinearLayout root.
 */
public final class DetailBzcardImgBinding implements ViewBinding {
// Public fields
@NonNull public final ImageView imageCard;
/**
 * Neither view can be null once a binding is returned.
 */
@NonNull public final TextView textScanTime;

// Private field
@NonNull private final LinearLayout rootView;

// Constructor
private DetailBzcardImgBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView imageCard,
                               @NonNull TextView textScanTime) {
    // Only bind() calls this constructor, after both views have passed their null checks.
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.textScanTime = textScanTime;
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
 * @return A new instance of this {@link DetailBzcardImgBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBzcardImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Returns a binding whose root has no parent.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailBzcardImgBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBzcardImgBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_bzcard_img, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // The inflater is told not to attach, so the returned view is the layout root. A true
    // attachToParent needs a non-null parent.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailBzcardImgBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailBzcardImgBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBzcardImgBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.image_card;

    // Lookup order is image_card, then text_scan_time. When both are missing, image_card is the
    // one reported.
    missingId: {
        // Initialize and check all views
        ImageView imageCard = ViewBindings.findChildViewById(rootView, R.id.image_card);
        if (imageCard == null) {
            id = R.id.image_card;
            break missingId;
        }

        TextView textScanTime = ViewBindings.findChildViewById(rootView, R.id.text_scan_time);
        if (textScanTime == null) {
            id = R.id.text_scan_time;
            break missingId;
        }

        // The root must be a LinearLayout, otherwise a ClassCastException is thrown here.
        return new DetailBzcardImgBinding((LinearLayout)rootView, imageCard, textScanTime);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view causes a NullPointerException whose message carries the resource name, not
    // the int ID.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
