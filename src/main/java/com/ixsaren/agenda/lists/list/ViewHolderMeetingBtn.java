package com.ixsaren.agenda.lists.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Holds only the add-meeting button view, looked up once at construction.
 */
public class ViewHolderMeetingBtn extends RecyclerView.ViewHolder {
    final View mBtn;

    /**
     * Instantiates a new add meeting button view holder.
     *
     * @param itemView The corresponding view to this view holder, which is a XML layout.
     */
    ViewHolderMeetingBtn(final View itemView) {
        super(itemView);
        mBtn = itemView.findViewById(R.id.addMeetingBtn);
    }
}
