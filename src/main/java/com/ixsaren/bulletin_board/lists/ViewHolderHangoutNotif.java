/*
 * Caches the views of a hangout notification row: sender picture, shared text, timestamp, trailing
 * padding view and details button.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderHangoutNotif extends RecyclerView.ViewHolder {

    /**
     * These use the same fields and ids as ViewHolderCarpoolNotif. The details button is kept as a
     * plain View, so any view type under view_details_btn works.
     */
    ImageView ivProfilePic;
    TextView tvSharedText;
    TextView tvTimeStamp;
    View viewLastItemPadding;
    View viewDetailsBtn;

    public ViewHolderHangoutNotif(View view) {
        super(view);

        ivProfilePic = (ImageView) view.findViewById(R.id.ivProfilePic);
        tvSharedText = (TextView) view.findViewById(R.id.message_tv);
        tvTimeStamp = (TextView) view.findViewById(R.id.tvTimeStamp);
        viewLastItemPadding = view.findViewById(R.id.viewLastItemPadding);
        viewDetailsBtn = view.findViewById(R.id.view_details_btn);
    }
}
