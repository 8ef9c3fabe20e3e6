/*
 * Holds the views of a list row that shows a title, an attendee entry and a select button with its
 * label, all found once when the holder is built.
 */
package com.ixsaren.event.lists;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.attendees.lists.AttendeeListItemViewHolder;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;

public class ViewHolderItemAttendee extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    LinearLayout llAttendee;
    AttendeeListItemViewHolder attendeeHolder;
    public LinearLayout llBtnSelect;
    public IxsarenIconButton btnSelect;
    public TextView tvBtnSelectText;

    public ViewHolderItemAttendee(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        llAttendee = itemView.findViewById(R.id.ll_attendee);
        // The nested attendee holder receives the ll_attendee container, so it must be created
        // after that lookup; if the id is absent from the layout it is handed null.
        attendeeHolder = new AttendeeListItemViewHolder(llAttendee);
        llBtnSelect = itemView.findViewById(R.id.ll_btn_select);
        btnSelect = itemView.findViewById(R.id.btn_select);
        tvBtnSelectText = itemView.findViewById(R.id.tv_btn_select_text);
    }
}
