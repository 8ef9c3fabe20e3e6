/*
 * Keeps direct references to the views of a reservation-starting-soon message row, found once when
 * the holder is built, so the adapter's bind step only sets text, location, time, timestamp and
 * the message button on reused rows.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderMeetingSpacesResStartingSoonMsg constructor(view: View): RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
    var tvUserName: TextView = view.findViewById(R.id.tvUserName)
    var tvText: TextView = view.findViewById(R.id.tv_text)
    var tvLocation: TextView = view.findViewById(R.id.tv_location)
    var tvTime: TextView = view.findViewById(R.id.tv_time)
    var tvTimeStamp: TextView = view.findViewById(R.id.tvTimeStamp)
    var button: IxsarenButton = view.findViewById(R.id.message_button)
}
