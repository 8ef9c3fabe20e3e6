/*
 * Caches the views of a carpool notification row: sender picture, shared text, timestamp, a
 * trailing padding view and a details button.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderCarpoolNotif extends RecyclerView.ViewHolder {

    /**
     * These package-access fields and their ids match ViewHolderHangoutNotif one for one, and the
     * shared text is read from message_tv.
     */
    ImageView ivProfilePic;
    TextView tvSharedText;
    TextView tvTimeStamp;
    View viewLastItemPadding;
    View viewDetailsBtn;

    public ViewHolderCarpoolNotif(View view) {
        super(view);

        ivProfilePic = (ImageView) view.findViewById(R.id.ivProfilePic);
        tvSharedText = (TextView) view.findViewById(R.id.message_tv);
        tvTimeStamp = (TextView) view.findViewById(R.id.tvTimeStamp);
        viewLastItemPadding = view.findViewById(R.id.viewLastItemPadding);
        viewDetailsBtn = view.findViewById(R.id.view_details_btn);
    }
}
