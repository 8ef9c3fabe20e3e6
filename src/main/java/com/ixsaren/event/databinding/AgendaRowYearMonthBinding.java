/*
 * Binds the agenda year/month row layout. inflate builds R.layout.agenda_row_year_month, and bind
 * returns a binding holding its two text views. If a text view is missing, bind throws a
 * NullPointerException naming the first ID it could not find.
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

public final class AgendaRowYearMonthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvYear;

    private AgendaRowYearMonthBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMonth,
            @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent after inflation, which requires
     * parent to be non-null; binding still runs afterwards and may throw.
     */
    @NonNull
    public static AgendaRowYearMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.agenda_row_year_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowYearMonthBinding bind(@NonNull View rootView) {
        int id;
        // tv_month is checked before tv_year, so if both are missing only tv_month is reported.
        // The root is cast to RelativeLayout only after both lookups succeed.
        missingId: {
            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            return new AgendaRowYearMonthBinding((RelativeLayout) rootView, tvMonth, tvYear);
        }
        // Reached only through a break; id is the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
