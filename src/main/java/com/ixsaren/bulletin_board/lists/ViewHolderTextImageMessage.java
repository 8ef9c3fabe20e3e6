/*
 * Caches the views of one chat message row. The row has a shared text view and a shared image
 * view, sending and error indicators, a user name, a job-poster label, a profile button, a reply
 * indicator and an interaction row. Every field is final and set once in the constructor from the
 * row view. Binding code can change the views, but it cannot swap the references.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixsaren.event.R;

public class ViewHolderTextImageMessage extends RecyclerView.ViewHolder {
    public final ImageView ivProfilePic;
    /**
     * The shared image is a ShapeableImageView from the Material library, so the layout must
     * declare that class for this id.
     */
    public final ShapeableImageView ivSharedImg;
    public final LinearLayout llBubbleContent;
    public final TextView tvSharedText;
    public final TextView tvTimeStamp;
    public final ImageView ivSendError;
    public final TextView tvSendError;
    public final ProgressBar pbSending;
    public final View viewLastItemPadding;
    public final View viewSharedTextFrame;
    public final TextView tvUserName;
    public final TextView viewJobPosterLabel;
    public final View viewProfileBtn;
    public final RelativeLayout rlTimeStamp;
    public final View replyIndicator;
    public final TextView tvReplyTitle;
    public final LinearLayout interactionComponent;

    public ViewHolderTextImageMessage(View v) {
        super(v);
        ivProfilePic = v.findViewById(R.id.ivProfilePic);
        ivSharedImg = v.findViewById(R.id.ivSharedImg);
        llBubbleContent = v.findViewById(R.id.bubble_content);
        tvSharedText = v.findViewById(R.id.tvSharedText);
        tvTimeStamp = v.findViewById(R.id.tvTimeStamp);
        ivSendError = v.findViewById(R.id.ivSendError);
        tvSendError = v.findViewById(R.id.tvSendError);
        // The progress bar and the two error views are separate fields. Binding code can set their
        // visibility one by one on the same row.
        pbSending = v.findViewById(R.id.pbSending);
        viewLastItemPadding = v.findViewById(R.id.viewLastItemPadding);
        viewSharedTextFrame = v.findViewById(R.id.viewSharedTextFrame);
        tvUserName = v.findViewById(R.id.tvUserName);
        viewJobPosterLabel = v.findViewById(R.id.tv_job_poster_label);
        viewProfileBtn = v.findViewById(R.id.view_profile_btn);
        rlTimeStamp = v.findViewById(R.id.rlTimeStamp);
        replyIndicator = v.findViewById(R.id.iv_reply_indicator);
        tvReplyTitle = v.findViewById(R.id.tv_reply_title);
        interactionComponent = v.findViewById(R.id.component_interaction_row);
    }
}
