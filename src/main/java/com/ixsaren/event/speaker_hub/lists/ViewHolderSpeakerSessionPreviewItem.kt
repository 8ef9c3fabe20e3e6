/*
 * Holds the views of one speaker session preview row, found by id once when the holder is built,
 * so an adapter can fill in the title, date, time, unread badge and poll counts.
 */
package com.ixsaren.event.speaker_hub.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderSpeakerSessionPreviewItem(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Each field is non-null, so building the holder fails at once if the inflated layout lacks
     * one of these ids.
     */
    var root: View = view.findViewById(R.id.root)
    var tvTitle: TextView = view.findViewById(R.id.speaker_session_title)
    var tvSessionDate: TextView = view.findViewById(R.id.speaker_session_date)
    var tvSessionTime: TextView = view.findViewById(R.id.speaker_session_time)
    var tvNewBadge: TextView = view.findViewById(R.id.speaker_session_unread_count) //text view that shows the session's unread count
    var tvTotalPolls: TextView = view.findViewById(R.id.tv_total_polls_count)
    var tvUnreadPolls: TextView = view.findViewById(R.id.tv_polls_unread_responses_count)
}
