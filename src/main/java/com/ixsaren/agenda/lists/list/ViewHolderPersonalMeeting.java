package com.ixsaren.agenda.lists.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Looks up the same ids as ViewHolderAppointmentListDetail. The layout inflated for this row must
 * define them, or the fields are null.
 */
public class ViewHolderPersonalMeeting extends RecyclerView.ViewHolder {
    final View rlSessionList;
    final TextView tvSessionStartTime;
    final TextView tvSessionEndTime;
    final TextView tvSessionName;
    final TextView tvSessionAddress;

    /**
     * Instantiates a new personal meeting view holder.
     *
     * @param itemView The corresponding view to this view holder, which is a XML layout.
     */
    ViewHolderPersonalMeeting(final View itemView) {
        super(itemView);

        rlSessionList = itemView.findViewById(R.id.rlSessionList);
        tvSessionStartTime = itemView.findViewById(R.id.tvSessionStartTime);
        tvSessionEndTime = itemView.findViewById(R.id.tvSessionEndTime);
        tvSessionName = itemView.findViewById(R.id.tvSessionName);
        tvSessionAddress = itemView.findViewById(R.id.tvSessionAddress);
    }
}
