/*
 * Looks up the views of the challenges header row once, when the holder is created: the update
 * banner container and its text, the profile picture, the name, points, progress and rank texts,
 * and the share button. The fields are public so the adapter can set them directly during each
 * bind.
 */
package com.ixsaren.leaderboard.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public View updateBanner;
    public TextView updateBannerText;
    public ImageView pic;
    public TextView name;
    public TextView points;
    public TextView progress;
    public TextView rank;
    public IxsarenButton btnShare;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        updateBanner = itemView.findViewById(R.id.update_banner);
        updateBannerText = itemView.findViewById(R.id.update_banner_txt);
        pic = itemView.findViewById(R.id.pic);
        name = itemView.findViewById(R.id.name);
        points = itemView.findViewById(R.id.points);
        progress = itemView.findViewById(R.id.progress);
        rank = itemView.findViewById(R.id.rank);
        btnShare = itemView.findViewById(R.id.share_btn);
    }
}
