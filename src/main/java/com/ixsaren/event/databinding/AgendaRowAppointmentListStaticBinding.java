/*
 * Wraps one agenda_row_appointment_list_static tree, a RelativeLayout root holding session text
 * views, two image views, nested layouts and a separator view. inflate builds the tree and passes
 * it to bind. bind looks up nine children by ID in order, takes the root itself as
 * rlSessionListMain, and throws on the first child that is absent. Only after every lookup
 * succeeds does it call the private constructor, so each field of an instance refers to a view in
 * that one tree.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding for the agenda_row_appointment_list_static layout file.
 */
public final class AgendaRowAppointmentListStaticBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentSessionTime;

    @NonNull
    public final ImageView icMeeting;

    @NonNull
    public final ImageView ivNext;

    /**
     * Distinct from rlSessionListMain: this one is found by ID under the root, while
     * rlSessionListMain is the root itself.
     */
    @NonNull
    public final RelativeLayout rlSessionList;

    /**
     * The same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout rlSessionListMain;

    @NonNull
    public final TextView tvSessionAddress;

    @NonNull
    public final TextView tvSessionEndTime;

    @NonNull
    public final TextView tvSessionName;

    @NonNull
    public final TextView tvSessionStartTime;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewSeperatorSessionList;

    /**
     * Only bind calls this, and it passes the root twice: as rootView and as rlSessionListMain.
     */
    private AgendaRowAppointmentListStaticBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout componentSessionTime, @NonNull ImageView icMeeting,
            @NonNull ImageView ivNext, @NonNull RelativeLayout rlSessionList,
            @NonNull RelativeLayout rlSessionListMain, @NonNull TextView tvSessionAddress,
            @NonNull TextView tvSessionEndTime, @NonNull TextView tvSessionName,
            @NonNull TextView tvSessionStartTime, @NonNull View viewSeperatorSessionList) {
        this.rootView = rootView;
        this.componentSessionTime = componentSessionTime;
        this.icMeeting = icMeeting;
        this.ivNext = ivNext;
        this.rlSessionList = rlSessionList;
        this.rlSessionListMain = rlSessionListMain;
        this.tvSessionAddress = tvSessionAddress;
        this.tvSessionEndTime = tvSessionEndTime;
        this.tvSessionName = tvSessionName;
        this.tvSessionStartTime = tvSessionStartTime;
        this.viewSeperatorSessionList = viewSeperatorSessionList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowAppointmentListStaticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowAppointmentListStaticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies LayoutParams; addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.agenda_row_appointment_list_static, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowAppointmentListStaticBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // Lookups run in order and stop at the first failure. For example, if rlSessionList is
        // absent, the block exits before the root is cast for rlSessionListMain, and the five
        // later lookups never run.
        missingId: {
            id = R.id.component_session_time;
            LinearLayout componentSessionTime = ViewBindings.findChildViewById(rootView, id);
            if (componentSessionTime == null) {
                break missingId;
            }

            id = R.id.icMeeting;
            ImageView icMeeting = ViewBindings.findChildViewById(rootView, id);
            if (icMeeting == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.rlSessionList;
            RelativeLayout rlSessionList = ViewBindings.findChildViewById(rootView, id);
            if (rlSessionList == null) {
                break missingId;
            }

            // Taken by cast, not by lookup, because the main container is the root; a root that is
            // not a RelativeLayout throws ClassCastException here, after the first four lookups.
            RelativeLayout rlSessionListMain = (RelativeLayout) rootView;

            id = R.id.tvSessionAddress;
            TextView tvSessionAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionAddress == null) {
                break missingId;
            }

            id = R.id.tvSessionEndTime;
            TextView tvSessionEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionEndTime == null) {
                break missingId;
            }

            id = R.id.tvSessionName;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            id = R.id.tvSessionStartTime;
            TextView tvSessionStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionStartTime == null) {
                break missingId;
            }

            id = R.id.viewSeperatorSessionList;
            View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperatorSessionList == null) {
                break missingId;
            }

            // Every value here has either been checked non-null or is the root itself.
            return new AgendaRowAppointmentListStaticBinding((RelativeLayout) rootView,
                    componentSessionTime, icMeeting, ivNext, rlSessionList, rlSessionListMain,
                    tvSessionAddress, tvSessionEndTime, tvSessionName, tvSessionStartTime,
                    viewSeperatorSessionList);
        }
        // Converts the ID to its resource name so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
