/*
 * Holds typed handles for a floor_map_list_map_item row: its name label and its view button.
 * inflate builds the tree from the layout without attaching it during inflation, adds it to the
 * parent afterwards if asked, and then calls bind. bind finds each required child by id and fails
 * at once if any is absent.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Typed handles to the views of floor_map_list_map_item; the button is the project's IxsarenButton,
 * not a plain Button.
 */
public final class FloorMapListMapItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnView;

    @NonNull
    public final TextView name;

    private FloorMapListMapItemBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnView, @NonNull TextView name) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloorMapListMapItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloorMapListMapItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.floor_map_list_map_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloorMapListMapItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_view;
            // The cast to IxsarenButton comes from the generic return type, so a view with this id
            // but of another class throws ClassCastException here rather than producing null.
            IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new FloorMapListMapItemBinding((LinearLayout) rootView, btnView, name);
        }
        // Turns the numeric id into its full resource name, for example one ending in id/btn_view
        // when the button lookup failed first, so the exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
