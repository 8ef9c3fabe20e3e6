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
 * Binding for detail_bzcard_request_exchange. Unlike most of these bindings, its root is a
 * RelativeLayout.
 */
public final class DetailBzcardRequestExchangeBinding implements ViewBinding {
// Public fields
@NonNull public final TextView textMsg;
/**
 * Both TextViews are required children and are non-null in any instance.
 */
@NonNull public final TextView textRequestCard;

// Private field
@NonNull private final RelativeLayout rootView;

// Constructor
private DetailBzcardRequestExchangeBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView textMsg,
                                           @NonNull TextView textRequestCard) {
    // The root type here is RelativeLayout, which matches getRoot().
    this.rootView = rootView;
    this.textMsg = textMsg;
    this.textRequestCard = textRequestCard;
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
 * @return A new instance of this {@link DetailBzcardRequestExchangeBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBzcardRequestExchangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates without a parent, so no parent layout params are applied.
    return inflate(layoutInflater, null, false);
}

/**
 * Inflates the layout
 * @param inflater The {@link LayoutInflater} to inflate the view from
 * @param parent An optional parent view to attach the inflated view to
 * @param attachToParent Whether the inflated layout to attach itself to the parent
 * @return A new instance of this {@link DetailBzcardRequestExchangeBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBzcardRequestExchangeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // Inflate the layout
    View rootView = inflater.inflate(R.layout.detail_bzcard_request_exchange, parent, false);

    // Attach to the parent view if needed
    if (attachToParent) { parent.addView(rootView); }

    // Attachment happens after inflation, and a null parent with attachToParent true throws.
    return bind(rootView);
}

/**
 * Bind an existing root {@link View} to this {@link DetailBzcardRequestExchangeBinding} class
 * @param rootView The root {@link View} for this binding
 * @return A new instance of this {@link DetailBzcardRequestExchangeBinding} class for referencing
 * the layout views
 */
@NonNull
public static DetailBzcardRequestExchangeBinding bind(@NonNull View rootView) {
    // ID of the required view that is missing
    int id = R.id.text_msg;

    // The first missing view in the order text_msg, text_request_card determines the reported ID.
    missingId: {
        // Initialize and check all views
        TextView textMsg = ViewBindings.findChildViewById(rootView, R.id.text_msg);
        if (textMsg == null) {
            id = R.id.text_msg;
            break missingId;
        }

        TextView textRequestCard = ViewBindings.findChildViewById(rootView, R.id.text_request_card);
        if (textRequestCard == null) {
            id = R.id.text_request_card;
            break missingId;
        }

        // The root must be a RelativeLayout. A LinearLayout root would throw ClassCastException.
        return new DetailBzcardRequestExchangeBinding((RelativeLayout)rootView, textMsg,
                textRequestCard);
    }

    // Throw an exception if any of the required views cannot be found
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by a NullPointerException carrying the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: " + missingId);
}
}
