/*
 * Holds the views of one leaderboard attendee row, looked up once on creation so each bind only
 * sets their contents. The rank is shown by either the trophy image or the rank text. The
 * congratulations component holds an icon and a progress bar that take turns being shown. The user
 * info area is the tap target for the attendee. The fields are package-private and are read by the
 * leaderboard adapter.
 */
package com.ixsaren.leaderboard.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class RankedAttendeeViewHolder extends RecyclerView.ViewHolder {

    ImageView rankTrophy;
    TextView rankTxt;
    View userInfo;
    ImageView pic;
    TextView name;
    TextView points;
    TextView congratsText;
    View congratsComponent;
    View congratsIcon;
    View congratsProgressBar;
    View separatorLine;

    public RankedAttendeeViewHolder(@NonNull View itemView) {
        super(itemView);
        rankTrophy = itemView.findViewById(R.id.rank_trophy);
        rankTxt = itemView.findViewById(R.id.rank_txt);
        userInfo = itemView.findViewById(R.id.user_info);
        pic = itemView.findViewById(R.id.pic);
        name = itemView.findViewById(R.id.name);
        points = itemView.findViewById(R.id.points);
        congratsText = itemView.findViewById(R.id.congrats_text);
        congratsComponent = itemView.findViewById(R.id.congrats_component);
        congratsIcon = itemView.findViewById(R.id.congrats_icon);
        congratsProgressBar = itemView.findViewById(R.id.congrats_progress_bar);
        separatorLine = itemView.findViewById(R.id.separator_line_bottom);
    }

}
