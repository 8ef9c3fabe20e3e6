/*
 * Holds the empty-state view shown for a list row with no meetings, found once when the holder is
 * created.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState

class ViewHolderHostListNoMeetingsItem(v:View) : RecyclerView.ViewHolder(v) {
    val wesNoMeetings: IxsarenEmptyState = v.findViewById(R.id.wes_no_meetings)
}
