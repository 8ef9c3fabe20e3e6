/*
 * Caches the icon, title, question, button text, content container and timestamp views of a live
 * poll row.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderLivePoll extends RecyclerView.ViewHolder {

    ImageView ivIcon;
    TextView tvTitle;
    TextView tvQuestion;
    TextView tvBtn;
    /**
     * The content container is the view under rlMain and must be a RelativeLayout or the cast
     * throws. All fields have package access.
     */
    RelativeLayout rlContent;
    TextView tvTimeStamp;

    public ViewHolderLivePoll(View view) {
        super(view);

        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvQuestion = (TextView) view.findViewById(R.id.tv_question);
        tvBtn = (TextView) view.findViewById(R.id.tv_btn);
        rlContent = (RelativeLayout) view.findViewById(R.id.rlMain);
        tvTimeStamp = (TextView) view.findViewById(R.id.tvTimeStamp);
    }
}
