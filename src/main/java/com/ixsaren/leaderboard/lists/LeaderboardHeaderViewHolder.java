/*
 * Wraps the leaderboard header row, which keeps no view references and is never filled during
 * binding.
 */
package com.ixsaren.leaderboard.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LeaderboardHeaderViewHolder extends RecyclerView.ViewHolder {
    public LeaderboardHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
