/*
 * Wraps one agenda_item_popup tree and exposes its message TextView plus the root under a second
 * name. bind takes the root as the popup container, looks up only the text view, and throws if it
 * is absent before building the instance.
 */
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
 * A view binding for the agenda_item_popup layout file.
 */
public final class AgendaItemPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout object as rootView, because bind passes the root itself for
     * this field.
     */
    @NonNull
    public final LinearLayout llPopup;

    @NonNull
    public final TextView tvPopupMsg;

    private AgendaItemPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPopup,
            @NonNull TextView tvPopupMsg) {
        this.rootView = rootView;
        this.llPopup = llPopup;
        this.tvPopupMsg = tvPopupMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaItemPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the tree is attached only by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.agenda_item_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaItemPopupBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            // The popup container is the layout's root, so it is taken by cast instead of by
            // lookup; a root of another type throws ClassCastException here, before any ID check.
            LinearLayout llPopup = (LinearLayout) rootView;

            id = R.id.tvPopupMsg;
            TextView tvPopupMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupMsg == null) {
                break missingId;
            }

            // The first and second arguments are the same root view.
            return new AgendaItemPopupBinding((LinearLayout) rootView, llPopup, tvPopupMsg);
        }
        // Only R.id.tvPopupMsg can reach this point, since it is the single looked-up ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
