/*
 * Holds three views of one RecyclerView row, found by id when the holder is created: two warning
 * boxes and an IxsarenBanner. Binding code can then toggle or fill each part of the row without
 * repeated findViewById lookups.
 */
package com.ixsaren.attendees.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public class RecommendListWarningBoxViewHolder extends RecyclerView.ViewHolder {
    View recommendWarningBox;
    IxsarenBanner wbRecommendationMeetup;
    View fullAttendeeNotShownWarningBox;

    public RecommendListWarningBoxViewHolder(@NonNull View itemView) {
        super(itemView);
        recommendWarningBox = itemView.findViewById(R.id.recommend_list_warning);
        wbRecommendationMeetup = itemView.findViewById(R.id.wb_recommendation_meet_up);
        fullAttendeeNotShownWarningBox = itemView.findViewById(R.id.full_attendee_not_shown_warning);
    }
}
