/*
 * Keeps the profile picture, status badge, name and status views of one invited-attendee row. Each
 * is found by id once, at construction, for the adapter to fill in.
 */
package com.ixsaren.event.meeting_spaces.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderMeetingSpacesInvitedAttendee(view: View): RecyclerView.ViewHolder(view) {

    var ivProfilePic: ImageView = view.findViewById<ImageView>(R.id.ivProfilePic)
    var ivStatusBadge: ImageView = view.findViewById<ImageView>(R.id.ivStatusBadge)
    var tvName: TextView = view.findViewById<TextView>(R.id.tvName)
    var tvStatus: TextView = view.findViewById<TextView>(R.id.tvStatus)

}
