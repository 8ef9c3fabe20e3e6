/*
 * Wraps the agenda_row_session_empty_slide_description layout, whose root is itself the single
 * TextView, so tvDescription and getRoot refer to the same object. Inflation funnels into bind,
 * which has no child lookups and therefore cannot fail on a missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class AgendaRowSessionEmptySlideDescriptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvDescription;

    private AgendaRowSessionEmptySlideDescriptionBinding(@NonNull TextView rootView,
                                                         @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowSessionEmptySlideDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowSessionEmptySlideDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the view is added afterwards only on
        // request, and in that case parent must be non-null.
        @NonNull View view = inflater.inflate(R.layout.agenda_row_session_empty_slide_description, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgendaRowSessionEmptySlideDescriptionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here, rather than a missing-view
        // exception.
        TextView tvDescription = (TextView) rootView;

        return new AgendaRowSessionEmptySlideDescriptionBinding((TextView) rootView, tvDescription);
    }
}
