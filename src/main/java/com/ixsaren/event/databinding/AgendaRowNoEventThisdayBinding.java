/*
 * Binds the agenda_row_no_event_thisday layout, a LinearLayout holding add-meeting and add-session
 * buttons with their labels and an empty-agenda message. inflate produces the tree and passes it
 * to bind, which looks up five child views in a fixed order before calling the private
 * constructor. A missing view stops bind with an exception naming its ID, so a returned binding
 * always has all five fields set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgendaRowNoEventThisdayBinding implements ViewBinding {
    /**
     * Unlike the row bindings above, the root here is a LinearLayout and no field names it apart
     * from getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The add-meeting button is a RelativeLayout container, so click handling goes on it rather
     * than on addMeetingTv.
     */
    @NonNull
    public final RelativeLayout addMeetingBtn;

    @NonNull
    public final TextView addMeetingTv;

    @NonNull
    public final RelativeLayout addSessionToAgendaBtn;

    @NonNull
    public final TextView addSessionToAgendaTv;

    @NonNull
    public final TextView noSessionInAgendaTv;

    private AgendaRowNoEventThisdayBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout addMeetingBtn, @NonNull TextView addMeetingTv,
            @NonNull RelativeLayout addSessionToAgendaBtn, @NonNull TextView addSessionToAgendaTv,
            @NonNull TextView noSessionInAgendaTv) {
        this.rootView = rootView;
        this.addMeetingBtn = addMeetingBtn;
        this.addMeetingTv = addMeetingTv;
        this.addSessionToAgendaBtn = addSessionToAgendaBtn;
        this.addSessionToAgendaTv = addSessionToAgendaTv;
        this.noSessionInAgendaTv = noSessionInAgendaTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowNoEventThisdayBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowNoEventThisdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for LayoutParams; a true attachToParent with a null parent fails
        // at addView below.
        View root = inflater.inflate(R.layout.agenda_row_no_event_thisday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowNoEventThisdayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from addMeetingBtn to noSessionInAgendaTv; the first null breaks out with id
        // still set, so the message below names that view and skips the rest.
        missingId: {
            id = R.id.addMeetingBtn;
            RelativeLayout addMeetingBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMeetingBtn == null) {
                break missingId;
            }

            id = R.id.addMeetingTv;
            TextView addMeetingTv = ViewBindings.findChildViewById(rootView, id);
            if (addMeetingTv == null) {
                break missingId;
            }

            id = R.id.addSessionToAgendaBtn;
            RelativeLayout addSessionToAgendaBtn = ViewBindings.findChildViewById(rootView, id);
            if (addSessionToAgendaBtn == null) {
                break missingId;
            }

            id = R.id.addSessionToAgendaTv;
            TextView addSessionToAgendaTv = ViewBindings.findChildViewById(rootView, id);
            if (addSessionToAgendaTv == null) {
                break missingId;
            }

            id = R.id.noSessionInAgendaTv;
            TextView noSessionInAgendaTv = ViewBindings.findChildViewById(rootView, id);
            if (noSessionInAgendaTv == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other class throws
            // ClassCastException even though every child was found.
            return new AgendaRowNoEventThisdayBinding((LinearLayout) rootView, addMeetingBtn,
                    addMeetingTv, addSessionToAgendaBtn, addSessionToAgendaTv, noSessionInAgendaTv);
        }
        // Only reached through a break, so id is the ID of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
