/*
 * Looks up the views of a booked-reservation chat row once at construction, so an adapter reuses
 * the same references each time the row is rebound.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Meeting Spaces booked reservation message
 */
class ViewHolderMeetingSpacesBookedReservationMsg constructor(view: View) : RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
    var tvUserName: TextView = view.findViewById(R.id.tvUserName)
    var tvText: TextView = view.findViewById(R.id.tv_text)
    var tvTimeStamp: TextView = view.findViewById(R.id.tvTimeStamp)
    /**
     * This holder sets no click listener, so any button behavior has to be attached where the row
     * is bound.
     */
    var button: IxsarenButton = view.findViewById(R.id.message_button)

}
