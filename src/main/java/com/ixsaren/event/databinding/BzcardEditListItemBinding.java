/*
 * Wraps a bzcard_edit_list_item row in typed final references. Its LinearLayout root contains an
 * editable value field, a field label and two images. bind checks the four child views by id and
 * builds the instance only when all of them are present, while inflate just inflates the layout
 * first and then defers to bind. componentField is the root view itself, not a looked-up child, so
 * it and getRoot() return the same LinearLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * This class contains all the view referenced in the layout bzcard_edit_list_item.
 */
public final class BzcardEditListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout componentField;

    /**
     * The editable value of the row. Any text typed into it lives in this view, not in the
     * binding, which only holds the reference.
     */
    @NonNull
    public final EditText editFieldValue;

    @NonNull
    public final ImageView imageIndicator;

    @NonNull
    public final ImageView imageProf;

    @NonNull
    public final TextView textFieldName;

    private BzcardEditListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout componentField, @NonNull EditText editFieldValue,
            @NonNull ImageView imageIndicator, @NonNull ImageView imageProf,
            @NonNull TextView textFieldName) {
        this.rootView = rootView;
        this.componentField = componentField;
        this.editFieldValue = editFieldValue;
        this.imageIndicator = imageIndicator;
        this.imageProf = imageProf;
        this.textFieldName = textFieldName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzcardEditListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the row's root layout attributes are not
        // turned into layout parameters at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzcardEditListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the row root, which bind
        // needs. Manual addView follows only when asked for, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.bzcard_edit_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzcardEditListItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another class fails with
            // ClassCastException before its children are examined, and the missing-id message
            // below is not produced for it. The same object later becomes both rootView and
            // componentField.
            LinearLayout componentField = (LinearLayout) rootView;

            id = R.id.edit_field_value;
            // The result type of findChildViewById is inferred from this variable. A view with
            // this id but of another class would throw ClassCastException at the assignment rather
            // than return null.
            EditText editFieldValue = ViewBindings.findChildViewById(rootView, id);
            if (editFieldValue == null) {
                break missingId;
            }

            id = R.id.image_indicator;
            ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imageIndicator == null) {
                break missingId;
            }

            id = R.id.image_prof;
            ImageView imageProf = ViewBindings.findChildViewById(rootView, id);
            if (imageProf == null) {
                break missingId;
            }

            id = R.id.text_field_name;
            TextView textFieldName = ViewBindings.findChildViewById(rootView, id);
            if (textFieldName == null) {
                break missingId;
            }

            return new BzcardEditListItemBinding((LinearLayout) rootView, componentField,
                    editFieldValue, imageIndicator, imageProf, textFieldName);
        }
        // Example: with edit_field_value and image_indicator present but image_prof absent, id
        // holds R.id.image_prof when the break happens, and text_field_name is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
