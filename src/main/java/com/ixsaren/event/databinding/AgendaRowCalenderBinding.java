/*
 * Wraps one agenda_row_calender tree, a RelativeLayout root with a selection indicator view and
 * two text views. bind looks the three up by ID in order and throws on the first absent one. Both
 * inflate overloads end in bind, so every instance holds three non-null children.
 */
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
 * A view binding for the agenda_row_calender layout file.
 */
public final class AgendaRowCalenderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so a view of any type carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View currentSelectionIndicator;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvWeekDay;

    private AgendaRowCalenderBinding(@NonNull RelativeLayout rootView,
            @NonNull View currentSelectionIndicator, @NonNull TextView tvDate,
            @NonNull TextView tvWeekDay) {
        this.rootView = rootView;
        this.currentSelectionIndicator = currentSelectionIndicator;
        this.tvDate = tvDate;
        this.tvWeekDay = tvWeekDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowCalenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies LayoutParams; attachToParent true requires a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.agenda_row_calender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowCalenderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // The order is indicator, tvDate, tvWeekDay. For example, if only tvWeekDay is absent, the
        // first two lookups succeed and the message names tvWeekDay.
        missingId: {
            id = R.id.current_selection_indicator;
            View currentSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
            if (currentSelectionIndicator == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvWeekDay;
            TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDay == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass.
            return new AgendaRowCalenderBinding((RelativeLayout) rootView, currentSelectionIndicator,
                    tvDate, tvWeekDay);
        }
        // Converts the ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
