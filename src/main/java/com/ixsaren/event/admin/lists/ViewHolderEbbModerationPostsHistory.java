/*
 * Caches the views of one post in a moderation post history: topic title, body text, picture,
 * timestamp and a delete button, each found by id once in the constructor. Public fields let
 * binding code in any package fill the texts and attach a delete listener.
 */
package com.ixsaren.event.admin.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class ViewHolderEbbModerationPostsHistory extends RecyclerView.ViewHolder {
    public TextView topicTitle;
    public TextView messageBody;
    public ImageView messagePic;
    public TextView messageTs;
    public IxsarenButton deleteBtn;
    public ViewHolderEbbModerationPostsHistory(@NonNull View itemView) {
        super(itemView);
        topicTitle = itemView.findViewById(R.id.tv_topic_title);
        messageBody = itemView.findViewById(R.id.tv_message_body);
        messagePic = itemView.findViewById(R.id.iv_message_pic);
        messageTs = itemView.findViewById(R.id.tv_msg_ts);
        deleteBtn = itemView.findViewById(R.id.btn_delete);
    }
}
