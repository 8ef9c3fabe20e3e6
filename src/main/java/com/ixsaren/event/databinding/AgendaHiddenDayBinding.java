/*
 * Wraps an agenda_hidden_day tree whose RelativeLayout root exposes no child views, so bind needs
 * no ID lookups. Both inflate overloads end in bind, which only checks and casts the root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

/**
 * A view binding for the agenda_hidden_day layout file.
 */
public final class AgendaHiddenDayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private AgendaHiddenDayBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaHiddenDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaHiddenDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies LayoutParams; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.agenda_hidden_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaHiddenDayBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only guard; a null root fails here
        // with the message "rootView" instead of at a later call.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AgendaHiddenDayBinding((RelativeLayout) rootView);
    }
}
