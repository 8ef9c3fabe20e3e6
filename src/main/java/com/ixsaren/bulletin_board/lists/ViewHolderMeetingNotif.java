/*
 * Caches the views of a meeting notification row: sender picture, shared text, timestamp, trailing
 * padding, and the details and agenda buttons.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderMeetingNotif extends RecyclerView.ViewHolder {

    ImageView ivProfilePic;
    TextView tvSharedText;
    TextView tvTimeStamp;
    View viewLastItemPadding;
    /**
     * Unlike in the carpool and hangout holders, the details button is cast to RelativeLayout, so
     * view_details_btn in this row must be a RelativeLayout or construction throws
     * ClassCastException.
     */
    RelativeLayout viewDetailsBtn;
    RelativeLayout viewAgendaBtn;

    public ViewHolderMeetingNotif(View view) {
        super(view);

        ivProfilePic = (ImageView) view.findViewById(R.id.ivProfilePic);
        tvSharedText = (TextView) view.findViewById(R.id.message_tv);
        tvTimeStamp = (TextView) view.findViewById(R.id.tvTimeStamp);
        viewLastItemPadding = view.findViewById(R.id.viewLastItemPadding);
        viewDetailsBtn = (RelativeLayout) view.findViewById(R.id.view_details_btn);
        viewAgendaBtn = (RelativeLayout) view.findViewById(R.id.view_agenda_btn);
    }
}
