/*
 * Caches the views of one attendee row in a community moderation list. These are its separator,
 * profile picture, name, post count, spammer label, post-history link, and flag and unflag
 * buttons, each found by id once. Fields are public, so binding code in other packages can set
 * them directly.
 */
package com.ixsaren.event.admin.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class ViewHolderCommunityModerationAttendee extends RecyclerView.ViewHolder {
    public View sep;
    public ImageView ivProfImg;
    public TextView tvName;
    public TextView tvNumberOfPosts;
    public TextView flaggedAsSpammer;
    /**
     * Looked up by a text view's id but typed as View, so only View methods such as click
     * listeners apply without a cast.
     */
    public View seePostsHistory;
    public IxsarenButton btnFlag;
    public IxsarenButton btnUnflag;
    public ViewHolderCommunityModerationAttendee(@NonNull View itemView) {
        super(itemView);
        sep = itemView.findViewById(R.id.sep);
        ivProfImg = itemView.findViewById(R.id.iv_profile);
        tvName = itemView.findViewById(R.id.tv_name);
        tvNumberOfPosts = itemView.findViewById(R.id.tv_number_of_posts);
        seePostsHistory = itemView.findViewById(R.id.tv_show_post_history);
        flaggedAsSpammer = itemView.findViewById(R.id.flagged_as_spammer);
        btnFlag = itemView.findViewById(R.id.flag_btn);
        btnUnflag = itemView.findViewById(R.id.unflag_btn);
    }
}
