/*
 * Caches the views of the sharing row: the container, an account label and a checkbox for LinkedIn
 * and for Twitter, and a progress view for each. All are looked up once by id when the holder is
 * created.
 */
package com.ixsaren.event.photo.lists;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

class ViewHolderPhotoCaptionSharing extends RecyclerView.ViewHolder {
    public View socialPlatformComponent;
    public TextView tvLinkedinAccount;
    public TextView tvTwitterAccount;
    public CheckBox btnLinkedin;
    public CheckBox btnTwitter;
    /**
     * The progress bars are typed as plain View, so only View methods such as setVisibility can be
     * called on them without a cast.
     */
    public View mLinkedinProgressBar;
    public View mTwitterProgressBar;

    public ViewHolderPhotoCaptionSharing(@NonNull View itemView) {
        super(itemView);
        socialPlatformComponent = itemView.findViewById(R.id.social_platforms_component);
        tvLinkedinAccount = itemView.findViewById(R.id.linkedin_account);
        tvTwitterAccount = itemView.findViewById(R.id.twitter_account);
        btnLinkedin = itemView.findViewById(R.id.linkedin_btn);
        btnTwitter = itemView.findViewById(R.id.twitter_btn);
        mLinkedinProgressBar = itemView.findViewById(R.id.linkedin_progress_bar);
        mTwitterProgressBar = itemView.findViewById(R.id.twitter_progress_bar);
    }
}
