/*
 * Holds the title TextView of one RecyclerView row, looked up once by R.id.title_text when the
 * holder is created so binding code can reuse it.
 */
package com.ixsaren.attendees.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class AttendeeNavigationTitleViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;

    public AttendeeNavigationTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.title_text);
    }
}
