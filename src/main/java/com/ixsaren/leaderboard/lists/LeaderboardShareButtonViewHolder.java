/*
 * Keeps the share button of the leaderboard share row, found once by share_btn on creation; the
 * field is package-private and is read by the leaderboard adapter.
 */
package com.ixsaren.leaderboard.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class LeaderboardShareButtonViewHolder extends RecyclerView.ViewHolder {

    IxsarenButton btnShare;
    public LeaderboardShareButtonViewHolder(@NonNull View itemView) {
        super(itemView);

        btnShare = itemView.findViewById(R.id.share_btn);
    }
}
