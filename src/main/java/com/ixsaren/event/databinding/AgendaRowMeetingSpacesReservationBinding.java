/*
 * Wraps the agenda_row_meeting_spaces_reservation row in a binding whose ten public fields point
 * at its views, so list code can fill the time, meeting, location and label views directly.
 * inflate builds the view tree and delegates to bind; bind looks up nine children by ID, takes the
 * root as rlRoot, and only then calls the private constructor. If any child is absent, the method
 * throws instead of returning a partly filled binding.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Typed view references for agenda_row_meeting_spaces_reservation; it has no block name or
 * separator but carries two IxsarenLabel views for the awaiting-response and feature-name labels.
 */
public final class AgendaRowMeetingSpacesReservationBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also exposed publicly as rlRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentSessionTime;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlSessionList;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvMeetingLoc;

    @NonNull
    public final TextView tvMeetingName;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final IxsarenLabel wlAwaitingResponse;

    @NonNull
    public final IxsarenLabel wlFeatureName;

    private AgendaRowMeetingSpacesReservationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout componentSessionTime, @NonNull ImageView ivNext,
            @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSessionList,
            @NonNull TextView tvEndTime, @NonNull TextView tvMeetingLoc,
            @NonNull TextView tvMeetingName, @NonNull TextView tvStartTime,
            @NonNull IxsarenLabel wlAwaitingResponse, @NonNull IxsarenLabel wlFeatureName) {
        this.rootView = rootView;
        this.componentSessionTime = componentSessionTime;
        this.ivNext = ivNext;
        this.rlRoot = rlRoot;
        this.rlSessionList = rlSessionList;
        this.tvEndTime = tvEndTime;
        this.tvMeetingLoc = tvMeetingLoc;
        this.tvMeetingName = tvMeetingName;
        this.tvStartTime = tvStartTime;
        this.wlAwaitingResponse = wlAwaitingResponse;
        this.wlFeatureName = wlFeatureName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowMeetingSpacesReservationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned row is detached and has no parent-specific
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowMeetingSpacesReservationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching is done by the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.agenda_row_meeting_spaces_reservation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowMeetingSpacesReservationBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out with id unchanged, so the error path after the block names
        // the first missing view, for example R.id.tv_end_time if that view is absent even when
        // later ones are missing too.
        missingId: {
            id = R.id.component_session_time;
            LinearLayout componentSessionTime = ViewBindings.findChildViewById(rootView, id);
            if (componentSessionTime == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // Taken from the root rather than searched, because the child lookup does not match
            // rootView itself; a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.rlSessionList;
            RelativeLayout rlSessionList = ViewBindings.findChildViewById(rootView, id);
            if (rlSessionList == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            // This layout uses the camel-case IDs tvMeetingLoc and tvMeetingName, while the time
            // views use tv_ IDs, so an ID renamed in the layout must be renamed here as well.
            id = R.id.tvMeetingLoc;
            TextView tvMeetingLoc = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingLoc == null) {
                break missingId;
            }

            id = R.id.tvMeetingName;
            TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingName == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Both labels are assigned to IxsarenLabel, so a different widget class under either
            // ID fails with ClassCastException rather than with the missing-view error.
            id = R.id.wlAwaitingResponse;
            IxsarenLabel wlAwaitingResponse = ViewBindings.findChildViewById(rootView, id);
            if (wlAwaitingResponse == null) {
                break missingId;
            }

            id = R.id.wlFeatureName;
            IxsarenLabel wlFeatureName = ViewBindings.findChildViewById(rootView, id);
            if (wlFeatureName == null) {
                break missingId;
            }

            return new AgendaRowMeetingSpacesReservationBinding((RelativeLayout) rootView,
                    componentSessionTime, ivNext, rlRoot, rlSessionList, tvEndTime, tvMeetingLoc,
                    tvMeetingName, tvStartTime, wlAwaitingResponse, wlFeatureName);
        }
        // Runs only after a break, so id always names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
