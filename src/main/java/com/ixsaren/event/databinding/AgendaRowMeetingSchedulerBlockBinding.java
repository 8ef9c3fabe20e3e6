/*
 * Holds typed references to the views of the agenda_row_meeting_scheduler_block layout, so callers
 * reach the time block, arrow button and text views without repeated lookups. Both inflate
 * overloads end in bind, which searches the inflated tree for each required ID in a fixed order
 * and either builds the binding or throws, naming the first ID it could not find. Every field is
 * final and set once in the private constructor, so one binding always describes one view tree.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;

public final class AgendaRowMeetingSchedulerBlockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentBlockTime;

    @NonNull
    public final IxsarenIconButton ivArrow;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvHosts;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View viewSeperatorSessionList;

    private AgendaRowMeetingSchedulerBlockBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout componentBlockTime, @NonNull IxsarenIconButton ivArrow,
            @NonNull RelativeLayout rlRoot, @NonNull TextView tvEndTime, @NonNull TextView tvHosts,
            @NonNull TextView tvName, @NonNull TextView tvStartTime, @NonNull TextView tvType,
            @NonNull View viewSeperatorSessionList) {
        this.rootView = rootView;
        this.componentBlockTime = componentBlockTime;
        this.ivArrow = ivArrow;
        this.rlRoot = rlRoot;
        this.tvEndTime = tvEndTime;
        this.tvHosts = tvHosts;
        this.tvName = tvName;
        this.tvStartTime = tvStartTime;
        this.tvType = tvType;
        this.viewSeperatorSessionList = viewSeperatorSessionList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowMeetingSchedulerBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row stays detached and gets no parent LayoutParams until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowMeetingSchedulerBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the
        // parent's type without adding the view; the addView below does the attaching, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.agenda_row_meeting_scheduler_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowMeetingSchedulerBlockBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID being searched,
        // so the code after the block reports the first absent view in lookup order and skips the
        // lookups after it.
        missingId: {
            id = R.id.component_block_time;
            LinearLayout componentBlockTime = ViewBindings.findChildViewById(rootView, id);
            if (componentBlockTime == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            IxsarenIconButton ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            // rlRoot is not searched for, because the child lookup only looks beneath rootView;
            // the root itself is used, and a root of any class other than RelativeLayout fails
            // here with ClassCastException.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_hosts;
            TextView tvHosts = ViewBindings.findChildViewById(rootView, id);
            if (tvHosts == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.viewSeperatorSessionList;
            View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperatorSessionList == null) {
                break missingId;
            }

            return new AgendaRowMeetingSchedulerBlockBinding((RelativeLayout) rootView,
                    componentBlockTime, ivArrow, rlRoot, tvEndTime, tvHosts, tvName, tvStartTime,
                    tvType, viewSeperatorSessionList);
        }
        // Reached only through a break, so id is the failing ID; for example, a missing tv_hosts
        // yields the package-qualified name ending in id/tv_hosts in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
