/*
 * Binds a session row in the session assignment list: a checkbox, a title, and start and end time
 * text views inside a LinearLayout root. inflate creates the row and hands it to bind. bind
 * resolves the children in a fixed order and throws on the first one missing. The root is
 * reachable both through getRoot and through the public root field.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;

public final class AssignSessionsListSessionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenCheckbox checkbox;

    /**
     * Refers to the same LinearLayout as rootView, taken from the root itself rather than found by
     * id.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    private AssignSessionsListSessionItemBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenCheckbox checkbox, @NonNull LinearLayout root, @NonNull TextView tvEndTime,
            @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.root = root;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssignSessionsListSessionItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssignSessionsListSessionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params but attaches manually below, so a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.assign_sessions_list_session_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssignSessionsListSessionItemBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Lookup order is checkbox, end time, start time, title. For example, a layout that lacks
        // both time views reports tv_end_time, since that lookup breaks out first.
        missingId: {
            id = R.id.checkbox;
            IxsarenCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // The cast runs after the checkbox check, so a missing checkbox is reported before a
            // wrong root type is detected.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Parameters are passed in constructor order, with the end time before the start time.
            // Swapping the two TextView arguments would still compile but would bind them to the
            // wrong fields.
            return new AssignSessionsListSessionItemBinding((LinearLayout) rootView, checkbox, root,
                    tvEndTime, tvStartTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
