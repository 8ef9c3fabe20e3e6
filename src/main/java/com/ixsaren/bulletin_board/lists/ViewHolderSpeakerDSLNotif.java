/*
 * Caches the views of a notification row: a profile image, message text, a timestamp, a trailing
 * padding view and an add-me button, each found once by id.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

// Speaker DSL Notification message's ViewHolder.
public class ViewHolderSpeakerDSLNotif extends RecyclerView.ViewHolder {
    /**
     * Unlike the matching fields in ViewHolderRelconfNotif, these are public, so code outside this
     * package can bind them too.
     */
    public ImageView ivProfilePic;
    public TextView tvSharedText;
    public TextView tvTimeStamp;
    public View viewLastItemPadding;
    // unique to speaker DSL notification
    public View yesAddMeBtn;

    public ViewHolderSpeakerDSLNotif(View v) {
        super(v);
        ivProfilePic = v.findViewById(R.id.ivProfilePic);
        tvSharedText = v.findViewById(R.id.message_tv);
        tvTimeStamp = v.findViewById(R.id.tvTimeStamp);
        viewLastItemPadding = v.findViewById(R.id.viewLastItemPadding);
        yesAddMeBtn = v.findViewById(R.id.yes_add_me_btn);
    }
}
