/*
 * Wraps one agenda_reminder tree and holds references to a checkbox and five text views inside its
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind resolves
 * the six children by ID in a fixed order and throws on the first absent one, so the private
 * constructor only ever receives non-null views. Callers use getRoot for the container and the
 * public fields for the children.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding for the agenda_reminder layout file.
 */
public final class AgendaReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbRememberMyChoice;

    @NonNull
    public final TextView tvNoCalendar;

    @NonNull
    public final TextView tvTen;

    @NonNull
    public final TextView tvThirty;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwenty;

    /**
     * Reached only from bind, after all six lookups have succeeded.
     */
    private AgendaReminderBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbRememberMyChoice, @NonNull TextView tvNoCalendar,
            @NonNull TextView tvTen, @NonNull TextView tvThirty, @NonNull TextView tvTitle,
            @NonNull TextView tvTwenty) {
        this.rootView = rootView;
        this.cbRememberMyChoice = cbRememberMyChoice;
        this.tvNoCalendar = tvNoCalendar;
        this.tvTen = tvTen;
        this.tvThirty = tvThirty;
        this.tvTitle = tvTitle;
        this.tvTwenty = tvTwenty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies LayoutParams; addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.agenda_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaReminderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // Checks run in this order: checkbox, tvNoCalendar, tvTen, tvThirty, tvTitle, tvTwenty.
        // For example, if tvTen and tvTwenty are both absent, the block exits at tvTen and only
        // that ID is named.
        missingId: {
            id = R.id.cb_remember_my_choice;
            CheckBox cbRememberMyChoice = ViewBindings.findChildViewById(rootView, id);
            if (cbRememberMyChoice == null) {
                break missingId;
            }

            id = R.id.tvNoCalendar;
            TextView tvNoCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCalendar == null) {
                break missingId;
            }

            id = R.id.tvTen;
            TextView tvTen = ViewBindings.findChildViewById(rootView, id);
            if (tvTen == null) {
                break missingId;
            }

            id = R.id.tvThirty;
            TextView tvThirty = ViewBindings.findChildViewById(rootView, id);
            if (tvThirty == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTwenty;
            TextView tvTwenty = ViewBindings.findChildViewById(rootView, id);
            if (tvTwenty == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups, so a wrong root type fails
            // once every child has already been found.
            return new AgendaReminderBinding((LinearLayout) rootView, cbRememberMyChoice,
                    tvNoCalendar, tvTen, tvThirty, tvTitle, tvTwenty);
        }
        // The numeric ID is turned into its resource name so the exception names the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
