/*
 * Wraps one agenda_item_for_que_type_radio tree, a LinearLayout root holding a single RadioButton.
 * inflate builds the tree and passes it to bind, which finds the button by ID and throws if it is
 * absent, so a constructed instance always holds both views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding for the agenda_item_for_que_type_radio layout file.
 */
public final class AgendaItemForQueTypeRadioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rBtnOption;

    /**
     * Called only from bind, once the radio button lookup has succeeded.
     */
    private AgendaItemForQueTypeRadioBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rBtnOption) {
        this.rootView = rootView;
        this.rBtnOption = rBtnOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaItemForQueTypeRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaItemForQueTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies LayoutParams; addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.agenda_item_for_que_type_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaItemForQueTypeRadioBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // With a single lookup, R.id.rBtnOption is the only ID that can ever be reported.
        missingId: {
            id = R.id.rBtnOption;
            RadioButton rBtnOption = ViewBindings.findChildViewById(rootView, id);
            if (rBtnOption == null) {
                break missingId;
            }

            return new AgendaItemForQueTypeRadioBinding((LinearLayout) rootView, rBtnOption);
        }
        // Resolves the numeric ID to its resource name so the exception message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
