/*
 * Caches the seven views of one message row, two of them button views, looking each up once by id
 * from the row view passed in.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderOrganizerWelcomeMsg extends RecyclerView.ViewHolder {
    ImageView ivProfilePic;
    TextView tvMsgTitle;
    TextView tvSharedText;
    TextView tvTimeStamp;
    View viewLastItemPadding;
    View createActivityBtn;
    View createTopicBtn;

    /**
     * The fields are package-private, so only code in this same package can read or change them
     * after this constructor fills them.
     */
    public ViewHolderOrganizerWelcomeMsg(View v) {
        super(v);
        ivProfilePic = v.findViewById(R.id.ivProfilePic);
        tvMsgTitle = v.findViewById(R.id.title_tv);
        tvSharedText = v.findViewById(R.id.message_tv);
        tvTimeStamp = v.findViewById(R.id.tvTimeStamp);
        viewLastItemPadding = v.findViewById(R.id.viewLastItemPadding);
        createActivityBtn = v.findViewById(R.id.create_activity_btn);
        createTopicBtn = v.findViewById(R.id.create_topic_btn);
    }
}
