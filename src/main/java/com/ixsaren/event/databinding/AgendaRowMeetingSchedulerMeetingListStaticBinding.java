/*
 * Binds the agenda_row_meeting_scheduler_meeting_list_static layout to typed fields: a
 * session-time container, a next-arrow image, the session-list container, block and meeting text
 * views, a separator and a type label. inflate creates the tree and passes it to bind, which
 * resolves ten child views by ID in a fixed order and hands them, plus the root, to the private
 * constructor. A binding exists only once every required view has been found; otherwise bind
 * throws before any object is made.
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

public final class AgendaRowMeetingSchedulerMeetingListStaticBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentSessionTime;

    @NonNull
    public final ImageView ivNext;

    /**
     * The root itself rather than a child, so layout or click settings applied through it affect
     * the whole row.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlSessionList;

    @NonNull
    public final TextView tvBlockName;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvMeetingLoc;

    @NonNull
    public final TextView tvMeetingName;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final View viewSeperatorSessionList;

    @NonNull
    public final IxsarenLabel wlType;

    private AgendaRowMeetingSchedulerMeetingListStaticBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout componentSessionTime, @NonNull ImageView ivNext,
            @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSessionList,
            @NonNull TextView tvBlockName, @NonNull TextView tvEndTime,
            @NonNull TextView tvMeetingLoc, @NonNull TextView tvMeetingName,
            @NonNull TextView tvStartTime, @NonNull View viewSeperatorSessionList,
            @NonNull IxsarenLabel wlType) {
        this.rootView = rootView;
        this.componentSessionTime = componentSessionTime;
        this.ivNext = ivNext;
        this.rlRoot = rlRoot;
        this.rlSessionList = rlSessionList;
        this.tvBlockName = tvBlockName;
        this.tvEndTime = tvEndTime;
        this.tvMeetingLoc = tvMeetingLoc;
        this.tvMeetingName = tvMeetingName;
        this.tvStartTime = tvStartTime;
        this.viewSeperatorSessionList = viewSeperatorSessionList;
        this.wlType = wlType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowMeetingSchedulerMeetingListStaticBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowMeetingSchedulerMeetingListStaticBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is consulted only for LayoutParams here; attachment happens in the next step,
        // and attachToParent set to true with a null parent ends in NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.agenda_row_meeting_scheduler_meeting_list_static, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowMeetingSchedulerMeetingListStaticBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and the first null jumps past the constructor call; if
        // tv_block_name is absent, id stays R.id.tv_block_name and the lookups after it never run.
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

            // The child lookup never matches the root, so the root is taken directly and must be a
            // RelativeLayout or the cast throws.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.rlSessionList;
            RelativeLayout rlSessionList = ViewBindings.findChildViewById(rootView, id);
            if (rlSessionList == null) {
                break missingId;
            }

            id = R.id.tv_block_name;
            TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockName == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_meeting_loc;
            TextView tvMeetingLoc = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingLoc == null) {
                break missingId;
            }

            id = R.id.tv_meeting_name;
            TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingName == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.viewSeperatorSessionList;
            View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperatorSessionList == null) {
                break missingId;
            }

            // wlType must be a IxsarenLabel in the layout; findChildViewById's generic return is
            // cast to the declared type, so a different widget class under this ID fails with
            // ClassCastException.
            id = R.id.wl_type;
            IxsarenLabel wlType = ViewBindings.findChildViewById(rootView, id);
            if (wlType == null) {
                break missingId;
            }

            // rootView is cast again for the private root field; it is the same object passed as
            // rlRoot.
            return new AgendaRowMeetingSchedulerMeetingListStaticBinding((RelativeLayout) rootView,
                    componentSessionTime, ivNext, rlRoot, rlSessionList, tvBlockName, tvEndTime,
                    tvMeetingLoc, tvMeetingName, tvStartTime, viewSeperatorSessionList, wlType);
        }
        // Reached only through a break, so id always holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
