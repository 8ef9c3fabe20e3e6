/*
 * Caches the container, message text and image of a group notification row. The fields are final,
 * so each holder stays bound to the views found in its constructor.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderGroupNotif extends RecyclerView.ViewHolder {
    public final LinearLayout llSystemMsg;
    public final TextView tvGroupMsg;
    public final ImageView ivGroupImg;

    public ViewHolderGroupNotif(View view) {
        super(view);

        // The cast throws if the view under ll_system_msg is not a LinearLayout.
        llSystemMsg = (LinearLayout) view.findViewById(R.id.ll_system_msg);
        tvGroupMsg = (TextView) view.findViewById(R.id.tvGroupMessage);
        ivGroupImg = (ImageView) view.findViewById(R.id.ivGroupImg);
    }
}
