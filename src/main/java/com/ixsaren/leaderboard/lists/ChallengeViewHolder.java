/*
 * Caches the three TextViews of a challenge row, the label and the earned and available point
 * counts, so the challenges adapter can fill them on each bind without repeated lookups.
 */
package com.ixsaren.leaderboard.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ChallengeViewHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public TextView earned;
    public TextView available;

    public ChallengeViewHolder(@NonNull View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.label);
        earned = itemView.findViewById(R.id.earned);
        available = itemView.findViewById(R.id.available);
    }
}
