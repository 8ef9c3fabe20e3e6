/*
 * Holds the tv_header text view; the adapter builds one for each header row in the list and one
 * around the floating sticky header view.
 */
package com.ixsaren.attendees.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class AttendeeListHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView tvHeader;
    public AttendeeListHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        tvHeader = itemView.findViewById(R.id.tv_header);
    }
}
