/*
 * Caches the views of a notification row: a profile image, message text, a timestamp, a trailing
 * padding view and a details button, each found once by id.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

// Related Conference Notification message's ViewHolder.
public class ViewHolderRelconfNotif extends RecyclerView.ViewHolder {
    /**
     * These four fields use the same ids as ViewHolderOrganizerWelcomeMsg and
     * ViewHolderSpeakerDSLNotif, so layouts for these rows must name those shared parts
     * identically.
     */
    ImageView ivProfilePic;
    TextView tvSharedText;
    TextView tvTimeStamp;
    View viewLastItemPadding;
    // unique to relconf notification
    View viewDetailsBtn;

    public ViewHolderRelconfNotif(View v) {
        super(v);
        ivProfilePic = v.findViewById(R.id.ivProfilePic);
        tvSharedText = v.findViewById(R.id.message_tv);
        tvTimeStamp = v.findViewById(R.id.tvTimeStamp);
        viewLastItemPadding = v.findViewById(R.id.viewLastItemPadding);
        viewDetailsBtn = v.findViewById(R.id.view_details_btn);
    }
}
