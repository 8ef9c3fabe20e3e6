/*
 * Keeps the title TextView of the winners header row, found once when the holder is created. Its
 * text is set by whatever binds the holder.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderArtifactsCenterAttendeeViewViewWinnersHeader(view: View) : RecyclerView.ViewHolder(view) {
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
}
