package com.ixsaren.agenda.lists.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * The view holder that holds the view for an appointment in the session list.
 */
public class ViewHolderAppointmentListDetail extends RecyclerView.ViewHolder {
    /**
     * The textview containing the start time of the appointment.
     */
    final TextView tvSessionStartTime;
    /**
     * The textview containing the end time of the appointment.
     */
    final TextView tvSessionEndTime;
    /**
     * The textview containing the name of the appointment.
     */
    final TextView tvSessionName;
    /**
     * The textview containing the address of the appointment.
     */
    final TextView tvSessionAddress;
    /**
     * The session list row layout.
     */
    final View rlSessionList;

    /**
     * Instantiates a new appointment list detail view holder.
     *
     * @param itemView The corresponding view to this view holder, which is a XML layout.
     */
    ViewHolderAppointmentListDetail(final View itemView) {
        // Every view is looked up once here, so binding reuses these references instead of
        // searching the tree for each row.
        super(itemView);

        tvSessionStartTime = itemView.findViewById(R.id.tvSessionStartTime);
        tvSessionEndTime = itemView.findViewById(R.id.tvSessionEndTime);
        tvSessionName = itemView.findViewById(R.id.tvSessionName);
        tvSessionAddress = itemView.findViewById(R.id.tvSessionAddress);
        // Typed as View, so the row root can be any layout class. A missing id leaves this field
        // null.
        rlSessionList = itemView.findViewById(R.id.rlSessionList);
    }
}
